/*
 * Implements the shop car dialog binding. The count becomes the title text, the click listener
 * goes to the add-goods and close buttons, and the live-owner flag is applied to the add-goods
 * button. The setters and invalidateAll set bits 0x1 for count, 0x2 for onClick, 0x4 for
 * isLiveOwner and 0x8 for a full rebind. executeBindings takes and clears those bits and updates
 * only the matching views.
 */
package com.obtarel.fanxin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.BR;
import com.obtarel.fanxin.R;

public class DialogLiveShopCarBindingImpl extends DialogLiveShopCarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list is id-only. The title is tagged because its text is bound, so it takes
        // bindings slot 1.
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogLiveShopCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, title 1, add-goods 2, close 3, list 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogLiveShopCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.btnAddGoods.setTag(null);
        this.btnClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 once every view field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets only 0x8, which every mask in executeBindings includes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.count == variableId) {
            // The Object is unboxed. A null value throws NullPointerException, and a non-Integer
            // value throws ClassCastException.
            setCount((int) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.isLiveOwner == variableId) {
            // Unboxed the same way, so a null value or a non-Boolean value throws.
            setIsLiveOwner((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            // Bit 0x1 limits the next pass to reformatting the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setIsLiveOwner(boolean IsLiveOwner) {
        this.mIsLiveOwner = IsLiveOwner;
        synchronized(this) {
            // Bit 0x4 limits the next pass to the add-goods visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLiveOwner);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together under the lock, so a setter that runs now
            // marks the next pass.
            mDirtyFlags = 0;
        }
        int count = mCount;
        android.view.View.OnClickListener onClick = mOnClick;
        boolean isLiveOwner = mIsLiveOwner;
        java.lang.String textTitleResourcesGetStringDialogLiveShopCarTitleCountCount = null;

        // 0x9 is 0x1 or 0x8. The count is formatted through the title view's resources using
        // dialog_live_shop_car_title_count. For example, setCount(3) leaves flags 0x1, which
        // passes both here and at the setText below, and the formatted string carries 3.
        if ((dirtyFlags & 0x9L) != 0) {



                // read textTitle.resources.getString(R.string.dialog_live_shop_car_title_count, count)
                textTitleResourcesGetStringDialogLiveShopCarTitleCountCount = textTitle.getResources().getString(R.string.dialog_live_shop_car_title_count, count);
        }
        // 0xa is 0x2 or 0x8; both buttons share the one listener.
        if ((dirtyFlags & 0xaL) != 0) {

            this.btnAddGoods.setOnClickListener(onClick);
            this.btnClose.setOnClickListener(onClick);
        }
        // 0xc is 0x4 or 0x8, so the flag is reapplied only when it changes or on a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {

            com.obtarel.framework.databinding.BindingAdaptersKt.visibleOrNot(this.btnAddGoods, isLiveOwner);
        }
        // Uses the string built in the same pass, because both blocks test the same 0x9 mask.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, textTitleResourcesGetStringDialogLiveShopCarTitleCountCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

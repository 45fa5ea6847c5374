/*
 * Connects a root FrameLayout holding five image buttons to two variables: one click listener
 * shared by every button, and the showShopCar flag, which controls bottomCar's visibility. Each
 * setter stores its value, sets a dirty bit under the object lock and requests a rebind.
 * executeBindings later takes and clears the bits and writes only the views whose bits are set.
 * Bit 0x1 marks the listener, 0x2 the flag and 0x4 a full rebind, which the constructor triggers
 * once so the views start from their defaults.
 */
package com.obtarel.fanxin.databinding;

import com.obtarel.fanxin.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewLiveOwnerBottomBindingImpl extends ViewLiveOwnerBottomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewLiveOwnerBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are filled: index 0 holds the root FrameLayout and 1 to 5 the image views. The
        // casts in the private constructor depend on this count and on the layout's tag order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewLiveOwnerBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        // Each view's tag is cleared once the view is held in bindings, and setRootTag then
        // records this binding on the root view.
        this.bottomCar.setTag(null);
        this.bottomClose.setTag(null);
        this.bottomComment.setTag(null);
        this.bottomMike.setTag(null);
        this.bottomShare.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this replaces its all-ones value with the
        // single full-rebind bit 0x4 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // onClick and showShopCar are the variable ids. Any other id returns false
        // and leaves the state untouched. A null value for showShopCar throws on unboxing.
        if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.showShopCar == variableId) {
            setShowShopCar((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setShowShopCar(boolean showShopCar) {
        this.mShowShopCar = showShopCar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showShopCar);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the superclass, so no observable is watched and this
        // method has no change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so a setter that runs during a bind
            // sets fresh bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        boolean showShopCar = mShowShopCar;

        // Example: after setShowShopCar(true) alone, the bits are 0x2. Since 0x2 & 0x5 is 0, the
        // listeners are left alone, while 0x2 & 0x6 is 2, so only the visibility adapter runs.
        if ((dirtyFlags & 0x5L) != 0) {
            this.bottomCar.setOnClickListener(onClick);
            this.bottomClose.setOnClickListener(onClick);
            this.bottomComment.setOnClickListener(onClick);
            this.bottomMike.setOnClickListener(onClick);
            this.bottomShare.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.obtarel.framework.databinding.BindingAdaptersKt.visibleOrNot(this.bottomCar, showShopCar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one shopping-cart GoodInfo item and three extra values onto the five views of an item
 * layout. Each setter stores its value, ORs one bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes a copy of the flags under the lock, clears them, and refreshes only
 * the views whose bits are set. The model fills the icon, name and formatted price. isPlus picks
 * the remove button's label, isLiveOwner goes to its visibility adapter, and onClick becomes its
 * click listener.
 */
package com.obtarel.fanxin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.fanxin.BR;
import com.obtarel.fanxin.R;

import me.lei.jetpackmvvm.demo.data.model.bean.GoodInfo;

public class ItemShopCarGoodBindingImpl extends ItemShopCarGoodBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemShopCarGoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root for 5 tagged views and returns them in an array indexed by tag
        // number. The two null arguments mean there are no included layouts and no views found by
        // id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemShopCarGoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange has no
        // cases. Array slots map as follows: 4 is the remove button, 1 the icon, 0 the root
        // layout, 2 the name and 3 the price.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The lookup tags have done their job once the views are found, so they are cleared from
        // each view.
        this.btnRemove.setTag(null);
        this.imageGoodIcon.setTag(null);
        this.layoutGood.setTag(null);
        this.textGoodName.setTag(null);
        this.textPrice.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing pending bits with 0x10. That bit is
                // inside every mask in executeBindings (0x11, 0x12, 0x14, 0x18), so every group is
                // refreshed.
                mDirtyFlags = 0x10L;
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
        if (BR.model == variableId) {
            setModel((GoodInfo) variable);
        }
        else if (BR.isPlus == variableId) {
            setIsPlus((boolean) variable);
        }
        else if (BR.isLiveOwner == variableId) {
            setIsLiveOwner((boolean) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable GoodInfo Model) {
        // The field is written before the flag, so the next executeBindings reads the new value.
        // Bit 0x1 drives the icon, name and price group.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setIsPlus(boolean IsPlus) {
        this.mIsPlus = IsPlus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isPlus);
        super.requestRebind();
    }
    @Override
    public void setIsLiveOwner(boolean IsLiveOwner) {
        this.mIsLiveOwner = IsLiveOwner;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLiveOwner);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClick);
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
        // Copying and zeroing the flags inside the lock means a setter that runs during binding
        // leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodInfo model = mModel;
        java.lang.String modelImg = null;
        java.lang.String modelName = null;
        java.lang.String textPriceAndroidStringPriceWithRmbModelDefaultPrice = null;
        double modelDefaultPrice = 0.0;
        boolean isPlus = mIsPlus;
        java.lang.String isPlusBtnRemoveAndroidStringDown = null;
        boolean isLiveOwner = mIsLiveOwner;
        android.view.View.OnClickListener onClick = mOnClick;

        // 0x11 matches the model bit (0x1) or a full invalidate (0x10).
        if ((dirtyFlags & 0x11L) != 0) {


                // With a null model, img and name stay null and the price stays 0.0, so the price
                // text is formatted from 0.0.
                if (model != null) {
                    // read model.img
                    modelImg = model.getImg();
                    // read model.name
                    modelName = model.getName();
                    // read model.getDefaultPrice()
                    modelDefaultPrice = model.getDefaultPrice();
                }
                // read @string/price_with_rmb
                textPriceAndroidStringPriceWithRmbModelDefaultPrice = textPrice.getResources().getString(R.string.price_with_rmb, modelDefaultPrice);
        }
        if ((dirtyFlags & 0x12L) != 0) {



                if((dirtyFlags & 0x12L) != 0) {
                    if(isPlus) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // true selects the first fixed label and false the second, and setText writes
                    // it into btnRemove below.
                    isPlusBtnRemoveAndroidStringDown = ((isPlus) ? "上架" : "下架");
        }
        // 0x18 is the onClick bit (0x8) or a full invalidate.
        if ((dirtyFlags & 0x18L) != 0) {

            this.btnRemove.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRemove, isPlusBtnRemoveAndroidStringDown);
        }
        // 0x14 is the isLiveOwner bit (0x4) or a full invalidate.
        if ((dirtyFlags & 0x14L) != 0) {

            com.obtarel.framework.databinding.BindingAdaptersKt.visibleOrNot(this.btnRemove, isLiveOwner);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.obtarel.framework.databinding.BindingAdaptersKt.image(this.imageGoodIcon, modelImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textGoodName, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPrice, textPriceAndroidStringPriceWithRmbModelDefaultPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): isPlus
        flag 2 (0x4L): isLiveOwner
        flag 3 (0x8L): onClick
        flag 4 (0x10L): null
        flag 5 (0x20L): isPlus false
        flag 6 (0x40L): isPlus true
    flag mapping end*/
}

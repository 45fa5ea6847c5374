/*
 * Binds one gift row: the model fills an image and three text views, and isChecked picks the root
 * background color. Each setter stores its value, sets its bit in mDirtyFlags under the instance
 * lock and asks for a rebind. executeBindings later takes and clears the flags and recomputes only
 * the groups whose bits are set. invalidateAll sets bit 0x4, which both the 0x5 and 0x6 masks
 * include, so a full invalidation refreshes the text views, the image and the background together.
 */
package com.obtarel.fanxin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.fanxin.BR;
import com.obtarel.fanxin.R;
import com.obtarel.framework.databinding.BindingAdaptersKt;

public class ItemGiftInfoBindingImpl extends ItemGiftInfoBinding {

    /**
     * No included layouts and no views found by id only: every view reached here carries a binding
     * tag in the layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGiftInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 5-slot array; slot 0 is the root ConstraintLayout
        // and slots 1 to 4 are the tagged child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGiftInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here means no observable fields are tracked, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the binding tags once mapBindings has used them to find the views.
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textName.setTag(null);
        this.textNum.setTag(null);
        this.textPrice.setTag(null);
        setRootTag(root);
        // Runs last so the first binding pass is scheduled only after every view field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending bits are replaced by 0x4, which both the
                // model mask (0x5) and the color mask (0x6) match.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only model and isChecked belong to this layout. Any other id returns false. Passing null
        // for isChecked fails when unboxing to boolean.
        if (BR.model == variableId) {
            setModel((me.lei.jetpackmvvm.demo.data.model.bean.live.LiveGiftInfo) variable);
        }
        else if (BR.isChecked == variableId) {
            setIsChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable me.lei.jetpackmvvm.demo.data.model.bean.live.LiveGiftInfo Model) {
        // The field is written before the flag is raised, so a pass that sees bit 0x1 also reads
        // the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setIsChecked(boolean IsChecked) {
        // Same order as setModel: value first, then bit 0x2, then notify and rebind.
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isChecked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because the binding tracks zero observable fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called while this pass runs sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.lei.jetpackmvvm.demo.data.model.bean.live.LiveGiftInfo model = mModel;
        boolean isChecked = mIsChecked;
        java.lang.String modelMoneyText = null;
        java.lang.String modelImg = null;
        int colorFromResource = 0;
        java.lang.String modelName = null;
        java.lang.String javaLangStringModelMoneyText = null;
        java.lang.String javaLangStringModelNum = null;
        int modelNum = 0;

        // True when the model changed (0x1) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the strings stay null and modelNum stays 0, so the
                // concatenations below give "￥null" and "剩余：0".
                if (model != null) {
                    // read model.img
                    modelImg = model.getImg();
                    // read model.moneyText()
                    modelMoneyText = model.moneyText();
                    // read model.num
                    modelNum = model.getNum();
                    // read model.name
                    modelName = model.getName();
                }


                // read ("￥") + (model.moneyText())
                javaLangStringModelMoneyText = ("￥") + (modelMoneyText);
                // read ("剩余：") + (modelNum)
                javaLangStringModelNum = ("剩余：") + (modelNum);
        }
        // True when isChecked changed (0x2) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // Records which color branch is taken in the local copy, following the 0x8 and
                // 0x10 entries of the flag mapping.
                if((dirtyFlags & 0x6L) != 0) {
                    if(isChecked) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read if (isChecked) { @color/gray_f2 } else { @color/white }
                colorFromResource = isChecked ? getColorFromResource(mboundView0, R.color.gray_f2) : getColorFromResource(mboundView0, R.color.white);
        }
        // Views are written only after all values are computed, and only for the groups that were
        // dirty.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdaptersKt.image(this.image, modelImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNum, javaLangStringModelNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPrice, javaLangStringModelMoneyText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The color int is wrapped into a drawable because setBackground takes a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorFromResource));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): isChecked
        flag 2 (0x4L): null
        flag 3 (0x8L): isChecked ? @color/gray_f2 : @color/white == false
        flag 4 (0x10L): isChecked ? @color/gray_f2 : @color/white == true
    flag mapping end*/
}

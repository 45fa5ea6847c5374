/*
 * Fills a live-player row from a V2TIMUserInfo: the face URL goes to the icon through the image
 * adapter and the nick name to the text view. setModel stores the model, sets bit 0x1 under the
 * lock and requests a rebind; invalidateAll sets bit 0x2. executeBindings snapshots and clears the
 * flags, and either bit makes it read the model and update both views.
 */
package com.obtarel.fanxin.databinding;

import com.obtarel.fanxin.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.framework.databinding.BindingAdaptersKt;

public class ItemLivePlayerBindingImpl extends ItemLivePlayerBinding {

    /**
     * No included layouts and no id-only views: both children are found by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLivePlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the icon and 2 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLivePlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange never has a case to handle.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the binding tags after mapping; the root tag is then replaced by setRootTag.
        this.imageUserIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which the 0x3 mask in executeBindings matches.
                mDirtyFlags = 0x2L;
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
        // Only model is accepted. Other ids return false so the caller knows the variable is not
        // on this layout.
        if (BR.model == variableId) {
            setModel((com.tencent.imsdk.v2.V2TIMUserInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.tencent.imsdk.v2.V2TIMUserInfo Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases because no observable fields are registered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared inside the lock so a concurrent setModel lands in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.imsdk.v2.V2TIMUserInfo model = mModel;
        java.lang.String modelFaceUrl = null;
        java.lang.String modelNickName = null;

        // Bit 0x1 (model set) or 0x2 (full invalidate) triggers the read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model passes null to both the image adapter and setText.
                if (model != null) {
                    // read model.faceUrl
                    modelFaceUrl = model.getFaceUrl();
                    // read model.nickName
                    modelNickName = model.getNickName();
                }
        }
        // Same mask as above, so the views are written exactly when the values were read.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdaptersKt.image(this.imageUserIcon, modelFaceUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUserName, modelNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Fills an online-owner row from a V2TIMUserInfo: the face URL goes to the icon and the nick name
 * to the text view, while the link-mic button is only looked up and never written here. setModel
 * sets bit 0x1 and invalidateAll sets bit 0x2, each under the instance lock followed by a rebind
 * request. executeBindings takes and clears the flags, and either bit makes it read the model and
 * update both views.
 */
package com.obtarel.fanxin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.fanxin.BR;
import com.obtarel.fanxin.R;
import com.obtarel.framework.databinding.BindingAdaptersKt;

public class ItemOnlineOwnerBindingImpl extends ItemOnlineOwnerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views that have an id but no binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The link-mic button is located by R.id.btn_link_mic and placed in slot 3, not found
        // through a binding tag.
        sViewsWithIds.put(R.id.btn_link_mic, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOnlineOwnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the icon, 2 the name and 3 the id-mapped button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOnlineOwnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes first because the base constructor takes the button before the icon and
        // name.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Only tagged views have their tags cleared; the button, found by id, is left alone.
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
                // Replaces the flags with 0x2, which the 0x3 mask below matches.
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
        // Only model is accepted; any other id returns false.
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
        // No cases because the binding tracks zero observable fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a setModel call during this pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.imsdk.v2.V2TIMUserInfo model = mModel;
        java.lang.String modelFaceUrl = null;
        java.lang.String modelNickName = null;

        // Bit 0x1 (model set) or 0x2 (full invalidate) triggers reading the model.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both values null, and null is passed on to the image adapter
                // and setText.
                if (model != null) {
                    // read model.faceUrl
                    modelFaceUrl = model.getFaceUrl();
                    // read model.nickName
                    modelNickName = model.getNickName();
                }
        }
        // Same mask, so the views are written only when the values were read; btnLinkMic is never
        // touched.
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

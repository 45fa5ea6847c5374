/*
 * Binds the live-user dialog to three variables: a click listener, a LiveUserInfo model and an
 * isFollow flag. Each setter stores its value, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits under the lock and updates only the views tied
 * to the bits that were set, with bit 0x8 from invalidateAll standing for all of them. The four
 * buttons share one listener, the follow button's text comes from isFollow, and the avatar, name
 * and two counts come from the model.
 */
package com.obtarel.fanxin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.BR;
import com.obtarel.fanxin.R;

public class DialogLiveUserBindingImpl extends DialogLiveUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no tag get slots 9 to 11; slots 0 to 8 are filled from the views'
        // binding tags.
        sViewsWithIds.put(R.id.image_bg_top, 9);
        sViewsWithIds.put(R.id.text_info_title_follow, 10);
        sViewsWithIds.put(R.id.text_info_title_follow2, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogLiveUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, 0 to 11, matching the highest index read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogLiveUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, since onFieldChange tracks nothing here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tag that mapping read to find each bound view.
        this.btnClose.setTag(null);
        this.btnFollow.setTag(null);
        this.btnReport.setTag(null);
        this.btnUserHome.setTag(null);
        this.imageUserIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textInfoValueFollow.setTag(null);
        this.textInfoValueFollow2.setTag(null);
        this.textUserName.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, but every mask in executeBindings includes it, so the next
                // pass refreshes every bound view.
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
        // An id this layout does not declare returns false and changes no field.
        if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.model == variableId) {
            setModel((me.lei.jetpackmvvm.demo.data.model.bean.live.LiveUserInfo) variable);
        }
        else if (BR.isFollow == variableId) {
            // The value is unboxed, so a null isFollow throws NullPointerException.
            setIsFollow((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x1 alone: the next pass sets the four listeners again and leaves the text and
            // image alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    public void setModel(@Nullable me.lei.jetpackmvvm.demo.data.model.bean.live.LiveUserInfo Model) {
        this.mModel = Model;
        synchronized(this) {
            // For example, after setModel(m) a pass sees dirtyFlags 0x2. Since 0x2 & 0xa is
            // non-zero, the avatar, name and counts refresh. Since 0x2 & 0xc and 0x2 & 0x9 are 0,
            // the follow text and listeners stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setIsFollow(boolean IsFollow) {
        this.mIsFollow = IsFollow;
        synchronized(this) {
            // Bit 0x4 falls only inside mask 0xc, so the follow text changes and nothing else
            // does.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFollow);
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
            // Taken and cleared in one locked step. A setter that runs during the pass sets its
            // bit again afterwards, so that change gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        me.lei.jetpackmvvm.demo.data.model.bean.live.LiveUserInfo model = mModel;
        boolean isFollow = mIsFollow;
        me.lei.jetpackmvvm.demo.data.model.bean.live.SimpleUserInfo modelUser = null;
        java.lang.String modelUserImg = null;
        java.lang.String modelUserName = null;
        int modelFocusNum = 0;
        int modelFansNum = 0;
        java.lang.String stringValueOfModelFocusNum = null;
        java.lang.String stringValueOfModelFansNum = null;
        java.lang.String isFollowBtnFollowAndroidStringFollow = null;

        // 0xa covers model (0x2) or the full refresh (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null model, both counts stay 0 and the user stays null, so the counts
                // show 0 and the avatar and name receive null.
                if (model != null) {
                    // read model.user
                    modelUser = model.getUser();
                    // read model.focusNum
                    modelFocusNum = model.getFocusNum();
                    // read model.fansNum
                    modelFansNum = model.getFansNum();
                }


                // read String.valueOf(model.focusNum)
                stringValueOfModelFocusNum = java.lang.String.valueOf(modelFocusNum);
                // read String.valueOf(model.fansNum)
                stringValueOfModelFansNum = java.lang.String.valueOf(modelFansNum);
                // A model whose user is null still shows its counts, with a null avatar and name.
                if (modelUser != null) {
                    // read model.user.img
                    modelUserImg = modelUser.getImg();
                    // read model.user.name
                    modelUserName = modelUser.getName();
                }
        }
        // 0xc covers isFollow (0x4) or the full refresh (0x8); true shows 已关注 and false shows 关注.
        if ((dirtyFlags & 0xcL) != 0) {

                // read isFollow ? "已关注" : "关注"
                isFollowBtnFollowAndroidStringFollow = ((isFollow) ? ("已关注") : ("关注"));
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            this.btnClose.setOnClickListener(onClick);
            // Mask 0x9 is onClick (0x1) or the full refresh. The same listener goes to all four
            // buttons, and a null onClick clears every one of them.
            this.btnFollow.setOnClickListener(onClick);
            this.btnReport.setOnClickListener(onClick);
            this.btnUserHome.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFollow, isFollowBtnFollowAndroidStringFollow);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            com.obtarel.framework.databinding.BindingAdaptersKt.image(this.imageUserIcon, modelUserImg);
            // Counts go in as text through String.valueOf, so a focusNum of 12 shows 12.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInfoValueFollow, stringValueOfModelFocusNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInfoValueFollow2, stringValueOfModelFansNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUserName, modelUserName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): model
        flag 2 (0x4L): isFollow
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}

/*
 * Drives a user card from three variables. LiverInfo fills in the name and avatar and, when it is
 * self, hides the follow button. isFollow picks the follow button's text, text color and
 * background tint, and one click listener goes to both the root and the follow button. The setters
 * record bits 0x1, 0x2 and 0x4 under the lock and request a rebind, and bit 0x8 stands for a full
 * rebind. executeBindings snapshots and clears the bits, computes values only for the groups whose
 * mask matches, then writes each group's views.
 */
package com.obtarel.fanxin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.fanxin.BR;
import com.obtarel.fanxin.R;

public class ViewLiveUserBindingImpl extends ViewLiveUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewLiveUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled: 0 is the ConstraintLayout root, 1 the avatar, 2 the name and 3
        // the follow button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewLiveUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[3]
            , (com.tencent.qcloud.tim.uikit.component.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textFollow.setTag(null);
        this.userAvatar.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask executeBindings uses (0x9, 0xa and 0xc), so one full
                // pass refreshes all three groups.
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
        // The ids are liverInfo, onClick and isFollow. Unknown ids return false. A
        // null value for isFollow throws on unboxing.
        if (BR.liverInfo == variableId) {
            setLiverInfo((me.lei.jetpackmvvm.demo.data.model.bean.live.LiverInfo) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.isFollow == variableId) {
            setIsFollow((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiverInfo(@Nullable me.lei.jetpackmvvm.demo.data.model.bean.live.LiverInfo LiverInfo) {
        this.mLiverInfo = LiverInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.liverInfo);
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
    public void setIsFollow(boolean isFollow) {
        // Bit 0x4 appears only in mask 0xc, so toggling isFollow reruns only the follow button's
        // text, text color and tint.
        this.mIsFollow = isFollow;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFollow);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered with the superclass, so this reports no change for any
        // observable.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are snapshotted and cleared under the lock, so setters that run during this
            // pass mark work for the next pass.
            mDirtyFlags = 0;
        }
        // Every local starts at null, 0 or false, and the views are written only for groups whose
        // mask matches, so a group with no dirty bit keeps whatever it showed before.
        java.lang.String liverInfoName = null;
        me.lei.jetpackmvvm.demo.data.model.bean.live.LiverInfo liverInfo = mLiverInfo;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String liverInfoImg = null;
        boolean isFollow = mIsFollow;
        int followTextColor = 0;
        java.lang.String followText = null;
        int followTint = 0;
        boolean liverInfoSelf = false;
        boolean showFollow = false;

        if ((dirtyFlags & 0x9L) != 0) {
            // A null LiverInfo leaves the name and image null and self false, so the follow button
            // stays visible and the avatar adapter receives null.
            if (liverInfo != null) {
                liverInfoName = liverInfo.getName();
                liverInfoImg = liverInfo.getImg();
                liverInfoSelf = liverInfo.isSelf();
            }

            // the follow button is hidden for the user's own profile
            showFollow = !liverInfoSelf;
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // One of two fixed labels is chosen, depending only on isFollow.
                followText = ((isFollow) ? ("\u5df2\u5173\u6ce8") : ("\u5173\u6ce8"));
                // Colors are resolved from resources through textFollow's context: white text when
                // isFollow is true, otherwise purple_4e48b2.
                followTextColor = ((isFollow) ? (getColorFromResource(textFollow, R.color.white)) : (getColorFromResource(textFollow, R.color.purple_4e48b2)));
            if((dirtyFlags & 0xcL) != 0) {
                if(isFollow) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
                // The tint is the reverse of the text color. Example: with isFollow true the
                // button gets white text on a purple_4e48b2 tint, and with false it gets
                // purple_4e48b2 text on a white tint.
                followTint = ((isFollow) ? (getColorFromResource(textFollow, R.color.purple_4e48b2)) : (getColorFromResource(textFollow, R.color.white)));
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // The card and the follow button receive the same listener, and a null listener clears
            // both.
            this.mboundView0.setOnClickListener(onClick);
            this.textFollow.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // setBackgroundTintList needs API 21
            if (getBuildSdkInt() >= 21) {
                this.textFollow.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(followTint));
            }
            // Below SDK 21 only the tint step is skipped; the text and text color still update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFollow, followText);
            this.textFollow.setTextColor(followTextColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Example: setLiverInfo with self true sets 0x1. Since 0x1 & 0x9 is 1, the follow
            // button is hidden and the name and avatar refresh, while 0x1 & 0xa and 0x1 & 0xc are
            // 0, so the listeners, text and colors are untouched.
            com.obtarel.framework.databinding.BindingAdaptersKt.visibleOrNot(this.textFollow, showFollow);
            com.obtarel.framework.databinding.BindingAdaptersKt.image(this.userAvatar, liverInfoImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, liverInfoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a link-mic request dialog to three inputs: a V2TIMUserInfo whose face URL and nickname
 * fill the icon and name views, a count that is formatted into a countdown string, and one click
 * listener shared by the agree and reject text views. Each setter stores its value, sets its own
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags under
 * the object lock and refreshes only the views whose bit, or the full-invalidate bit 0x8, is set.
 * The constructor calls invalidateAll so that the first pass writes every view.
 */
package com.obtarel.fanxin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.BR;
import com.obtarel.fanxin.R;

public class DialogLinkMicRequestBindingImpl extends DialogLinkMicRequestBinding {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every mapped view is bound, so no id-to-index table is needed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass; the
     * bits are 0x1 user, 0x2 onClick, 0x4 time and 0x8 full invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogLinkMicRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root ConstraintLayout and 1 to 5 are the bound children, which
        // are located by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogLinkMicRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Once mapBindings has filled the array the binding tags are no longer needed, so each
        // bound view's tag is reset to null.
        this.imageUserIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textAgress.setTag(null);
        this.textCountDown.setTag(null);
        this.textReject.setTag(null);
        this.textUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone matches every mask in executeBindings
                // (0x9, 0xa and 0xc), so one pass rewrites all views.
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
        // An unknown id returns false so the caller can tell this layout has no such variable; a
        // value of the wrong type makes the cast throw ClassCastException.
        if (BR.user == variableId) {
            setUser((com.tencent.imsdk.v2.V2TIMUserInfo) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.time == variableId) {
            // setTime takes an int, so a null variable here is unboxed and throws
            // NullPointerException.
            setTime((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.tencent.imsdk.v2.V2TIMUserInfo User) {
        this.mUser = User;
        synchronized(this) {
            // Example: setUser sets only 0x1, which matches the 0x9 branches, so the icon and name
            // are refreshed while the countdown and listeners are left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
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
    public void setTime(int Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    /**
     * The switch has no cases and the superclass was given a local field count of 0, so there is
     * nothing to observe and the result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during the pass
        // sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userIcon = null;
        com.tencent.imsdk.v2.V2TIMUserInfo user = mUser;
        android.view.View.OnClickListener onClick = mOnClick;
        int time = mTime;
        java.lang.String userDisplayName = null;
        java.lang.String countDownText = null;

        if ((dirtyFlags & 0x9L) != 0) {
            // With a null user, the icon and name stay null and are still passed to the adapters
            // below, which clears both views.
            if (user != null) {
                // read user.faceUrl and user.nickName
                userIcon = user.getFaceUrl();
                userDisplayName = user.getNickName();
            }
        }
        // Example: setTime(15) sets 0x4, which matches 0xc, so the string resource is formatted
        // with 15 and only textCountDown is rewritten.
        if ((dirtyFlags & 0xcL) != 0) {
            // read textCountDown.getResources().getString(R.string.dialog_live_link_mic_request_time, time)
            countDownText = textCountDown.getResources().getString(R.string.dialog_live_link_mic_request_time, time);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.obtarel.framework.databinding.BindingAdaptersKt.image(this.imageUserIcon, userIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUserName, userDisplayName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Both views receive the same listener, so the handler has to tell them apart by the
            // clicked view.
            this.textAgress.setOnClickListener(onClick);
            this.textReject.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCountDown, countDownText);
        }
    }
}

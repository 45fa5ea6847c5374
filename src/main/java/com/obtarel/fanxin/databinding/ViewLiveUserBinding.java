/*
 * Abstract binding for the view_live_user layout. It holds a follow text view, a circular avatar
 * and a name text view, plus three bindable values: a click listener, a LiverInfo and an isFollow
 * flag. The subclass implements the setters and turns these values into text, colors, images and
 * visibility, while the getters here only return the stored fields. The static inflate and bind
 * overloads pass the layout id to the library and cast the result to this type, using
 * DataBindingUtil's default component when none is given.
 */
package com.obtarel.fanxin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.R;

public abstract class ViewLiveUserBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckedTextView textFollow;

    @NonNull
    public final com.tencent.qcloud.tim.uikit.component.CircleImageView userAvatar;

    @NonNull
    public final android.widget.TextView userName;


    @Bindable
    protected android.view.View.OnClickListener mOnClick;

    /**
     * May be null. In that case the subclass shows no name or image and keeps the follow button
     * visible.
     */
    @Bindable
    protected me.lei.jetpackmvvm.demo.data.model.bean.live.LiverInfo mLiverInfo;

    /**
     * False by default. In the subclass it chooses the follow button's text, text color and tint.
     */
    @Bindable
    protected boolean mIsFollow;

    /**
     * The parameter order is textFollow, userAvatar, userName, and the subclass casts its bindings
     * slots in that order.
     */
    protected ViewLiveUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatCheckedTextView textFollow
        , com.tencent.qcloud.tim.uikit.component.CircleImageView userAvatar
        , android.widget.TextView userName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFollow = textFollow;
        this.userAvatar = userAvatar;
        this.userName = userName;
    }
    public abstract void setLiverInfo(@Nullable me.lei.jetpackmvvm.demo.data.model.bean.live.LiverInfo liverInfo);
    @Nullable
    public me.lei.jetpackmvvm.demo.data.model.bean.live.LiverInfo getLiverInfo() {
        return mLiverInfo;
    }
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);
    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }
    public abstract void setIsFollow(boolean isFollow);
    public boolean getIsFollow() {
        return mIsFollow;
    }

    @NonNull
    public static ViewLiveUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewLiveUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable android.view.ViewGroup root, boolean attachToRoot, @org.jetbrains.annotations.Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewLiveUserBinding>inflateInternal(inflater, R.layout.view_live_user, root, attachToRoot, component);
    }
    @NonNull
    public static ViewLiveUserBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewLiveUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable Object component) {
        // Inflates without a parent, so the returned root is detached.
        return androidx.databinding.ViewDataBinding.<ViewLiveUserBinding>inflateInternal(inflater, R.layout.view_live_user, null, false, component);
    }
    public static ViewLiveUserBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLiveUserBinding bind(@NonNull android.view.View view, @org.jetbrains.annotations.Nullable Object component) {
        return (ViewLiveUserBinding)bind(component, view, R.layout.view_live_user);
    }
}

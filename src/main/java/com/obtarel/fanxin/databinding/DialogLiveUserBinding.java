/*
 * Abstract binding for the live user dialog layout. It holds eleven views (close, follow, report
 * and user-home buttons, a header image, the user icon, the name, and two pairs of info title and
 * value texts) and three bindable values: a click listener, a LiveUserInfo model and a follow
 * flag. The generated subclass implements the setters and decides which views each value drives,
 * while the getters return the last values set. The static inflate and bind factories resolve to
 * R.layout.dialog_live_user.
 */
package com.obtarel.fanxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.R;

import me.lei.jetpackmvvm.demo.data.model.bean.live.LiveUserInfo;

public abstract class DialogLiveUserBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnClose;
    /**
     * Typed as a plain TextView, unlike the AppCompat views around it, so callers see only
     * TextView methods.
     */
    @NonNull
    public final android.widget.TextView btnFollow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnReport;
    @NonNull
    public final android.widget.TextView btnUserHome;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageBgTop;
    /**
     * A RoundedImageView from the makeramen library, so this field type ties the binding to that
     * dependency.
     */
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView imageUserIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textInfoTitleFollow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textInfoTitleFollow2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textInfoValueFollow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textInfoValueFollow2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textUserName;
    @Bindable
    protected android.view.View.OnClickListener mOnClick;
    /**
     * Null until setModel is called.
     */
    @Bindable
    protected LiveUserInfo mModel;
    /**
     * Defaults to false until setIsFollow is called.
     */
    @Bindable
    protected boolean mIsFollow;
    /**
     * The argument order must match the subclass's casts from its bindings array. The views are
     * stored in final fields and never replaced.
     */
    protected DialogLiveUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView btnClose, android.widget.TextView btnFollow,
        androidx.appcompat.widget.AppCompatTextView btnReport, android.widget.TextView btnUserHome,
        androidx.appcompat.widget.AppCompatImageView imageBgTop,
        com.makeramen.roundedimageview.RoundedImageView imageUserIcon,
        androidx.appcompat.widget.AppCompatTextView textInfoTitleFollow,
        androidx.appcompat.widget.AppCompatTextView textInfoTitleFollow2,
        androidx.appcompat.widget.AppCompatTextView textInfoValueFollow,
        androidx.appcompat.widget.AppCompatTextView textInfoValueFollow2,
        androidx.appcompat.widget.AppCompatTextView textUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnFollow = btnFollow;
        this.btnReport = btnReport;
        this.btnUserHome = btnUserHome;
        this.imageBgTop = imageBgTop;
        this.imageUserIcon = imageUserIcon;
        this.textInfoTitleFollow = textInfoTitleFollow;
        this.textInfoTitleFollow2 = textInfoTitleFollow2;
        this.textInfoValueFollow = textInfoValueFollow;
        this.textInfoValueFollow2 = textInfoValueFollow2;
        this.textUserName = textUserName;
    }
    /**
     * The setters are abstract: the subclass stores each value, marks it dirty and requests a
     * rebind.
     */
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);
    public abstract void setModel(@Nullable LiveUserInfo model);
    public abstract void setIsFollow(boolean IsFollow);

    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    /**
     * Returns null before any setModel call or after setModel(null).
     */
    @Nullable
    public LiveUserInfo getModel() {
        return mModel;
    }

    public boolean getIsFollow() {
        return mIsFollow;
    }

    @NonNull
    public static DialogLiveUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default data binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLiveUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so this binding type always inflates the live user dialog
        // layout.
        return ViewDataBinding.<DialogLiveUserBinding>inflateInternal(inflater, R.layout.dialog_live_user, root, attachToRoot, component);
    }
    @NonNull
    public static DialogLiveUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLiveUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the view is created detached and without parent layout params.
        return ViewDataBinding.<DialogLiveUserBinding>inflateInternal(inflater, R.layout.dialog_live_user, null, false, component);
    }
    @NonNull
    public static DialogLiveUserBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLiveUserBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches this binding type to a view already inflated from the layout.
        return (DialogLiveUserBinding)bind(component, view, R.layout.dialog_live_user);
    }
}

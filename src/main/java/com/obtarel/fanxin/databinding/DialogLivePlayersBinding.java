/*
 * Abstract binding for the players dialog layout. It holds the close button, the list, the title
 * view and the bindable click listener. Its static inflate and bind factories resolve to the
 * generated implementation for R.layout.dialog_live_players, and the subclass decides how
 * setOnClick reaches the views.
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

public abstract class DialogLivePlayersBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnClose;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTitle;
    @Bindable
    protected android.view.View.OnClickListener mOnClick;
    /**
     * _localFieldCount is the number of observable fields the subclass watches. The views arrive
     * already located by the subclass constructor.
     */
    protected DialogLivePlayersBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView btnClose, androidx.recyclerview.widget.RecyclerView recyclerView,
        androidx.appcompat.widget.AppCompatTextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.recyclerView = recyclerView;
        this.textTitle = textTitle;
    }
    /**
     * Implemented by the subclass, which stores the listener and schedules a rebind rather than
     * touching the views directly.
     */
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);

    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static DialogLivePlayersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil. With attachToRoot true, the
        // inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLivePlayersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogLivePlayersBinding>inflateInternal(inflater, R.layout.dialog_live_players, root, attachToRoot, component);
    }
    @NonNull
    public static DialogLivePlayersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLivePlayersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the view is created detached and no parent layout params are
        // applied.
        return ViewDataBinding.<DialogLivePlayersBinding>inflateInternal(inflater, R.layout.dialog_live_players, null, false, component);
    }
    @NonNull
    public static DialogLivePlayersBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLivePlayersBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogLivePlayersBinding)bind(component, view, R.layout.dialog_live_players);
    }
}

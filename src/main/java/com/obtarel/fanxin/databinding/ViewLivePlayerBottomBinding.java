/*
 * Declares the typed view fields and the two bindable values that every binding of the
 * view_live_player_bottom layout shares, along with the static ways to obtain one. inflate and
 * bind pass the layout id to the data binding library and return the concrete binding cast to this
 * type. The overloads without a component use DataBindingUtil's default component. The getters
 * return only what the subclass's setters stored, because the fields are protected and the setters
 * are abstract.
 */
package com.obtarel.fanxin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.R;

/**
 * Binding for R.layout.view_live_player_bottom. It holds six buttons and two bindable variables;
 * the subclass pushes variable changes into the views.
 */
public abstract class ViewLivePlayerBottomBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView bottomCar;

    @NonNull
    public final android.widget.ImageView bottomClose;

    @NonNull
    public final android.widget.ImageView bottomComment;

    @NonNull
    public final android.widget.ImageView bottomGift;

    @NonNull
    public final android.widget.ImageView bottomLike;

    @NonNull
    public final android.widget.ImageView bottomShare;


    /**
     * Marked bindable so that notifyPropertyChanged(BR.onClick) in the subclass reaches
     * property-change listeners. When null, the buttons end up with no click listener.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClick;

    /**
     * False until set; the subclass passes it to the visibility adapter for bottomCar.
     */
    @Bindable
    protected boolean mShowShopCar;

    /**
     * The subclass casts the six views out of its bindings array, so the order of the arguments it
     * passes must match this parameter order.
     */
    protected ViewLivePlayerBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView bottomCar
        , android.widget.ImageView bottomClose
        , android.widget.ImageView bottomComment
        , android.widget.ImageView bottomGift
        , android.widget.ImageView bottomLike
        , android.widget.ImageView bottomShare
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomCar = bottomCar;
        this.bottomClose = bottomClose;
        this.bottomComment = bottomComment;
        this.bottomGift = bottomGift;
        this.bottomLike = bottomLike;
        this.bottomShare = bottomShare;
    }
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);
    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }
    public abstract void setShowShopCar(boolean showShopCar);
    public boolean getShowShopCar() {
        return mShowShopCar;
    }

    @NonNull
    public static ViewLivePlayerBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewLivePlayerBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable android.view.ViewGroup root, boolean attachToRoot, @org.jetbrains.annotations.Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewLivePlayerBottomBinding>inflateInternal(inflater, R.layout.view_live_player_bottom, root, attachToRoot, component);
    }
    @NonNull
    public static ViewLivePlayerBottomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewLivePlayerBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable Object component) {
        // No parent is given and attachToRoot is false, so the returned root is detached and gets
        // no layout parameters from a container.
        return androidx.databinding.ViewDataBinding.<ViewLivePlayerBottomBinding>inflateInternal(inflater, R.layout.view_live_player_bottom, null, false, component);
    }
    public static ViewLivePlayerBottomBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLivePlayerBottomBinding bind(@NonNull android.view.View view, @org.jetbrains.annotations.Nullable Object component) {
        // Binds a view that is already inflated, passing the layout id so the library can build
        // the binding class that matches view_live_player_bottom.
        return (ViewLivePlayerBottomBinding)bind(component, view, R.layout.view_live_player_bottom);
    }
}

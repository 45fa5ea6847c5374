/*
 * Declares the binding for the view_live_owner_bottom layout: five ImageViews and two bindable
 * variables, a click listener and a showShopCar flag. The abstract setters are left to the
 * subclass, and the getters return whatever the subclass last stored. The static inflate and bind
 * overloads all pass R.layout.view_live_owner_bottom to ViewDataBinding.
 */
package com.obtarel.fanxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.R;

public abstract class ViewLiveOwnerBottomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomCar;

  @NonNull
  public final ImageView bottomClose;

  @NonNull
  public final ImageView bottomComment;

  @NonNull
  public final ImageView bottomMike;

  @NonNull
  public final ImageView bottomShare;

  /**
   * Written by the subclass setter. getOnClick returns null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * A plain boolean, so getShowShopCar returns false until setShowShopCar is called.
   */
  @Bindable
  protected boolean mShowShopCar;

  /**
   * The five ImageViews arrive from the subclass's view lookup. _localFieldCount is the number of
   * observable slots the subclass tracks.
   */
  protected ViewLiveOwnerBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomCar, ImageView bottomClose, ImageView bottomComment, ImageView bottomMike,
      ImageView bottomShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCar = bottomCar;
    this.bottomClose = bottomClose;
    this.bottomComment = bottomComment;
    this.bottomMike = bottomMike;
    this.bottomShare = bottomShare;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * The subclass must store the flag and request a rebind so the layout reflects it.
   */
  public abstract void setShowShopCar(boolean showShopCar);

  public boolean getShowShopCar() {
    return mShowShopCar;
  }

  @NonNull
  public static ViewLiveOwnerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveOwnerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_live_owner_bottom under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ViewLiveOwnerBottomBinding>inflateInternal(inflater, R.layout.view_live_owner_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveOwnerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveOwnerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view.
    return ViewDataBinding.<ViewLiveOwnerBottomBinding>inflateInternal(inflater, R.layout.view_live_owner_bottom, null, false, component);
  }

  public static ViewLiveOwnerBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveOwnerBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a view_live_owner_bottom layout.
    return (ViewLiveOwnerBottomBinding)bind(component, view, R.layout.view_live_owner_bottom);
  }
}

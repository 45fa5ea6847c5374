/*
 * Typed binding for the item_gift_info layout, holding an image and name, count and price text
 * views. It declares two variables, a LiveGiftInfo model and a checked flag, each with a getter
 * and an abstract setter left to a generated subclass. The inflate and bind factories route
 * through ViewDataBinding with this layout id, and the overloads without a component use
 * DataBindingUtil's default.
 */
package com.obtarel.fanxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.R;

import me.lei.jetpackmvvm.demo.data.model.bean.live.LiveGiftInfo;

public abstract class ItemGiftInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textNum;

  @NonNull
  public final AppCompatTextView textPrice;

  @Bindable
  protected boolean mIsChecked;

  /**
   * Null until setModel is called. The subclass decides how its fields reach the four views.
   */
  @Bindable
  protected LiveGiftInfo mModel;

  /**
   * The subclass passes the views it located, and the final fields are assigned once here.
   */
  protected ItemGiftInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, AppCompatTextView textName, AppCompatTextView textNum,
      AppCompatTextView textPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.textName = textName;
    this.textNum = textNum;
    this.textPrice = textPrice;
  }

  /**
   * The implementing subclass is expected to store the flag and schedule a rebind.
   */
  public abstract void setIsChecked(boolean IsChecked);

  public boolean getIsChecked() {
    return mIsChecked;
  }

  /**
   * As with setIsChecked, the change reaches the views only on a later binding pass.
   */
  public abstract void setModel(@Nullable LiveGiftInfo Model);

  @Nullable
  public LiveGiftInfo getModel() {
    return mModel;
  }

  @NonNull
  public static ItemGiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, which suits list items
    // that are attached later.
    return ViewDataBinding.<ItemGiftInfoBinding>inflateInternal(inflater, R.layout.item_gift_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGiftInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item view gets no parent layout parameters.
    return ViewDataBinding.<ItemGiftInfoBinding>inflateInternal(inflater, R.layout.item_gift_info, null, false, component);
  }

  public static ItemGiftInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_gift_info.
    return (ItemGiftInfoBinding)bind(component, view, R.layout.item_gift_info);
  }
}

/*
 * Typed binding for the item_beauty layout, which shows one string on a MaterialCheckBox. It
 * declares the string variable model, which the subclass shown here binds to the checkbox text.
 * The inflate and bind factories pass this layout id to ViewDataBinding, and the overloads without
 * a component use DataBindingUtil's default.
 */
package com.obtarel.fanxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ItemBeautyBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox level;

  @Bindable
  protected String mModel;

  protected ItemBeautyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox level) {
    super(_bindingComponent, _root, _localFieldCount);
    this.level = level;
  }

  /**
   * The implementing subclass stores the value, marks it dirty and requests a rebind, so the
   * checkbox text changes only after the next binding pass.
   */
  public abstract void setModel(@Nullable String Model);

  @Nullable
  public String getModel() {
    // Returns the stored value, which is null until setModel is called.
    return mModel;
  }

  @NonNull
  public static ItemBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout parameters and the item view stays
    // detached.
    return ViewDataBinding.<ItemBeautyBinding>inflateInternal(inflater, R.layout.item_beauty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBeautyBinding>inflateInternal(inflater, R.layout.item_beauty, null, false, component);
  }

  public static ItemBeautyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBeautyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_beauty.
    return (ItemBeautyBinding)bind(component, view, R.layout.item_beauty);
  }
}

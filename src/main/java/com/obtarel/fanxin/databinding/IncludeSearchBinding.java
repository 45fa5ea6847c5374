/*
 * Typed binding for the include_search layout, holding its single TextInputEditText. Every inflate
 * and bind factory goes through ViewDataBinding with this layout id. The overloads without a
 * component fill in DataBindingUtil's default. No bound variables are declared.
 */
package com.obtarel.fanxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class IncludeSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText searchInput;

  /**
   * The subclass supplies the located input view, and the final field is set only here.
   */
  protected IncludeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
  }

  @NonNull
  public static IncludeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. Otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<IncludeSearchBinding>inflateInternal(inflater, R.layout.include_search, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<IncludeSearchBinding>inflateInternal(inflater, R.layout.include_search, null, false, component);
  }

  public static IncludeSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree. The cast assumes the view came from include_search.
    return (IncludeSearchBinding)bind(component, view, R.layout.include_search);
  }
}

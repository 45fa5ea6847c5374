/*
 * Inflates or binds the dialog_base layout and hands out its content FrameLayout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.dialog_base, and each bind ends
 * in ViewDataBinding.bind with that same id. Overloads taking no component pass
 * DataBindingUtil.getDefaultComponent(). The concrete binding class supplies layoutContent through
 * the constructor.
 */
package com.obtarel.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.framework.R;

/**
 * Typed holder for R.layout.dialog_base: a single FrameLayout and no bindable variables, hence no
 * setters or getters.
 */
public abstract class DialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutContent;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the concrete binding
   * passes 0.
   */
  protected DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only lends its layout params unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBaseBinding>inflateInternal(inflater, R.layout.dialog_base, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached, so the layout root's layout_ attributes are
    // not applied until it is added somewhere.
    return ViewDataBinding.<DialogBaseBinding>inflateInternal(inflater, R.layout.dialog_base, null, false, component);
  }

  public static DialogBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_base.
    return (DialogBaseBinding)bind(component, view, R.layout.dialog_base);
  }
}

package com.obtarel.wx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.wx.R;

/**
 * Binding for the activity_wx layout; every factory below resolves to R.layout.activity_wx.
 */
public abstract class ActivityWxBinding extends ViewDataBinding {
  protected ActivityWxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityWxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  public static ActivityWxBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityWxBinding>inflateInternal(inflater, R.layout.activity_wx, root, attachToRoot, bindingComponent);
  }

  public static ActivityWxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  public static ActivityWxBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflated with no parent, so the root's layout params are not resolved against any container.
    return ViewDataBinding.<ActivityWxBinding>inflateInternal(inflater, R.layout.activity_wx, null, false, bindingComponent);
  }

  public static ActivityWxBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityWxBinding bind(View view, Object bindingComponent) {
    // Goes through the data binder mapper, which throws if the view's tag is not the activity_wx
    // tag.
    return (ActivityWxBinding)bind(bindingComponent, view, R.layout.activity_wx);
  }
}

/*
 * Typed binding for R.layout.toast_big, with one bindable variable, message, and no view fields.
 * setMessage is left to ToastBigBindingImpl, while getMessage reads the protected field. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component to those
 * that take one, with the layout id fixed.
 */
package me.lei.jetpackmvvm.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.lei.jetpackmvvm.demo.R;

public abstract class ToastBigBinding extends ViewDataBinding {
  /**
   * Text for the layout's bound TextView. It is null until set.
   */
  @Bindable
  protected String mMessage;

  protected ToastBigBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Takes effect on the next binding pass, not at once.
   */
  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static ToastBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToastBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToastBigBinding>inflateInternal(inflater, R.layout.toast_big, root, attachToRoot, component);
  }

  @NonNull
  public static ToastBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToastBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return ViewDataBinding.<ToastBigBinding>inflateInternal(inflater, R.layout.toast_big, null, false, component);
  }

  public static ToastBigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToastBigBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned ViewDataBinding is cast to this type, so view must come from toast_big.
    return (ToastBigBinding)bind(component, view, R.layout.toast_big);
  }
}

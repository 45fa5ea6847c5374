/*
 * Declares the typed view fields and the two bindable variables, an OnClickListener and a
 * LiveBeforeViewModel, for the view_live_before layout. Subclasses must implement the setters, so
 * that storing a value also triggers a rebind. The static inflate and bind factories all resolve
 * to R.layout.view_live_before through ViewDataBinding and return the matching binding.
 */
package com.obtarel.fanxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.R;
import com.obtarel.fanxin.ui.live.before.LiveBeforeViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ViewLiveBeforeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView liveAddThumb;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final EditText liveTitleInput;

  @NonNull
  public final MaterialCheckBox liveTop;

  @NonNull
  public final TextView liveType;

  /**
   * Protected so the subclass setter can write it. getOnClick returns whatever was last set, or
   * null before any set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected LiveBeforeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The implementation
   * passes 2.
   */
  protected ViewLiveBeforeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView liveAddThumb, TextView liveTitle, EditText liveTitleInput, MaterialCheckBox liveTop,
      TextView liveType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveAddThumb = liveAddThumb;
    this.liveTitle = liveTitle;
    this.liveTitleInput = liveTitleInput;
    this.liveTop = liveTop;
    this.liveType = liveType;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setViewModel(@Nullable LiveBeforeViewModel viewModel);

  @Nullable
  public LiveBeforeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewLiveBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_live_before under root, attaching only when attachToRoot is true, and returns
    // its binding.
    return ViewDataBinding.<ViewLiveBeforeBinding>inflateInternal(inflater, R.layout.view_live_before, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ViewLiveBeforeBinding>inflateInternal(inflater, R.layout.view_live_before, null, false, component);
  }

  public static ViewLiveBeforeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveBeforeBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view that is the root of a view_live_before layout.
    return (ViewLiveBeforeBinding)bind(component, view, R.layout.view_live_before);
  }
}

/*
 * Declares the binding for the activity_live_before layout. It holds twelve view fields, including
 * an included ViewLiveBeforeBinding and a TXCloudVideoView. It also has two bindable variables, a
 * LiveBeforeViewModel and a click listener. The static inflate and bind methods pass the layout id
 * to ViewDataBinding, which creates the concrete binding. The abstract setters are implemented by
 * ActivityLiveBeforeBindingImpl, which records the change, schedules a rebind and forwards both
 * variables into the included layout.
 */
package com.obtarel.fanxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.R;
import com.obtarel.fanxin.ui.live.before.LiveBeforeViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class ActivityLiveBeforeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStart;

  @NonNull
  public final ImageView close;

  /**
   * The four guidelines serve only constraint positioning; no binding expression in
   * ActivityLiveBeforeBindingImpl touches them.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline6;

  /**
   * Root ConstraintLayout, slot 0 in the implementation's binding array.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Binding of the included view_live_before layout rather than a View; use its getRoot for the
   * view itself.
   */
  @NonNull
  public final ViewLiveBeforeBinding liveBeforeSetLayout;

  /**
   * Check box that ActivityLiveBeforeBindingImpl binds two-way to the view model's isShopCar
   * value.
   */
  @NonNull
  public final MaterialCheckBox openCars;

  @NonNull
  public final ImageView reverseCamera;

  @NonNull
  public final TextView textBeauty;

  /**
   * Video surface located by id only; no binding expression writes to it.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Passed unchanged to the included layout's viewModel whenever it is rebound.
   */
  @Bindable
  protected LiveBeforeViewModel mViewModel;

  /**
   * Given to btnStart, close, reverseCamera and textBeauty, and passed to the included layout's
   * onClick.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Views arrive already located and cast, and this class only stores them.
   */
  protected ActivityLiveBeforeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStart, ImageView close, Guideline guideline2, Guideline guideline3,
      Guideline guideline4, Guideline guideline6, ConstraintLayout layout,
      ViewLiveBeforeBinding liveBeforeSetLayout, MaterialCheckBox openCars,
      ImageView reverseCamera, TextView textBeauty, TXCloudVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.close = close;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline6 = guideline6;
    this.layout = layout;
    this.liveBeforeSetLayout = liveBeforeSetLayout;
    this.openCars = openCars;
    this.reverseCamera = reverseCamera;
    this.textBeauty = textBeauty;
    this.videoView = videoView;
  }

  public abstract void setViewModel(@Nullable LiveBeforeViewModel viewModel);

  @Nullable
  public LiveBeforeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityLiveBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true, the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Leaves inflation of activity_live_before, and creation of its binding, to ViewDataBinding.
    return ViewDataBinding.<ActivityLiveBeforeBinding>inflateInternal(inflater, R.layout.activity_live_before, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached.
    return ViewDataBinding.<ActivityLiveBeforeBinding>inflateInternal(inflater, R.layout.activity_live_before, null, false, component);
  }

  public static ActivityLiveBeforeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveBeforeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_live_before layout.
    return (ActivityLiveBeforeBinding)bind(component, view, R.layout.activity_live_before);
  }
}

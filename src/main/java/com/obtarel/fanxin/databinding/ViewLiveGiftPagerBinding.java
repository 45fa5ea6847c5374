/*
 * Declares the binding for the view_live_gift_pager layout, whose single bound view is a
 * ViewPager2, with no bindable variables. The static inflate and bind overloads all pass
 * R.layout.view_live_gift_pager to ViewDataBinding and cast the result to this type. The factories
 * that take no component use the app-wide default DataBindingComponent.
 */
package com.obtarel.fanxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obtarel.fanxin.R;

public abstract class ViewLiveGiftPagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The ViewPager2 is passed in by the subclass after view lookup and kept in a final field.
   */
  protected ViewLiveGiftPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static ViewLiveGiftPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveGiftPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent, and attachToRoot decides whether the inflated pager is added to
    // it.
    return ViewDataBinding.<ViewLiveGiftPagerBinding>inflateInternal(inflater, R.layout.view_live_gift_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveGiftPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveGiftPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add the returned root view itself.
    return ViewDataBinding.<ViewLiveGiftPagerBinding>inflateInternal(inflater, R.layout.view_live_gift_pager, null, false, component);
  }

  public static ViewLiveGiftPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveGiftPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a view_live_gift_pager layout.
    return (ViewLiveGiftPagerBinding)bind(component, view, R.layout.view_live_gift_pager);
  }
}

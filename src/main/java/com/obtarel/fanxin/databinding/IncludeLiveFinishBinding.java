/*
 * Binding type for the include_live_finish layout. It holds twelve views, two of them dividers of
 * plain View type, and three bindable variables: an IMFinish model, an isOwner flag and a click
 * listener. Each variable has an abstract setter that the concrete class supplies and a getter
 * that returns the protected field as last stored. Every static inflate and bind method passes
 * R.layout.include_live_finish to the library, using the default component when none is given.
 */
package com.obtarel.fanxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obtarel.fanxin.R;
import com.obtarel.live.IMFinish;

public abstract class IncludeLiveFinishBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnBackHome;

  @NonNull
  public final View dividerFinishCenter;

  @NonNull
  public final View dividerFinishTop;

  @NonNull
  public final RoundedImageView imageFinishOwnerFace;

  @NonNull
  public final AppCompatTextView textFinishOwnerName;

  @NonNull
  public final TextView textFinishTitleDuration;

  @NonNull
  public final TextView textFinishTitleMoney;

  @NonNull
  public final TextView textFinishTitleNum;

  @NonNull
  public final TextView textFinishValueDuration;

  @NonNull
  public final TextView textFinishValueMoney;

  @NonNull
  public final TextView textFinishValueNum;

  @NonNull
  public final AppCompatTextView textLiveOver;

  /**
   * Null until setModel runs; getModel returns it as stored.
   */
  @Bindable
  protected IMFinish mModel;

  /**
   * A primitive, so it reads false until setIsOwner is called.
   */
  @Bindable
  protected boolean mIsOwner;

  /**
   * Null until setOnClick runs; getOnClick returns it as stored.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Each view is stored once in a final field, taken in the same order the fields are declared.
   */
  protected IncludeLiveFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnBackHome, View dividerFinishCenter, View dividerFinishTop,
      RoundedImageView imageFinishOwnerFace, AppCompatTextView textFinishOwnerName,
      TextView textFinishTitleDuration, TextView textFinishTitleMoney, TextView textFinishTitleNum,
      TextView textFinishValueDuration, TextView textFinishValueMoney, TextView textFinishValueNum,
      AppCompatTextView textLiveOver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackHome = btnBackHome;
    this.dividerFinishCenter = dividerFinishCenter;
    this.dividerFinishTop = dividerFinishTop;
    this.imageFinishOwnerFace = imageFinishOwnerFace;
    this.textFinishOwnerName = textFinishOwnerName;
    this.textFinishTitleDuration = textFinishTitleDuration;
    this.textFinishTitleMoney = textFinishTitleMoney;
    this.textFinishTitleNum = textFinishTitleNum;
    this.textFinishValueDuration = textFinishValueDuration;
    this.textFinishValueMoney = textFinishValueMoney;
    this.textFinishValueNum = textFinishValueNum;
    this.textLiveOver = textLiveOver;
  }

  /**
   * The concrete binding implements this; only the getter below is defined here.
   */
  public abstract void setModel(@Nullable IMFinish model);

  @Nullable
  public IMFinish getModel() {
    return mModel;
  }

  /**
   * Takes a primitive, so a caller passing a boxed value must not pass null.
   */
  public abstract void setIsOwner(boolean isOwner);

  public boolean getIsOwner() {
    return mIsOwner;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static IncludeLiveFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLiveFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<IncludeLiveFinishBinding>inflateInternal(inflater, R.layout.include_live_finish, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeLiveFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLiveFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller must add the returned root to a view tree.
    return ViewDataBinding.<IncludeLiveFinishBinding>inflateInternal(inflater, R.layout.include_live_finish, null, false, component);
  }

  public static IncludeLiveFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLiveFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from include_live_finish; the cast relies on the library
    // returning this layout's binding type.
    return (IncludeLiveFinishBinding)bind(component, view, R.layout.include_live_finish);
  }
}

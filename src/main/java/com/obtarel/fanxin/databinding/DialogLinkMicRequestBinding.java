/*
 * Declares the binding type for the link-mic request dialog. It holds five views and three
 * bindable variables: a click listener, a V2TIMUserInfo user and an int time. The setters are
 * abstract, and the getters read back the protected fields. All static inflate and bind overloads
 * use the dialog_link_mic_request layout, and the shorter forms fill in the default component from
 * DataBindingUtil.
 */
package com.obtarel.fanxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.R;
import com.tencent.imsdk.v2.V2TIMUserInfo;

public abstract class DialogLinkMicRequestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageUserIcon;

  @NonNull
  public final TextView textAgress;

  @NonNull
  public final AppCompatTextView textCountDown;

  @NonNull
  public final TextView textReject;

  @NonNull
  public final AppCompatTextView textUserName;

  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected V2TIMUserInfo mUser;

  /**
   * A primitive int, so getTime returns 0 until a value is stored.
   */
  @Bindable
  protected int mTime;

  /**
   * The subclass passes the five views already cast from its binding array, in this parameter
   * order.
   */
  protected DialogLinkMicRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageUserIcon, TextView textAgress, AppCompatTextView textCountDown,
      TextView textReject, AppCompatTextView textUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageUserIcon = imageUserIcon;
    this.textAgress = textAgress;
    this.textCountDown = textCountDown;
    this.textReject = textReject;
    this.textUserName = textUserName;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setUser(@Nullable V2TIMUserInfo User);

  @Nullable
  public V2TIMUserInfo getUser() {
    return mUser;
  }

  /**
   * Takes a primitive int, so time can never be bound as null.
   */
  public abstract void setTime(int Time);

  public int getTime() {
    return mTime;
  }

  @NonNull
  public static DialogLinkMicRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogLinkMicRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLinkMicRequestBinding>inflateInternal(inflater, R.layout.dialog_link_mic_request, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLinkMicRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogLinkMicRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the view is inflated detached, matching attachToRoot false.
    return ViewDataBinding.<DialogLinkMicRequestBinding>inflateInternal(inflater, R.layout.dialog_link_mic_request, null, false, component);
  }

  public static DialogLinkMicRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogLinkMicRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout instead of inflating a new one.
    return (DialogLinkMicRequestBinding)bind(component, view, R.layout.dialog_link_mic_request);
  }
}

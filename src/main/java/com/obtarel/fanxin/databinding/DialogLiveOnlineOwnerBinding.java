/*
 * Declares the views and bindable variables of the online-owner dialog layout
 * R.layout.dialog_live_online_owner, together with the static factories that inflate or bind it. A
 * caller gets an instance through inflate or bind, then passes a click listener and a
 * LiveOwnerViewModel to the abstract setters, which a subclass must implement. The getters simply
 * return mOnClick and mViewModel, which stay null until assigned. The six view references are set
 * once in the constructor.
 */
package com.obtarel.fanxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.fanxin.R;
import com.obtarel.fanxin.ui.live.owner.LiveOwnerViewModel;

public abstract class DialogLiveOnlineOwnerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnRandom;

  @NonNull
  public final AppCompatTextView btnSearch;

  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Protected so that the subclass setter can assign it; getOnClick returns it as it stands.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected LiveOwnerViewModel mViewModel;

  /**
   * Receives views that have already been located in the inflated layout; _localFieldCount goes to
   * the superclass to size its table of observed fields.
   */
  protected DialogLiveOnlineOwnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, AppCompatTextView btnRandom, AppCompatTextView btnSearch,
      AppCompatEditText editSearch, RecyclerView recyclerView, AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnRandom = btnRandom;
    this.btnSearch = btnSearch;
    this.editSearch = editSearch;
    this.recyclerView = recyclerView;
    this.textTitle = textTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setViewModel(@Nullable LiveOwnerViewModel ViewModel);

  @Nullable
  public LiveOwnerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogLiveOnlineOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveOnlineOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout params and the root view is not
    // added to it.
    return ViewDataBinding.<DialogLiveOnlineOwnerBinding>inflateInternal(inflater, R.layout.dialog_live_online_owner, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLiveOnlineOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveOnlineOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<DialogLiveOnlineOwnerBinding>inflateInternal(inflater, R.layout.dialog_live_online_owner, null, false, component);
  }

  public static DialogLiveOnlineOwnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveOnlineOwnerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated; the cast assumes the view is the root of
    // dialog_live_online_owner.
    return (DialogLiveOnlineOwnerBinding)bind(component, view, R.layout.dialog_live_online_owner);
  }
}

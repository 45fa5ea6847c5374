/*
 * Declares the views and bindable variables of the gift dialog layout R.layout.dialog_live_gift,
 * along with the static entry points that create a binding for it. A caller gets an instance
 * through inflate or bind, then supplies a click listener and a LiveGiftViewModel through the
 * abstract setters. A subclass such as DialogLiveGiftBindingImpl implements those setters by
 * storing into mOnClick and mViewModel and scheduling a rebind. The view fields are set once in
 * the constructor and never reassigned.
 */
package com.obtarel.fanxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.R;
import com.obtarel.fanxin.ui.live.common.LiveGiftPager;
import com.obtarel.fanxin.ui.live.player.LiveGiftViewModel;

public abstract class DialogLiveGiftBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnSend;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final LiveGiftPager giftPager;

  @NonNull
  public final AppCompatImageView imageRecharge;

  /**
   * A clickable cover over the recharge area that shares the dialog's single click listener with
   * btnClose and btnSend in DialogLiveGiftBindingImpl.
   */
  @NonNull
  public final FrameLayout layoutRechargeCover;

  @NonNull
  public final AppCompatTextView textMoney;

  /**
   * An editable quantity field; DialogLiveGiftBindingImpl binds it both ways to viewModel.num.
   */
  @NonNull
  public final AppCompatEditText textNum;

  @NonNull
  public final AppCompatTextView textRecharge;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Written only by the subclass setter; getOnClick returns it unchanged and it is null until set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected LiveGiftViewModel mViewModel;

  /**
   * _localFieldCount sizes the superclass's table of observed fields; DialogLiveGiftBindingImpl
   * passes 2, one slot for the num LiveData and one for money.
   */
  protected DialogLiveGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, AppCompatTextView btnSend, View dividerBottom,
      View dividerTop, LiveGiftPager giftPager, AppCompatImageView imageRecharge,
      FrameLayout layoutRechargeCover, AppCompatTextView textMoney, AppCompatEditText textNum,
      AppCompatTextView textRecharge, AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.giftPager = giftPager;
    this.imageRecharge = imageRecharge;
    this.layoutRechargeCover = layoutRechargeCover;
    this.textMoney = textMoney;
    this.textNum = textNum;
    this.textRecharge = textRecharge;
    this.textTitle = textTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setViewModel(@Nullable LiveGiftViewModel ViewModel);

  @Nullable
  public LiveGiftViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app has installed
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is false, the
    // parent only supplies layout params.
    return ViewDataBinding.<DialogLiveGiftBinding>inflateInternal(inflater, R.layout.dialog_live_gift, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<DialogLiveGiftBinding>inflateInternal(inflater, R.layout.dialog_live_gift, null, false, component);
  }

  public static DialogLiveGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated instead of creating a new one; the cast assumes
    // the view is the root of dialog_live_gift.
    return (DialogLiveGiftBinding)bind(component, view, R.layout.dialog_live_gift);
  }
}

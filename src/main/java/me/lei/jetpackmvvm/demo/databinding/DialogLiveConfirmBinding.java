/*
 * Typed binding for R.layout.dialog_live_confirm. It holds the cancel, confirm and message
 * TextViews and two bindable variables: the message text and one click listener. The setters are
 * abstract here and stored by DialogLiveConfirmBindingImpl, while the getters read the protected
 * fields. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the ones that take one.
 */
package me.lei.jetpackmvvm.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.lei.jetpackmvvm.demo.R;

public abstract class DialogLiveConfirmBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the views the subclass maps out of the layout.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView textMessage;

  /**
   * Text shown in textMessage. It is null until setMessage is called.
   */
  @Bindable
  protected String mMessage;

  /**
   * One listener serves both buttons, so it has to tell them apart by the clicked view.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected DialogLiveConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, TextView textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.textMessage = textMessage;
  }

  /**
   * Stores the value and schedules a rebind. The text appears only when the pending bindings run.
   */
  public abstract void setMessage(@Nullable String Message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogLiveConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogLiveConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<DialogLiveConfirmBinding>inflateInternal(inflater, R.layout.dialog_live_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLiveConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogLiveConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLiveConfirmBinding>inflateInternal(inflater, R.layout.dialog_live_confirm, null, false, component);
  }

  public static DialogLiveConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogLiveConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_live_confirm. The returned ViewDataBinding is cast to this
    // type.
    return (DialogLiveConfirmBinding)bind(component, view, R.layout.dialog_live_confirm);
  }
}

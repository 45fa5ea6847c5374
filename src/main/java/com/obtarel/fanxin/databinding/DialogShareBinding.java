/*
 * Binding type for the dialog_share layout. It exposes four text views and one bindable click
 * listener: the concrete class supplies the setter, and the getter returns the stored field. Every
 * static inflate and bind method passes R.layout.dialog_share to the library, using the default
 * component when none is given.
 */
package com.obtarel.fanxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.R;

public abstract class DialogShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView shareMoments;

  @NonNull
  public final TextView shareQzone;

  @NonNull
  public final TextView shareWechat;

  /**
   * Written by the concrete setOnClick; it stays null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      TextView shareMoments,
      TextView shareQzone,
      TextView shareWechat) {
    // The four view fields are final and set once here from the views found during mapping.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.shareMoments = shareMoments;
    this.shareQzone = shareQzone;
    this.shareWechat = shareWechat;
  }

  /**
   * DialogShareBindingImpl stores the listener, marks it dirty and requests a rebind that puts it
   * on the buttons.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the layout root gets no parent layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
  }

  public static DialogShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from dialog_share; the cast relies on the library returning
    // this layout's binding type.
    return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
  }
}

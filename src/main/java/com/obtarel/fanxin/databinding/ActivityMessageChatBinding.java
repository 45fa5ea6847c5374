/*
 * Declares the message-chat screen's binding type, holding the chat layout, the root
 * ConstraintLayout and the included title-bar binding as final fields, and offers static
 * factories. Every inflate overload ends in inflateInternal with the activity_message_chat layout.
 * Both bind overloads end in the base bind with the same layout id. The shorter forms fill in the
 * default component from DataBindingUtil.
 */
package com.obtarel.fanxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public abstract class ActivityMessageChatBinding extends ViewDataBinding {
  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final IncludeTitleBarBinding titleBarLayout;

  /**
   * The subclass supplies the views already cast from its binding array, plus its count of
   * observed fields.
   */
  protected ActivityMessageChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatLayout chatLayout, ConstraintLayout layout, IncludeTitleBarBinding titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLayout = chatLayout;
    this.layout = layout;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static ActivityMessageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMessageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageChatBinding>inflateInternal(inflater, R.layout.activity_message_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root is not attached to any parent and gets no layout
    // params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMessageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageChatBinding>inflateInternal(inflater, R.layout.activity_message_chat, null, false, component);
  }

  /**
   * For a view already inflated from activity_message_chat; no inflation happens here.
   */
  public static ActivityMessageChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMessageChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMessageChatBinding)bind(component, view, R.layout.activity_message_chat);
  }
}

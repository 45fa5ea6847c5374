package me.lei.jetpackmvvm.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.lei.jetpackmvvm.demo.R;

/**
 * Holds the views of view_live_chat. The concrete subclass supplies the actual binding logic.
 */
public abstract class ViewLiveChatBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRecyclerView;

  protected ViewLiveChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // This reference is final and set once, so the layout must always contain this RecyclerView.
    this.mRecyclerView = mRecyclerView;
  }

  @NonNull
  public static ViewLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_live_chat, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLiveChatBinding>inflateInternal(inflater, R.layout.view_live_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_live_chat, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back detached, and no parent layout
    // params are applied to its root.
    return ViewDataBinding.<ViewLiveChatBinding>inflateInternal(inflater, R.layout.view_live_chat, null, false, component);
  }

  public static ViewLiveChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewLiveChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of view_live_chat, so that the binding returned for
    // that layout id is this type.
    return (ViewLiveChatBinding)bind(component, view, R.layout.view_live_chat);
  }
}

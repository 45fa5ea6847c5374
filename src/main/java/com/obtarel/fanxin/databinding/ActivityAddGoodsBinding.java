/*
 * Declares the typed view holder for the activity_add_goods layout. It holds five view fields and
 * two bindable variables: a click listener and an AddGoodsViewModel. The static inflate and bind
 * methods hand the layout id to ViewDataBinding, which creates the concrete binding. The setters
 * are abstract, so ActivityAddGoodsBindingImpl stores each variable and schedules the rebind that
 * pushes it into the views. Callers get an instance and then set onClick and viewModel, and the
 * views follow them.
 */
package com.obtarel.fanxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.fanxin.R;
import com.obtarel.fanxin.ui.live.goods.AddGoodsViewModel;

public abstract class ActivityAddGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatTextView btnSearch;

  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textTitle;

  /**
   * Listener that ActivityAddGoodsBindingImpl gives to the back button, the search button and the
   * search field. It is written only through the abstract setOnClick, so each write also marks the
   * binding dirty.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Supplies the search text shown in editSearch. Null is accepted, and the implementation then
   * binds a null text.
   */
  @Bindable
  protected AddGoodsViewModel mViewModel;

  /**
   * Receives views the subclass has already located and cast, and only stores them.
   * _localFieldCount is the number of observable slots the base class tracks for change callbacks.
   */
  protected ActivityAddGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, AppCompatTextView btnSearch, AppCompatEditText editSearch,
      RecyclerView recyclerView, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.editSearch = editSearch;
    this.recyclerView = recyclerView;
    this.textTitle = textTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setViewModel(@Nullable AddGoodsViewModel viewModel);

  @Nullable
  public AddGoodsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil. With attachToRoot false, root
    // supplies only layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Leaves inflation of activity_add_goods, and creation of the matching binding object, to
    // ViewDataBinding with the given component.
    return ViewDataBinding.<ActivityAddGoodsBinding>inflateInternal(inflater, R.layout.activity_add_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and takes its layout params from
    // the layout alone.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddGoodsBinding>inflateInternal(inflater, R.layout.activity_add_goods, null, false, component);
  }

  public static ActivityAddGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_add_goods layout; the layout id
    // tells ViewDataBinding.bind which binding to build.
    return (ActivityAddGoodsBinding)bind(component, view, R.layout.activity_add_goods);
  }
}

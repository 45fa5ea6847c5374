/*
 * Abstract binding for the item_live_player layout: it holds the user icon and name views and a
 * bindable V2TIMUserInfo model whose setter a subclass implements. The static inflate and bind
 * methods all end in ViewDataBinding with R.layout.item_live_player, and the overloads without a
 * component supply DataBindingUtil's default one.
 */
package com.obtarel.fanxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMUserInfo;

public abstract class ItemLivePlayerBinding extends ViewDataBinding {

	protected ItemLivePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
		, RoundedImageView imageUserIcon
		, AppCompatTextView textUserName
		) {
		// The view references come from the subclass, which pulls them from its mapped bindings
		// array.
		super(_bindingComponent, _root, _localFieldCount);
				this.imageUserIcon = imageUserIcon;
				this.textUserName = textUserName;
	}
	public final RoundedImageView imageUserIcon;
	public final AppCompatTextView textUserName;

	/**
	 * Written only by the subclass setModel; getModel returns whatever was last set, possibly
	 * null.
	 */
	@Bindable
	protected V2TIMUserInfo mModel;

	public abstract void setModel(@Nullable V2TIMUserInfo Model);

	@Nullable
	public V2TIMUserInfo getModel() {
		return mModel;
	}


	@NonNull
	public static ItemLivePlayerBinding inflate(@NonNull
	LayoutInflater inflater, @Nullable
	ViewGroup root, boolean attachToRoot) {
		// Delegates with the default component, so both paths inflate the same layout.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@Deprecated
	@NonNull
	public static ItemLivePlayerBinding inflate(@NonNull
	LayoutInflater inflater, @Nullable
	ViewGroup root, boolean attachToRoot, @Nullable
	Object component) {
		// When attachToRoot is true the inflated view is added to root; either way root can supply
		// layout parameters.
		return ViewDataBinding.<ItemLivePlayerBinding>inflateInternal(inflater, R.layout.item_live_player, root, attachToRoot, component);
	}

	@NonNull
	public static ItemLivePlayerBinding inflate(@NonNull
	LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@Deprecated
	@NonNull
	public static ItemLivePlayerBinding inflate(@NonNull
	LayoutInflater inflater, @Nullable
	Object component) {
		// Passes no parent and does not attach, so the view is created without parent layout
		// parameters.
		return ViewDataBinding.<ItemLivePlayerBinding>inflateInternal(inflater, R.layout.item_live_player, null, false, component);
	}

	public static ItemLivePlayerBinding bind(@NonNull
	View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@Deprecated
	public static ItemLivePlayerBinding bind(@NonNull
	View view, @Nullable
	Object component) {
		// Binds an already inflated view by naming the layout id that the view must come from.
		return (ItemLivePlayerBinding)bind(component, view, R.layout.item_live_player);
	}

}

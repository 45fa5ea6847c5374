/*
 * Abstract binding for the item_online_owner layout, holding a link-mic button, a user icon, a
 * name text and a bindable V2TIMUserInfo model. The model setter is abstract and supplied by the
 * subclass; getModel returns the stored field. Every static inflate and bind overload resolves
 * through ViewDataBinding with R.layout.item_online_owner, and the overloads without a component
 * pass DataBindingUtil's default one.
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
import com.tencent.imsdk.v2.V2TIMUserInfo;

public abstract class ItemOnlineOwnerBinding extends ViewDataBinding {

	protected ItemOnlineOwnerBinding(Object _bindingComponent, View _root, int _localFieldCount
		, AppCompatTextView btnLinkMic
		, com.makeramen.roundedimageview.RoundedImageView imageUserIcon
		, AppCompatTextView textUserName
		) {
		// The three view references are supplied by the subclass from its mapped bindings array.
		super(_bindingComponent, _root, _localFieldCount);
				this.btnLinkMic = btnLinkMic;
				this.imageUserIcon = imageUserIcon;
				this.textUserName = textUserName;
	}
	public final AppCompatTextView btnLinkMic;
	public final com.makeramen.roundedimageview.RoundedImageView imageUserIcon;
	public final AppCompatTextView textUserName;

	/**
	 * Set only through the subclass setModel; may hold null.
	 */
	@Bindable
	protected V2TIMUserInfo mModel;

	public abstract void setModel(@Nullable V2TIMUserInfo Model);

	@Nullable
	public V2TIMUserInfo getModel() {
		return mModel;
	}


	@NonNull
	public static ItemOnlineOwnerBinding inflate(@NonNull
	LayoutInflater inflater, @Nullable
	ViewGroup root, boolean attachToRoot) {
		// Fills in the default component and delegates to the four-argument form.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@Deprecated
	@NonNull
	public static ItemOnlineOwnerBinding inflate(@NonNull
	LayoutInflater inflater, @Nullable
	ViewGroup root, boolean attachToRoot, @Nullable
	Object component) {
		// When attachToRoot is true the new view is added to root; root can also provide layout
		// parameters.
		return ViewDataBinding.<ItemOnlineOwnerBinding>inflateInternal(inflater, R.layout.item_online_owner, root, attachToRoot, component);
	}

	@NonNull
	public static ItemOnlineOwnerBinding inflate(@NonNull
	LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@Deprecated
	@NonNull
	public static ItemOnlineOwnerBinding inflate(@NonNull
	LayoutInflater inflater, @Nullable
	Object component) {
		// No parent and no attach, so the view gets no parent layout parameters.
		return ViewDataBinding.<ItemOnlineOwnerBinding>inflateInternal(inflater, R.layout.item_online_owner, null, false, component);
	}

	public static ItemOnlineOwnerBinding bind(@NonNull
	View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@Deprecated
	public static ItemOnlineOwnerBinding bind(@NonNull
	View view, @Nullable
	Object component) {
		// Binds an already inflated view by naming the layout id it must come from.
		return (ItemOnlineOwnerBinding)bind(component, view, R.layout.item_online_owner);
	}

}

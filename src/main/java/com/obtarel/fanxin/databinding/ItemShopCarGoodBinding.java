/*
 * Abstract binding for the item_shop_car_good layout, exposing five views and four bindable
 * variables: two booleans, a GoodInfo model and a click listener. Each variable has an abstract
 * setter that a subclass implements, and each getter simply returns the protected field. The
 * static inflate and bind overloads all resolve through ViewDataBinding with
 * R.layout.item_shop_car_good, and the overloads without a component pass DataBindingUtil's
 * default one.
 */
package com.obtarel.fanxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.R;

import me.lei.jetpackmvvm.demo.data.model.bean.GoodInfo;

public abstract class ItemShopCarGoodBinding extends ViewDataBinding {

	protected ItemShopCarGoodBinding(Object _bindingComponent, View _root, int _localFieldCount
		, AppCompatTextView btnRemove
		, AppCompatImageView imageGoodIcon
		, androidx.constraintlayout.widget.ConstraintLayout layoutGood
		, AppCompatTextView textGoodName
		, AppCompatTextView textPrice
		) {
		// The five view references are supplied by the subclass from its mapped bindings array.
		super(_bindingComponent, _root, _localFieldCount);
				this.btnRemove = btnRemove;
				this.imageGoodIcon = imageGoodIcon;
				this.layoutGood = layoutGood;
				this.textGoodName = textGoodName;
				this.textPrice = textPrice;
	}
	public final AppCompatTextView btnRemove;
	public final AppCompatImageView imageGoodIcon;
	public final androidx.constraintlayout.widget.ConstraintLayout layoutGood;
	public final AppCompatTextView textGoodName;
	public final AppCompatTextView textPrice;

	/**
	 * Boolean variables default to false until their setters are called.
	 */
	@Bindable
	protected boolean mIsLiveOwner;

	@Bindable
	protected boolean mIsPlus;

	/**
	 * Written by the subclass setModel; getModel may return null.
	 */
	@Bindable
	protected GoodInfo mModel;

	/**
	 * Held here for the subclass to attach to views; getOnClick returns the last listener set,
	 * possibly null.
	 */
	@Bindable
	protected View.OnClickListener mOnClick;

	/**
	 * Takes a primitive, so setting it by variable id with a null value would fail on unboxing.
	 */
	public abstract void setIsLiveOwner(boolean IsLiveOwner);

	public boolean getIsLiveOwner() {
		return mIsLiveOwner;
	}

	/**
	 * Also primitive, so the same null rule applies as for setIsLiveOwner.
	 */
	public abstract void setIsPlus(boolean IsPlus);

	public boolean getIsPlus() {
		return mIsPlus;
	}

	public abstract void setModel(@Nullable GoodInfo Model);

	@Nullable
	public GoodInfo getModel() {
		return mModel;
	}

	public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

	@Nullable
	public View.OnClickListener getOnClick() {
		return mOnClick;
	}


	@NonNull
	public static ItemShopCarGoodBinding inflate(@NonNull
	LayoutInflater inflater, @Nullable
	ViewGroup root, boolean attachToRoot) {
		// Supplies the default component and delegates to the four-argument form.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@Deprecated
	@NonNull
	public static ItemShopCarGoodBinding inflate(@NonNull
	LayoutInflater inflater, @Nullable
	ViewGroup root, boolean attachToRoot, @Nullable
	Object component) {
		// When attachToRoot is true the new view is added to root; root can also supply layout
		// parameters.
		return ViewDataBinding.<ItemShopCarGoodBinding>inflateInternal(inflater, R.layout.item_shop_car_good, root, attachToRoot, component);
	}

	@NonNull
	public static ItemShopCarGoodBinding inflate(@NonNull
	LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@Deprecated
	@NonNull
	public static ItemShopCarGoodBinding inflate(@NonNull
	LayoutInflater inflater, @Nullable
	Object component) {
		// No parent and no attach, so the view gets no parent layout parameters.
		return ViewDataBinding.<ItemShopCarGoodBinding>inflateInternal(inflater, R.layout.item_shop_car_good, null, false, component);
	}

	public static ItemShopCarGoodBinding bind(@NonNull
	View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@Deprecated
	public static ItemShopCarGoodBinding bind(@NonNull
	View view, @Nullable
	Object component) {
		// Binds an already inflated view by naming the layout id it must come from.
		return (ItemShopCarGoodBinding)bind(component, view, R.layout.item_shop_car_good);
	}

}

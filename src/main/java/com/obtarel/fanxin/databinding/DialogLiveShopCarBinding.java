/*
 * Abstract binding for the shop car dialog layout. It exposes the add-goods button, the close
 * button, the list and the title, plus three bindable values: an item count, a click listener and
 * the live-owner flag. The setters are left to the generated subclass, which turns them into view
 * updates, and the getters return the last values set. All static inflate and bind factories
 * resolve to R.layout.dialog_live_shop_car.
 */
package com.obtarel.fanxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.R;

public abstract class DialogLiveShopCarBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnAddGoods;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnClose;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTitle;
    /**
     * Defaults to 0 until setCount is called; the subclass formats it into the title text.
     */
    @Bindable
    protected int mCount;
    @Bindable
    protected android.view.View.OnClickListener mOnClick;
    /**
     * Defaults to false; the subclass passes it to visibleOrNot for the add-goods button.
     */
    @Bindable
    protected boolean mIsLiveOwner;
    /**
     * The view arguments come in field order, and the subclass casts each entry of its bindings
     * array to match.
     */
    protected DialogLiveShopCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatTextView btnAddGoods, androidx.appcompat.widget.AppCompatImageView btnClose,
        androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.AppCompatTextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddGoods = btnAddGoods;
        this.btnClose = btnClose;
        this.recyclerView = recyclerView;
        this.textTitle = textTitle;
    }
    /**
     * Each setter is abstract so the subclass can record its dirty bit and request a rebind.
     */
    public abstract void setCount(int Count);
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);
    public abstract void setIsLiveOwner(boolean IsLiveOwner);

    public int getCount() {
        return mCount;
    }

    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public boolean getIsLiveOwner() {
        return mIsLiveOwner;
    }

    @NonNull
    public static DialogLiveShopCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLiveShopCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so every inflate overload produces this dialog's layout.
        return ViewDataBinding.<DialogLiveShopCarBinding>inflateInternal(inflater, R.layout.dialog_live_shop_car, root, attachToRoot, component);
    }
    @NonNull
    public static DialogLiveShopCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLiveShopCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless inflate: the root view is not attached anywhere.
        return ViewDataBinding.<DialogLiveShopCarBinding>inflateInternal(inflater, R.layout.dialog_live_shop_car, null, false, component);
    }
    @NonNull
    public static DialogLiveShopCarBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLiveShopCarBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses a view already inflated from this layout instead of inflating a new one.
        return (DialogLiveShopCarBinding)bind(component, view, R.layout.dialog_live_shop_car);
    }
}

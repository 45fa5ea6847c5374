/*
 * Abstract binding for the view_live_player_list layout, exposing its RecyclerView and its
 * member-count text view and holding one bindable int, memberCount. The concrete subclass
 * implements setMemberCount and writes the value into the text view. The static inflate and bind
 * overloads pass the layout id to the library and return that subclass typed as this class, using
 * DataBindingUtil's default component when none is given.
 */
package com.obtarel.fanxin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.R;

public abstract class ViewLivePlayerListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textMemberCount;


    /**
     * Starts at 0 and changes only through the subclass setter, which also marks it dirty.
     */
    @Bindable
    protected int mMemberCount;

    /**
     * The subclass casts the views from its bindings array and passes the RecyclerView first and
     * the text view second.
     */
    protected ViewLivePlayerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView textMemberCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textMemberCount = textMemberCount;
    }
    public abstract void setMemberCount(int memberCount);
    public int getMemberCount() {
        return mMemberCount;
    }

    @NonNull
    public static ViewLivePlayerListBinding inflate(@NonNull android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewLivePlayerListBinding inflate(@NonNull android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable android.view.ViewGroup root, boolean attachToRoot, @org.jetbrains.annotations.Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewLivePlayerListBinding>inflateInternal(inflater, R.layout.view_live_player_list, root, attachToRoot, component);
    }
    @NonNull
    public static ViewLivePlayerListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewLivePlayerListBinding inflate(@NonNull android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable Object component) {
        // Passes no parent and attachToRoot false, so the root comes back detached.
        return androidx.databinding.ViewDataBinding.<ViewLivePlayerListBinding>inflateInternal(inflater, R.layout.view_live_player_list, null, false, component);
    }
    /**
     * Uses the default component, in the same way as the one-argument inflate.
     */
    public static ViewLivePlayerListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLivePlayerListBinding bind(@NonNull android.view.View view, @org.jetbrains.annotations.Nullable Object component) {
        return (ViewLivePlayerListBinding)bind(component, view, R.layout.view_live_player_list);
    }
}

/*
 * Implements the player's bottom bar binding, where six image buttons share one click listener and
 * bottomCar's visibility follows showShopCar. Each setter stores its value in the protected field,
 * sets a bit in mDirtyFlags under the object lock, notifies property listeners and requests a
 * rebind. executeBindings then takes the bits and reapplies only the affected views, using 0x1 for
 * the listener, 0x2 for the flag and 0x4 for everything.
 */
package com.obtarel.fanxin.databinding;

import com.obtarel.fanxin.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewLivePlayerBottomBindingImpl extends ViewLivePlayerBottomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewLivePlayerBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root FrameLayout and 1 to 6 are the buttons. Changing the tag order
        // in the layout changes which index each cast below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewLivePlayerBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index maps to a field in the parent's parameter order: 4 is bottomCar, 2
        // bottomClose, 1 bottomComment, 6 bottomGift, 5 bottomLike and 3 bottomShare.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        this.bottomCar.setTag(null);
        this.bottomClose.setTag(null);
        this.bottomComment.setTag(null);
        this.bottomGift.setTag(null);
        this.bottomLike.setTag(null);
        this.bottomShare.setTag(null);
        // The root FrameLayout is kept only so its tag can be cleared; executeBindings never
        // writes to it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Unless a setter runs first, the first pass gives every button a null listener and passes
        // false to visibleOrNot.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any single-variable bits, which loses nothing,
                // because both masks in executeBindings include 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-rebind bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are onClick and showShopCar. Other ids return false so the caller knows nothing
        // was set. A null value for showShopCar fails when unboxed.
        if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.showShopCar == variableId) {
            setShowShopCar((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setShowShopCar(boolean showShopCar) {
        // The field is written before the lock is taken, and executeBindings reads the field only
        // after its locked snapshot, so a pass uses whatever value was last stored.
        this.mShowShopCar = showShopCar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showShopCar);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so there are no observables here to report
        // on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits inside the lock means bits set by a setter during this pass
            // survive for the next one.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        boolean showShopCar = mShowShopCar;

        // This runs when the onClick bit 0x1 or the all bit 0x4 is set. All six buttons receive
        // the same listener, including null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.bottomCar.setOnClickListener(onClick);
            this.bottomClose.setOnClickListener(onClick);
            this.bottomComment.setOnClickListener(onClick);
            this.bottomGift.setOnClickListener(onClick);
            this.bottomLike.setOnClickListener(onClick);
            this.bottomShare.setOnClickListener(onClick);
        }
        // Example: setShowShopCar(true) alone leaves the bits at 0x2. Since 0x2 & 0x6 is 2,
        // visibleOrNot runs, and since 0x2 & 0x5 is 0, the listeners stay as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            com.obtarel.framework.databinding.BindingAdaptersKt.visibleOrNot(this.bottomCar, showShopCar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the gift pager, whose root view is the ViewPager2. It has no variables and
 * no observed fields, so its dirty-flag cycle has only bit 0x1. invalidateAll sets that bit, and
 * executeBindings clears it without updating any view.
 */
package com.obtarel.fanxin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ViewLiveGiftPagerBindingImpl extends ViewLiveGiftPagerBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  public ViewLiveGiftPagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 1 view to map, the root itself at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ViewLiveGiftPagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root is the ViewPager2, and 0 local fields means nothing is observed.
    super(bindingComponent, root, 0
        , (androidx.viewpager2.widget.ViewPager2) bindings[0]
        );
    this.viewPager.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind, so clearing the flags just makes hasPendingBindings return false
    // afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

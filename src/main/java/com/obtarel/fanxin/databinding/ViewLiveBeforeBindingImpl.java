/*
 * Binds the pre-live form two ways: the view model's liveTitle LiveData to the title EditText, and
 * its isTop LiveData to the checkbox. The same click listener is also set on the thumbnail and
 * type views. executeBindings registers each LiveData in a numbered slot (0 for the title, 1 for
 * the flag). onFieldChange turns a change in a slot into a dirty bit, which leads to another
 * executeBindings. The two inverse listeners write user edits back into the same LiveData, closing
 * the loop.
 */
package com.obtarel.fanxin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obtarel.fanxin.BR;
import com.obtarel.fanxin.R;

public class ViewLiveBeforeBindingImpl extends ViewLiveBeforeBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // live_title has an id but no expression, so it is mapped by id to slot 5, after tagged slots
    // 0 to 4.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.live_title, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewLiveBeforeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 covers the five tagged views plus the id-only live_title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewLiveBeforeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields: slot 0 for viewModel.liveTitle and slot 1 for viewModel.isTop.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[2]
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.liveAddThumb.setTag(null);
    this.liveTitleInput.setTag(null);
    this.liveTop.setTag(null);
    this.liveType.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 falls inside every mask tested in executeBindings (0x1b, 0x19, 0x1a, 0x14, 0x10). It
      // also causes the text watcher and checkbox listener to be installed.
      mDirtyFlags = 0x10L;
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
    if (BR.onClick == variableId) {
      setOnClick((android.view.View.OnClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.obtarel.fanxin.ui.live.before.LiveBeforeViewModel) variable);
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
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onClick);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.obtarel.fanxin.ui.live.before.LiveBeforeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is in both 0x19 and 0x1a, so a new view model makes both LiveData fields be read
      // again and registered again.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // These case numbers must match the slot numbers used in updateLiveDataRegistration below.
      case 0 :
        return onChangeViewModelLiveTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelIsTop((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLiveTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLiveTitle, int fieldId) {
    // Only a whole-object change (BR._all) counts, which is how a LiveData update is reported.
    // Returning true marks the change as needing a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsTop(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsTop, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClick = mOnClick;
    com.obtarel.fanxin.ui.live.before.LiveBeforeViewModel viewModel = mViewModel;
    java.lang.String viewModelLiveTitleGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsTop = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLiveTitle = null;
    boolean viewModelIsTopGetValue = false;

    // 0x1b gathers the title bit, the isTop bit, the viewModel bit and the full-invalidate bit.
    if ((dirtyFlags & 0x1bL) != 0) {


      // 0x19 means the title LiveData emitted, the view model changed, or everything is invalid.
      if ((dirtyFlags & 0x19L) != 0) {

          if (viewModel != null) {
            // read viewModel.liveTitle
            viewModelLiveTitle = viewModel.getLiveTitle();
          }
          // Runs even when the LiveData is null, so slot 0 follows the current view model's field.
          updateLiveDataRegistration(0, viewModelLiveTitle);


          if (viewModelLiveTitle != null) {
            // read viewModel.liveTitle.getValue()
            viewModelLiveTitleGetValue = viewModelLiveTitle.getValue();
          }
      }
      if ((dirtyFlags & 0x1aL) != 0) {

          if (viewModel != null) {
            // read viewModel.isTop
            viewModelIsTop = viewModel.isTop();
          }
          // Same as slot 0, for the isTop LiveData in slot 1.
          updateLiveDataRegistration(1, viewModelIsTop);


          if (viewModelIsTop != null) {
            // read viewModel.isTop.getValue(); a null value counts as false
            viewModelIsTopGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTop.getValue());
          }
      }
    }
    // 0x14 is the onClick bit or a full invalidate. One listener serves both views, so it has to
    // tell them apart by the view it receives.
    if ((dirtyFlags & 0x14L) != 0) {

      this.liveAddThumb.setOnClickListener(onClick);
      this.liveType.setOnClickListener(onClick);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveTitleInput, viewModelLiveTitleGetValue);
    }
    // This runs only on a full invalidate, so the watcher and checked listener are set at first
    // bind and not on each later rebind.
    if ((dirtyFlags & 0x10L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.liveTitleInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, liveTitleInputandroidTextAttrChanged);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.liveTop, (android.widget.CompoundButton.OnCheckedChangeListener)null, liveTopandroidCheckedAttrChanged);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.liveTop, viewModelIsTopGetValue);
    }
  }
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener liveTitleInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Runs when the user edits the title. The current text is written into liveTitle, and the edit
    // is dropped if the view model or its LiveData is null. That setValue makes slot 0 emit, so
    // 0x1 is set and the same text is bound back.
    @Override
    public void onChange() {
      // Inverse of viewModel.liveTitle.getValue()
      //         is viewModel.liveTitle.setValue((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(liveTitleInput);
      // viewModel
      com.obtarel.fanxin.ui.live.before.LiveBeforeViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.liveTitle != null
      boolean viewModelLiveTitleJavaLangObjectNull = false;
      // viewModel.liveTitle.setValue((java.lang.String) callbackArg_0)
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLiveTitle = null;
      // viewModel != null
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelLiveTitle = viewModel.getLiveTitle();

        viewModelLiveTitleJavaLangObjectNull = (viewModelLiveTitle) != (null);
        if (viewModelLiveTitleJavaLangObjectNull) {




          viewModelLiveTitle.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * The checkbox counterpart: a toggle writes the checked state into isTop, which then comes back
   * through slot 1 and bit 0x2.
   */
  private androidx.databinding.InverseBindingListener liveTopandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.isTop.getValue()
      //         is viewModel.isTop.setValue((boolean) callbackArg_0)
      boolean callbackArg_0 = liveTop.isChecked();
      // viewModel.isTop
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsTop = null;
      // viewModel
      com.obtarel.fanxin.ui.live.before.LiveBeforeViewModel viewModel = mViewModel;
      // viewModel.isTop != null
      boolean viewModelIsTopJavaLangObjectNull = false;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      // viewModel != null
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelIsTop = viewModel.isTop();

        viewModelIsTopJavaLangObjectNull = (viewModelIsTop) != (null);
        if (viewModelIsTopJavaLangObjectNull) {




          viewModelIsTop.setValue(((boolean) (callbackArg_0)));
        }
      }
    }
  };
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.liveTitle
      flag 1 (0x2L): viewModel.isTop
      flag 2 (0x4L): onClick
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}

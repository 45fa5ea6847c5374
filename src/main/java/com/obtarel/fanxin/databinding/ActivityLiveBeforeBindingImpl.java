/*
 * Implements the live-before binding with a dirty bit mask and an included child binding. Setters
 * and change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings takes and
 * clears the mask, updates the views whose mask overlaps it, then runs the child binding on every
 * pass. The check box is two-way bound to the view model's isShopCar LiveData, observed in local
 * slot 0, and local slot 1 belongs to the included layout. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also reach into the child, so both bind as one.
 */
package com.obtarel.fanxin.databinding;

import com.obtarel.fanxin.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLiveBeforeBindingImpl extends ActivityLiveBeforeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots; the view_live_before include sits under the root (index 0) and lands in
        // slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"view_live_before"},
            new int[] {6},
            new int[] {com.obtarel.fanxin.R.layout.view_live_before});
        // Id-only views take slots 7 to 11, while slots 1 to 5 are tagged views that carry
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obtarel.fanxin.R.id.video_view, 7);
        sViewsWithIds.put(com.obtarel.fanxin.R.id.guideline2, 8);
        sViewsWithIds.put(com.obtarel.fanxin.R.id.guideline3, 9);
        sViewsWithIds.put(com.obtarel.fanxin.R.id.guideline4, 10);
        sViewsWithIds.put(com.obtarel.fanxin.R.id.guideline6, 11);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener openCarsandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the check box toggles. It copies isChecked into viewModel.isShopCar and does
        // nothing if the view model or its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.isShopCar.getValue()
            boolean callbackArg_0 = openCars.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.obtarel.fanxin.ui.live.before.LiveBeforeViewModel viewModel = mViewModel;
            // viewModel.isShopCar
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShopCar1 = null;
            // viewModel.isShopCar != null
            boolean viewModelIsShopCarJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelIsShopCar1 = viewModel.isShopCar();

                viewModelIsShopCarJavaLangObjectNull = (viewModelIsShopCar1) != (null);
                if (viewModelIsShopCarJavaLangObjectNull) {




                    // If the observer from executeBindings is active, this write returns to this
                    // binding as bit 0x1.
                    viewModelIsShopCar1.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 isShopCar value, 0x2 included binding changed, 0x4 onClick, 0x8 viewModel, 0x10
     * full refresh. The constructor's invalidateAll narrows the starting all-ones value to 0x10.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("UnsafeCast")
    public ActivityLiveBeforeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, matching the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLiveBeforeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for isShopCar and slot 1 for the included binding.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.obtarel.fanxin.databinding.ViewLiveBeforeBinding) bindings[6]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[7]
            );
        this.btnStart.setTag(null);
        this.close.setTag(null);
        this.layout.setTag(null);
        // Links the included binding to this one as its container before the first bind.
        setContainedBinding(this.liveBeforeSetLayout);
        this.openCars.setTag(null);
        this.reverseCamera.setTag(null);
        this.textBeauty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask checked in executeBindings.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated as well, so a full refresh reaches the included views.
        liveBeforeSetLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when this mask is zero.
        if (liveBeforeSetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // 0x4 is only in 0x14, so the click listeners are rewired without rereading the view
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.obtarel.fanxin.ui.live.before.LiveBeforeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in 0x19 and 0x18, so it rebinds the check box and passes the view model to
            // the child. It is not in 0x14, so the click listeners stay as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner for its own LiveData observers.
        liveBeforeSetLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShopCar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLiveBeforeSetLayout((com.obtarel.fanxin.databinding.ViewLiveBeforeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShopCar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShopCar, int fieldId) {
        // LiveData callbacks arrive as BR._all, so every value change sets 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveBeforeSetLayout(com.obtarel.fanxin.databinding.ViewLiveBeforeBinding LiveBeforeSetLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is in none of the masks below. Its effect is the rebind request, and
                    // that pass ends with executeBindingsOn for the child.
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
        // localize variables for thread safety
        // onClick
        android.view.View.OnClickListener onClick = mOnClick;
        // viewModel
        com.obtarel.fanxin.ui.live.before.LiveBeforeViewModel viewModel = mViewModel;
        // viewModel.isShopCar.getValue()
        java.lang.Boolean viewModelIsShopCarGetValue = null;
        // viewModel.isShopCar
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShopCar = null;
        // viewModel.isShopCar.getValue()
        boolean viewModelIsShopCarGetValueBoolean = false;

        // 0x19 = 0x1 | 0x8 | 0x10. Example: an isShopCar change gives 0x1, and 0x1 & 0x19 = 0x1,
        // so the value is reread. 0x1 & 0x14 and 0x1 & 0x18 are both 0, so the listeners and the
        // child are left untouched.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isShopCar
                    viewModelIsShopCar = viewModel.isShopCar();
                }
            // Moves the slot 0 observer to the current LiveData, or drops it when viewModel is
            // null.
            updateLiveDataRegistration(0, viewModelIsShopCar);


            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelIsShopCar != null) {
                        // read viewModel.isShopCar.getValue()
                        viewModelIsShopCarGetValue = viewModelIsShopCar.getValue();
                    }
            }


            // read viewModel.isShopCar.getValue()
            viewModelIsShopCarGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShopCarGetValue);
        }
        // 0x14 = 0x4 | 0x10. The same listener goes to four views and into the child binding's
        // onClick variable.
        if ((dirtyFlags & 0x14L) != 0) {

            this.btnStart.setOnClickListener(onClick);
            this.close.setOnClickListener(onClick);
            this.liveBeforeSetLayout.setOnClick(onClick);
            this.reverseCamera.setOnClickListener(onClick);
            this.textBeauty.setOnClickListener(onClick);
        }
        // 0x18 = 0x8 | 0x10, so the child receives the view model on a new view model or a full
        // refresh.
        if ((dirtyFlags & 0x18L) != 0) {

            this.liveBeforeSetLayout.setViewModel(viewModel);
        }
        // safeUnbox turned a null Boolean into false, so with no view model or an empty LiveData
        // the box is unchecked.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.openCars, viewModelIsShopCarGetValueBoolean);
        }
        // The checked-change listener that feeds the inverse handler is attached only on a full
        // refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.openCars, (android.widget.CompoundButton.OnCheckedChangeListener)null, openCarsandroidCheckedAttrChanged);
        }
        // Runs last, so the child applies the onClick and viewModel handed to it earlier in this
        // pass.
        executeBindingsOn(liveBeforeSetLayout);
    }
}

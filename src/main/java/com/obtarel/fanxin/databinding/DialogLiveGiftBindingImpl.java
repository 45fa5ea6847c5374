/*
 * Binds the gift dialog. One click listener goes to the close, send and recharge-cover views, the
 * view model's money LiveData appears in textMoney behind a fixed prefix, and its num LiveData is
 * kept in two-way sync with the textNum edit field. Setter calls and LiveData changes each set a
 * bit in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits under
 * the lock, re-registers observers on the current LiveData objects and rewrites only the affected
 * views. User edits travel back through textNumandroidTextAttrChanged, which writes the text into
 * viewModel.num.
 */
package com.obtarel.fanxin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.BR;
import com.obtarel.fanxin.R;

public class DialogLiveGiftBindingImpl extends DialogLiveGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get slots 6 to 11, after the bound views at 0 to
        // 5, so the superclass constructor can receive all of them from one 12-entry array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 6);
        sViewsWithIds.put(R.id.gift_pager, 7);
        sViewsWithIds.put(R.id.divider_top, 8);
        sViewsWithIds.put(R.id.divider_bottom, 9);
        sViewsWithIds.put(R.id.text_recharge, 10);
        sViewsWithIds.put(R.id.image_recharge, 11);
    }

    /**
     * The bits are 0x1 num LiveData changed, 0x2 money LiveData changed, 0x4 onClick, 0x8
     * viewModel and 0x10 full invalidation; -1 marks everything as pending before the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogLiveGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogLiveGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 holds viewModel.num and slot 1 holds
        // viewModel.money, matching the cases in onFieldChange and the updateLiveDataRegistration
        // calls.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (com.obtarel.fanxin.ui.live.common.LiveGiftPager) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Only the views found by binding tag, indices 0 to 5, have their tags reset.
        this.btnClose.setTag(null);
        this.btnSend.setTag(null);
        this.layoutRechargeCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textMoney.setTag(null);
        this.textNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask below (0x1b, 0x19, 0x1a, 0x14 and 0x10), so the
                // next pass rebinds everything, including attaching the text watcher.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.onClick is also onClick in the link-mic binding, so the same variable name maps to the
        // same id across layouts.
        if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.obtarel.fanxin.ui.live.player.LiveGiftViewModel) variable);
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
    public void setViewModel(@Nullable com.obtarel.fanxin.ui.live.player.LiveGiftViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 matches 0x19 and 0x1a but not 0x14, so swapping the view model refetches both
            // LiveData objects and moves the observers without touching the listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when an observed LiveData emits; the slot number identifies the field, and the
        // casts rely on slot 0 holding num and slot 1 holding money.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMoney((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNum(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNum, int fieldId) {
        // Only BR._all, the id that LiveData changes report, marks the field dirty; returning true
        // makes the superclass request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoney(androidx.lifecycle.MutableLiveData<java.lang.Double> ViewModelMoney, int fieldId) {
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
        java.lang.String viewModelNumGetValue = null;
        android.view.View.OnClickListener onClick = mOnClick;
        com.obtarel.fanxin.ui.live.player.LiveGiftViewModel viewModel = mViewModel;
        java.lang.Double viewModelMoneyGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNum = null;
        java.lang.String stringValueOfviewModelMoneyGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Double> viewModelMoney = null;

        // The outer mask 0x1b is the union of the num mask 0x19 and the money mask 0x1a, but only
        // the num branch is nested inside it.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.num
                    viewModelNum = viewModel.getNum();
                }
                // Runs even when viewModelNum is null, so the slot-0 observer is dropped or moved
                // to the new LiveData after the view model changes.
                updateLiveDataRegistration(0, viewModelNum);


                if (viewModelNum != null) {
                    // read viewModel.num.getValue()
                    viewModelNumGetValue = viewModelNum.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.money
                    viewModelMoney = viewModel.getMoney();
                }
                updateLiveDataRegistration(1, viewModelMoney);


                // With no view model or no value, the Double stays null and String.valueOf renders
                // it as "null" after the prefix; a value of 12.5 shows the prefix, a space and
                // 12.5, and 100 shows 100.0.
                if (viewModelMoney != null) {
                    // read viewModel.money.getValue()
                    viewModelMoneyGetValue = viewModelMoney.getValue();
                }


                // read String.valueOf(viewModel.money.getValue())
                stringValueOfviewModelMoneyGetValue = java.lang.String.valueOf(viewModelMoneyGetValue);


                // read ("\uffe5 ") + (String.valueOf(viewModel.money.getValue()))
                stringValueOfviewModelMoneyGetValue = ("\uffe5 ") + (stringValueOfviewModelMoneyGetValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Only setOnClick (0x4) or full invalidation reattaches listeners; all three views
            // share one listener, which has to tell them apart by the clicked view.
            this.btnClose.setOnClickListener(onClick);
            this.btnSend.setOnClickListener(onClick);
            this.layoutRechargeCover.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMoney, stringValueOfviewModelMoneyGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged,
            // which keeps the cursor in place and ends the round trip that starts when the inverse
            // listener writes the same text back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNum, viewModelNumGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on full invalidation, normally the first pass, so the watcher is
            // installed once rather than on every num change; it calls
            // textNumandroidTextAttrChanged after each edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textNumandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener textNumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current text and stores it with setValue only if both the view model and its
        // num LiveData exist; otherwise the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.num.getValue()
            //         is viewModel.num.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textNum);
            // localize variables for thread safety
            // viewModel.num
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNum = null;
            // viewModel
            com.obtarel.fanxin.ui.live.player.LiveGiftViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.num != null
            boolean viewModelNumJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNum = viewModel.getNum();

                viewModelNumJavaLangObjectNull = (viewModelNum) != (null);
                if (viewModelNumJavaLangObjectNull) {




                    // This setValue fires the slot-0 observer, so onChangeViewModelNum sets 0x1
                    // and the next pass writes the same text back into textNum.
                    viewModelNum.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}

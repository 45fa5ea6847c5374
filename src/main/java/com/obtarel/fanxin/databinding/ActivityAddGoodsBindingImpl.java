/*
 * Implements the add-goods binding by recording in a bit mask which inputs changed, then applying
 * only the view updates those inputs affect. Setters and LiveData callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the mask under the lock
 * and updates the views outside it. The search field is two-way: the view model's searchText
 * LiveData is observed in local slot 0 and pushed into editSearch. A text watcher writes user
 * edits back through editSearchandroidTextAttrChanged. Every method that reads or writes the mask
 * does so inside synchronized(this).
 */
package com.obtarel.fanxin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.BR;
import com.obtarel.fanxin.R;

public class ActivityAddGoodsBindingImpl extends ActivityAddGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots 4 and 5 in the array
        // from mapBindings. Slots 0 to 3 are the tagged root and the three tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    /**
     * Root view, taken from slot 0 of the mapped array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text watcher reports an edit. It copies the field's current text into
        // viewModel.searchText and does nothing if the view model or its LiveData is null.
        // setValue needs the main thread, and the watcher fires from the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editSearch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.obtarel.fanxin.ui.live.goods.AddGoodsViewModel viewModel = mViewModel;
            // viewModel.searchText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText1 = null;
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSearchText1 = viewModel.getSearchText();

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText1) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {




                    // If the observer registered in executeBindings is active, this write returns
                    // through onFieldChange as bit 0x1. That schedules a rebind which pushes the
                    // text back into editSearch.
                    viewModelSearchText1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 searchText value changed, 0x2 onClick set, 0x4 viewModel set, 0x8 full refresh.
     * The value starts with all bits set, and the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("UnsafeCast")
    public ActivityAddGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, three tagged views and the two id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAddGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0 for viewModel.searchText.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.btnBack.setTag(null);
        this.btnSearch.setTag(null);
        this.editSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a full first bind so every view gets its starting state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone matches every mask checked in
                // executeBindings.
                mDirtyFlags = 0x8L;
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

    /**
     * Dispatches on the BR id and returns false for ids this layout does not declare. The cast
     * throws ClassCastException if the object has the wrong type.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.obtarel.fanxin.ui.live.goods.AddGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x2 is only in the 0xa mask, so a new listener rewires clicks without rereading
            // the view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.obtarel.fanxin.ui.live.goods.AddGoodsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in 0xd, so a new view model re-registers the searchText observer and
            // rebinds the text. It is not in 0xa, so the click listeners are left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the searchText LiveData registered through updateLiveDataRegistration;
                // this binding has no other observed slot.
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        // LiveData notifications arrive with BR._all, so every value change sets 0x1. Returning
        // true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared in one step. A change that arrives during the view
            // updates below sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // onClick
        android.view.View.OnClickListener onClick = mOnClick;
        // viewModel.searchText.getValue()
        java.lang.String viewModelSearchTextGetValue = null;
        // viewModel
        com.obtarel.fanxin.ui.live.goods.AddGoodsViewModel viewModel = mViewModel;
        // viewModel.searchText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;

        // 0xd = 0x1 | 0x4 | 0x8, so the text path reruns on a LiveData change, a new view model or
        // a full refresh. Example: setViewModel alone gives 0x4. 0x4 & 0xd = 0x4, so this block
        // runs, while 0x4 & 0xa = 0 skips the click block.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchText = viewModel.getSearchText();
                }
            // Moves the slot 0 observer to the current LiveData, or drops it when viewModel is
            // null and nothing was read.
            updateLiveDataRegistration(0, viewModelSearchText);


            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelSearchText != null) {
                        // read viewModel.searchText.getValue()
                        viewModelSearchTextGetValue = viewModelSearchText.getValue();
                    }
            }
        }
        // 0xa = 0x2 | 0x8, so listener wiring reruns only on a new onClick or a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {

            this.btnBack.setOnClickListener(onClick);
            this.btnSearch.setOnClickListener(onClick);
            com.obtarel.framework.databinding.BindingAdaptersKt.onImeOptClick(this.editSearch, onClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSearch, viewModelSearchTextGetValue);
        }
        // The watcher that feeds the inverse listener is attached only on a full refresh (0x8), so
        // it is not added again on each text change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSearchandroidTextAttrChanged);
        }
    }
}

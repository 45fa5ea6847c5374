/*
 * Binds the live-owner search dialog's views to a click listener and a LiveOwnerViewModel, and
 * keeps the search edit field in two-way sync with the view model's searchText LiveData. Each
 * setter ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views that the set bits affect. The bits are 0x1 for a
 * searchText value change, 0x2 for onClick, 0x4 for viewModel and 0x8 for a full rebind. Text
 * typed into the field flows back to the view model through editSearchandroidTextAttrChanged.
 */
package com.obtarel.fanxin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.BR;
import com.obtarel.fanxin.R;

public class DialogLiveOnlineOwnerBindingImpl extends DialogLiveOnlineOwnerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression. Each id maps to its slot in the bindings
     * array, so the title lands at 5 and the list at 6, after the root and the four bound views at
     * 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogLiveOnlineOwnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the four bound views at 1 to 4, and the two id-only views at
        // 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogLiveOnlineOwnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; local field 0 is the searchText LiveData, watched
        // through updateLiveDataRegistration. The casts must follow the parameter order of the
        // superclass constructor.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.btnClose.setTag(null);
        this.btnRandom.setTag(null);
        this.btnSearch.setTag(null);
        this.editSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root view with this binding so a later lookup on that view can return it.
        setRootTag(root);
        // Runs last so every view field is set before the first pass. It replaces the all-ones
        // initial value of mDirtyFlags with 0x8 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 on its own makes every branch in
                // executeBindings run; each mask there includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left. The read takes the same lock
            // that the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // onClick and viewModel are this layout's variable ids; any other id returns false and
        // leaves state untouched.
        if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.obtarel.fanxin.ui.live.owner.LiveOwnerViewModel) variable);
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
            // Bit 0x2 marks only the click listeners for refresh; the 0xa mask in executeBindings
            // picks it up.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obtarel.fanxin.ui.live.owner.LiveOwnerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read searchText from the new view model and move the
            // LiveData observation to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, so any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        // Only a whole-value change (BR._all) counts. Other field ids leave the flags alone and
        // report no change.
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
            // Taking and clearing the flags in one locked step means a setter running during this
            // pass sets bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String viewModelSearchTextValue = null;
        com.obtarel.fanxin.ui.live.owner.LiveOwnerViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;

        // 0xd is 0x1, 0x4 or 0x8, so the search text is re-read when the LiveData fires, when the
        // view model changes, or on a full rebind. Example: after only setViewModel the flags are
        // 0x4, so this block and the setText below run, while the listener and watcher blocks are
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchText = viewModel.getSearchText();
                }
                // Called even when the LiveData is null, so a null view model ends observation of
                // any LiveData watched before; the text then becomes null.
                updateLiveDataRegistration(0, viewModelSearchText);


                if (viewModelSearchText != null) {
                    // read viewModel.searchText.getValue()
                    viewModelSearchTextValue = viewModelSearchText.getValue();
                }
        }
        // 0xa is 0x2 or 0x8. The three buttons and the edit field's IME action share the one
        // listener, and a null listener is passed through unchanged.
        if ((dirtyFlags & 0xaL) != 0) {

            this.btnClose.setOnClickListener(onClick);
            this.btnRandom.setOnClickListener(onClick);
            this.btnSearch.setOnClickListener(onClick);
            com.obtarel.framework.databinding.BindingAdaptersKt.onImeOptClick(this.editSearch, onClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSearch, viewModelSearchTextValue);
        }
        // Only a full rebind (0x8) installs the text watcher, so it is attached at that point
        // rather than on every change.
        if ((dirtyFlags & 0x8L) != 0) {

            // The last argument routes each text change to the inverse listener below. The three
            // null callbacks leave the before, on and after text hooks unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSearchandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener editSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current edit text and writes it into viewModel.searchText. If either the view
        // model or its LiveData is null, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.getValue()
            //         is viewModel.searchText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editSearch);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
            // viewModel
            com.obtarel.fanxin.ui.live.owner.LiveOwnerViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.searchText
                viewModelSearchText = viewModel.getSearchText();

                boolean viewModelSearchTextJavaLangObjectNull = false;
                // viewModel.searchText.setValue((java.lang.String) callbackArg_0)
                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {




                    viewModelSearchText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

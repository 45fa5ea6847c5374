/*
 * Binds the live-finish summary layout to an IMFinish model, an owner flag and a click listener.
 * Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits under the object lock, then refreshes only
 * the views whose bits are set. Bit 0x8 means a full refresh, and the constructor requests it
 * through invalidateAll so the first pass fills every view. The model bit drives the avatar, name,
 * duration, money and count views and the root's visibility, the owner bit drives the money title
 * and value, and the listener bit drives the back-home button.
 */
package com.obtarel.fanxin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.fanxin.BR;
import com.obtarel.fanxin.R;

public class IncludeLiveFinishBindingImpl extends IncludeLiveFinishBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but take no bound values. The numbers are their slots in the
        // bindings array, after slots 0 to 7, which hold the root and the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_live_over, 8);
        sViewsWithIds.put(R.id.divider_finish_top, 9);
        sViewsWithIds.put(R.id.divider_finish_center, 10);
        sViewsWithIds.put(R.id.text_finish_title_duration, 11);
        sViewsWithIds.put(R.id.text_finish_title_num, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeLiveFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 13 slots, indexes 0 to 12, and the private constructor
        // reads every one of them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IncludeLiveFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable field is watched. The array slots are
        // passed in the order the base constructor lists its views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.btnBackHome.setTag(null);
        this.imageFinishOwnerFace.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textFinishOwnerName.setTag(null);
        this.textFinishTitleMoney.setTag(null);
        this.textFinishValueDuration.setTag(null);
        this.textFinishValueMoney.setTag(null);
        this.textFinishValueNum.setTag(null);
        // Marks the root so that later binding lookups on this view return this object.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes every view even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x8 alone already selects every block in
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids model, isOwner and onClick must match the ids the setters pass to
        // notifyPropertyChanged. Any other id returns false to say this layout has no such
        // variable.
        if (BR.model == variableId) {
            setModel((com.obtarel.live.IMFinish) variable);
        }
        else if (BR.isOwner == variableId) {
            // The Boolean is unboxed to call setIsOwner, so passing null for this id throws
            // NullPointerException.
            setIsOwner((java.lang.Boolean) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obtarel.live.IMFinish Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model, and executeBindings tests it with mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setIsOwner(boolean IsOwner) {
        this.mIsOwner = IsOwner;
        synchronized(this) {
            // Bit 0x2 marks isOwner, tested with mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isOwner);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x4 marks onClick, tested with mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no fields are observed, so every change report is declined
        // with false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter that runs during the pass sets
        // fresh bits for the next rebind instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarel.live.IMFinish model = mModel;
        java.lang.String modelNickName = null;
        java.lang.String modelDurationText = null;
        int modelNum = 0;
        double modelMoney = 0.0;
        java.lang.String modelAvatar = null;
        boolean isOwner = mIsOwner;
        android.view.View.OnClickListener onClick = mOnClick;
        boolean modelNotNull = false;

        // 0x9 is the model bit 0x1 plus the full-refresh bit 0x8. For example, setModel then
        // setIsOwner leave 0x3: 0x3 & 0x9 = 0x1 runs this block, 0x3 & 0xc = 0 skips the listener,
        // and 0x3 & 0xa = 0x2 runs the owner block.
        if ((dirtyFlags & 0x9L) != 0) {

                // read model != null
                modelNotNull = (model) != (null);

                // With a null model the strings stay null, the numbers stay 0 and 0.0, and
                // modelNotNull stays false. These defaults are still written to the views below.
                if (model != null) {
                    // read model.getNick_name()
                    modelNickName = model.getNick_name();
                    // read model.getMoney()
                    modelMoney = model.getMoney();
                    // read model.getDurationText()
                    modelDurationText = model.getDurationText();
                    // read model.getNum()
                    modelNum = model.getNum();
                    // read model.getAvatar()
                    modelAvatar = model.getAvatar();
                }
        }
        // 0xc is the onClick bit 0x4 plus 0x8, so the listener is reapplied only when it changes
        // or on a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnBackHome.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.obtarel.framework.databinding.BindingAdaptersKt.image(this.imageFinishOwnerFace, modelAvatar);
            // The root's visibility depends on whether a model is set.
            com.obtarel.framework.databinding.BindingAdaptersKt.visibleOrNot(this.mboundView0, modelNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFinishOwnerName, modelNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFinishValueDuration, modelDurationText);
            com.obtarel.framework.databinding.BindingAdaptersKt.numFormat(this.textFinishValueMoney, modelMoney);
            com.obtarel.framework.databinding.BindingAdaptersKt.textAny(this.textFinishValueNum, modelNum);
        }
        // 0xa is the isOwner bit 0x2 plus 0x8. textFinishValueMoney is written by both the model
        // block and this one: the model sets its text, and the owner flag sets its visibility.
        if ((dirtyFlags & 0xaL) != 0) {

            com.obtarel.framework.databinding.BindingAdaptersKt.visibleOrNot(this.textFinishTitleMoney, isOwner);
            com.obtarel.framework.databinding.BindingAdaptersKt.visibleOrNot(this.textFinishValueMoney, isOwner);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Pushes LiveOwnerViewModel state and one shared click listener into the live-owner screen's
 * views. A 64-bit dirty mask records what changed. Setters, LiveData callbacks arriving through
 * onFieldChange, and invalidateAll set its bits, and requestRebind schedules a pass.
 * executeBindings snapshots and clears the mask under the object lock, then recomputes and applies
 * only the values whose bits are set. Three included layouts are held as child bindings that
 * receive variables, the lifecycle owner and invalidation from this one, and they are executed at
 * the end of each pass.
 */
package com.obtarel.fanxin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.fanxin.BR;
import com.obtarel.fanxin.R;

public class ActivityLiveOwnerBindingImpl extends ActivityLiveOwnerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding slot array has 25 entries; the root view at slot 0 contains three includes
        // whose child bindings are stored in slots 6, 7 and 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"view_live_user", "view_live_owner_bottom", "include_live_finish"},
            new int[] {6, 7, 8},
            new int[] {R.layout.view_live_user,
                R.layout.view_live_owner_bottom,
                R.layout.include_live_finish});
        // Views found by id go to slots 9 to 24; slots 1 to 5 hold the views that carry binding
        // expressions and are located by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_main, 9);
        sViewsWithIds.put(R.id.layout_pk_main, 10);
        sViewsWithIds.put(R.id.layout_pk_sub, 11);
        sViewsWithIds.put(R.id.video_pk, 12);
        sViewsWithIds.put(R.id.text_cover_link_mic_owner, 13);
        sViewsWithIds.put(R.id.layout_link_mic_player, 14);
        sViewsWithIds.put(R.id.video_player, 15);
        sViewsWithIds.put(R.id.text_cover_link_mic_player, 16);
        sViewsWithIds.put(R.id.player_view, 17);
        sViewsWithIds.put(R.id.gift_view, 18);
        sViewsWithIds.put(R.id.comment_view, 19);
        sViewsWithIds.put(R.id.guideline5, 20);
        sViewsWithIds.put(R.id.guideline7, 21);
        sViewsWithIds.put(R.id.guideline8, 22);
        sViewsWithIds.put(R.id.guideline9, 23);
        sViewsWithIds.put(R.id.anime_view, 24);
    }
    /**
     * Binding of the include_live_finish layout from slot 8; it has no public field, so only this
     * class sets its model, listener and owner flag.
     */
    @NonNull
    private final com.obtarel.fanxin.databinding.IncludeLiveFinishBinding mboundView01;

    /**
     * mapBindings walks the root hierarchy once and returns the filled 25-slot array that the
     * private constructor casts by index.
     */
    public ActivityLiveOwnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityLiveOwnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 local field slots match the cases handled in onFieldChange; each cast below must
        // match the view type at that slot or construction fails with ClassCastException.
        super(bindingComponent, root, 5
            , (com.obtarel.fanxin.ui.live.common.LiveAnimeView) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.obtarel.fanxin.ui.live.common.LiveChatView) bindings[19]
            , (com.obtarel.fanxin.ui.live.common.LiveGiftView) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.obtarel.fanxin.databinding.ViewLiveUserBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.obtarel.fanxin.databinding.ViewLiveOwnerBottomBinding) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.obtarel.fanxin.ui.live.common.LivePlayerListView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[9]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[12]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[15]
            );
        // Clears the tags that mapBindings used to locate the bound views, now that those views
        // are held in fields.
        this.btnCloseLinkMicOwner.setTag(null);
        this.btnCloseLinkMicPlayer.setTag(null);
        this.groupLiveCover.setTag(null);
        // Links the child binding to this one so that its rebind requests are routed through this
        // binding.
        setContainedBinding(this.layoutLiverInfo);
        this.layoutRoot.setTag(null);
        setContainedBinding(this.liveBottomLayout);
        this.mboundView01 = (com.obtarel.fanxin.databinding.IncludeLiveFinishBinding) bindings[8];
        setContainedBinding(this.mboundView01);
        this.mike.setTag(null);
        this.textDuration.setTag(null);
        // Marks the root with this binding so that a later DataBindingUtil lookup on the same root
        // returns it.
        setRootTag(root);
        // Forces the first pass to apply every value, including the constant isOwner flag that no
        // later change sets again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, because bit 0x80 alone already selects
                // every block in executeBindings: every mask tested there contains it.
                mDirtyFlags = 0x80L;
        }
        // Child bindings are invalidated separately because their dirty flags are not part of this
        // mask.
        layoutLiverInfo.invalidateAll();
        liveBottomLayout.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or any included child still has work, so a caller that
            // waits on this sees the whole tree settled.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutLiverInfo.hasPendingBindings()) {
            return true;
        }
        if (liveBottomLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set a variable by its BR id; the casts throw ClassCastException if the
        // value has the wrong type.
        boolean variableSet = true;
        // Any id other than onClick or viewModel returns false, telling the caller the variable is
        // not in this layout.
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

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x20 makes the next pass reapply the listener to all six click targets: three
            // views and three child bindings.
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged informs listeners of this binding's onClick property;
        // requestRebind then schedules executeBindings rather than running it immediately.
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.obtarel.fanxin.ui.live.owner.LiveOwnerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every view-model block mask, so a new model re-reads every value and
            // moves the LiveData observers to the new model's instances.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so that the included layouts observe their LiveData against the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutLiverInfo.setLifecycleOwner(lifecycleOwner);
        liveBottomLayout.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used at registration: slots 1, 2 and 4 are the LiveData
        // registered in executeBindings, and slots 0 and 3 name the two included bindings.
        // Returning true tells the base class the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLiverInfo((com.obtarel.fanxin.databinding.ViewLiveUserBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLiveDurationText((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLiveFinish((androidx.lifecycle.MutableLiveData<com.obtarel.live.IMFinish>) object, fieldId);
            case 3 :
                return onChangeLiveBottomLayout((com.obtarel.fanxin.databinding.ViewLiveOwnerBottomBinding) object, fieldId);
            case 4 :
                return onChangeViewModelLinkMicEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutLiverInfo(com.obtarel.fanxin.databinding.ViewLiveUserBinding LayoutLiverInfo, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; any specific property id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveDurationText(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelLiveDurationText, int fieldId) {
        // Bit 0x2 re-runs only the duration-text block (mask 0xc2) on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveFinish(androidx.lifecycle.MutableLiveData<com.obtarel.live.IMFinish> ViewModelLiveFinish, int fieldId) {
        // Bit 0x4 re-runs the liveFinish block (mask 0xc4), which drives both the cover group and
        // the finish include.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveBottomLayout(com.obtarel.fanxin.databinding.ViewLiveOwnerBottomBinding LiveBottomLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinkMicEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLinkMicEnable, int fieldId) {
        // Bit 0x10 re-runs the linkMicEnable block (mask 0xd0), which rewrites the mike text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textLinkMicOwnerAndroidStringLinkMicEnableViewModelLinkMicEnableGetValueCastOneText = null;
        me.lei.jetpackmvvm.demo.data.model.bean.live.LiveInfo viewModelMLiveInfo = null;
        me.lei.jetpackmvvm.demo.data.model.bean.live.LiverInfo viewModelLiverInfo = null;
        java.lang.String viewModelLiveDurationTextGetValue = null;
        androidx.lifecycle.MutableLiveData<com.obtarel.live.IMFinish> viewModelLiveFinish = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLinkMicEnable = null;
        boolean viewModelMLiveInfoGoodIsInt1 = false;
        boolean viewModelLiveFinishGetValueNull = false;
        java.lang.Boolean viewModelLinkMicEnableGetValue = null;
        // The listener and view model are read once into locals so the whole pass works from a
        // single snapshot.
        android.view.View.OnClickListener onClick = mOnClick;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelLiveDurationText = null;
        com.obtarel.live.IMFinish viewModelLiveFinishGetValue = null;
        com.obtarel.fanxin.ui.live.owner.LiveOwnerViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLinkMicEnableGetValue = false;
        int viewModelMLiveInfoGoodIs = 0;

        // 0xd6 is the union of the view-model bits 0x2, 0x4, 0x10, 0x40 and 0x80; an onClick-only
        // change (0x20) skips every view-model read.
        if ((dirtyFlags & 0xd6L) != 0) {
                // Mask 0xc0 means a full rebind or a new view model. A null model leaves liverInfo
                // null and goodIs 0, so the shop-car flag is false. goodIs 1 gives true, and any
                // other value, such as 2, gives false.
                if ((dirtyFlags & 0xc0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.liverInfo
                            viewModelLiverInfo = viewModel.getLiverInfo();
                            // read viewModel.mLiveInfo
                            viewModelMLiveInfo = viewModel.getMLiveInfo();
                        }

                        // read viewModel.mLiveInfo.goodIs
                        viewModelMLiveInfoGoodIs = (viewModelMLiveInfo != null) ? viewModelMLiveInfo.getGoodIs() : 0;
                        // read viewModel.mLiveInfo.goodIs == 1 ? true : false
                        viewModelMLiveInfoGoodIsInt1 = viewModelMLiveInfoGoodIs == 1;
                }
                // Mask 0xc2 adds the duration LiveData's own bit to the full-rebind and view-model
                // bits.
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.liveDurationText
                            viewModelLiveDurationText = viewModel.getLiveDurationText();
                        }
                        // Moves the slot 1 observer to the current LiveData instance; with a null
                        // view model this passes null, which drops any earlier registration.
                        updateLiveDataRegistration(1, viewModelLiveDurationText);

                        if (viewModelLiveDurationText != null) {
                            // read viewModel.liveDurationText.getValue()
                            viewModelLiveDurationTextGetValue = viewModelLiveDurationText.getValue();
                        }
                }
                // The null flag is true while the model, the LiveData or its value is absent. Once
                // an IMFinish is posted, the flag turns false and the same object goes to the
                // finish include.
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.liveFinish
                            viewModelLiveFinish = viewModel.getLiveFinish();
                        }
                        // Slot 2 follows the liveFinish LiveData in the same way as slot 1.
                        updateLiveDataRegistration(2, viewModelLiveFinish);

                        if (viewModelLiveFinish != null) {
                            // read viewModel.liveFinish.getValue()
                            viewModelLiveFinishGetValue = viewModelLiveFinish.getValue();
                        }


                        // read viewModel.liveFinish.getValue() == null
                        viewModelLiveFinishGetValueNull = (viewModelLiveFinishGetValue) == (null);
                }
                // safeUnbox turns a null Boolean into false, so a null model or an unset LiveData
                // shows link_mic_disable, while true shows link_mic_enable. Both strings are read
                // from mike's resources.
                if ((dirtyFlags & 0xd0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.linkMicEnable
                            viewModelLinkMicEnable = viewModel.getLinkMicEnable();
                        }
                        // Slot 4 follows the linkMicEnable LiveData in the same way.
                        updateLiveDataRegistration(4, viewModelLinkMicEnable);

                        if (viewModelLinkMicEnable != null) {
                            // read viewModel.linkMicEnable.getValue()
                            viewModelLinkMicEnableGetValue = viewModelLinkMicEnable.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.linkMicEnable.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelLinkMicEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLinkMicEnableGetValue);
                        // Records the chosen branch in the local mask copy: 0x200 when the unboxed
                        // value is true, 0x100 otherwise.
                        if((dirtyFlags & 0xd0L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelLinkMicEnableGetValue) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.linkMicEnable.getValue()) ? @string/link_mic_enable : @string/link_mic_disable
                        textLinkMicOwnerAndroidStringLinkMicEnableViewModelLinkMicEnableGetValueCastOneText = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLinkMicEnableGetValue) ? (mike.getResources().getString(R.string.link_mic_enable)) : (mike.getResources().getString(R.string.link_mic_disable)));
                }
        }
        // Mask 0xa0 means a full rebind or a new listener; the same listener, possibly null, goes
        // to every click target.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.btnCloseLinkMicOwner.setOnClickListener(onClick);
            this.btnCloseLinkMicPlayer.setOnClickListener(onClick);
            this.layoutLiverInfo.setOnClick(onClick);
            this.liveBottomLayout.setOnClick(onClick);
            this.mboundView01.setOnClick(onClick);
            this.mike.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            com.obtarel.framework.databinding.BindingAdaptersKt.visibleOrNot(this.groupLiveCover, viewModelLiveFinishGetValueNull);
            // The include receives null while there is no finish value yet.
            this.mboundView01.setModel(viewModelLiveFinishGetValue);
        }
        // liverInfo and the shop-car flag depend only on the view model object, not on any
        // LiveData, so they refresh only under 0xc0.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.layoutLiverInfo.setLiverInfo(viewModelLiverInfo);
            this.liveBottomLayout.setShowShopCar(viewModelMLiveInfoGoodIsInt1);
        }
        // isOwner is always true here, so it is set only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView01.setIsOwner(true);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mike, textLinkMicOwnerAndroidStringLinkMicEnableViewModelLinkMicEnableGetValueCastOneText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDuration, viewModelLiveDurationTextGetValue);
        }
        // Children run after their variables are set above, so they apply this pass's values now
        // rather than on a later pass of their own.
        executeBindingsOn(layoutLiverInfo);
        executeBindingsOn(liveBottomLayout);
        executeBindingsOn(mboundView01);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the mask with 0x80.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutLiverInfo
        flag 1 (0x2L): viewModel.liveDurationText
        flag 2 (0x4L): viewModel.liveFinish
        flag 3 (0x8L): liveBottomLayout
        flag 4 (0x10L): viewModel.linkMicEnable
        flag 5 (0x20L): onClick
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): full rebind
        flag 8 (0x100L): viewModel.linkMicEnable is false
        flag 9 (0x200L): viewModel.linkMicEnable is true
    flag mapping end*/
}

/*
 * Binds the live-player screen to its data. The root is mapped into an 18-slot array, and the
 * views and three included layouts are handed to the base class. Values from a LivePlayerViewModel
 * and one shared click listener are then pushed into them. Setters and LiveData callbacks only set
 * bits in mDirtyFlags and ask for a rebind; executeBindings later takes and clears those bits
 * under the object's lock and recomputes only the values whose bits are set. Lifecycle owner,
 * invalidation and pending checks are forwarded to the three included bindings, and their own
 * passes run at the end of each executeBindings.
 */
package com.obtarel.fanxin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.BR;
import com.obtarel.fanxin.R;

public class ActivityLivePlayerBindingImpl extends ActivityLivePlayerBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots match the count given to mapBindings. The root in slot 0 holds three
        // includes, whose bindings land in slots 3, 4 and 5 in the same order as the names and
        // layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"view_live_user", "view_live_player_bottom", "include_live_finish"},
            new int[] {3, 4, 5},
            new int[] {R.layout.view_live_user, R.layout.view_live_player_bottom, R.layout.include_live_finish});
        // Views that have ids but no bound expressions take slots 6 to 17, which the private
        // constructor casts into the base class fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_main, 6);
        sViewsWithIds.put(R.id.player_view, 7);
        sViewsWithIds.put(R.id.gift_view, 8);
        sViewsWithIds.put(R.id.comment_view, 9);
        sViewsWithIds.put(R.id.layout_link_mic_player, 10);
        sViewsWithIds.put(R.id.video_player, 11);
        sViewsWithIds.put(R.id.text_cover_link_mic_player, 12);
        sViewsWithIds.put(R.id.guideline5, 13);
        sViewsWithIds.put(R.id.guideline7, 14);
        sViewsWithIds.put(R.id.guideline8, 15);
        sViewsWithIds.put(R.id.guideline9, 16);
        sViewsWithIds.put(R.id.anime_view, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Binding for the finish include in slot 5. It is not among the base class arguments, so this
     * class keeps it and forwards lifecycle, invalidation and click calls to it itself.
     */
    @NonNull
    private final com.obtarel.fanxin.databinding.IncludeLiveFinishBinding mboundView01;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityLivePlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityLivePlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, ids 0 to 4, which onFieldChange dispatches
        // on.
        super(bindingComponent, root, 5
            , (com.obtarel.fanxin.ui.live.common.LiveAnimeView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (com.obtarel.fanxin.ui.live.common.LiveChatView) bindings[9]
            , (com.obtarel.fanxin.ui.live.common.LiveGiftView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.obtarel.fanxin.databinding.ViewLiveUserBinding) bindings[3]
            , (com.obtarel.fanxin.databinding.ViewLivePlayerBottomBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.obtarel.fanxin.ui.live.common.LivePlayerListView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[6]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[11]
            );
        // Tags are cleared on the views this class writes to, and setRootTag then ties the root
        // view to this binding.
        this.btnCloseLinkMic.setTag(null);
        // onFieldChange handles layoutLiverInfo as id 0 and liveBottomLayout as id 3, casting the
        // changed object to those binding types.
        setContainedBinding(this.layoutLiverInfo);
        setContainedBinding(this.liveBottomLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.obtarel.fanxin.databinding.IncludeLiveFinishBinding) bindings[5];
        setContainedBinding(this.mboundView01);
        this.mike.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every value, including the constant
        // isOwner false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask that executeBindings tests, so the next pass
                // recomputes every view-model value and reapplies the listener. The includes are
                // invalidated as well, so they redraw in the same pass.
                mDirtyFlags = 0x80L;
        }
        layoutLiverInfo.invalidateAll();
        liveBottomLayout.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are read under the lock; the included bindings are asked only when this
            // binding has nothing pending.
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
        boolean variableSet = true;
        // onClick and viewModel are the same ids these setters pass to notifyPropertyChanged. Any
        // other id returns false. A value of the wrong type throws ClassCastException.
        if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.obtarel.fanxin.ui.live.player.LivePlayerViewModel) variable);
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
            // Bit 0x20 only meets the 0xa0 mask, so a new listener reassigns the five click
            // targets and recomputes no view-model value.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obtarel.fanxin.ui.live.player.LivePlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 meets every view-model mask (0xd6, 0xc2, 0xc4, 0xd0, 0xc0) but not 0xa0.
            // Swapping the view model therefore reloads liverInfo, liveFinish, isFollowLiver and
            // the shop-car flag and leaves the listeners alone.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so their LiveData observation follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutLiverInfo.setLifecycleOwner(lifecycleOwner);
        liveBottomLayout.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id sets bit 1 << id, as in the flag mapping, and unknown ids return false. Inside
        // each handler only a BR._all notification marks the binding dirty; any other field id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLiverInfo((com.obtarel.fanxin.databinding.ViewLiveUserBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLiverInfo((androidx.lifecycle.MutableLiveData<me.lei.jetpackmvvm.demo.data.model.bean.live.LiverInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelLiveFinish((androidx.lifecycle.MutableLiveData<com.obtarel.live.IMFinish>) object, fieldId);
            case 3 :
                return onChangeLiveBottomLayout((com.obtarel.fanxin.databinding.ViewLivePlayerBottomBinding) object, fieldId);
            case 4 :
                return onChangeViewModelIsFollowLiver((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutLiverInfo(com.obtarel.fanxin.databinding.ViewLiveUserBinding LayoutLiverInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiverInfo(androidx.lifecycle.MutableLiveData<me.lei.jetpackmvvm.demo.data.model.bean.live.LiverInfo> ViewModelLiverInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveFinish(androidx.lifecycle.MutableLiveData<com.obtarel.live.IMFinish> ViewModelLiveFinish, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveBottomLayout(com.obtarel.fanxin.databinding.ViewLivePlayerBottomBinding LiveBottomLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFollowLiver(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFollowLiver, int fieldId) {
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
        // Taking a snapshot and clearing under the lock means a change arriving mid-pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelMLiveInfoGoodIs = 0;
        // The listener and view model are read once, so every view in this pass gets the same
        // pair.
        android.view.View.OnClickListener onClick = mOnClick;
        me.lei.jetpackmvvm.demo.data.model.bean.live.LiverInfo viewModelLiverInfoValue = null;
        androidx.lifecycle.MutableLiveData<me.lei.jetpackmvvm.demo.data.model.bean.live.LiverInfo> viewModelLiverInfo = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFollowLiverValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsFollowLiver = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowShopCar = false;
        androidx.lifecycle.MutableLiveData<com.obtarel.live.IMFinish> viewModelLiveFinish = null;
        me.lei.jetpackmvvm.demo.data.model.bean.live.LiveInfo viewModelMLiveInfo = null;
        java.lang.Boolean viewModelIsShowShopCarBoxed = null;
        com.obtarel.fanxin.ui.live.player.LivePlayerViewModel viewModel = mViewModel;
        com.obtarel.live.IMFinish viewModelLiveFinishValue = null;
        java.lang.Boolean viewModelIsFollowLiverValue = null;

        // 0xd6 is the union of the liverInfo, liveFinish, isFollowLiver, viewModel and invalidate
        // bits. If none of them is set, no view-model value is read.
        if ((dirtyFlags & 0xd6L) != 0) {


            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.liverInfo
                        viewModelLiverInfo = viewModel.getLiverInfo();
                    }
                // Slot 1 is re-registered on every pass where these bits are set, with null when
                // there is no view model.
                updateLiveDataRegistration(1, viewModelLiverInfo);


                // With no view model or no LiveData the value stays null, and setLiverInfo
                // receives null.
                if (viewModelLiverInfo != null) {
                    // read viewModel.liverInfo.getValue()
                    viewModelLiverInfoValue = viewModelLiverInfo.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.liveFinish
                        viewModelLiveFinish = viewModel.getLiveFinish();
                    }
                updateLiveDataRegistration(2, viewModelLiveFinish);


                // A null view model, LiveData or value reaches setModel as null.
                if (viewModelLiveFinish != null) {
                    // read viewModel.liveFinish.getValue()
                    viewModelLiveFinishValue = viewModelLiveFinish.getValue();
                }
            }
            // safeUnbox turns a missing or null Boolean into false, so without a view model
            // setIsFollow receives false.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFollowLiver
                        viewModelIsFollowLiver = viewModel.isFollowLiver();
                    }
                updateLiveDataRegistration(4, viewModelIsFollowLiver);


                if (viewModelIsFollowLiver != null) {
                    // read viewModel.isFollowLiver.getValue()
                    viewModelIsFollowLiverValue = viewModelIsFollowLiver.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFollowLiver.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsFollowLiverValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFollowLiverValue);
            }
            // mLiveInfo is a plain getter, not LiveData, so nothing registers for it. The shop-car
            // flag is only recomputed when the view model is set or everything is invalidated
            // (bits 0x40 or 0x80).
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mLiveInfo
                        viewModelMLiveInfo = viewModel.getMLiveInfo();
                    }


                    if (viewModelMLiveInfo != null) {
                        // read viewModel.mLiveInfo.goodIs
                        viewModelMLiveInfoGoodIs = viewModelMLiveInfo.getGoodIs();
                    }


                // Only goodIs equal to 1 gives true; 0 or 2 gives false. A null view model or null
                // mLiveInfo leaves goodIs at 0, so the result is false.
                boolean viewModelIsShowShopCar = (1 == viewModelMLiveInfoGoodIs);
                    // read viewModel.isShowShopCar
                    viewModelIsShowShopCarBoxed = (viewModelIsShowShopCar);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowShopCar)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowShopCar = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowShopCarBoxed);
            }
        }
        // 0xa0 is the listener bit plus the invalidate bit. The same listener goes to the two
        // views and the three includes.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.btnCloseLinkMic.setOnClickListener(onClick);
            this.layoutLiverInfo.setOnClick(onClick);
            this.liveBottomLayout.setOnClick(onClick);
            this.mboundView01.setOnClick(onClick);
            this.mike.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.layoutLiverInfo.setIsFollow(androidxDatabindingViewDataBindingSafeUnboxViewModelIsFollowLiverValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.layoutLiverInfo.setLiverInfo(viewModelLiverInfoValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.liveBottomLayout.setShowShopCar(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowShopCar);
        }
        // isOwner is a constant false, pushed only on a full invalidation because no other bit
        // feeds it.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView01.setIsOwner(false);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView01.setModel(viewModelLiveFinishValue);
        }
        // Included bindings run their own passes last, after this pass has handed them their new
        // values, so they show those values at once.
        executeBindingsOn(layoutLiverInfo);
        executeBindingsOn(liveBottomLayout);
        executeBindingsOn(mboundView01);
    }
    /* flag mapping
        flag 0 (0x1L): layoutLiverInfo
        flag 1 (0x2L): viewModel.liverInfo
        flag 2 (0x4L): viewModel.liveFinish
        flag 3 (0x8L): liveBottomLayout
        flag 4 (0x10L): viewModel.isFollowLiver
        flag 5 (0x20L): onClick
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}

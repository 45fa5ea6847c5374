/*
 * Holds typed references to every view of the live-owner screen layout and to the two variables it
 * binds: a click listener and a LiveOwnerViewModel. The class is abstract. Its static inflate and
 * bind factories hand the activity_live_owner resource to ViewDataBinding, which builds the
 * concrete binding. That subclass implements the two setters, which store a variable, mark it
 * dirty and schedule a rebind. Callers inflate or bind first, then set the variables and a
 * lifecycle owner so that LiveData held by the view model can be observed.
 */
package com.obtarel.fanxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.R;
import com.obtarel.fanxin.ui.live.common.LiveAnimeView;
import com.obtarel.fanxin.ui.live.common.LiveChatView;
import com.obtarel.fanxin.ui.live.common.LiveGiftView;
import com.obtarel.fanxin.ui.live.common.LivePlayerListView;
import com.obtarel.fanxin.ui.live.owner.LiveOwnerViewModel;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class ActivityLiveOwnerBinding extends ViewDataBinding {
  @NonNull
  public final LiveAnimeView animeView;

  @NonNull
  public final ImageView btnCloseLinkMicOwner;

  @NonNull
  public final ImageView btnCloseLinkMicPlayer;

  @NonNull
  public final LiveChatView commentView;

  @NonNull
  public final LiveGiftView giftView;

  @NonNull
  public final Group groupLiveCover;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ConstraintLayout layoutLinkMicPlayer;

  /**
   * Binding of the included user-info layout rather than a View; the parent binding pushes the
   * liver info and click listener into it during each rebind.
   */
  @NonNull
  public final ViewLiveUserBinding layoutLiverInfo;

  @NonNull
  public final FrameLayout layoutPkMain;

  @NonNull
  public final FrameLayout layoutPkSub;

  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * Binding of the included owner bottom bar; like layoutLiverInfo it is a nested binding, so its
   * views are reached through it rather than through this class.
   */
  @NonNull
  public final ViewLiveOwnerBottomBinding liveBottomLayout;

  @NonNull
  public final TextView mike;

  @NonNull
  public final LivePlayerListView playerView;

  @NonNull
  public final TextView textCoverLinkMicOwner;

  @NonNull
  public final TextView textCoverLinkMicPlayer;

  @NonNull
  public final TextView textDuration;

  /**
   * The three TXCloudVideoView fields are video render surfaces in the layout; this class only
   * exposes them and never writes to them.
   */
  @NonNull
  public final TXCloudVideoView videoMain;

  @NonNull
  public final TXCloudVideoView videoPk;

  @NonNull
  public final TXCloudVideoView videoPlayer;

  /**
   * Changing these through the setters also marks the binding dirty and schedules a rebind;
   * assigning the field alone does neither.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected LiveOwnerViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed slots; the concrete binding passes
   * 5, one per onFieldChange case. The view arguments are stored exactly as given, in the order
   * the concrete binding casts them out of its slot array.
   */
  protected ActivityLiveOwnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LiveAnimeView animeView, ImageView btnCloseLinkMicOwner, ImageView btnCloseLinkMicPlayer,
      LiveChatView commentView, LiveGiftView giftView, Group groupLiveCover, Guideline guideline5,
      Guideline guideline7, Guideline guideline8, Guideline guideline9,
      ConstraintLayout layoutLinkMicPlayer, ViewLiveUserBinding layoutLiverInfo,
      FrameLayout layoutPkMain, FrameLayout layoutPkSub, ConstraintLayout layoutRoot,
      ViewLiveOwnerBottomBinding liveBottomLayout, TextView mike, LivePlayerListView playerView,
      TextView textCoverLinkMicOwner, TextView textCoverLinkMicPlayer, TextView textDuration,
      TXCloudVideoView videoMain, TXCloudVideoView videoPk, TXCloudVideoView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animeView = animeView;
    this.btnCloseLinkMicOwner = btnCloseLinkMicOwner;
    this.btnCloseLinkMicPlayer = btnCloseLinkMicPlayer;
    this.commentView = commentView;
    this.giftView = giftView;
    this.groupLiveCover = groupLiveCover;
    this.guideline5 = guideline5;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.layoutLinkMicPlayer = layoutLinkMicPlayer;
    this.layoutLiverInfo = layoutLiverInfo;
    this.layoutPkMain = layoutPkMain;
    this.layoutPkSub = layoutPkSub;
    this.layoutRoot = layoutRoot;
    this.liveBottomLayout = liveBottomLayout;
    this.mike = mike;
    this.playerView = playerView;
    this.textCoverLinkMicOwner = textCoverLinkMicOwner;
    this.textCoverLinkMicPlayer = textCoverLinkMicPlayer;
    this.textDuration = textDuration;
    this.videoMain = videoMain;
    this.videoPk = videoPk;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Implemented by the concrete binding; null is accepted and is pushed to every click target on
   * the next rebind, removing their listeners.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Implemented by the concrete binding; null is accepted, and every value read from the view
   * model then falls back to null, false or 0.
   */
  public abstract void setViewModel(@Nullable LiveOwnerViewModel ViewModel);

  @Nullable
  public LiveOwnerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates activity_live_owner under the given parent; with attachToRoot false the parent only
   * supplies layout params, per LayoutInflater's contract.
   */
  @NonNull
  public static ActivityLiveOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit binding component; the non-deprecated overloads pass
   * DataBindingUtil's default component here.
   */
  @Deprecated
  @NonNull
  public static ActivityLiveOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveOwnerBinding>inflateInternal(inflater, R.layout.activity_live_owner, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, the form suitable for an activity's
   * setContentView.
   */
  @NonNull
  public static ActivityLiveOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveOwnerBinding>inflateInternal(inflater, R.layout.activity_live_owner, null, false, component);
  }

  /**
   * Wraps an already inflated activity_live_owner hierarchy instead of inflating a new one; the
   * view is expected to be that layout's root.
   */
  public static ActivityLiveOwnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveOwnerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiveOwnerBinding)bind(component, view, R.layout.activity_live_owner);
  }
}

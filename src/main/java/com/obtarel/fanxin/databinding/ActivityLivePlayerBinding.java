/*
 * Holds typed references to the views of the activity_live_player layout and to its two bindable
 * variables, a LivePlayerViewModel and a click listener. The static inflate and bind factories
 * pass that layout resource to ViewDataBinding, which creates the concrete binding; the abstract
 * setters are left to that subclass. Compared with the live-owner binding, this one has a single
 * link-mic close button and no PK or duration views. Its bottom bar is a
 * ViewLivePlayerBottomBinding.
 */
package com.obtarel.fanxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.R;
import com.obtarel.fanxin.ui.live.common.LiveAnimeView;
import com.obtarel.fanxin.ui.live.common.LiveChatView;
import com.obtarel.fanxin.ui.live.common.LiveGiftView;
import com.obtarel.fanxin.ui.live.common.LivePlayerListView;
import com.obtarel.fanxin.ui.live.player.LivePlayerViewModel;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class ActivityLivePlayerBinding extends ViewDataBinding {
  @NonNull
  public final LiveAnimeView animeView;

  @NonNull
  public final ImageView btnCloseLinkMic;

  @NonNull
  public final LiveChatView commentView;

  @NonNull
  public final LiveGiftView giftView;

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
   * Nested binding for the included user-info layout; its views are reached through it, not
   * through this class.
   */
  @NonNull
  public final ViewLiveUserBinding layoutLiverInfo;

  /**
   * Nested binding of the player bottom bar, a different type from the live-owner screen's bottom
   * bar binding.
   */
  @NonNull
  public final ViewLivePlayerBottomBinding liveBottomLayout;

  @NonNull
  public final TextView mike;

  @NonNull
  public final LivePlayerListView playerView;

  @NonNull
  public final TextView textCoverLinkMicPlayer;

  /**
   * Video render surfaces; this class only exposes them and never writes to them.
   */
  @NonNull
  public final TXCloudVideoView videoMain;

  @NonNull
  public final TXCloudVideoView videoPlayer;

  /**
   * Changing these through the setters is what marks the binding dirty; the getters just return
   * the stored value, which may be null.
   */
  @Bindable
  protected LivePlayerViewModel mViewModel;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount sizes the base class's table of observed slots; the views are stored exactly
   * in the order the constructor receives them.
   */
  protected ActivityLivePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LiveAnimeView animeView, ImageView btnCloseLinkMic, LiveChatView commentView,
      LiveGiftView giftView, Guideline guideline5, Guideline guideline7, Guideline guideline8,
      Guideline guideline9, ConstraintLayout layoutLinkMicPlayer, ViewLiveUserBinding layoutLiverInfo,
      ViewLivePlayerBottomBinding liveBottomLayout, TextView mike, LivePlayerListView playerView,
      TextView textCoverLinkMicPlayer, TXCloudVideoView videoMain, TXCloudVideoView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animeView = animeView;
    this.btnCloseLinkMic = btnCloseLinkMic;
    this.commentView = commentView;
    this.giftView = giftView;
    this.guideline5 = guideline5;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.layoutLinkMicPlayer = layoutLinkMicPlayer;
    this.layoutLiverInfo = layoutLiverInfo;
    this.liveBottomLayout = liveBottomLayout;
    this.mike = mike;
    this.playerView = playerView;
    this.textCoverLinkMicPlayer = textCoverLinkMicPlayer;
    this.videoMain = videoMain;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Implemented by the concrete binding; null is accepted.
   */
  public abstract void setViewModel(@Nullable LivePlayerViewModel ViewModel);

  @Nullable
  public LivePlayerViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Inflates activity_live_player under the given parent; with attachToRoot false the parent only
   * supplies layout params.
   */
  @NonNull
  public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated variants accept an explicit binding component; the other overloads pass
   * DataBindingUtil's default component to them.
   */
  @Deprecated
  @NonNull
  public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLivePlayerBinding>inflateInternal(inflater, R.layout.activity_live_player, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, the form suitable for an activity's
   * setContentView.
   */
  @NonNull
  public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLivePlayerBinding>inflateInternal(inflater, R.layout.activity_live_player, null, false, component);
  }

  /**
   * Binds an existing activity_live_player view tree instead of inflating a new one; the view is
   * expected to be that layout's root.
   */
  public static ActivityLivePlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLivePlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLivePlayerBinding)bind(component, view, R.layout.activity_live_player);
  }
}

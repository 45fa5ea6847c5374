/*
 * Maps Android layout resources to the binding classes that wrap their inflated views, and maps
 * view tag strings back to layout ids. A layout id first goes through a static table that turns it
 * into a dense internal number from 1 to 30. A switch on that number then checks the root view's
 * tag against the one string expected for that layout before it builds the matching binding. Tag
 * strings are turned back into layout ids through a separate lazily built map, and numeric
 * binding-variable ids into names through another. The class keeps no instance state and lists six
 * further mappers from other packages as its dependencies.
 */
package com.obtarel.fanxin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtarel.fanxin.databinding.ActivityAddGoodsBindingImpl;
import com.obtarel.fanxin.databinding.ActivityH5BindingImpl;
import com.obtarel.fanxin.databinding.ActivityLiveBeforeBindingImpl;
import com.obtarel.fanxin.databinding.ActivityLiveOwnerBindingImpl;
import com.obtarel.fanxin.databinding.ActivityLivePlayerBindingImpl;
import com.obtarel.fanxin.databinding.ActivityMainBindingImpl;
import com.obtarel.fanxin.databinding.ActivityMessageChatBindingImpl;
import com.obtarel.fanxin.databinding.DialogLinkMicRequestBindingImpl;
import com.obtarel.fanxin.databinding.DialogLiveGiftBindingImpl;
import com.obtarel.fanxin.databinding.DialogLiveOnlineOwnerBindingImpl;
import com.obtarel.fanxin.databinding.DialogLivePlayersBindingImpl;
import com.obtarel.fanxin.databinding.DialogLiveShopCarBindingImpl;
import com.obtarel.fanxin.databinding.DialogLiveUserBindingImpl;
import com.obtarel.fanxin.databinding.DialogShareBindingImpl;
import com.obtarel.fanxin.databinding.IncludeListBindingImpl;
import com.obtarel.fanxin.databinding.IncludeLiveFinishBindingImpl;
import com.obtarel.fanxin.databinding.IncludeRecyclerviewBindingImpl;
import com.obtarel.fanxin.databinding.IncludeSearchBindingImpl;
import com.obtarel.fanxin.databinding.IncludeTitleBarBindingImpl;
import com.obtarel.fanxin.databinding.ItemBeautyBindingImpl;
import com.obtarel.fanxin.databinding.ItemGiftInfoBindingImpl;
import com.obtarel.fanxin.databinding.ItemLivePlayerBindingImpl;
import com.obtarel.fanxin.databinding.ItemOnlineOwnerBindingImpl;
import com.obtarel.fanxin.databinding.ItemShopCarGoodBindingImpl;
import com.obtarel.fanxin.databinding.ViewLiveBeforeBindingImpl;
import com.obtarel.fanxin.databinding.ViewLiveGiftPagerBindingImpl;
import com.obtarel.fanxin.databinding.ViewLiveOwnerBottomBindingImpl;
import com.obtarel.fanxin.databinding.ViewLivePlayerBottomBindingImpl;
import com.obtarel.fanxin.databinding.ViewLivePlayerListBindingImpl;
import com.obtarel.fanxin.databinding.ViewLiveUserBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override answers for the 30 layouts listed below; for any other layout the binder lookups
 * return null and the tag lookup returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal numbers run densely from 1 to 30 and start at 1 because SparseIntArray.get
   * returns 0 for a missing key, so 0 can only mean "layout not handled here". Adding a layout
   * takes four matching edits: a new constant, a put in the static block below, a case in the
   * single-view switch, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYADDGOODS = 1;

  private static final int LAYOUT_ACTIVITYH5 = 2;

  private static final int LAYOUT_ACTIVITYLIVEBEFORE = 3;

  private static final int LAYOUT_ACTIVITYLIVEOWNER = 4;

  private static final int LAYOUT_ACTIVITYLIVEPLAYER = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMESSAGECHAT = 7;

  private static final int LAYOUT_DIALOGLINKMICREQUEST = 8;

  private static final int LAYOUT_DIALOGLIVEGIFT = 9;

  private static final int LAYOUT_DIALOGLIVEONLINEOWNER = 10;

  private static final int LAYOUT_DIALOGLIVEPLAYERS = 11;

  private static final int LAYOUT_DIALOGLIVESHOPCAR = 12;

  private static final int LAYOUT_DIALOGLIVEUSER = 13;

  private static final int LAYOUT_DIALOGSHARE = 14;

  private static final int LAYOUT_INCLUDELIST = 15;

  private static final int LAYOUT_INCLUDELIVEFINISH = 16;

  private static final int LAYOUT_INCLUDERECYCLERVIEW = 17;

  private static final int LAYOUT_INCLUDESEARCH = 18;

  private static final int LAYOUT_INCLUDETITLEBAR = 19;

  private static final int LAYOUT_ITEMBEAUTY = 20;

  private static final int LAYOUT_ITEMGIFTINFO = 21;

  private static final int LAYOUT_ITEMLIVEPLAYER = 22;

  private static final int LAYOUT_ITEMONLINEOWNER = 23;

  private static final int LAYOUT_ITEMSHOPCARGOOD = 24;

  private static final int LAYOUT_VIEWLIVEBEFORE = 25;

  private static final int LAYOUT_VIEWLIVEGIFTPAGER = 26;

  private static final int LAYOUT_VIEWLIVEOWNERBOTTOM = 27;

  private static final int LAYOUT_VIEWLIVEPLAYERBOTTOM = 28;

  private static final int LAYOUT_VIEWLIVEPLAYERLIST = 29;

  private static final int LAYOUT_VIEWLIVEUSER = 30;

  /**
   * Keyed by R.layout resource id and valued by the internal constant; the initial capacity of 30
   * equals the number of entries added below, so the table fills without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Filled once during class initialisation, before any getDataBinder call can read it; each
    // layout appears once, so no later put overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_goods, LAYOUT_ACTIVITYADDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5, LAYOUT_ACTIVITYH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_before, LAYOUT_ACTIVITYLIVEBEFORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_owner, LAYOUT_ACTIVITYLIVEOWNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_player, LAYOUT_ACTIVITYLIVEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_chat, LAYOUT_ACTIVITYMESSAGECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_link_mic_request, LAYOUT_DIALOGLINKMICREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_gift, LAYOUT_DIALOGLIVEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_online_owner, LAYOUT_DIALOGLIVEONLINEOWNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_players, LAYOUT_DIALOGLIVEPLAYERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_shop_car, LAYOUT_DIALOGLIVESHOPCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_user, LAYOUT_DIALOGLIVEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_list, LAYOUT_INCLUDELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_live_finish, LAYOUT_INCLUDELIVEFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_recyclerview, LAYOUT_INCLUDERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_search, LAYOUT_INCLUDESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar, LAYOUT_INCLUDETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_beauty, LAYOUT_ITEMBEAUTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_info, LAYOUT_ITEMGIFTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_player, LAYOUT_ITEMLIVEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_online_owner, LAYOUT_ITEMONLINEOWNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_car_good, LAYOUT_ITEMSHOPCARGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_before, LAYOUT_VIEWLIVEBEFORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_gift_pager, LAYOUT_VIEWLIVEGIFTPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_owner_bottom, LAYOUT_VIEWLIVEOWNERBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_player_bottom, LAYOUT_VIEWLIVEPLAYERBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_player_list, LAYOUT_VIEWLIVEPLAYERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_user, LAYOUT_VIEWLIVEUSER);
  }

  /**
   * Builds the binding for one inflated root view. An unknown layout id falls straight through to
   * null without touching the view. A known id needs a non-null tag (RuntimeException otherwise)
   * and the exact expected tag string (IllegalArgumentException otherwise), so a view inflated
   * from a different layout is rejected rather than bound to the wrong class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layoutId equal to R.layout.activity_main yields 6 (LAYOUT_ACTIVITYMAIN), and that
    // case constructs ActivityMainBindingImpl; an id never put in the table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be handled, so views of other layouts may
      // carry any tag or none.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 30 constants has its own case, and each case either returns or throws, so
      // control leaves the switch only for a value outside 1 to 30, which the table never
      // produces.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDGOODS: {
          // Calling equals on the literal avoids a cast; a tag that is not a String, or a String
          // with another suffix, fails and reaches the throw.
          if ("layout/activity_add_goods_0".equals(tag)) {
            return new ActivityAddGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYH5: {
          if ("layout/activity_h5_0".equals(tag)) {
            return new ActivityH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEBEFORE: {
          if ("layout/activity_live_before_0".equals(tag)) {
            return new ActivityLiveBeforeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_before is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEOWNER: {
          if ("layout/activity_live_owner_0".equals(tag)) {
            return new ActivityLiveOwnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_owner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEPLAYER: {
          if ("layout/activity_live_player_0".equals(tag)) {
            return new ActivityLivePlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGECHAT: {
          if ("layout/activity_message_chat_0".equals(tag)) {
            return new ActivityMessageChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLINKMICREQUEST: {
          if ("layout/dialog_link_mic_request_0".equals(tag)) {
            return new DialogLinkMicRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_link_mic_request is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEGIFT: {
          if ("layout/dialog_live_gift_0".equals(tag)) {
            return new DialogLiveGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEONLINEOWNER: {
          if ("layout/dialog_live_online_owner_0".equals(tag)) {
            return new DialogLiveOnlineOwnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_online_owner is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEPLAYERS: {
          if ("layout/dialog_live_players_0".equals(tag)) {
            return new DialogLivePlayersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_players is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVESHOPCAR: {
          if ("layout/dialog_live_shop_car_0".equals(tag)) {
            return new DialogLiveShopCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_shop_car is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEUSER: {
          if ("layout/dialog_live_user_0".equals(tag)) {
            return new DialogLiveUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELIST: {
          if ("layout/include_list_0".equals(tag)) {
            return new IncludeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_list is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELIVEFINISH: {
          if ("layout/include_live_finish_0".equals(tag)) {
            return new IncludeLiveFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_live_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDERECYCLERVIEW: {
          if ("layout/include_recyclerview_0".equals(tag)) {
            // This binding's constructor takes an array of root views, so the single view is
            // wrapped in a one-element array; the array overload below builds the same class.
            return new IncludeRecyclerviewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESEARCH: {
          if ("layout/include_search_0".equals(tag)) {
            return new IncludeSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_search is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETITLEBAR: {
          if ("layout/include_title_bar_0".equals(tag)) {
            return new IncludeTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBEAUTY: {
          if ("layout/item_beauty_0".equals(tag)) {
            return new ItemBeautyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_beauty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTINFO: {
          if ("layout/item_gift_info_0".equals(tag)) {
            return new ItemGiftInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEPLAYER: {
          if ("layout/item_live_player_0".equals(tag)) {
            return new ItemLivePlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONLINEOWNER: {
          if ("layout/item_online_owner_0".equals(tag)) {
            return new ItemOnlineOwnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_online_owner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPCARGOOD: {
          if ("layout/item_shop_car_good_0".equals(tag)) {
            return new ItemShopCarGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_car_good is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLIVEBEFORE: {
          if ("layout/view_live_before_0".equals(tag)) {
            return new ViewLiveBeforeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_live_before is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLIVEGIFTPAGER: {
          if ("layout/view_live_gift_pager_0".equals(tag)) {
            return new ViewLiveGiftPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_live_gift_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLIVEOWNERBOTTOM: {
          if ("layout/view_live_owner_bottom_0".equals(tag)) {
            return new ViewLiveOwnerBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_live_owner_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLIVEPLAYERBOTTOM: {
          if ("layout/view_live_player_bottom_0".equals(tag)) {
            return new ViewLivePlayerBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_live_player_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLIVEPLAYERLIST: {
          if ("layout/view_live_player_list_0".equals(tag)) {
            return new ViewLivePlayerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_live_player_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLIVEUSER: {
          if ("layout/view_live_user_0".equals(tag)) {
            return new ViewLiveUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_live_user is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup table.
    return null;
  }

  /**
   * Array form, for a layout whose binding spans several root views. Only include_recyclerview is
   * handled: any other known layout leaves the switch without a match and returns null, as does an
   * unknown id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which keeps the views[0] access below
    // from failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views pass to the binding constructor
      // unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has a single case; known layouts other than include_recyclerview fall out of it
      // to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDERECYCLERVIEW: {
          if ("layout/include_recyclerview_0".equals(tag)) {
            return new IncludeRecyclerviewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverses the tag check above by turning a tag string into its layout resource id, and returns
   * 0 for a null tag or for one absent from the map.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup initialises that class and fills its map, so the map is
    // built only if this method is called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because unboxing a null Integer would throw
    // NullPointerException. Example: "layout/include_search_0" gives R.layout.include_search, and
    // "layout/unknown_0" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name. Ids 0 to 15 map to the names below, and any
   * other id gives null, since SparseArray.get returns null for a missing key. Example: 11 gives
   * "onClick".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding a fresh instance of each of six other mappers in a
   * fixed order, so a caller that changes its list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 6 matches the six adds, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The first entry is the data binding library's own base-adapter mapper; the remaining five
    // come from other packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.obtarel.framework.DataBinderMapperImpl());
    result.add(new com.obtarel.live.DataBinderMapperImpl());
    result.add(new com.obtarel.wx.DataBinderMapperImpl());
    result.add(new me.lei.jetpackmvvm.demo.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that, by Java's class-initialisation rules, the table is built on
   * first access rather than when DataBinderMapperImpl loads; only convertBrIdToString reads it.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 16 equals the entries below, which use keys 0 to 15 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // After "_all" at 0, the names are numbered in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "count");
      sKeys.put(2, "isChecked");
      sKeys.put(3, "isFollow");
      sKeys.put(4, "isLiveOwner");
      sKeys.put(5, "isOwner");
      sKeys.put(6, "isPlus");
      sKeys.put(7, "liverInfo");
      sKeys.put(8, "memberCount");
      sKeys.put(9, "message");
      sKeys.put(10, "model");
      sKeys.put(11, "onClick");
      sKeys.put(12, "showShopCar");
      sKeys.put(13, "time");
      sKeys.put(14, "user");
      sKeys.put(15, "viewModel");
    }
  }

  /**
   * Uses the same lazy pattern as InnerBrLookup; only getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With a requested capacity of 30, HashMap uses a table of 32 and a resize threshold of 24, so
     * filling in the 30 entries below triggers one resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // The keys are the tag strings the getDataBinder cases compare against, and the values are
      // the R.layout ids in INTERNAL_LAYOUT_ID_LOOKUP, so an id from getLayoutId, passed to
      // getDataBinder with a view carrying that tag, reaches its matching case.
      sKeys.put("layout/activity_add_goods_0", R.layout.activity_add_goods);
      sKeys.put("layout/activity_h5_0", R.layout.activity_h5);
      sKeys.put("layout/activity_live_before_0", R.layout.activity_live_before);
      sKeys.put("layout/activity_live_owner_0", R.layout.activity_live_owner);
      sKeys.put("layout/activity_live_player_0", R.layout.activity_live_player);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_chat_0", R.layout.activity_message_chat);
      sKeys.put("layout/dialog_link_mic_request_0", R.layout.dialog_link_mic_request);
      sKeys.put("layout/dialog_live_gift_0", R.layout.dialog_live_gift);
      sKeys.put("layout/dialog_live_online_owner_0", R.layout.dialog_live_online_owner);
      sKeys.put("layout/dialog_live_players_0", R.layout.dialog_live_players);
      sKeys.put("layout/dialog_live_shop_car_0", R.layout.dialog_live_shop_car);
      sKeys.put("layout/dialog_live_user_0", R.layout.dialog_live_user);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/include_list_0", R.layout.include_list);
      sKeys.put("layout/include_live_finish_0", R.layout.include_live_finish);
      sKeys.put("layout/include_recyclerview_0", R.layout.include_recyclerview);
      sKeys.put("layout/include_search_0", R.layout.include_search);
      sKeys.put("layout/include_title_bar_0", R.layout.include_title_bar);
      sKeys.put("layout/item_beauty_0", R.layout.item_beauty);
      sKeys.put("layout/item_gift_info_0", R.layout.item_gift_info);
      sKeys.put("layout/item_live_player_0", R.layout.item_live_player);
      sKeys.put("layout/item_online_owner_0", R.layout.item_online_owner);
      sKeys.put("layout/item_shop_car_good_0", R.layout.item_shop_car_good);
      sKeys.put("layout/view_live_before_0", R.layout.view_live_before);
      sKeys.put("layout/view_live_gift_pager_0", R.layout.view_live_gift_pager);
      sKeys.put("layout/view_live_owner_bottom_0", R.layout.view_live_owner_bottom);
      sKeys.put("layout/view_live_player_bottom_0", R.layout.view_live_player_bottom);
      sKeys.put("layout/view_live_player_list_0", R.layout.view_live_player_list);
      // This is the last of the 30 entries, one for each case in the single-view switch.
      sKeys.put("layout/view_live_user_0", R.layout.view_live_user);
    }
  }
}

/*
 * Connects layout resource ids and root-view tags to the generated binding classes for four
 * layouts. A layout resource id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, and the root view's tag must then equal the expected string before
 * the binding is built. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString turns a property id into its name. Layouts not listed here give null or 0,
 * and collectDependencies returns three further mappers.
 */
package me.lei.jetpackmvvm.demo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.lei.jetpackmvvm.demo.databinding.ActivityErrorBindingImpl;
import me.lei.jetpackmvvm.demo.databinding.DialogLiveConfirmBindingImpl;
import me.lei.jetpackmvvm.demo.databinding.ToastBigBindingImpl;
import me.lei.jetpackmvvm.demo.databinding.ViewLiveChatBindingImpl;

@SuppressWarnings("ALL")
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYERROR = 1;

  private static final int LAYOUT_DIALOGLIVECONFIRM = 2;

  private static final int LAYOUT_TOASTBIG = 3;

  private static final int LAYOUT_VIEWLIVECHAT = 4;

  /**
   * Keyed by layout resource id; SparseIntArray.get returns 0 for a missing key, so local numbers
   * start at 1 and callers test for > 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error, LAYOUT_ACTIVITYERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_confirm, LAYOUT_DIALOGLIVECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_big, LAYOUT_TOASTBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_chat, LAYOUT_VIEWLIVECHAT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id yields 0 and falls through to the final return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error, not a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYERROR: {
          // Only this exact string matches; any other tag for a known layout throws instead of
          // returning null.
          if("layout/activity_error_0".equals(tag)) {
            return new ActivityErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVECONFIRM: {
          if("layout/dialog_live_confirm_0".equals(tag)) {
            return new DialogLiveConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_TOASTBIG: {
          if("layout/toast_big_0".equals(tag)) {
            return new ToastBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toast_big is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLIVECHAT: {
          if("layout/view_live_chat_0".equals(tag)) {
            return new ViewLiveChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_live_chat is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on null or empty input means views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This overload builds no binding: after the tag check, a known layout still reaches return
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The tag is matched as a whole string, so "layout/toast_big_0" gives R.layout.toast_big,
    // while any other text, even with a different suffix, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id without an entry gives null; only 0, 1 and 2 have entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.obtarel.framework.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder, this table is filled only when the class is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "message");
      sKeys.put(2, "onClick");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_error_0", R.layout.activity_error);
      sKeys.put("layout/dialog_live_confirm_0", R.layout.dialog_live_confirm);
      sKeys.put("layout/toast_big_0", R.layout.toast_big);
      sKeys.put("layout/view_live_chat_0", R.layout.view_live_chat);
    }
  }
}

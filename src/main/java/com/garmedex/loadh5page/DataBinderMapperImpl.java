/*
 * Turns a layout resource id or a view's root tag into the matching binding class for five
 * layouts, and answers reverse lookups from tag to layout id and from property id to name.
 * INTERNAL_LAYOUT_ID_LOOKUP narrows a resource id to a small local index, the switch in
 * getDataBinder picks the binding by that index, and the root view's tag must equal the expected
 * "layout/<name>_0" string or construction fails. For other layouts the lookups return null or 0,
 * and collectDependencies lists further mappers.
 */
package com.garmedex.loadh5page;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmedex.loadh5page.databinding.ActivityH5VideoPlayerBindingImpl;
import com.garmedex.loadh5page.databinding.ActivityServerPlatformAuthorLayoutBindingImpl;
import com.garmedex.loadh5page.databinding.FragmentDataVersionBindingImpl;
import com.garmedex.loadh5page.databinding.StartCookieLoadingBindingImpl;
import com.garmedex.loadh5page.databinding.UpdateCookieFailedLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYH5VIDEOPLAYER = 1;

  private static final int LAYOUT_ACTIVITYSERVERPLATFORMAUTHORLAYOUT = 2;

  private static final int LAYOUT_FRAGMENTDATAVERSION = 3;

  private static final int LAYOUT_STARTCOOKIELOADING = 4;

  private static final int LAYOUT_UPDATECOOKIEFAILEDLOADING = 5;

  /**
   * Sized for the five layouts and filled once in the static block below, before any lookup can
   * run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5_video_player, LAYOUT_ACTIVITYH5VIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_server_platform_author_layout, LAYOUT_ACTIVITYSERVERPLATFORMAUTHORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data_version, LAYOUT_FRAGMENTDATAVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.start_cookie_loading, LAYOUT_STARTCOOKIELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_cookie_failed_loading, LAYOUT_UPDATECOOKIEFAILEDLOADING);
  }

  /**
   * Returns null when layoutId is not one of the five. Example: R.layout.fragment_data_version
   * gives index 3, and with tag "layout/fragment_data_version_0" a FragmentDataVersionBindingImpl
   * is built; any other tag throws IllegalArgumentException, and a missing tag throws
   * RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag check comes only after the index check, so an unknown layout returns null even when
    // the view has no tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYH5VIDEOPLAYER: {
          if ("layout/activity_h5_video_player_0".equals(tag)) {
            return new ActivityH5VideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h5_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVERPLATFORMAUTHORLAYOUT: {
          if ("layout/activity_server_platform_author_layout_0".equals(tag)) {
            return new ActivityServerPlatformAuthorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_server_platform_author_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATAVERSION: {
          if ("layout/fragment_data_version_0".equals(tag)) {
            return new FragmentDataVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_version is invalid. Received: " + tag);
        }
        case  LAYOUT_STARTCOOKIELOADING: {
          if ("layout/start_cookie_loading_0".equals(tag)) {
            return new StartCookieLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for start_cookie_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATECOOKIEFAILEDLOADING: {
          if ("layout/update_cookie_failed_loading_0".equals(tag)) {
            return new UpdateCookieFailedLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_cookie_failed_loading is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Never builds a binding for these layouts: it returns null for a null or empty array and for
   * every layout, and throws only when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: maps a root tag such as "layout/start_cookie_loading_0" to
   * R.layout.start_cookie_loading, and yields 0 for a null or unrecognized tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id other than 0 and 1, since SparseArray.get gives null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Mappers of other modules; a fresh list is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garmedex.aidl_utils.DataBinderMapperImpl());
    result.add(new com.garmedex.base.DataBinderMapperImpl());
    result.add(new com.garmedex.common.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds only the two entries 0 and 1, so convertBrIdToString names only those two ids.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Keys must match the tag strings compared in getDataBinder exactly; a tag present in one place
   * but not the other makes getLayoutId and getDataBinder disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_h5_video_player_0", R.layout.activity_h5_video_player);
      sKeys.put("layout/activity_server_platform_author_layout_0", R.layout.activity_server_platform_author_layout);
      sKeys.put("layout/fragment_data_version_0", R.layout.fragment_data_version);
      sKeys.put("layout/start_cookie_loading_0", R.layout.start_cookie_loading);
      sKeys.put("layout/update_cookie_failed_loading_0", R.layout.update_cookie_failed_loading);
    }
  }
}

/*
 * Maps Android layout resource IDs and view tags to data-binding classes for the rank module's 20
 * layouts. getDataBinder first turns a layout resource ID into a small local number from 1 to 20
 * through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number checks the root view's tag string and
 * then builds the matching binding. getLayoutId runs the path in reverse, turning a tag string
 * into a layout resource ID through InnerLayoutIdLookup, and convertBrIdToString turns a binding
 * variable number into its name through InnerBrLookup. All tables are static and filled once, so
 * the tag table and the layout table must list the same layouts for the two directions to agree.
 */
package com.garmedex.rank;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmedex.rank.databinding.ActivityMyRankBindingImpl;
import com.garmedex.rank.databinding.ActivityPublishVideoListBindingImpl;
import com.garmedex.rank.databinding.DiligentRankItemLayoutBindingImpl;
import com.garmedex.rank.databinding.ExplosiveMyRankItemLayoutBindingImpl;
import com.garmedex.rank.databinding.ExplosiveRankItemLayoutBindingImpl;
import com.garmedex.rank.databinding.FragmentBaseNavigationLayoutBindingImpl;
import com.garmedex.rank.databinding.FragmentDeligentMyRankBindingImpl;
import com.garmedex.rank.databinding.FragmentDiligentRankBindingImpl;
import com.garmedex.rank.databinding.FragmentExplosiveRankBindingImpl;
import com.garmedex.rank.databinding.FragmentLiveMyRankBindingImpl;
import com.garmedex.rank.databinding.FragmentLiveRankBindingImpl;
import com.garmedex.rank.databinding.FragmentLiveSingleTopRankBindingImpl;
import com.garmedex.rank.databinding.FragmentOperationRankBindingImpl;
import com.garmedex.rank.databinding.FragmentPublishVideoListBindingImpl;
import com.garmedex.rank.databinding.FragmentShortVideoMyRankBindingImpl;
import com.garmedex.rank.databinding.LiveRankItemLayoutBindingImpl;
import com.garmedex.rank.databinding.LiveSingleTopRankItemLayoutBindingImpl;
import com.garmedex.rank.databinding.OperationRankItemLayoutBindingImpl;
import com.garmedex.rank.databinding.PublishVideoListItemLayoutBindingImpl;
import com.garmedex.rank.databinding.ShortVideoMyRankItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every lookup reads the static tables, so any number of instances behave
 * the same and share the tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key,
   * so 0 is kept to mean "not a layout of this module". Each constant must stay unique and
   * positive for the switch and the > 0 test in getDataBinder to work.
   */
  private static final int LAYOUT_ACTIVITYMYRANK = 1;

  private static final int LAYOUT_ACTIVITYPUBLISHVIDEOLIST = 2;

  private static final int LAYOUT_DILIGENTRANKITEMLAYOUT = 3;

  private static final int LAYOUT_EXPLOSIVEMYRANKITEMLAYOUT = 4;

  private static final int LAYOUT_EXPLOSIVERANKITEMLAYOUT = 5;

  private static final int LAYOUT_FRAGMENTBASENAVIGATIONLAYOUT = 6;

  private static final int LAYOUT_FRAGMENTDELIGENTMYRANK = 7;

  private static final int LAYOUT_FRAGMENTDILIGENTRANK = 8;

  private static final int LAYOUT_FRAGMENTEXPLOSIVERANK = 9;

  private static final int LAYOUT_FRAGMENTLIVEMYRANK = 10;

  private static final int LAYOUT_FRAGMENTLIVERANK = 11;

  private static final int LAYOUT_FRAGMENTLIVESINGLETOPRANK = 12;

  private static final int LAYOUT_FRAGMENTOPERATIONRANK = 13;

  private static final int LAYOUT_FRAGMENTPUBLISHVIDEOLIST = 14;

  private static final int LAYOUT_FRAGMENTSHORTVIDEOMYRANK = 15;

  private static final int LAYOUT_LIVERANKITEMLAYOUT = 16;

  private static final int LAYOUT_LIVESINGLETOPRANKITEMLAYOUT = 17;

  private static final int LAYOUT_OPERATIONRANKITEMLAYOUT = 18;

  private static final int LAYOUT_PUBLISHVIDEOLISTITEMLAYOUT = 19;

  private static final int LAYOUT_SHORTVIDEOMYRANKITEMLAYOUT = 20;

  /**
   * Keyed by R.layout resource ID, with the local number as the value; the capacity of 20 matches
   * the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Every layout handled by the switch in getDataBinder needs an entry here; without one, its
    // lookup returns 0 and the method falls through to return null even for a correctly tagged
    // view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_rank, LAYOUT_ACTIVITYMYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_video_list, LAYOUT_ACTIVITYPUBLISHVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diligent_rank_item_layout, LAYOUT_DILIGENTRANKITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explosive_my_rank_item_layout, LAYOUT_EXPLOSIVEMYRANKITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explosive_rank_item_layout, LAYOUT_EXPLOSIVERANKITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_navigation_layout, LAYOUT_FRAGMENTBASENAVIGATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deligent_my_rank, LAYOUT_FRAGMENTDELIGENTMYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diligent_rank, LAYOUT_FRAGMENTDILIGENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explosive_rank, LAYOUT_FRAGMENTEXPLOSIVERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_my_rank, LAYOUT_FRAGMENTLIVEMYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_rank, LAYOUT_FRAGMENTLIVERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_single_top_rank, LAYOUT_FRAGMENTLIVESINGLETOPRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operation_rank, LAYOUT_FRAGMENTOPERATIONRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publish_video_list, LAYOUT_FRAGMENTPUBLISHVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_short_video_my_rank, LAYOUT_FRAGMENTSHORTVIDEOMYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_rank_item_layout, LAYOUT_LIVERANKITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_single_top_rank_item_layout, LAYOUT_LIVESINGLETOPRANKITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.operation_rank_item_layout, LAYOUT_OPERATIONRANKITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.publish_video_list_item_layout, LAYOUT_PUBLISHVIDEOLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_video_my_rank_item_layout, LAYOUT_SHORTVIDEOMYRANKITEMLAYOUT);
  }

  /**
   * Looks up the local number first, then, for a known layout, requires the view's tag to equal
   * the exact string its case expects before building the binding from the component and view.
   * Example: R.layout.fragment_live_rank maps to 11, so a view tagged
   * "layout/fragment_live_rank_0" yields a FragmentLiveRankBindingImpl, while any other tag on
   * that view throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout ID is not in this module's table, so the tag is never read
    // and null is returned for it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, an untagged view is an error rather than a miss; the check sits before
      // the switch so it covers every case at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMYRANK: {
          // equals is called on the literal rather than on the tag, so a tag of any type is
          // compared without a cast and a non-matching one simply falls through to the exception
          // below.
          if ("layout/activity_my_rank_0".equals(tag)) {
            return new ActivityMyRankBindingImpl(component, view);
          }
          // The message includes the received tag, which shows which layout the view actually came
          // from when it does not match the expected one.
          throw new IllegalArgumentException("The tag for activity_my_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHVIDEOLIST: {
          if ("layout/activity_publish_video_list_0".equals(tag)) {
            return new ActivityPublishVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DILIGENTRANKITEMLAYOUT: {
          if ("layout/diligent_rank_item_layout_0".equals(tag)) {
            return new DiligentRankItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diligent_rank_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPLOSIVEMYRANKITEMLAYOUT: {
          if ("layout/explosive_my_rank_item_layout_0".equals(tag)) {
            return new ExplosiveMyRankItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for explosive_my_rank_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPLOSIVERANKITEMLAYOUT: {
          if ("layout/explosive_rank_item_layout_0".equals(tag)) {
            return new ExplosiveRankItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for explosive_rank_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASENAVIGATIONLAYOUT: {
          if ("layout/fragment_base_navigation_layout_0".equals(tag)) {
            return new FragmentBaseNavigationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_navigation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIGENTMYRANK: {
          if ("layout/fragment_deligent_my_rank_0".equals(tag)) {
            return new FragmentDeligentMyRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deligent_my_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDILIGENTRANK: {
          if ("layout/fragment_diligent_rank_0".equals(tag)) {
            return new FragmentDiligentRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diligent_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLOSIVERANK: {
          if ("layout/fragment_explosive_rank_0".equals(tag)) {
            return new FragmentExplosiveRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explosive_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEMYRANK: {
          if ("layout/fragment_live_my_rank_0".equals(tag)) {
            return new FragmentLiveMyRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_my_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVERANK: {
          if ("layout/fragment_live_rank_0".equals(tag)) {
            return new FragmentLiveRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVESINGLETOPRANK: {
          if ("layout/fragment_live_single_top_rank_0".equals(tag)) {
            return new FragmentLiveSingleTopRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_single_top_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPERATIONRANK: {
          if ("layout/fragment_operation_rank_0".equals(tag)) {
            return new FragmentOperationRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_operation_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUBLISHVIDEOLIST: {
          if ("layout/fragment_publish_video_list_0".equals(tag)) {
            return new FragmentPublishVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_publish_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHORTVIDEOMYRANK: {
          if ("layout/fragment_short_video_my_rank_0".equals(tag)) {
            return new FragmentShortVideoMyRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_short_video_my_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVERANKITEMLAYOUT: {
          if ("layout/live_rank_item_layout_0".equals(tag)) {
            return new LiveRankItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_rank_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVESINGLETOPRANKITEMLAYOUT: {
          if ("layout/live_single_top_rank_item_layout_0".equals(tag)) {
            return new LiveSingleTopRankItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_single_top_rank_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERATIONRANKITEMLAYOUT: {
          if ("layout/operation_rank_item_layout_0".equals(tag)) {
            return new OperationRankItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operation_rank_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLISHVIDEOLISTITEMLAYOUT: {
          if ("layout/publish_video_list_item_layout_0".equals(tag)) {
            return new PublishVideoListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for publish_video_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHORTVIDEOMYRANKITEMLAYOUT: {
          if ("layout/short_video_my_rank_item_layout_0".equals(tag)) {
            return new ShortVideoMyRankItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for short_video_my_rank_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout IDs missing from INTERNAL_LAYOUT_ID_LOOKUP; each of the 20 known
    // local numbers either returns or throws inside its own case.
    return null;
  }

  /**
   * Array form for a binding spread over several root views. A null or empty array returns null
   * before any lookup. For a known layout an untagged first view still throws, but no layout here
   * has a case in this form, so the method returns null for every input that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the switch in getDataBinder: maps an exact tag string to its R.layout ID. For
   * example, "layout/operation_rank_item_layout_0" gives R.layout.operation_rank_item_layout. A
   * null tag returns 0 early, and an unknown tag also gives 0, the same not-found value
   * INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null from the HashMap; the conditional turns it into 0 instead of
    // letting auto-unboxing throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding variable name for its numeric ID. Any ID other than 0 or 1 gives null,
   * since SparseArray.get returns null when a key is absent, and callers must handle that.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with fresh mapper instances on each call; the capacity of 6 matches the six
   * mappers added. The androidx base adapters mapper comes first and the rest come from other
   * packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garmedex.aidl_utils.DataBinderMapperImpl());
    result.add(new com.garmedex.base.DataBinderMapperImpl());
    result.add(new com.garmedex.common.DataBinderMapperImpl());
    result.add(new com.garmedex.loadh5page.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is filled on the first call to convertBrIdToString,
   * through Java's lazy class initialization, rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two variable IDs put below; the names are returned as they stand,
     * with no copying.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Also filled lazily, on the first getLayoutId call. Each key is the tag string that the
   * matching switch case in getDataBinder compares against, and each value is the R.layout ID used
   * as a key in INTERNAL_LAYOUT_ID_LOOKUP. Together they let a tag be turned into a layout ID and
   * then into a local number.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Keys must match the tag literals in getDataBinder character for character; changing a tag
      // on one side only would make getLayoutId report a layout whose binding then fails with
      // IllegalArgumentException.
      sKeys.put("layout/activity_my_rank_0", com.garmedex.rank.R.layout.activity_my_rank);
      sKeys.put("layout/activity_publish_video_list_0", com.garmedex.rank.R.layout.activity_publish_video_list);
      sKeys.put("layout/diligent_rank_item_layout_0", com.garmedex.rank.R.layout.diligent_rank_item_layout);
      sKeys.put("layout/explosive_my_rank_item_layout_0", com.garmedex.rank.R.layout.explosive_my_rank_item_layout);
      sKeys.put("layout/explosive_rank_item_layout_0", com.garmedex.rank.R.layout.explosive_rank_item_layout);
      sKeys.put("layout/fragment_base_navigation_layout_0", com.garmedex.rank.R.layout.fragment_base_navigation_layout);
      sKeys.put("layout/fragment_deligent_my_rank_0", com.garmedex.rank.R.layout.fragment_deligent_my_rank);
      sKeys.put("layout/fragment_diligent_rank_0", com.garmedex.rank.R.layout.fragment_diligent_rank);
      sKeys.put("layout/fragment_explosive_rank_0", com.garmedex.rank.R.layout.fragment_explosive_rank);
      sKeys.put("layout/fragment_live_my_rank_0", com.garmedex.rank.R.layout.fragment_live_my_rank);
      sKeys.put("layout/fragment_live_rank_0", com.garmedex.rank.R.layout.fragment_live_rank);
      sKeys.put("layout/fragment_live_single_top_rank_0", com.garmedex.rank.R.layout.fragment_live_single_top_rank);
      sKeys.put("layout/fragment_operation_rank_0", com.garmedex.rank.R.layout.fragment_operation_rank);
      sKeys.put("layout/fragment_publish_video_list_0", com.garmedex.rank.R.layout.fragment_publish_video_list);
      sKeys.put("layout/fragment_short_video_my_rank_0", com.garmedex.rank.R.layout.fragment_short_video_my_rank);
      sKeys.put("layout/live_rank_item_layout_0", com.garmedex.rank.R.layout.live_rank_item_layout);
      sKeys.put("layout/live_single_top_rank_item_layout_0", com.garmedex.rank.R.layout.live_single_top_rank_item_layout);
      sKeys.put("layout/operation_rank_item_layout_0", com.garmedex.rank.R.layout.operation_rank_item_layout);
      sKeys.put("layout/publish_video_list_item_layout_0", com.garmedex.rank.R.layout.publish_video_list_item_layout);
      sKeys.put("layout/short_video_my_rank_item_layout_0", com.garmedex.rank.R.layout.short_video_my_rank_item_layout);
    }
  }
}

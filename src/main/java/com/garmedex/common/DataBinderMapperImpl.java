/*
 * Maps this module's layout resource ids and layout root tags to their concrete ViewDataBinding
 * classes for the AndroidX data binding runtime. A layout id is first turned into a small local
 * code from 1 to 22 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's
 * tag against the one accepted string of the form "layout/<name>_0" before it builds the matching
 * binding. getLayoutId runs the reverse path, from tag string to layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString resolves binding variable ids through
 * InnerBrLookup. All tables are static, filled once in static initializers and only read
 * afterwards, and collectDependencies hands the runtime the mappers of four other modules.
 */
package com.garmedex.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmedex.common.databinding.AftDialogLayoutBindingImpl;
import com.garmedex.common.databinding.AftListOneLineBindingImpl;
import com.garmedex.common.databinding.AftListOneLineWithCheckBindingImpl;
import com.garmedex.common.databinding.AftListThreeLineBindingImpl;
import com.garmedex.common.databinding.AftListThreeLineWithCheckBindingImpl;
import com.garmedex.common.databinding.AftListTwoLineBindingImpl;
import com.garmedex.common.databinding.AftListTwoLineWithCheckBindingImpl;
import com.garmedex.common.databinding.AftSearchBarBindingImpl;
import com.garmedex.common.databinding.AftSelectDialogBindingImpl;
import com.garmedex.common.databinding.AliVideoPlayerLayoutNewBindingImpl;
import com.garmedex.common.databinding.AliVideoPlayerLoadingLayoutBindingImpl;
import com.garmedex.common.databinding.BannerCommonLayoutBindingImpl;
import com.garmedex.common.databinding.BannerItemLayoutBindingImpl;
import com.garmedex.common.databinding.CommonRequestBottonLayoutBindingImpl;
import com.garmedex.common.databinding.DialogLayoutBindingImpl;
import com.garmedex.common.databinding.DialogProtocolBindingImpl;
import com.garmedex.common.databinding.EmptyViewBindingImpl;
import com.garmedex.common.databinding.EmptyViewMarginBottom52dpBindingImpl;
import com.garmedex.common.databinding.FragmentListDataBindingImpl;
import com.garmedex.common.databinding.LoadMoreViewBindingImpl;
import com.garmedex.common.databinding.LoadMoreViewPaddingBottom52BindingImpl;
import com.garmedex.common.databinding.TabViewpagerLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One mapper per module: each method answers only for the 22 layouts and two variable ids listed
 * here, and returns null or 0 for anything else.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept to
   * mean "not a layout of this module". Each code must stay unique and must match exactly one case
   * label in getDataBinder.
   */
  private static final int LAYOUT_AFTDIALOGLAYOUT = 1;

  private static final int LAYOUT_AFTLISTONELINE = 2;

  private static final int LAYOUT_AFTLISTONELINEWITHCHECK = 3;

  private static final int LAYOUT_AFTLISTTHREELINE = 4;

  private static final int LAYOUT_AFTLISTTHREELINEWITHCHECK = 5;

  private static final int LAYOUT_AFTLISTTWOLINE = 6;

  private static final int LAYOUT_AFTLISTTWOLINEWITHCHECK = 7;

  private static final int LAYOUT_AFTSEARCHBAR = 8;

  private static final int LAYOUT_AFTSELECTDIALOG = 9;

  private static final int LAYOUT_ALIVIDEOPLAYERLAYOUTNEW = 10;

  private static final int LAYOUT_ALIVIDEOPLAYERLOADINGLAYOUT = 11;

  private static final int LAYOUT_BANNERCOMMONLAYOUT = 12;

  private static final int LAYOUT_BANNERITEMLAYOUT = 13;

  private static final int LAYOUT_COMMONREQUESTBOTTONLAYOUT = 14;

  private static final int LAYOUT_DIALOGLAYOUT = 15;

  private static final int LAYOUT_DIALOGPROTOCOL = 16;

  private static final int LAYOUT_EMPTYVIEW = 17;

  private static final int LAYOUT_EMPTYVIEWMARGINBOTTOM52DP = 18;

  private static final int LAYOUT_FRAGMENTLISTDATA = 19;

  private static final int LAYOUT_LOADMOREVIEW = 20;

  private static final int LAYOUT_LOADMOREVIEWPADDINGBOTTOM52 = 21;

  private static final int LAYOUT_TABVIEWPAGERLAYOUT = 22;

  /**
   * The initial capacity of 22 equals the number of entries put below; it is only a sizing hint
   * and does not cap the table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Keys are R.layout resource ids and values are the local codes above; for example
    // R.layout.aft_search_bar maps to 8, which later selects the LAYOUT_AFTSEARCHBAR case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aft_dialog_layout, LAYOUT_AFTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aft_list_one_line, LAYOUT_AFTLISTONELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aft_list_one_line_with_check, LAYOUT_AFTLISTONELINEWITHCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aft_list_three_line, LAYOUT_AFTLISTTHREELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aft_list_three_line_with_check, LAYOUT_AFTLISTTHREELINEWITHCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aft_list_two_line, LAYOUT_AFTLISTTWOLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aft_list_two_line_with_check, LAYOUT_AFTLISTTWOLINEWITHCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aft_search_bar, LAYOUT_AFTSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aft_select_dialog, LAYOUT_AFTSELECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ali_video_player_layout_new, LAYOUT_ALIVIDEOPLAYERLAYOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ali_video_player_loading_layout, LAYOUT_ALIVIDEOPLAYERLOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_common_layout, LAYOUT_BANNERCOMMONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_item_layout, LAYOUT_BANNERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_request_botton_layout, LAYOUT_COMMONREQUESTBOTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout, LAYOUT_DIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_protocol, LAYOUT_DIALOGPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view, LAYOUT_EMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view_margin_bottom_52dp, LAYOUT_EMPTYVIEWMARGINBOTTOM52DP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_data, LAYOUT_FRAGMENTLISTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.load_more_view, LAYOUT_LOADMOREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.load_more_view_padding_bottom_52, LAYOUT_LOADMOREVIEWPADDINGBOTTOM52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_viewpager_layout, LAYOUT_TABVIEWPAGERLAYOUT);
  }

  /**
   * Builds the binding for a single-root layout. It returns null when the layout id is not one of
   * this module's, throws RuntimeException when the root view has no tag, and throws
   * IllegalArgumentException when the tag is not the one string accepted for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put into the table comes back as 0, which the test below treats as "not
    // handled here" and sends straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to be local, so a foreign layout with an
      // untagged root yields null instead of an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 22 local codes has its own case, and each case either returns a new binding or
      // throws, so no case falls through to the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_AFTDIALOGLAYOUT: {
          // equals is called on the literal, so a tag that is not a String simply fails the test
          // instead of throwing ClassCastException. Only the "_0" form is accepted: for
          // R.layout.empty_view (code 17) the tag "layout/empty_view_0" yields
          // EmptyViewBindingImpl, while "layout/empty_view_1" ends in IllegalArgumentException.
          if("layout/aft_dialog_layout_0".equals(tag)) {
            return new AftDialogLayoutBindingImpl(component, view);
          }
          // The message carries the tag that was actually received, so a wrong layout or variant
          // can be told apart from a missing tag, which fails earlier with the RuntimeException.
          throw new IllegalArgumentException("The tag for aft_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTLISTONELINE: {
          if("layout/aft_list_one_line_0".equals(tag)) {
            return new AftListOneLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aft_list_one_line is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTLISTONELINEWITHCHECK: {
          if("layout/aft_list_one_line_with_check_0".equals(tag)) {
            return new AftListOneLineWithCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aft_list_one_line_with_check is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTLISTTHREELINE: {
          if("layout/aft_list_three_line_0".equals(tag)) {
            return new AftListThreeLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aft_list_three_line is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTLISTTHREELINEWITHCHECK: {
          if("layout/aft_list_three_line_with_check_0".equals(tag)) {
            return new AftListThreeLineWithCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aft_list_three_line_with_check is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTLISTTWOLINE: {
          if("layout/aft_list_two_line_0".equals(tag)) {
            return new AftListTwoLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aft_list_two_line is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTLISTTWOLINEWITHCHECK: {
          if("layout/aft_list_two_line_with_check_0".equals(tag)) {
            return new AftListTwoLineWithCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aft_list_two_line_with_check is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTSEARCHBAR: {
          if("layout/aft_search_bar_0".equals(tag)) {
            return new AftSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aft_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTSELECTDIALOG: {
          if("layout/aft_select_dialog_0".equals(tag)) {
            return new AftSelectDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aft_select_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ALIVIDEOPLAYERLAYOUTNEW: {
          if("layout/ali_video_player_layout_new_0".equals(tag)) {
            return new AliVideoPlayerLayoutNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ali_video_player_layout_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ALIVIDEOPLAYERLOADINGLAYOUT: {
          if("layout/ali_video_player_loading_layout_0".equals(tag)) {
            return new AliVideoPlayerLoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ali_video_player_loading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERCOMMONLAYOUT: {
          if("layout/banner_common_layout_0".equals(tag)) {
            return new BannerCommonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_common_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERITEMLAYOUT: {
          if("layout/banner_item_layout_0".equals(tag)) {
            return new BannerItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONREQUESTBOTTONLAYOUT: {
          if("layout/common_request_botton_layout_0".equals(tag)) {
            return new CommonRequestBottonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_request_botton_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLAYOUT: {
          if("layout/dialog_layout_0".equals(tag)) {
            return new DialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROTOCOL: {
          if("layout/dialog_protocol_0".equals(tag)) {
            return new DialogProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYVIEW: {
          if("layout/empty_view_0".equals(tag)) {
            return new EmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYVIEWMARGINBOTTOM52DP: {
          if("layout/empty_view_margin_bottom_52dp_0".equals(tag)) {
            return new EmptyViewMarginBottom52dpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_margin_bottom_52dp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTDATA: {
          if("layout/fragment_list_data_0".equals(tag)) {
            return new FragmentListDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_data is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADMOREVIEW: {
          if("layout/load_more_view_0".equals(tag)) {
            return new LoadMoreViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for load_more_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADMOREVIEWPADDINGBOTTOM52: {
          if("layout/load_more_view_padding_bottom_52_0".equals(tag)) {
            return new LoadMoreViewPaddingBottom52BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for load_more_view_padding_bottom_52 is invalid. Received: " + tag);
        }
        case  LAYOUT_TABVIEWPAGERLAYOUT: {
          if("layout/tab_viewpager_layout_0".equals(tag)) {
            return new TabViewpagerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_viewpager_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module, because every local code has a case that
    // returns or throws.
    return null;
  }

  /**
   * Overload for layouts inflated as several root views. Null or empty input returns null. For a
   * local layout only the first view's tag is checked, and no layout here has a multi-root
   * binding, so the result is always null unless that tag is missing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its layout resource id. For example
   * "layout/dialog_protocol_0" yields R.layout.dialog_protocol, while null or any unknown tag
   * yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Accessing InnerLayoutIdLookup here triggers that holder class's initialization, so the
    // string table is built on the first call rather than when this mapper class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is required before unboxing, because HashMap.get returns null for a missing
    // key and unboxing that null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding variable id to its name: 0 gives "_all", 1 gives "viewModel", and any other
   * id gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with new mapper instances on every call, so callers may keep or modify the
   * returned list without affecting later calls. The capacity of 4 matches the four entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The order of entries follows the order of these add calls; each names the mapper class of a
    // separate package, one of them from the AndroidX data binding library itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garmedex.aidl_utils.DataBinderMapperImpl());
    result.add(new com.garmedex.base.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static table is created when the class is first used, which the JVM
   * guarantees to happen once and under class-initialization locking, so concurrent first callers
   * see a fully built array.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two ids stored; the keys 0 and 1 are the only variable ids this
     * mapper can name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key here must be the same literal that the
   * matching case accepts, otherwise getLayoutId and getDataBinder would disagree about which tag
   * belongs to which layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap with 22 entries and initial capacity 22 resizes once as it fills under the default
     * 0.75 load factor, which changes only memory use, not lookups.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Values use the fully qualified com.garmedex.common.R, which is the same R referenced by
      // the unqualified names in INTERNAL_LAYOUT_ID_LOOKUP, so ids returned here are also keys of
      // that table.
      sKeys.put("layout/aft_dialog_layout_0", com.garmedex.common.R.layout.aft_dialog_layout);
      sKeys.put("layout/aft_list_one_line_0", com.garmedex.common.R.layout.aft_list_one_line);
      sKeys.put("layout/aft_list_one_line_with_check_0", com.garmedex.common.R.layout.aft_list_one_line_with_check);
      sKeys.put("layout/aft_list_three_line_0", com.garmedex.common.R.layout.aft_list_three_line);
      sKeys.put("layout/aft_list_three_line_with_check_0", com.garmedex.common.R.layout.aft_list_three_line_with_check);
      sKeys.put("layout/aft_list_two_line_0", com.garmedex.common.R.layout.aft_list_two_line);
      sKeys.put("layout/aft_list_two_line_with_check_0", com.garmedex.common.R.layout.aft_list_two_line_with_check);
      sKeys.put("layout/aft_search_bar_0", com.garmedex.common.R.layout.aft_search_bar);
      sKeys.put("layout/aft_select_dialog_0", com.garmedex.common.R.layout.aft_select_dialog);
      sKeys.put("layout/ali_video_player_layout_new_0", com.garmedex.common.R.layout.ali_video_player_layout_new);
      sKeys.put("layout/ali_video_player_loading_layout_0", com.garmedex.common.R.layout.ali_video_player_loading_layout);
      sKeys.put("layout/banner_common_layout_0", com.garmedex.common.R.layout.banner_common_layout);
      sKeys.put("layout/banner_item_layout_0", com.garmedex.common.R.layout.banner_item_layout);
      sKeys.put("layout/common_request_botton_layout_0", com.garmedex.common.R.layout.common_request_botton_layout);
      sKeys.put("layout/dialog_layout_0", com.garmedex.common.R.layout.dialog_layout);
      sKeys.put("layout/dialog_protocol_0", com.garmedex.common.R.layout.dialog_protocol);
      sKeys.put("layout/empty_view_0", com.garmedex.common.R.layout.empty_view);
      sKeys.put("layout/empty_view_margin_bottom_52dp_0", com.garmedex.common.R.layout.empty_view_margin_bottom_52dp);
      sKeys.put("layout/fragment_list_data_0", com.garmedex.common.R.layout.fragment_list_data);
      sKeys.put("layout/load_more_view_0", com.garmedex.common.R.layout.load_more_view);
      sKeys.put("layout/load_more_view_padding_bottom_52_0", com.garmedex.common.R.layout.load_more_view_padding_bottom_52);
      sKeys.put("layout/tab_viewpager_layout_0", com.garmedex.common.R.layout.tab_viewpager_layout);
    }
  }
}

/*
 * Routes data binding requests for this module's layouts to the binding class that matches each
 * one. A static table turns each layout resource id into a local number from 1 to 23.
 * getDataBinder switches on that number, checks the root view's tag against the expected
 * "layout/<name>_0" string, and then builds the binding around the view. getLayoutId goes the
 * other way, from such a tag string back to the resource id, and convertBrIdToString gives names
 * to the two binding variable ids. collectDependencies returns the mappers of other libraries so
 * their layouts can be resolved too. Every table is filled in a static initializer and is only
 * read after that.
 */
package com.garmedex.template;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmedex.template.databinding.ActivityAeTemplateEditBindingImpl;
import com.garmedex.template.databinding.ActivityBrandCloudMaterialBindingImpl;
import com.garmedex.template.databinding.ActivityCaseDetailPagingBindingImpl;
import com.garmedex.template.databinding.ActivityCaseEditBindingImpl;
import com.garmedex.template.databinding.ActivityCasePreviewBindingImpl;
import com.garmedex.template.databinding.ActivityCaseTailChooseLocalVideoBindingImpl;
import com.garmedex.template.databinding.ActivityCaseTailEditLayoutBindingImpl;
import com.garmedex.template.databinding.ActivityCaseTailPreviewBindingImpl;
import com.garmedex.template.databinding.ActivityHistoryMaterialListBindingImpl;
import com.garmedex.template.databinding.ActivityHistoryMaterialListDaniuBindingImpl;
import com.garmedex.template.databinding.CaseTailChooseLocalVideoItemLayoutBindingImpl;
import com.garmedex.template.databinding.CaseTailEditFragmentLayoutBindingImpl;
import com.garmedex.template.databinding.CaseTailItemLayoutBindingImpl;
import com.garmedex.template.databinding.CaseTailPreviewItemLayoutBindingImpl;
import com.garmedex.template.databinding.CombinedSubtitleItemLayoutBindingImpl;
import com.garmedex.template.databinding.FlowerCompoundItemLayoutBindingImpl;
import com.garmedex.template.databinding.FragmentCasePreviewVideoBindingImpl;
import com.garmedex.template.databinding.FragmentCaseTailChooseLocalVideoBindingImpl;
import com.garmedex.template.databinding.FragmentCaseTailPreviewBindingImpl;
import com.garmedex.template.databinding.FragmentCombinedSubtitleLayoutBindingImpl;
import com.garmedex.template.databinding.NewActivityCaseEditBindingImpl;
import com.garmedex.template.databinding.NewPeopleGuideLayoutBindingImpl;
import com.garmedex.template.databinding.PreviewEditTextLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the layouts start at 1 so that 0 can mean "not one of ours":
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder only acts on values above 0.
   * Adding a layout means a new number here, an entry in both lookup tables and a new case in the
   * switch.
   */
  private static final int LAYOUT_ACTIVITYAETEMPLATEEDIT = 1;

  private static final int LAYOUT_ACTIVITYBRANDCLOUDMATERIAL = 2;

  private static final int LAYOUT_ACTIVITYCASEDETAILPAGING = 3;

  private static final int LAYOUT_ACTIVITYCASEEDIT = 4;

  private static final int LAYOUT_ACTIVITYCASEPREVIEW = 5;

  private static final int LAYOUT_ACTIVITYCASETAILCHOOSELOCALVIDEO = 6;

  private static final int LAYOUT_ACTIVITYCASETAILEDITLAYOUT = 7;

  private static final int LAYOUT_ACTIVITYCASETAILPREVIEW = 8;

  private static final int LAYOUT_ACTIVITYHISTORYMATERIALLIST = 9;

  private static final int LAYOUT_ACTIVITYHISTORYMATERIALLISTDANIU = 10;

  private static final int LAYOUT_CASETAILCHOOSELOCALVIDEOITEMLAYOUT = 11;

  private static final int LAYOUT_CASETAILEDITFRAGMENTLAYOUT = 12;

  private static final int LAYOUT_CASETAILITEMLAYOUT = 13;

  private static final int LAYOUT_CASETAILPREVIEWITEMLAYOUT = 14;

  private static final int LAYOUT_COMBINEDSUBTITLEITEMLAYOUT = 15;

  private static final int LAYOUT_FLOWERCOMPOUNDITEMLAYOUT = 16;

  private static final int LAYOUT_FRAGMENTCASEPREVIEWVIDEO = 17;

  private static final int LAYOUT_FRAGMENTCASETAILCHOOSELOCALVIDEO = 18;

  private static final int LAYOUT_FRAGMENTCASETAILPREVIEW = 19;

  private static final int LAYOUT_FRAGMENTCOMBINEDSUBTITLELAYOUT = 20;

  private static final int LAYOUT_NEWACTIVITYCASEEDIT = 21;

  private static final int LAYOUT_NEWPEOPLEGUIDELAYOUT = 22;

  private static final int LAYOUT_PREVIEWEDITTEXTLAYOUT = 23;

  /**
   * Maps a layout resource id from R to the local number above. The initial capacity of 23 matches
   * the entries put in the static block, so filling it needs no resize.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each key here also needs a tag string in InnerLayoutIdLookup and a case in getDataBinder. A
    // layout added in only one of these places makes getDataBinder return null for it, or makes
    // getLayoutId report an id that no case here can bind.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ae_template_edit, LAYOUT_ACTIVITYAETEMPLATEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brand_cloud_material, LAYOUT_ACTIVITYBRANDCLOUDMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_case_detail_paging, LAYOUT_ACTIVITYCASEDETAILPAGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_case_edit, LAYOUT_ACTIVITYCASEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_case_preview, LAYOUT_ACTIVITYCASEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_case_tail_choose_local_video, LAYOUT_ACTIVITYCASETAILCHOOSELOCALVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_case_tail_edit_layout, LAYOUT_ACTIVITYCASETAILEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_case_tail_preview, LAYOUT_ACTIVITYCASETAILPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_material_list, LAYOUT_ACTIVITYHISTORYMATERIALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_material_list_daniu, LAYOUT_ACTIVITYHISTORYMATERIALLISTDANIU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.case_tail_choose_local_video_item_layout, LAYOUT_CASETAILCHOOSELOCALVIDEOITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.case_tail_edit_fragment_layout, LAYOUT_CASETAILEDITFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.case_tail_item_layout, LAYOUT_CASETAILITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.case_tail_preview_item_layout, LAYOUT_CASETAILPREVIEWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.combined_subtitle_item_layout, LAYOUT_COMBINEDSUBTITLEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flower_compound_item_layout, LAYOUT_FLOWERCOMPOUNDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_case_preview_video, LAYOUT_FRAGMENTCASEPREVIEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_case_tail_choose_local_video, LAYOUT_FRAGMENTCASETAILCHOOSELOCALVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_case_tail_preview, LAYOUT_FRAGMENTCASETAILPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_combined_subtitle_layout, LAYOUT_FRAGMENTCOMBINEDSUBTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_activity_case_edit, LAYOUT_NEWACTIVITYCASEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_people_guide_layout, LAYOUT_NEWPEOPLEGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_edit_text_layout, LAYOUT_PREVIEWEDITTEXTLAYOUT);
  }

  /**
   * Builds the binding for a single root view. The layout id is first turned into a local number.
   * Ids not listed in the table give 0 and drop straight through to the null at the end, which
   * leaves them to other mappers. For a listed layout, the tag must be present and equal that
   * layout's "_0" string; if it is not, the method throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_case_edit gives 4, which selects the LAYOUT_ACTIVITYCASEEDIT
    // case. An id that was never put into the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are handled, so the default 0 returned for a miss never reaches the
    // switch.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is read only after the layout is known to be one of this module's. A null tag is
      // then an error, not a reason to return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case has the same shape. equals is called on the constant string, so a tag of any
        // other type or spelling simply fails to match. A mismatch throws IllegalArgumentException
        // that includes the tag received, and only the "_0" variant is accepted for each layout.
        case  LAYOUT_ACTIVITYAETEMPLATEEDIT: {
          if ("layout/activity_ae_template_edit_0".equals(tag)) {
            return new ActivityAeTemplateEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ae_template_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBRANDCLOUDMATERIAL: {
          if ("layout/activity_brand_cloud_material_0".equals(tag)) {
            return new ActivityBrandCloudMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand_cloud_material is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASEDETAILPAGING: {
          if ("layout/activity_case_detail_paging_0".equals(tag)) {
            return new ActivityCaseDetailPagingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_case_detail_paging is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASEEDIT: {
          if ("layout/activity_case_edit_0".equals(tag)) {
            return new ActivityCaseEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_case_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASEPREVIEW: {
          if ("layout/activity_case_preview_0".equals(tag)) {
            return new ActivityCasePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_case_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASETAILCHOOSELOCALVIDEO: {
          if ("layout/activity_case_tail_choose_local_video_0".equals(tag)) {
            return new ActivityCaseTailChooseLocalVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_case_tail_choose_local_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASETAILEDITLAYOUT: {
          if ("layout/activity_case_tail_edit_layout_0".equals(tag)) {
            return new ActivityCaseTailEditLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_case_tail_edit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASETAILPREVIEW: {
          if ("layout/activity_case_tail_preview_0".equals(tag)) {
            return new ActivityCaseTailPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_case_tail_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYMATERIALLIST: {
          if ("layout/activity_history_material_list_0".equals(tag)) {
            return new ActivityHistoryMaterialListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_material_list is invalid. Received: " + tag);
        }
        // This layout has its own number and tag, separate from activity_history_material_list.
        // Because equals compares whole strings, the tag of one never matches the case of the
        // other.
        case  LAYOUT_ACTIVITYHISTORYMATERIALLISTDANIU: {
          if ("layout/activity_history_material_list_daniu_0".equals(tag)) {
            return new ActivityHistoryMaterialListDaniuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_material_list_daniu is invalid. Received: " + tag);
        }
        case  LAYOUT_CASETAILCHOOSELOCALVIDEOITEMLAYOUT: {
          if ("layout/case_tail_choose_local_video_item_layout_0".equals(tag)) {
            return new CaseTailChooseLocalVideoItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for case_tail_choose_local_video_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CASETAILEDITFRAGMENTLAYOUT: {
          if ("layout/case_tail_edit_fragment_layout_0".equals(tag)) {
            return new CaseTailEditFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for case_tail_edit_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CASETAILITEMLAYOUT: {
          if ("layout/case_tail_item_layout_0".equals(tag)) {
            return new CaseTailItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for case_tail_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CASETAILPREVIEWITEMLAYOUT: {
          if ("layout/case_tail_preview_item_layout_0".equals(tag)) {
            return new CaseTailPreviewItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for case_tail_preview_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMBINEDSUBTITLEITEMLAYOUT: {
          if ("layout/combined_subtitle_item_layout_0".equals(tag)) {
            return new CombinedSubtitleItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for combined_subtitle_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOWERCOMPOUNDITEMLAYOUT: {
          if ("layout/flower_compound_item_layout_0".equals(tag)) {
            return new FlowerCompoundItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flower_compound_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASEPREVIEWVIDEO: {
          if ("layout/fragment_case_preview_video_0".equals(tag)) {
            return new FragmentCasePreviewVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_case_preview_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASETAILCHOOSELOCALVIDEO: {
          if ("layout/fragment_case_tail_choose_local_video_0".equals(tag)) {
            return new FragmentCaseTailChooseLocalVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_case_tail_choose_local_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASETAILPREVIEW: {
          if ("layout/fragment_case_tail_preview_0".equals(tag)) {
            return new FragmentCaseTailPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_case_tail_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMBINEDSUBTITLELAYOUT: {
          if ("layout/fragment_combined_subtitle_layout_0".equals(tag)) {
            return new FragmentCombinedSubtitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_combined_subtitle_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWACTIVITYCASEEDIT: {
          if ("layout/new_activity_case_edit_0".equals(tag)) {
            return new NewActivityCaseEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_activity_case_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPEOPLEGUIDELAYOUT: {
          if ("layout/new_people_guide_layout_0".equals(tag)) {
            return new NewPeopleGuideLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_people_guide_layout is invalid. Received: " + tag);
        }
        // Last of the 23 cases. Each case either returns a binding or throws, so no listed number
        // continues past the switch.
        case  LAYOUT_PREVIEWEDITTEXTLAYOUT: {
          if ("layout/preview_edit_text_layout_0".equals(tag)) {
            return new PreviewEditTextLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preview_edit_text_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when a number in
    // that table has no matching case in the switch.
    return null;
  }

  /**
   * Variant for a layout with several root views. A null or empty array returns null before any
   * lookup is done. For a listed layout, a missing tag on the first view throws, and every path
   * that does not throw ends in null, so this method never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked. The tags of the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of the checks in getDataBinder. It turns a root tag such as
   * "layout/case_tail_item_layout_0" into R.layout.case_tail_item_layout. A null tag, or one not
   * in the table, gives 0, the same value used for "no match" in the layout lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns a boxed Integer, and it is tested for null before being unboxed.
    // Unboxing null would throw NullPointerException for any tag from another module.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id using InnerBrLookup: 0 gives "_all", 1 gives "viewModel", and any
   * other id gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call. The list holds one fresh mapper instance for each dependency,
   * six in all, which also matches the list's initial capacity. Layouts, tags and variable ids
   * that this class does not know are left to those mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garmedex.aidl_utils.DataBinderMapperImpl());
    result.add(new com.garmedex.base.DataBinderMapperImpl());
    result.add(new com.garmedex.common.DataBinderMapperImpl());
    result.add(new com.garmedex.smoot_core.DataBinderMapperImpl());
    // The order of the list is the order in which the mappers are added here. Nothing in this
    // class reads the list after returning it.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * The variable-name table is kept in its own nested class. It is filled the first time
   * convertBrIdToString reads it, not when the outer class is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Only these two ids have names. Both are small non-negative keys, so the SparseArray sized
      // for 2 holds them without growing.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, also filled on first use. Its 23 keys are the same
   * strings that getDataBinder compares against, one for each entry in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Keys keep the "layout/" prefix and the "_0" suffix. A bare name such as
      // "activity_ae_template_edit" is therefore not found, and getLayoutId returns 0 for it.
      sKeys.put("layout/activity_ae_template_edit_0", R.layout.activity_ae_template_edit);
      sKeys.put("layout/activity_brand_cloud_material_0", R.layout.activity_brand_cloud_material);
      sKeys.put("layout/activity_case_detail_paging_0", R.layout.activity_case_detail_paging);
      sKeys.put("layout/activity_case_edit_0", R.layout.activity_case_edit);
      sKeys.put("layout/activity_case_preview_0", R.layout.activity_case_preview);
      sKeys.put("layout/activity_case_tail_choose_local_video_0", R.layout.activity_case_tail_choose_local_video);
      sKeys.put("layout/activity_case_tail_edit_layout_0", R.layout.activity_case_tail_edit_layout);
      sKeys.put("layout/activity_case_tail_preview_0", R.layout.activity_case_tail_preview);
      sKeys.put("layout/activity_history_material_list_0", R.layout.activity_history_material_list);
      sKeys.put("layout/activity_history_material_list_daniu_0", R.layout.activity_history_material_list_daniu);
      sKeys.put("layout/case_tail_choose_local_video_item_layout_0", R.layout.case_tail_choose_local_video_item_layout);
      sKeys.put("layout/case_tail_edit_fragment_layout_0", R.layout.case_tail_edit_fragment_layout);
      sKeys.put("layout/case_tail_item_layout_0", R.layout.case_tail_item_layout);
      sKeys.put("layout/case_tail_preview_item_layout_0", R.layout.case_tail_preview_item_layout);
      sKeys.put("layout/combined_subtitle_item_layout_0", R.layout.combined_subtitle_item_layout);
      sKeys.put("layout/flower_compound_item_layout_0", R.layout.flower_compound_item_layout);
      sKeys.put("layout/fragment_case_preview_video_0", R.layout.fragment_case_preview_video);
      sKeys.put("layout/fragment_case_tail_choose_local_video_0", R.layout.fragment_case_tail_choose_local_video);
      sKeys.put("layout/fragment_case_tail_preview_0", R.layout.fragment_case_tail_preview);
      sKeys.put("layout/fragment_combined_subtitle_layout_0", R.layout.fragment_combined_subtitle_layout);
      sKeys.put("layout/new_activity_case_edit_0", R.layout.new_activity_case_edit);
      sKeys.put("layout/new_people_guide_layout_0", R.layout.new_people_guide_layout);
      sKeys.put("layout/preview_edit_text_layout_0", R.layout.preview_edit_text_layout);
    }
  }
}

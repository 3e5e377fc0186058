package com.garmedex.aivideo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garmedex.aivideo.databinding.ItemKeqingValueCommentBindingImpl;
import com.garmedex.aivideo.databinding.ItemMedalRankBindingImpl;
import com.garmedex.aivideo.databinding.ItemPphtBalanceDetailsBindingImpl;
import com.garmedex.aivideo.databinding.ItemPphtDeliveryAgreementBindingImpl;
import com.garmedex.aivideo.databinding.ItemPphtLeadDetailsBindingImpl;
import com.garmedex.aivideo.databinding.ItemPphtReleaseConsumptionDetailsBindingImpl;
import com.garmedex.aivideo.databinding.ItemPrivateChatBindingImpl;
import com.garmedex.aivideo.databinding.ItemSelectCityBindingImpl;
import com.garmedex.aivideo.databinding.ItemSelectProvinceBindingImpl;
import com.garmedex.aivideo.databinding.LayoutKeqingDataOverviewBindingImpl;
import com.garmedex.aivideo.databinding.LayoutKeqingPushOptionsBindingImpl;
import com.garmedex.aivideo.databinding.LayoutKeqingSendPrivateLetterBindingImpl;
import com.garmedex.aivideo.databinding.LivePhotoFragmentLayoutBindingImpl;
import com.garmedex.aivideo.databinding.MedalCurseLearnListItemLayoutBindingImpl;
import com.garmedex.aivideo.databinding.MedalKnowleageEvalutionListItemLayoutBindingImpl;
import com.garmedex.aivideo.databinding.MedalKnowleageNeedLearnItemLayoutBindingImpl;
import com.garmedex.aivideo.databinding.MedalLiveEvalutionItemLayoutBindingImpl;
import com.garmedex.aivideo.databinding.MedalOnlineTrainListItemLayoutBindingImpl;
import com.garmedex.aivideo.databinding.MedalScoreCertificateItemLayoutBindingImpl;
import com.garmedex.aivideo.databinding.MedalScoreEmptyViewBindingImpl;
import com.garmedex.aivideo.databinding.MedalSkillEvalutionListItemLayoutBindingImpl;
import com.garmedex.aivideo.databinding.MedalSkillGetListItemLayoutBindingImpl;
import com.garmedex.aivideo.databinding.MedalSkillTestItemAyoutBindingImpl;
import com.garmedex.aivideo.databinding.MedalVideoEvalutionItemLayoutBindingImpl;
import com.garmedex.aivideo.databinding.PhotoTeachFragmentNavigationLayoutBindingImpl;
import com.garmedex.aivideo.databinding.PhotoTeachFragmentNavigationSecondLayoutBindingImpl;
import com.garmedex.aivideo.databinding.PhotoTeachItemLayoutBindingImpl;
import com.garmedex.aivideo.databinding.PlatformAuthorLineLayoutBindingImpl;
import com.garmedex.aivideo.databinding.PlatformAuthorListPageItemLayoutBindingImpl;
import com.garmedex.aivideo.databinding.PlatformAuthorNavigationLayoutBindingImpl;
import com.garmedex.aivideo.databinding.PlatformAuthorOtherListPageItemLayoutBindingImpl;
import com.garmedex.aivideo.databinding.PlatformAuthorTitleLayoutBindingImpl;
import com.garmedex.aivideo.databinding.RecyclerviewTrainKnowledgeEvaluationRankItemLayoutBindingImpl;
import com.garmedex.aivideo.databinding.RecyclerviewTrainShortvideoLiveRankItemLayoutBindingImpl;
import com.garmedex.aivideo.databinding.RetentionAnlysisItemLayoutBindingImpl;
import com.garmedex.aivideo.databinding.RetentionPrivateMsgInteractionFragmentLayoutBindingImpl;
import com.garmedex.aivideo.databinding.ShootExteriorLayoutBindingImpl;
import com.garmedex.aivideo.databinding.ShootInteriorLayoutBindingImpl;
import com.garmedex.aivideo.databinding.ShootingListItemLayoutBindingImpl;
import com.garmedex.aivideo.databinding.TempleteItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps public layout resource ids to this mapper's internal ids, 1 to 190. SparseIntArray.get
   * returns 0 for an absent key, so 0 is reserved to mean "not a layout of this mapper", and
   * internal ids must start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(190);

  /**
   * Builds bindings for internal ids 151 to 190, the fourth block of 50 that getDataBinder routes
   * here. Each case accepts exactly one tag string; any other id falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case 151: {
        // The literal is the receiver of equals, so a null tag or one that is not a String
        // compares false and goes to the throw below. A tag is accepted only if it matches
        // "layout/<name>_0" character for character.
        if ("layout/item_keqing_value_comment_0".equals(tag)) {
          return new ItemKeqingValueCommentBindingImpl(component, view);
        }
        // A known layout with an unexpected tag is an error, not a miss. It throws instead of
        // returning null, so the caller never silently gets no binding for a layout this mapper
        // owns.
        throw new IllegalArgumentException("The tag for item_keqing_value_comment is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/item_medal_rank_0".equals(tag)) {
          return new ItemMedalRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medal_rank is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/item_ppht_balance_details_0".equals(tag)) {
          return new ItemPphtBalanceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ppht_balance_details is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/item_ppht_delivery_agreement_0".equals(tag)) {
          return new ItemPphtDeliveryAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ppht_delivery_agreement is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/item_ppht_lead_details_0".equals(tag)) {
          return new ItemPphtLeadDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ppht_lead_details is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/item_ppht_release_consumption_details_0".equals(tag)) {
          return new ItemPphtReleaseConsumptionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ppht_release_consumption_details is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/item_private_chat_0".equals(tag)) {
          return new ItemPrivateChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_private_chat is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/item_select_city_0".equals(tag)) {
          return new ItemSelectCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_city is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/item_select_province_0".equals(tag)) {
          return new ItemSelectProvinceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_province is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/layout_keqing_data_overview_0".equals(tag)) {
          return new LayoutKeqingDataOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_keqing_data_overview is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/layout_keqing_push_options_0".equals(tag)) {
          return new LayoutKeqingPushOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_keqing_push_options is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/layout_keqing_send_private_letter_0".equals(tag)) {
          return new LayoutKeqingSendPrivateLetterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_keqing_send_private_letter is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/live_photo_fragment_layout_0".equals(tag)) {
          return new LivePhotoFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_photo_fragment_layout is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/medal_curse_learn_list_item_layout_0".equals(tag)) {
          return new MedalCurseLearnListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for medal_curse_learn_list_item_layout is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/medal_knowleage_evalution_list_item_layout_0".equals(tag)) {
          return new MedalKnowleageEvalutionListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for medal_knowleage_evalution_list_item_layout is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/medal_knowleage_need_learn_item_layout_0".equals(tag)) {
          return new MedalKnowleageNeedLearnItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for medal_knowleage_need_learn_item_layout is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/medal_live_evalution_item_layout_0".equals(tag)) {
          return new MedalLiveEvalutionItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for medal_live_evalution_item_layout is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/medal_online_train_list_item_layout_0".equals(tag)) {
          return new MedalOnlineTrainListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for medal_online_train_list_item_layout is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/medal_score_certificate_item_layout_0".equals(tag)) {
          return new MedalScoreCertificateItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for medal_score_certificate_item_layout is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/medal_score_empty_view_0".equals(tag)) {
          return new MedalScoreEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for medal_score_empty_view is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/medal_skill_evalution_list_item_layout_0".equals(tag)) {
          return new MedalSkillEvalutionListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for medal_skill_evalution_list_item_layout is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/medal_skill_get_list_item_layout_0".equals(tag)) {
          return new MedalSkillGetListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for medal_skill_get_list_item_layout is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/medal_skill_test_item_ayout_0".equals(tag)) {
          return new MedalSkillTestItemAyoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for medal_skill_test_item_ayout is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/medal_video_evalution_item_layout_0".equals(tag)) {
          return new MedalVideoEvalutionItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for medal_video_evalution_item_layout is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/photo_teach_fragment_navigation_layout_0".equals(tag)) {
          return new PhotoTeachFragmentNavigationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_teach_fragment_navigation_layout is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/photo_teach_fragment_navigation_second_layout_0".equals(tag)) {
          return new PhotoTeachFragmentNavigationSecondLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_teach_fragment_navigation_second_layout is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/photo_teach_item_layout_0".equals(tag)) {
          return new PhotoTeachItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_teach_item_layout is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/platform_author_line_layout_0".equals(tag)) {
          return new PlatformAuthorLineLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for platform_author_line_layout is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/platform_author_list_page_item_layout_0".equals(tag)) {
          return new PlatformAuthorListPageItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for platform_author_list_page_item_layout is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/platform_author_navigation_layout_0".equals(tag)) {
          return new PlatformAuthorNavigationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for platform_author_navigation_layout is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/platform_author_other_list_page_item_layout_0".equals(tag)) {
          return new PlatformAuthorOtherListPageItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for platform_author_other_list_page_item_layout is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/platform_author_title_layout_0".equals(tag)) {
          return new PlatformAuthorTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for platform_author_title_layout is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/recyclerview_train_knowledge_evaluation_rank_item_layout_0".equals(tag)) {
          return new RecyclerviewTrainKnowledgeEvaluationRankItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_train_knowledge_evaluation_rank_item_layout is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/recyclerview_train_shortvideo_live_rank_item_layout_0".equals(tag)) {
          return new RecyclerviewTrainShortvideoLiveRankItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_train_shortvideo_live_rank_item_layout is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/retention_anlysis_item_layout_0".equals(tag)) {
          return new RetentionAnlysisItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for retention_anlysis_item_layout is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/retention_private_msg_interaction_fragment_layout_0".equals(tag)) {
          return new RetentionPrivateMsgInteractionFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for retention_private_msg_interaction_fragment_layout is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/shoot_exterior_layout_0".equals(tag)) {
          return new ShootExteriorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shoot_exterior_layout is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/shoot_interior_layout_0".equals(tag)) {
          return new ShootInteriorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shoot_interior_layout is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/shooting_list_item_layout_0".equals(tag)) {
          return new ShootingListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shooting_list_item_layout is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/templete_item_layout_0".equals(tag)) {
          return new TempleteItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for templete_item_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id with no case here; null means no binding was made.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An unknown layoutId yields 0 here and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids belong to this mapper. Zero, and any negative value, return null without
    // reading the view's tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag selects and checks the layout in the block methods, so a bound root view without
      // one is rejected before any dispatch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each internalGetViewDataBinding method handles a block of 50 internal ids.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked numbers for the block index: id 1 gives (1-1)/50 = 0, id 50 gives 0, id 51 gives 1,
      // id 150 gives 2, and id 151 through 190 give 3. The blocks must stay exactly 50 ids wide or
      // the division sends ids to the wrong method.
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      // Index 3 is the last block. An internal id above 200 would give index 4, match none of
      // these tests and return null.
      if (methodIndex == 3) {
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array has no root view to read a tag from, so it returns null before the
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This overload never builds a binding. It either throws on a missing tag for a known layout
    // or returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated like an unknown one and maps to 0, the same "no layout" value used by
    // the id lookup.
    if (tag == null) {
      return 0;
    }
    // A tag with no entry gives null from the map; it is unboxed only after the null test, so an
    // unknown tag returns 0 instead of throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The result is passed through as the lookup returns it, with no default for an id that has no
    // entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 15 equals the number of mappers added below, so the list never grows while
    // it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garmedex.aidl_utils.DataBinderMapperImpl());
    result.add(new com.garmedex.base.DataBinderMapperImpl());
    result.add(new com.garmedex.bd_live.DataBinderMapperImpl());
    result.add(new com.garmedex.college.DataBinderMapperImpl());
    result.add(new com.garmedex.common.DataBinderMapperImpl());
    result.add(new com.garmedex.douyin_share.DataBinderMapperImpl());
    result.add(new com.garmedex.download_util.DataBinderMapperImpl());
    result.add(new com.garmedex.loadh5page.DataBinderMapperImpl());
    result.add(new com.garmedex.marketing.DataBinderMapperImpl());
    result.add(new com.garmedex.rank.DataBinderMapperImpl());
    result.add(new com.garmedex.smoot_core.DataBinderMapperImpl());
    result.add(new com.garmedex.template.DataBinderMapperImpl());
    result.add(new com.garmedex.user.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the map in a nested class means it is set up only when sKeys is first read, which in
   * the code here happens in getLayoutId. Its initial capacity of 190 matches the 190 internal
   * layout ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(190);
  }
}

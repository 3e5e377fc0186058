package com.garmedex.aivideo;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garmedex.aivideo.databinding.FragmentKeqingPrivateChatBindingImpl;
import com.garmedex.aivideo.databinding.FragmentKeqingPrivateChatDataBindingImpl;
import com.garmedex.aivideo.databinding.FragmentKeqingVideoBindingImpl;
import com.garmedex.aivideo.databinding.FragmentLearnRankPageLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentLiveRankLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentMarketDataCenterBindingImpl;
import com.garmedex.aivideo.databinding.FragmentMedalCertificationProcessItemLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentMedalCertificationProcessLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentMedalKnowledgeNeedLearnItemLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentMedalRankBindingImpl;
import com.garmedex.aivideo.databinding.FragmentMedalScoreCertificateItemLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentMedalScoreItemLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentMedalSkillGetItemLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentMedalSkillGetLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentMedalSkillTestLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentMine2BindingImpl;
import com.garmedex.aivideo.databinding.FragmentMsgRetentionAnalysisLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentMyRankListLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentOperationChildRankLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentOperationRankLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentPlatformAuthorListPageBindingImpl;
import com.garmedex.aivideo.databinding.FragmentPlatformAuthorReviewListPageBindingImpl;
import com.garmedex.aivideo.databinding.FragmentPphtBalanceDetailsBindingImpl;
import com.garmedex.aivideo.databinding.FragmentPphtBindingImpl;
import com.garmedex.aivideo.databinding.FragmentPphtDeliveryAgreementListBindingImpl;
import com.garmedex.aivideo.databinding.FragmentPphtLeadDetailsBindingImpl;
import com.garmedex.aivideo.databinding.FragmentPphtReleaseConsumptionDetailsBindingImpl;
import com.garmedex.aivideo.databinding.FragmentPplkBindingImpl;
import com.garmedex.aivideo.databinding.FragmentPplkCustomizeSpeechBindingImpl;
import com.garmedex.aivideo.databinding.FragmentPplkIntroduceBindingImpl;
import com.garmedex.aivideo.databinding.FragmentPplkRecommendedSpeechBindingImpl;
import com.garmedex.aivideo.databinding.FragmentPplkStatisticsBindingImpl;
import com.garmedex.aivideo.databinding.FragmentPublishAuthBindingImpl;
import com.garmedex.aivideo.databinding.FragmentRankBindingImpl;
import com.garmedex.aivideo.databinding.FragmentScoreLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentShootCarLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentShootingTeachingListLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentShortVideoDiligentMyRankListLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentShortVideoMyRankListLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentShortVideoRankLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentSingleRankLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentSoarLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentTemplateSearchBindingImpl;
import com.garmedex.aivideo.databinding.FragmentTrainKnowledgeEvaluationLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentTrainLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentTrainShortvideoLiveEvaluationLayoutBindingImpl;
import com.garmedex.aivideo.databinding.GroupItemImgOrVideoLayoutBindingImpl;
import com.garmedex.aivideo.databinding.ItemCourseVideoBindingImpl;
import com.garmedex.aivideo.databinding.ItemKeqingLiveAssistantBindingImpl;
import com.garmedex.aivideo.databinding.ItemKeqingToolsBindingImpl;

// Maps layout ids to generated binding implementations, checking the view's tag first.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for a view whose internal id falls in 101 through 150 inclusive. Each id
   * accepts exactly one tag string and constructs one binding class. Any other tag for that id,
   * including null, throws IllegalArgumentException. Ids outside the range match no case and reach
   * the final return of null. A new binding object is created on every call; nothing is cached or
   * reused between calls.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
        View view, int internalId, Object tag) {
    // There is no default branch and no fall-through. Every case either returns a binding or
    // throws, so an id inside 101 to 150 can never reach the return at the end.
    switch(internalId) {
      // Ids rise in the same order as the layout names sort alphabetically, from
      // fragment_keqing_private_chat at 101 to item_keqing_tools at 150. An id paired with another
      // layout's tag builds nothing here; the tag check fails and the case throws.
      case  101: {
        // The literal is the receiver of equals, so a null tag gives false instead of a
        // NullPointerException and falls through to the throw. The whole string must match,
        // including the "layout/" prefix and the "_0" suffix. The same layout name under another
        // prefix or suffix is rejected.
        if ("layout/fragment_keqing_private_chat_0".equals(tag)) {
          return new FragmentKeqingPrivateChatBindingImpl(component, view);
        }
        // Reached for both a wrong tag and a missing one. With a null tag, string concatenation
        // makes the message end in "Received: null", so the message also reports a missing tag.
        throw new IllegalArgumentException("The tag for fragment_keqing_private_chat is invalid. Received: " + tag);
      }
      // Exact matching keeps layouts that share a prefix apart. Under id 101, the tag
      // "layout/fragment_keqing_private_chat_data_0" fails equals even though it begins with the
      // 101 layout name, so it throws rather than building FragmentKeqingPrivateChatBindingImpl.
      // It only succeeds under id 102.
      case  102: {
        // The only tag id 102 accepts. The "_data" part belongs to the layout name, so it must
        // appear before the "_0" suffix.
        if ("layout/fragment_keqing_private_chat_data_0".equals(tag)) {
          return new FragmentKeqingPrivateChatDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_keqing_private_chat_data is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/fragment_keqing_video_0".equals(tag)) {
          return new FragmentKeqingVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_keqing_video is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/fragment_learn_rank_page_layout_0".equals(tag)) {
          return new FragmentLearnRankPageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_learn_rank_page_layout is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/fragment_live_rank_layout_0".equals(tag)) {
          return new FragmentLiveRankLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_rank_layout is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/fragment_market_data_center_0".equals(tag)) {
          return new FragmentMarketDataCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_data_center is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/fragment_medal_certification_process_item_layout_0".equals(tag)) {
          return new FragmentMedalCertificationProcessItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medal_certification_process_item_layout is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/fragment_medal_certification_process_layout_0".equals(tag)) {
          return new FragmentMedalCertificationProcessLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medal_certification_process_layout is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/fragment_medal_knowledge_need_learn_item_layout_0".equals(tag)) {
          return new FragmentMedalKnowledgeNeedLearnItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medal_knowledge_need_learn_item_layout is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/fragment_medal_rank_0".equals(tag)) {
          return new FragmentMedalRankBindingImpl(component, view);
        }
        // Ids 123 through 127 all begin with fragment_ppht. Here the accepted tag is exactly
        // "layout/fragment_ppht_0". A tag such as "layout/fragment_ppht_lead_details_0" arriving
        // with id 123 throws instead of matching on the shared start.
        throw new IllegalArgumentException("The tag for fragment_medal_rank is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/fragment_medal_score_certificate_item_layout_0".equals(tag)) {
          return new FragmentMedalScoreCertificateItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medal_score_certificate_item_layout is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/fragment_medal_score_item_layout_0".equals(tag)) {
          return new FragmentMedalScoreItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medal_score_item_layout is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/fragment_medal_skill_get_item_layout_0".equals(tag)) {
          return new FragmentMedalSkillGetItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medal_skill_get_item_layout is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/fragment_medal_skill_get_layout_0".equals(tag)) {
          return new FragmentMedalSkillGetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medal_skill_get_layout is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/fragment_medal_skill_test_layout_0".equals(tag)) {
          return new FragmentMedalSkillTestLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medal_skill_test_layout is invalid. Received: " + tag);
      }
      // The digit is part of the layout name. The accepted tag is "layout/fragment_mine2_0", and a
      // tag without the 2 throws here.
      case  116: {
        if ("layout/fragment_mine2_0".equals(tag)) {
          return new FragmentMine2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine2 is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/fragment_msg_retention_analysis_layout_0".equals(tag)) {
          return new FragmentMsgRetentionAnalysisLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg_retention_analysis_layout is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/fragment_my_rank_list_layout_0".equals(tag)) {
          return new FragmentMyRankListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_rank_list_layout is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/fragment_operation_child_rank_layout_0".equals(tag)) {
          return new FragmentOperationChildRankLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_operation_child_rank_layout is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/fragment_operation_rank_layout_0".equals(tag)) {
          return new FragmentOperationRankLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_operation_rank_layout is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/fragment_platform_author_list_page_0".equals(tag)) {
          return new FragmentPlatformAuthorListPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_platform_author_list_page is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/fragment_platform_author_review_list_page_0".equals(tag)) {
          return new FragmentPlatformAuthorReviewListPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_platform_author_review_list_page is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/fragment_ppht_0".equals(tag)) {
          return new FragmentPphtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ppht is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/fragment_ppht_balance_details_0".equals(tag)) {
          return new FragmentPphtBalanceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ppht_balance_details is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/fragment_ppht_delivery_agreement_list_0".equals(tag)) {
          return new FragmentPphtDeliveryAgreementListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ppht_delivery_agreement_list is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/fragment_ppht_lead_details_0".equals(tag)) {
          return new FragmentPphtLeadDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ppht_lead_details is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/fragment_ppht_release_consumption_details_0".equals(tag)) {
          return new FragmentPphtReleaseConsumptionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ppht_release_consumption_details is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/fragment_pplk_0".equals(tag)) {
          return new FragmentPplkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pplk is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/fragment_pplk_customize_speech_0".equals(tag)) {
          return new FragmentPplkCustomizeSpeechBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pplk_customize_speech is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/fragment_pplk_introduce_0".equals(tag)) {
          return new FragmentPplkIntroduceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pplk_introduce is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/fragment_pplk_recommended_speech_0".equals(tag)) {
          return new FragmentPplkRecommendedSpeechBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pplk_recommended_speech is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/fragment_pplk_statistics_0".equals(tag)) {
          return new FragmentPplkStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pplk_statistics is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/fragment_publish_auth_0".equals(tag)) {
          return new FragmentPublishAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publish_auth is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/fragment_rank_0".equals(tag)) {
          return new FragmentRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/fragment_score_layout_0".equals(tag)) {
          return new FragmentScoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_score_layout is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/fragment_shoot_car_layout_0".equals(tag)) {
          return new FragmentShootCarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shoot_car_layout is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/fragment_shooting_teaching_list_layout_0".equals(tag)) {
          return new FragmentShootingTeachingListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shooting_teaching_list_layout is invalid. Received: " + tag);
      }
      // Ids 138 and 139 differ only by "diligent_" inside the name. Each accepts only its own full
      // tag, so swapping the id and tag pair throws rather than building the neighbouring binding.
      case  138: {
        if ("layout/fragment_short_video_diligent_my_rank_list_layout_0".equals(tag)) {
          return new FragmentShortVideoDiligentMyRankListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_short_video_diligent_my_rank_list_layout is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/fragment_short_video_my_rank_list_layout_0".equals(tag)) {
          return new FragmentShortVideoMyRankListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_short_video_my_rank_list_layout is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/fragment_short_video_rank_layout_0".equals(tag)) {
          return new FragmentShortVideoRankLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_short_video_rank_layout is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/fragment_single_rank_layout_0".equals(tag)) {
          return new FragmentSingleRankLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_rank_layout is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/fragment_soar_layout_0".equals(tag)) {
          return new FragmentSoarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_soar_layout is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/fragment_template_search_0".equals(tag)) {
          return new FragmentTemplateSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_template_search is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/fragment_train_knowledge_evaluation_layout_0".equals(tag)) {
          return new FragmentTrainKnowledgeEvaluationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_train_knowledge_evaluation_layout is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/fragment_train_layout_0".equals(tag)) {
          return new FragmentTrainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_train_layout is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/fragment_train_shortvideo_live_evaluation_layout_0".equals(tag)) {
          return new FragmentTrainShortvideoLiveEvaluationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_train_shortvideo_live_evaluation_layout is invalid. Received: " + tag);
      }
      // From 147 on, the layout names no longer begin with "fragment_". The tags still take the
      // same "layout/" prefix and "_0" suffix.
      case  147: {
        if ("layout/group_item_img_or_video_layout_0".equals(tag)) {
          return new GroupItemImgOrVideoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_item_img_or_video_layout is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/item_course_video_0".equals(tag)) {
          return new ItemCourseVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_video is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/item_keqing_live_assistant_0".equals(tag)) {
          return new ItemKeqingLiveAssistantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_keqing_live_assistant is invalid. Received: " + tag);
      }
      // This is the highest id handled in this method. Id 151 and above, like 100 and below, match
      // no case and return null.
      case  150: {
        if ("layout/item_keqing_tools_0".equals(tag)) {
          return new ItemKeqingToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_keqing_tools is invalid. Received: " + tag);
      }
    }
    // Null means this method does not handle the id. That is a different outcome from the
    // exceptions above, which mean the id was handled but the tag did not fit. Callers need to
    // treat null as "no binding" rather than as a tag error.
    return null;
  }

}

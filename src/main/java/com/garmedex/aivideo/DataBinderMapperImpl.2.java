package com.garmedex.aivideo;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.databinding.ActivityAddReplayKeywordBindingImpl;
import com.garmedex.aivideo.databinding.ActivityBackDoorBindingImpl;
import com.garmedex.aivideo.databinding.ActivityCertificateInfoBindingImpl;
import com.garmedex.aivideo.databinding.ActivityChooseCity2BindingImpl;
import com.garmedex.aivideo.databinding.ActivityClueRemindSettingBindingImpl;
import com.garmedex.aivideo.databinding.ActivityCommentReplyBindingImpl;
import com.garmedex.aivideo.databinding.ActivityConfirmMediaAccountBindingImpl;
import com.garmedex.aivideo.databinding.ActivityCourseInfoBindingImpl;
import com.garmedex.aivideo.databinding.ActivityCrmCarClientBindingImpl;
import com.garmedex.aivideo.databinding.ActivityCrmCarDetailBindingImpl;
import com.garmedex.aivideo.databinding.ActivityCrmCommunityBindingImpl;
import com.garmedex.aivideo.databinding.ActivityCrmDialogueBindingImpl;
import com.garmedex.aivideo.databinding.ActivityCrmDialogueManagerBindingImpl;
import com.garmedex.aivideo.databinding.ActivityCrmFansLivePhotoBindingImpl;
import com.garmedex.aivideo.databinding.ActivityCrmLiveBindingImpl;
import com.garmedex.aivideo.databinding.ActivityCrmLiveCommunityBindingImpl;
import com.garmedex.aivideo.databinding.ActivityDetailsPageLayoutNewBindingImpl;
import com.garmedex.aivideo.databinding.ActivityDetailsPageLayoutNewFragmentBindingImpl;
import com.garmedex.aivideo.databinding.ActivityDialogueOrReplyBindingImpl;
import com.garmedex.aivideo.databinding.ActivityExamRecordBindingImpl;
import com.garmedex.aivideo.databinding.ActivityExamsBindingImpl;
import com.garmedex.aivideo.databinding.ActivityExamsLiveBindingImpl;
import com.garmedex.aivideo.databinding.ActivityExamsVideoBindingImpl;
import com.garmedex.aivideo.databinding.ActivityExamsVideoSelectBindingImpl;
import com.garmedex.aivideo.databinding.ActivityFeedbackBindingImpl;
import com.garmedex.aivideo.databinding.ActivityFhlHostBindingImpl;
import com.garmedex.aivideo.databinding.ActivityKeqingDataCenterBindingImpl;
import com.garmedex.aivideo.databinding.ActivityKeqingMessagePushBindingImpl;
import com.garmedex.aivideo.databinding.ActivityKeqingPrivateLetterKeywordListBindingImpl;
import com.garmedex.aivideo.databinding.ActivityKeqingStrategyListBindingImpl;
import com.garmedex.aivideo.databinding.ActivityLogBindingImpl;
import com.garmedex.aivideo.databinding.ActivityLogoutBindingImpl;
import com.garmedex.aivideo.databinding.ActivityMarketDataCenterBindingImpl;
import com.garmedex.aivideo.databinding.ActivityMarketingBacktrackingBindingImpl;
import com.garmedex.aivideo.databinding.ActivityMdc3BindingImpl;
import com.garmedex.aivideo.databinding.ActivityMedalCertificationProcessLayoutBindingImpl;
import com.garmedex.aivideo.databinding.ActivityMedalInfoBindingImpl;
import com.garmedex.aivideo.databinding.ActivityMedalRankBindingImpl;
import com.garmedex.aivideo.databinding.ActivityMedalSkillGetBindingImpl;
import com.garmedex.aivideo.databinding.ActivityMedalSkillTestLayoutBindingImpl;
import com.garmedex.aivideo.databinding.ActivityMergerCertificateBindingImpl;
import com.garmedex.aivideo.databinding.ActivityMsgRetentionAnalysisLayoutBindingImpl;
import com.garmedex.aivideo.databinding.ActivityMsgRetentionAnalysisShowConditionLayoutBindingImpl;
import com.garmedex.aivideo.databinding.ActivityMyCertificateBindingImpl;
import com.garmedex.aivideo.databinding.ActivityMyMedalBindingImpl;
import com.garmedex.aivideo.databinding.ActivityNewPublishBindingImpl;
import com.garmedex.aivideo.databinding.ActivityPhotoTeachPageBindingImpl;
import com.garmedex.aivideo.databinding.ActivityPlatformAuthorListPageBindingImpl;
import com.garmedex.aivideo.databinding.ActivityPotentialClientBindingImpl;
import com.garmedex.aivideo.databinding.ActivityPphtBalanceDetailsBindingImpl;

/**
 * Maps layout ids to data binding implementations.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Checks the view's tag for the given internal layout id and creates the matching binding.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch handles internal ids 1 through 50 only, numbered in alphabetical order of layout
    // name. Each case either returns a binding or throws, so no case falls into the next even
    // though none has a break. Any other id, including zero and negatives, matches no case and
    // reaches the null return at the end.
    switch(internalId) {
      // Each case number is paired with its tag string. The id says which layout is expected, and
      // the tag confirms the inflated view came from that layout. Change one without the other and
      // every view of that layout fails the check or gets the wrong binding class.
      case  1: {
        // The literal is the receiver of equals, so a null tag compares false and reaches the
        // exception below instead of causing a NullPointerException. Only the variant ending in _0
        // is accepted. A view of this layout tagged with any other suffix is rejected.
        if ("layout/activity_add_replay_keyword_0".equals(tag)) {
          // A new binding is built on every call and nothing is cached here, so two calls for the
          // same view produce two separate binding objects.
          return new ActivityAddReplayKeywordBindingImpl(component, view);
        }
        // A known id with a wrong tag throws instead of returning null. This keeps "id not handled
        // here" (null) apart from "view does not match its layout" (exception). A null tag shows
        // up as "Received: null" because string concatenation prints null.
        throw new IllegalArgumentException("The tag for activity_add_replay_keyword is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_back_door_0".equals(tag)) {
          return new ActivityBackDoorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_back_door is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_certificate_info_0".equals(tag)) {
          return new ActivityCertificateInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_certificate_info is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_choose_city2_0".equals(tag)) {
          return new ActivityChooseCity2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_city2 is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_clue_remind_setting_0".equals(tag)) {
          return new ActivityClueRemindSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clue_remind_setting is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_comment_reply_0".equals(tag)) {
          return new ActivityCommentReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_reply is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_confirm_media_account_0".equals(tag)) {
          return new ActivityConfirmMediaAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_media_account is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_course_info_0".equals(tag)) {
          return new ActivityCourseInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_info is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_crm_car_client_0".equals(tag)) {
          return new ActivityCrmCarClientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crm_car_client is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_crm_car_detail_0".equals(tag)) {
          return new ActivityCrmCarDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crm_car_detail is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_crm_community_0".equals(tag)) {
          return new ActivityCrmCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crm_community is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_crm_dialogue_0".equals(tag)) {
          return new ActivityCrmDialogueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crm_dialogue is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_crm_dialogue_manager_0".equals(tag)) {
          return new ActivityCrmDialogueManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crm_dialogue_manager is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_crm_fans_live_photo_0".equals(tag)) {
          return new ActivityCrmFansLivePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crm_fans_live_photo is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_crm_live_0".equals(tag)) {
          return new ActivityCrmLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crm_live is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_crm_live_community_0".equals(tag)) {
          return new ActivityCrmLiveCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crm_live_community is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_details_page_layout_new_0".equals(tag)) {
          return new ActivityDetailsPageLayoutNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_details_page_layout_new is invalid. Received: " + tag);
      }
      case  18: {
        // Exact equality matters where layout names share a prefix.
        // activity_details_page_layout_new (17) and activity_details_page_layout_new_fragment (18)
        // are separate ids, and a tag from one never satisfies the other.
        if ("layout/activity_details_page_layout_new_fragment_0".equals(tag)) {
          return new ActivityDetailsPageLayoutNewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_details_page_layout_new_fragment is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_dialogue_or_reply_0".equals(tag)) {
          return new ActivityDialogueOrReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dialogue_or_reply is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_exam_record_0".equals(tag)) {
          return new ActivityExamRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exam_record is invalid. Received: " + tag);
      }
      case  21: {
        // activity_exams (21) shares its prefix with activity_exams_live, activity_exams_video and
        // activity_exams_video_select (22 to 24). Only an exact tag match selects this plain
        // variant.
        if ("layout/activity_exams_0".equals(tag)) {
          return new ActivityExamsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exams is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_exams_live_0".equals(tag)) {
          return new ActivityExamsLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exams_live is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_exams_video_0".equals(tag)) {
          return new ActivityExamsVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exams_video is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_exams_video_select_0".equals(tag)) {
          return new ActivityExamsVideoSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exams_video_select is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_fhl_host_0".equals(tag)) {
          return new ActivityFhlHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fhl_host is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_keqing_data_center_0".equals(tag)) {
          return new ActivityKeqingDataCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_keqing_data_center is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_keqing_message_push_0".equals(tag)) {
          return new ActivityKeqingMessagePushBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_keqing_message_push is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/activity_keqing_private_letter_keyword_list_0".equals(tag)) {
          return new ActivityKeqingPrivateLetterKeywordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_keqing_private_letter_keyword_list is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/activity_keqing_strategy_list_0".equals(tag)) {
          return new ActivityKeqingStrategyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_keqing_strategy_list is invalid. Received: " + tag);
      }
      case  31: {
        // activity_log (31) and activity_logout (32) differ only by a suffix. A view tagged
        // "layout/activity_logout_0" arriving with id 31 throws here rather than being bound as a
        // log screen.
        if ("layout/activity_log_0".equals(tag)) {
          return new ActivityLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_log is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/activity_logout_0".equals(tag)) {
          return new ActivityLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/activity_market_data_center_0".equals(tag)) {
          return new ActivityMarketDataCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_market_data_center is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/activity_marketing_backtracking_0".equals(tag)) {
          return new ActivityMarketingBacktrackingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_marketing_backtracking is invalid. Received: " + tag);
      }
      case  35: {
        // Worked example: id 35 with tag "layout/activity_mdc3_0" returns an
        // ActivityMdc3BindingImpl. The same id with "layout/activity_mdc3_1" or with null throws
        // the exception below.
        if ("layout/activity_mdc3_0".equals(tag)) {
          return new ActivityMdc3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mdc3 is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/activity_medal_certification_process_layout_0".equals(tag)) {
          return new ActivityMedalCertificationProcessLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_medal_certification_process_layout is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/activity_medal_info_0".equals(tag)) {
          return new ActivityMedalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_medal_info is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/activity_medal_rank_0".equals(tag)) {
          return new ActivityMedalRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_medal_rank is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/activity_medal_skill_get_0".equals(tag)) {
          return new ActivityMedalSkillGetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_medal_skill_get is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/activity_medal_skill_test_layout_0".equals(tag)) {
          return new ActivityMedalSkillTestLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_medal_skill_test_layout is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/activity_merger_certificate_0".equals(tag)) {
          return new ActivityMergerCertificateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merger_certificate is invalid. Received: " + tag);
      }
      case  42: {
        // activity_msg_retention_analysis_layout (42) is a prefix-wise neighbour of
        // activity_msg_retention_analysis_show_condition_layout (43). The full tag keeps the two
        // apart.
        if ("layout/activity_msg_retention_analysis_layout_0".equals(tag)) {
          return new ActivityMsgRetentionAnalysisLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_msg_retention_analysis_layout is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/activity_msg_retention_analysis_show_condition_layout_0".equals(tag)) {
          return new ActivityMsgRetentionAnalysisShowConditionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_msg_retention_analysis_show_condition_layout is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/activity_my_certificate_0".equals(tag)) {
          return new ActivityMyCertificateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_certificate is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/activity_my_medal_0".equals(tag)) {
          return new ActivityMyMedalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_medal is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/activity_new_publish_0".equals(tag)) {
          return new ActivityNewPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_publish is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/activity_photo_teach_page_0".equals(tag)) {
          return new ActivityPhotoTeachPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_teach_page is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/activity_platform_author_list_page_0".equals(tag)) {
          return new ActivityPlatformAuthorListPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_platform_author_list_page is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/activity_potential_client_0".equals(tag)) {
          return new ActivityPotentialClientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_potential_client is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/activity_ppht_balance_details_0".equals(tag)) {
          return new ActivityPphtBalanceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ppht_balance_details is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases above. Callers get null, not an
    // exception, and must handle it themselves.
    return null;
  }

}

package com.garmedex.aivideo;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garmedex.aivideo.databinding.ActivityPphtDeliveryAgreementBindingImpl;
import com.garmedex.aivideo.databinding.ActivityPphtDeliveryAgreementDetailBindingImpl;
import com.garmedex.aivideo.databinding.ActivityPphtLeadDetailsBindingImpl;
import com.garmedex.aivideo.databinding.ActivityPphtReleaseConsumptionDetailsBindingImpl;
import com.garmedex.aivideo.databinding.ActivityPplkBindingImpl;
import com.garmedex.aivideo.databinding.ActivityPrivateLetterReplayRuleWatchBindingImpl;
import com.garmedex.aivideo.databinding.ActivityPublishKsBindingImpl;
import com.garmedex.aivideo.databinding.ActivityScoreLayoutBindingImpl;
import com.garmedex.aivideo.databinding.ActivityStrategyEditBindingImpl;
import com.garmedex.aivideo.databinding.ActivityStrategyListBindingImpl;
import com.garmedex.aivideo.databinding.ActivityStrategyPriorityBindingImpl;
import com.garmedex.aivideo.databinding.ActivityStrategyWatchBindingImpl;
import com.garmedex.aivideo.databinding.ActivityTemplateSearchBindingImpl;
import com.garmedex.aivideo.databinding.ActivityTestBindingImpl;
import com.garmedex.aivideo.databinding.ActivityTrainResultLayoutBindingImpl;
import com.garmedex.aivideo.databinding.ActivityUserMsgRetentionAnalysisLayoutBindingImpl;
import com.garmedex.aivideo.databinding.ActivityVideoOnlyPlayBindingImpl;
import com.garmedex.aivideo.databinding.AdPlatformAuthorLayoutBindingImpl;
import com.garmedex.aivideo.databinding.AddFriendDialogLayoutBindingImpl;
import com.garmedex.aivideo.databinding.AliVideoPlayerLayoutBindingImpl;
import com.garmedex.aivideo.databinding.ChooseAuthorPlatformLayoutBindingImpl;
import com.garmedex.aivideo.databinding.ChooseCityItemLayoutBindingImpl;
import com.garmedex.aivideo.databinding.CommonEmptyViewInLayoutBindingImpl;
import com.garmedex.aivideo.databinding.CommonRefreshRecyclerviewLayoutBindingImpl;
import com.garmedex.aivideo.databinding.CreateTabLayoutBindingImpl;
import com.garmedex.aivideo.databinding.DialogCheckMergerCertificateInfoLayoutBindingImpl;
import com.garmedex.aivideo.databinding.DialogConfirmMediaAccountBindingImpl;
import com.garmedex.aivideo.databinding.DialogShowMedalGetLayoutBindingImpl;
import com.garmedex.aivideo.databinding.DialogUpdateBindingImpl;
import com.garmedex.aivideo.databinding.FansInteractiveLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentAudienceRankLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentBaseShootListLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentChoiceProvinceLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentChooseCityBindingImpl;
import com.garmedex.aivideo.databinding.FragmentCollegeHostLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentCollegeNewBindingImpl;
import com.garmedex.aivideo.databinding.FragmentCommentReplyBindingImpl;
import com.garmedex.aivideo.databinding.FragmentCourseListBindingImpl;
import com.garmedex.aivideo.databinding.FragmentCreateBindingImpl;
import com.garmedex.aivideo.databinding.FragmentCreateNewBindingImpl;
import com.garmedex.aivideo.databinding.FragmentCrmCommunityValueBindingImpl;
import com.garmedex.aivideo.databinding.FragmentCrmCommunityVideoBindingImpl;
import com.garmedex.aivideo.databinding.FragmentCrmLiveCommunityBindingImpl;
import com.garmedex.aivideo.databinding.FragmentDiligentLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentExplosiveLayoutBindingImpl;
import com.garmedex.aivideo.databinding.FragmentGroupOldBindingImpl;
import com.garmedex.aivideo.databinding.FragmentKeqingBindingImpl;
import com.garmedex.aivideo.databinding.FragmentKeqingLiveBindingImpl;
import com.garmedex.aivideo.databinding.FragmentKeqingPplkBindingImpl;
import com.garmedex.aivideo.databinding.FragmentKeqingPplkDataBindingImpl;

/**
 * This mapper turns a layout id and the tag on that layout's root view into the matching binding
 * class. The component, view and tag are passed on to the binding constructors as they were
 * received.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout ids 51 to 100 to their binding implementations, checking each tag first.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    // The switch has no default branch. Any id outside 51 to 100 skips every case and reaches the
    // final return null. Each case block either returns or throws, so control never falls from one
    // case into the next.
    switch(internalId) {
        // Id 51 is the lowest id this method accepts. An id and its tag string must name the same
        // layout. If they were paired wrongly, a view would be bound through another layout's
        // class, or rejected with the wrong layout named in the message.
        case  51: {
          // equals is called on the string literal rather than on tag, so a null tag causes no
          // NullPointerException here. It fails the match and reaches the throw below, whose
          // message then ends in "Received: null". A tag that is not a String also fails the
          // match.
          if ("layout/activity_ppht_delivery_agreement_0".equals(tag)) {
            // Every call constructs a new binding and nothing is cached, so two calls for the same
            // view give two separate binding objects.
            return new ActivityPphtDeliveryAgreementBindingImpl(component, view);
          }
          // A handled id with a wrong tag is treated as an error, not as an unknown id. The
          // message names the expected layout and echoes the tag that arrived, which tells a
          // mismatched view apart from an id this method never handles.
          throw new IllegalArgumentException("The tag for activity_ppht_delivery_agreement is invalid. Received: " + tag);
        }
        case  52: {
          // The tag must match exactly, including the "layout/" prefix and the "_0" suffix. The
          // same layout name with any other suffix is rejected like an unrelated tag.
          if ("layout/activity_ppht_delivery_agreement_detail_0".equals(tag)) {
            return new ActivityPphtDeliveryAgreementDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ppht_delivery_agreement_detail is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/activity_ppht_lead_details_0".equals(tag)) {
            return new ActivityPphtLeadDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ppht_lead_details is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/activity_ppht_release_consumption_details_0".equals(tag)) {
            return new ActivityPphtReleaseConsumptionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ppht_release_consumption_details is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/activity_pplk_0".equals(tag)) {
            return new ActivityPplkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pplk is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/activity_private_letter_replay_rule_watch_0".equals(tag)) {
            return new ActivityPrivateLetterReplayRuleWatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_private_letter_replay_rule_watch is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/activity_publish_ks_0".equals(tag)) {
            return new ActivityPublishKsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_ks is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/activity_score_layout_0".equals(tag)) {
            return new ActivityScoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_score_layout is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/activity_strategy_edit_0".equals(tag)) {
            return new ActivityStrategyEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_strategy_edit is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/activity_strategy_list_0".equals(tag)) {
            return new ActivityStrategyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_strategy_list is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/activity_strategy_priority_0".equals(tag)) {
            return new ActivityStrategyPriorityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_strategy_priority is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/activity_strategy_watch_0".equals(tag)) {
            return new ActivityStrategyWatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_strategy_watch is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/activity_template_search_0".equals(tag)) {
            return new ActivityTemplateSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_template_search is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/activity_train_result_layout_0".equals(tag)) {
            return new ActivityTrainResultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_result_layout is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/activity_user_msg_retention_analysis_layout_0".equals(tag)) {
            return new ActivityUserMsgRetentionAnalysisLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_msg_retention_analysis_layout is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/activity_video_only_play_0".equals(tag)) {
            return new ActivityVideoOnlyPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_only_play is invalid. Received: " + tag);
        }
        // The cases run in alphabetical order of layout name: "ad_" sorts after every "activity_"
        // name, and the ids keep climbing by one. This gives a quick check when looking up which
        // id belongs to a layout.
        case  68: {
          if ("layout/ad_platform_author_layout_0".equals(tag)) {
            return new AdPlatformAuthorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_platform_author_layout is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/add_friend_dialog_layout_0".equals(tag)) {
            return new AddFriendDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_friend_dialog_layout is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/ali_video_player_layout_0".equals(tag)) {
            return new AliVideoPlayerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ali_video_player_layout is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/choose_author_platform_layout_0".equals(tag)) {
            return new ChooseAuthorPlatformLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_author_platform_layout is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/choose_city_item_layout_0".equals(tag)) {
            return new ChooseCityItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_city_item_layout is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/common_empty_view_in_layout_0".equals(tag)) {
            return new CommonEmptyViewInLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_empty_view_in_layout is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/common_refresh_recyclerview_layout_0".equals(tag)) {
            return new CommonRefreshRecyclerviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_refresh_recyclerview_layout is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/create_tab_layout_0".equals(tag)) {
            return new CreateTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_tab_layout is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/dialog_check_merger_certificate_info_layout_0".equals(tag)) {
            return new DialogCheckMergerCertificateInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_merger_certificate_info_layout is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/dialog_confirm_media_account_0".equals(tag)) {
            return new DialogConfirmMediaAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_media_account is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/dialog_show_medal_get_layout_0".equals(tag)) {
            return new DialogShowMedalGetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_medal_get_layout is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/fans_interactive_layout_0".equals(tag)) {
            return new FansInteractiveLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fans_interactive_layout is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/fragment_audience_rank_layout_0".equals(tag)) {
            return new FragmentAudienceRankLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audience_rank_layout is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/fragment_base_shoot_list_layout_0".equals(tag)) {
            return new FragmentBaseShootListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_shoot_list_layout is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/fragment_choice_province_layout_0".equals(tag)) {
            return new FragmentChoiceProvinceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choice_province_layout is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/fragment_choose_city_0".equals(tag)) {
            return new FragmentChooseCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_city is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/fragment_college_host_layout_0".equals(tag)) {
            return new FragmentCollegeHostLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_college_host_layout is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/fragment_college_new_0".equals(tag)) {
            return new FragmentCollegeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_college_new is invalid. Received: " + tag);
        }
        case  87: {
          if ("layout/fragment_comment_reply_0".equals(tag)) {
            return new FragmentCommentReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_reply is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/fragment_course_list_0".equals(tag)) {
            return new FragmentCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_list is invalid. Received: " + tag);
        }
        case  89: {
          if ("layout/fragment_create_0".equals(tag)) {
            return new FragmentCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create is invalid. Received: " + tag);
        }
        case  90: {
          if ("layout/fragment_create_new_0".equals(tag)) {
            return new FragmentCreateNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_new is invalid. Received: " + tag);
        }
        case  91: {
          if ("layout/fragment_crm_community_value_0".equals(tag)) {
            return new FragmentCrmCommunityValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crm_community_value is invalid. Received: " + tag);
        }
        case  92: {
          if ("layout/fragment_crm_community_video_0".equals(tag)) {
            return new FragmentCrmCommunityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crm_community_video is invalid. Received: " + tag);
        }
        case  93: {
          if ("layout/fragment_crm_live_community_0".equals(tag)) {
            return new FragmentCrmLiveCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crm_live_community is invalid. Received: " + tag);
        }
        case  94: {
          if ("layout/fragment_diligent_layout_0".equals(tag)) {
            return new FragmentDiligentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diligent_layout is invalid. Received: " + tag);
        }
        case  95: {
          if ("layout/fragment_explosive_layout_0".equals(tag)) {
            return new FragmentExplosiveLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explosive_layout is invalid. Received: " + tag);
        }
        case  96: {
          if ("layout/fragment_group_old_0".equals(tag)) {
            return new FragmentGroupOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_old is invalid. Received: " + tag);
        }
        case  97: {
          if ("layout/fragment_keqing_0".equals(tag)) {
            return new FragmentKeqingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keqing is invalid. Received: " + tag);
        }
        case  98: {
          if ("layout/fragment_keqing_live_0".equals(tag)) {
            return new FragmentKeqingLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keqing_live is invalid. Received: " + tag);
        }
        case  99: {
          if ("layout/fragment_keqing_pplk_0".equals(tag)) {
            return new FragmentKeqingPplkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keqing_pplk is invalid. Received: " + tag);
        }
        // Id 100 is the highest id this method accepts. Id 101 or above falls through to return
        // null.
        case  100: {
          if ("layout/fragment_keqing_pplk_data_0".equals(tag)) {
            return new FragmentKeqingPplkDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keqing_pplk_data is invalid. Received: " + tag);
        }
    }
    // Null here means the id is not handled by this method, not that the tag was bad. A bad tag
    // for a handled id never returns and always throws, so a caller must check for null before
    // using the result.
    return null;
  }

}

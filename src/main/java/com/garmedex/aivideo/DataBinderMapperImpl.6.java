package com.garmedex.aivideo;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Layout lookup table for this package's data binding mapper. Each key is the string "layout/"
 * plus the layout resource name plus "_0", and each value is that layout's R.layout id. A key must
 * match character for character, including case, because HashMap compares keys with String.equals.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /*
   * Maps layout keys to layout resource ids.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 190 equals the number of put calls below. HashMap rounds it up to a table of 256
     * slots, and with the default load factor of 0.75 the resize threshold is 192, so all 190
     * entries fit without rehashing. Adding more than two layouts without raising this figure
     * causes one resize to 512 slots while the class is loading. That costs a little time but does
     * not change any lookup result.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(190);

    static {
      // This block runs exactly once, the first time InnerLayoutIdLookup is touched, not when the
      // outer class loads. An exception thrown by any put here leaves the nested class unusable
      // for the life of the process.
      sKeys.put("layout/activity_add_replay_keyword_0", R.layout.activity_add_replay_keyword);
      sKeys.put("layout/activity_back_door_0", R.layout.activity_back_door);
      sKeys.put("layout/activity_certificate_info_0", R.layout.activity_certificate_info);
      // The trailing "2" belongs to the layout name, and the "_0" suffix is appended after it:
      // "activity_choose_city2" becomes "layout/activity_choose_city2_0". Stripping "_0" from a
      // key gives back the resource name exactly.
      sKeys.put("layout/activity_choose_city2_0", R.layout.activity_choose_city2);
      sKeys.put("layout/activity_clue_remind_setting_0", R.layout.activity_clue_remind_setting);
      sKeys.put("layout/activity_comment_reply_0", R.layout.activity_comment_reply);
      sKeys.put("layout/activity_confirm_media_account_0", R.layout.activity_confirm_media_account);
      sKeys.put("layout/activity_course_info_0", R.layout.activity_course_info);
      sKeys.put("layout/activity_crm_car_client_0", R.layout.activity_crm_car_client);
      sKeys.put("layout/activity_crm_car_detail_0", R.layout.activity_crm_car_detail);
      sKeys.put("layout/activity_crm_community_0", R.layout.activity_crm_community);
      sKeys.put("layout/activity_crm_dialogue_0", R.layout.activity_crm_dialogue);
      sKeys.put("layout/activity_crm_dialogue_manager_0", R.layout.activity_crm_dialogue_manager);
      sKeys.put("layout/activity_crm_fans_live_photo_0", R.layout.activity_crm_fans_live_photo);
      sKeys.put("layout/activity_crm_live_0", R.layout.activity_crm_live);
      sKeys.put("layout/activity_crm_live_community_0", R.layout.activity_crm_live_community);
      sKeys.put("layout/activity_details_page_layout_new_0", R.layout.activity_details_page_layout_new);
      sKeys.put("layout/activity_details_page_layout_new_fragment_0", R.layout.activity_details_page_layout_new_fragment);
      sKeys.put("layout/activity_dialogue_or_reply_0", R.layout.activity_dialogue_or_reply);
      sKeys.put("layout/activity_exam_record_0", R.layout.activity_exam_record);
      sKeys.put("layout/activity_exams_0", R.layout.activity_exams);
      sKeys.put("layout/activity_exams_live_0", R.layout.activity_exams_live);
      sKeys.put("layout/activity_exams_video_0", R.layout.activity_exams_video);
      sKeys.put("layout/activity_exams_video_select_0", R.layout.activity_exams_video_select);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_fhl_host_0", R.layout.activity_fhl_host);
      sKeys.put("layout/activity_keqing_data_center_0", R.layout.activity_keqing_data_center);
      sKeys.put("layout/activity_keqing_message_push_0", R.layout.activity_keqing_message_push);
      sKeys.put("layout/activity_keqing_private_letter_keyword_list_0", R.layout.activity_keqing_private_letter_keyword_list);
      sKeys.put("layout/activity_keqing_strategy_list_0", R.layout.activity_keqing_strategy_list);
      sKeys.put("layout/activity_log_0", R.layout.activity_log);
      sKeys.put("layout/activity_logout_0", R.layout.activity_logout);
      sKeys.put("layout/activity_market_data_center_0", R.layout.activity_market_data_center);
      sKeys.put("layout/activity_marketing_backtracking_0", R.layout.activity_marketing_backtracking);
      // As with activity_choose_city2, the digit in "activity_mdc3" is part of the resource name
      // and is not the suffix.
      sKeys.put("layout/activity_mdc3_0", R.layout.activity_mdc3);
      sKeys.put("layout/activity_medal_certification_process_layout_0", R.layout.activity_medal_certification_process_layout);
      sKeys.put("layout/activity_medal_info_0", R.layout.activity_medal_info);
      sKeys.put("layout/activity_medal_rank_0", R.layout.activity_medal_rank);
      sKeys.put("layout/activity_medal_skill_get_0", R.layout.activity_medal_skill_get);
      sKeys.put("layout/activity_medal_skill_test_layout_0", R.layout.activity_medal_skill_test_layout);
      sKeys.put("layout/activity_merger_certificate_0", R.layout.activity_merger_certificate);
      sKeys.put("layout/activity_msg_retention_analysis_layout_0", R.layout.activity_msg_retention_analysis_layout);
      sKeys.put("layout/activity_msg_retention_analysis_show_condition_layout_0", R.layout.activity_msg_retention_analysis_show_condition_layout);
      sKeys.put("layout/activity_my_certificate_0", R.layout.activity_my_certificate);
      sKeys.put("layout/activity_my_medal_0", R.layout.activity_my_medal);
      sKeys.put("layout/activity_new_publish_0", R.layout.activity_new_publish);
      sKeys.put("layout/activity_photo_teach_page_0", R.layout.activity_photo_teach_page);
      sKeys.put("layout/activity_platform_author_list_page_0", R.layout.activity_platform_author_list_page);
      sKeys.put("layout/activity_potential_client_0", R.layout.activity_potential_client);
      sKeys.put("layout/activity_ppht_balance_details_0", R.layout.activity_ppht_balance_details);
      sKeys.put("layout/activity_ppht_delivery_agreement_0", R.layout.activity_ppht_delivery_agreement);
      sKeys.put("layout/activity_ppht_delivery_agreement_detail_0", R.layout.activity_ppht_delivery_agreement_detail);
      sKeys.put("layout/activity_ppht_lead_details_0", R.layout.activity_ppht_lead_details);
      sKeys.put("layout/activity_ppht_release_consumption_details_0", R.layout.activity_ppht_release_consumption_details);
      sKeys.put("layout/activity_pplk_0", R.layout.activity_pplk);
      sKeys.put("layout/activity_private_letter_replay_rule_watch_0", R.layout.activity_private_letter_replay_rule_watch);
      sKeys.put("layout/activity_publish_ks_0", R.layout.activity_publish_ks);
      sKeys.put("layout/activity_score_layout_0", R.layout.activity_score_layout);
      sKeys.put("layout/activity_strategy_edit_0", R.layout.activity_strategy_edit);
      sKeys.put("layout/activity_strategy_list_0", R.layout.activity_strategy_list);
      sKeys.put("layout/activity_strategy_priority_0", R.layout.activity_strategy_priority);
      sKeys.put("layout/activity_strategy_watch_0", R.layout.activity_strategy_watch);
      sKeys.put("layout/activity_template_search_0", R.layout.activity_template_search);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_train_result_layout_0", R.layout.activity_train_result_layout);
      sKeys.put("layout/activity_user_msg_retention_analysis_layout_0", R.layout.activity_user_msg_retention_analysis_layout);
      sKeys.put("layout/activity_video_only_play_0", R.layout.activity_video_only_play);
      sKeys.put("layout/ad_platform_author_layout_0", R.layout.ad_platform_author_layout);
      sKeys.put("layout/add_friend_dialog_layout_0", R.layout.add_friend_dialog_layout);
      sKeys.put("layout/ali_video_player_layout_0", R.layout.ali_video_player_layout);
      sKeys.put("layout/choose_author_platform_layout_0", R.layout.choose_author_platform_layout);
      sKeys.put("layout/choose_city_item_layout_0", R.layout.choose_city_item_layout);
      sKeys.put("layout/common_empty_view_in_layout_0", R.layout.common_empty_view_in_layout);
      sKeys.put("layout/common_refresh_recyclerview_layout_0", R.layout.common_refresh_recyclerview_layout);
      sKeys.put("layout/create_tab_layout_0", R.layout.create_tab_layout);
      sKeys.put("layout/dialog_check_merger_certificate_info_layout_0", R.layout.dialog_check_merger_certificate_info_layout);
      sKeys.put("layout/dialog_confirm_media_account_0", R.layout.dialog_confirm_media_account);
      sKeys.put("layout/dialog_show_medal_get_layout_0", R.layout.dialog_show_medal_get_layout);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/fans_interactive_layout_0", R.layout.fans_interactive_layout);
      sKeys.put("layout/fragment_audience_rank_layout_0", R.layout.fragment_audience_rank_layout);
      sKeys.put("layout/fragment_base_shoot_list_layout_0", R.layout.fragment_base_shoot_list_layout);
      sKeys.put("layout/fragment_choice_province_layout_0", R.layout.fragment_choice_province_layout);
      sKeys.put("layout/fragment_choose_city_0", R.layout.fragment_choose_city);
      sKeys.put("layout/fragment_college_host_layout_0", R.layout.fragment_college_host_layout);
      sKeys.put("layout/fragment_college_new_0", R.layout.fragment_college_new);
      sKeys.put("layout/fragment_comment_reply_0", R.layout.fragment_comment_reply);
      sKeys.put("layout/fragment_course_list_0", R.layout.fragment_course_list);
      sKeys.put("layout/fragment_create_0", R.layout.fragment_create);
      sKeys.put("layout/fragment_create_new_0", R.layout.fragment_create_new);
      sKeys.put("layout/fragment_crm_community_value_0", R.layout.fragment_crm_community_value);
      sKeys.put("layout/fragment_crm_community_video_0", R.layout.fragment_crm_community_video);
      sKeys.put("layout/fragment_crm_live_community_0", R.layout.fragment_crm_live_community);
      sKeys.put("layout/fragment_diligent_layout_0", R.layout.fragment_diligent_layout);
      sKeys.put("layout/fragment_explosive_layout_0", R.layout.fragment_explosive_layout);
      sKeys.put("layout/fragment_group_old_0", R.layout.fragment_group_old);
      sKeys.put("layout/fragment_keqing_0", R.layout.fragment_keqing);
      sKeys.put("layout/fragment_keqing_live_0", R.layout.fragment_keqing_live);
      sKeys.put("layout/fragment_keqing_pplk_0", R.layout.fragment_keqing_pplk);
      sKeys.put("layout/fragment_keqing_pplk_data_0", R.layout.fragment_keqing_pplk_data);
      sKeys.put("layout/fragment_keqing_private_chat_0", R.layout.fragment_keqing_private_chat);
      sKeys.put("layout/fragment_keqing_private_chat_data_0", R.layout.fragment_keqing_private_chat_data);
      sKeys.put("layout/fragment_keqing_video_0", R.layout.fragment_keqing_video);
      sKeys.put("layout/fragment_learn_rank_page_layout_0", R.layout.fragment_learn_rank_page_layout);
      sKeys.put("layout/fragment_live_rank_layout_0", R.layout.fragment_live_rank_layout);
      sKeys.put("layout/fragment_market_data_center_0", R.layout.fragment_market_data_center);
      sKeys.put("layout/fragment_medal_certification_process_item_layout_0", R.layout.fragment_medal_certification_process_item_layout);
      sKeys.put("layout/fragment_medal_certification_process_layout_0", R.layout.fragment_medal_certification_process_layout);
      sKeys.put("layout/fragment_medal_knowledge_need_learn_item_layout_0", R.layout.fragment_medal_knowledge_need_learn_item_layout);
      sKeys.put("layout/fragment_medal_rank_0", R.layout.fragment_medal_rank);
      sKeys.put("layout/fragment_medal_score_certificate_item_layout_0", R.layout.fragment_medal_score_certificate_item_layout);
      sKeys.put("layout/fragment_medal_score_item_layout_0", R.layout.fragment_medal_score_item_layout);
      sKeys.put("layout/fragment_medal_skill_get_item_layout_0", R.layout.fragment_medal_skill_get_item_layout);
      sKeys.put("layout/fragment_medal_skill_get_layout_0", R.layout.fragment_medal_skill_get_layout);
      sKeys.put("layout/fragment_medal_skill_test_layout_0", R.layout.fragment_medal_skill_test_layout);
      // "fragment_mine2" has no matching "fragment_mine" entry. The key carries the name exactly
      // as the resource is called.
      sKeys.put("layout/fragment_mine2_0", R.layout.fragment_mine2);
      sKeys.put("layout/fragment_msg_retention_analysis_layout_0", R.layout.fragment_msg_retention_analysis_layout);
      sKeys.put("layout/fragment_my_rank_list_layout_0", R.layout.fragment_my_rank_list_layout);
      sKeys.put("layout/fragment_operation_child_rank_layout_0", R.layout.fragment_operation_child_rank_layout);
      sKeys.put("layout/fragment_operation_rank_layout_0", R.layout.fragment_operation_rank_layout);
      sKeys.put("layout/fragment_platform_author_list_page_0", R.layout.fragment_platform_author_list_page);
      sKeys.put("layout/fragment_platform_author_review_list_page_0", R.layout.fragment_platform_author_review_list_page);
      sKeys.put("layout/fragment_ppht_0", R.layout.fragment_ppht);
      sKeys.put("layout/fragment_ppht_balance_details_0", R.layout.fragment_ppht_balance_details);
      sKeys.put("layout/fragment_ppht_delivery_agreement_list_0", R.layout.fragment_ppht_delivery_agreement_list);
      sKeys.put("layout/fragment_ppht_lead_details_0", R.layout.fragment_ppht_lead_details);
      sKeys.put("layout/fragment_ppht_release_consumption_details_0", R.layout.fragment_ppht_release_consumption_details);
      sKeys.put("layout/fragment_pplk_0", R.layout.fragment_pplk);
      sKeys.put("layout/fragment_pplk_customize_speech_0", R.layout.fragment_pplk_customize_speech);
      sKeys.put("layout/fragment_pplk_introduce_0", R.layout.fragment_pplk_introduce);
      sKeys.put("layout/fragment_pplk_recommended_speech_0", R.layout.fragment_pplk_recommended_speech);
      sKeys.put("layout/fragment_pplk_statistics_0", R.layout.fragment_pplk_statistics);
      sKeys.put("layout/fragment_publish_auth_0", R.layout.fragment_publish_auth);
      sKeys.put("layout/fragment_rank_0", R.layout.fragment_rank);
      sKeys.put("layout/fragment_score_layout_0", R.layout.fragment_score_layout);
      sKeys.put("layout/fragment_shoot_car_layout_0", R.layout.fragment_shoot_car_layout);
      sKeys.put("layout/fragment_shooting_teaching_list_layout_0", R.layout.fragment_shooting_teaching_list_layout);
      sKeys.put("layout/fragment_short_video_diligent_my_rank_list_layout_0", R.layout.fragment_short_video_diligent_my_rank_list_layout);
      sKeys.put("layout/fragment_short_video_my_rank_list_layout_0", R.layout.fragment_short_video_my_rank_list_layout);
      sKeys.put("layout/fragment_short_video_rank_layout_0", R.layout.fragment_short_video_rank_layout);
      sKeys.put("layout/fragment_single_rank_layout_0", R.layout.fragment_single_rank_layout);
      sKeys.put("layout/fragment_soar_layout_0", R.layout.fragment_soar_layout);
      sKeys.put("layout/fragment_template_search_0", R.layout.fragment_template_search);
      sKeys.put("layout/fragment_train_knowledge_evaluation_layout_0", R.layout.fragment_train_knowledge_evaluation_layout);
      sKeys.put("layout/fragment_train_layout_0", R.layout.fragment_train_layout);
      sKeys.put("layout/fragment_train_shortvideo_live_evaluation_layout_0", R.layout.fragment_train_shortvideo_live_evaluation_layout);
      sKeys.put("layout/group_item_img_or_video_layout_0", R.layout.group_item_img_or_video_layout);
      sKeys.put("layout/item_course_video_0", R.layout.item_course_video);
      sKeys.put("layout/item_keqing_live_assistant_0", R.layout.item_keqing_live_assistant);
      sKeys.put("layout/item_keqing_tools_0", R.layout.item_keqing_tools);
      sKeys.put("layout/item_keqing_value_comment_0", R.layout.item_keqing_value_comment);
      sKeys.put("layout/item_medal_rank_0", R.layout.item_medal_rank);
      sKeys.put("layout/item_ppht_balance_details_0", R.layout.item_ppht_balance_details);
      sKeys.put("layout/item_ppht_delivery_agreement_0", R.layout.item_ppht_delivery_agreement);
      sKeys.put("layout/item_ppht_lead_details_0", R.layout.item_ppht_lead_details);
      sKeys.put("layout/item_ppht_release_consumption_details_0", R.layout.item_ppht_release_consumption_details);
      sKeys.put("layout/item_private_chat_0", R.layout.item_private_chat);
      sKeys.put("layout/item_select_city_0", R.layout.item_select_city);
      sKeys.put("layout/item_select_province_0", R.layout.item_select_province);
      sKeys.put("layout/layout_keqing_data_overview_0", R.layout.layout_keqing_data_overview);
      sKeys.put("layout/layout_keqing_push_options_0", R.layout.layout_keqing_push_options);
      sKeys.put("layout/layout_keqing_send_private_letter_0", R.layout.layout_keqing_send_private_letter);
      sKeys.put("layout/live_photo_fragment_layout_0", R.layout.live_photo_fragment_layout);
      sKeys.put("layout/medal_curse_learn_list_item_layout_0", R.layout.medal_curse_learn_list_item_layout);
      // The key repeats the resource name exactly as spelled. If the layout file is renamed, the
      // key string and the R.layout reference must both change together, or the lookup returns
      // null for the new name.
      sKeys.put("layout/medal_knowleage_evalution_list_item_layout_0", R.layout.medal_knowleage_evalution_list_item_layout);
      sKeys.put("layout/medal_knowleage_need_learn_item_layout_0", R.layout.medal_knowleage_need_learn_item_layout);
      sKeys.put("layout/medal_live_evalution_item_layout_0", R.layout.medal_live_evalution_item_layout);
      sKeys.put("layout/medal_online_train_list_item_layout_0", R.layout.medal_online_train_list_item_layout);
      sKeys.put("layout/medal_score_certificate_item_layout_0", R.layout.medal_score_certificate_item_layout);
      sKeys.put("layout/medal_score_empty_view_0", R.layout.medal_score_empty_view);
      sKeys.put("layout/medal_skill_evalution_list_item_layout_0", R.layout.medal_skill_evalution_list_item_layout);
      sKeys.put("layout/medal_skill_get_list_item_layout_0", R.layout.medal_skill_get_list_item_layout);
      // The spelling "item_ayout" here matches the resource name itself. Changing only the string,
      // and not the R.layout reference, breaks the match between key and id.
      sKeys.put("layout/medal_skill_test_item_ayout_0", R.layout.medal_skill_test_item_ayout);
      sKeys.put("layout/medal_video_evalution_item_layout_0", R.layout.medal_video_evalution_item_layout);
      sKeys.put("layout/photo_teach_fragment_navigation_layout_0", R.layout.photo_teach_fragment_navigation_layout);
      sKeys.put("layout/photo_teach_fragment_navigation_second_layout_0", R.layout.photo_teach_fragment_navigation_second_layout);
      sKeys.put("layout/photo_teach_item_layout_0", R.layout.photo_teach_item_layout);
      sKeys.put("layout/platform_author_line_layout_0", R.layout.platform_author_line_layout);
      sKeys.put("layout/platform_author_list_page_item_layout_0", R.layout.platform_author_list_page_item_layout);
      sKeys.put("layout/platform_author_navigation_layout_0", R.layout.platform_author_navigation_layout);
      sKeys.put("layout/platform_author_other_list_page_item_layout_0", R.layout.platform_author_other_list_page_item_layout);
      sKeys.put("layout/platform_author_title_layout_0", R.layout.platform_author_title_layout);
      sKeys.put("layout/recyclerview_train_knowledge_evaluation_rank_item_layout_0", R.layout.recyclerview_train_knowledge_evaluation_rank_item_layout);
      sKeys.put("layout/recyclerview_train_shortvideo_live_rank_item_layout_0", R.layout.recyclerview_train_shortvideo_live_rank_item_layout);
      sKeys.put("layout/retention_anlysis_item_layout_0", R.layout.retention_anlysis_item_layout);
      sKeys.put("layout/retention_private_msg_interaction_fragment_layout_0", R.layout.retention_private_msg_interaction_fragment_layout);
      sKeys.put("layout/shoot_exterior_layout_0", R.layout.shoot_exterior_layout);
      sKeys.put("layout/shoot_interior_layout_0", R.layout.shoot_interior_layout);
      sKeys.put("layout/shooting_list_item_layout_0", R.layout.shooting_list_item_layout);
      // Last of the 190 entries. Any layout missing from this table gives null from sKeys.get,
      // because a HashMap returns null for an absent key rather than throwing.
      sKeys.put("layout/templete_item_layout_0", R.layout.templete_item_layout);
    }
  }
}

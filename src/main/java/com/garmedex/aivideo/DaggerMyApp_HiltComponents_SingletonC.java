/*
 * Builds the app's dependency graph with Dagger Hilt. The root singleton component is made through
 * Builder, and from it a retained, activity, fragment, view, view-with-fragment, view-model and
 * service component can be built, each keeping references to its parents. The root holds seven
 * services that are created lazily and only once: network services, a database and its case DAO,
 * each behind a DoubleCheck around an id-dispatching SwitchingProvider. The view-model component
 * maps each view model's fully qualified class name to a provider. That provider builds a new view
 * model and repository on every call, passing in the shared root services and the Application.
 * Components are built top-down: the root, then a retained component, then activities and their
 * children, with view models reached through an activity's factory.
 */
package com.garmedex.aivideo;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.garmedex.aivideo.activity.CompileSuccessActivity;
import com.garmedex.aivideo.activity.CrmDialogueManagerActivity;
import com.garmedex.aivideo.activity.TemplateSearchActivity;
import com.garmedex.aivideo.backdoor.BackDoorActivity;
import com.garmedex.aivideo.backdoor.BackDoorRepository;
import com.garmedex.aivideo.backdoor.BackDoorViewModel;
import com.garmedex.aivideo.backdoor.BackDoorViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.certificate.CertificateInfoActivity;
import com.garmedex.aivideo.certificate.CertificateInfoViewModel;
import com.garmedex.aivideo.certificate.CertificateInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.certificate.CertificateMineActivity;
import com.garmedex.aivideo.certificate.CertificateMineViewModel;
import com.garmedex.aivideo.certificate.CertificateMineViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.college.net.CollegeServiceProvider;
import com.garmedex.aivideo.common.CommonViewModel;
import com.garmedex.aivideo.common.CommonViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.course.CourseInfoActivity;
import com.garmedex.aivideo.course.CourseInfoViewModel;
import com.garmedex.aivideo.course.CourseInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.course.CourseSearchActivity;
import com.garmedex.aivideo.course.CourseSearchFragment;
import com.garmedex.aivideo.course.CourseSearchViewModel;
import com.garmedex.aivideo.course.CourseSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.create.title.MakeTitleViewModel;
import com.garmedex.aivideo.create.title.MakeTitleViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.fragment.MineFragmentNew;
import com.garmedex.aivideo.fragment.NewCollegeFragment;
import com.garmedex.aivideo.fragment.TemplateSearchFragment;
import com.garmedex.aivideo.fragment.create.CreateFragmentNew;
import com.garmedex.aivideo.fragment.create.CreateItemFragment;
import com.garmedex.aivideo.fragment.create.CreateNavigationFragment;
import com.garmedex.aivideo.fragment.create.CreateViewModel;
import com.garmedex.aivideo.fragment.create.CreateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.host.FhlHostActivity;
import com.garmedex.aivideo.host.FhlHostRepository;
import com.garmedex.aivideo.host.FhlHostViewModel;
import com.garmedex.aivideo.host.FhlHostViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.keqing.data.KeQingRepository;
import com.garmedex.aivideo.keqing.ui.KeQingStrategyListActivity;
import com.garmedex.aivideo.keqing.ui.KeQingStrategyPriorityActivity;
import com.garmedex.aivideo.keqing.ui.clue_reminder_setting.ClueRemindSettingActivity;
import com.garmedex.aivideo.keqing.ui.data_center.KeQingDataCenterActivity;
import com.garmedex.aivideo.keqing.ui.data_center.KeQingPPLKDataFragment;
import com.garmedex.aivideo.keqing.ui.data_center.KeQingPrivateLetterDataFragment;
import com.garmedex.aivideo.keqing.ui.dialog.PrivateMsgManagerFilterBottomSheetDialog;
import com.garmedex.aivideo.keqing.ui.dialog.SelectCityBottomSheetDialog;
import com.garmedex.aivideo.keqing.ui.home.KeQingFragment;
import com.garmedex.aivideo.keqing.ui.home.KeQingLiveFragment;
import com.garmedex.aivideo.keqing.ui.home.KeQingPPLKFragment;
import com.garmedex.aivideo.keqing.ui.home.KeQingPrivateChatFragment;
import com.garmedex.aivideo.keqing.ui.home.KeQingVideoFragment;
import com.garmedex.aivideo.keqing.ui.message_push.KeqingMessagePushActivity;
import com.garmedex.aivideo.keqing.ui.private_letter_keyword_reply.AddPrivateLetterReplyRuleActivity;
import com.garmedex.aivideo.keqing.ui.private_letter_keyword_reply.PrivateLetterKeywordReplyActivity;
import com.garmedex.aivideo.keqing.ui.private_letter_keyword_reply.PrivateLetterReplyRuleWatchActivity;
import com.garmedex.aivideo.keqing.viewmodel.KeQingViewModel;
import com.garmedex.aivideo.keqing.viewmodel.KeQingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.keqing.viewmodel.PrivateLetterKeywordReplayViewModel;
import com.garmedex.aivideo.keqing.viewmodel.PrivateLetterKeywordReplayViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.log.LogActivity;
import com.garmedex.aivideo.log.LogRepository;
import com.garmedex.aivideo.log.LogViewModel;
import com.garmedex.aivideo.log.LogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.logout.FeedBackViewModel;
import com.garmedex.aivideo.logout.FeedBackViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.logout.LogoutActivity;
import com.garmedex.aivideo.logout.LogoutRepository;
import com.garmedex.aivideo.logout.LogoutViewModel;
import com.garmedex.aivideo.logout.LogoutViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.make_template.MakeTemplateFragment;
import com.garmedex.aivideo.make_template.MakeTemplateViewModel;
import com.garmedex.aivideo.make_template.MakeTemplateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.medal.MedalInfoActivity;
import com.garmedex.aivideo.medal.MedalInfoViewModel;
import com.garmedex.aivideo.medal.MedalInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.medal.MedalMineActivity;
import com.garmedex.aivideo.medal.MedalMineViewModel;
import com.garmedex.aivideo.medal.MedalMineViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.medal.MedalRankActivity;
import com.garmedex.aivideo.medal.MedalRankViewModel;
import com.garmedex.aivideo.medal.MedalRankViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.medal.activity.MedalKnowledgeNeedLearnActivity;
import com.garmedex.aivideo.medal.activity.MedalScoreActivity;
import com.garmedex.aivideo.medal.activity.MedalSkillTestActivity;
import com.garmedex.aivideo.medal.fragment.MedalKnowledgeNeedLearnItemFragment;
import com.garmedex.aivideo.medal.fragment.MedalSkillTestFragment;
import com.garmedex.aivideo.medal.main_page.activity.MedalCertificationProcessActivity;
import com.garmedex.aivideo.medal.main_page.fragment.MedalCertificationProcessFragment;
import com.garmedex.aivideo.medal.main_page.fragment.MedalCertificationProcessItemFragment;
import com.garmedex.aivideo.medal.merger_certificate.activity.MergerCertificateActivity;
import com.garmedex.aivideo.medal.merger_certificate.activity.MergerCertificateRepository;
import com.garmedex.aivideo.medal.score.MedalScoreCertificateItemFragment;
import com.garmedex.aivideo.medal.score.MedalScoreFragment;
import com.garmedex.aivideo.medal.score.MedalScoreItemFragment;
import com.garmedex.aivideo.medal.score.MedalScoreModel;
import com.garmedex.aivideo.medal.score.MedalScoreModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.medal.view_model.MedalCertificationProcessFragmentViewModel;
import com.garmedex.aivideo.medal.view_model.MedalCertificationProcessFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.medal.view_model.MedalKnowledgeNeedLearnModel;
import com.garmedex.aivideo.medal.view_model.MedalKnowledgeNeedLearnModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.medal.view_model.MedalSkillGetItemViewModel;
import com.garmedex.aivideo.medal.view_model.MedalSkillGetItemViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.medal.view_model.MedalSkillTestModel;
import com.garmedex.aivideo.medal.view_model.MedalSkillTestModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.medal.view_model.MergerCertificateViewModel;
import com.garmedex.aivideo.medal.view_model.MergerCertificateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.ppht.data.PPHTRepository;
import com.garmedex.aivideo.ppht.ui.PPHTBalanceDetailsActivity;
import com.garmedex.aivideo.ppht.ui.PPHTBalanceDetailsFragment;
import com.garmedex.aivideo.ppht.ui.PPHTDeliveryAgreementDetailActivity;
import com.garmedex.aivideo.ppht.ui.PPHTDeliveryAgreementListActivity;
import com.garmedex.aivideo.ppht.ui.PPHTDeliveryAgreementListFragment;
import com.garmedex.aivideo.ppht.ui.PPHTFragment;
import com.garmedex.aivideo.ppht.ui.PPHTLeadDetailsActivity;
import com.garmedex.aivideo.ppht.ui.PPHTLeadDetailsFragment;
import com.garmedex.aivideo.ppht.ui.PPHTReleaseConsumptionDetailsActivity;
import com.garmedex.aivideo.ppht.ui.PPHTReleaseConsumptionDetailsFragment;
import com.garmedex.aivideo.ppht.viewmodel.PPHTViewModel;
import com.garmedex.aivideo.ppht.viewmodel.PPHTViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.pplk.data.PPLKRepository;
import com.garmedex.aivideo.pplk.ui.MarketDataCenterActivity;
import com.garmedex.aivideo.pplk.ui.MarketDataCenterFragment;
import com.garmedex.aivideo.pplk.ui.MarketingBacktrackingActivity;
import com.garmedex.aivideo.pplk.ui.PPlkActivity;
import com.garmedex.aivideo.pplk.ui.PPlkCustomWordsFragment;
import com.garmedex.aivideo.pplk.ui.PPlkFragment;
import com.garmedex.aivideo.pplk.ui.PPlkIntroduceFragment;
import com.garmedex.aivideo.pplk.ui.PPlkRecommendedWordsFragment;
import com.garmedex.aivideo.pplk.ui.PPlkStatisticsFragment;
import com.garmedex.aivideo.pplk.ui.StrategyEditActivity;
import com.garmedex.aivideo.pplk.ui.StrategyListActivity;
import com.garmedex.aivideo.pplk.ui.StrategyWatchActivity;
import com.garmedex.aivideo.pplk.viewmodel.MarketDataCenterViewModel;
import com.garmedex.aivideo.pplk.viewmodel.MarketDataCenterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.pplk.viewmodel.MarketingBacktrackingViewModel;
import com.garmedex.aivideo.pplk.viewmodel.MarketingBacktrackingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.pplk.viewmodel.PPlkIntroduceViewModel;
import com.garmedex.aivideo.pplk.viewmodel.PPlkIntroduceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.pplk.viewmodel.PPlkStatisticsViewModel;
import com.garmedex.aivideo.pplk.viewmodel.PPlkStatisticsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.pplk.viewmodel.PPlkViewModel;
import com.garmedex.aivideo.pplk.viewmodel.PPlkViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.pplk.viewmodel.StrategyListViewModel;
import com.garmedex.aivideo.pplk.viewmodel.StrategyListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.publish_new.KSPublishActivity;
import com.garmedex.aivideo.publish_new.PublishActivity;
import com.garmedex.aivideo.publish_new.PublishRepository;
import com.garmedex.aivideo.publish_new.PublishViewModel;
import com.garmedex.aivideo.publish_new.PublishViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.publish_new.choose_city.ChooseCityActivity;
import com.garmedex.aivideo.publish_new.choose_city.ChooseCityFragment;
import com.garmedex.aivideo.publish_new.choose_city.ChooseCityRepository;
import com.garmedex.aivideo.publish_new.choose_city.ChooseCityViewModel;
import com.garmedex.aivideo.publish_new.choose_city.ChooseCityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.register.ConfirmMediaAccountActivity;
import com.garmedex.aivideo.register.net.UserServiceProvider;
import com.garmedex.aivideo.videmodel.MineFragmentAppViewModel;
import com.garmedex.aivideo.videmodel.MineFragmentAppViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.videmodel.MineVideoViewModel;
import com.garmedex.aivideo.videmodel.MineVideoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.videmodel.NewCollegeViewModel;
import com.garmedex.aivideo.videmodel.NewCollegeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.aivideo.videmodel.TemplateSearchViewModel;
import com.garmedex.aivideo.videmodel.TemplateSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.college.contest.activelist.ActiveListActivity;
import com.garmedex.college.contest.activelist.ActiveListFragment;
import com.garmedex.college.contest.activelist.ActiveListItemFragment;
import com.garmedex.college.contest.activityfacts.ActivityDetailActivityFactsFragment;
import com.garmedex.college.contest.dailywar.DailyWarReportActivity;
import com.garmedex.college.contest.dailywar.DailyWarReportFragment;
import com.garmedex.college.contest.dailywar.DailyWarReportItemFragment;
import com.garmedex.college.contest.details_page.ContestDetailsPageActivity;
import com.garmedex.college.contest.mine.ActivityDetailMimeFragment;
import com.garmedex.college.contest.result.ActivityDetailAwardsResultFragment;
import com.garmedex.college.contest.storecontributionranking.StoreContributionRankingFragment;
import com.garmedex.college.contest.storecontributionranking.StoreContributionRankingListActivity;
import com.garmedex.college.contest.storecontributionranking.StoreContributionRankingListFragment;
import com.garmedex.college.contest.task_ranking.TaskRankingFragment;
import com.garmedex.college.contest.task_ranking.TaskRankingListActivity;
import com.garmedex.college.contest.task_ranking.TaskRankingListFragment;
import com.garmedex.college.contest.viewmodel_respository.ActiveListItemViewModel;
import com.garmedex.college.contest.viewmodel_respository.ActiveListItemViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.college.contest.viewmodel_respository.ActiveListViewModel;
import com.garmedex.college.contest.viewmodel_respository.ActiveListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.college.contest.viewmodel_respository.ActivityDetailActivityFactsViewModel;
import com.garmedex.college.contest.viewmodel_respository.ActivityDetailActivityFactsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.college.contest.viewmodel_respository.ActivityDetailAwardsResultViewModel;
import com.garmedex.college.contest.viewmodel_respository.ActivityDetailAwardsResultViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.college.contest.viewmodel_respository.ActivityDetailMimeViewModel;
import com.garmedex.college.contest.viewmodel_respository.ActivityDetailMimeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.college.contest.viewmodel_respository.DailyWarReportItemViewModel;
import com.garmedex.college.contest.viewmodel_respository.DailyWarReportItemViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.college.contest.viewmodel_respository.DailyWarReportViewModel;
import com.garmedex.college.contest.viewmodel_respository.DailyWarReportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.college.contest.viewmodel_respository.EventCompetitionRepository;
import com.garmedex.college.contest.viewmodel_respository.LiveWatchViewModel;
import com.garmedex.college.contest.viewmodel_respository.LiveWatchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.college.contest.viewmodel_respository.StoreContributionRankingViewModel;
import com.garmedex.college.contest.viewmodel_respository.StoreContributionRankingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.college.contest.viewmodel_respository.TaskRankingViewModel;
import com.garmedex.college.contest.viewmodel_respository.TaskRankingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.college.courselist.CourseAllTypeListFragment;
import com.garmedex.college.courselist.CourseListActivity;
import com.garmedex.college.courselist.CourseListRepository;
import com.garmedex.college.courselist.CourseListViewModel;
import com.garmedex.college.courselist.CourseListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.college.courselist.CourseRecordActivity;
import com.garmedex.college.draft.CaseDraftActivity;
import com.garmedex.college.draft.CaseDraftChooseActivity;
import com.garmedex.college.draft.CaseDraftRepository;
import com.garmedex.college.draft.CaseDraftViewModel;
import com.garmedex.college.draft.CaseDraftViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.college.group.GroupFragment;
import com.garmedex.college.group.GroupViewModel;
import com.garmedex.college.group.GroupViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.college.net.CollegeService;
import com.garmedex.college.net.CollegeServiceModule;
import com.garmedex.college.net.CollegeServiceModule_ProvideCollegeServiceFactory;
import com.garmedex.college.plan.PlanInfoActivity;
import com.garmedex.college.plan.PlanInfoViewModel;
import com.garmedex.college.plan.PlanInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.common.commonvm.CommonRepository;
import com.garmedex.common.dialog.AFTSelectorDateBottomSheetDialog;
import com.garmedex.common.dialog.AFTSelectorRadioBottomSheetDialog;
import com.garmedex.common.net.CommonService;
import com.garmedex.common.net.CommonServiceModule;
import com.garmedex.common.net.CommonServiceModule_ProvideCommonServiceFactory;
import com.garmedex.common.net.DownloadService;
import com.garmedex.common.net.DownloadServiceModule;
import com.garmedex.common.net.DownloadServiceModule_ProvideDownloadServiceFactory;
import com.garmedex.common.room.AppDatabaseModule;
import com.garmedex.common.room.AppDatabaseModule_ProvideAppDatabaseFactory;
import com.garmedex.common.room.CaseDaoModule;
import com.garmedex.common.room.CaseDaoModule_ProvideCaseDaoFactory;
import com.garmedex.common.room.MaterialDaoModule;
import com.garmedex.common.room.MyVideoDaoModule;
import com.garmedex.loadh5page.activity.H5VideoPlayerActivity;
import com.garmedex.loadh5page.fragment.DataVersionFragment;
import com.garmedex.loadh5page.viewmodels.DataVersionViewModel;
import com.garmedex.loadh5page.viewmodels.DataVersionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.marketing.main_fragment.MarketingActivity;
import com.garmedex.marketing.main_fragment.MarketingFragment;
import com.garmedex.marketing.main_fragment.MarketingRepository;
import com.garmedex.marketing.main_fragment.MarketingViewModel;
import com.garmedex.marketing.main_fragment.MarketingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.marketing.marketing_operation.MarketingOperationActivity;
import com.garmedex.marketing.marketing_operation.MarketingOperationFragment;
import com.garmedex.marketing.marketing_operation.MarketingOperationRepository;
import com.garmedex.marketing.marketing_operation.MarketingOperationViewModel;
import com.garmedex.marketing.marketing_operation.MarketingOperationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.marketing.marketing_operation_list.MarketingOperationListActivity;
import com.garmedex.marketing.marketing_operation_list.MarketingOperationListAllActivity;
import com.garmedex.marketing.marketing_operation_list.MarketingOperationListAllViewModel;
import com.garmedex.marketing.marketing_operation_list.MarketingOperationListAllViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.marketing.marketing_operation_list.MarketingOperationListFragment;
import com.garmedex.marketing.marketing_operation_list.MarketingOperationListMonthActivity;
import com.garmedex.marketing.marketing_operation_list.MarketingOperationListMonthViewModel;
import com.garmedex.marketing.marketing_operation_list.MarketingOperationListMonthViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.marketing.marketing_operation_list.MarketingOperationListRepository;
import com.garmedex.marketing.marketing_operation_list.MarketingOperationListViewModel;
import com.garmedex.marketing.marketing_operation_list.MarketingOperationListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.marketing.select_city.SelectCareCityActivity;
import com.garmedex.marketing.select_city.SelectCareCityFragment;
import com.garmedex.marketing.select_city.SelectCareCityRepository;
import com.garmedex.marketing.select_city.SelectCareCityViewModel;
import com.garmedex.marketing.select_city.SelectCareCityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.marketing.shop_gift.FragmentCustomerInfo;
import com.garmedex.marketing.shop_gift.FragmentCustomerInfoViewModel;
import com.garmedex.marketing.shop_gift.FragmentCustomerInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.marketing.shop_gift.FragmentLivePhoto;
import com.garmedex.marketing.shop_gift.MarketingCustomerInfoActivity;
import com.garmedex.marketing.shop_gift.MarketingCustomerInfoViewModel;
import com.garmedex.marketing.shop_gift.MarketingCustomerInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.marketing.shop_gift.MarketingGoToShopRecordAllActivity;
import com.garmedex.marketing.shop_gift.MarketingGoToShopRecordAllViewModel;
import com.garmedex.marketing.shop_gift.MarketingGoToShopRecordAllViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.marketing.shop_gift.MarketingGoToShopRecordMonthActivity;
import com.garmedex.marketing.shop_gift.MarketingGoToShopRecordMonthViewModel;
import com.garmedex.marketing.shop_gift.MarketingGoToShopRecordMonthViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.marketing.shop_gift.MarketingQRCodeShowActivity;
import com.garmedex.marketing.shop_gift.MarketingQRcodeShowViewModel;
import com.garmedex.marketing.shop_gift.MarketingQRcodeShowViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.marketing.video_widget.DemoActivity;
import com.garmedex.marketing.video_widget.EditorWidgetActivity;
import com.garmedex.marketing.video_widget.EditorWidgetViewModel;
import com.garmedex.marketing.video_widget.EditorWidgetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.marketing.video_widget.RuleListActivity;
import com.garmedex.marketing.video_widget.RuleListViewModel;
import com.garmedex.marketing.video_widget.RuleListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.marketing.video_widget.RulePreviewActivity;
import com.garmedex.marketing.video_widget.WidgetPublishActivity;
import com.garmedex.marketing.video_widget.WidgetStatisticsActivity;
import com.garmedex.marketing.video_widget.WidgetStatisticsViewModel;
import com.garmedex.marketing.video_widget.WidgetStatisticsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.room.AppDatabase;
import com.garmedex.room.dao.CaseDao;
import com.garmedex.template.ae.AeTemplateDetailViewModel;
import com.garmedex.template.ae.AeTemplateDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.template.ae.AeTemplateEditActivity;
import com.garmedex.template.ae.AeTemplateEditAppViewModel;
import com.garmedex.template.ae.AeTemplateEditAppViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.template.ae.AeTemplateRepository;
import com.garmedex.template.case_edit.CaseDetailActivityRepository;
import com.garmedex.template.case_edit.CaseDetailActivityViewModel;
import com.garmedex.template.case_edit.CaseDetailActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.template.case_edit.CaseDetailPagingActivity;
import com.garmedex.template.case_edit.CaseEditActivity;
import com.garmedex.template.case_edit.CaseEditActivity2;
import com.garmedex.template.case_edit.CaseEditRepository;
import com.garmedex.template.case_edit.CaseEditViewModelNew;
import com.garmedex.template.case_edit.CaseEditViewModelNew_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.template.case_edit.NewCaseEditViewModel;
import com.garmedex.template.case_edit.NewCaseEditViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.template.case_preview.CasePreviewActivity;
import com.garmedex.template.case_preview.CasePreviewVideoFragment;
import com.garmedex.template.case_preview.CasePreviewViewModel;
import com.garmedex.template.case_preview.CasePreviewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.template.colud_source_material.CloudBrandListActivity;
import com.garmedex.template.colud_source_material.CloudFilterMaterialViewModel;
import com.garmedex.template.colud_source_material.CloudFilterMaterialViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.template.colud_source_material.CloudFilterTypeActivity;
import com.garmedex.template.colud_source_material.CloudMaterialViewModel;
import com.garmedex.template.colud_source_material.CloudMaterialViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.template.colud_source_material.daniu.CloudBrandListActivityDaniu;
import com.garmedex.template.net.TemplateService;
import com.garmedex.template.utils.TimeLineUtils;
import com.garmedex.template.video_select.DraftMaterialFragment;
import com.garmedex.template.video_select.HistoryMaterialListActivity;
import com.garmedex.template.video_select.HistoryMaterialListViewModel;
import com.garmedex.template.video_select.HistoryMaterialListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.template.video_select.MaterialActivity;
import com.garmedex.template.video_select.MaterialViewModel;
import com.garmedex.template.video_select.MaterialViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.template.video_select.daliu.DraftMaterialFragmentDaniu;
import com.garmedex.template.video_select.daliu.HistoryMaterialListActivityDaniu;
import com.garmedex.template.video_select.daliu.MaterialActivityDaniu;
import com.garmedex.user.auth.DataAuthActivity;
import com.garmedex.user.change_password.ChangePassWordActivity;
import com.garmedex.user.change_password.ChangePassWordFragment;
import com.garmedex.user.login.LoginActivity;
import com.garmedex.user.net.UserService;
import com.garmedex.user.net.UserServiceModule;
import com.garmedex.user.net.UserServiceModule_ProvideUserServiceFactory;
import com.garmedex.user.register.RegisterActivity;
import com.garmedex.user.viewmodel.LoginRepository;
import com.garmedex.user.viewmodel.LoginViewModel;
import com.garmedex.user.viewmodel.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garmedex.user.viewmodel.RegisterRepository;
import com.garmedex.user.viewmodel.RegisterViewModel;
import com.garmedex.user.viewmodel.RegisterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.galrarel.room.module.TeachTaskDaoModule;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root of the component tree and the only holder of the module instances. Every nested component
 * receives this object as singletonC and reads the modules and singleton providers from it, so all
 * activities, fragments and view models in the process share one instance of each service listed
 * below.
 */
public final class DaggerMyApp_HiltComponents_SingletonC extends MyApp_HiltComponents.SingletonC {
  /**
   * Source of both the Application and the Context. appDatabase reads it, and the activity and
   * view-model components read it through singletonC, to pass the Application to every view model
   * constructor. Builder.build refuses to continue without it.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Read only when SwitchingProvider case 0 runs, so the CollegeService is built from this module
   * the first time a repository asks for it.
   */
  private final CollegeServiceModule collegeServiceModule;

  /**
   * Shares its simple name with the field above but comes from the template.net package, so the
   * fully qualified type keeps the two apart. SwitchingProvider case 1 turns it into the
   * TemplateService.
   */
  private final com.garmedex.template.net.CollegeServiceModule templateCollegeServiceModule;

  /**
   * Turned into the CaseDao by caseDao(), together with the cached database.
   */
  private final CaseDaoModule caseDaoModule;

  /**
   * Turned into the database by appDatabase(), together with the application Context.
   */
  private final AppDatabaseModule appDatabaseModule;

  /**
   * Read by SwitchingProvider case 4 to build the CommonService, which ten of the repositories
   * created in ViewModelCImpl depend on.
   */
  private final CommonServiceModule commonServiceModule;

  /**
   * Read by SwitchingProvider case 5. Its DownloadService is used only by
   * CaseDetailActivityRepository.
   */
  private final DownloadServiceModule downloadServiceModule;

  /**
   * Read by SwitchingProvider case 6. Its UserService feeds LoginRepository and
   * RegisterRepository.
   */
  private final UserServiceModule userServiceModule;

  /**
   * Self reference handed to the static nested classes. Being static, they have no implicit outer
   * instance, so every builder, component and provider receives this field to reach the modules
   * and singleton providers.
   */
  private final DaggerMyApp_HiltComponents_SingletonC singletonC = this;

  /**
   * Set once in initialize and never replaced. Because of DoubleCheck, eventCompetitionRepository
   * and courseListRepository both receive the same CollegeService instance however many view
   * models are built.
   */
  private Provider<CollegeService> provideCollegeServiceProvider;

  /**
   * Cached TemplateService. Its only reader is aeTemplateRepository.
   */
  private Provider<TemplateService> provideTemplateServiceProvider;

  /**
   * Cached database. caseDao() reads it, so every CaseDao request reuses one database object
   * instead of opening another.
   */
  private Provider<AppDatabase> provideAppDatabaseProvider;

  /**
   * Cached CaseDao shared by caseEditRepository, both CaseDraftRepository classes and
   * timeLineUtils. All four therefore work against the same DAO instance.
   */
  private Provider<CaseDao> provideCaseDaoProvider;

  /**
   * Cached CommonService. It is read by the BackDoor, Common, FhlHost, KeQing, Log, Logout, PPLK,
   * PPHT, Publish and Register repositories, so they all share one client instance.
   */
  private Provider<CommonService> provideCommonServiceProvider;

  /**
   * Cached DownloadService, used when building CaseDetailActivityRepository.
   */
  private Provider<DownloadService> provideDownloadServiceProvider;

  /**
   * Cached UserService. LoginRepository receives it, and RegisterRepository receives it alongside
   * the CommonService.
   */
  private Provider<UserService> provideUserServiceProvider;

  /**
   * Reached only from Builder.build, which has already put a non-null value in every module
   * parameter. The fields are stored first and initialize then creates the provider wrappers, but
   * no service is built here; each appears on its first get().
   */
  private DaggerMyApp_HiltComponents_SingletonC(AppDatabaseModule appDatabaseModuleParam,
      ApplicationContextModule applicationContextModuleParam, CaseDaoModule caseDaoModuleParam,
      CollegeServiceModule collegeServiceModuleParam,
      com.garmedex.template.net.CollegeServiceModule templateCollegeServiceModuleParam,
      CommonServiceModule commonServiceModuleParam,
      DownloadServiceModule downloadServiceModuleParam,
      UserServiceModule userServiceModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.collegeServiceModule = collegeServiceModuleParam;
    this.templateCollegeServiceModule = templateCollegeServiceModuleParam;
    this.caseDaoModule = caseDaoModuleParam;
    this.appDatabaseModule = appDatabaseModuleParam;
    this.commonServiceModule = commonServiceModuleParam;
    this.downloadServiceModule = downloadServiceModuleParam;
    this.userServiceModule = userServiceModuleParam;
    // Runs after every module field is stored, so nothing the SwitchingProvider cases read can be
    // null by the time a provider is first asked.
    initialize(appDatabaseModuleParam, applicationContextModuleParam, caseDaoModuleParam, collegeServiceModuleParam, templateCollegeServiceModuleParam, commonServiceModuleParam, downloadServiceModuleParam, userServiceModuleParam);

  }

  /**
   * Entry point for creating the root. Typical use is
   * builder().applicationContextModule(module).build(); every other module falls back to a default
   * instance inside build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached by itself: each direct call would build another database. It is reached only
   * through SwitchingProvider case 3 under DoubleCheck, which limits it to one database per root
   * component. The module receives the Context from applicationContextModule.
   */
  private AppDatabase appDatabase() {
    return AppDatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(appDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Reads the database through provideAppDatabaseProvider instead of calling appDatabase(). The
   * first CaseDao request therefore creates the database once, and later DAO or database requests
   * reuse that same object.
   */
  private CaseDao caseDao() {
    return CaseDaoModule_ProvideCaseDaoFactory.provideCaseDao(caseDaoModule, provideAppDatabaseProvider.get());
  }

  /**
   * Every singleton provider is the same SwitchingProvider class told apart only by id, each
   * wrapped in DoubleCheck. DoubleCheck memoizes the first result with double-checked locking, so
   * concurrent first calls from different threads still end with one instance. The module
   * parameters mirror the constructor's; the cases read the stored fields instead.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppDatabaseModule appDatabaseModuleParam,
      final ApplicationContextModule applicationContextModuleParam,
      final CaseDaoModule caseDaoModuleParam,
      final CollegeServiceModule collegeServiceModuleParam,
      final com.garmedex.template.net.CollegeServiceModule templateCollegeServiceModuleParam,
      final CommonServiceModule commonServiceModuleParam,
      final DownloadServiceModule downloadServiceModuleParam,
      final UserServiceModule userServiceModuleParam) {
    // Id 0 selects the CollegeService case in the root SwitchingProvider. Each id used here must
    // match a case in that switch, or get() throws AssertionError.
    this.provideCollegeServiceProvider = DoubleCheck.provider(new SwitchingProvider<CollegeService>(singletonC, 0));
    this.provideTemplateServiceProvider = DoubleCheck.provider(new SwitchingProvider<TemplateService>(singletonC, 1));
    // The database gets id 3 and the DAO id 2, so the ids do not follow assignment order. Only the
    // id-to-case match matters. Because the wrappers are lazy, caseDao reads
    // provideAppDatabaseProvider only when first asked, by which time both fields are set.
    this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonC, 3));
    this.provideCaseDaoProvider = DoubleCheck.provider(new SwitchingProvider<CaseDao>(singletonC, 2));
    // The three remaining network services take ids 4 to 6, matching the last three cases of the
    // root switch.
    this.provideCommonServiceProvider = DoubleCheck.provider(new SwitchingProvider<CommonService>(singletonC, 4));
    this.provideDownloadServiceProvider = DoubleCheck.provider(new SwitchingProvider<DownloadService>(singletonC, 5));
    this.provideUserServiceProvider = DoubleCheck.provider(new SwitchingProvider<UserService>(singletonC, 6));
  }

  /**
   * The body is empty, so this component assigns no fields on MyApp when the application is
   * injected.
   */
  @Override
  public void injectMyApp(MyApp myApp) {
  }

  /**
   * Creates a new builder on each call, so each call leads to a separate ActivityRetainedCImpl,
   * with its own lifecycle instance, that shares only this root.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * Service components hang directly off the root. No retained or activity component sits in
   * between, unlike activities.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Collects module instances before the root exists. Only applicationContextModule has to be
   * supplied; build creates defaults for the rest. Setting the same module twice keeps the last
   * value, since each setter simply overwrites its field.
   */
  public static final class Builder {
    private AppDatabaseModule appDatabaseModule;

    private ApplicationContextModule applicationContextModule;

    private CaseDaoModule caseDaoModule;

    private CollegeServiceModule collegeServiceModule;

    /**
     * Filled by the collegeServiceModule overload that takes the template.net module type, not by
     * the overload for the college.net type.
     */
    private com.garmedex.template.net.CollegeServiceModule templateCollegeServiceModule;

    private CommonServiceModule commonServiceModule;

    private DownloadServiceModule downloadServiceModule;

    private UserServiceModule userServiceModule;

    /**
     * Private so that builder() is the only way to obtain an instance.
     */
    private Builder() {
    }

    /**
     * Takes a module type from another package under the same simple name. It only null-checks the
     * argument and returns the builder, without storing it, so the database still comes from the
     * AppDatabaseModule set through the next overload or created by default.
     */
    @Deprecated
    public Builder appDatabaseModule(
        com.galrarel.room.module.AppDatabaseModule appDatabaseModule) {
      Preconditions.checkNotNull(appDatabaseModule);
      return this;
    }

    /**
     * Checked for null here: checkNotNull throws NullPointerException at once, instead of leaving
     * the failure for build.
     */
    public Builder appDatabaseModule(AppDatabaseModule appDatabaseModule) {
      this.appDatabaseModule = Preconditions.checkNotNull(appDatabaseModule);
      return this;
    }

    /**
     * Like the deprecated setters that follow, it null-checks its argument and returns the builder
     * without storing it. None of these values reaches the component built by build, so they
     * change nothing about the services created.
     */
    @Deprecated
    public Builder collegeServiceProvider(CollegeServiceProvider collegeServiceProvider) {
      Preconditions.checkNotNull(collegeServiceProvider);
      return this;
    }

    @Deprecated
    public Builder materialDaoModule(MaterialDaoModule materialDaoModule) {
      Preconditions.checkNotNull(materialDaoModule);
      return this;
    }

    @Deprecated
    public Builder myVideoDaoModule(MyVideoDaoModule myVideoDaoModule) {
      Preconditions.checkNotNull(myVideoDaoModule);
      return this;
    }

    @Deprecated
    public Builder teachTaskDaoModule(TeachTaskDaoModule teachTaskDaoModule) {
      Preconditions.checkNotNull(teachTaskDaoModule);
      return this;
    }

    /**
     * UserServiceProvider is separate from UserServiceModule. Passing one here leaves
     * userServiceModule untouched, so the UserService still comes from the module set below or the
     * default.
     */
    @Deprecated
    public Builder userServiceProvider(UserServiceProvider userServiceProvider) {
      Preconditions.checkNotNull(userServiceProvider);
      return this;
    }

    /**
     * The one module without a default. If this is never called, build throws
     * IllegalStateException instead of producing a component.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder caseDaoModule(CaseDaoModule caseDaoModule) {
      this.caseDaoModule = Preconditions.checkNotNull(caseDaoModule);
      return this;
    }

    /**
     * This overload and the next share a name and are told apart only by parameter type. A
     * college.net module fills collegeServiceModule; a template.net module fills
     * templateCollegeServiceModule. A bare null literal matches both and will not compile.
     */
    public Builder collegeServiceModule(CollegeServiceModule collegeServiceModule) {
      this.collegeServiceModule = Preconditions.checkNotNull(collegeServiceModule);
      return this;
    }

    public Builder collegeServiceModule(
        com.garmedex.template.net.CollegeServiceModule collegeServiceModule) {
      this.templateCollegeServiceModule = Preconditions.checkNotNull(collegeServiceModule);
      return this;
    }

    public Builder commonServiceModule(CommonServiceModule commonServiceModule) {
      this.commonServiceModule = Preconditions.checkNotNull(commonServiceModule);
      return this;
    }

    public Builder downloadServiceModule(DownloadServiceModule downloadServiceModule) {
      this.downloadServiceModule = Preconditions.checkNotNull(downloadServiceModule);
      return this;
    }

    public Builder userServiceModule(UserServiceModule userServiceModule) {
      this.userServiceModule = Preconditions.checkNotNull(userServiceModule);
      return this;
    }

    /**
     * Fills any module left unset with a new no-argument instance and leaves modules supplied
     * earlier in place. For example,
     * builder().applicationContextModule(m).caseDaoModule(c).build() keeps m and c and creates
     * defaults for the other six.
     */
    public MyApp_HiltComponents.SingletonC build() {
      if (appDatabaseModule == null) {
        this.appDatabaseModule = new AppDatabaseModule();
      }
      // checkBuilderRequirement throws IllegalStateException when the value is null. It sits
      // between the default-filling steps, so a missing context stops the build before the
      // constructor runs.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (caseDaoModule == null) {
        this.caseDaoModule = new CaseDaoModule();
      }
      if (collegeServiceModule == null) {
        this.collegeServiceModule = new CollegeServiceModule();
      }
      if (templateCollegeServiceModule == null) {
        this.templateCollegeServiceModule = new com.garmedex.template.net.CollegeServiceModule();
      }
      if (commonServiceModule == null) {
        this.commonServiceModule = new CommonServiceModule();
      }
      if (downloadServiceModule == null) {
        this.downloadServiceModule = new DownloadServiceModule();
      }
      if (userServiceModule == null) {
        this.userServiceModule = new UserServiceModule();
      }
      // The arguments follow the constructor's parameter order, which puts the database module
      // first and does not match the field order. Both college modules are passed as separate
      // arguments.
      return new DaggerMyApp_HiltComponents_SingletonC(appDatabaseModule, applicationContextModule, caseDaoModule, collegeServiceModule, templateCollegeServiceModule, commonServiceModule, downloadServiceModule, userServiceModule);
    }
  }

  /**
   * Needs no seed value, so build can run at once. Each build call returns a fresh
   * ActivityRetainedCImpl tied to this root.
   */
  private static final class ActivityRetainedCBuilder implements MyApp_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerMyApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerMyApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public MyApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Carries the root and the retained parent down to the activity component. The activity itself
   * must be set before build.
   */
  private static final class ActivityCBuilder implements MyApp_HiltComponents.ActivityC.Builder {
    private final DaggerMyApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerMyApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity was never called. The new component receives the
      // same root and retained parent this builder was given.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Created by ActivityCImpl.fragmentComponentBuilder, so the fragment component shares the
   * activity's parents as well as the activity component itself.
   */
  private static final class FragmentCBuilder implements MyApp_HiltComponents.FragmentC.Builder {
    private final DaggerMyApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerMyApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MyApp_HiltComponents.FragmentC build() {
      // A fragment must have been set. Otherwise build throws IllegalStateException rather than
      // creating a component without one.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * The deepest builder: it carries all four ancestors. Only
   * FragmentCImpl.viewWithFragmentComponentBuilder creates it.
   */
  private static final class ViewWithFragmentCBuilder implements MyApp_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerMyApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerMyApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ViewWithFragmentC build() {
      // Requires a non-null view, just like ViewCBuilder. The difference is that the resulting
      // component also knows its fragment component.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a view component under an activity with no fragment in the chain.
   * ActivityCImpl.viewComponentBuilder hands it out.
   */
  private static final class ViewCBuilder implements MyApp_HiltComponents.ViewC.Builder {
    private final DaggerMyApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerMyApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Parent is the retained component, not an activity component. View models built through it
   * therefore sit under the retained component that created the activity's builder.
   */
  private static final class ViewModelCBuilder implements MyApp_HiltComponents.ViewModelC.Builder {
    private final DaggerMyApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerMyApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // Every build call creates a new ViewModelCImpl with its own set of providers, so nothing
      // built by one is reused by another.
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Service components need only the root and the service instance. build throws
   * IllegalStateException if service was never set.
   */
  private static final class ServiceCBuilder implements MyApp_HiltComponents.ServiceC.Builder {
    private final DaggerMyApp_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerMyApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Holds its chain of parents and nothing else. No injection methods or providers are declared,
   * so the view passed to the constructor is not stored.
   */
  private static final class ViewWithFragmentCImpl extends MyApp_HiltComponents.ViewWithFragmentC {
    private final DaggerMyApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerMyApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Each fragment gets its own instance, built by FragmentCBuilder. It delegates view-model
   * lookups to the activity component and can start view-with-fragment builders of its own.
   */
  private static final class FragmentCImpl extends MyApp_HiltComponents.FragmentC {
    private final DaggerMyApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference passed to ViewWithFragmentCBuilder so that child view components can name
     * this fragment component as their parent.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerMyApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Like every inject method in this class, the body is empty. Calling it sets no fields on the
     * fragment or dialog passed in.
     */
    @Override
    public void injectCourseSearchFragment(CourseSearchFragment courseSearchFragment) {
    }

    @Override
    public void injectMineFragmentNew(MineFragmentNew mineFragmentNew) {
    }

    @Override
    public void injectNewCollegeFragment(NewCollegeFragment newCollegeFragment) {
    }

    @Override
    public void injectTemplateSearchFragment(TemplateSearchFragment templateSearchFragment) {
    }

    @Override
    public void injectCreateFragmentNew(CreateFragmentNew createFragmentNew) {
    }

    @Override
    public void injectCreateItemFragment(CreateItemFragment createItemFragment) {
    }

    @Override
    public void injectCreateNavigationFragment(CreateNavigationFragment createNavigationFragment) {
    }

    @Override
    public void injectKeQingPPLKDataFragment(KeQingPPLKDataFragment keQingPPLKDataFragment) {
    }

    @Override
    public void injectKeQingPrivateLetterDataFragment(
        KeQingPrivateLetterDataFragment keQingPrivateLetterDataFragment) {
    }

    @Override
    public void injectPrivateMsgManagerFilterBottomSheetDialog(
        PrivateMsgManagerFilterBottomSheetDialog privateMsgManagerFilterBottomSheetDialog) {
    }

    @Override
    public void injectSelectCityBottomSheetDialog(
        SelectCityBottomSheetDialog selectCityBottomSheetDialog) {
    }

    @Override
    public void injectKeQingFragment(KeQingFragment keQingFragment) {
    }

    @Override
    public void injectKeQingLiveFragment(KeQingLiveFragment keQingLiveFragment) {
    }

    @Override
    public void injectKeQingPPLKFragment(KeQingPPLKFragment keQingPPLKFragment) {
    }

    @Override
    public void injectKeQingPrivateChatFragment(
        KeQingPrivateChatFragment keQingPrivateChatFragment) {
    }

    @Override
    public void injectKeQingVideoFragment(KeQingVideoFragment keQingVideoFragment) {
    }

    @Override
    public void injectMakeTemplateFragment(MakeTemplateFragment makeTemplateFragment) {
    }

    @Override
    public void injectMedalKnowledgeNeedLearnItemFragment(
        MedalKnowledgeNeedLearnItemFragment medalKnowledgeNeedLearnItemFragment) {
    }

    @Override
    public void injectMedalSkillTestFragment(MedalSkillTestFragment medalSkillTestFragment) {
    }

    @Override
    public void injectMedalCertificationProcessFragment(
        MedalCertificationProcessFragment medalCertificationProcessFragment) {
    }

    @Override
    public void injectMedalCertificationProcessItemFragment(
        MedalCertificationProcessItemFragment medalCertificationProcessItemFragment) {
    }

    @Override
    public void injectMedalScoreCertificateItemFragment(
        MedalScoreCertificateItemFragment medalScoreCertificateItemFragment) {
    }

    @Override
    public void injectMedalScoreFragment(MedalScoreFragment medalScoreFragment) {
    }

    @Override
    public void injectMedalScoreItemFragment(MedalScoreItemFragment medalScoreItemFragment) {
    }

    @Override
    public void injectPPHTBalanceDetailsFragment(PPHTBalanceDetailsFragment pPHTBalanceDetailsFragment) {
    }

    @Override
    public void injectPPHTDeliveryAgreementListFragment(
        PPHTDeliveryAgreementListFragment pPHTDeliveryAgreementListFragment) {
    }

    @Override
    public void injectPPHTFragment(PPHTFragment pPHTFragment) {
    }

    @Override
    public void injectPPHTLeadDetailsFragment(PPHTLeadDetailsFragment pPHTLeadDetailsFragment) {
    }

    @Override
    public void injectPPHTReleaseConsumptionDetailsFragment(
        PPHTReleaseConsumptionDetailsFragment pPHTReleaseConsumptionDetailsFragment) {
    }

    @Override
    public void injectMarketDataCenterFragment(MarketDataCenterFragment marketDataCenterFragment) {
    }

    @Override
    public void injectPPlkCustomWordsFragment(PPlkCustomWordsFragment pPlkCustomWordsFragment) {
    }

    @Override
    public void injectPPlkFragment(PPlkFragment pPlkFragment) {
    }

    @Override
    public void injectPPlkIntroduceFragment(PPlkIntroduceFragment pPlkIntroduceFragment) {
    }

    @Override
    public void injectPPlkRecommendedWordsFragment(
        PPlkRecommendedWordsFragment pPlkRecommendedWordsFragment) {
    }

    @Override
    public void injectPPlkStatisticsFragment(PPlkStatisticsFragment pPlkStatisticsFragment) {
    }

    @Override
    public void injectChooseCityFragment(ChooseCityFragment chooseCityFragment) {
    }

    @Override
    public void injectActiveListFragment(ActiveListFragment activeListFragment) {
    }

    @Override
    public void injectActiveListItemFragment(ActiveListItemFragment activeListItemFragment) {
    }

    @Override
    public void injectActivityDetailActivityFactsFragment(
        ActivityDetailActivityFactsFragment activityDetailActivityFactsFragment) {
    }

    @Override
    public void injectDailyWarReportFragment(DailyWarReportFragment dailyWarReportFragment) {
    }

    @Override
    public void injectDailyWarReportItemFragment(
        DailyWarReportItemFragment dailyWarReportItemFragment) {
    }

    @Override
    public void injectActivityDetailMimeFragment(
        ActivityDetailMimeFragment activityDetailMimeFragment) {
    }

    @Override
    public void injectActivityDetailAwardsResultFragment(
        ActivityDetailAwardsResultFragment activityDetailAwardsResultFragment) {
    }

    @Override
    public void injectStoreContributionRankingFragment(
        StoreContributionRankingFragment storeContributionRankingFragment) {
    }

    @Override
    public void injectStoreContributionRankingListFragment(
        StoreContributionRankingListFragment storeContributionRankingListFragment) {
    }

    @Override
    public void injectTaskRankingFragment(TaskRankingFragment taskRankingFragment) {
    }

    @Override
    public void injectTaskRankingListFragment(TaskRankingListFragment taskRankingListFragment) {
    }

    @Override
    public void injectCourseAllTypeListFragment(CourseAllTypeListFragment courseAllTypeListFragment) {
    }

    @Override
    public void injectGroupFragment(GroupFragment groupFragment) {
    }

    @Override
    public void injectAFTSelectorDateBottomSheetDialog(
        AFTSelectorDateBottomSheetDialog aftSelectorDateBottomSheetDialog) {
    }

    @Override
    public void injectAFTSelectorRadioBottomSheetDialog(
        AFTSelectorRadioBottomSheetDialog aftSelectorRadioBottomSheetDialog) {
    }

    @Override
    public void injectDataVersionFragment(DataVersionFragment dataVersionFragment) {
    }

    @Override
    public void injectMarketingFragment(MarketingFragment marketingFragment) {
    }

    @Override
    public void injectMarketingOperationFragment(
        MarketingOperationFragment marketingOperationFragment) {
    }

    @Override
    public void injectMarketingOperationListFragment(
        MarketingOperationListFragment marketingOperationListFragment) {
    }

    @Override
    public void injectSelectCareCityFragment(SelectCareCityFragment selectCareCityFragment) {
    }

    @Override
    public void injectFragmentCustomerInfo(FragmentCustomerInfo fragmentCustomerInfo) {
    }

    @Override
    public void injectFragmentLivePhoto(FragmentLivePhoto fragmentLivePhoto) {
    }

    @Override
    public void injectCasePreviewVideoFragment(CasePreviewVideoFragment casePreviewVideoFragment) {
    }

    @Override
    public void injectDraftMaterialFragment(DraftMaterialFragment draftMaterialFragment) {
    }

    @Override
    public void injectDraftMaterialFragmentDaniu(
        DraftMaterialFragmentDaniu draftMaterialFragmentDaniu) {
    }

    @Override
    public void injectChangePassWordFragment(ChangePassWordFragment changePassWordFragment) {
    }

    /**
     * Delegates to the activity component. A fragment's view models are therefore built from the
     * same key set, the same Application and a view-model builder under the same retained
     * component as its activity. Each call still creates a new factory object.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component along with the three ancestors, so the built component sits
     * under this specific fragment.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Holds its parents and stores neither the view nor any provider of its own, so it supplies
   * nothing beyond what its ancestors offer.
   */
  private static final class ViewCImpl extends MyApp_HiltComponents.ViewC {
    private final DaggerMyApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerMyApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * One per activity instance. It hands out fragment, view and view-model builders, and it
   * supplies the key set Hilt uses to find view models. The Activity passed in is not kept in a
   * field.
   */
  private static final class ActivityCImpl extends MyApp_HiltComponents.ActivityC {
    private final DaggerMyApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerMyApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Like every inject method in this class, the body is empty, so injection leaves the
     * activity's fields as they were.
     */
    @Override
    public void injectMDC3TestActivity(MDC3TestActivity mDC3TestActivity) {
    }

    @Override
    public void injectCompileSuccessActivity(CompileSuccessActivity compileSuccessActivity) {
    }

    @Override
    public void injectCrmDialogueManagerActivity(
        CrmDialogueManagerActivity crmDialogueManagerActivity) {
    }

    @Override
    public void injectTemplateSearchActivity(TemplateSearchActivity templateSearchActivity) {
    }

    @Override
    public void injectBackDoorActivity(BackDoorActivity backDoorActivity) {
    }

    @Override
    public void injectCertificateInfoActivity(CertificateInfoActivity certificateInfoActivity) {
    }

    @Override
    public void injectCertificateMineActivity(CertificateMineActivity certificateMineActivity) {
    }

    @Override
    public void injectCourseInfoActivity(CourseInfoActivity courseInfoActivity) {
    }

    @Override
    public void injectCourseSearchActivity(CourseSearchActivity courseSearchActivity) {
    }

    @Override
    public void injectFhlHostActivity(FhlHostActivity fhlHostActivity) {
    }

    @Override
    public void injectKeQingStrategyListActivity(
        KeQingStrategyListActivity keQingStrategyListActivity) {
    }

    @Override
    public void injectKeQingStrategyPriorityActivity(
        KeQingStrategyPriorityActivity keQingStrategyPriorityActivity) {
    }

    @Override
    public void injectClueRemindSettingActivity(
        ClueRemindSettingActivity clueRemindSettingActivity) {
    }

    @Override
    public void injectKeQingDataCenterActivity(KeQingDataCenterActivity keQingDataCenterActivity) {
    }

    @Override
    public void injectKeqingMessagePushActivity(
        KeqingMessagePushActivity keqingMessagePushActivity) {
    }

    @Override
    public void injectAddPrivateLetterReplyRuleActivity(
        AddPrivateLetterReplyRuleActivity addPrivateLetterReplyRuleActivity) {
    }

    @Override
    public void injectPrivateLetterKeywordReplyActivity(
        PrivateLetterKeywordReplyActivity privateLetterKeywordReplyActivity) {
    }

    @Override
    public void injectPrivateLetterReplyRuleWatchActivity(
        PrivateLetterReplyRuleWatchActivity privateLetterReplyRuleWatchActivity) {
    }

    @Override
    public void injectLogActivity(LogActivity logActivity) {
    }

    @Override
    public void injectLogoutActivity(LogoutActivity logoutActivity) {
    }

    @Override
    public void injectMedalInfoActivity(MedalInfoActivity medalInfoActivity) {
    }

    @Override
    public void injectMedalMineActivity(MedalMineActivity medalMineActivity) {
    }

    @Override
    public void injectMedalRankActivity(MedalRankActivity medalRankActivity) {
    }

    @Override
    public void injectMedalKnowledgeNeedLearnActivity(
        MedalKnowledgeNeedLearnActivity medalKnowledgeNeedLearnActivity) {
    }

    @Override
    public void injectMedalScoreActivity(MedalScoreActivity medalScoreActivity) {
    }

    @Override
    public void injectMedalSkillTestActivity(MedalSkillTestActivity medalSkillTestActivity) {
    }

    @Override
    public void injectMedalCertificationProcessActivity(
        MedalCertificationProcessActivity medalCertificationProcessActivity) {
    }

    @Override
    public void injectMergerCertificateActivity(
        MergerCertificateActivity mergerCertificateActivity) {
    }

    @Override
    public void injectPPHTBalanceDetailsActivity(PPHTBalanceDetailsActivity pPHTBalanceDetailsActivity) {
    }

    @Override
    public void injectPPHTDeliveryAgreementDetailActivity(
        PPHTDeliveryAgreementDetailActivity pPHTDeliveryAgreementDetailActivity) {
    }

    @Override
    public void injectPPHTDeliveryAgreementListActivity(
        PPHTDeliveryAgreementListActivity pPHTDeliveryAgreementListActivity) {
    }

    @Override
    public void injectPPHTLeadDetailsActivity(PPHTLeadDetailsActivity pPHTLeadDetailsActivity) {
    }

    @Override
    public void injectPPHTReleaseConsumptionDetailsActivity(
        PPHTReleaseConsumptionDetailsActivity pPHTReleaseConsumptionDetailsActivity) {
    }

    @Override
    public void injectMarketDataCenterActivity(
        MarketDataCenterActivity marketDataCenterActivity) {
    }

    @Override
    public void injectMarketingBacktrackingActivity(
        MarketingBacktrackingActivity marketingBacktrackingActivity) {
    }

    @Override
    public void injectPPlkActivity(PPlkActivity pPlkActivity) {
    }

    @Override
    public void injectStrategyEditActivity(StrategyEditActivity strategyEditActivity) {
    }

    @Override
    public void injectStrategyListActivity(StrategyListActivity strategyListActivity) {
    }

    @Override
    public void injectStrategyWatchActivity(StrategyWatchActivity strategyWatchActivity) {
    }

    @Override
    public void injectKSPublishActivity(KSPublishActivity kSPublishActivity) {
    }

    @Override
    public void injectPublishActivity(PublishActivity publishActivity) {
    }

    @Override
    public void injectChooseCityActivity(ChooseCityActivity chooseCityActivity) {
    }

    @Override
    public void injectConfirmMediaAccountActivity(
        ConfirmMediaAccountActivity confirmMediaAccountActivity) {
    }

    @Override
    public void injectActiveListActivity(ActiveListActivity activeListActivity) {
    }

    @Override
    public void injectDailyWarReportActivity(DailyWarReportActivity dailyWarReportActivity) {
    }

    @Override
    public void injectContestDetailsPageActivity(
        ContestDetailsPageActivity contestDetailsPageActivity) {
    }

    @Override
    public void injectStoreContributionRankingListActivity(
        StoreContributionRankingListActivity storeContributionRankingListActivity) {
    }

    @Override
    public void injectTaskRankingListActivity(TaskRankingListActivity taskRankingListActivity) {
    }

    @Override
    public void injectCourseListActivity(CourseListActivity courseListActivity) {
    }

    @Override
    public void injectCourseRecordActivity(CourseRecordActivity courseRecordActivity) {
    }

    @Override
    public void injectCaseDraftActivity(CaseDraftActivity caseDraftActivity) {
    }

    @Override
    public void injectCaseDraftChooseActivity(CaseDraftChooseActivity caseDraftChooseActivity) {
    }

    @Override
    public void injectPlanInfoActivity(PlanInfoActivity planInfoActivity) {
    }

    @Override
    public void injectH5VideoPlayerActivity(H5VideoPlayerActivity h5VideoPlayerActivity) {
    }

    @Override
    public void injectMarketingActivity(MarketingActivity marketingActivity) {
    }

    @Override
    public void injectMarketingOperationActivity(
        MarketingOperationActivity marketingOperationActivity) {
    }

    @Override
    public void injectMarketingOperationListActivity(
        MarketingOperationListActivity marketingOperationListActivity) {
    }

    @Override
    public void injectMarketingOperationListAllActivity(
        MarketingOperationListAllActivity marketingOperationListAllActivity) {
    }

    @Override
    public void injectMarketingOperationListMonthActivity(
        MarketingOperationListMonthActivity marketingOperationListMonthActivity) {
    }

    @Override
    public void injectSelectCareCityActivity(SelectCareCityActivity selectCareCityActivity) {
    }

    @Override
    public void injectMarketingCustomerInfoActivity(
        MarketingCustomerInfoActivity marketingCustomerInfoActivity) {
    }

    @Override
    public void injectMarketingGoToShopRecordAllActivity(
        MarketingGoToShopRecordAllActivity marketingGoToShopRecordAllActivity) {
    }

    @Override
    public void injectMarketingGoToShopRecordMonthActivity(
        MarketingGoToShopRecordMonthActivity marketingGoToShopRecordMonthActivity) {
    }

    @Override
    public void injectMarketingQRCodeShowActivity(
        MarketingQRCodeShowActivity marketingQRCodeShowActivity) {
    }

    @Override
    public void injectDemoActivity(DemoActivity demoActivity) {
    }

    @Override
    public void injectEditorWidgetActivity(EditorWidgetActivity editorWidgetActivity) {
    }

    @Override
    public void injectRuleListActivity(RuleListActivity ruleListActivity) {
    }

    @Override
    public void injectRulePreviewActivity(RulePreviewActivity rulePreviewActivity) {
    }

    @Override
    public void injectWidgetPublishActivity(WidgetPublishActivity widgetPublishActivity) {
    }

    @Override
    public void injectWidgetStatisticsActivity(
        WidgetStatisticsActivity widgetStatisticsActivity) {
    }

    @Override
    public void injectAeTemplateEditActivity(AeTemplateEditActivity aeTemplateEditActivity) {
    }

    @Override
    public void injectCaseDetailPagingActivity(CaseDetailPagingActivity caseDetailPagingActivity) {
    }

    @Override
    public void injectCaseEditActivity2(CaseEditActivity2 caseEditActivity2) {
    }

    @Override
    public void injectCaseEditActivity(CaseEditActivity caseEditActivity) {
    }

    @Override
    public void injectCasePreviewActivity(CasePreviewActivity casePreviewActivity) {
    }

    @Override
    public void injectCloudBrandListActivity(CloudBrandListActivity cloudBrandListActivity) {
    }

    @Override
    public void injectCloudFilterTypeActivity(CloudFilterTypeActivity cloudFilterTypeActivity) {
    }

    @Override
    public void injectCloudBrandListActivityDaniu(
        CloudBrandListActivityDaniu cloudBrandListActivityDaniu) {
    }

    @Override
    public void injectHistoryMaterialListActivity(
        HistoryMaterialListActivity historyMaterialListActivity) {
    }

    @Override
    public void injectMaterialActivity(MaterialActivity materialActivity) {
    }

    @Override
    public void injectHistoryMaterialListActivityDaniu(
        HistoryMaterialListActivityDaniu historyMaterialListActivityDaniu) {
    }

    @Override
    public void injectMaterialActivityDaniu(MaterialActivityDaniu materialActivityDaniu) {
    }

    @Override
    public void injectDataAuthActivity(DataAuthActivity dataAuthActivity) {
    }

    @Override
    public void injectChangePassWordActivity(ChangePassWordActivity changePassWordActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectRegisterActivity(RegisterActivity registerActivity) {
    }

    /**
     * Bundles three things: the Application from the root's context module, the current key set,
     * and a new ViewModelCBuilder under the retained component. Each call rebuilds all three, so
     * the result is not cached here.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * Returns a new builder on each call. Its parent is the retained component, not this activity
     * component, which matches the factory returned above.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * The new fragment builder gets this activity component as its parent, so every fragment
     * component built from it leads back to this activity.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Views built this way sit directly under the activity, with no fragment between them.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Each call builds a new immutable set from the key factories, one per view model class. This
     * set and the map in ViewModelCImpl list the same classes. Adding a view model means adding
     * its key here and its field, id, switch case and map entry in ViewModelCImpl.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(ActiveListItemViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ActiveListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ActivityDetailActivityFactsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ActivityDetailAwardsResultViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ActivityDetailMimeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AeTemplateDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AeTemplateEditAppViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BackDoorViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CaseDetailActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CaseDraftViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CaseEditViewModelNew_HiltModules_KeyModule_ProvideFactory.provide(), CasePreviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CertificateInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CertificateMineViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChooseCityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CloudFilterMaterialViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CloudMaterialViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommonViewModel_HiltModules_KeyModule_ProvideFactory.provide(), com.garmedex.common.commonvm.CommonViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CourseInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CourseListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CourseSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DailyWarReportItemViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DailyWarReportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DataVersionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditorWidgetViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeedBackViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FhlHostViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FragmentCustomerInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GroupViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HistoryMaterialListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), KeQingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LiveWatchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LogViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LogoutViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MakeTemplateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MakeTitleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MarketDataCenterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MarketingBacktrackingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MarketingCustomerInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MarketingGoToShopRecordAllViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MarketingGoToShopRecordMonthViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MarketingOperationListAllViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MarketingOperationListMonthViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MarketingOperationListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MarketingOperationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MarketingQRcodeShowViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MarketingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MaterialViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MedalCertificationProcessFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MedalInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MedalKnowledgeNeedLearnModel_HiltModules_KeyModule_ProvideFactory.provide(), MedalMineViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MedalRankViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MedalScoreModel_HiltModules_KeyModule_ProvideFactory.provide(), MedalSkillGetItemViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MedalSkillTestModel_HiltModules_KeyModule_ProvideFactory.provide(), MergerCertificateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MineFragmentAppViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MineVideoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NewCaseEditViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NewCollegeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PPHTViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PPlkIntroduceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PPlkStatisticsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PPlkViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlanInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PrivateLetterKeywordReplayViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PublishViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RegisterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RuleListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectCareCityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), StoreContributionRankingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), StrategyListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TaskRankingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TemplateSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WidgetStatisticsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }
  }

  /**
   * Built once per view-model request through ViewModelCBuilder. It holds one provider per view
   * model class, and each provider builds a new view model with a newly made repository, reading
   * the shared services from the root.
   */
  private static final class ViewModelCImpl extends MyApp_HiltComponents.ViewModelC {
    private final DaggerMyApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference given to each SwitchingProvider so that its switch can call the private
     * factory methods below.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * None of these provider fields is wrapped in DoubleCheck. Every get() therefore runs the
     * matching factory method again and returns a new view model; initialize assigns them ids 0 to
     * 78 in field order.
     */
    private Provider<ActiveListItemViewModel> activeListItemViewModelProvider;

    private Provider<ActiveListViewModel> activeListViewModelProvider;

    private Provider<ActivityDetailActivityFactsViewModel> activityDetailActivityFactsViewModelProvider;

    private Provider<ActivityDetailAwardsResultViewModel> activityDetailAwardsResultViewModelProvider;

    private Provider<ActivityDetailMimeViewModel> activityDetailMimeViewModelProvider;

    private Provider<AeTemplateDetailViewModel> aeTemplateDetailViewModelProvider;

    private Provider<AeTemplateEditAppViewModel> aeTemplateEditAppViewModelProvider;

    private Provider<BackDoorViewModel> backDoorViewModelProvider;

    private Provider<CaseDetailActivityViewModel> caseDetailActivityViewModelProvider;

    private Provider<CaseDraftViewModel> caseDraftViewModelProvider;

    private Provider<CaseEditViewModelNew> caseEditViewModelNewProvider;

    private Provider<CasePreviewViewModel> casePreviewViewModelProvider;

    private Provider<CertificateInfoViewModel> certificateInfoViewModelProvider;

    private Provider<CertificateMineViewModel> certificateMineViewModelProvider;

    private Provider<ChooseCityViewModel> chooseCityViewModelProvider;

    private Provider<CloudFilterMaterialViewModel> cloudFilterMaterialViewModelProvider;

    private Provider<CloudMaterialViewModel> cloudMaterialViewModelProvider;

    private Provider<CommonViewModel> commonViewModelProvider;

    /**
     * Typed for the CommonViewModel in the common.commonvm package. The suffix 2 keeps it apart
     * from the field above, which holds the aivideo.common class of the same simple name.
     */
    private Provider<com.garmedex.common.commonvm.CommonViewModel> commonViewModelProvider2;

    private Provider<CourseInfoViewModel> courseInfoViewModelProvider;

    private Provider<CourseListViewModel> courseListViewModelProvider;

    private Provider<CourseSearchViewModel> courseSearchViewModelProvider;

    private Provider<CreateViewModel> createViewModelProvider;

    private Provider<DailyWarReportItemViewModel> dailyWarReportItemViewModelProvider;

    private Provider<DailyWarReportViewModel> dailyWarReportViewModelProvider;

    private Provider<DataVersionViewModel> dataVersionViewModelProvider;

    private Provider<EditorWidgetViewModel> editorWidgetViewModelProvider;

    private Provider<FeedBackViewModel> feedBackViewModelProvider;

    private Provider<FhlHostViewModel> fhlHostViewModelProvider;

    private Provider<FragmentCustomerInfoViewModel> fragmentCustomerInfoViewModelProvider;

    private Provider<GroupViewModel> groupViewModelProvider;

    private Provider<HistoryMaterialListViewModel> historyMaterialListViewModelProvider;

    private Provider<KeQingViewModel> keQingViewModelProvider;

    private Provider<LiveWatchViewModel> liveWatchViewModelProvider;

    private Provider<LogViewModel> logViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<LogoutViewModel> logoutViewModelProvider;

    private Provider<MakeTemplateViewModel> makeTemplateViewModelProvider;

    private Provider<MakeTitleViewModel> makeTitleViewModelProvider;

    private Provider<MarketDataCenterViewModel> marketDataCenterViewModelProvider;

    private Provider<MarketingBacktrackingViewModel> marketingBacktrackingViewModelProvider;

    private Provider<MarketingCustomerInfoViewModel> marketingCustomerInfoViewModelProvider;

    private Provider<MarketingGoToShopRecordAllViewModel> marketingGoToShopRecordAllViewModelProvider;

    private Provider<MarketingGoToShopRecordMonthViewModel> marketingGoToShopRecordMonthViewModelProvider;

    private Provider<MarketingOperationListAllViewModel> marketingOperationListAllViewModelProvider;

    private Provider<MarketingOperationListMonthViewModel> marketingOperationListMonthViewModelProvider;

    private Provider<MarketingOperationListViewModel> marketingOperationListViewModelProvider;

    private Provider<MarketingOperationViewModel> marketingOperationViewModelProvider;

    private Provider<MarketingQRcodeShowViewModel> marketingQRcodeShowViewModelProvider;

    private Provider<MarketingViewModel> marketingViewModelProvider;

    private Provider<MaterialViewModel> materialViewModelProvider;

    private Provider<MedalCertificationProcessFragmentViewModel> medalCertificationProcessFragmentViewModelProvider;

    private Provider<MedalInfoViewModel> medalInfoViewModelProvider;

    private Provider<MedalKnowledgeNeedLearnModel> medalKnowledgeNeedLearnModelProvider;

    private Provider<MedalMineViewModel> medalMineViewModelProvider;

    private Provider<MedalRankViewModel> medalRankViewModelProvider;

    private Provider<MedalScoreModel> medalScoreModelProvider;

    private Provider<MedalSkillGetItemViewModel> medalSkillGetItemViewModelProvider;

    private Provider<MedalSkillTestModel> medalSkillTestModelProvider;

    private Provider<MergerCertificateViewModel> mergerCertificateViewModelProvider;

    private Provider<MineFragmentAppViewModel> mineFragmentAppViewModelProvider;

    private Provider<MineVideoViewModel> mineVideoViewModelProvider;

    private Provider<NewCaseEditViewModel> newCaseEditViewModelProvider;

    private Provider<NewCollegeViewModel> newCollegeViewModelProvider;

    private Provider<PPHTViewModel> pPHTViewModelProvider;

    private Provider<PPlkIntroduceViewModel> pPlkIntroduceViewModelProvider;

    private Provider<PPlkStatisticsViewModel> pPlkStatisticsViewModelProvider;

    private Provider<PPlkViewModel> pPlkViewModelProvider;

    private Provider<PlanInfoViewModel> planInfoViewModelProvider;

    private Provider<PrivateLetterKeywordReplayViewModel> privateLetterKeywordReplayViewModelProvider;

    private Provider<PublishViewModel> publishViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<RuleListViewModel> ruleListViewModelProvider;

    private Provider<SelectCareCityViewModel> selectCareCityViewModelProvider;

    private Provider<StoreContributionRankingViewModel> storeContributionRankingViewModelProvider;

    private Provider<StrategyListViewModel> strategyListViewModelProvider;

    private Provider<TaskRankingViewModel> taskRankingViewModelProvider;

    private Provider<TemplateSearchViewModel> templateSearchViewModelProvider;

    private Provider<WidgetStatisticsViewModel> widgetStatisticsViewModelProvider;

    /**
     * The SavedStateHandle is required by the builder and reaches initialize. None of the view
     * model constructors here takes it as an argument.
     */
    private ViewModelCImpl(DaggerMyApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Creates a new repository on every call, but each wraps the root's single CollegeService.
     * Nine contest view models use it, and none shares its repository object with another.
     */
    private EventCompetitionRepository eventCompetitionRepository() {
      return new EventCompetitionRepository(singletonC.provideCollegeServiceProvider.get());
    }

    /**
     * Passes a new EventCompetitionRepository and then the Application. The contest view models
     * below use the same argument order.
     */
    private ActiveListItemViewModel activeListItemViewModel() {
      return new ActiveListItemViewModel(eventCompetitionRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private ActiveListViewModel activeListViewModel() {
      return new ActiveListViewModel(eventCompetitionRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private ActivityDetailActivityFactsViewModel activityDetailActivityFactsViewModel() {
      return new ActivityDetailActivityFactsViewModel(eventCompetitionRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private ActivityDetailAwardsResultViewModel activityDetailAwardsResultViewModel() {
      return new ActivityDetailAwardsResultViewModel(eventCompetitionRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private ActivityDetailMimeViewModel activityDetailMimeViewModel() {
      return new ActivityDetailMimeViewModel(eventCompetitionRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Wraps the root's TemplateService. Only aeTemplateDetailViewModel uses it.
     */
    private AeTemplateRepository aeTemplateRepository() {
      return new AeTemplateRepository(singletonC.provideTemplateServiceProvider.get());
    }

    private AeTemplateDetailViewModel aeTemplateDetailViewModel() {
      return new AeTemplateDetailViewModel(aeTemplateRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Each call wraps the shared CaseDao in a new repository. Five view models use it:
     * AeTemplateEditApp, CaseEditViewModelNew, CasePreview, HistoryMaterialList and NewCaseEdit.
     */
    private CaseEditRepository caseEditRepository() {
      return new CaseEditRepository(singletonC.provideCaseDaoProvider.get());
    }

    private AeTemplateEditAppViewModel aeTemplateEditAppViewModel() {
      return new AeTemplateEditAppViewModel(caseEditRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Uses the shared CommonService. The resulting repository goes only to BackDoorViewModel.
     */
    private BackDoorRepository backDoorRepository() {
      return new BackDoorRepository(singletonC.provideCommonServiceProvider.get());
    }

    private BackDoorViewModel backDoorViewModel() {
      return new BackDoorViewModel(backDoorRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * The only consumer of the DownloadService. The first call here triggers creation of that
     * service through root case 5.
     */
    private CaseDetailActivityRepository caseDetailActivityRepository() {
      return new CaseDetailActivityRepository(singletonC.provideDownloadServiceProvider.get());
    }

    /**
     * Here the Application comes first and the repository second, the reverse of most constructors
     * in this class, matching this view model's own parameter order.
     */
    private CaseDetailActivityViewModel caseDetailActivityViewModel() {
      return new CaseDetailActivityViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), caseDetailActivityRepository());
    }

    /**
     * This CaseDraftRepository is from the college.draft package and wraps the shared CaseDao. It
     * feeds both CaseDraftViewModel and MakeTemplateViewModel.
     */
    private CaseDraftRepository caseDraftRepository() {
      return new CaseDraftRepository(singletonC.provideCaseDaoProvider.get());
    }

    private CaseDraftViewModel caseDraftViewModel() {
      return new CaseDraftViewModel(caseDraftRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * TimeLineUtils is given the same shared CaseDao as the repositories. It is created anew for
     * each CaseEditViewModelNew.
     */
    private TimeLineUtils timeLineUtils() {
      return new TimeLineUtils(singletonC.provideCaseDaoProvider.get());
    }

    /**
     * Takes two objects built around the same CaseDao: a new CaseEditRepository and a new
     * TimeLineUtils. Both reach the DAO through the same singleton provider.
     */
    private CaseEditViewModelNew caseEditViewModelNew() {
      return new CaseEditViewModelNew(caseEditRepository(), timeLineUtils(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private CasePreviewViewModel casePreviewViewModel() {
      return new CasePreviewViewModel(caseEditRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private CertificateInfoViewModel certificateInfoViewModel() {
      return new CertificateInfoViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private CertificateMineViewModel certificateMineViewModel() {
      return new CertificateMineViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * ChooseCityRepository is created with no arguments, so it gets nothing from the root. Only
     * the Application links this view model to the graph.
     */
    private ChooseCityViewModel chooseCityViewModel() {
      return new ChooseCityViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), new ChooseCityRepository());
    }

    private CloudFilterMaterialViewModel cloudFilterMaterialViewModel() {
      return new CloudFilterMaterialViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private CloudMaterialViewModel cloudMaterialViewModel() {
      return new CloudMaterialViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * This is the aivideo.common CommonViewModel. It receives only the Application, unlike the
     * common.commonvm class of the same name built by commonViewModel2.
     */
    private CommonViewModel commonViewModel() {
      return new CommonViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Wraps the shared CommonService for the common.commonvm view model only.
     */
    private CommonRepository commonRepository() {
      return new CommonRepository(singletonC.provideCommonServiceProvider.get());
    }

    /**
     * Uses the fully qualified name because the simple name CommonViewModel already refers to the
     * aivideo.common class imported at the top of the file.
     */
    private com.garmedex.common.commonvm.CommonViewModel commonViewModel2() {
      return new com.garmedex.common.commonvm.CommonViewModel(commonRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private CourseInfoViewModel courseInfoViewModel() {
      return new CourseInfoViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Like eventCompetitionRepository, it wraps the root's single CollegeService, so course lists
     * and contest data share one service client.
     */
    private CourseListRepository courseListRepository() {
      return new CourseListRepository(singletonC.provideCollegeServiceProvider.get());
    }

    private CourseListViewModel courseListViewModel() {
      return new CourseListViewModel(courseListRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private CourseSearchViewModel courseSearchViewModel() {
      return new CourseSearchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private CreateViewModel createViewModel() {
      return new CreateViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Shares only the CollegeService with the list view models; its EventCompetitionRepository is
     * a fresh object.
     */
    private DailyWarReportItemViewModel dailyWarReportItemViewModel() {
      return new DailyWarReportItemViewModel(eventCompetitionRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private DailyWarReportViewModel dailyWarReportViewModel() {
      return new DailyWarReportViewModel(eventCompetitionRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private DataVersionViewModel dataVersionViewModel() {
      return new DataVersionViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private EditorWidgetViewModel editorWidgetViewModel() {
      return new EditorWidgetViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private FeedBackViewModel feedBackViewModel() {
      return new FeedBackViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Uses the shared CommonService for the FhlHost view model.
     */
    private FhlHostRepository fhlHostRepository() {
      return new FhlHostRepository(singletonC.provideCommonServiceProvider.get());
    }

    private FhlHostViewModel fhlHostViewModel() {
      return new FhlHostViewModel(fhlHostRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private FragmentCustomerInfoViewModel fragmentCustomerInfoViewModel() {
      return new FragmentCustomerInfoViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private GroupViewModel groupViewModel() {
      return new GroupViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Reuses the CaseEditRepository recipe, so history material and case editing reach the same
     * CaseDao singleton.
     */
    private HistoryMaterialListViewModel historyMaterialListViewModel() {
      return new HistoryMaterialListViewModel(caseEditRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Wraps the CommonService. Both KeQingViewModel and PrivateLetterKeywordReplayViewModel call
     * it, each getting its own repository.
     */
    private KeQingRepository keQingRepository() {
      return new KeQingRepository(singletonC.provideCommonServiceProvider.get());
    }

    private KeQingViewModel keQingViewModel() {
      return new KeQingViewModel(keQingRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private LiveWatchViewModel liveWatchViewModel() {
      return new LiveWatchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Another CommonService wrapper, used only by LogViewModel.
     */
    private LogRepository logRepository() {
      return new LogRepository(singletonC.provideCommonServiceProvider.get());
    }

    private LogViewModel logViewModel() {
      return new LogViewModel(logRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Wraps the UserService. The first login view model therefore triggers creation of that
     * service through root case 6.
     */
    private LoginRepository loginRepository() {
      return new LoginRepository(singletonC.provideUserServiceProvider.get());
    }

    private LoginViewModel loginViewModel() {
      return new LoginViewModel(loginRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Builds on the CommonService, not the UserService, even though it serves logout.
     */
    private LogoutRepository logoutRepository() {
      return new LogoutRepository(singletonC.provideCommonServiceProvider.get());
    }

    private LogoutViewModel logoutViewModel() {
      return new LogoutViewModel(logoutRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Reuses the college.draft CaseDraftRepository recipe, so template making and case drafts go
     * through one CaseDao.
     */
    private MakeTemplateViewModel makeTemplateViewModel() {
      return new MakeTemplateViewModel(caseDraftRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private MakeTitleViewModel makeTitleViewModel() {
      return new MakeTitleViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Wraps the CommonService. Six view models take it: MarketDataCenter, MarketingBacktracking,
     * PPlkIntroduce, PPlkStatistics, PPlk and StrategyList.
     */
    private PPLKRepository pPLKRepository() {
      return new PPLKRepository(singletonC.provideCommonServiceProvider.get());
    }

    private MarketDataCenterViewModel marketDataCenterViewModel() {
      return new MarketDataCenterViewModel(pPLKRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private MarketingBacktrackingViewModel marketingBacktrackingViewModel() {
      return new MarketingBacktrackingViewModel(pPLKRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private MarketingCustomerInfoViewModel marketingCustomerInfoViewModel() {
      return new MarketingCustomerInfoViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private MarketingGoToShopRecordAllViewModel marketingGoToShopRecordAllViewModel() {
      return new MarketingGoToShopRecordAllViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private MarketingGoToShopRecordMonthViewModel marketingGoToShopRecordMonthViewModel() {
      return new MarketingGoToShopRecordMonthViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private MarketingOperationListAllViewModel marketingOperationListAllViewModel() {
      return new MarketingOperationListAllViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private MarketingOperationListMonthViewModel marketingOperationListMonthViewModel() {
      return new MarketingOperationListMonthViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * The repository here and in the two marketing view models below is built with no arguments,
     * so none of them gets a root service from this component.
     */
    private MarketingOperationListViewModel marketingOperationListViewModel() {
      return new MarketingOperationListViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), new MarketingOperationListRepository());
    }

    private MarketingOperationViewModel marketingOperationViewModel() {
      return new MarketingOperationViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), new MarketingOperationRepository());
    }

    private MarketingQRcodeShowViewModel marketingQRcodeShowViewModel() {
      return new MarketingQRcodeShowViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private MarketingViewModel marketingViewModel() {
      return new MarketingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), new MarketingRepository());
    }

    /**
     * This CaseDraftRepository comes from the template.video_select package, so it is a different
     * class from the college.draft one, though both are given the shared CaseDao.
     */
    private com.garmedex.template.video_select.CaseDraftRepository caseDraftRepository2() {
      return new com.garmedex.template.video_select.CaseDraftRepository(singletonC.provideCaseDaoProvider.get());
    }

    private MaterialViewModel materialViewModel() {
      return new MaterialViewModel(caseDraftRepository2(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private MedalCertificationProcessFragmentViewModel medalCertificationProcessFragmentViewModel() {
      return new MedalCertificationProcessFragmentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private MedalInfoViewModel medalInfoViewModel() {
      return new MedalInfoViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private MedalKnowledgeNeedLearnModel medalKnowledgeNeedLearnModel() {
      return new MedalKnowledgeNeedLearnModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private MedalMineViewModel medalMineViewModel() {
      return new MedalMineViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private MedalRankViewModel medalRankViewModel() {
      return new MedalRankViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Receives a new MergerCertificateRepository with no arguments. mergerCertificateViewModel
     * builds another in the same way, so the two never share a repository instance.
     */
    private MedalScoreModel medalScoreModel() {
      return new MedalScoreModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), new MergerCertificateRepository());
    }

    private MedalSkillGetItemViewModel medalSkillGetItemViewModel() {
      return new MedalSkillGetItemViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private MedalSkillTestModel medalSkillTestModel() {
      return new MedalSkillTestModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private MergerCertificateViewModel mergerCertificateViewModel() {
      return new MergerCertificateViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), new MergerCertificateRepository());
    }

    private MineFragmentAppViewModel mineFragmentAppViewModel() {
      return new MineFragmentAppViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private MineVideoViewModel mineVideoViewModel() {
      return new MineVideoViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private NewCaseEditViewModel newCaseEditViewModel() {
      return new NewCaseEditViewModel(caseEditRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private NewCollegeViewModel newCollegeViewModel() {
      return new NewCollegeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Wraps the CommonService for the PPHT view model only.
     */
    private PPHTRepository pPHTRepository() {
      return new PPHTRepository(singletonC.provideCommonServiceProvider.get());
    }

    private PPHTViewModel pPHTViewModel() {
      return new PPHTViewModel(pPHTRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private PPlkIntroduceViewModel pPlkIntroduceViewModel() {
      return new PPlkIntroduceViewModel(pPLKRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private PPlkStatisticsViewModel pPlkStatisticsViewModel() {
      return new PPlkStatisticsViewModel(pPLKRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private PPlkViewModel pPlkViewModel() {
      return new PPlkViewModel(pPLKRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private PlanInfoViewModel planInfoViewModel() {
      return new PlanInfoViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Built on the KeQing repository recipe, so private-letter keyword replies and the KeQing
     * screens use the same CommonService.
     */
    private PrivateLetterKeywordReplayViewModel privateLetterKeywordReplayViewModel() {
      return new PrivateLetterKeywordReplayViewModel(keQingRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Wraps the CommonService for PublishViewModel.
     */
    private PublishRepository publishRepository() {
      return new PublishRepository(singletonC.provideCommonServiceProvider.get());
    }

    private PublishViewModel publishViewModel() {
      return new PublishViewModel(publishRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * The only repository here that takes two root services: the UserService first, then the
     * CommonService. The first call can therefore trigger creation of both.
     */
    private RegisterRepository registerRepository() {
      return new RegisterRepository(singletonC.provideUserServiceProvider.get(), singletonC.provideCommonServiceProvider.get());
    }

    private RegisterViewModel registerViewModel() {
      return new RegisterViewModel(registerRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private RuleListViewModel ruleListViewModel() {
      return new RuleListViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * SelectCareCityRepository is constructed with no arguments and passed after the Application,
     * matching this view model's parameter order.
     */
    private SelectCareCityViewModel selectCareCityViewModel() {
      return new SelectCareCityViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), new SelectCareCityRepository());
    }

    private StoreContributionRankingViewModel storeContributionRankingViewModel() {
      return new StoreContributionRankingViewModel(eventCompetitionRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private StrategyListViewModel strategyListViewModel() {
      return new StrategyListViewModel(pPLKRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private TaskRankingViewModel taskRankingViewModel() {
      return new TaskRankingViewModel(eventCompetitionRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private TemplateSearchViewModel templateSearchViewModel() {
      return new TemplateSearchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private WidgetStatisticsViewModel widgetStatisticsViewModel() {
      return new WidgetStatisticsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Gives each provider field an id equal to its position in the field list. The id chooses the
     * factory method in SwitchingProvider.get, so reordering the ids without the switch cases
     * would hand out the wrong view models.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Id 0 must match both switch case 0, which builds ActiveListItemViewModel, and the map
      // entry keyed by that class name, which uses this field.
      this.activeListItemViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.activeListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.activityDetailActivityFactsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.activityDetailAwardsResultViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.activityDetailMimeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.aeTemplateDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.aeTemplateEditAppViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.backDoorViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.caseDetailActivityViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.caseDraftViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.caseEditViewModelNewProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.casePreviewViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.certificateInfoViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.certificateMineViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
      this.chooseCityViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
      this.cloudFilterMaterialViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
      this.cloudMaterialViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
      this.commonViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
      // Id 18 leads to commonViewModel2, which makes a new CommonRepository around the shared
      // CommonService and passes in the Application.
      this.commonViewModelProvider2 = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
      this.courseInfoViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
      this.courseListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 20);
      this.courseSearchViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 21);
      this.createViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 22);
      this.dailyWarReportItemViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 23);
      this.dailyWarReportViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 24);
      this.dataVersionViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 25);
      this.editorWidgetViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 26);
      this.feedBackViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 27);
      this.fhlHostViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 28);
      this.fragmentCustomerInfoViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 29);
      this.groupViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 30);
      this.historyMaterialListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 31);
      this.keQingViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 32);
      this.liveWatchViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 33);
      this.logViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 34);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 35);
      this.logoutViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 36);
      this.makeTemplateViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 37);
      this.makeTitleViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 38);
      this.marketDataCenterViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 39);
      this.marketingBacktrackingViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 40);
      this.marketingCustomerInfoViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 41);
      this.marketingGoToShopRecordAllViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 42);
      this.marketingGoToShopRecordMonthViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 43);
      this.marketingOperationListAllViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 44);
      this.marketingOperationListMonthViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 45);
      this.marketingOperationListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 46);
      this.marketingOperationViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 47);
      this.marketingQRcodeShowViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 48);
      this.marketingViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 49);
      this.materialViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 50);
      this.medalCertificationProcessFragmentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 51);
      this.medalInfoViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 52);
      this.medalKnowledgeNeedLearnModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 53);
      this.medalMineViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 54);
      this.medalRankViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 55);
      this.medalScoreModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 56);
      this.medalSkillGetItemViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 57);
      this.medalSkillTestModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 58);
      this.mergerCertificateViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 59);
      this.mineFragmentAppViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 60);
      this.mineVideoViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 61);
      this.newCaseEditViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 62);
      this.newCollegeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 63);
      this.pPHTViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 64);
      this.pPlkIntroduceViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 65);
      this.pPlkStatisticsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 66);
      this.pPlkViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 67);
      this.planInfoViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 68);
      this.privateLetterKeywordReplayViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 69);
      this.publishViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 70);
      this.registerViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 71);
      this.ruleListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 72);
      this.selectCareCityViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 73);
      this.storeContributionRankingViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 74);
      this.strategyListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 75);
      this.taskRankingViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 76);
      this.templateSearchViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 77);
      // The last id is 78, so 79 providers exist, the same number given to builderWithExpectedSize
      // in getHiltViewModelMap.
      this.widgetStatisticsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 78);
    }

    /**
     * Keys are fully qualified class names, so the two CommonViewModel classes get distinct
     * entries, one under com.garmedex.aivideo.common and one under com.garmedex.common.commonvm.
     * Each typed provider is cast to a raw Provider, because a provider of one view model type is
     * not a provider of ViewModel in Java generics. ImmutableMap.Builder.build throws on a
     * repeated key. The size hint 79 only presizes the builder.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(79).put("com.garmedex.college.contest.viewmodel_respository.ActiveListItemViewModel", ((Provider) activeListItemViewModelProvider)).put("com.garmedex.college.contest.viewmodel_respository.ActiveListViewModel", ((Provider) activeListViewModelProvider)).put("com.garmedex.college.contest.viewmodel_respository.ActivityDetailActivityFactsViewModel", ((Provider) activityDetailActivityFactsViewModelProvider)).put("com.garmedex.college.contest.viewmodel_respository.ActivityDetailAwardsResultViewModel", ((Provider) activityDetailAwardsResultViewModelProvider)).put("com.garmedex.college.contest.viewmodel_respository.ActivityDetailMimeViewModel", ((Provider) activityDetailMimeViewModelProvider)).put("com.garmedex.template.ae.AeTemplateDetailViewModel", ((Provider) aeTemplateDetailViewModelProvider)).put("com.garmedex.template.ae.AeTemplateEditAppViewModel", ((Provider) aeTemplateEditAppViewModelProvider)).put("com.garmedex.aivideo.backdoor.BackDoorViewModel", ((Provider) backDoorViewModelProvider)).put("com.garmedex.template.case_edit.CaseDetailActivityViewModel", ((Provider) caseDetailActivityViewModelProvider)).put("com.garmedex.college.draft.CaseDraftViewModel", ((Provider) caseDraftViewModelProvider)).put("com.garmedex.template.case_edit.CaseEditViewModelNew", ((Provider) caseEditViewModelNewProvider)).put("com.garmedex.template.case_preview.CasePreviewViewModel", ((Provider) casePreviewViewModelProvider)).put("com.garmedex.aivideo.certificate.CertificateInfoViewModel", ((Provider) certificateInfoViewModelProvider)).put("com.garmedex.aivideo.certificate.CertificateMineViewModel", ((Provider) certificateMineViewModelProvider)).put("com.garmedex.aivideo.publish_new.choose_city.ChooseCityViewModel", ((Provider) chooseCityViewModelProvider)).put("com.garmedex.template.colud_source_material.CloudFilterMaterialViewModel", ((Provider) cloudFilterMaterialViewModelProvider)).put("com.garmedex.template.colud_source_material.CloudMaterialViewModel", ((Provider) cloudMaterialViewModelProvider)).put("com.garmedex.aivideo.common.CommonViewModel", ((Provider) commonViewModelProvider)).put("com.garmedex.common.commonvm.CommonViewModel", ((Provider) commonViewModelProvider2)).put("com.garmedex.aivideo.course.CourseInfoViewModel", ((Provider) courseInfoViewModelProvider)).put("com.garmedex.college.courselist.CourseListViewModel", ((Provider) courseListViewModelProvider)).put("com.garmedex.aivideo.course.CourseSearchViewModel", ((Provider) courseSearchViewModelProvider)).put("com.garmedex.aivideo.fragment.create.CreateViewModel", ((Provider) createViewModelProvider)).put("com.garmedex.college.contest.viewmodel_respository.DailyWarReportItemViewModel", ((Provider) dailyWarReportItemViewModelProvider)).put("com.garmedex.college.contest.viewmodel_respository.DailyWarReportViewModel", ((Provider) dailyWarReportViewModelProvider)).put("com.garmedex.loadh5page.viewmodels.DataVersionViewModel", ((Provider) dataVersionViewModelProvider)).put("com.garmedex.marketing.video_widget.EditorWidgetViewModel", ((Provider) editorWidgetViewModelProvider)).put("com.garmedex.aivideo.logout.FeedBackViewModel", ((Provider) feedBackViewModelProvider)).put("com.garmedex.aivideo.host.FhlHostViewModel", ((Provider) fhlHostViewModelProvider)).put("com.garmedex.marketing.shop_gift.FragmentCustomerInfoViewModel", ((Provider) fragmentCustomerInfoViewModelProvider)).put("com.garmedex.college.group.GroupViewModel", ((Provider) groupViewModelProvider)).put("com.garmedex.template.video_select.HistoryMaterialListViewModel", ((Provider) historyMaterialListViewModelProvider)).put("com.garmedex.aivideo.keqing.viewmodel.KeQingViewModel", ((Provider) keQingViewModelProvider)).put("com.garmedex.college.contest.viewmodel_respository.LiveWatchViewModel", ((Provider) liveWatchViewModelProvider)).put("com.garmedex.aivideo.log.LogViewModel", ((Provider) logViewModelProvider)).put("com.garmedex.user.viewmodel.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.garmedex.aivideo.logout.LogoutViewModel", ((Provider) logoutViewModelProvider)).put("com.garmedex.aivideo.make_template.MakeTemplateViewModel", ((Provider) makeTemplateViewModelProvider)).put("com.garmedex.aivideo.create.title.MakeTitleViewModel", ((Provider) makeTitleViewModelProvider)).put("com.garmedex.aivideo.pplk.viewmodel.MarketDataCenterViewModel", ((Provider) marketDataCenterViewModelProvider)).put("com.garmedex.aivideo.pplk.viewmodel.MarketingBacktrackingViewModel", ((Provider) marketingBacktrackingViewModelProvider)).put("com.garmedex.marketing.shop_gift.MarketingCustomerInfoViewModel", ((Provider) marketingCustomerInfoViewModelProvider)).put("com.garmedex.marketing.shop_gift.MarketingGoToShopRecordAllViewModel", ((Provider) marketingGoToShopRecordAllViewModelProvider)).put("com.garmedex.marketing.shop_gift.MarketingGoToShopRecordMonthViewModel", ((Provider) marketingGoToShopRecordMonthViewModelProvider)).put("com.garmedex.marketing.marketing_operation_list.MarketingOperationListAllViewModel", ((Provider) marketingOperationListAllViewModelProvider)).put("com.garmedex.marketing.marketing_operation_list.MarketingOperationListMonthViewModel", ((Provider) marketingOperationListMonthViewModelProvider)).put("com.garmedex.marketing.marketing_operation_list.MarketingOperationListViewModel", ((Provider) marketingOperationListViewModelProvider)).put("com.garmedex.marketing.marketing_operation.MarketingOperationViewModel", ((Provider) marketingOperationViewModelProvider)).put("com.garmedex.marketing.shop_gift.MarketingQRcodeShowViewModel", ((Provider) marketingQRcodeShowViewModelProvider)).put("com.garmedex.marketing.main_fragment.MarketingViewModel", ((Provider) marketingViewModelProvider)).put("com.garmedex.template.video_select.MaterialViewModel", ((Provider) materialViewModelProvider)).put("com.garmedex.aivideo.medal.view_model.MedalCertificationProcessFragmentViewModel", ((Provider) medalCertificationProcessFragmentViewModelProvider)).put("com.garmedex.aivideo.medal.MedalInfoViewModel", ((Provider) medalInfoViewModelProvider)).put("com.garmedex.aivideo.medal.view_model.MedalKnowledgeNeedLearnModel", ((Provider) medalKnowledgeNeedLearnModelProvider)).put("com.garmedex.aivideo.medal.MedalMineViewModel", ((Provider) medalMineViewModelProvider)).put("com.garmedex.aivideo.medal.MedalRankViewModel", ((Provider) medalRankViewModelProvider)).put("com.garmedex.aivideo.medal.score.MedalScoreModel", ((Provider) medalScoreModelProvider)).put("com.garmedex.aivideo.medal.view_model.MedalSkillGetItemViewModel", ((Provider) medalSkillGetItemViewModelProvider)).put("com.garmedex.aivideo.medal.view_model.MedalSkillTestModel", ((Provider) medalSkillTestModelProvider)).put("com.garmedex.aivideo.medal.view_model.MergerCertificateViewModel", ((Provider) mergerCertificateViewModelProvider)).put("com.garmedex.aivideo.videmodel.MineFragmentAppViewModel", ((Provider) mineFragmentAppViewModelProvider)).put("com.garmedex.aivideo.videmodel.MineVideoViewModel", ((Provider) mineVideoViewModelProvider)).put("com.garmedex.template.case_edit.NewCaseEditViewModel", ((Provider) newCaseEditViewModelProvider)).put("com.garmedex.aivideo.videmodel.NewCollegeViewModel", ((Provider) newCollegeViewModelProvider)).put("com.garmedex.aivideo.ppht.viewmodel.PPHTViewModel", ((Provider) pPHTViewModelProvider)).put("com.garmedex.aivideo.pplk.viewmodel.PPlkIntroduceViewModel", ((Provider) pPlkIntroduceViewModelProvider)).put("com.garmedex.aivideo.pplk.viewmodel.PPlkStatisticsViewModel", ((Provider) pPlkStatisticsViewModelProvider)).put("com.garmedex.aivideo.pplk.viewmodel.PPlkViewModel", ((Provider) pPlkViewModelProvider)).put("com.garmedex.college.plan.PlanInfoViewModel", ((Provider) planInfoViewModelProvider)).put("com.garmedex.aivideo.keqing.viewmodel.PrivateLetterKeywordReplayViewModel", ((Provider) privateLetterKeywordReplayViewModelProvider)).put("com.garmedex.aivideo.publish_new.PublishViewModel", ((Provider) publishViewModelProvider)).put("com.garmedex.user.viewmodel.RegisterViewModel", ((Provider) registerViewModelProvider)).put("com.garmedex.marketing.video_widget.RuleListViewModel", ((Provider) ruleListViewModelProvider)).put("com.garmedex.marketing.select_city.SelectCareCityViewModel", ((Provider) selectCareCityViewModelProvider)).put("com.garmedex.college.contest.viewmodel_respository.StoreContributionRankingViewModel", ((Provider) storeContributionRankingViewModelProvider)).put("com.garmedex.aivideo.pplk.viewmodel.StrategyListViewModel", ((Provider) strategyListViewModelProvider)).put("com.garmedex.college.contest.viewmodel_respository.TaskRankingViewModel", ((Provider) taskRankingViewModelProvider)).put("com.garmedex.aivideo.videmodel.TemplateSearchViewModel", ((Provider) templateSearchViewModelProvider)).put("com.garmedex.marketing.video_widget.WidgetStatisticsViewModel", ((Provider) widgetStatisticsViewModelProvider)).build();
    }

    /**
     * One class serves every view model in this component: the id picks which factory method runs.
     * Sharing one class keeps this to a switch with a case per view model.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerMyApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction and never changed, so a given provider always builds the same view
       * model type.
       */
      private final int id;

      SwitchingProvider(DaggerMyApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Each call runs the selected factory method again, so two calls on the same provider return
       * two separate view models. The unchecked cast matches the type parameter because initialize
       * pairs each field's type with the id of the case that builds that type.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // For example, id 39 goes to marketDataCenterViewModel, which builds a new PPLKRepository
        // around the shared CommonService and returns MarketDataCenterViewModel with the
        // Application.
        switch (id) {
          case 0: // com.garmedex.college.contest.viewmodel_respository.ActiveListItemViewModel 
          return (T) viewModelCImpl.activeListItemViewModel();

          case 1: // com.garmedex.college.contest.viewmodel_respository.ActiveListViewModel 
          return (T) viewModelCImpl.activeListViewModel();

          case 2: // com.garmedex.college.contest.viewmodel_respository.ActivityDetailActivityFactsViewModel 
          return (T) viewModelCImpl.activityDetailActivityFactsViewModel();

          case 3: // com.garmedex.college.contest.viewmodel_respository.ActivityDetailAwardsResultViewModel 
          return (T) viewModelCImpl.activityDetailAwardsResultViewModel();

          case 4: // com.garmedex.college.contest.viewmodel_respository.ActivityDetailMimeViewModel 
          return (T) viewModelCImpl.activityDetailMimeViewModel();

          case 5: // com.garmedex.template.ae.AeTemplateDetailViewModel 
          return (T) viewModelCImpl.aeTemplateDetailViewModel();

          case 6: // com.garmedex.template.ae.AeTemplateEditAppViewModel 
          return (T) viewModelCImpl.aeTemplateEditAppViewModel();

          case 7: // com.garmedex.aivideo.backdoor.BackDoorViewModel 
          return (T) viewModelCImpl.backDoorViewModel();

          case 8: // com.garmedex.template.case_edit.CaseDetailActivityViewModel 
          return (T) viewModelCImpl.caseDetailActivityViewModel();

          case 9: // com.garmedex.college.draft.CaseDraftViewModel 
          return (T) viewModelCImpl.caseDraftViewModel();

          case 10: // com.garmedex.template.case_edit.CaseEditViewModelNew 
          return (T) viewModelCImpl.caseEditViewModelNew();

          case 11: // com.garmedex.template.case_preview.CasePreviewViewModel 
          return (T) viewModelCImpl.casePreviewViewModel();

          case 12: // com.garmedex.aivideo.certificate.CertificateInfoViewModel 
          return (T) viewModelCImpl.certificateInfoViewModel();

          case 13: // com.garmedex.aivideo.certificate.CertificateMineViewModel 
          return (T) viewModelCImpl.certificateMineViewModel();

          case 14: // com.garmedex.aivideo.publish_new.choose_city.ChooseCityViewModel 
          return (T) viewModelCImpl.chooseCityViewModel();

          case 15: // com.garmedex.template.colud_source_material.CloudFilterMaterialViewModel 
          return (T) viewModelCImpl.cloudFilterMaterialViewModel();

          case 16: // com.garmedex.template.colud_source_material.CloudMaterialViewModel 
          return (T) viewModelCImpl.cloudMaterialViewModel();

          case 17: // com.garmedex.aivideo.common.CommonViewModel 
          return (T) viewModelCImpl.commonViewModel();

          case 18: // com.garmedex.common.commonvm.CommonViewModel 
          return (T) viewModelCImpl.commonViewModel2();

          case 19: // com.garmedex.aivideo.course.CourseInfoViewModel 
          return (T) viewModelCImpl.courseInfoViewModel();

          case 20: // com.garmedex.college.courselist.CourseListViewModel 
          return (T) viewModelCImpl.courseListViewModel();

          case 21: // com.garmedex.aivideo.course.CourseSearchViewModel 
          return (T) viewModelCImpl.courseSearchViewModel();

          case 22: // com.garmedex.aivideo.fragment.create.CreateViewModel 
          return (T) viewModelCImpl.createViewModel();

          case 23: // com.garmedex.college.contest.viewmodel_respository.DailyWarReportItemViewModel 
          return (T) viewModelCImpl.dailyWarReportItemViewModel();

          case 24: // com.garmedex.college.contest.viewmodel_respository.DailyWarReportViewModel 
          return (T) viewModelCImpl.dailyWarReportViewModel();

          case 25: // com.garmedex.loadh5page.viewmodels.DataVersionViewModel 
          return (T) viewModelCImpl.dataVersionViewModel();

          case 26: // com.garmedex.marketing.video_widget.EditorWidgetViewModel 
          return (T) viewModelCImpl.editorWidgetViewModel();

          case 27: // com.garmedex.aivideo.logout.FeedBackViewModel 
          return (T) viewModelCImpl.feedBackViewModel();

          case 28: // com.garmedex.aivideo.host.FhlHostViewModel 
          return (T) viewModelCImpl.fhlHostViewModel();

          case 29: // com.garmedex.marketing.shop_gift.FragmentCustomerInfoViewModel 
          return (T) viewModelCImpl.fragmentCustomerInfoViewModel();

          case 30: // com.garmedex.college.group.GroupViewModel 
          return (T) viewModelCImpl.groupViewModel();

          case 31: // com.garmedex.template.video_select.HistoryMaterialListViewModel 
          return (T) viewModelCImpl.historyMaterialListViewModel();

          case 32: // com.garmedex.aivideo.keqing.viewmodel.KeQingViewModel 
          return (T) viewModelCImpl.keQingViewModel();

          case 33: // com.garmedex.college.contest.viewmodel_respository.LiveWatchViewModel 
          return (T) viewModelCImpl.liveWatchViewModel();

          case 34: // com.garmedex.aivideo.log.LogViewModel 
          return (T) viewModelCImpl.logViewModel();

          case 35: // com.garmedex.user.viewmodel.LoginViewModel 
          return (T) viewModelCImpl.loginViewModel();

          case 36: // com.garmedex.aivideo.logout.LogoutViewModel 
          return (T) viewModelCImpl.logoutViewModel();

          case 37: // com.garmedex.aivideo.make_template.MakeTemplateViewModel 
          return (T) viewModelCImpl.makeTemplateViewModel();

          case 38: // com.garmedex.aivideo.create.title.MakeTitleViewModel 
          return (T) viewModelCImpl.makeTitleViewModel();

          case 39: // com.garmedex.aivideo.pplk.viewmodel.MarketDataCenterViewModel 
          return (T) viewModelCImpl.marketDataCenterViewModel();

          case 40: // com.garmedex.aivideo.pplk.viewmodel.MarketingBacktrackingViewModel 
          return (T) viewModelCImpl.marketingBacktrackingViewModel();

          case 41: // com.garmedex.marketing.shop_gift.MarketingCustomerInfoViewModel 
          return (T) viewModelCImpl.marketingCustomerInfoViewModel();

          case 42: // com.garmedex.marketing.shop_gift.MarketingGoToShopRecordAllViewModel 
          return (T) viewModelCImpl.marketingGoToShopRecordAllViewModel();

          case 43: // com.garmedex.marketing.shop_gift.MarketingGoToShopRecordMonthViewModel 
          return (T) viewModelCImpl.marketingGoToShopRecordMonthViewModel();

          case 44: // com.garmedex.marketing.marketing_operation_list.MarketingOperationListAllViewModel 
          return (T) viewModelCImpl.marketingOperationListAllViewModel();

          case 45: // com.garmedex.marketing.marketing_operation_list.MarketingOperationListMonthViewModel 
          return (T) viewModelCImpl.marketingOperationListMonthViewModel();

          case 46: // com.garmedex.marketing.marketing_operation_list.MarketingOperationListViewModel 
          return (T) viewModelCImpl.marketingOperationListViewModel();

          case 47: // com.garmedex.marketing.marketing_operation.MarketingOperationViewModel 
          return (T) viewModelCImpl.marketingOperationViewModel();

          case 48: // com.garmedex.marketing.shop_gift.MarketingQRcodeShowViewModel 
          return (T) viewModelCImpl.marketingQRcodeShowViewModel();

          case 49: // com.garmedex.marketing.main_fragment.MarketingViewModel 
          return (T) viewModelCImpl.marketingViewModel();

          case 50: // com.garmedex.template.video_select.MaterialViewModel 
          return (T) viewModelCImpl.materialViewModel();

          case 51: // com.garmedex.aivideo.medal.view_model.MedalCertificationProcessFragmentViewModel 
          return (T) viewModelCImpl.medalCertificationProcessFragmentViewModel();

          case 52: // com.garmedex.aivideo.medal.MedalInfoViewModel 
          return (T) viewModelCImpl.medalInfoViewModel();

          case 53: // com.garmedex.aivideo.medal.view_model.MedalKnowledgeNeedLearnModel 
          return (T) viewModelCImpl.medalKnowledgeNeedLearnModel();

          case 54: // com.garmedex.aivideo.medal.MedalMineViewModel 
          return (T) viewModelCImpl.medalMineViewModel();

          case 55: // com.garmedex.aivideo.medal.MedalRankViewModel 
          return (T) viewModelCImpl.medalRankViewModel();

          case 56: // com.garmedex.aivideo.medal.score.MedalScoreModel 
          return (T) viewModelCImpl.medalScoreModel();

          case 57: // com.garmedex.aivideo.medal.view_model.MedalSkillGetItemViewModel 
          return (T) viewModelCImpl.medalSkillGetItemViewModel();

          case 58: // com.garmedex.aivideo.medal.view_model.MedalSkillTestModel 
          return (T) viewModelCImpl.medalSkillTestModel();

          case 59: // com.garmedex.aivideo.medal.view_model.MergerCertificateViewModel 
          return (T) viewModelCImpl.mergerCertificateViewModel();

          case 60: // com.garmedex.aivideo.videmodel.MineFragmentAppViewModel 
          return (T) viewModelCImpl.mineFragmentAppViewModel();

          case 61: // com.garmedex.aivideo.videmodel.MineVideoViewModel 
          return (T) viewModelCImpl.mineVideoViewModel();

          case 62: // com.garmedex.template.case_edit.NewCaseEditViewModel 
          return (T) viewModelCImpl.newCaseEditViewModel();

          case 63: // com.garmedex.aivideo.videmodel.NewCollegeViewModel 
          return (T) viewModelCImpl.newCollegeViewModel();

          case 64: // com.garmedex.aivideo.ppht.viewmodel.PPHTViewModel 
          return (T) viewModelCImpl.pPHTViewModel();

          case 65: // com.garmedex.aivideo.pplk.viewmodel.PPlkIntroduceViewModel 
          return (T) viewModelCImpl.pPlkIntroduceViewModel();

          case 66: // com.garmedex.aivideo.pplk.viewmodel.PPlkStatisticsViewModel 
          return (T) viewModelCImpl.pPlkStatisticsViewModel();

          case 67: // com.garmedex.aivideo.pplk.viewmodel.PPlkViewModel 
          return (T) viewModelCImpl.pPlkViewModel();

          case 68: // com.garmedex.college.plan.PlanInfoViewModel 
          return (T) viewModelCImpl.planInfoViewModel();

          case 69: // com.garmedex.aivideo.keqing.viewmodel.PrivateLetterKeywordReplayViewModel 
          return (T) viewModelCImpl.privateLetterKeywordReplayViewModel();

          case 70: // com.garmedex.aivideo.publish_new.PublishViewModel 
          return (T) viewModelCImpl.publishViewModel();

          case 71: // com.garmedex.user.viewmodel.RegisterViewModel 
          return (T) viewModelCImpl.registerViewModel();

          case 72: // com.garmedex.marketing.video_widget.RuleListViewModel 
          return (T) viewModelCImpl.ruleListViewModel();

          case 73: // com.garmedex.marketing.select_city.SelectCareCityViewModel 
          return (T) viewModelCImpl.selectCareCityViewModel();

          case 74: // com.garmedex.college.contest.viewmodel_respository.StoreContributionRankingViewModel 
          return (T) viewModelCImpl.storeContributionRankingViewModel();

          case 75: // com.garmedex.aivideo.pplk.viewmodel.StrategyListViewModel 
          return (T) viewModelCImpl.strategyListViewModel();

          case 76: // com.garmedex.college.contest.viewmodel_respository.TaskRankingViewModel 
          return (T) viewModelCImpl.taskRankingViewModel();

          case 77: // com.garmedex.aivideo.videmodel.TemplateSearchViewModel 
          return (T) viewModelCImpl.templateSearchViewModel();

          case 78: // com.garmedex.marketing.video_widget.WidgetStatisticsViewModel 
          return (T) viewModelCImpl.widgetStatisticsViewModel();

          // Ids outside 0 to 78 reach this branch and throw AssertionError carrying the bad id,
          // instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Sits between the root and the activity components. It owns one lifecycle object and is the
   * parent passed to every activity and view-model builder created from it.
   */
  private static final class ActivityRetainedCImpl extends MyApp_HiltComponents.ActivityRetainedC {
    private final DaggerMyApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck by initialize, so repeated calls to getActivityRetainedLifecycle on
     * this component return the same lifecycle object.
     */
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerMyApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;


      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Id 0 is the only case in the nested SwitchingProvider. The lifecycle is created on the
      // first getActivityRetainedLifecycle call, not here.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity builder from this component receives it as the retained parent. The
      // view-model builders those activities create also point back here.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * The first call creates the lifecycle through the factory, and later calls return the cached
     * one.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * Has the same shape as the root's SwitchingProvider but carries the retained component too.
     * Its single case produces the ActivityRetainedLifecycle.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerMyApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerMyApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // newInstance builds a fresh lifecycle object. Only the DoubleCheck wrapper keeps it to
          // one per retained component.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Any id other than 0 throws AssertionError with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Keeps only the root. The Service instance given to the builder is not stored, and no injection
   * methods or providers are declared for services.
   */
  private static final class ServiceCImpl extends MyApp_HiltComponents.ServiceC {
    private final DaggerMyApp_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerMyApp_HiltComponents_SingletonC singletonC, Service serviceParam) {
      this.singletonC = singletonC;


    }
  }

  /**
   * Dispatches singleton creation by id for the root. Each instance is wrapped in DoubleCheck in
   * initialize, so every case runs at most once per root component.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerMyApp_HiltComponents_SingletonC singletonC;

    /**
     * Ties each provider to one case below. It must match the id passed in initialize for that
     * field's type.
     */
    private final int id;

    SwitchingProvider(DaggerMyApp_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    /**
     * Reads module fields from singletonC at call time, not at construction, which is why
     * initialize can create these providers before any service exists.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // com.garmedex.college.net.CollegeService 
        return (T) CollegeServiceModule_ProvideCollegeServiceFactory.provideCollegeService(singletonC.collegeServiceModule);

        case 1: // com.garmedex.template.net.TemplateService 
        // The factory and method are named for a college service, but they come from the
        // template.net package and are given the template module. The result is stored as the
        // TemplateService.
        return (T) com.garmedex.template.net.CollegeServiceModule_ProvideCollegeServiceFactory.provideCollegeService(singletonC.templateCollegeServiceModule);

        case 2: // com.garmedex.room.dao.CaseDao 
        // Runs caseDao, which itself asks provideAppDatabaseProvider for the database. The first
        // DAO request therefore also triggers case 3 once.
        return (T) singletonC.caseDao();

        case 3: // com.garmedex.room.AppDatabase 
        // Reached through provideAppDatabaseProvider, either directly or from caseDao. Either way,
        // DoubleCheck lets this case build the database only once.
        return (T) singletonC.appDatabase();

        case 4: // com.garmedex.common.net.CommonService 
        return (T) CommonServiceModule_ProvideCommonServiceFactory.provideCommonService(singletonC.commonServiceModule);

        case 5: // com.garmedex.common.net.DownloadService 
        return (T) DownloadServiceModule_ProvideDownloadServiceFactory.provideDownloadService(singletonC.downloadServiceModule);

        case 6: // com.garmedex.user.net.UserService 
        return (T) UserServiceModule_ProvideUserServiceFactory.provideUserService(singletonC.userServiceModule);

        // Ids outside 0 to 6 throw AssertionError carrying the id.
        default: throw new AssertionError(id);
      }
    }
  }
}

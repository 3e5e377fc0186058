/*
 * Declares the Dagger component tree that Hilt uses to inject this Android app. There is one root
 * component for the application and nested subcomponents for retained activity state, activities,
 * fragments, plain views, views inside fragments, view models and services. Each nested component
 * carries its own Builder, and each small module at the end binds that Builder to Hilt's general
 * builder type while making the component a child of whichever component installs the module. The
 * installs form the chain SingletonC to ActivityRetainedC and ServiceC, ActivityRetainedC to
 * ActivityC and ViewModelC, ActivityC to FragmentC and ViewC, and FragmentC to ViewWithFragmentC.
 * Injector and entry-point interfaces on each component give Hilt's component managers typed
 * access for filling Android classes and fetching child builders.
 */
package com.garmedex.aivideo;

import com.garmedex.aivideo.activity.CompileSuccessActivity_GeneratedInjector;
import com.garmedex.aivideo.activity.CrmDialogueManagerActivity_GeneratedInjector;
import com.garmedex.aivideo.activity.TemplateSearchActivity_GeneratedInjector;
import com.garmedex.aivideo.backdoor.BackDoorActivity_GeneratedInjector;
import com.garmedex.aivideo.backdoor.BackDoorViewModel_HiltModules;
import com.garmedex.aivideo.certificate.CertificateInfoActivity_GeneratedInjector;
import com.garmedex.aivideo.certificate.CertificateInfoViewModel_HiltModules;
import com.garmedex.aivideo.certificate.CertificateMineActivity_GeneratedInjector;
import com.garmedex.aivideo.certificate.CertificateMineViewModel_HiltModules;
import com.garmedex.aivideo.college.net.CollegeServiceProvider;
import com.garmedex.aivideo.common.CommonViewModel_HiltModules;
import com.garmedex.aivideo.course.CourseInfoActivity_GeneratedInjector;
import com.garmedex.aivideo.course.CourseInfoViewModel_HiltModules;
import com.garmedex.aivideo.course.CourseSearchActivity_GeneratedInjector;
import com.garmedex.aivideo.course.CourseSearchFragment_GeneratedInjector;
import com.garmedex.aivideo.course.CourseSearchViewModel_HiltModules;
import com.garmedex.aivideo.create.title.MakeTitleViewModel_HiltModules;
import com.garmedex.aivideo.fragment.MineFragmentNew_GeneratedInjector;
import com.garmedex.aivideo.fragment.NewCollegeFragment_GeneratedInjector;
import com.garmedex.aivideo.fragment.TemplateSearchFragment_GeneratedInjector;
import com.garmedex.aivideo.fragment.create.CreateFragmentNew_GeneratedInjector;
import com.garmedex.aivideo.fragment.create.CreateItemFragment_GeneratedInjector;
import com.garmedex.aivideo.fragment.create.CreateNavigationFragment_GeneratedInjector;
import com.garmedex.aivideo.fragment.create.CreateViewModel_HiltModules;
import com.garmedex.aivideo.host.FhlHostActivity_GeneratedInjector;
import com.garmedex.aivideo.host.FhlHostViewModel_HiltModules;
import com.garmedex.aivideo.keqing.ui.KeQingStrategyListActivity_GeneratedInjector;
import com.garmedex.aivideo.keqing.ui.KeQingStrategyPriorityActivity_GeneratedInjector;
import com.garmedex.aivideo.keqing.ui.clue_reminder_setting.ClueRemindSettingActivity_GeneratedInjector;
import com.garmedex.aivideo.keqing.ui.data_center.KeQingDataCenterActivity_GeneratedInjector;
import com.garmedex.aivideo.keqing.ui.data_center.KeQingPPLKDataFragment_GeneratedInjector;
import com.garmedex.aivideo.keqing.ui.data_center.KeQingPrivateLetterDataFragment_GeneratedInjector;
import com.garmedex.aivideo.keqing.ui.dialog.PrivateMsgManagerFilterBottomSheetDialog_GeneratedInjector;
import com.garmedex.aivideo.keqing.ui.dialog.SelectCityBottomSheetDialog_GeneratedInjector;
import com.garmedex.aivideo.keqing.ui.home.KeQingFragment_GeneratedInjector;
import com.garmedex.aivideo.keqing.ui.home.KeQingLiveFragment_GeneratedInjector;
import com.garmedex.aivideo.keqing.ui.home.KeQingPPLKFragment_GeneratedInjector;
import com.garmedex.aivideo.keqing.ui.home.KeQingPrivateChatFragment_GeneratedInjector;
import com.garmedex.aivideo.keqing.ui.home.KeQingVideoFragment_GeneratedInjector;
import com.garmedex.aivideo.keqing.ui.message_push.KeqingMessagePushActivity_GeneratedInjector;
import com.garmedex.aivideo.keqing.ui.private_letter_keyword_reply.AddPrivateLetterReplyRuleActivity_GeneratedInjector;
import com.garmedex.aivideo.keqing.ui.private_letter_keyword_reply.PrivateLetterKeywordReplyActivity_GeneratedInjector;
import com.garmedex.aivideo.keqing.ui.private_letter_keyword_reply.PrivateLetterReplyRuleWatchActivity_GeneratedInjector;
import com.garmedex.aivideo.keqing.viewmodel.KeQingViewModel_HiltModules;
import com.garmedex.aivideo.keqing.viewmodel.PrivateLetterKeywordReplayViewModel_HiltModules;
import com.garmedex.aivideo.log.LogActivity_GeneratedInjector;
import com.garmedex.aivideo.log.LogViewModel_HiltModules;
import com.garmedex.aivideo.logout.FeedBackViewModel_HiltModules;
import com.garmedex.aivideo.logout.LogoutActivity_GeneratedInjector;
import com.garmedex.aivideo.logout.LogoutViewModel_HiltModules;
import com.garmedex.aivideo.make_template.MakeTemplateFragment_GeneratedInjector;
import com.garmedex.aivideo.make_template.MakeTemplateViewModel_HiltModules;
import com.garmedex.aivideo.medal.MedalInfoActivity_GeneratedInjector;
import com.garmedex.aivideo.medal.MedalInfoViewModel_HiltModules;
import com.garmedex.aivideo.medal.MedalMineActivity_GeneratedInjector;
import com.garmedex.aivideo.medal.MedalMineViewModel_HiltModules;
import com.garmedex.aivideo.medal.MedalRankActivity_GeneratedInjector;
import com.garmedex.aivideo.medal.MedalRankViewModel_HiltModules;
import com.garmedex.aivideo.medal.activity.MedalKnowledgeNeedLearnActivity_GeneratedInjector;
import com.garmedex.aivideo.medal.activity.MedalScoreActivity_GeneratedInjector;
import com.garmedex.aivideo.medal.activity.MedalSkillTestActivity_GeneratedInjector;
import com.garmedex.aivideo.medal.fragment.MedalKnowledgeNeedLearnItemFragment_GeneratedInjector;
import com.garmedex.aivideo.medal.fragment.MedalSkillTestFragment_GeneratedInjector;
import com.garmedex.aivideo.medal.main_page.activity.MedalCertificationProcessActivity_GeneratedInjector;
import com.garmedex.aivideo.medal.main_page.fragment.MedalCertificationProcessFragment_GeneratedInjector;
import com.garmedex.aivideo.medal.main_page.fragment.MedalCertificationProcessItemFragment_GeneratedInjector;
import com.garmedex.aivideo.medal.merger_certificate.activity.MergerCertificateActivity_GeneratedInjector;
import com.garmedex.aivideo.medal.score.MedalScoreCertificateItemFragment_GeneratedInjector;
import com.garmedex.aivideo.medal.score.MedalScoreFragment_GeneratedInjector;
import com.garmedex.aivideo.medal.score.MedalScoreItemFragment_GeneratedInjector;
import com.garmedex.aivideo.medal.score.MedalScoreModel_HiltModules;
import com.garmedex.aivideo.medal.view_model.MedalCertificationProcessFragmentViewModel_HiltModules;
import com.garmedex.aivideo.medal.view_model.MedalKnowledgeNeedLearnModel_HiltModules;
import com.garmedex.aivideo.medal.view_model.MedalSkillGetItemViewModel_HiltModules;
import com.garmedex.aivideo.medal.view_model.MedalSkillTestModel_HiltModules;
import com.garmedex.aivideo.medal.view_model.MergerCertificateViewModel_HiltModules;
import com.garmedex.aivideo.ppht.ui.PPHTBalanceDetailsActivity_GeneratedInjector;
import com.garmedex.aivideo.ppht.ui.PPHTBalanceDetailsFragment_GeneratedInjector;
import com.garmedex.aivideo.ppht.ui.PPHTDeliveryAgreementDetailActivity_GeneratedInjector;
import com.garmedex.aivideo.ppht.ui.PPHTDeliveryAgreementListActivity_GeneratedInjector;
import com.garmedex.aivideo.ppht.ui.PPHTDeliveryAgreementListFragment_GeneratedInjector;
import com.garmedex.aivideo.ppht.ui.PPHTFragment_GeneratedInjector;
import com.garmedex.aivideo.ppht.ui.PPHTLeadDetailsActivity_GeneratedInjector;
import com.garmedex.aivideo.ppht.ui.PPHTLeadDetailsFragment_GeneratedInjector;
import com.garmedex.aivideo.ppht.ui.PPHTReleaseConsumptionDetailsActivity_GeneratedInjector;
import com.garmedex.aivideo.ppht.ui.PPHTReleaseConsumptionDetailsFragment_GeneratedInjector;
import com.garmedex.aivideo.ppht.viewmodel.PPHTViewModel_HiltModules;
import com.garmedex.aivideo.pplk.ui.MarketDataCenterActivity_GeneratedInjector;
import com.garmedex.aivideo.pplk.ui.MarketDataCenterFragment_GeneratedInjector;
import com.garmedex.aivideo.pplk.ui.MarketingBacktrackingActivity_GeneratedInjector;
import com.garmedex.aivideo.pplk.ui.PPlkActivity_GeneratedInjector;
import com.garmedex.aivideo.pplk.ui.PPlkCustomWordsFragment_GeneratedInjector;
import com.garmedex.aivideo.pplk.ui.PPlkFragment_GeneratedInjector;
import com.garmedex.aivideo.pplk.ui.PPlkIntroduceFragment_GeneratedInjector;
import com.garmedex.aivideo.pplk.ui.PPlkRecommendedWordsFragment_GeneratedInjector;
import com.garmedex.aivideo.pplk.ui.PPlkStatisticsFragment_GeneratedInjector;
import com.garmedex.aivideo.pplk.ui.StrategyEditActivity_GeneratedInjector;
import com.garmedex.aivideo.pplk.ui.StrategyListActivity_GeneratedInjector;
import com.garmedex.aivideo.pplk.ui.StrategyWatchActivity_GeneratedInjector;
import com.garmedex.aivideo.pplk.viewmodel.MarketDataCenterViewModel_HiltModules;
import com.garmedex.aivideo.pplk.viewmodel.MarketingBacktrackingViewModel_HiltModules;
import com.garmedex.aivideo.pplk.viewmodel.PPlkIntroduceViewModel_HiltModules;
import com.garmedex.aivideo.pplk.viewmodel.PPlkStatisticsViewModel_HiltModules;
import com.garmedex.aivideo.pplk.viewmodel.PPlkViewModel_HiltModules;
import com.garmedex.aivideo.pplk.viewmodel.StrategyListViewModel_HiltModules;
import com.garmedex.aivideo.publish_new.KSPublishActivity_GeneratedInjector;
import com.garmedex.aivideo.publish_new.PublishActivity_GeneratedInjector;
import com.garmedex.aivideo.publish_new.PublishViewModel_HiltModules;
import com.garmedex.aivideo.publish_new.choose_city.ChooseCityActivity_GeneratedInjector;
import com.garmedex.aivideo.publish_new.choose_city.ChooseCityFragment_GeneratedInjector;
import com.garmedex.aivideo.publish_new.choose_city.ChooseCityViewModel_HiltModules;
import com.garmedex.aivideo.register.ConfirmMediaAccountActivity_GeneratedInjector;
import com.garmedex.aivideo.register.net.UserServiceProvider;
import com.garmedex.aivideo.videmodel.MineFragmentAppViewModel_HiltModules;
import com.garmedex.aivideo.videmodel.MineVideoViewModel_HiltModules;
import com.garmedex.aivideo.videmodel.NewCollegeViewModel_HiltModules;
import com.garmedex.aivideo.videmodel.TemplateSearchViewModel_HiltModules;
import com.garmedex.college.contest.activelist.ActiveListActivity_GeneratedInjector;
import com.garmedex.college.contest.activelist.ActiveListFragment_GeneratedInjector;
import com.garmedex.college.contest.activelist.ActiveListItemFragment_GeneratedInjector;
import com.garmedex.college.contest.activityfacts.ActivityDetailActivityFactsFragment_GeneratedInjector;
import com.garmedex.college.contest.dailywar.DailyWarReportActivity_GeneratedInjector;
import com.garmedex.college.contest.dailywar.DailyWarReportFragment_GeneratedInjector;
import com.garmedex.college.contest.dailywar.DailyWarReportItemFragment_GeneratedInjector;
import com.garmedex.college.contest.details_page.ContestDetailsPageActivity_GeneratedInjector;
import com.garmedex.college.contest.mine.ActivityDetailMimeFragment_GeneratedInjector;
import com.garmedex.college.contest.result.ActivityDetailAwardsResultFragment_GeneratedInjector;
import com.garmedex.college.contest.storecontributionranking.StoreContributionRankingFragment_GeneratedInjector;
import com.garmedex.college.contest.storecontributionranking.StoreContributionRankingListActivity_GeneratedInjector;
import com.garmedex.college.contest.storecontributionranking.StoreContributionRankingListFragment_GeneratedInjector;
import com.garmedex.college.contest.task_ranking.TaskRankingFragment_GeneratedInjector;
import com.garmedex.college.contest.task_ranking.TaskRankingListActivity_GeneratedInjector;
import com.garmedex.college.contest.task_ranking.TaskRankingListFragment_GeneratedInjector;
import com.garmedex.college.contest.viewmodel_respository.ActiveListItemViewModel_HiltModules;
import com.garmedex.college.contest.viewmodel_respository.ActiveListViewModel_HiltModules;
import com.garmedex.college.contest.viewmodel_respository.ActivityDetailActivityFactsViewModel_HiltModules;
import com.garmedex.college.contest.viewmodel_respository.ActivityDetailAwardsResultViewModel_HiltModules;
import com.garmedex.college.contest.viewmodel_respository.ActivityDetailMimeViewModel_HiltModules;
import com.garmedex.college.contest.viewmodel_respository.DailyWarReportItemViewModel_HiltModules;
import com.garmedex.college.contest.viewmodel_respository.DailyWarReportViewModel_HiltModules;
import com.garmedex.college.contest.viewmodel_respository.LiveWatchViewModel_HiltModules;
import com.garmedex.college.contest.viewmodel_respository.StoreContributionRankingViewModel_HiltModules;
import com.garmedex.college.contest.viewmodel_respository.TaskRankingViewModel_HiltModules;
import com.garmedex.college.courselist.CourseAllTypeListFragment_GeneratedInjector;
import com.garmedex.college.courselist.CourseListActivity_GeneratedInjector;
import com.garmedex.college.courselist.CourseListViewModel_HiltModules;
import com.garmedex.college.courselist.CourseRecordActivity_GeneratedInjector;
import com.garmedex.college.draft.CaseDraftActivity_GeneratedInjector;
import com.garmedex.college.draft.CaseDraftChooseActivity_GeneratedInjector;
import com.garmedex.college.draft.CaseDraftViewModel_HiltModules;
import com.garmedex.college.group.GroupFragment_GeneratedInjector;
import com.garmedex.college.group.GroupViewModel_HiltModules;
import com.garmedex.college.net.CollegeServiceModule;
import com.garmedex.college.plan.PlanInfoActivity_GeneratedInjector;
import com.garmedex.college.plan.PlanInfoViewModel_HiltModules;
import com.garmedex.common.dialog.AFTSelectorDateBottomSheetDialog_GeneratedInjector;
import com.garmedex.common.dialog.AFTSelectorRadioBottomSheetDialog_GeneratedInjector;
import com.garmedex.common.net.CommonServiceModule;
import com.garmedex.common.net.DownloadServiceModule;
import com.garmedex.common.room.AppDatabaseModule;
import com.garmedex.common.room.CaseDaoModule;
import com.garmedex.common.room.MaterialDaoModule;
import com.garmedex.common.room.MyVideoDaoModule;
import com.garmedex.loadh5page.activity.H5VideoPlayerActivity_GeneratedInjector;
import com.garmedex.loadh5page.fragment.DataVersionFragment_GeneratedInjector;
import com.garmedex.loadh5page.viewmodels.DataVersionViewModel_HiltModules;
import com.garmedex.marketing.main_fragment.MarketingActivity_GeneratedInjector;
import com.garmedex.marketing.main_fragment.MarketingFragment_GeneratedInjector;
import com.garmedex.marketing.main_fragment.MarketingViewModel_HiltModules;
import com.garmedex.marketing.marketing_operation.MarketingOperationActivity_GeneratedInjector;
import com.garmedex.marketing.marketing_operation.MarketingOperationFragment_GeneratedInjector;
import com.garmedex.marketing.marketing_operation.MarketingOperationViewModel_HiltModules;
import com.garmedex.marketing.marketing_operation_list.MarketingOperationListActivity_GeneratedInjector;
import com.garmedex.marketing.marketing_operation_list.MarketingOperationListAllActivity_GeneratedInjector;
import com.garmedex.marketing.marketing_operation_list.MarketingOperationListAllViewModel_HiltModules;
import com.garmedex.marketing.marketing_operation_list.MarketingOperationListFragment_GeneratedInjector;
import com.garmedex.marketing.marketing_operation_list.MarketingOperationListMonthActivity_GeneratedInjector;
import com.garmedex.marketing.marketing_operation_list.MarketingOperationListMonthViewModel_HiltModules;
import com.garmedex.marketing.marketing_operation_list.MarketingOperationListViewModel_HiltModules;
import com.garmedex.marketing.select_city.SelectCareCityActivity_GeneratedInjector;
import com.garmedex.marketing.select_city.SelectCareCityFragment_GeneratedInjector;
import com.garmedex.marketing.select_city.SelectCareCityViewModel_HiltModules;
import com.garmedex.marketing.shop_gift.FragmentCustomerInfoViewModel_HiltModules;
import com.garmedex.marketing.shop_gift.FragmentCustomerInfo_GeneratedInjector;
import com.garmedex.marketing.shop_gift.FragmentLivePhoto_GeneratedInjector;
import com.garmedex.marketing.shop_gift.MarketingCustomerInfoActivity_GeneratedInjector;
import com.garmedex.marketing.shop_gift.MarketingCustomerInfoViewModel_HiltModules;
import com.garmedex.marketing.shop_gift.MarketingGoToShopRecordAllActivity_GeneratedInjector;
import com.garmedex.marketing.shop_gift.MarketingGoToShopRecordAllViewModel_HiltModules;
import com.garmedex.marketing.shop_gift.MarketingGoToShopRecordMonthActivity_GeneratedInjector;
import com.garmedex.marketing.shop_gift.MarketingGoToShopRecordMonthViewModel_HiltModules;
import com.garmedex.marketing.shop_gift.MarketingQRCodeShowActivity_GeneratedInjector;
import com.garmedex.marketing.shop_gift.MarketingQRcodeShowViewModel_HiltModules;
import com.garmedex.marketing.video_widget.DemoActivity_GeneratedInjector;
import com.garmedex.marketing.video_widget.EditorWidgetActivity_GeneratedInjector;
import com.garmedex.marketing.video_widget.EditorWidgetViewModel_HiltModules;
import com.garmedex.marketing.video_widget.RuleListActivity_GeneratedInjector;
import com.garmedex.marketing.video_widget.RuleListViewModel_HiltModules;
import com.garmedex.marketing.video_widget.RulePreviewActivity_GeneratedInjector;
import com.garmedex.marketing.video_widget.WidgetPublishActivity_GeneratedInjector;
import com.garmedex.marketing.video_widget.WidgetStatisticsActivity_GeneratedInjector;
import com.garmedex.marketing.video_widget.WidgetStatisticsViewModel_HiltModules;
import com.garmedex.template.ae.AeTemplateDetailViewModel_HiltModules;
import com.garmedex.template.ae.AeTemplateEditActivity_GeneratedInjector;
import com.garmedex.template.ae.AeTemplateEditAppViewModel_HiltModules;
import com.garmedex.template.case_edit.CaseDetailActivityViewModel_HiltModules;
import com.garmedex.template.case_edit.CaseDetailPagingActivity_GeneratedInjector;
import com.garmedex.template.case_edit.CaseEditActivity2_GeneratedInjector;
import com.garmedex.template.case_edit.CaseEditActivity_GeneratedInjector;
import com.garmedex.template.case_edit.CaseEditViewModelNew_HiltModules;
import com.garmedex.template.case_edit.NewCaseEditViewModel_HiltModules;
import com.garmedex.template.case_preview.CasePreviewActivity_GeneratedInjector;
import com.garmedex.template.case_preview.CasePreviewVideoFragment_GeneratedInjector;
import com.garmedex.template.case_preview.CasePreviewViewModel_HiltModules;
import com.garmedex.template.colud_source_material.CloudBrandListActivity_GeneratedInjector;
import com.garmedex.template.colud_source_material.CloudFilterMaterialViewModel_HiltModules;
import com.garmedex.template.colud_source_material.CloudFilterTypeActivity_GeneratedInjector;
import com.garmedex.template.colud_source_material.CloudMaterialViewModel_HiltModules;
import com.garmedex.template.colud_source_material.daniu.CloudBrandListActivityDaniu_GeneratedInjector;
import com.garmedex.template.video_select.DraftMaterialFragment_GeneratedInjector;
import com.garmedex.template.video_select.HistoryMaterialListActivity_GeneratedInjector;
import com.garmedex.template.video_select.HistoryMaterialListViewModel_HiltModules;
import com.garmedex.template.video_select.MaterialActivity_GeneratedInjector;
import com.garmedex.template.video_select.MaterialViewModel_HiltModules;
import com.garmedex.template.video_select.daliu.DraftMaterialFragmentDaniu_GeneratedInjector;
import com.garmedex.template.video_select.daliu.HistoryMaterialListActivityDaniu_GeneratedInjector;
import com.garmedex.template.video_select.daliu.MaterialActivityDaniu_GeneratedInjector;
import com.garmedex.user.auth.DataAuthActivity_GeneratedInjector;
import com.garmedex.user.change_password.ChangePassWordActivity_GeneratedInjector;
import com.garmedex.user.change_password.ChangePassWordFragment_GeneratedInjector;
import com.garmedex.user.login.LoginActivity_GeneratedInjector;
import com.garmedex.user.net.UserServiceModule;
import com.garmedex.user.register.RegisterActivity_GeneratedInjector;
import com.garmedex.user.viewmodel.LoginViewModel_HiltModules;
import com.garmedex.user.viewmodel.RegisterViewModel_HiltModules;
import com.galrarel.room.module.TeachTaskDaoModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only holds the nested component and module types; Hilt's managers reach them through the
 * interfaces they implement. Because a child component sees every binding of its ancestors, a
 * binding from a module on SingletonC, such as a DAO from MyVideoDaoModule, can be injected into
 * an activity through ActivityC, into a fragment through FragmentC, or into a view model through
 * ViewModelC. The reverse does not hold: a binding that only exists in FragmentC or ActivityC
 * cannot reach SingletonC, ServiceC or ViewModelC, since none of those sit below it in the chain.
 */
public final class MyApp_HiltComponents {
  /**
   * Private, with no other constructor, so the holder is never instantiated; every member is a
   * static nested type used on its own.
   */
  private MyApp_HiltComponents() {
  }

  /**
   * Component for views whose context comes from a fragment. It becomes a child of FragmentC only
   * because ViewWithFragmentCBuilderModule is installed on FragmentC, so it sees fragment,
   * activity, retained and application bindings. It installs no modules and has no scope
   * annotation, so everything it can provide comes from those ancestors, and it implements no
   * injector interface, so no view class is filled through it in this tree.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder type Dagger implements for ViewWithFragmentC; through
     * ViewWithFragmentComponentBuilder it takes the View before build().
     * ViewWithFragmentCBuilderModule binds it to that general type, which is how
     * ViewComponentManager obtains it through FragmentC's
     * ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * One FragmentC is built per fragment instance, and injects the fragments and bottom-sheet
   * dialogs whose injector interfaces it implements. Each such interface declares an inject method
   * for one class, so a fragment whose interface is not in this list cannot be filled by this
   * component. Installing ViewWithFragmentCBuilderModule makes ViewWithFragmentC its child.
   * FragmentEntryPoint hands Hilt the default view-model factory for a fragment, and
   * ViewWithFragmentComponentBuilderEntryPoint exposes the child builder. Without a scope
   * annotation, any binding it provides is not cached per fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements CourseSearchFragment_GeneratedInjector,
      MineFragmentNew_GeneratedInjector,
      NewCollegeFragment_GeneratedInjector,
      TemplateSearchFragment_GeneratedInjector,
      CreateFragmentNew_GeneratedInjector,
      CreateItemFragment_GeneratedInjector,
      CreateNavigationFragment_GeneratedInjector,
      KeQingPPLKDataFragment_GeneratedInjector,
      KeQingPrivateLetterDataFragment_GeneratedInjector,
      PrivateMsgManagerFilterBottomSheetDialog_GeneratedInjector,
      SelectCityBottomSheetDialog_GeneratedInjector,
      KeQingFragment_GeneratedInjector,
      KeQingLiveFragment_GeneratedInjector,
      KeQingPPLKFragment_GeneratedInjector,
      KeQingPrivateChatFragment_GeneratedInjector,
      KeQingVideoFragment_GeneratedInjector,
      MakeTemplateFragment_GeneratedInjector,
      MedalKnowledgeNeedLearnItemFragment_GeneratedInjector,
      MedalSkillTestFragment_GeneratedInjector,
      MedalCertificationProcessFragment_GeneratedInjector,
      MedalCertificationProcessItemFragment_GeneratedInjector,
      MedalScoreCertificateItemFragment_GeneratedInjector,
      MedalScoreFragment_GeneratedInjector,
      MedalScoreItemFragment_GeneratedInjector,
      PPHTBalanceDetailsFragment_GeneratedInjector,
      PPHTDeliveryAgreementListFragment_GeneratedInjector,
      PPHTFragment_GeneratedInjector,
      PPHTLeadDetailsFragment_GeneratedInjector,
      PPHTReleaseConsumptionDetailsFragment_GeneratedInjector,
      MarketDataCenterFragment_GeneratedInjector,
      PPlkCustomWordsFragment_GeneratedInjector,
      PPlkFragment_GeneratedInjector,
      PPlkIntroduceFragment_GeneratedInjector,
      PPlkRecommendedWordsFragment_GeneratedInjector,
      PPlkStatisticsFragment_GeneratedInjector,
      ChooseCityFragment_GeneratedInjector,
      ActiveListFragment_GeneratedInjector,
      ActiveListItemFragment_GeneratedInjector,
      ActivityDetailActivityFactsFragment_GeneratedInjector,
      DailyWarReportFragment_GeneratedInjector,
      DailyWarReportItemFragment_GeneratedInjector,
      ActivityDetailMimeFragment_GeneratedInjector,
      ActivityDetailAwardsResultFragment_GeneratedInjector,
      StoreContributionRankingFragment_GeneratedInjector,
      StoreContributionRankingListFragment_GeneratedInjector,
      TaskRankingFragment_GeneratedInjector,
      TaskRankingListFragment_GeneratedInjector,
      CourseAllTypeListFragment_GeneratedInjector,
      GroupFragment_GeneratedInjector,
      AFTSelectorDateBottomSheetDialog_GeneratedInjector,
      AFTSelectorRadioBottomSheetDialog_GeneratedInjector,
      DataVersionFragment_GeneratedInjector,
      MarketingFragment_GeneratedInjector,
      MarketingOperationFragment_GeneratedInjector,
      MarketingOperationListFragment_GeneratedInjector,
      SelectCareCityFragment_GeneratedInjector,
      FragmentCustomerInfo_GeneratedInjector,
      FragmentLivePhoto_GeneratedInjector,
      CasePreviewVideoFragment_GeneratedInjector,
      DraftMaterialFragment_GeneratedInjector,
      DraftMaterialFragmentDaniu_GeneratedInjector,
      ChangePassWordFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder for FragmentC; through FragmentComponentBuilder it takes the Fragment before
    // build(). FragmentCBuilderModule is installed on ActivityC, so this builder is fetched from
    // the host activity's ActivityC through FragmentComponentBuilderEntryPoint, which is what lets
    // a fragment use its activity's bindings.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views whose context is an activity rather than a fragment. ViewCBuilderModule is
   * installed on ActivityC, so it is a sibling of FragmentC and sees activity bindings but none
   * from any fragment. Like ViewWithFragmentC it has no modules, no scope and no injector
   * interfaces here.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder for ViewC; through ViewComponentBuilder it takes the View, and ViewComponentManager
     * fetches it from ActivityC via ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Builds view models: each BindsModule adds one view model's provider to a map keyed by that
   * view model, and HiltWrapper_HiltViewModelFactory_ViewModelModule supplies the factory's own
   * pieces inside this component. Trace: a fragment asks for CourseSearchViewModel; the factory
   * finds its key among the KeyModules on ActivityRetainedC, builds a fresh ViewModelC, reads the
   * map and calls that provider. The two lists therefore stay in step: the keys decide whether the
   * Hilt factory handles a class, this map supplies how to build it. Two modules share the simple
   * name CommonViewModel_HiltModules; the second is written fully qualified because it comes from
   * another package.
   */
  @Subcomponent(
      modules = {
          ActiveListItemViewModel_HiltModules.BindsModule.class,
          ActiveListViewModel_HiltModules.BindsModule.class,
          ActivityDetailActivityFactsViewModel_HiltModules.BindsModule.class,
          ActivityDetailAwardsResultViewModel_HiltModules.BindsModule.class,
          ActivityDetailMimeViewModel_HiltModules.BindsModule.class,
          AeTemplateDetailViewModel_HiltModules.BindsModule.class,
          AeTemplateEditAppViewModel_HiltModules.BindsModule.class,
          BackDoorViewModel_HiltModules.BindsModule.class,
          CaseDetailActivityViewModel_HiltModules.BindsModule.class,
          CaseDraftViewModel_HiltModules.BindsModule.class,
          CaseEditViewModelNew_HiltModules.BindsModule.class,
          CasePreviewViewModel_HiltModules.BindsModule.class,
          CertificateInfoViewModel_HiltModules.BindsModule.class,
          CertificateMineViewModel_HiltModules.BindsModule.class,
          ChooseCityViewModel_HiltModules.BindsModule.class,
          CloudFilterMaterialViewModel_HiltModules.BindsModule.class,
          CloudMaterialViewModel_HiltModules.BindsModule.class,
          CommonViewModel_HiltModules.BindsModule.class,
          com.garmedex.common.commonvm.CommonViewModel_HiltModules.BindsModule.class,
          CourseInfoViewModel_HiltModules.BindsModule.class,
          CourseListViewModel_HiltModules.BindsModule.class,
          CourseSearchViewModel_HiltModules.BindsModule.class,
          CreateViewModel_HiltModules.BindsModule.class,
          DailyWarReportItemViewModel_HiltModules.BindsModule.class,
          DailyWarReportViewModel_HiltModules.BindsModule.class,
          DataVersionViewModel_HiltModules.BindsModule.class,
          EditorWidgetViewModel_HiltModules.BindsModule.class,
          FeedBackViewModel_HiltModules.BindsModule.class,
          FhlHostViewModel_HiltModules.BindsModule.class,
          FragmentCustomerInfoViewModel_HiltModules.BindsModule.class,
          GroupViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistoryMaterialListViewModel_HiltModules.BindsModule.class,
          KeQingViewModel_HiltModules.BindsModule.class,
          LiveWatchViewModel_HiltModules.BindsModule.class,
          LogViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          LogoutViewModel_HiltModules.BindsModule.class,
          MakeTemplateViewModel_HiltModules.BindsModule.class,
          MakeTitleViewModel_HiltModules.BindsModule.class,
          MarketDataCenterViewModel_HiltModules.BindsModule.class,
          MarketingBacktrackingViewModel_HiltModules.BindsModule.class,
          MarketingCustomerInfoViewModel_HiltModules.BindsModule.class,
          MarketingGoToShopRecordAllViewModel_HiltModules.BindsModule.class,
          MarketingGoToShopRecordMonthViewModel_HiltModules.BindsModule.class,
          MarketingOperationListAllViewModel_HiltModules.BindsModule.class,
          MarketingOperationListMonthViewModel_HiltModules.BindsModule.class,
          MarketingOperationListViewModel_HiltModules.BindsModule.class,
          MarketingOperationViewModel_HiltModules.BindsModule.class,
          MarketingQRcodeShowViewModel_HiltModules.BindsModule.class,
          MarketingViewModel_HiltModules.BindsModule.class,
          MaterialViewModel_HiltModules.BindsModule.class,
          MedalCertificationProcessFragmentViewModel_HiltModules.BindsModule.class,
          MedalInfoViewModel_HiltModules.BindsModule.class,
          MedalKnowledgeNeedLearnModel_HiltModules.BindsModule.class,
          MedalMineViewModel_HiltModules.BindsModule.class,
          MedalRankViewModel_HiltModules.BindsModule.class,
          MedalScoreModel_HiltModules.BindsModule.class,
          MedalSkillGetItemViewModel_HiltModules.BindsModule.class,
          MedalSkillTestModel_HiltModules.BindsModule.class,
          MergerCertificateViewModel_HiltModules.BindsModule.class,
          MineFragmentAppViewModel_HiltModules.BindsModule.class,
          MineVideoViewModel_HiltModules.BindsModule.class,
          NewCaseEditViewModel_HiltModules.BindsModule.class,
          NewCollegeViewModel_HiltModules.BindsModule.class,
          PPHTViewModel_HiltModules.BindsModule.class,
          PPlkIntroduceViewModel_HiltModules.BindsModule.class,
          PPlkStatisticsViewModel_HiltModules.BindsModule.class,
          PPlkViewModel_HiltModules.BindsModule.class,
          PlanInfoViewModel_HiltModules.BindsModule.class,
          PrivateLetterKeywordReplayViewModel_HiltModules.BindsModule.class,
          PublishViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          RuleListViewModel_HiltModules.BindsModule.class,
          SelectCareCityViewModel_HiltModules.BindsModule.class,
          StoreContributionRankingViewModel_HiltModules.BindsModule.class,
          StrategyListViewModel_HiltModules.BindsModule.class,
          TaskRankingViewModel_HiltModules.BindsModule.class,
          TemplateSearchViewModel_HiltModules.BindsModule.class,
          WidgetStatisticsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder for ViewModelC, reached through ViewModelComponentBuilder, which takes the
    // SavedStateHandle of the view model being created. ViewModelCBuilderModule is installed on
    // ActivityRetainedC, so ViewModelC is a child of ActivityRetainedC and not of ActivityC or
    // FragmentC: a view model can receive retained and application bindings but never an Activity
    // or Fragment instance that a configuration change would replace. ViewModelFactoriesEntryPoint
    // on ViewModelC is how the factory reads the provider map after building it.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One ActivityC is built per activity instance. It injects every activity whose injector
   * interface it implements; MDC3TestActivity_GeneratedInjector has no import, so Java resolves it
   * in this same package. HiltWrapper_ActivityModule supplies activity-level bindings from the
   * Activity given to the builder, and HiltWrapper_DefaultViewModelFactories_ActivityModule feeds
   * the default view-model factory. FragmentCBuilderModule and ViewCBuilderModule make FragmentC
   * and ViewC its children. ActivityEntryPoint and ActivityCreatorEntryPoint give Hilt what it
   * needs to make view-model factories for the activity. The two builder entry points expose the
   * child builders to FragmentComponentManager and ViewComponentManager.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MDC3TestActivity_GeneratedInjector,
      CompileSuccessActivity_GeneratedInjector,
      CrmDialogueManagerActivity_GeneratedInjector,
      TemplateSearchActivity_GeneratedInjector,
      BackDoorActivity_GeneratedInjector,
      CertificateInfoActivity_GeneratedInjector,
      CertificateMineActivity_GeneratedInjector,
      CourseInfoActivity_GeneratedInjector,
      CourseSearchActivity_GeneratedInjector,
      FhlHostActivity_GeneratedInjector,
      KeQingStrategyListActivity_GeneratedInjector,
      KeQingStrategyPriorityActivity_GeneratedInjector,
      ClueRemindSettingActivity_GeneratedInjector,
      KeQingDataCenterActivity_GeneratedInjector,
      KeqingMessagePushActivity_GeneratedInjector,
      AddPrivateLetterReplyRuleActivity_GeneratedInjector,
      PrivateLetterKeywordReplyActivity_GeneratedInjector,
      PrivateLetterReplyRuleWatchActivity_GeneratedInjector,
      LogActivity_GeneratedInjector,
      LogoutActivity_GeneratedInjector,
      MedalInfoActivity_GeneratedInjector,
      MedalMineActivity_GeneratedInjector,
      MedalRankActivity_GeneratedInjector,
      MedalKnowledgeNeedLearnActivity_GeneratedInjector,
      MedalScoreActivity_GeneratedInjector,
      MedalSkillTestActivity_GeneratedInjector,
      MedalCertificationProcessActivity_GeneratedInjector,
      MergerCertificateActivity_GeneratedInjector,
      PPHTBalanceDetailsActivity_GeneratedInjector,
      PPHTDeliveryAgreementDetailActivity_GeneratedInjector,
      PPHTDeliveryAgreementListActivity_GeneratedInjector,
      PPHTLeadDetailsActivity_GeneratedInjector,
      PPHTReleaseConsumptionDetailsActivity_GeneratedInjector,
      MarketDataCenterActivity_GeneratedInjector,
      MarketingBacktrackingActivity_GeneratedInjector,
      PPlkActivity_GeneratedInjector,
      StrategyEditActivity_GeneratedInjector,
      StrategyListActivity_GeneratedInjector,
      StrategyWatchActivity_GeneratedInjector,
      KSPublishActivity_GeneratedInjector,
      PublishActivity_GeneratedInjector,
      ChooseCityActivity_GeneratedInjector,
      ConfirmMediaAccountActivity_GeneratedInjector,
      ActiveListActivity_GeneratedInjector,
      DailyWarReportActivity_GeneratedInjector,
      ContestDetailsPageActivity_GeneratedInjector,
      StoreContributionRankingListActivity_GeneratedInjector,
      TaskRankingListActivity_GeneratedInjector,
      CourseListActivity_GeneratedInjector,
      CourseRecordActivity_GeneratedInjector,
      CaseDraftActivity_GeneratedInjector,
      CaseDraftChooseActivity_GeneratedInjector,
      PlanInfoActivity_GeneratedInjector,
      H5VideoPlayerActivity_GeneratedInjector,
      MarketingActivity_GeneratedInjector,
      MarketingOperationActivity_GeneratedInjector,
      MarketingOperationListActivity_GeneratedInjector,
      MarketingOperationListAllActivity_GeneratedInjector,
      MarketingOperationListMonthActivity_GeneratedInjector,
      SelectCareCityActivity_GeneratedInjector,
      MarketingCustomerInfoActivity_GeneratedInjector,
      MarketingGoToShopRecordAllActivity_GeneratedInjector,
      MarketingGoToShopRecordMonthActivity_GeneratedInjector,
      MarketingQRCodeShowActivity_GeneratedInjector,
      DemoActivity_GeneratedInjector,
      EditorWidgetActivity_GeneratedInjector,
      RuleListActivity_GeneratedInjector,
      RulePreviewActivity_GeneratedInjector,
      WidgetPublishActivity_GeneratedInjector,
      WidgetStatisticsActivity_GeneratedInjector,
      AeTemplateEditActivity_GeneratedInjector,
      CaseDetailPagingActivity_GeneratedInjector,
      CaseEditActivity2_GeneratedInjector,
      CaseEditActivity_GeneratedInjector,
      CasePreviewActivity_GeneratedInjector,
      CloudBrandListActivity_GeneratedInjector,
      CloudFilterTypeActivity_GeneratedInjector,
      CloudBrandListActivityDaniu_GeneratedInjector,
      HistoryMaterialListActivity_GeneratedInjector,
      MaterialActivity_GeneratedInjector,
      HistoryMaterialListActivityDaniu_GeneratedInjector,
      MaterialActivityDaniu_GeneratedInjector,
      DataAuthActivity_GeneratedInjector,
      ChangePassWordActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      RegisterActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder for ActivityC; through ActivityComponentBuilder it takes the Activity before
    // build(). ActivityCBuilderModule is installed on ActivityRetainedC, so
    // ActivityComponentManager fetches this builder from the retained component through
    // ActivityComponentBuilderEntryPoint. When an activity is recreated, a new ActivityC comes
    // from the same parent, which keeps retained state while dropping the old Activity.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActiveListItemViewModel_HiltModules.KeyModule.class,
          ActiveListViewModel_HiltModules.KeyModule.class,
          ActivityDetailActivityFactsViewModel_HiltModules.KeyModule.class,
          ActivityDetailAwardsResultViewModel_HiltModules.KeyModule.class,
          ActivityDetailMimeViewModel_HiltModules.KeyModule.class,
          AeTemplateDetailViewModel_HiltModules.KeyModule.class,
          AeTemplateEditAppViewModel_HiltModules.KeyModule.class,
          BackDoorViewModel_HiltModules.KeyModule.class,
          CaseDetailActivityViewModel_HiltModules.KeyModule.class,
          CaseDraftViewModel_HiltModules.KeyModule.class,
          CaseEditViewModelNew_HiltModules.KeyModule.class,
          CasePreviewViewModel_HiltModules.KeyModule.class,
          CertificateInfoViewModel_HiltModules.KeyModule.class,
          CertificateMineViewModel_HiltModules.KeyModule.class,
          ChooseCityViewModel_HiltModules.KeyModule.class,
          CloudFilterMaterialViewModel_HiltModules.KeyModule.class,
          CloudMaterialViewModel_HiltModules.KeyModule.class,
          CommonViewModel_HiltModules.KeyModule.class,
          com.garmedex.common.commonvm.CommonViewModel_HiltModules.KeyModule.class,
          CourseInfoViewModel_HiltModules.KeyModule.class,
          CourseListViewModel_HiltModules.KeyModule.class,
          CourseSearchViewModel_HiltModules.KeyModule.class,
          CreateViewModel_HiltModules.KeyModule.class,
          DailyWarReportItemViewModel_HiltModules.KeyModule.class,
          DailyWarReportViewModel_HiltModules.KeyModule.class,
          DataVersionViewModel_HiltModules.KeyModule.class,
          EditorWidgetViewModel_HiltModules.KeyModule.class,
          FeedBackViewModel_HiltModules.KeyModule.class,
          FhlHostViewModel_HiltModules.KeyModule.class,
          FragmentCustomerInfoViewModel_HiltModules.KeyModule.class,
          GroupViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HistoryMaterialListViewModel_HiltModules.KeyModule.class,
          KeQingViewModel_HiltModules.KeyModule.class,
          LiveWatchViewModel_HiltModules.KeyModule.class,
          LogViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          LogoutViewModel_HiltModules.KeyModule.class,
          MakeTemplateViewModel_HiltModules.KeyModule.class,
          MakeTitleViewModel_HiltModules.KeyModule.class,
          MarketDataCenterViewModel_HiltModules.KeyModule.class,
          MarketingBacktrackingViewModel_HiltModules.KeyModule.class,
          MarketingCustomerInfoViewModel_HiltModules.KeyModule.class,
          MarketingGoToShopRecordAllViewModel_HiltModules.KeyModule.class,
          MarketingGoToShopRecordMonthViewModel_HiltModules.KeyModule.class,
          MarketingOperationListAllViewModel_HiltModules.KeyModule.class,
          MarketingOperationListMonthViewModel_HiltModules.KeyModule.class,
          MarketingOperationListViewModel_HiltModules.KeyModule.class,
          MarketingOperationViewModel_HiltModules.KeyModule.class,
          MarketingQRcodeShowViewModel_HiltModules.KeyModule.class,
          MarketingViewModel_HiltModules.KeyModule.class,
          MaterialViewModel_HiltModules.KeyModule.class,
          MedalCertificationProcessFragmentViewModel_HiltModules.KeyModule.class,
          MedalInfoViewModel_HiltModules.KeyModule.class,
          MedalKnowledgeNeedLearnModel_HiltModules.KeyModule.class,
          MedalMineViewModel_HiltModules.KeyModule.class,
          MedalRankViewModel_HiltModules.KeyModule.class,
          MedalScoreModel_HiltModules.KeyModule.class,
          MedalSkillGetItemViewModel_HiltModules.KeyModule.class,
          MedalSkillTestModel_HiltModules.KeyModule.class,
          MergerCertificateViewModel_HiltModules.KeyModule.class,
          MineFragmentAppViewModel_HiltModules.KeyModule.class,
          MineVideoViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          NewCaseEditViewModel_HiltModules.KeyModule.class,
          NewCollegeViewModel_HiltModules.KeyModule.class,
          PPHTViewModel_HiltModules.KeyModule.class,
          PPlkIntroduceViewModel_HiltModules.KeyModule.class,
          PPlkStatisticsViewModel_HiltModules.KeyModule.class,
          PPlkViewModel_HiltModules.KeyModule.class,
          PlanInfoViewModel_HiltModules.KeyModule.class,
          PrivateLetterKeywordReplayViewModel_HiltModules.KeyModule.class,
          PublishViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          RuleListViewModel_HiltModules.KeyModule.class,
          SelectCareCityViewModel_HiltModules.KeyModule.class,
          StoreContributionRankingViewModel_HiltModules.KeyModule.class,
          StrategyListViewModel_HiltModules.KeyModule.class,
          TaskRankingViewModel_HiltModules.KeyModule.class,
          TemplateSearchViewModel_HiltModules.KeyModule.class,
          WidgetStatisticsViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder for ActivityRetainedC, typed as ActivityRetainedComponentBuilder.
    // ActivityRetainedCBuilderModule is installed on SingletonC, so the retained component manager
    // fetches this builder from the application component through
    // ActivityRetainedComponentBuilderEntryPoint, making application-wide bindings visible to
    // everything below it.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component for services, built per service instance. ServiceCBuilderModule is installed on
   * SingletonC, so it sees application bindings only, with nothing from any activity. It installs
   * no modules, has no scope and implements no injector interface, so no service class is injected
   * through it in this tree.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Builder for ServiceC; through ServiceComponentBuilder it takes the Service, and
     * ServiceComponentManager fetches it from SingletonC via ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppDatabaseModule.class,
          com.galrarel.room.module.AppDatabaseModule.class,
          ApplicationContextModule.class,
          CaseDaoModule.class,
          CollegeServiceModule.class,
          com.garmedex.template.net.CollegeServiceModule.class,
          CollegeServiceProvider.class,
          CommonServiceModule.class,
          DownloadServiceModule.class,
          MaterialDaoModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          MyVideoDaoModule.class,
          TeachTaskDaoModule.class,
          UserServiceModule.class,
          UserServiceProvider.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApp_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installed only on FragmentC. Listing ViewWithFragmentC under subcomponents is what makes it a
   * child of FragmentC and makes its Builder injectable there; removing the module from FragmentC
   * would leave no path to build ViewWithFragmentC.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed only on ActivityC, which makes FragmentC its child, so each fragment's component
   * hangs off the ActivityC of its host activity.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentManager ask ActivityC for the general FragmentComponentBuilder and
     * receive FragmentC.Builder; a new builder per request means every fragment instance gets its
     * own FragmentC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only on ActivityC, making ViewC a sibling of FragmentC under the same activity
   * component rather than a child of any fragment.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Serves a request for ViewComponentBuilder with ViewC.Builder, which ViewComponentManager
     * reaches through ActivityC's ViewComponentBuilderEntryPoint; each request gets a fresh
     * builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed only on ActivityRetainedC, so ViewModelC hangs below the retained component. This is
   * why a view model can use retained-scoped and singleton bindings but nothing bound inside
   * ActivityC or FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Serves ViewModelComponentBuilder with ViewModelC.Builder; the Hilt view-model factory needs
     * this general type to build a fresh ViewModelC before reading the provider map exposed by
     * ViewModelFactoriesEntryPoint.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed only on ActivityRetainedC, making each ActivityC a child of the retained component
   * that outlives activity recreation.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Serves ActivityComponentBuilder with ActivityC.Builder, obtained by ActivityComponentManager
     * through ActivityRetainedC's ActivityComponentBuilderEntryPoint; a fresh builder per request
     * means each recreated activity gets its own ActivityC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed only on SingletonC, which makes ActivityRetainedC a direct child of the application
   * component and the parent of both the activity and view-model branches.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Serves ActivityRetainedComponentBuilder with ActivityRetainedC.Builder, reached through
     * SingletonC's ActivityRetainedComponentBuilderEntryPoint; each build() gives a separate
     * retained component, so retained-scoped objects are not shared between two such components.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed only on SingletonC, so ServiceC sits beside ActivityRetainedC as a second direct
   * child of the application component.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Serves ServiceComponentBuilder with ServiceC.Builder, fetched by ServiceComponentManager
     * through SingletonC's ServiceComponentBuilderEntryPoint; a fresh builder per request gives
     * each service instance its own ServiceC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}

/*
 * Turns an Android layout resource id plus the root view inflated from it into the matching
 * binding object, and answers the reverse lookups a data binding caller needs. getDataBinder maps
 * the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a dense internal id from 1 to 190. It then
 * routes that id by blocks of fifty to one of four switch methods, which check the root view's tag
 * and construct the binding. getLayoutId reads the tag-to-resource table in InnerLayoutIdLookup,
 * convertBrIdToString reads the name table in InnerBrLookup, and collectDependencies lists the
 * mappers of other modules. Every table is static, filled once when its class is initialized, and
 * only read by the methods here.
 */
package com.garmedex.aivideo;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import android.view.View;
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
import android.util.SparseArray;

/**
 * Holds no instance fields. Every method either reads a static table or builds new objects, so any
 * two instances return the same answers for the same arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids begin at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder treats 0 as a layout this mapper does not serve, so a constant set to 0
   * would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYADDREPLAYKEYWORD = 1;

  /**
   * The constants run 1, 2, 3 up to 190 with no gaps, assigned in the alphabetical order of the
   * layout names. getDataBinder relies on that density when it splits ids into blocks of fifty. A
   * new layout placed mid-list therefore shifts every later number, and each shifted constant must
   * keep matching its case label.
   */
  private static final int LAYOUT_ACTIVITYBACKDOOR = 2;

  private static final int LAYOUT_ACTIVITYCERTIFICATEINFO = 3;

  /**
   * Each constant is its layout name upper-cased with the underscores dropped, so
   * activity_choose_city2 becomes ACTIVITYCHOOSECITY2. The digit belongs to the name and has no
   * link to the internal id, which is 4.
   */
  private static final int LAYOUT_ACTIVITYCHOOSECITY2 = 4;

  private static final int LAYOUT_ACTIVITYCLUEREMINDSETTING = 5;

  private static final int LAYOUT_ACTIVITYCOMMENTREPLY = 6;

  private static final int LAYOUT_ACTIVITYCONFIRMMEDIAACCOUNT = 7;

  private static final int LAYOUT_ACTIVITYCOURSEINFO = 8;

  private static final int LAYOUT_ACTIVITYCRMCARCLIENT = 9;

  private static final int LAYOUT_ACTIVITYCRMCARDETAIL = 10;

  private static final int LAYOUT_ACTIVITYCRMCOMMUNITY = 11;

  private static final int LAYOUT_ACTIVITYCRMDIALOGUE = 12;

  private static final int LAYOUT_ACTIVITYCRMDIALOGUEMANAGER = 13;

  private static final int LAYOUT_ACTIVITYCRMFANSLIVEPHOTO = 14;

  private static final int LAYOUT_ACTIVITYCRMLIVE = 15;

  private static final int LAYOUT_ACTIVITYCRMLIVECOMMUNITY = 16;

  /**
   * Ids 17 and 18 belong to two layouts whose names share the prefix
   * activity_details_page_layout_new. They stay distinct because the tag checks compare whole
   * strings, not prefixes.
   */
  private static final int LAYOUT_ACTIVITYDETAILSPAGELAYOUTNEW = 17;

  private static final int LAYOUT_ACTIVITYDETAILSPAGELAYOUTNEWFRAGMENT = 18;

  private static final int LAYOUT_ACTIVITYDIALOGUEORREPLY = 19;

  /**
   * activity_exam_record sorts before activity_exams because '_' precedes 's' in character order.
   * That is why the record layout gets 20 and activity_exams gets 21.
   */
  private static final int LAYOUT_ACTIVITYEXAMRECORD = 20;

  private static final int LAYOUT_ACTIVITYEXAMS = 21;

  private static final int LAYOUT_ACTIVITYEXAMSLIVE = 22;

  private static final int LAYOUT_ACTIVITYEXAMSVIDEO = 23;

  private static final int LAYOUT_ACTIVITYEXAMSVIDEOSELECT = 24;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 25;

  private static final int LAYOUT_ACTIVITYFHLHOST = 26;

  private static final int LAYOUT_ACTIVITYKEQINGDATACENTER = 27;

  private static final int LAYOUT_ACTIVITYKEQINGMESSAGEPUSH = 28;

  private static final int LAYOUT_ACTIVITYKEQINGPRIVATELETTERKEYWORDLIST = 29;

  private static final int LAYOUT_ACTIVITYKEQINGSTRATEGYLIST = 30;

  /**
   * activity_log at 31 and activity_logout at 32 differ only by a suffix. A tag meant for one is
   * rejected by the other's exact check rather than accepted by a loose match.
   */
  private static final int LAYOUT_ACTIVITYLOG = 31;

  private static final int LAYOUT_ACTIVITYLOGOUT = 32;

  private static final int LAYOUT_ACTIVITYMARKETDATACENTER = 33;

  private static final int LAYOUT_ACTIVITYMARKETINGBACKTRACKING = 34;

  private static final int LAYOUT_ACTIVITYMDC3 = 35;

  private static final int LAYOUT_ACTIVITYMEDALCERTIFICATIONPROCESSLAYOUT = 36;

  private static final int LAYOUT_ACTIVITYMEDALINFO = 37;

  private static final int LAYOUT_ACTIVITYMEDALRANK = 38;

  private static final int LAYOUT_ACTIVITYMEDALSKILLGET = 39;

  private static final int LAYOUT_ACTIVITYMEDALSKILLTESTLAYOUT = 40;

  private static final int LAYOUT_ACTIVITYMERGERCERTIFICATE = 41;

  private static final int LAYOUT_ACTIVITYMSGRETENTIONANALYSISLAYOUT = 42;

  private static final int LAYOUT_ACTIVITYMSGRETENTIONANALYSISSHOWCONDITIONLAYOUT = 43;

  private static final int LAYOUT_ACTIVITYMYCERTIFICATE = 44;

  private static final int LAYOUT_ACTIVITYMYMEDAL = 45;

  private static final int LAYOUT_ACTIVITYNEWPUBLISH = 46;

  private static final int LAYOUT_ACTIVITYPHOTOTEACHPAGE = 47;

  private static final int LAYOUT_ACTIVITYPLATFORMAUTHORLISTPAGE = 48;

  private static final int LAYOUT_ACTIVITYPOTENTIALCLIENT = 49;

  /**
   * 50 is the last id of the first block: (50 - 1) / 50 = 0. This layout is therefore handled by
   * internalGetViewDataBinding0, whose final case is 50.
   */
  private static final int LAYOUT_ACTIVITYPPHTBALANCEDETAILS = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1 sends it to internalGetViewDataBinding1. Moving
   * this layout one id lower would also require moving its case into the first block method.
   */
  private static final int LAYOUT_ACTIVITYPPHTDELIVERYAGREEMENT = 51;

  private static final int LAYOUT_ACTIVITYPPHTDELIVERYAGREEMENTDETAIL = 52;

  private static final int LAYOUT_ACTIVITYPPHTLEADDETAILS = 53;

  private static final int LAYOUT_ACTIVITYPPHTRELEASECONSUMPTIONDETAILS = 54;

  private static final int LAYOUT_ACTIVITYPPLK = 55;

  private static final int LAYOUT_ACTIVITYPRIVATELETTERREPLAYRULEWATCH = 56;

  private static final int LAYOUT_ACTIVITYPUBLISHKS = 57;

  private static final int LAYOUT_ACTIVITYSCORELAYOUT = 58;

  private static final int LAYOUT_ACTIVITYSTRATEGYEDIT = 59;

  private static final int LAYOUT_ACTIVITYSTRATEGYLIST = 60;

  private static final int LAYOUT_ACTIVITYSTRATEGYPRIORITY = 61;

  private static final int LAYOUT_ACTIVITYSTRATEGYWATCH = 62;

  private static final int LAYOUT_ACTIVITYTEMPLATESEARCH = 63;

  private static final int LAYOUT_ACTIVITYTEST = 64;

  private static final int LAYOUT_ACTIVITYTRAINRESULTLAYOUT = 65;

  private static final int LAYOUT_ACTIVITYUSERMSGRETENTIONANALYSISLAYOUT = 66;

  private static final int LAYOUT_ACTIVITYVIDEOONLYPLAY = 67;

  /**
   * 68 is the first id after the layouts whose names start with activity_. From here on the names
   * carry other prefixes such as dialog_, fragment_ and item_, still numbered in name order.
   */
  private static final int LAYOUT_ADPLATFORMAUTHORLAYOUT = 68;

  private static final int LAYOUT_ADDFRIENDDIALOGLAYOUT = 69;

  private static final int LAYOUT_ALIVIDEOPLAYERLAYOUT = 70;

  private static final int LAYOUT_CHOOSEAUTHORPLATFORMLAYOUT = 71;

  private static final int LAYOUT_CHOOSECITYITEMLAYOUT = 72;

  private static final int LAYOUT_COMMONEMPTYVIEWINLAYOUT = 73;

  private static final int LAYOUT_COMMONREFRESHRECYCLERVIEWLAYOUT = 74;

  private static final int LAYOUT_CREATETABLAYOUT = 75;

  private static final int LAYOUT_DIALOGCHECKMERGERCERTIFICATEINFOLAYOUT = 76;

  private static final int LAYOUT_DIALOGCONFIRMMEDIAACCOUNT = 77;

  private static final int LAYOUT_DIALOGSHOWMEDALGETLAYOUT = 78;

  private static final int LAYOUT_DIALOGUPDATE = 79;

  private static final int LAYOUT_FANSINTERACTIVELAYOUT = 80;

  private static final int LAYOUT_FRAGMENTAUDIENCERANKLAYOUT = 81;

  private static final int LAYOUT_FRAGMENTBASESHOOTLISTLAYOUT = 82;

  private static final int LAYOUT_FRAGMENTCHOICEPROVINCELAYOUT = 83;

  private static final int LAYOUT_FRAGMENTCHOOSECITY = 84;

  private static final int LAYOUT_FRAGMENTCOLLEGEHOSTLAYOUT = 85;

  private static final int LAYOUT_FRAGMENTCOLLEGENEW = 86;

  private static final int LAYOUT_FRAGMENTCOMMENTREPLY = 87;

  private static final int LAYOUT_FRAGMENTCOURSELIST = 88;

  /**
   * fragment_create at 89 and fragment_create_new at 90 are separate entries with separate binding
   * classes. The shorter name sorts first because it is a prefix of the longer one.
   */
  private static final int LAYOUT_FRAGMENTCREATE = 89;

  private static final int LAYOUT_FRAGMENTCREATENEW = 90;

  private static final int LAYOUT_FRAGMENTCRMCOMMUNITYVALUE = 91;

  private static final int LAYOUT_FRAGMENTCRMCOMMUNITYVIDEO = 92;

  private static final int LAYOUT_FRAGMENTCRMLIVECOMMUNITY = 93;

  private static final int LAYOUT_FRAGMENTDILIGENTLAYOUT = 94;

  private static final int LAYOUT_FRAGMENTEXPLOSIVELAYOUT = 95;

  private static final int LAYOUT_FRAGMENTGROUPOLD = 96;

  private static final int LAYOUT_FRAGMENTKEQING = 97;

  private static final int LAYOUT_FRAGMENTKEQINGLIVE = 98;

  private static final int LAYOUT_FRAGMENTKEQINGPPLK = 99;

  /**
   * 100 is the highest id in the second block, since (100 - 1) / 50 = 1. The next constant, 101,
   * gives 100 / 50 = 2 and moves to the third block.
   */
  private static final int LAYOUT_FRAGMENTKEQINGPPLKDATA = 100;

  /**
   * 101 starts the third block, which internalGetViewDataBinding2 handles for ids up to 150.
   */
  private static final int LAYOUT_FRAGMENTKEQINGPRIVATECHAT = 101;

  private static final int LAYOUT_FRAGMENTKEQINGPRIVATECHATDATA = 102;

  private static final int LAYOUT_FRAGMENTKEQINGVIDEO = 103;

  private static final int LAYOUT_FRAGMENTLEARNRANKPAGELAYOUT = 104;

  private static final int LAYOUT_FRAGMENTLIVERANKLAYOUT = 105;

  private static final int LAYOUT_FRAGMENTMARKETDATACENTER = 106;

  private static final int LAYOUT_FRAGMENTMEDALCERTIFICATIONPROCESSITEMLAYOUT = 107;

  private static final int LAYOUT_FRAGMENTMEDALCERTIFICATIONPROCESSLAYOUT = 108;

  private static final int LAYOUT_FRAGMENTMEDALKNOWLEDGENEEDLEARNITEMLAYOUT = 109;

  private static final int LAYOUT_FRAGMENTMEDALRANK = 110;

  private static final int LAYOUT_FRAGMENTMEDALSCORECERTIFICATEITEMLAYOUT = 111;

  private static final int LAYOUT_FRAGMENTMEDALSCOREITEMLAYOUT = 112;

  private static final int LAYOUT_FRAGMENTMEDALSKILLGETITEMLAYOUT = 113;

  private static final int LAYOUT_FRAGMENTMEDALSKILLGETLAYOUT = 114;

  private static final int LAYOUT_FRAGMENTMEDALSKILLTESTLAYOUT = 115;

  private static final int LAYOUT_FRAGMENTMINE2 = 116;

  private static final int LAYOUT_FRAGMENTMSGRETENTIONANALYSISLAYOUT = 117;

  private static final int LAYOUT_FRAGMENTMYRANKLISTLAYOUT = 118;

  private static final int LAYOUT_FRAGMENTOPERATIONCHILDRANKLAYOUT = 119;

  private static final int LAYOUT_FRAGMENTOPERATIONRANKLAYOUT = 120;

  private static final int LAYOUT_FRAGMENTPLATFORMAUTHORLISTPAGE = 121;

  private static final int LAYOUT_FRAGMENTPLATFORMAUTHORREVIEWLISTPAGE = 122;

  private static final int LAYOUT_FRAGMENTPPHT = 123;

  private static final int LAYOUT_FRAGMENTPPHTBALANCEDETAILS = 124;

  private static final int LAYOUT_FRAGMENTPPHTDELIVERYAGREEMENTLIST = 125;

  private static final int LAYOUT_FRAGMENTPPHTLEADDETAILS = 126;

  private static final int LAYOUT_FRAGMENTPPHTRELEASECONSUMPTIONDETAILS = 127;

  private static final int LAYOUT_FRAGMENTPPLK = 128;

  private static final int LAYOUT_FRAGMENTPPLKCUSTOMIZESPEECH = 129;

  private static final int LAYOUT_FRAGMENTPPLKINTRODUCE = 130;

  private static final int LAYOUT_FRAGMENTPPLKRECOMMENDEDSPEECH = 131;

  private static final int LAYOUT_FRAGMENTPPLKSTATISTICS = 132;

  private static final int LAYOUT_FRAGMENTPUBLISHAUTH = 133;

  private static final int LAYOUT_FRAGMENTRANK = 134;

  private static final int LAYOUT_FRAGMENTSCORELAYOUT = 135;

  /**
   * fragment_shoot_car_layout precedes fragment_shooting_teaching_list_layout because '_' sorts
   * before 'i'. The order only decides the numbers; routing depends on each number matching its
   * case label, not on the order itself.
   */
  private static final int LAYOUT_FRAGMENTSHOOTCARLAYOUT = 136;

  private static final int LAYOUT_FRAGMENTSHOOTINGTEACHINGLISTLAYOUT = 137;

  private static final int LAYOUT_FRAGMENTSHORTVIDEODILIGENTMYRANKLISTLAYOUT = 138;

  private static final int LAYOUT_FRAGMENTSHORTVIDEOMYRANKLISTLAYOUT = 139;

  private static final int LAYOUT_FRAGMENTSHORTVIDEORANKLAYOUT = 140;

  private static final int LAYOUT_FRAGMENTSINGLERANKLAYOUT = 141;

  private static final int LAYOUT_FRAGMENTSOARLAYOUT = 142;

  private static final int LAYOUT_FRAGMENTTEMPLATESEARCH = 143;

  private static final int LAYOUT_FRAGMENTTRAINKNOWLEDGEEVALUATIONLAYOUT = 144;

  private static final int LAYOUT_FRAGMENTTRAINLAYOUT = 145;

  private static final int LAYOUT_FRAGMENTTRAINSHORTVIDEOLIVEEVALUATIONLAYOUT = 146;

  private static final int LAYOUT_GROUPITEMIMGORVIDEOLAYOUT = 147;

  private static final int LAYOUT_ITEMCOURSEVIDEO = 148;

  private static final int LAYOUT_ITEMKEQINGLIVEASSISTANT = 149;

  /**
   * 150 closes the third block: (150 - 1) / 50 = 2, so internalGetViewDataBinding2 ends with case
   * 150.
   */
  private static final int LAYOUT_ITEMKEQINGTOOLS = 150;

  /**
   * 151 is the first id of the fourth and last block, since (151 - 1) / 50 = 3.
   */
  private static final int LAYOUT_ITEMKEQINGVALUECOMMENT = 151;

  private static final int LAYOUT_ITEMMEDALRANK = 152;

  private static final int LAYOUT_ITEMPPHTBALANCEDETAILS = 153;

  private static final int LAYOUT_ITEMPPHTDELIVERYAGREEMENT = 154;

  private static final int LAYOUT_ITEMPPHTLEADDETAILS = 155;

  private static final int LAYOUT_ITEMPPHTRELEASECONSUMPTIONDETAILS = 156;

  private static final int LAYOUT_ITEMPRIVATECHAT = 157;

  private static final int LAYOUT_ITEMSELECTCITY = 158;

  private static final int LAYOUT_ITEMSELECTPROVINCE = 159;

  private static final int LAYOUT_LAYOUTKEQINGDATAOVERVIEW = 160;

  private static final int LAYOUT_LAYOUTKEQINGPUSHOPTIONS = 161;

  private static final int LAYOUT_LAYOUTKEQINGSENDPRIVATELETTER = 162;

  private static final int LAYOUT_LIVEPHOTOFRAGMENTLAYOUT = 163;

  private static final int LAYOUT_MEDALCURSELEARNLISTITEMLAYOUT = 164;

  private static final int LAYOUT_MEDALKNOWLEAGEEVALUTIONLISTITEMLAYOUT = 165;

  private static final int LAYOUT_MEDALKNOWLEAGENEEDLEARNITEMLAYOUT = 166;

  private static final int LAYOUT_MEDALLIVEEVALUTIONITEMLAYOUT = 167;

  private static final int LAYOUT_MEDALONLINETRAINLISTITEMLAYOUT = 168;

  private static final int LAYOUT_MEDALSCORECERTIFICATEITEMLAYOUT = 169;

  private static final int LAYOUT_MEDALSCOREEMPTYVIEW = 170;

  private static final int LAYOUT_MEDALSKILLEVALUTIONLISTITEMLAYOUT = 171;

  private static final int LAYOUT_MEDALSKILLGETLISTITEMLAYOUT = 172;

  /**
   * The constant keeps the layout name medal_skill_test_item_ayout exactly as spelled, and so do
   * its tag string and binding class. If the layout file is renamed, all three must change
   * together.
   */
  private static final int LAYOUT_MEDALSKILLTESTITEMAYOUT = 173;

  private static final int LAYOUT_MEDALVIDEOEVALUTIONITEMLAYOUT = 174;

  private static final int LAYOUT_PHOTOTEACHFRAGMENTNAVIGATIONLAYOUT = 175;

  private static final int LAYOUT_PHOTOTEACHFRAGMENTNAVIGATIONSECONDLAYOUT = 176;

  private static final int LAYOUT_PHOTOTEACHITEMLAYOUT = 177;

  private static final int LAYOUT_PLATFORMAUTHORLINELAYOUT = 178;

  private static final int LAYOUT_PLATFORMAUTHORLISTPAGEITEMLAYOUT = 179;

  private static final int LAYOUT_PLATFORMAUTHORNAVIGATIONLAYOUT = 180;

  private static final int LAYOUT_PLATFORMAUTHOROTHERLISTPAGEITEMLAYOUT = 181;

  private static final int LAYOUT_PLATFORMAUTHORTITLELAYOUT = 182;

  private static final int LAYOUT_RECYCLERVIEWTRAINKNOWLEDGEEVALUATIONRANKITEMLAYOUT = 183;

  private static final int LAYOUT_RECYCLERVIEWTRAINSHORTVIDEOLIVERANKITEMLAYOUT = 184;

  private static final int LAYOUT_RETENTIONANLYSISITEMLAYOUT = 185;

  private static final int LAYOUT_RETENTIONPRIVATEMSGINTERACTIONFRAGMENTLAYOUT = 186;

  private static final int LAYOUT_SHOOTEXTERIORLAYOUT = 187;

  private static final int LAYOUT_SHOOTINTERIORLAYOUT = 188;

  private static final int LAYOUT_SHOOTINGLISTITEMLAYOUT = 189;

  /**
   * 190 is the highest internal id and equals the number of layouts this mapper serves. The
   * SparseIntArray below and the HashMap in InnerLayoutIdLookup are both created with a capacity
   * of 190 to match.
   */
  private static final int LAYOUT_TEMPLETEITEMLAYOUT = 190;

  /**
   * Translates a layout resource id into one of the internal ids above. The static block that
   * follows fills it while the class is initialized, so it is complete before any method can read
   * it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(190);

  static {
    // Keys are resource ids from this module's R.layout and values are internal ids.
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // put calls does not change any lookup result.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_add_replay_keyword, LAYOUT_ACTIVITYADDREPLAYKEYWORD);
    // put replaces the value of an existing key. If one resource id were listed twice, only the
    // later internal id would remain and the earlier one could never be reached from
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_back_door, LAYOUT_ACTIVITYBACKDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_certificate_info, LAYOUT_ACTIVITYCERTIFICATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_choose_city2, LAYOUT_ACTIVITYCHOOSECITY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_clue_remind_setting, LAYOUT_ACTIVITYCLUEREMINDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_comment_reply, LAYOUT_ACTIVITYCOMMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_confirm_media_account, LAYOUT_ACTIVITYCONFIRMMEDIAACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_course_info, LAYOUT_ACTIVITYCOURSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_crm_car_client, LAYOUT_ACTIVITYCRMCARCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_crm_car_detail, LAYOUT_ACTIVITYCRMCARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_crm_community, LAYOUT_ACTIVITYCRMCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_crm_dialogue, LAYOUT_ACTIVITYCRMDIALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_crm_dialogue_manager, LAYOUT_ACTIVITYCRMDIALOGUEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_crm_fans_live_photo, LAYOUT_ACTIVITYCRMFANSLIVEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_crm_live, LAYOUT_ACTIVITYCRMLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_crm_live_community, LAYOUT_ACTIVITYCRMLIVECOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_details_page_layout_new, LAYOUT_ACTIVITYDETAILSPAGELAYOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_details_page_layout_new_fragment, LAYOUT_ACTIVITYDETAILSPAGELAYOUTNEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_dialogue_or_reply, LAYOUT_ACTIVITYDIALOGUEORREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_exam_record, LAYOUT_ACTIVITYEXAMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_exams, LAYOUT_ACTIVITYEXAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_exams_live, LAYOUT_ACTIVITYEXAMSLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_exams_video, LAYOUT_ACTIVITYEXAMSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_exams_video_select, LAYOUT_ACTIVITYEXAMSVIDEOSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_fhl_host, LAYOUT_ACTIVITYFHLHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_keqing_data_center, LAYOUT_ACTIVITYKEQINGDATACENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_keqing_message_push, LAYOUT_ACTIVITYKEQINGMESSAGEPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_keqing_private_letter_keyword_list, LAYOUT_ACTIVITYKEQINGPRIVATELETTERKEYWORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_keqing_strategy_list, LAYOUT_ACTIVITYKEQINGSTRATEGYLIST);
    // Worked example: getDataBinder called with R.layout.activity_log reads 31 here, computes (31
    // - 1) / 50 = 0, and lands in case 31 of internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_log, LAYOUT_ACTIVITYLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_logout, LAYOUT_ACTIVITYLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_market_data_center, LAYOUT_ACTIVITYMARKETDATACENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_marketing_backtracking, LAYOUT_ACTIVITYMARKETINGBACKTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_mdc3, LAYOUT_ACTIVITYMDC3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_medal_certification_process_layout, LAYOUT_ACTIVITYMEDALCERTIFICATIONPROCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_medal_info, LAYOUT_ACTIVITYMEDALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_medal_rank, LAYOUT_ACTIVITYMEDALRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_medal_skill_get, LAYOUT_ACTIVITYMEDALSKILLGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_medal_skill_test_layout, LAYOUT_ACTIVITYMEDALSKILLTESTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_merger_certificate, LAYOUT_ACTIVITYMERGERCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_msg_retention_analysis_layout, LAYOUT_ACTIVITYMSGRETENTIONANALYSISLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_msg_retention_analysis_show_condition_layout, LAYOUT_ACTIVITYMSGRETENTIONANALYSISSHOWCONDITIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_my_certificate, LAYOUT_ACTIVITYMYCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_my_medal, LAYOUT_ACTIVITYMYMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_new_publish, LAYOUT_ACTIVITYNEWPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_photo_teach_page, LAYOUT_ACTIVITYPHOTOTEACHPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_platform_author_list_page, LAYOUT_ACTIVITYPLATFORMAUTHORLISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_potential_client, LAYOUT_ACTIVITYPOTENTIALCLIENT);
    // Maps to 50, the last id that is routed to the first block method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_ppht_balance_details, LAYOUT_ACTIVITYPPHTBALANCEDETAILS);
    // Maps to 51. getDataBinder computes (51 - 1) / 50 = 1 and calls internalGetViewDataBinding1
    // for this layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_ppht_delivery_agreement, LAYOUT_ACTIVITYPPHTDELIVERYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_ppht_delivery_agreement_detail, LAYOUT_ACTIVITYPPHTDELIVERYAGREEMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_ppht_lead_details, LAYOUT_ACTIVITYPPHTLEADDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_ppht_release_consumption_details, LAYOUT_ACTIVITYPPHTRELEASECONSUMPTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_pplk, LAYOUT_ACTIVITYPPLK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_private_letter_replay_rule_watch, LAYOUT_ACTIVITYPRIVATELETTERREPLAYRULEWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_publish_ks, LAYOUT_ACTIVITYPUBLISHKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_score_layout, LAYOUT_ACTIVITYSCORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_strategy_edit, LAYOUT_ACTIVITYSTRATEGYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_strategy_list, LAYOUT_ACTIVITYSTRATEGYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_strategy_priority, LAYOUT_ACTIVITYSTRATEGYPRIORITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_strategy_watch, LAYOUT_ACTIVITYSTRATEGYWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_template_search, LAYOUT_ACTIVITYTEMPLATESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_train_result_layout, LAYOUT_ACTIVITYTRAINRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_user_msg_retention_analysis_layout, LAYOUT_ACTIVITYUSERMSGRETENTIONANALYSISLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.activity_video_only_play, LAYOUT_ACTIVITYVIDEOONLYPLAY);
    // The first layout without the activity_ prefix. It maps to 68, so (68 - 1) / 50 = 1 sends it
    // to the second block method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.ad_platform_author_layout, LAYOUT_ADPLATFORMAUTHORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.add_friend_dialog_layout, LAYOUT_ADDFRIENDDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.ali_video_player_layout, LAYOUT_ALIVIDEOPLAYERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.choose_author_platform_layout, LAYOUT_CHOOSEAUTHORPLATFORMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.choose_city_item_layout, LAYOUT_CHOOSECITYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.common_empty_view_in_layout, LAYOUT_COMMONEMPTYVIEWINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.common_refresh_recyclerview_layout, LAYOUT_COMMONREFRESHRECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.create_tab_layout, LAYOUT_CREATETABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.dialog_check_merger_certificate_info_layout, LAYOUT_DIALOGCHECKMERGERCERTIFICATEINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.dialog_confirm_media_account, LAYOUT_DIALOGCONFIRMMEDIAACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.dialog_show_medal_get_layout, LAYOUT_DIALOGSHOWMEDALGETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fans_interactive_layout, LAYOUT_FANSINTERACTIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_audience_rank_layout, LAYOUT_FRAGMENTAUDIENCERANKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_base_shoot_list_layout, LAYOUT_FRAGMENTBASESHOOTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_choice_province_layout, LAYOUT_FRAGMENTCHOICEPROVINCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_choose_city, LAYOUT_FRAGMENTCHOOSECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_college_host_layout, LAYOUT_FRAGMENTCOLLEGEHOSTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_college_new, LAYOUT_FRAGMENTCOLLEGENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_comment_reply, LAYOUT_FRAGMENTCOMMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_course_list, LAYOUT_FRAGMENTCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_create, LAYOUT_FRAGMENTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_create_new, LAYOUT_FRAGMENTCREATENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_crm_community_value, LAYOUT_FRAGMENTCRMCOMMUNITYVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_crm_community_video, LAYOUT_FRAGMENTCRMCOMMUNITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_crm_live_community, LAYOUT_FRAGMENTCRMLIVECOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_diligent_layout, LAYOUT_FRAGMENTDILIGENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_explosive_layout, LAYOUT_FRAGMENTEXPLOSIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_group_old, LAYOUT_FRAGMENTGROUPOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_keqing, LAYOUT_FRAGMENTKEQING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_keqing_live, LAYOUT_FRAGMENTKEQINGLIVE);
    // Maps to 99, which sits in the second block because (99 - 1) / 50 = 1. Its neighbour
    // fragment_keqing_pplk_data takes 100, the last id of that block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_keqing_pplk, LAYOUT_FRAGMENTKEQINGPPLK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_keqing_pplk_data, LAYOUT_FRAGMENTKEQINGPPLKDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_keqing_private_chat, LAYOUT_FRAGMENTKEQINGPRIVATECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_keqing_private_chat_data, LAYOUT_FRAGMENTKEQINGPRIVATECHATDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_keqing_video, LAYOUT_FRAGMENTKEQINGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_learn_rank_page_layout, LAYOUT_FRAGMENTLEARNRANKPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_live_rank_layout, LAYOUT_FRAGMENTLIVERANKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_market_data_center, LAYOUT_FRAGMENTMARKETDATACENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_medal_certification_process_item_layout, LAYOUT_FRAGMENTMEDALCERTIFICATIONPROCESSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_medal_certification_process_layout, LAYOUT_FRAGMENTMEDALCERTIFICATIONPROCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_medal_knowledge_need_learn_item_layout, LAYOUT_FRAGMENTMEDALKNOWLEDGENEEDLEARNITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_medal_rank, LAYOUT_FRAGMENTMEDALRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_medal_score_certificate_item_layout, LAYOUT_FRAGMENTMEDALSCORECERTIFICATEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_medal_score_item_layout, LAYOUT_FRAGMENTMEDALSCOREITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_medal_skill_get_item_layout, LAYOUT_FRAGMENTMEDALSKILLGETITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_medal_skill_get_layout, LAYOUT_FRAGMENTMEDALSKILLGETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_medal_skill_test_layout, LAYOUT_FRAGMENTMEDALSKILLTESTLAYOUT);
    // Maps to 116, which goes to the third block because (116 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_mine2, LAYOUT_FRAGMENTMINE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_msg_retention_analysis_layout, LAYOUT_FRAGMENTMSGRETENTIONANALYSISLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_my_rank_list_layout, LAYOUT_FRAGMENTMYRANKLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_operation_child_rank_layout, LAYOUT_FRAGMENTOPERATIONCHILDRANKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_operation_rank_layout, LAYOUT_FRAGMENTOPERATIONRANKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_platform_author_list_page, LAYOUT_FRAGMENTPLATFORMAUTHORLISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_platform_author_review_list_page, LAYOUT_FRAGMENTPLATFORMAUTHORREVIEWLISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_ppht, LAYOUT_FRAGMENTPPHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_ppht_balance_details, LAYOUT_FRAGMENTPPHTBALANCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_ppht_delivery_agreement_list, LAYOUT_FRAGMENTPPHTDELIVERYAGREEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_ppht_lead_details, LAYOUT_FRAGMENTPPHTLEADDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_ppht_release_consumption_details, LAYOUT_FRAGMENTPPHTRELEASECONSUMPTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_pplk, LAYOUT_FRAGMENTPPLK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_pplk_customize_speech, LAYOUT_FRAGMENTPPLKCUSTOMIZESPEECH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_pplk_introduce, LAYOUT_FRAGMENTPPLKINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_pplk_recommended_speech, LAYOUT_FRAGMENTPPLKRECOMMENDEDSPEECH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_pplk_statistics, LAYOUT_FRAGMENTPPLKSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_publish_auth, LAYOUT_FRAGMENTPUBLISHAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_score_layout, LAYOUT_FRAGMENTSCORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_shoot_car_layout, LAYOUT_FRAGMENTSHOOTCARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_shooting_teaching_list_layout, LAYOUT_FRAGMENTSHOOTINGTEACHINGLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_short_video_diligent_my_rank_list_layout, LAYOUT_FRAGMENTSHORTVIDEODILIGENTMYRANKLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_short_video_my_rank_list_layout, LAYOUT_FRAGMENTSHORTVIDEOMYRANKLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_short_video_rank_layout, LAYOUT_FRAGMENTSHORTVIDEORANKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_single_rank_layout, LAYOUT_FRAGMENTSINGLERANKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_soar_layout, LAYOUT_FRAGMENTSOARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_template_search, LAYOUT_FRAGMENTTEMPLATESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_train_knowledge_evaluation_layout, LAYOUT_FRAGMENTTRAINKNOWLEDGEEVALUATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_train_layout, LAYOUT_FRAGMENTTRAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.fragment_train_shortvideo_live_evaluation_layout, LAYOUT_FRAGMENTTRAINSHORTVIDEOLIVEEVALUATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.group_item_img_or_video_layout, LAYOUT_GROUPITEMIMGORVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.item_course_video, LAYOUT_ITEMCOURSEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.item_keqing_live_assistant, LAYOUT_ITEMKEQINGLIVEASSISTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.item_keqing_tools, LAYOUT_ITEMKEQINGTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.item_keqing_value_comment, LAYOUT_ITEMKEQINGVALUECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.item_medal_rank, LAYOUT_ITEMMEDALRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.item_ppht_balance_details, LAYOUT_ITEMPPHTBALANCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.item_ppht_delivery_agreement, LAYOUT_ITEMPPHTDELIVERYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.item_ppht_lead_details, LAYOUT_ITEMPPHTLEADDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.item_ppht_release_consumption_details, LAYOUT_ITEMPPHTRELEASECONSUMPTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.item_private_chat, LAYOUT_ITEMPRIVATECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.item_select_city, LAYOUT_ITEMSELECTCITY);
    // Maps to 159, which goes to the fourth block because (159 - 1) / 50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.item_select_province, LAYOUT_ITEMSELECTPROVINCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.layout_keqing_data_overview, LAYOUT_LAYOUTKEQINGDATAOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.layout_keqing_push_options, LAYOUT_LAYOUTKEQINGPUSHOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.layout_keqing_send_private_letter, LAYOUT_LAYOUTKEQINGSENDPRIVATELETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.live_photo_fragment_layout, LAYOUT_LIVEPHOTOFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.medal_curse_learn_list_item_layout, LAYOUT_MEDALCURSELEARNLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.medal_knowleage_evalution_list_item_layout, LAYOUT_MEDALKNOWLEAGEEVALUTIONLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.medal_knowleage_need_learn_item_layout, LAYOUT_MEDALKNOWLEAGENEEDLEARNITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.medal_live_evalution_item_layout, LAYOUT_MEDALLIVEEVALUTIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.medal_online_train_list_item_layout, LAYOUT_MEDALONLINETRAINLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.medal_score_certificate_item_layout, LAYOUT_MEDALSCORECERTIFICATEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.medal_score_empty_view, LAYOUT_MEDALSCOREEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.medal_skill_evalution_list_item_layout, LAYOUT_MEDALSKILLEVALUTIONLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.medal_skill_get_list_item_layout, LAYOUT_MEDALSKILLGETLISTITEMLAYOUT);
    // The resource name is used exactly as the layout file is named. A lookup with a differently
    // spelled resource would simply miss here and make getDataBinder return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.medal_skill_test_item_ayout, LAYOUT_MEDALSKILLTESTITEMAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.medal_video_evalution_item_layout, LAYOUT_MEDALVIDEOEVALUTIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.photo_teach_fragment_navigation_layout, LAYOUT_PHOTOTEACHFRAGMENTNAVIGATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.photo_teach_fragment_navigation_second_layout, LAYOUT_PHOTOTEACHFRAGMENTNAVIGATIONSECONDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.photo_teach_item_layout, LAYOUT_PHOTOTEACHITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.platform_author_line_layout, LAYOUT_PLATFORMAUTHORLINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.platform_author_list_page_item_layout, LAYOUT_PLATFORMAUTHORLISTPAGEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.platform_author_navigation_layout, LAYOUT_PLATFORMAUTHORNAVIGATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.platform_author_other_list_page_item_layout, LAYOUT_PLATFORMAUTHOROTHERLISTPAGEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.platform_author_title_layout, LAYOUT_PLATFORMAUTHORTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.recyclerview_train_knowledge_evaluation_rank_item_layout, LAYOUT_RECYCLERVIEWTRAINKNOWLEDGEEVALUATIONRANKITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.recyclerview_train_shortvideo_live_rank_item_layout, LAYOUT_RECYCLERVIEWTRAINSHORTVIDEOLIVERANKITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.retention_anlysis_item_layout, LAYOUT_RETENTIONANLYSISITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.retention_private_msg_interaction_fragment_layout, LAYOUT_RETENTIONPRIVATEMSGINTERACTIONFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.shoot_exterior_layout, LAYOUT_SHOOTEXTERIORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.shoot_interior_layout, LAYOUT_SHOOTINTERIORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.shooting_list_item_layout, LAYOUT_SHOOTINGLISTITEMLAYOUT);
    // The last of the 190 entries, mapping to 190. After this line the table holds one entry per
    // LAYOUT_ constant, with every internal id used exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.aivideo.R.layout.templete_item_layout, LAYOUT_TEMPLETEITEMLAYOUT);
  }

  // Checks the view's tag for the given internal layout id and creates the matching binding.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId has already passed through INTERNAL_LAYOUT_ID_LOOKUP, so only 1 to 50 arrive
    // here. Each case either returns a new binding or throws, so no case falls through into the
    // next.
    switch(internalId) {
      // The case labels are numeric literals, not the LAYOUT_ constants. If a constant is
      // renumbered without editing its case label, that layout is routed to another layout's tag
      // check and will throw.
      case  1: {
        // equals is called on the string literal, so tag may be any object. A non-String tag such
        // as an Integer fails the comparison and leads to the throw below rather than a
        // ClassCastException.
        if ("layout/activity_add_replay_keyword_0".equals(tag)) {
          // A new binding is constructed on every call and nothing is cached. Binding the same
          // root view twice therefore yields two distinct objects.
          return new ActivityAddReplayKeywordBindingImpl(component, view);
        }
        // Reached for any tag other than the exact expected string. The message appends the tag's
        // toString; for example, it reads "Received: layout/activity_back_door_0" when the view
        // was inflated from a different layout than the id passed in.
        throw new IllegalArgumentException("The tag for activity_add_replay_keyword is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_back_door_0".equals(tag)) {
          return new ActivityBackDoorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_back_door is invalid. Received: " + tag);
      }
      case  3: {
        // String.equals is exact and case-sensitive. A tag of
        // "layout/Activity_certificate_info_0", or the right text with a trailing space, does not
        // match and throws.
        if ("layout/activity_certificate_info_0".equals(tag)) {
          return new ActivityCertificateInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_certificate_info is invalid. Received: " + tag);
      }
      case  4: {
        // The tag repeats the layout name verbatim, digit included. Only the whole string
        // "layout/activity_choose_city2_0" passes.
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
        // Under id 17 only the shorter tag passes. A root view tagged
        // "layout/activity_details_page_layout_new_fragment_0" fails here and throws, even though
        // its text begins with this one.
        if ("layout/activity_details_page_layout_new_0".equals(tag)) {
          return new ActivityDetailsPageLayoutNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_details_page_layout_new is invalid. Received: " + tag);
      }
      case  18: {
        // Id 18 accepts only the longer tag. There is no fallback from one case to another when a
        // tag does not match; a mismatch always ends in the throw.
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
        // "layout/activity_logout_0" does not equal this string. A logout root view passed with
        // the activity_log id therefore throws instead of getting the wrong binding.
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
      // Case 50 is the last one in this method; id 51 and above are handled in
      // internalGetViewDataBinding1.
      case  50: {
        if ("layout/activity_ppht_balance_details_0".equals(tag)) {
          return new ActivityPphtBalanceDetailsBindingImpl(component, view);
        }
        // As in every case, the message combines the layout name implied by the id with the tag
        // actually found. Comparing the two shows whether the id or the view was the one that did
        // not fit.
        throw new IllegalArgumentException("The tag for activity_ppht_balance_details is invalid. Received: " + tag);
      }
    }
    // Reached only if internalId falls outside 1 to 50. getDataBinder sends only ids with (id - 1)
    // / 50 == 0 here, so for ids taken from INTERNAL_LAYOUT_ID_LOOKUP this line does not run.
    return null;
  }

  // Maps layout ids 51 to 100 to their binding implementations, checking each tag first.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    // Uses the same case pattern as internalGetViewDataBinding0. A change to how tags are checked
    // or how errors are raised has to be repeated in all four block methods to keep them
    // consistent.
    switch(internalId) {
        // (51 - 1) / 50 = 1, so 51 is the lowest id that reaches this method.
        case  51: {
          if ("layout/activity_ppht_delivery_agreement_0".equals(tag)) {
            return new ActivityPphtDeliveryAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ppht_delivery_agreement is invalid. Received: " + tag);
        }
        case  52: {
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
        case  68: {
          // The first tag in this method without the activity_ prefix. The check does not care
          // about the prefix; it only requires exact equality with the whole string.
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
          // A root view tagged "layout/fragment_create_new_0" fails this check for id 89 and
          // throws. That tag is accepted only under case 90.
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
          // The check for id 97 requires exactly "layout/fragment_keqing_0". The longer
          // fragment_keqing_ tags used at 98 to 103 never match it.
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
        // (100 - 1) / 50 = 1 keeps 100 in this method, and it is the last case here. Id 101 gives
        // 2 and goes to the next block.
        case  100: {
          if ("layout/fragment_keqing_pplk_data_0".equals(tag)) {
            return new FragmentKeqingPplkDataBindingImpl(component, view);
          }
          // The message names fragment_keqing_pplk_data as the expected layout and shows the
          // received tag's toString, in the same form as every other case.
          throw new IllegalArgumentException("The tag for fragment_keqing_pplk_data is invalid. Received: " + tag);
        }
    }
    // Reached only for an id outside 51 to 100, which getDataBinder never routes here.
    return null;
  }

  /**
   * Third block: getDataBinder sends ids 101 to 150 here, those with (id - 1) / 50 == 2. The cases
   * below cover exactly that range, fifty of them, each with one expected tag string.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
        View view, int internalId, Object tag) {
    switch(internalId) {
      // (101 - 1) / 50 = 2, so 101 is the first id of this block.
      case  101: {
        if ("layout/fragment_keqing_private_chat_0".equals(tag)) {
          return new FragmentKeqingPrivateChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_keqing_private_chat is invalid. Received: " + tag);
      }
      case  102: {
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
      case  116: {
        // Only "layout/fragment_mine2_0" passes. Any other tag, including one belonging to a
        // different fragment_ layout, throws with that tag in the message.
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
        // Id 123 accepts only "layout/fragment_ppht_0". The four longer fragment_ppht_ tags at 124
        // to 127 fail this comparison and are accepted only under their own ids.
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
        // A view tagged "layout/fragment_shooting_teaching_list_layout_0" fails this check for id
        // 136 and throws. That tag matches only case 137.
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
      // Case 150 closes this block, since (150 - 1) / 50 = 2. Id 151 gives 3 and belongs to
      // internalGetViewDataBinding3.
      case  150: {
        if ("layout/item_keqing_tools_0".equals(tag)) {
          return new ItemKeqingToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_keqing_tools is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 150, which getDataBinder never routes here.
    return null;
  }

  /**
   * Fourth and last block. (id - 1) / 50 == 3 covers ids 151 to 200, but only 151 to 190 exist, so
   * this switch has forty cases. Any id from 191 to 200 would fall to the null return at the end.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // (151 - 1) / 50 = 3, so 151 is the first id of this block.
      case 151: {
        if ("layout/item_keqing_value_comment_0".equals(tag)) {
          return new ItemKeqingValueCommentBindingImpl(component, view);
        }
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
        // The expected tag carries the layout name exactly as the resource is named. The check
        // compares characters only, so any renaming must be repeated here, in
        // INTERNAL_LAYOUT_ID_LOOKUP and in InnerLayoutIdLookup.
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
        // Long tags get no special handling. The whole
        // "layout/recyclerview_train_knowledge_evaluation_rank_item_layout_0" string must match
        // character for character.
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
      // 190 is the highest internal id, and (190 - 1) / 50 = 3 places it in this block as the
      // final case.
      case 190: {
        if ("layout/templete_item_layout_0".equals(tag)) {
          return new TempleteItemLayoutBindingImpl(component, view);
        }
        // A mismatch on the last layout throws in the same way as every other case; there is no
        // default case that builds a binding.
        throw new IllegalArgumentException("The tag for templete_item_layout is invalid. Received: " + tag);
      }
    }
    // Reached for internal ids above 190 in this block's range, none of which
    // INTERNAL_LAYOUT_ID_LOOKUP produces.
    return null;
  }

  /**
   * Takes a layout resource id and the root view inflated from it. It returns null for any layout
   * absent from INTERNAL_LAYOUT_ID_LOOKUP. For a listed layout it throws if the root view has no
   * tag or the wrong tag; otherwise it returns a new binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. A resource id from another module, or any
    // layout not listed above, yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids 1 to 190 pass. For 0 the method skips the tag read and falls through to the null
    // return without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to the block method, which compares it with the one
      // expected string. A null view would throw NullPointerException here, but only for a listed
      // layout.
      final Object tag = view.getTag();
      // A listed layout whose root has no tag cannot be checked at all, so this path throws a
      // RuntimeException. A non-null but wrong tag instead reaches the IllegalArgumentException in
      // the block methods.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each internalGetViewDataBinding method handles a block of 50 internal ids.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked examples of the division: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51
      // gives 50 / 50 = 1, id 150 gives 2, and ids 151 and 190 give 3. Integer division truncates,
      // which is why 1 is subtracted first. Without it, id 50 would go to block 1, which has no
      // case 50 and returns null.
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // Ids 51 to 100.
      if (methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      // Ids 101 to 150.
      if (methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      // Ids 151 to 190, the last block in use.
      if (methodIndex == 3) {
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for ids missing from the table. It would also be reached if methodIndex were 4 or
    // more, which cannot happen while the highest internal id is 190. An id of 201 would need a
    // fifth block method and a fifth check above.
    return null;
  }

  /**
   * Takes several root views for one layout. It checks its input and the first view's tag but
   * constructs no binding for any layout, so every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload. An unlisted layout gives 0 and goes
    // straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not examined. A
      // null first element would throw NullPointerException here for a listed layout.
      final Object tag = views[0].getTag();
      // A listed layout whose first view has no tag throws, even though no binding would be built
      // on success.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A tagged first view of a listed layout also ends here, so this overload returns null for
    // every layout that does not throw.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the layout resource id. For example,
   * "layout/activity_log_0" yields R.layout.activity_log, and passing that id to getDataBinder
   * leads to case 31.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 early for a null tag, so InnerLayoutIdLookup is not touched for it. A null key
    // would otherwise just miss, since HashMap accepts null keys.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys initializes InnerLayoutIdLookup and fills its 190 entries; later
    // calls only read the map. Matching is by exact string equality, so a tag from another module
    // or with a different suffix returns null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so a miss returns 0, the same value as a null
    // tag, instead of throwing NullPointerException. Android does not assign 0 as a resource id,
    // so 0 cannot be mistaken for a real layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric BR id back into the property name stored for it. For example, 0 gives "_all"
   * and 257 gives "watermarkText".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so any id outside 0 to 257,
    // including a negative one, yields null. The first call also triggers the initialization of
    // InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // A miss reaches the caller as null, unlike getLayoutId, which turns a miss into 0.
    return tmpVal;
  }

  /**
   * Returns one mapper per dependency so a caller can combine their lookups with this one. The
   * list always holds the same 15 entries in the same order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 15 matches the number of add calls below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    // The data binding library's base adapters mapper comes first. The next 13 entries are mappers
    // from other com.garmedex packages, and the last comes from the com.chad.library package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each call constructs fresh mapper instances rather than reusing stored ones. Repeated calls
    // therefore return different objects with the same contents.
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
    // The fifteenth and last entry; adding or removing a dependency means changing the capacity
    // above to keep it equal to the count.
    result.add(new com.chad.library.DataBinderMapperImpl());
    // The list is not kept by this class, so the caller owns it and can change it without
    // affecting later calls.
    return result;
  }

  /**
   * Placed in a nested class so the map is built the first time getLayoutId reads sKeys, not when
   * DataBinderMapperImpl itself is loaded. Java runs a class's static initializer once, on that
   * first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 190 rounds up to a 256-slot table with a resize threshold of 192
     * under the default load factor of 0.75. The 190 puts below therefore fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(190);

    static {
      // Keys are the exact tag strings the block methods compare against, and values are the
      // resource ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. R here is the same
      // com.garmedex.aivideo.R, since both tables sit in that package. Both tables must list the
      // same 190 layouts for getLayoutId and getDataBinder to agree.
      sKeys.put("layout/activity_add_replay_keyword_0", R.layout.activity_add_replay_keyword);
      sKeys.put("layout/activity_back_door_0", R.layout.activity_back_door);
      sKeys.put("layout/activity_certificate_info_0", R.layout.activity_certificate_info);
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
      // HashMap compares whole keys, so this entry and the logout entry on the next line never
      // shadow each other. Both lookups find their own resource id.
      sKeys.put("layout/activity_log_0", R.layout.activity_log);
      sKeys.put("layout/activity_logout_0", R.layout.activity_logout);
      sKeys.put("layout/activity_market_data_center_0", R.layout.activity_market_data_center);
      sKeys.put("layout/activity_marketing_backtracking_0", R.layout.activity_marketing_backtracking);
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
      // The fiftieth entry. Its resource id maps to internal id 50 in INTERNAL_LAYOUT_ID_LOOKUP,
      // the last id handled by the first block method.
      sKeys.put("layout/activity_ppht_balance_details_0", R.layout.activity_ppht_balance_details);
      // The fifty-first entry, whose resource id maps to internal id 51 and so to the second block
      // method. The order of put calls here does not affect lookups; it only mirrors the
      // numbering.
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
      // getLayoutId("layout/fragment_keqing_0") returns R.layout.fragment_keqing, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 97 and the second block method checks against the same
      // string.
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
      sKeys.put("layout/fragment_mine2_0", R.layout.fragment_mine2);
      sKeys.put("layout/fragment_msg_retention_analysis_layout_0", R.layout.fragment_msg_retention_analysis_layout);
      sKeys.put("layout/fragment_my_rank_list_layout_0", R.layout.fragment_my_rank_list_layout);
      sKeys.put("layout/fragment_operation_child_rank_layout_0", R.layout.fragment_operation_child_rank_layout);
      sKeys.put("layout/fragment_operation_rank_layout_0", R.layout.fragment_operation_rank_layout);
      sKeys.put("layout/fragment_platform_author_list_page_0", R.layout.fragment_platform_author_list_page);
      sKeys.put("layout/fragment_platform_author_review_list_page_0", R.layout.fragment_platform_author_review_list_page);
      // A put with an existing key replaces its value. A duplicated tag string would keep only the
      // later resource id, and getLayoutId would return that one for both layouts.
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
      sKeys.put("layout/medal_knowleage_evalution_list_item_layout_0", R.layout.medal_knowleage_evalution_list_item_layout);
      sKeys.put("layout/medal_knowleage_need_learn_item_layout_0", R.layout.medal_knowleage_need_learn_item_layout);
      sKeys.put("layout/medal_live_evalution_item_layout_0", R.layout.medal_live_evalution_item_layout);
      sKeys.put("layout/medal_online_train_list_item_layout_0", R.layout.medal_online_train_list_item_layout);
      sKeys.put("layout/medal_score_certificate_item_layout_0", R.layout.medal_score_certificate_item_layout);
      sKeys.put("layout/medal_score_empty_view_0", R.layout.medal_score_empty_view);
      sKeys.put("layout/medal_skill_evalution_list_item_layout_0", R.layout.medal_skill_evalution_list_item_layout);
      sKeys.put("layout/medal_skill_get_list_item_layout_0", R.layout.medal_skill_get_list_item_layout);
      // The key repeats the layout name exactly as spelled, matching the string checked in case
      // 173. A key with any other spelling would make getLayoutId return 0 for this layout's tag.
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
      // The last of the 190 entries, which stays within the resize threshold of 192 noted above.
      sKeys.put("layout/templete_item_layout_0", R.layout.templete_item_layout);
    }
  }

  // Maps data binding BR ids to their property names.
  private static class InnerBrLookup {
    /**
     * The capacity of 258 matches ids 0 to 257 put below, so the backing arrays hold every entry
     * from the start. The ids are dense, so each number in that range has exactly one name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(258);

    static {
      // Id 0 is "_all", placed ahead of the other names. From id 1 onward the names follow
      // character order, which is why a name starting with an uppercase letter comes before those
      // starting with lowercase ones.
      sKeys.put(0, "_all");
      // "PopupWindow" sorts before "abetBtnText" because uppercase letters precede lowercase ones
      // in character order. A name inserted mid-list would shift every later id by one.
      sKeys.put(1, "PopupWindow");
      sKeys.put(2, "abetBtnText");
      sKeys.put(3, "accountBannerModel");
      sKeys.put(4, "accountFontColor");
      sKeys.put(5, "accountFontSize");
      sKeys.put(6, "accountFontType");
      sKeys.put(7, "accountHeadImage");
      sKeys.put(8, "accountImageSize");
      sKeys.put(9, "accountName");
      sKeys.put(10, "accountViewColor");
      sKeys.put(11, "actionWindow");
      sKeys.put(12, "activityResponse");
      sKeys.put(13, "advertiseBtnText");
      sKeys.put(14, "award");
      sKeys.put(15, "backgroundColor");
      sKeys.put(16, "buffering");
      sKeys.put(17, "businessAccountEnable");
      sKeys.put(18, "centerAdStrokeColor");
      sKeys.put(19, "changeLanguage");
      sKeys.put(20, "chattingIdx");
      sKeys.put(21, "cheatBtnText");
      sKeys.put(22, "colorThemeIndex");
      sKeys.put(23, "commentConfig");
      sKeys.put(24, "commentContentFontColor");
      sKeys.put(25, "commentContentFontSize");
      sKeys.put(26, "commentContentFontStyle");
      sKeys.put(27, "commentEditViewHintTextColor");
      sKeys.put(28, "commentFontColor");
      sKeys.put(29, "commentIntervalFontSize");
      sKeys.put(30, "commentIntervalFontStyle");
      sKeys.put(31, "commentIntervalTip");
      sKeys.put(32, "commentModel");
      sKeys.put(33, "commentNicknameFontColor");
      sKeys.put(34, "commentNicknameFontSize");
      sKeys.put(35, "commentNicknameFontStyle");
      sKeys.put(36, "commentNotThumbedIcon");
      sKeys.put(37, "commentPageMenuTypes");
      sKeys.put(38, "commentReportTitleText");
      sKeys.put(39, "commentThumbedIcon");
      sKeys.put(40, "commonCommentModel");
      sKeys.put(41, "commonFontColor");
      sKeys.put(42, "confirmText");
      sKeys.put(43, "content");
      sKeys.put(44, "controlBarVisible");
      sKeys.put(45, "countDownEnable");
      sKeys.put(46, "countDownTimeUnits");
      sKeys.put(47, "coverImageShow");
      sKeys.put(48, "coverImageUrl");
      sKeys.put(49, "curCancel");
      sKeys.put(50, "curLanguageIdx");
      sKeys.put(51, "curLineId");
      // Worked example: convertBrIdToString(52) returns "currentPageIdx".
      sKeys.put(52, "currentPageIdx");
      sKeys.put(53, "currentTime");
      sKeys.put(54, "customSetting");
      sKeys.put(55, "customSettings");
      sKeys.put(56, "duration");
      sKeys.put(57, "editTextHint");
      sKeys.put(58, "editTextMarginBottom");
      sKeys.put(59, "editViewListener");
      sKeys.put(60, "enableLanguage");
      sKeys.put(61, "enableShare");
      sKeys.put(62, "endPrompt");
      sKeys.put(63, "endText");
      sKeys.put(64, "errorIcon");
      sKeys.put(65, "errorModel");
      sKeys.put(66, "errorText");
      sKeys.put(67, "eventBus");
      sKeys.put(68, "exitRoomIcon");
      sKeys.put(69, "fontColor");
      sKeys.put(70, "forceGone");
      sKeys.put(71, "forceShowText");
      sKeys.put(72, "fullScreenIcon");
      sKeys.put(73, "fullScreenReturnBtn");
      sKeys.put(74, "fusionFullControlBarVisible");
      sKeys.put(75, "fusionSimpleControlBarVisible");
      sKeys.put(76, "headerImageEnable");
      sKeys.put(77, "headerImageUrl");
      sKeys.put(78, "highLight");
      sKeys.put(79, "hintText");
      sKeys.put(80, "hostCommentColor");
      sKeys.put(81, "hostCreateTime");
      sKeys.put(82, "hostTagFontColor");
      sKeys.put(83, "hostTagFontSize");
      sKeys.put(84, "hostTagFontStyle");
      sKeys.put(85, "hotListEnabled");
      sKeys.put(86, "image");
      sKeys.put(87, "imageTextCardFontColor");
      sKeys.put(88, "imageTextContent");
      sKeys.put(89, "imageTextContentVisible");
      sKeys.put(90, "imageTextItemModel");
      sKeys.put(91, "imageTextItemModels");
      sKeys.put(92, "inFloating");
      sKeys.put(93, "indicator");
      sKeys.put(94, "introduceImageUrl");
      sKeys.put(95, "isClearScreen");
      sKeys.put(96, "isInSingleContainer");
      sKeys.put(97, "isPlaying");
      sKeys.put(98, "isPortraitMode");
      sKeys.put(99, "joinCountStr");
      sKeys.put(100, "landScape");
      sKeys.put(101, "language");
      sKeys.put(102, "languageModel");
      sKeys.put(103, "lightTheme");
      sKeys.put(104, "likeNum");
      sKeys.put(105, "liveRefreshButtonAtRight");
      sKeys.put(106, "liveRefreshIcon");
      sKeys.put(107, "mCurseBtnText");
      sKeys.put(108, "menuFlowingTagColor");
      sKeys.put(109, "menuFontColor");
      sKeys.put(110, "menuFontSize");
      sKeys.put(111, "menuFontStyle");
      sKeys.put(112, "menuNames");
      sKeys.put(113, "menuPagerModel");
      sKeys.put(114, "menuTabFontSize");
      sKeys.put(115, "menuTabFontStyle");
      sKeys.put(116, "messageCountText");
      sKeys.put(117, "mobileBackGroundColor");
      sKeys.put(118, "mobileBackImage");
      sKeys.put(119, "mobileBackImageEnable");
      sKeys.put(120, "multiLanguageIcon");
      // Worked example: convertBrIdToString(121) returns "name". "nameStr" follows at 122 because
      // the shorter string sorts first.
      sKeys.put(121, "name");
      sKeys.put(122, "nameStr");
      sKeys.put(123, "netErrorBtnText");
      sKeys.put(124, "netErrorTipText");
      sKeys.put(125, "networkError");
      sKeys.put(126, "newCommentsCount");
      sKeys.put(127, "nickNameDialogHintText");
      sKeys.put(128, "nickNameFontColor");
      sKeys.put(129, "nickname");
      sKeys.put(130, "nicknameDialogButtonColor");
      sKeys.put(131, "nicknameDialogButtonTextFontColor");
      sKeys.put(132, "nicknameDialogButtonTextFontSize");
      sKeys.put(133, "nicknameDialogButtonTextFontStyle");
      sKeys.put(134, "nicknameDialogCloseButtonIcon");
      sKeys.put(135, "nicknameDialogEditTextFontSize");
      sKeys.put(136, "nicknameDialogEditTextFontStyle");
      sKeys.put(137, "nicknameDialogHeadFontSize");
      sKeys.put(138, "nicknameDialogHeadFontStyle");
      sKeys.put(139, "nicknameDialogHintFontSize");
      sKeys.put(140, "nicknameDialogHintFontStyle");
      sKeys.put(141, "nicknameDialogHintText");
      sKeys.put(142, "noComment");
      sKeys.put(143, "noCommentIcon");
      sKeys.put(144, "noCommentsText");
      sKeys.put(145, "noHotComment");
      sKeys.put(146, "noUseOverlay");
      sKeys.put(147, "nonWIFI");
      sKeys.put(148, "nonWIFIToastText");
      sKeys.put(149, "openOverlayNow");
      // Worked example: convertBrIdToString(150) returns "openOverlayPermission". The names at 149
      // and 151 share its prefix and differ only in how they continue.
      sKeys.put(150, "openOverlayPermission");
      sKeys.put(151, "openOverlayPermissionTips");
      sKeys.put(152, "otherBtn");
      sKeys.put(153, "overlayPermissionTextModel");
      sKeys.put(154, "pageAdvertisementEnable");
      sKeys.put(155, "pageCenterAdModel");
      sKeys.put(156, "pageCenterAdRatio");
      sKeys.put(157, "pageHeaderAdModel");
      sKeys.put(158, "pageModel");
      sKeys.put(159, "pagerListener");
      sKeys.put(160, "peopleCountEnable");
      sKeys.put(161, "peopleCountFontSize");
      sKeys.put(162, "peopleCountFontStyle");
      sKeys.put(163, "peopleCountIcon");
      sKeys.put(164, "peopleCountUnit");
      sKeys.put(165, "pinnedContentText");
      sKeys.put(166, "pinnedText");
      sKeys.put(167, "playOrPauseVideoBtnShow");
      sKeys.put(168, "playPageWatermarkEnable");
      sKeys.put(169, "playUIModel");
      sKeys.put(170, "playableStatus");
      sKeys.put(171, "playerModel");
      sKeys.put(172, "playerPauseIcon");
      sKeys.put(173, "playerPausedCenterIcon");
      sKeys.put(174, "playerStartIcon");
      sKeys.put(175, "playerThemeColor");
      sKeys.put(176, "playerTimeColor");
      sKeys.put(177, "pleaseEnterNickNameText");
      sKeys.put(178, "portraitCommentModel");
      sKeys.put(179, "portraitVideo");
      sKeys.put(180, "postBtnText");
      sKeys.put(181, "previewPrompt");
      sKeys.put(182, "previewPromptEnable");
      sKeys.put(183, "progress");
      sKeys.put(184, "pullCommentCount");
      sKeys.put(185, "pullHistoryCommentTotalCount");
      sKeys.put(186, "pullStreamUrlList");
      sKeys.put(187, "rePlayText");
      sKeys.put(188, "redirectImageUrl");
      sKeys.put(189, "replayList");
      sKeys.put(190, "replayTipText");
      sKeys.put(191, "reportDialog");
      sKeys.put(192, "reportSetting");
      sKeys.put(193, "reservationEnable");
      sKeys.put(194, "resolutionModel");
      sKeys.put(195, "resolutionModelListener");
      sKeys.put(196, "resolutionTitle");
      sKeys.put(197, "resolutionVisibility");
      sKeys.put(198, "resolutions");
      sKeys.put(199, "richText");
      sKeys.put(200, "richTextModel");
      sKeys.put(201, "richTextPadding");
      sKeys.put(202, "richTexts");
      sKeys.put(203, "roomStatusTextTipCenterOffset");
      sKeys.put(204, "roomStatusTextTipFontSize");
      sKeys.put(205, "roomStatusTextTipHorizontalPadding");
      sKeys.put(206, "roomStatusTextTipRadius");
      sKeys.put(207, "roomStatusTextTipVerticalPadding");
      sKeys.put(208, "scrollListener");
      sKeys.put(209, "seekBarListener");
      sKeys.put(210, "seekbarEnable");
      sKeys.put(211, "selectedReadableResolution");
      sKeys.put(212, "selectedResolution");
      sKeys.put(213, "selectedSpeed");
      sKeys.put(214, "selectedSpeedIdx");
      sKeys.put(215, "shareIcon");
      sKeys.put(216, "shareModel");
      sKeys.put(217, "shoppingCardItemModel");
      sKeys.put(218, "shoppingCardTabModels");
      sKeys.put(219, "showLikeNum");
      sKeys.put(220, "showSoftKeyBoard");
      sKeys.put(221, "simpleControlBar");
      sKeys.put(222, "singleAdModel");
      sKeys.put(223, "smallScreenIcon");
      sKeys.put(224, "speedModel");
      // Worked example: convertBrIdToString(225) returns "startTime".
      sKeys.put(225, "startTime");
      sKeys.put(226, "status");
      sKeys.put(227, "statusStr");
      sKeys.put(228, "strikethrough");
      sKeys.put(229, "thumbCountUnit");
      sKeys.put(230, "thumbIcon");
      sKeys.put(231, "thumbUpUrl");
      sKeys.put(232, "thumbed");
      sKeys.put(233, "title");
      sKeys.put(234, "topComment");
      sKeys.put(235, "topCommentDialogBgColor");
      sKeys.put(236, "topCommentDialogCloseIcon");
      sKeys.put(237, "topCommentDialogFontColor");
      sKeys.put(238, "topCommentDialogFontSize");
      sKeys.put(239, "topCommentDialogFontStyle");
      sKeys.put(240, "topCommentFontColor");
      sKeys.put(241, "topCommentFontSize");
      sKeys.put(242, "topCommentFontStyle");
      sKeys.put(243, "topCommentRowCount");
      sKeys.put(244, "topCommentTagFontColor");
      sKeys.put(245, "topCommentTagFontSize");
      sKeys.put(246, "topCommentTagFontStyle");
      sKeys.put(247, "unlawfulBtnText");
      sKeys.put(248, "vid");
      sKeys.put(249, "videoEnd");
      // Worked example: convertBrIdToString(250) returns "viewModel".
      sKeys.put(250, "viewModel");
      sKeys.put(251, "virtualPeopleCount");
      sKeys.put(252, "vodAutoSeekTipText");
      sKeys.put(253, "vodAutoSeekTipTextSize");
      sKeys.put(254, "vodAutoSeekTipVisible");
      sKeys.put(255, "vulgarBtnText");
      sKeys.put(256, "watermarkImageUrl");
      // The highest id, 257. convertBrIdToString(258) finds no entry and returns null.
      sKeys.put(257, "watermarkText");
    }
  }
}

/*
 * Resolves layout identifiers and root-view tags into binding objects by subclassing the data
 * binding library's DataBinderMapper. A static table turns each layoutId into a local code from 1
 * to 113, and getDataBinder switches on that code, checks the root view's tag against one expected
 * string and constructs the matching binding from the given component and view. getLayoutId runs
 * the other way, from a tag string back to a layoutId, through a second table that a nested holder
 * class builds on first use. convertBrIdToString reads a third, two-entry table, and
 * collectDependencies returns a fresh list of other mappers. Every table is written only inside
 * static initializers, so after class loading all three are only read.
 */
package com.garmedex.college;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.databinding.AccountSelectLayoutBindingImpl;
import com.garmedex.college.databinding.ActivityActiveListBindingImpl;
import com.garmedex.college.databinding.ActivityCaseDraftBindingImpl;
import com.garmedex.college.databinding.ActivityCaseDraftChooseBindingImpl;
import com.garmedex.college.databinding.ActivityContestDetailsPageBindingImpl;
import com.garmedex.college.databinding.ActivityContestIntroductionBindingImpl;
import com.garmedex.college.databinding.ActivityContestMyVideoBindingImpl;
import com.garmedex.college.databinding.ActivityCourseListBindingImpl;
import com.garmedex.college.databinding.ActivityCourseRecordBindingImpl;
import com.garmedex.college.databinding.ActivityDailyWarReportBindingImpl;
import com.garmedex.college.databinding.ActivityDiagnosisActionCenterBindingImpl;
import com.garmedex.college.databinding.ActivityDiagnosisBindingImpl;
import com.garmedex.college.databinding.ActivityDiagnosisCourseNeedLearnBindingImpl;
import com.garmedex.college.databinding.ActivityDiagnosisExamsBindingImpl;
import com.garmedex.college.databinding.ActivityGroupFileDownloadBindingImpl;
import com.garmedex.college.databinding.ActivityGroupNavigationBindingImpl;
import com.garmedex.college.databinding.ActivityLaunchVideoListBindingImpl;
import com.garmedex.college.databinding.ActivityLiveWatchBindingImpl;
import com.garmedex.college.databinding.ActivityMyVideoBindingImpl;
import com.garmedex.college.databinding.ActivityPlanInfoBindingImpl;
import com.garmedex.college.databinding.ActivityPphtPlayVideoBindingImpl;
import com.garmedex.college.databinding.ActivityPphtallCaseBindingImpl;
import com.garmedex.college.databinding.ActivityPphtbalanceDetailsBindingImpl;
import com.garmedex.college.databinding.ActivityPphtclueDetailsBindingImpl;
import com.garmedex.college.databinding.ActivityPphtfirstMainPageBindingImpl;
import com.garmedex.college.databinding.ActivityPphtlaunchAgreementBindingImpl;
import com.garmedex.college.databinding.ActivityPphtlaunchPriceDetailsBindingImpl;
import com.garmedex.college.databinding.ActivityStoreContributionRankingListBindingImpl;
import com.garmedex.college.databinding.ActivityTaskRankingListBindingImpl;
import com.garmedex.college.databinding.ContestBannerCommonLayoutBindingImpl;
import com.garmedex.college.databinding.ContestBannerItemLayoutBindingImpl;
import com.garmedex.college.databinding.ContestCasePageItemLayoutBindingImpl;
import com.garmedex.college.databinding.ContestIntroductionItemLayoutBindingImpl;
import com.garmedex.college.databinding.ContestItemNewLayoutBindingImpl;
import com.garmedex.college.databinding.ContestMyVideoItemLayoutBindingImpl;
import com.garmedex.college.databinding.ContestRankPageItemLayoutBindingImpl;
import com.garmedex.college.databinding.DiagnosisActionCenterCaseItemLayoutBindingImpl;
import com.garmedex.college.databinding.DiagnosisActionCenterCourseItemLayoutBindingImpl;
import com.garmedex.college.databinding.DiagnosisActionCenterItemLayoutBindingImpl;
import com.garmedex.college.databinding.DiagnosisActionCenterToolsItemLayoutBindingImpl;
import com.garmedex.college.databinding.DiagnosisCourseNeedLearnItemLayoutBindingImpl;
import com.garmedex.college.databinding.DiagnosisExamsItemLayoutBindingImpl;
import com.garmedex.college.databinding.DiagnosisExamsPictureItemLayoutBindingImpl;
import com.garmedex.college.databinding.DiagnosisItemLayoutBindingImpl;
import com.garmedex.college.databinding.FragmentActiveListBindingImpl;
import com.garmedex.college.databinding.FragmentActiveListItemBindingImpl;
import com.garmedex.college.databinding.FragmentActivityDetailActivityFactsBindingImpl;
import com.garmedex.college.databinding.FragmentActivityDetailAwardsResultBindingImpl;
import com.garmedex.college.databinding.FragmentActivityDetailMimeBindingImpl;
import com.garmedex.college.databinding.FragmentAllTypeCourseListBindingImpl;
import com.garmedex.college.databinding.FragmentContestBindingImpl;
import com.garmedex.college.databinding.FragmentContestCasePageBindingImpl;
import com.garmedex.college.databinding.FragmentContestDayTotalRankNavigationPageBindingImpl;
import com.garmedex.college.databinding.FragmentContestDetailsNavigationPageBindingImpl;
import com.garmedex.college.databinding.FragmentContestMyRankPageBindingImpl;
import com.garmedex.college.databinding.FragmentContestMyVideoBindingImpl;
import com.garmedex.college.databinding.FragmentContestRankNavigationPageBindingImpl;
import com.garmedex.college.databinding.FragmentContestRankPageBindingImpl;
import com.garmedex.college.databinding.FragmentDailyWarReportBindingImpl;
import com.garmedex.college.databinding.FragmentDailyWarReportItemBindingImpl;
import com.garmedex.college.databinding.FragmentDiagnosisActionCenterBindingImpl;
import com.garmedex.college.databinding.FragmentDiagnosisBindingImpl;
import com.garmedex.college.databinding.FragmentDiagnosisCourseNeedLearnBindingImpl;
import com.garmedex.college.databinding.FragmentDiagnosisExamsBindingImpl;
import com.garmedex.college.databinding.FragmentGroupBindingImpl;
import com.garmedex.college.databinding.FragmentGroupFileDownloadBindingImpl;
import com.garmedex.college.databinding.FragmentGroupNavigationBindingImpl;
import com.garmedex.college.databinding.FragmentLaunchVideoListBindingImpl;
import com.garmedex.college.databinding.FragmentMyVideoBindingImpl;
import com.garmedex.college.databinding.FragmentMyVideoItemLayoutBindingImpl;
import com.garmedex.college.databinding.FragmentPPHTAllCaseBindingImpl;
import com.garmedex.college.databinding.FragmentPPHTAllCaseItemBindingImpl;
import com.garmedex.college.databinding.FragmentPPHTBalanceDetailsBindingImpl;
import com.garmedex.college.databinding.FragmentPPHTClueDetailsBindingImpl;
import com.garmedex.college.databinding.FragmentPPHTEditLaunchAgreementBindingImpl;
import com.garmedex.college.databinding.FragmentPPHTFirstMainPageBindingImpl;
import com.garmedex.college.databinding.FragmentPPHTLaunchAgreementBindingImpl;
import com.garmedex.college.databinding.FragmentPPHTLaunchAgreementDetailsBindingImpl;
import com.garmedex.college.databinding.FragmentPPHTLaunchCaseBindingImpl;
import com.garmedex.college.databinding.FragmentPPHTLaunchPriceDetailsBindingImpl;
import com.garmedex.college.databinding.FragmentPPHTSecondMainPageBindingImpl;
import com.garmedex.college.databinding.FragmentPphtLaunchVideoNavigationLayoutBindingImpl;
import com.garmedex.college.databinding.FragmentPphtMainPageNavigationPageBindingImpl;
import com.garmedex.college.databinding.FragmentStoreContributionRankingItemBindingImpl;
import com.garmedex.college.databinding.FragmentStoreContributionRankingListBindingImpl;
import com.garmedex.college.databinding.FragmentTaskRankingItemBindingImpl;
import com.garmedex.college.databinding.FragmentTaskRankingListBindingImpl;
import com.garmedex.college.databinding.GroupFileDownloadItemLayoutBindingImpl;
import com.garmedex.college.databinding.GroupImageItemLayoutBindingImpl;
import com.garmedex.college.databinding.GroupImageOneItemLayoutBindingImpl;
import com.garmedex.college.databinding.GroupItemNewLayoutBindingImpl;
import com.garmedex.college.databinding.GroupNavigationItemLayoutBindingImpl;
import com.garmedex.college.databinding.ItemActiveListItemBindingImpl;
import com.garmedex.college.databinding.ItemActivityTaskItemBindingImpl;
import com.garmedex.college.databinding.ItemCourseListBindingImpl;
import com.garmedex.college.databinding.ItemDealerTaskRankingBindingImpl;
import com.garmedex.college.databinding.ItemStoreContributionRankingItemBindingImpl;
import com.garmedex.college.databinding.ItemTaskRankingItemBindingImpl;
import com.garmedex.college.databinding.LaunchVideoListItemLayoutBindingImpl;
import com.garmedex.college.databinding.MyVideoItemLayoutBindingImpl;
import com.garmedex.college.databinding.PPHTAllCaseItemLayoutBindingImpl;
import com.garmedex.college.databinding.PPHTBalanceDetailsItemLayoutBindingImpl;
import com.garmedex.college.databinding.PPHTClueDetailsItemLayoutBindingImpl;
import com.garmedex.college.databinding.PPHTFirstMainPageItemLayoutBindingImpl;
import com.garmedex.college.databinding.PPHTLaunchAgreementItemLayoutBindingImpl;
import com.garmedex.college.databinding.PPHTLaunchCaseItemLayoutBindingImpl;
import com.garmedex.college.databinding.PPHTLaunchPriceDetailsItemLayoutBindingImpl;
import com.garmedex.college.databinding.PPHTPalrformLayoutBindingImpl;
import com.garmedex.college.databinding.PPHTVideoCaseShareItemLayoutBindingImpl;
import com.garmedex.college.databinding.PphtEmptyLayoutBindingImpl;
import com.garmedex.college.databinding.PphtSecondMainPageHeadLayoutBindingImpl;
import com.garmedex.college.databinding.RequestOpenPphtLayoutBindingImpl;
import com.garmedex.college.databinding.UserAccountLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Declares no fields of its own, so every instance answers alike from the shared static tables. An
 * input the class does not know gets a quiet answer rather than an exception: null from
 * getDataBinder for an unknown layoutId, 0 from getLayoutId for an unknown or null tag, and null
 * from convertBrIdToString for an unknown id. Exceptions come only from getDataBinder, and only
 * when a known layout's view has no tag or the wrong one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a key it lacks and
   * getDataBinder treats any code that is not above 0 as unknown. If this constant were 0,
   * account_select_layout would look absent, and both getDataBinder overloads would return null
   * for it even when given a correctly tagged view.
   */
  private static final int LAYOUT_ACCOUNTSELECTLAYOUT = 1;

  /**
   * Each constant is used in two places: as the value stored for its layoutId in the static block,
   * and as a case label in getDataBinder. Changing a value here moves both together; writing a
   * literal in either place instead would let the two drift apart, so that the stored code selects
   * the wrong case or none.
   */
  private static final int LAYOUT_ACTIVITYACTIVELIST = 2;

  private static final int LAYOUT_ACTIVITYCASEDRAFT = 3;

  private static final int LAYOUT_ACTIVITYCASEDRAFTCHOOSE = 4;

  private static final int LAYOUT_ACTIVITYCONTESTDETAILSPAGE = 5;

  private static final int LAYOUT_ACTIVITYCONTESTINTRODUCTION = 6;

  private static final int LAYOUT_ACTIVITYCONTESTMYVIDEO = 7;

  private static final int LAYOUT_ACTIVITYCOURSELIST = 8;

  private static final int LAYOUT_ACTIVITYCOURSERECORD = 9;

  private static final int LAYOUT_ACTIVITYDAILYWARREPORT = 10;

  private static final int LAYOUT_ACTIVITYDIAGNOSIS = 11;

  private static final int LAYOUT_ACTIVITYDIAGNOSISACTIONCENTER = 12;

  private static final int LAYOUT_ACTIVITYDIAGNOSISCOURSENEEDLEARN = 13;

  private static final int LAYOUT_ACTIVITYDIAGNOSISEXAMS = 14;

  private static final int LAYOUT_ACTIVITYGROUPFILEDOWNLOAD = 15;

  private static final int LAYOUT_ACTIVITYGROUPNAVIGATION = 16;

  private static final int LAYOUT_ACTIVITYLAUNCHVIDEOLIST = 17;

  private static final int LAYOUT_ACTIVITYLIVEWATCH = 18;

  private static final int LAYOUT_ACTIVITYMYVIDEO = 19;

  private static final int LAYOUT_ACTIVITYPLANINFO = 20;

  private static final int LAYOUT_ACTIVITYPPHTPLAYVIDEO = 21;

  private static final int LAYOUT_ACTIVITYPPHTALLCASE = 22;

  private static final int LAYOUT_ACTIVITYPPHTBALANCEDETAILS = 23;

  private static final int LAYOUT_ACTIVITYPPHTCLUEDETAILS = 24;

  private static final int LAYOUT_ACTIVITYPPHTFIRSTMAINPAGE = 25;

  private static final int LAYOUT_ACTIVITYPPHTLAUNCHAGREEMENT = 26;

  private static final int LAYOUT_ACTIVITYPPHTLAUNCHPRICEDETAILS = 27;

  private static final int LAYOUT_ACTIVITYSTORECONTRIBUTIONRANKINGLIST = 28;

  private static final int LAYOUT_ACTIVITYTASKRANKINGLIST = 29;

  /**
   * The codes must stay distinct, not only positive: each one is a case label in the same switch,
   * and Java rejects a switch with two equal constant labels at compile time. So a second constant
   * reusing 30 would stop the class from compiling instead of silently sharing a case.
   */
  private static final int LAYOUT_CONTESTBANNERCOMMONLAYOUT = 30;

  private static final int LAYOUT_CONTESTBANNERITEMLAYOUT = 31;

  private static final int LAYOUT_CONTESTCASEPAGEITEMLAYOUT = 32;

  private static final int LAYOUT_CONTESTINTRODUCTIONITEMLAYOUT = 33;

  private static final int LAYOUT_CONTESTITEMNEWLAYOUT = 34;

  private static final int LAYOUT_CONTESTMYVIDEOITEMLAYOUT = 35;

  private static final int LAYOUT_CONTESTRANKPAGEITEMLAYOUT = 36;

  /**
   * Code 37 is one of the five that the View[] overload of getDataBinder also handles, the others
   * being 1, 38, 40 and 113. Both switches name this constant rather than the number, so a new
   * value here reaches both overloads at once.
   */
  private static final int LAYOUT_DIAGNOSISACTIONCENTERCASEITEMLAYOUT = 37;

  private static final int LAYOUT_DIAGNOSISACTIONCENTERCOURSEITEMLAYOUT = 38;

  private static final int LAYOUT_DIAGNOSISACTIONCENTERITEMLAYOUT = 39;

  /**
   * Code 40 is another of the five codes accepted by both overloads. Through the array overload
   * its binding is still built from views[0] alone, so any further views in the array play no part
   * in the result.
   */
  private static final int LAYOUT_DIAGNOSISACTIONCENTERTOOLSITEMLAYOUT = 40;

  private static final int LAYOUT_DIAGNOSISCOURSENEEDLEARNITEMLAYOUT = 41;

  private static final int LAYOUT_DIAGNOSISEXAMSITEMLAYOUT = 42;

  private static final int LAYOUT_DIAGNOSISEXAMSPICTUREITEMLAYOUT = 43;

  private static final int LAYOUT_DIAGNOSISITEMLAYOUT = 44;

  /**
   * The codes carry no meaning beyond identity: the switch only compares them for equality, so
   * renumbering all of them consistently would change no result, provided each stays above 0 and
   * unique. They have no link to the numbers held by the layoutId keys they are stored against.
   */
  private static final int LAYOUT_FRAGMENTACTIVELIST = 45;

  private static final int LAYOUT_FRAGMENTACTIVELISTITEM = 46;

  private static final int LAYOUT_FRAGMENTACTIVITYDETAILACTIVITYFACTS = 47;

  private static final int LAYOUT_FRAGMENTACTIVITYDETAILAWARDSRESULT = 48;

  private static final int LAYOUT_FRAGMENTACTIVITYDETAILMIME = 49;

  private static final int LAYOUT_FRAGMENTALLTYPECOURSELIST = 50;

  private static final int LAYOUT_FRAGMENTCONTEST = 51;

  private static final int LAYOUT_FRAGMENTCONTESTCASEPAGE = 52;

  private static final int LAYOUT_FRAGMENTCONTESTDAYTOTALRANKNAVIGATIONPAGE = 53;

  private static final int LAYOUT_FRAGMENTCONTESTDETAILSNAVIGATIONPAGE = 54;

  private static final int LAYOUT_FRAGMENTCONTESTMYRANKPAGE = 55;

  private static final int LAYOUT_FRAGMENTCONTESTMYVIDEO = 56;

  private static final int LAYOUT_FRAGMENTCONTESTRANKNAVIGATIONPAGE = 57;

  private static final int LAYOUT_FRAGMENTCONTESTRANKPAGE = 58;

  private static final int LAYOUT_FRAGMENTDAILYWARREPORT = 59;

  private static final int LAYOUT_FRAGMENTDAILYWARREPORTITEM = 60;

  private static final int LAYOUT_FRAGMENTDIAGNOSIS = 61;

  private static final int LAYOUT_FRAGMENTDIAGNOSISACTIONCENTER = 62;

  private static final int LAYOUT_FRAGMENTDIAGNOSISCOURSENEEDLEARN = 63;

  private static final int LAYOUT_FRAGMENTDIAGNOSISEXAMS = 64;

  private static final int LAYOUT_FRAGMENTGROUP = 65;

  private static final int LAYOUT_FRAGMENTGROUPFILEDOWNLOAD = 66;

  private static final int LAYOUT_FRAGMENTGROUPNAVIGATION = 67;

  private static final int LAYOUT_FRAGMENTLAUNCHVIDEOLIST = 68;

  private static final int LAYOUT_FRAGMENTMYVIDEO = 69;

  private static final int LAYOUT_FRAGMENTMYVIDEOITEMLAYOUT = 70;

  /**
   * Codes 71 to 81 belong to layouts named with fragment_p_p_h_t. Their binding classes spell the
   * same letters as FragmentPPHT, but only the layout name, with its underscores, appears in the
   * tag string that each case compares.
   */
  private static final int LAYOUT_FRAGMENTPPHTALLCASE = 71;

  private static final int LAYOUT_FRAGMENTPPHTALLCASEITEM = 72;

  private static final int LAYOUT_FRAGMENTPPHTBALANCEDETAILS = 73;

  private static final int LAYOUT_FRAGMENTPPHTCLUEDETAILS = 74;

  private static final int LAYOUT_FRAGMENTPPHTEDITLAUNCHAGREEMENT = 75;

  private static final int LAYOUT_FRAGMENTPPHTFIRSTMAINPAGE = 76;

  private static final int LAYOUT_FRAGMENTPPHTLAUNCHAGREEMENT = 77;

  private static final int LAYOUT_FRAGMENTPPHTLAUNCHAGREEMENTDETAILS = 78;

  private static final int LAYOUT_FRAGMENTPPHTLAUNCHCASE = 79;

  private static final int LAYOUT_FRAGMENTPPHTLAUNCHPRICEDETAILS = 80;

  private static final int LAYOUT_FRAGMENTPPHTSECONDMAINPAGE = 81;

  /**
   * Code 82 follows 81 even though its layout name begins fragment_ppht rather than
   * fragment_p_p_h_t. The two spellings name separate layouts with separate tags, so each needs
   * its own constant, its own put and its own case.
   */
  private static final int LAYOUT_FRAGMENTPPHTLAUNCHVIDEONAVIGATIONLAYOUT = 82;

  private static final int LAYOUT_FRAGMENTPPHTMAINPAGENAVIGATIONPAGE = 83;

  private static final int LAYOUT_FRAGMENTSTORECONTRIBUTIONRANKINGITEM = 84;

  private static final int LAYOUT_FRAGMENTSTORECONTRIBUTIONRANKINGLIST = 85;

  private static final int LAYOUT_FRAGMENTTASKRANKINGITEM = 86;

  private static final int LAYOUT_FRAGMENTTASKRANKINGLIST = 87;

  private static final int LAYOUT_GROUPFILEDOWNLOADITEMLAYOUT = 88;

  private static final int LAYOUT_GROUPIMAGEITEMLAYOUT = 89;

  private static final int LAYOUT_GROUPIMAGEONEITEMLAYOUT = 90;

  private static final int LAYOUT_GROUPITEMNEWLAYOUT = 91;

  private static final int LAYOUT_GROUPNAVIGATIONITEMLAYOUT = 92;

  /**
   * item_active_list_item gets code 93, apart from fragment_active_list_item at 46. The two
   * layouts differ in name, so a view tagged for one and passed with the other's layoutId fails
   * the tag test and throws IllegalArgumentException.
   */
  private static final int LAYOUT_ITEMACTIVELISTITEM = 93;

  private static final int LAYOUT_ITEMACTIVITYTASKITEM = 94;

  private static final int LAYOUT_ITEMCOURSELIST = 95;

  private static final int LAYOUT_ITEMDEALERTASKRANKING = 96;

  private static final int LAYOUT_ITEMSTORECONTRIBUTIONRANKINGITEM = 97;

  private static final int LAYOUT_ITEMTASKRANKINGITEM = 98;

  private static final int LAYOUT_LAUNCHVIDEOLISTITEMLAYOUT = 99;

  private static final int LAYOUT_MYVIDEOITEMLAYOUT = 100;

  private static final int LAYOUT_PPHTALLCASEITEMLAYOUT = 101;

  private static final int LAYOUT_PPHTBALANCEDETAILSITEMLAYOUT = 102;

  private static final int LAYOUT_PPHTCLUEDETAILSITEMLAYOUT = 103;

  private static final int LAYOUT_PPHTFIRSTMAINPAGEITEMLAYOUT = 104;

  private static final int LAYOUT_PPHTLAUNCHAGREEMENTITEMLAYOUT = 105;

  private static final int LAYOUT_PPHTLAUNCHCASEITEMLAYOUT = 106;

  private static final int LAYOUT_PPHTLAUNCHPRICEDETAILSITEMLAYOUT = 107;

  /**
   * Keeps the spelling palrform, as the layout name has it. The tag checked for this code and the
   * matching key in InnerLayoutIdLookup carry the same spelling, and the three must keep agreeing
   * for a view of this layout to be accepted and for its tag to map back to its layoutId.
   */
  private static final int LAYOUT_PPHTPALRFORMLAYOUT = 108;

  private static final int LAYOUT_PPHTVIDEOCASESHAREITEMLAYOUT = 109;

  private static final int LAYOUT_PPHTEMPTYLAYOUT = 110;

  private static final int LAYOUT_PPHTSECONDMAINPAGEHEADLAYOUT = 111;

  private static final int LAYOUT_REQUESTOPENPPHTLAYOUT = 112;

  /**
   * The highest code equals the number of layouts, 113, which is also the initial capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP and to the HashMap in InnerLayoutIdLookup. Adding a layout means
   * a new code 114, a put in the static block below, a case in getDataBinder and a key in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_USERACCOUNTLAYOUT = 113;

  /**
   * Maps each layoutId to its local code so getDataBinder can switch on the small constants above.
   * SparseIntArray keys on plain ints without boxing and answers a missing key with 0. The
   * capacity of 113 matches the 113 puts below, so filling the table needs no regrowth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(113);

  static {
    // This block runs once, when the class initializes, before any method can read the table. If
    // two layoutId values were ever equal, the later put would overwrite the earlier code, and the
    // earlier layout's case could no longer be reached through this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.account_select_layout, LAYOUT_ACCOUNTSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_active_list, LAYOUT_ACTIVITYACTIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_case_draft, LAYOUT_ACTIVITYCASEDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_case_draft_choose, LAYOUT_ACTIVITYCASEDRAFTCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_contest_details_page, LAYOUT_ACTIVITYCONTESTDETAILSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_contest_introduction, LAYOUT_ACTIVITYCONTESTINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_contest_my_video, LAYOUT_ACTIVITYCONTESTMYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_course_list, LAYOUT_ACTIVITYCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_course_record, LAYOUT_ACTIVITYCOURSERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_daily_war_report, LAYOUT_ACTIVITYDAILYWARREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_diagnosis, LAYOUT_ACTIVITYDIAGNOSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_diagnosis_action_center, LAYOUT_ACTIVITYDIAGNOSISACTIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_diagnosis_course_need_learn, LAYOUT_ACTIVITYDIAGNOSISCOURSENEEDLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_diagnosis_exams, LAYOUT_ACTIVITYDIAGNOSISEXAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_group_file_download, LAYOUT_ACTIVITYGROUPFILEDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_group_navigation, LAYOUT_ACTIVITYGROUPNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_launch_video_list, LAYOUT_ACTIVITYLAUNCHVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_live_watch, LAYOUT_ACTIVITYLIVEWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_my_video, LAYOUT_ACTIVITYMYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_plan_info, LAYOUT_ACTIVITYPLANINFO);
    // Here ppht is followed by an underscore in the layout name, while the five names after it run
    // ppht straight into the next word, as in pphtall_case. Each spelling is its own key, and its
    // tag string in getDataBinder must spell it exactly the same way.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_ppht_play_video, LAYOUT_ACTIVITYPPHTPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_pphtall_case, LAYOUT_ACTIVITYPPHTALLCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_pphtbalance_details, LAYOUT_ACTIVITYPPHTBALANCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_pphtclue_details, LAYOUT_ACTIVITYPPHTCLUEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_pphtfirst_main_page, LAYOUT_ACTIVITYPPHTFIRSTMAINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_pphtlaunch_agreement, LAYOUT_ACTIVITYPPHTLAUNCHAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_pphtlaunch_price_details, LAYOUT_ACTIVITYPPHTLAUNCHPRICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_store_contribution_ranking_list, LAYOUT_ACTIVITYSTORECONTRIBUTIONRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.activity_task_ranking_list, LAYOUT_ACTIVITYTASKRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.contest_banner_common_layout, LAYOUT_CONTESTBANNERCOMMONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.contest_banner_item_layout, LAYOUT_CONTESTBANNERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.contest_case_page_item_layout, LAYOUT_CONTESTCASEPAGEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.contest_introduction_item_layout, LAYOUT_CONTESTINTRODUCTIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.contest_item_new_layout, LAYOUT_CONTESTITEMNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.contest_my_video_item_layout, LAYOUT_CONTESTMYVIDEOITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.contest_rank_page_item_layout, LAYOUT_CONTESTRANKPAGEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.diagnosis_action_center_case_item_layout, LAYOUT_DIAGNOSISACTIONCENTERCASEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.diagnosis_action_center_course_item_layout, LAYOUT_DIAGNOSISACTIONCENTERCOURSEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.diagnosis_action_center_item_layout, LAYOUT_DIAGNOSISACTIONCENTERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.diagnosis_action_center_tools_item_layout, LAYOUT_DIAGNOSISACTIONCENTERTOOLSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.diagnosis_course_need_learn_item_layout, LAYOUT_DIAGNOSISCOURSENEEDLEARNITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.diagnosis_exams_item_layout, LAYOUT_DIAGNOSISEXAMSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.diagnosis_exams_picture_item_layout, LAYOUT_DIAGNOSISEXAMSPICTUREITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.diagnosis_item_layout, LAYOUT_DIAGNOSISITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_active_list, LAYOUT_FRAGMENTACTIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_active_list_item, LAYOUT_FRAGMENTACTIVELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_activity_detail_activity_facts, LAYOUT_FRAGMENTACTIVITYDETAILACTIVITYFACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_activity_detail_awards_result, LAYOUT_FRAGMENTACTIVITYDETAILAWARDSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_activity_detail_mime, LAYOUT_FRAGMENTACTIVITYDETAILMIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_all_type_course_list, LAYOUT_FRAGMENTALLTYPECOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_contest, LAYOUT_FRAGMENTCONTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_contest_case_page, LAYOUT_FRAGMENTCONTESTCASEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_contest_day_total_rank_navigation_page, LAYOUT_FRAGMENTCONTESTDAYTOTALRANKNAVIGATIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_contest_details_navigation_page, LAYOUT_FRAGMENTCONTESTDETAILSNAVIGATIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_contest_my_rank_page, LAYOUT_FRAGMENTCONTESTMYRANKPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_contest_my_video, LAYOUT_FRAGMENTCONTESTMYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_contest_rank_navigation_page, LAYOUT_FRAGMENTCONTESTRANKNAVIGATIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_contest_rank_page, LAYOUT_FRAGMENTCONTESTRANKPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_daily_war_report, LAYOUT_FRAGMENTDAILYWARREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_daily_war_report_item, LAYOUT_FRAGMENTDAILYWARREPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_diagnosis, LAYOUT_FRAGMENTDIAGNOSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_diagnosis_action_center, LAYOUT_FRAGMENTDIAGNOSISACTIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_diagnosis_course_need_learn, LAYOUT_FRAGMENTDIAGNOSISCOURSENEEDLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_diagnosis_exams, LAYOUT_FRAGMENTDIAGNOSISEXAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_group, LAYOUT_FRAGMENTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_group_file_download, LAYOUT_FRAGMENTGROUPFILEDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_group_navigation, LAYOUT_FRAGMENTGROUPNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_launch_video_list, LAYOUT_FRAGMENTLAUNCHVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_my_video, LAYOUT_FRAGMENTMYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_my_video_item_layout, LAYOUT_FRAGMENTMYVIDEOITEMLAYOUT);
    // From here the layout names spell p_p_h_t with underscores between the letters. It is the
    // layout name, not the constant name, that the tag string in getDataBinder and the key in
    // InnerLayoutIdLookup repeat.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_p_p_h_t_all_case, LAYOUT_FRAGMENTPPHTALLCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_p_p_h_t_all_case_item, LAYOUT_FRAGMENTPPHTALLCASEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_p_p_h_t_balance_details, LAYOUT_FRAGMENTPPHTBALANCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_p_p_h_t_clue_details, LAYOUT_FRAGMENTPPHTCLUEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_p_p_h_t_edit_launch_agreement, LAYOUT_FRAGMENTPPHTEDITLAUNCHAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_p_p_h_t_first_main_page, LAYOUT_FRAGMENTPPHTFIRSTMAINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_p_p_h_t_launch_agreement, LAYOUT_FRAGMENTPPHTLAUNCHAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_p_p_h_t_launch_agreement_details, LAYOUT_FRAGMENTPPHTLAUNCHAGREEMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_p_p_h_t_launch_case, LAYOUT_FRAGMENTPPHTLAUNCHCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_p_p_h_t_launch_price_details, LAYOUT_FRAGMENTPPHTLAUNCHPRICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_p_p_h_t_second_main_page, LAYOUT_FRAGMENTPPHTSECONDMAINPAGE);
    // The two fragment_ppht layouts sit after the eleven fragment_p_p_h_t ones. They are
    // independent entries, and removing either would leave the other and its code untouched.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_ppht_launch_video_navigation_layout, LAYOUT_FRAGMENTPPHTLAUNCHVIDEONAVIGATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_ppht_main_page_navigation_page, LAYOUT_FRAGMENTPPHTMAINPAGENAVIGATIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_store_contribution_ranking_item, LAYOUT_FRAGMENTSTORECONTRIBUTIONRANKINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_store_contribution_ranking_list, LAYOUT_FRAGMENTSTORECONTRIBUTIONRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_task_ranking_item, LAYOUT_FRAGMENTTASKRANKINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.fragment_task_ranking_list, LAYOUT_FRAGMENTTASKRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.group_file_download_item_layout, LAYOUT_GROUPFILEDOWNLOADITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.group_image_item_layout, LAYOUT_GROUPIMAGEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.group_image_one_item_layout, LAYOUT_GROUPIMAGEONEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.group_item_new_layout, LAYOUT_GROUPITEMNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.group_navigation_item_layout, LAYOUT_GROUPNAVIGATIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.item_active_list_item, LAYOUT_ITEMACTIVELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.item_activity_task_item, LAYOUT_ITEMACTIVITYTASKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.item_course_list, LAYOUT_ITEMCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.item_dealer_task_ranking, LAYOUT_ITEMDEALERTASKRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.item_store_contribution_ranking_item, LAYOUT_ITEMSTORECONTRIBUTIONRANKINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.item_task_ranking_item, LAYOUT_ITEMTASKRANKINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.launch_video_list_item_layout, LAYOUT_LAUNCHVIDEOLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.my_video_item_layout, LAYOUT_MYVIDEOITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.p_p_h_t_all_case_item_layout, LAYOUT_PPHTALLCASEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.p_p_h_t_balance_details_item_layout, LAYOUT_PPHTBALANCEDETAILSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.p_p_h_t_clue_details_item_layout, LAYOUT_PPHTCLUEDETAILSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.p_p_h_t_first_main_page_item_layout, LAYOUT_PPHTFIRSTMAINPAGEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.p_p_h_t_launch_agreement_item_layout, LAYOUT_PPHTLAUNCHAGREEMENTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.p_p_h_t_launch_case_item_layout, LAYOUT_PPHTLAUNCHCASEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.p_p_h_t_launch_price_details_item_layout, LAYOUT_PPHTLAUNCHPRICEDETAILSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.p_p_h_t_palrform_layout, LAYOUT_PPHTPALRFORMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.p_p_h_t_video_case_share_item_layout, LAYOUT_PPHTVIDEOCASESHAREITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.ppht_empty_layout, LAYOUT_PPHTEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.ppht_second_main_page_head_layout, LAYOUT_PPHTSECONDMAINPAGEHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.request_open_ppht_layout, LAYOUT_REQUESTOPENPPHTLAYOUT);
    // This is the last of the 113 entries. A layout left out of this block would get 0 from the
    // lookup and be treated by both getDataBinder overloads as unknown, returning null even if a
    // case for its code existed in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garmedex.college.R.layout.user_account_layout, LAYOUT_USERACCOUNTLAYOUT);
  }

  /**
   * Turns a root view into its binding in three steps: map layoutId to a local code, require a tag
   * on the view, then select the case for that code and compare the tag. Example: with layoutId
   * equal to R.layout.item_course_list the code is 95; a tag of "layout/item_course_list_0"
   * returns a new ItemCourseListBindingImpl, a tag of "layout/item_course_list_1" throws
   * IllegalArgumentException naming that tag, and no tag throws RuntimeException. A layoutId
   * absent from the table returns null without the tag ever being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any layoutId that was not put in the static block, and it
    // raises no exception for such an id, so the unknown case is handled by the test on the next
    // line.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is greater than 0 rather than not equal to 0, so a negative code would also count
    // as unknown. All codes defined above lie between 1 and 113, so in practice only the
    // missing-key value 0 fails this test.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layoutId has proved known, so a call with an unknown
      // layoutId and an untagged view returns null instead of throwing. Moving this read above the
      // lookup would change that outcome.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch with a plain RuntimeException. A tag that is
      // present but of another type than String still reaches its case and fails the equals test
      // there, which throws IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code from 1 to 113 has exactly one case here, and each case either returns a new
      // binding or throws. Control can leave this switch normally only for a code without a case,
      // which none of the stored codes is.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTSELECTLAYOUT: {
          // equals is called on the string literal, so the tag is compared whatever its type, with
          // no cast. The comparison is exact and case-sensitive: only this full string passes, and
          // a tag with any other suffix or prefix is refused.
          if ("layout/account_select_layout_0".equals(tag)) {
            // The binding takes its one root view.
            return new AccountSelectLayoutBindingImpl(component, view);
          }
          // The message is built by string concatenation, which calls the tag's toString. For
          // example, a view tagged "layout/user_account_layout_0" passed with this layoutId gives
          // "The tag for account_select_layout is invalid. Received:
          // layout/user_account_layout_0".
          throw new IllegalArgumentException("The tag for account_select_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVELIST: {
          // Each call constructs a new binding object; nothing is cached, so calling twice with
          // the same view yields two separate binding instances, both built over that same view.
          if ("layout/activity_active_list_0".equals(tag)) {
            return new ActivityActiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_active_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASEDRAFT: {
          if ("layout/activity_case_draft_0".equals(tag)) {
            return new ActivityCaseDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_case_draft is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASEDRAFTCHOOSE: {
          if ("layout/activity_case_draft_choose_0".equals(tag)) {
            return new ActivityCaseDraftChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_case_draft_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTESTDETAILSPAGE: {
          if ("layout/activity_contest_details_page_0".equals(tag)) {
            return new ActivityContestDetailsPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contest_details_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTESTINTRODUCTION: {
          if ("layout/activity_contest_introduction_0".equals(tag)) {
            return new ActivityContestIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contest_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTESTMYVIDEO: {
          if ("layout/activity_contest_my_video_0".equals(tag)) {
            return new ActivityContestMyVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contest_my_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSELIST: {
          if ("layout/activity_course_list_0".equals(tag)) {
            return new ActivityCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSERECORD: {
          if ("layout/activity_course_record_0".equals(tag)) {
            return new ActivityCourseRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYWARREPORT: {
          if ("layout/activity_daily_war_report_0".equals(tag)) {
            return new ActivityDailyWarReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_war_report is invalid. Received: " + tag);
        }
        // activity_diagnosis is a prefix of three other layout names,
        // activity_diagnosis_action_center, activity_diagnosis_course_need_learn and
        // activity_diagnosis_exams. equals compares whole strings, so
        // "layout/activity_diagnosis_exams_0" does not pass here and throws when it arrives with
        // this layoutId.
        case  LAYOUT_ACTIVITYDIAGNOSIS: {
          if ("layout/activity_diagnosis_0".equals(tag)) {
            return new ActivityDiagnosisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_diagnosis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIAGNOSISACTIONCENTER: {
          if ("layout/activity_diagnosis_action_center_0".equals(tag)) {
            return new ActivityDiagnosisActionCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_diagnosis_action_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIAGNOSISCOURSENEEDLEARN: {
          if ("layout/activity_diagnosis_course_need_learn_0".equals(tag)) {
            return new ActivityDiagnosisCourseNeedLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_diagnosis_course_need_learn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIAGNOSISEXAMS: {
          if ("layout/activity_diagnosis_exams_0".equals(tag)) {
            return new ActivityDiagnosisExamsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_diagnosis_exams is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPFILEDOWNLOAD: {
          if ("layout/activity_group_file_download_0".equals(tag)) {
            return new ActivityGroupFileDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_file_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPNAVIGATION: {
          if ("layout/activity_group_navigation_0".equals(tag)) {
            return new ActivityGroupNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHVIDEOLIST: {
          if ("layout/activity_launch_video_list_0".equals(tag)) {
            return new ActivityLaunchVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEWATCH: {
          if ("layout/activity_live_watch_0".equals(tag)) {
            return new ActivityLiveWatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_watch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYVIDEO: {
          if ("layout/activity_my_video_0".equals(tag)) {
            return new ActivityMyVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLANINFO: {
          if ("layout/activity_plan_info_0".equals(tag)) {
            return new ActivityPlanInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_plan_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPPHTPLAYVIDEO: {
          if ("layout/activity_ppht_play_video_0".equals(tag)) {
            return new ActivityPphtPlayVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ppht_play_video is invalid. Received: " + tag);
        }
        // The tag and the message spell the layout activity_pphtall_case, while the binding class
        // reads ActivityPphtallCase. The tag must match the layout name; the class is only what
        // gets built once it does.
        case  LAYOUT_ACTIVITYPPHTALLCASE: {
          if ("layout/activity_pphtall_case_0".equals(tag)) {
            return new ActivityPphtallCaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pphtall_case is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPPHTBALANCEDETAILS: {
          if ("layout/activity_pphtbalance_details_0".equals(tag)) {
            return new ActivityPphtbalanceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pphtbalance_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPPHTCLUEDETAILS: {
          if ("layout/activity_pphtclue_details_0".equals(tag)) {
            return new ActivityPphtclueDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pphtclue_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPPHTFIRSTMAINPAGE: {
          if ("layout/activity_pphtfirst_main_page_0".equals(tag)) {
            return new ActivityPphtfirstMainPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pphtfirst_main_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPPHTLAUNCHAGREEMENT: {
          if ("layout/activity_pphtlaunch_agreement_0".equals(tag)) {
            return new ActivityPphtlaunchAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pphtlaunch_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPPHTLAUNCHPRICEDETAILS: {
          if ("layout/activity_pphtlaunch_price_details_0".equals(tag)) {
            return new ActivityPphtlaunchPriceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pphtlaunch_price_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORECONTRIBUTIONRANKINGLIST: {
          if ("layout/activity_store_contribution_ranking_list_0".equals(tag)) {
            return new ActivityStoreContributionRankingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_contribution_ranking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKRANKINGLIST: {
          if ("layout/activity_task_ranking_list_0".equals(tag)) {
            return new ActivityTaskRankingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_ranking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTESTBANNERCOMMONLAYOUT: {
          if ("layout/contest_banner_common_layout_0".equals(tag)) {
            return new ContestBannerCommonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contest_banner_common_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTESTBANNERITEMLAYOUT: {
          if ("layout/contest_banner_item_layout_0".equals(tag)) {
            return new ContestBannerItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contest_banner_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTESTCASEPAGEITEMLAYOUT: {
          if ("layout/contest_case_page_item_layout_0".equals(tag)) {
            return new ContestCasePageItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contest_case_page_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTESTINTRODUCTIONITEMLAYOUT: {
          if ("layout/contest_introduction_item_layout_0".equals(tag)) {
            return new ContestIntroductionItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contest_introduction_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTESTITEMNEWLAYOUT: {
          if ("layout/contest_item_new_layout_0".equals(tag)) {
            return new ContestItemNewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contest_item_new_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTESTMYVIDEOITEMLAYOUT: {
          if ("layout/contest_my_video_item_layout_0".equals(tag)) {
            return new ContestMyVideoItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contest_my_video_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTESTRANKPAGEITEMLAYOUT: {
          if ("layout/contest_rank_page_item_layout_0".equals(tag)) {
            return new ContestRankPageItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contest_rank_page_item_layout is invalid. Received: " + tag);
        }
        // Code 37 is also handled by the View[] overload. There, the same layout gets the same tag
        // test and the same binding class, built on views[0] instead of a single view argument.
        case  LAYOUT_DIAGNOSISACTIONCENTERCASEITEMLAYOUT: {
          if ("layout/diagnosis_action_center_case_item_layout_0".equals(tag)) {
            return new DiagnosisActionCenterCaseItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diagnosis_action_center_case_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGNOSISACTIONCENTERCOURSEITEMLAYOUT: {
          if ("layout/diagnosis_action_center_course_item_layout_0".equals(tag)) {
            return new DiagnosisActionCenterCourseItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diagnosis_action_center_course_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGNOSISACTIONCENTERITEMLAYOUT: {
          if ("layout/diagnosis_action_center_item_layout_0".equals(tag)) {
            return new DiagnosisActionCenterItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diagnosis_action_center_item_layout is invalid. Received: " + tag);
        }
        // For code 40 both overloads construct DiagnosisActionCenterToolsItemLayoutBindingImpl
        // after an identical tag test. They differ only in where the view comes from: the argument
        // here, and the first array element there.
        case  LAYOUT_DIAGNOSISACTIONCENTERTOOLSITEMLAYOUT: {
          if ("layout/diagnosis_action_center_tools_item_layout_0".equals(tag)) {
            return new DiagnosisActionCenterToolsItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diagnosis_action_center_tools_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGNOSISCOURSENEEDLEARNITEMLAYOUT: {
          if ("layout/diagnosis_course_need_learn_item_layout_0".equals(tag)) {
            return new DiagnosisCourseNeedLearnItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diagnosis_course_need_learn_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGNOSISEXAMSITEMLAYOUT: {
          if ("layout/diagnosis_exams_item_layout_0".equals(tag)) {
            return new DiagnosisExamsItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diagnosis_exams_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGNOSISEXAMSPICTUREITEMLAYOUT: {
          if ("layout/diagnosis_exams_picture_item_layout_0".equals(tag)) {
            return new DiagnosisExamsPictureItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diagnosis_exams_picture_item_layout is invalid. Received: " + tag);
        }
        // diagnosis_item_layout and diagnosis_action_center_item_layout, code 39, both end in
        // item_layout, yet they are separate keys with separate tags. A view tagged
        // "layout/diagnosis_action_center_item_layout_0" that arrives with this layoutId throws
        // here.
        case  LAYOUT_DIAGNOSISITEMLAYOUT: {
          if ("layout/diagnosis_item_layout_0".equals(tag)) {
            return new DiagnosisItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diagnosis_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVELIST: {
          if ("layout/fragment_active_list_0".equals(tag)) {
            return new FragmentActiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_active_list is invalid. Received: " + tag);
        }
        // fragment_active_list_item at code 46 and item_active_list_item at code 93 share most of
        // their name but keep separate tags. Each case accepts only its own string, so a view
        // cannot be bound through the other layout's id.
        case  LAYOUT_FRAGMENTACTIVELISTITEM: {
          if ("layout/fragment_active_list_item_0".equals(tag)) {
            return new FragmentActiveListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_active_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYDETAILACTIVITYFACTS: {
          if ("layout/fragment_activity_detail_activity_facts_0".equals(tag)) {
            return new FragmentActivityDetailActivityFactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_detail_activity_facts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYDETAILAWARDSRESULT: {
          if ("layout/fragment_activity_detail_awards_result_0".equals(tag)) {
            return new FragmentActivityDetailAwardsResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_detail_awards_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYDETAILMIME: {
          if ("layout/fragment_activity_detail_mime_0".equals(tag)) {
            return new FragmentActivityDetailMimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_detail_mime is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLTYPECOURSELIST: {
          if ("layout/fragment_all_type_course_list_0".equals(tag)) {
            return new FragmentAllTypeCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_type_course_list is invalid. Received: " + tag);
        }
        // fragment_contest begins seven other layout names, from fragment_contest_case_page to
        // fragment_contest_rank_page. Only the exact tag "layout/fragment_contest_0" passes, so a
        // view from fragment_contest_rank_page passed with this layoutId throws with its own tag
        // in the message.
        case  LAYOUT_FRAGMENTCONTEST: {
          if ("layout/fragment_contest_0".equals(tag)) {
            return new FragmentContestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contest is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTESTCASEPAGE: {
          if ("layout/fragment_contest_case_page_0".equals(tag)) {
            return new FragmentContestCasePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contest_case_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTESTDAYTOTALRANKNAVIGATIONPAGE: {
          if ("layout/fragment_contest_day_total_rank_navigation_page_0".equals(tag)) {
            return new FragmentContestDayTotalRankNavigationPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contest_day_total_rank_navigation_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTESTDETAILSNAVIGATIONPAGE: {
          if ("layout/fragment_contest_details_navigation_page_0".equals(tag)) {
            return new FragmentContestDetailsNavigationPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contest_details_navigation_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTESTMYRANKPAGE: {
          if ("layout/fragment_contest_my_rank_page_0".equals(tag)) {
            return new FragmentContestMyRankPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contest_my_rank_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTESTMYVIDEO: {
          if ("layout/fragment_contest_my_video_0".equals(tag)) {
            return new FragmentContestMyVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contest_my_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTESTRANKNAVIGATIONPAGE: {
          if ("layout/fragment_contest_rank_navigation_page_0".equals(tag)) {
            return new FragmentContestRankNavigationPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contest_rank_navigation_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTESTRANKPAGE: {
          if ("layout/fragment_contest_rank_page_0".equals(tag)) {
            return new FragmentContestRankPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contest_rank_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYWARREPORT: {
          if ("layout/fragment_daily_war_report_0".equals(tag)) {
            return new FragmentDailyWarReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_war_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYWARREPORTITEM: {
          if ("layout/fragment_daily_war_report_item_0".equals(tag)) {
            return new FragmentDailyWarReportItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_war_report_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIAGNOSIS: {
          if ("layout/fragment_diagnosis_0".equals(tag)) {
            return new FragmentDiagnosisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diagnosis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIAGNOSISACTIONCENTER: {
          if ("layout/fragment_diagnosis_action_center_0".equals(tag)) {
            return new FragmentDiagnosisActionCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diagnosis_action_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIAGNOSISCOURSENEEDLEARN: {
          if ("layout/fragment_diagnosis_course_need_learn_0".equals(tag)) {
            return new FragmentDiagnosisCourseNeedLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diagnosis_course_need_learn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIAGNOSISEXAMS: {
          if ("layout/fragment_diagnosis_exams_0".equals(tag)) {
            return new FragmentDiagnosisExamsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diagnosis_exams is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUP: {
          if ("layout/fragment_group_0".equals(tag)) {
            return new FragmentGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPFILEDOWNLOAD: {
          if ("layout/fragment_group_file_download_0".equals(tag)) {
            return new FragmentGroupFileDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_file_download is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPNAVIGATION: {
          if ("layout/fragment_group_navigation_0".equals(tag)) {
            return new FragmentGroupNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAUNCHVIDEOLIST: {
          if ("layout/fragment_launch_video_list_0".equals(tag)) {
            return new FragmentLaunchVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_launch_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYVIDEO: {
          if ("layout/fragment_my_video_0".equals(tag)) {
            return new FragmentMyVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_video is invalid. Received: " + tag);
        }
        // fragment_my_video_item_layout is distinct from my_video_item_layout, code 100, and from
        // contest_my_video_item_layout, code 35. The three tags differ only in their leading
        // words, and each case accepts only its own.
        case  LAYOUT_FRAGMENTMYVIDEOITEMLAYOUT: {
          if ("layout/fragment_my_video_item_layout_0".equals(tag)) {
            return new FragmentMyVideoItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_video_item_layout is invalid. Received: " + tag);
        }
        // The layout name spells fragment_p_p_h_t_all_case while the class is
        // FragmentPPHTAllCaseBindingImpl. The tag string follows the layout name, and it is that
        // string which InnerLayoutIdLookup also holds as a key.
        case  LAYOUT_FRAGMENTPPHTALLCASE: {
          if ("layout/fragment_p_p_h_t_all_case_0".equals(tag)) {
            return new FragmentPPHTAllCaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_p_p_h_t_all_case is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPPHTALLCASEITEM: {
          if ("layout/fragment_p_p_h_t_all_case_item_0".equals(tag)) {
            return new FragmentPPHTAllCaseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_p_p_h_t_all_case_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPPHTBALANCEDETAILS: {
          if ("layout/fragment_p_p_h_t_balance_details_0".equals(tag)) {
            return new FragmentPPHTBalanceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_p_p_h_t_balance_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPPHTCLUEDETAILS: {
          if ("layout/fragment_p_p_h_t_clue_details_0".equals(tag)) {
            return new FragmentPPHTClueDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_p_p_h_t_clue_details is invalid. Received: " + tag);
        }
        // Three related layouts have separate codes: fragment_p_p_h_t_edit_launch_agreement at 75,
        // fragment_p_p_h_t_launch_agreement at 77 and fragment_p_p_h_t_launch_agreement_details at
        // 78. Each tag differs from the others, so each case admits only views of its own layout.
        case  LAYOUT_FRAGMENTPPHTEDITLAUNCHAGREEMENT: {
          if ("layout/fragment_p_p_h_t_edit_launch_agreement_0".equals(tag)) {
            return new FragmentPPHTEditLaunchAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_p_p_h_t_edit_launch_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPPHTFIRSTMAINPAGE: {
          if ("layout/fragment_p_p_h_t_first_main_page_0".equals(tag)) {
            return new FragmentPPHTFirstMainPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_p_p_h_t_first_main_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPPHTLAUNCHAGREEMENT: {
          if ("layout/fragment_p_p_h_t_launch_agreement_0".equals(tag)) {
            return new FragmentPPHTLaunchAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_p_p_h_t_launch_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPPHTLAUNCHAGREEMENTDETAILS: {
          if ("layout/fragment_p_p_h_t_launch_agreement_details_0".equals(tag)) {
            return new FragmentPPHTLaunchAgreementDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_p_p_h_t_launch_agreement_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPPHTLAUNCHCASE: {
          if ("layout/fragment_p_p_h_t_launch_case_0".equals(tag)) {
            return new FragmentPPHTLaunchCaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_p_p_h_t_launch_case is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPPHTLAUNCHPRICEDETAILS: {
          if ("layout/fragment_p_p_h_t_launch_price_details_0".equals(tag)) {
            return new FragmentPPHTLaunchPriceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_p_p_h_t_launch_price_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPPHTSECONDMAINPAGE: {
          if ("layout/fragment_p_p_h_t_second_main_page_0".equals(tag)) {
            return new FragmentPPHTSecondMainPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_p_p_h_t_second_main_page is invalid. Received: " + tag);
        }
        // The fragment_ppht spelling, without underscores between the letters, gets its own case,
        // code 82, and binds FragmentPphtLaunchVideoNavigationLayoutBindingImpl. A tag written
        // with the p_p_h_t spelling would not match here.
        case  LAYOUT_FRAGMENTPPHTLAUNCHVIDEONAVIGATIONLAYOUT: {
          if ("layout/fragment_ppht_launch_video_navigation_layout_0".equals(tag)) {
            return new FragmentPphtLaunchVideoNavigationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ppht_launch_video_navigation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPPHTMAINPAGENAVIGATIONPAGE: {
          if ("layout/fragment_ppht_main_page_navigation_page_0".equals(tag)) {
            return new FragmentPphtMainPageNavigationPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ppht_main_page_navigation_page is invalid. Received: " + tag);
        }
        // fragment_store_contribution_ranking_item at code 84 and
        // item_store_contribution_ranking_item at code 97 are separate layouts bound to separate
        // classes. Passing either one's view with the other's layoutId throws.
        case  LAYOUT_FRAGMENTSTORECONTRIBUTIONRANKINGITEM: {
          if ("layout/fragment_store_contribution_ranking_item_0".equals(tag)) {
            return new FragmentStoreContributionRankingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_contribution_ranking_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORECONTRIBUTIONRANKINGLIST: {
          if ("layout/fragment_store_contribution_ranking_list_0".equals(tag)) {
            return new FragmentStoreContributionRankingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_contribution_ranking_list is invalid. Received: " + tag);
        }
        // fragment_task_ranking_item at code 86 and item_task_ranking_item at code 98 pair up the
        // same way, each with its own tag and its own binding class, so neither case can build the
        // other's binding.
        case  LAYOUT_FRAGMENTTASKRANKINGITEM: {
          if ("layout/fragment_task_ranking_item_0".equals(tag)) {
            return new FragmentTaskRankingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_ranking_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKRANKINGLIST: {
          if ("layout/fragment_task_ranking_list_0".equals(tag)) {
            return new FragmentTaskRankingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_ranking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPFILEDOWNLOADITEMLAYOUT: {
          if ("layout/group_file_download_item_layout_0".equals(tag)) {
            return new GroupFileDownloadItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_file_download_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPIMAGEITEMLAYOUT: {
          if ("layout/group_image_item_layout_0".equals(tag)) {
            return new GroupImageItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_image_item_layout is invalid. Received: " + tag);
        }
        // group_image_one_item_layout and group_image_item_layout differ by one word. Since equals
        // needs the whole string, "layout/group_image_item_layout_0" is refused here and accepted
        // only under code 89.
        case  LAYOUT_GROUPIMAGEONEITEMLAYOUT: {
          if ("layout/group_image_one_item_layout_0".equals(tag)) {
            return new GroupImageOneItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_image_one_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPITEMNEWLAYOUT: {
          if ("layout/group_item_new_layout_0".equals(tag)) {
            return new GroupItemNewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_item_new_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPNAVIGATIONITEMLAYOUT: {
          if ("layout/group_navigation_item_layout_0".equals(tag)) {
            return new GroupNavigationItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_navigation_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVELISTITEM: {
          if ("layout/item_active_list_item_0".equals(tag)) {
            return new ItemActiveListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_active_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYTASKITEM: {
          if ("layout/item_activity_task_item_0".equals(tag)) {
            return new ItemActivityTaskItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_task_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSELIST: {
          if ("layout/item_course_list_0".equals(tag)) {
            return new ItemCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_list is invalid. Received: " + tag);
        }
        // item_dealer_task_ranking has no item suffix, unlike item_task_ranking_item at code 98.
        // The tag must be spelled exactly as this layout name runs, ending in _0.
        case  LAYOUT_ITEMDEALERTASKRANKING: {
          if ("layout/item_dealer_task_ranking_0".equals(tag)) {
            return new ItemDealerTaskRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dealer_task_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORECONTRIBUTIONRANKINGITEM: {
          if ("layout/item_store_contribution_ranking_item_0".equals(tag)) {
            return new ItemStoreContributionRankingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store_contribution_ranking_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKRANKINGITEM: {
          if ("layout/item_task_ranking_item_0".equals(tag)) {
            return new ItemTaskRankingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_ranking_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAUNCHVIDEOLISTITEMLAYOUT: {
          if ("layout/launch_video_list_item_layout_0".equals(tag)) {
            return new LaunchVideoListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for launch_video_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MYVIDEOITEMLAYOUT: {
          if ("layout/my_video_item_layout_0".equals(tag)) {
            return new MyVideoItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_video_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PPHTALLCASEITEMLAYOUT: {
          if ("layout/p_p_h_t_all_case_item_layout_0".equals(tag)) {
            return new PPHTAllCaseItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for p_p_h_t_all_case_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PPHTBALANCEDETAILSITEMLAYOUT: {
          if ("layout/p_p_h_t_balance_details_item_layout_0".equals(tag)) {
            return new PPHTBalanceDetailsItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for p_p_h_t_balance_details_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PPHTCLUEDETAILSITEMLAYOUT: {
          if ("layout/p_p_h_t_clue_details_item_layout_0".equals(tag)) {
            return new PPHTClueDetailsItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for p_p_h_t_clue_details_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PPHTFIRSTMAINPAGEITEMLAYOUT: {
          if ("layout/p_p_h_t_first_main_page_item_layout_0".equals(tag)) {
            return new PPHTFirstMainPageItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for p_p_h_t_first_main_page_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PPHTLAUNCHAGREEMENTITEMLAYOUT: {
          if ("layout/p_p_h_t_launch_agreement_item_layout_0".equals(tag)) {
            return new PPHTLaunchAgreementItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for p_p_h_t_launch_agreement_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PPHTLAUNCHCASEITEMLAYOUT: {
          if ("layout/p_p_h_t_launch_case_item_layout_0".equals(tag)) {
            return new PPHTLaunchCaseItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for p_p_h_t_launch_case_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PPHTLAUNCHPRICEDETAILSITEMLAYOUT: {
          if ("layout/p_p_h_t_launch_price_details_item_layout_0".equals(tag)) {
            return new PPHTLaunchPriceDetailsItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for p_p_h_t_launch_price_details_item_layout is invalid. Received: " + tag);
        }
        // The case keeps the palrform spelling throughout: the tag, the message and the class
        // PPHTPalrformLayoutBindingImpl all carry it, and a tag spelled any other way is refused
        // with IllegalArgumentException.
        case  LAYOUT_PPHTPALRFORMLAYOUT: {
          if ("layout/p_p_h_t_palrform_layout_0".equals(tag)) {
            return new PPHTPalrformLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for p_p_h_t_palrform_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PPHTVIDEOCASESHAREITEMLAYOUT: {
          if ("layout/p_p_h_t_video_case_share_item_layout_0".equals(tag)) {
            return new PPHTVideoCaseShareItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for p_p_h_t_video_case_share_item_layout is invalid. Received: " + tag);
        }
        // ppht_empty_layout has code 110, placed after the p_p_h_t item layouts at 101 to 109. Its
        // tag uses the ppht spelling, so "layout/p_p_h_t_empty_layout_0" would not match it.
        case  LAYOUT_PPHTEMPTYLAYOUT: {
          if ("layout/ppht_empty_layout_0".equals(tag)) {
            return new PphtEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ppht_empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PPHTSECONDMAINPAGEHEADLAYOUT: {
          if ("layout/ppht_second_main_page_head_layout_0".equals(tag)) {
            return new PphtSecondMainPageHeadLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ppht_second_main_page_head_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTOPENPPHTLAYOUT: {
          if ("layout/request_open_ppht_layout_0".equals(tag)) {
            return new RequestOpenPphtLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_open_ppht_layout is invalid. Received: " + tag);
        }
        // Code 113, the highest, is also one of the five codes the View[] overload handles. Both
        // overloads build UserAccountLayoutBindingImpl after checking for the same tag.
        case  LAYOUT_USERACCOUNTLAYOUT: {
          if ("layout/user_account_layout_0".equals(tag)) {
            // The binding takes its one root view.
            return new UserAccountLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_account_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is missing from INTERNAL_LAYOUT_ID_LOOKUP, since every stored
    // code either returns or throws inside the switch. The caller gets null rather than an
    // exception for such a layout.
    return null;
  }

  /**
   * Binds a layout given as an array of root views. Only five codes have cases here: 1, 37, 38, 40
   * and 113. For any other code in the table the switch matches nothing and the method returns
   * null, even when the tag is correct; for example, code 95 with tag "layout/item_course_list_0"
   * returns null here, while the single-view overload returns a binding for it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that reading views[0] below cannot fail on an empty array. For example, new
    // View[0] returns null whatever the layoutId is, without the table being consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table and the same greater-than-0 test as in the single-view overload, so an
    // unknown layoutId again returns null without any tag being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the tags of views[1] onward are never read, and
      // their contents have no bearing on which case is chosen or whether it throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The cases are listed out of code order, 1, 40, 113, 37 and 38. Order in a switch carries
      // no meaning, only the labels do, so appending a case for another code can go anywhere in
      // this block.
      switch(localizedLayoutId) {
        // The bindings take one root view: the first, whose tag was checked.
        case  LAYOUT_ACCOUNTSELECTLAYOUT: {
          if ("layout/account_select_layout_0".equals(tag)) {
            return new AccountSelectLayoutBindingImpl(component, views[0]);
          }
          // Same message format as in the single-view overload, so the two overloads report a
          // wrong tag for the same layout in identical words.
          throw new IllegalArgumentException("The tag for account_select_layout is invalid. Received: " + tag);
        }
        // Shares its tag string and binding class with case 40 of the single-view overload; if the
        // layout's tag ever changed, both string literals would have to change together.
        case  LAYOUT_DIAGNOSISACTIONCENTERTOOLSITEMLAYOUT: {
          if ("layout/diagnosis_action_center_tools_item_layout_0".equals(tag)) {
            return new DiagnosisActionCenterToolsItemLayoutBindingImpl(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for diagnosis_action_center_tools_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACCOUNTLAYOUT: {
          if ("layout/user_account_layout_0".equals(tag)) {
            return new UserAccountLayoutBindingImpl(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for user_account_layout is invalid. Received: " + tag);
        }
        // Codes 37 and 38 both have cases in this overload, while code 39,
        // diagnosis_action_center_item_layout, does not, so an array of views for code 39 returns
        // null here.
        case  LAYOUT_DIAGNOSISACTIONCENTERCASEITEMLAYOUT: {
          if ("layout/diagnosis_action_center_case_item_layout_0".equals(tag)) {
            return new DiagnosisActionCenterCaseItemLayoutBindingImpl(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for diagnosis_action_center_case_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGNOSISACTIONCENTERCOURSEITEMLAYOUT: {
          if ("layout/diagnosis_action_center_course_item_layout_0".equals(tag)) {
            return new DiagnosisActionCenterCourseItemLayoutBindingImpl(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for diagnosis_action_center_course_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown layoutId and for any known code without a case above, such as
    // LAYOUT_ITEMCOURSELIST at 95. In both situations the caller gets null rather than an
    // exception.
    return null;
  }

  /**
   * Inverse of the tag test in getDataBinder: given a root tag such as
   * "layout/item_course_list_0", it returns the matching R.layout value through
   * InnerLayoutIdLookup, and 0 for null or for any string not among its 113 keys. 0 is also the
   * value the other direction treats as unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without reading the map, so a call with null does not cause
    // InnerLayoutIdLookup to initialize.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys here initializes InnerLayoutIdLookup, running its 113 puts once;
    // later calls only read the finished map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present. A missing key gives null from HashMap.get, which
    // is turned into 0, the same answer as for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for localId in InnerBrLookup: 0 gives "_all", 1 gives "viewModel",
   * and any other id, negative ones included, gives null, because SparseArray.get returns null for
   * a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of sKeys here initializes InnerBrLookup, so its two entries are put only when
    // this method is first called, not when DataBinderMapperImpl itself loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding eight newly constructed mapper instances from other
   * packages, the first from androidx.databinding.library.baseAdapters. The list is an ArrayList
   * that this class keeps no reference to, so a caller may alter it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight adds below, so the list never grows while it is being filled.
    // Adding a ninth mapper still works, only with one internal regrowth.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garmedex.aidl_utils.DataBinderMapperImpl());
    result.add(new com.garmedex.aliyun_player.DataBinderMapperImpl());
    result.add(new com.garmedex.base.DataBinderMapperImpl());
    result.add(new com.garmedex.common.DataBinderMapperImpl());
    result.add(new com.garmedex.loadh5page.DataBinderMapperImpl());
    result.add(new com.garmedex.view_dialog.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block fills sKeys the first time it is read. Keeping it apart from
   * the outer class defers building this table until convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 covers exactly the two entries put below. The keys are the localId values that
     * convertBrIdToString accepts.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to "_all" and id 1 to "viewModel". A second put for an id already present would
      // replace its name, since SparseArray.put overwrites.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layoutId table read by getLayoutId. Its HashMap of 113 string keys is
   * built the first time getLayoutId is called with a non-null tag, not when DataBinderMapperImpl
   * loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the tag strings that the cases in getDataBinder compare against, each paired
     * with the layoutId whose code selects that case. So a round trip works:
     * "layout/group_item_new_layout_0" gives R.layout.group_item_new_layout, which the first table
     * maps to code 91, whose case accepts that same tag and returns a
     * GroupItemNewLayoutBindingImpl.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(113);

    static {
      // HashMap.put replaces the value for a key already present, so two equal tag strings would
      // leave only the later layoutId. Each of the 113 keys below is a different string.
      sKeys.put("layout/account_select_layout_0", com.garmedex.college.R.layout.account_select_layout);
      sKeys.put("layout/activity_active_list_0", com.garmedex.college.R.layout.activity_active_list);
      sKeys.put("layout/activity_case_draft_0", com.garmedex.college.R.layout.activity_case_draft);
      sKeys.put("layout/activity_case_draft_choose_0", com.garmedex.college.R.layout.activity_case_draft_choose);
      sKeys.put("layout/activity_contest_details_page_0", com.garmedex.college.R.layout.activity_contest_details_page);
      sKeys.put("layout/activity_contest_introduction_0", com.garmedex.college.R.layout.activity_contest_introduction);
      sKeys.put("layout/activity_contest_my_video_0", com.garmedex.college.R.layout.activity_contest_my_video);
      sKeys.put("layout/activity_course_list_0", com.garmedex.college.R.layout.activity_course_list);
      sKeys.put("layout/activity_course_record_0", com.garmedex.college.R.layout.activity_course_record);
      sKeys.put("layout/activity_daily_war_report_0", com.garmedex.college.R.layout.activity_daily_war_report);
      sKeys.put("layout/activity_diagnosis_0", com.garmedex.college.R.layout.activity_diagnosis);
      sKeys.put("layout/activity_diagnosis_action_center_0", com.garmedex.college.R.layout.activity_diagnosis_action_center);
      sKeys.put("layout/activity_diagnosis_course_need_learn_0", com.garmedex.college.R.layout.activity_diagnosis_course_need_learn);
      sKeys.put("layout/activity_diagnosis_exams_0", com.garmedex.college.R.layout.activity_diagnosis_exams);
      sKeys.put("layout/activity_group_file_download_0", com.garmedex.college.R.layout.activity_group_file_download);
      sKeys.put("layout/activity_group_navigation_0", com.garmedex.college.R.layout.activity_group_navigation);
      sKeys.put("layout/activity_launch_video_list_0", com.garmedex.college.R.layout.activity_launch_video_list);
      sKeys.put("layout/activity_live_watch_0", com.garmedex.college.R.layout.activity_live_watch);
      sKeys.put("layout/activity_my_video_0", com.garmedex.college.R.layout.activity_my_video);
      sKeys.put("layout/activity_plan_info_0", com.garmedex.college.R.layout.activity_plan_info);
      sKeys.put("layout/activity_ppht_play_video_0", com.garmedex.college.R.layout.activity_ppht_play_video);
      // These keys keep the run-together ppht spelling of the activity layouts, as in
      // activity_pphtall_case, and must match the case strings character for character for
      // getLayoutId to find them.
      sKeys.put("layout/activity_pphtall_case_0", com.garmedex.college.R.layout.activity_pphtall_case);
      sKeys.put("layout/activity_pphtbalance_details_0", com.garmedex.college.R.layout.activity_pphtbalance_details);
      sKeys.put("layout/activity_pphtclue_details_0", com.garmedex.college.R.layout.activity_pphtclue_details);
      sKeys.put("layout/activity_pphtfirst_main_page_0", com.garmedex.college.R.layout.activity_pphtfirst_main_page);
      sKeys.put("layout/activity_pphtlaunch_agreement_0", com.garmedex.college.R.layout.activity_pphtlaunch_agreement);
      sKeys.put("layout/activity_pphtlaunch_price_details_0", com.garmedex.college.R.layout.activity_pphtlaunch_price_details);
      sKeys.put("layout/activity_store_contribution_ranking_list_0", com.garmedex.college.R.layout.activity_store_contribution_ranking_list);
      sKeys.put("layout/activity_task_ranking_list_0", com.garmedex.college.R.layout.activity_task_ranking_list);
      sKeys.put("layout/contest_banner_common_layout_0", com.garmedex.college.R.layout.contest_banner_common_layout);
      sKeys.put("layout/contest_banner_item_layout_0", com.garmedex.college.R.layout.contest_banner_item_layout);
      sKeys.put("layout/contest_case_page_item_layout_0", com.garmedex.college.R.layout.contest_case_page_item_layout);
      sKeys.put("layout/contest_introduction_item_layout_0", com.garmedex.college.R.layout.contest_introduction_item_layout);
      sKeys.put("layout/contest_item_new_layout_0", com.garmedex.college.R.layout.contest_item_new_layout);
      sKeys.put("layout/contest_my_video_item_layout_0", com.garmedex.college.R.layout.contest_my_video_item_layout);
      sKeys.put("layout/contest_rank_page_item_layout_0", com.garmedex.college.R.layout.contest_rank_page_item_layout);
      sKeys.put("layout/diagnosis_action_center_case_item_layout_0", com.garmedex.college.R.layout.diagnosis_action_center_case_item_layout);
      sKeys.put("layout/diagnosis_action_center_course_item_layout_0", com.garmedex.college.R.layout.diagnosis_action_center_course_item_layout);
      sKeys.put("layout/diagnosis_action_center_item_layout_0", com.garmedex.college.R.layout.diagnosis_action_center_item_layout);
      sKeys.put("layout/diagnosis_action_center_tools_item_layout_0", com.garmedex.college.R.layout.diagnosis_action_center_tools_item_layout);
      sKeys.put("layout/diagnosis_course_need_learn_item_layout_0", com.garmedex.college.R.layout.diagnosis_course_need_learn_item_layout);
      sKeys.put("layout/diagnosis_exams_item_layout_0", com.garmedex.college.R.layout.diagnosis_exams_item_layout);
      sKeys.put("layout/diagnosis_exams_picture_item_layout_0", com.garmedex.college.R.layout.diagnosis_exams_picture_item_layout);
      sKeys.put("layout/diagnosis_item_layout_0", com.garmedex.college.R.layout.diagnosis_item_layout);
      sKeys.put("layout/fragment_active_list_0", com.garmedex.college.R.layout.fragment_active_list);
      sKeys.put("layout/fragment_active_list_item_0", com.garmedex.college.R.layout.fragment_active_list_item);
      sKeys.put("layout/fragment_activity_detail_activity_facts_0", com.garmedex.college.R.layout.fragment_activity_detail_activity_facts);
      sKeys.put("layout/fragment_activity_detail_awards_result_0", com.garmedex.college.R.layout.fragment_activity_detail_awards_result);
      sKeys.put("layout/fragment_activity_detail_mime_0", com.garmedex.college.R.layout.fragment_activity_detail_mime);
      sKeys.put("layout/fragment_all_type_course_list_0", com.garmedex.college.R.layout.fragment_all_type_course_list);
      sKeys.put("layout/fragment_contest_0", com.garmedex.college.R.layout.fragment_contest);
      sKeys.put("layout/fragment_contest_case_page_0", com.garmedex.college.R.layout.fragment_contest_case_page);
      sKeys.put("layout/fragment_contest_day_total_rank_navigation_page_0", com.garmedex.college.R.layout.fragment_contest_day_total_rank_navigation_page);
      sKeys.put("layout/fragment_contest_details_navigation_page_0", com.garmedex.college.R.layout.fragment_contest_details_navigation_page);
      sKeys.put("layout/fragment_contest_my_rank_page_0", com.garmedex.college.R.layout.fragment_contest_my_rank_page);
      sKeys.put("layout/fragment_contest_my_video_0", com.garmedex.college.R.layout.fragment_contest_my_video);
      sKeys.put("layout/fragment_contest_rank_navigation_page_0", com.garmedex.college.R.layout.fragment_contest_rank_navigation_page);
      sKeys.put("layout/fragment_contest_rank_page_0", com.garmedex.college.R.layout.fragment_contest_rank_page);
      sKeys.put("layout/fragment_daily_war_report_0", com.garmedex.college.R.layout.fragment_daily_war_report);
      sKeys.put("layout/fragment_daily_war_report_item_0", com.garmedex.college.R.layout.fragment_daily_war_report_item);
      sKeys.put("layout/fragment_diagnosis_0", com.garmedex.college.R.layout.fragment_diagnosis);
      sKeys.put("layout/fragment_diagnosis_action_center_0", com.garmedex.college.R.layout.fragment_diagnosis_action_center);
      sKeys.put("layout/fragment_diagnosis_course_need_learn_0", com.garmedex.college.R.layout.fragment_diagnosis_course_need_learn);
      sKeys.put("layout/fragment_diagnosis_exams_0", com.garmedex.college.R.layout.fragment_diagnosis_exams);
      sKeys.put("layout/fragment_group_0", com.garmedex.college.R.layout.fragment_group);
      sKeys.put("layout/fragment_group_file_download_0", com.garmedex.college.R.layout.fragment_group_file_download);
      sKeys.put("layout/fragment_group_navigation_0", com.garmedex.college.R.layout.fragment_group_navigation);
      sKeys.put("layout/fragment_launch_video_list_0", com.garmedex.college.R.layout.fragment_launch_video_list);
      sKeys.put("layout/fragment_my_video_0", com.garmedex.college.R.layout.fragment_my_video);
      sKeys.put("layout/fragment_my_video_item_layout_0", com.garmedex.college.R.layout.fragment_my_video_item_layout);
      // The fragment_p_p_h_t keys begin here. Each keeps its underscores, since a key spelled
      // fragment_ppht_all_case would not be found for a view whose tag reads
      // fragment_p_p_h_t_all_case.
      sKeys.put("layout/fragment_p_p_h_t_all_case_0", com.garmedex.college.R.layout.fragment_p_p_h_t_all_case);
      sKeys.put("layout/fragment_p_p_h_t_all_case_item_0", com.garmedex.college.R.layout.fragment_p_p_h_t_all_case_item);
      sKeys.put("layout/fragment_p_p_h_t_balance_details_0", com.garmedex.college.R.layout.fragment_p_p_h_t_balance_details);
      sKeys.put("layout/fragment_p_p_h_t_clue_details_0", com.garmedex.college.R.layout.fragment_p_p_h_t_clue_details);
      sKeys.put("layout/fragment_p_p_h_t_edit_launch_agreement_0", com.garmedex.college.R.layout.fragment_p_p_h_t_edit_launch_agreement);
      sKeys.put("layout/fragment_p_p_h_t_first_main_page_0", com.garmedex.college.R.layout.fragment_p_p_h_t_first_main_page);
      sKeys.put("layout/fragment_p_p_h_t_launch_agreement_0", com.garmedex.college.R.layout.fragment_p_p_h_t_launch_agreement);
      sKeys.put("layout/fragment_p_p_h_t_launch_agreement_details_0", com.garmedex.college.R.layout.fragment_p_p_h_t_launch_agreement_details);
      sKeys.put("layout/fragment_p_p_h_t_launch_case_0", com.garmedex.college.R.layout.fragment_p_p_h_t_launch_case);
      sKeys.put("layout/fragment_p_p_h_t_launch_price_details_0", com.garmedex.college.R.layout.fragment_p_p_h_t_launch_price_details);
      sKeys.put("layout/fragment_p_p_h_t_second_main_page_0", com.garmedex.college.R.layout.fragment_p_p_h_t_second_main_page);
      sKeys.put("layout/fragment_ppht_launch_video_navigation_layout_0", com.garmedex.college.R.layout.fragment_ppht_launch_video_navigation_layout);
      sKeys.put("layout/fragment_ppht_main_page_navigation_page_0", com.garmedex.college.R.layout.fragment_ppht_main_page_navigation_page);
      sKeys.put("layout/fragment_store_contribution_ranking_item_0", com.garmedex.college.R.layout.fragment_store_contribution_ranking_item);
      sKeys.put("layout/fragment_store_contribution_ranking_list_0", com.garmedex.college.R.layout.fragment_store_contribution_ranking_list);
      sKeys.put("layout/fragment_task_ranking_item_0", com.garmedex.college.R.layout.fragment_task_ranking_item);
      sKeys.put("layout/fragment_task_ranking_list_0", com.garmedex.college.R.layout.fragment_task_ranking_list);
      sKeys.put("layout/group_file_download_item_layout_0", com.garmedex.college.R.layout.group_file_download_item_layout);
      sKeys.put("layout/group_image_item_layout_0", com.garmedex.college.R.layout.group_image_item_layout);
      sKeys.put("layout/group_image_one_item_layout_0", com.garmedex.college.R.layout.group_image_one_item_layout);
      sKeys.put("layout/group_item_new_layout_0", com.garmedex.college.R.layout.group_item_new_layout);
      sKeys.put("layout/group_navigation_item_layout_0", com.garmedex.college.R.layout.group_navigation_item_layout);
      sKeys.put("layout/item_active_list_item_0", com.garmedex.college.R.layout.item_active_list_item);
      sKeys.put("layout/item_activity_task_item_0", com.garmedex.college.R.layout.item_activity_task_item);
      sKeys.put("layout/item_course_list_0", com.garmedex.college.R.layout.item_course_list);
      sKeys.put("layout/item_dealer_task_ranking_0", com.garmedex.college.R.layout.item_dealer_task_ranking);
      sKeys.put("layout/item_store_contribution_ranking_item_0", com.garmedex.college.R.layout.item_store_contribution_ranking_item);
      sKeys.put("layout/item_task_ranking_item_0", com.garmedex.college.R.layout.item_task_ranking_item);
      sKeys.put("layout/launch_video_list_item_layout_0", com.garmedex.college.R.layout.launch_video_list_item_layout);
      sKeys.put("layout/my_video_item_layout_0", com.garmedex.college.R.layout.my_video_item_layout);
      sKeys.put("layout/p_p_h_t_all_case_item_layout_0", com.garmedex.college.R.layout.p_p_h_t_all_case_item_layout);
      sKeys.put("layout/p_p_h_t_balance_details_item_layout_0", com.garmedex.college.R.layout.p_p_h_t_balance_details_item_layout);
      sKeys.put("layout/p_p_h_t_clue_details_item_layout_0", com.garmedex.college.R.layout.p_p_h_t_clue_details_item_layout);
      sKeys.put("layout/p_p_h_t_first_main_page_item_layout_0", com.garmedex.college.R.layout.p_p_h_t_first_main_page_item_layout);
      sKeys.put("layout/p_p_h_t_launch_agreement_item_layout_0", com.garmedex.college.R.layout.p_p_h_t_launch_agreement_item_layout);
      sKeys.put("layout/p_p_h_t_launch_case_item_layout_0", com.garmedex.college.R.layout.p_p_h_t_launch_case_item_layout);
      sKeys.put("layout/p_p_h_t_launch_price_details_item_layout_0", com.garmedex.college.R.layout.p_p_h_t_launch_price_details_item_layout);
      // The palrform spelling recurs here as in the constant and the case. getLayoutId returns a
      // layoutId for this tag only if it is spelled exactly this way.
      sKeys.put("layout/p_p_h_t_palrform_layout_0", com.garmedex.college.R.layout.p_p_h_t_palrform_layout);
      sKeys.put("layout/p_p_h_t_video_case_share_item_layout_0", com.garmedex.college.R.layout.p_p_h_t_video_case_share_item_layout);
      sKeys.put("layout/ppht_empty_layout_0", com.garmedex.college.R.layout.ppht_empty_layout);
      sKeys.put("layout/ppht_second_main_page_head_layout_0", com.garmedex.college.R.layout.ppht_second_main_page_head_layout);
      sKeys.put("layout/request_open_ppht_layout_0", com.garmedex.college.R.layout.request_open_ppht_layout);
      // This is the last of the 113 keys. A tag missing from this block makes getLayoutId return 0
      // for it, even though getDataBinder may still accept that tag when it is called with the
      // layout's id directly.
      sKeys.put("layout/user_account_layout_0", com.garmedex.college.R.layout.user_account_layout);
    }
  }
}

package com.garmedex.aivideo;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Maps the app's data-binding layouts to small integer codes for the androidx DataBinderMapper. It
 * holds no state other than the static lookup table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each layout gets its own code, numbered without gaps from 1 to 190. Codes must never repeat,
   * or two layouts would share a code. SparseIntArray.get returns 0 for a missing key, so
   * numbering starts at 1 and 0 stays free to mean no match.
   */
  private static final int LAYOUT_ACTIVITYADDREPLAYKEYWORD = 1;

  private static final int LAYOUT_ACTIVITYBACKDOOR = 2;

  private static final int LAYOUT_ACTIVITYCERTIFICATEINFO = 3;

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

  private static final int LAYOUT_ACTIVITYDETAILSPAGELAYOUTNEW = 17;

  private static final int LAYOUT_ACTIVITYDETAILSPAGELAYOUTNEWFRAGMENT = 18;

  private static final int LAYOUT_ACTIVITYDIALOGUEORREPLY = 19;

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

  private static final int LAYOUT_ACTIVITYPPHTBALANCEDETAILS = 50;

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
   * Codes from here on are for dialogs, fragments, list items and shared layouts. Their place in
   * the sequence has no special meaning; only the number itself must be unique.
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

  private static final int LAYOUT_FRAGMENTKEQINGPPLKDATA = 100;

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

  /**
   * Names are kept exactly as they stand, digits included, since the code is tied to the constant
   * and not to how the name reads.
   */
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

  private static final int LAYOUT_ITEMKEQINGTOOLS = 150;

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
   * This name is used as it stands. Renaming the constant alone does not change which layout code
   * 173 refers to.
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
   * 190 is the highest code and also the number of layouts. A new layout takes the next free code,
   * 191. The capacity given to INTERNAL_LAYOUT_ID_LOOKUP below should then be raised to match.
   */
  private static final int LAYOUT_TEMPLETEITEMLAYOUT = 190;

  /**
   * The starting capacity of 190 equals the number of layout codes, so one entry per code fits
   * without the array regrowing. A larger count still works, because SparseIntArray grows on its
   * own, but it then copies its arrays as they fill. Keys stay sorted, so each lookup is a binary
   * search over at most 190 entries, or about 8 comparisons. The array is static and shared by
   * every instance of this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(190);
}

/*
 * Assigns each of 258 names its own int constant, numbered without gaps from 0 to 257 in name
 * order. Names are ordered by comparing characters by code value, so an uppercase letter sorts
 * ahead of any lowercase one. Because every value is a compile-time constant, classes that
 * reference these fields copy the number into their own compiled form, so any renumbering needs
 * those classes recompiled as well.
 */
package com.bytedance.live.sdk;

/**
 * The class holds only static final ints and no methods or instance state, so it is never needed
 * as an object. Each value equals its position in the sorted list. Adding or removing a name
 * shifts every later value by one, which means the numbers are only stable within a single build.
 */
public class BR {
  /**
   * Zero is taken by _all, which sorts first because the underscore character comes before every
   * letter.
   */
  public static final int _all = 0;
  /**
   * PopupWindow gets 1 ahead of abetBtnText at 2 because 'P' (0x50) has a lower code than 'a'
   * (0x61). Names with a leading capital therefore come before all lowercase names rather than
   * being placed by letter.
   */
  public static final int PopupWindow = 1;
  public static final int abetBtnText = 2;
  public static final int accountBannerModel = 3;
  public static final int accountFontColor = 4;
  public static final int accountFontSize = 5;
  public static final int accountFontType = 6;
  public static final int accountHeadImage = 7;
  public static final int accountImageSize = 8;
  public static final int accountName = 9;
  public static final int accountViewColor = 10;
  public static final int actionWindow = 11;
  public static final int activityResponse = 12;
  public static final int advertiseBtnText = 13;
  public static final int award = 14;
  public static final int backgroundColor = 15;
  public static final int buffering = 16;
  public static final int businessAccountEnable = 17;
  public static final int centerAdStrokeColor = 18;
  public static final int changeLanguage = 19;
  public static final int chattingIdx = 20;
  public static final int cheatBtnText = 21;
  public static final int colorThemeIndex = 22;
  public static final int commentConfig = 23;
  public static final int commentContentFontColor = 24;
  public static final int commentContentFontSize = 25;
  public static final int commentContentFontStyle = 26;
  public static final int commentEditViewHintTextColor = 27;
  public static final int commentFontColor = 28;
  public static final int commentIntervalFontSize = 29;
  public static final int commentIntervalFontStyle = 30;
  public static final int commentIntervalTip = 31;
  public static final int commentModel = 32;
  public static final int commentNicknameFontColor = 33;
  public static final int commentNicknameFontSize = 34;
  public static final int commentNicknameFontStyle = 35;
  /**
   * Two names sharing a prefix are ordered by the first character where they differ:
   * commentNotThumbedIcon (36) precedes commentPageMenuTypes (37) because 'N' comes before 'P'.
   */
  public static final int commentNotThumbedIcon = 36;
  public static final int commentPageMenuTypes = 37;
  public static final int commentReportTitleText = 38;
  public static final int commentThumbedIcon = 39;
  public static final int commonCommentModel = 40;
  public static final int commonFontColor = 41;
  public static final int confirmText = 42;
  public static final int content = 43;
  public static final int controlBarVisible = 44;
  public static final int countDownEnable = 45;
  public static final int countDownTimeUnits = 46;
  public static final int coverImageShow = 47;
  public static final int coverImageUrl = 48;
  public static final int curCancel = 49;
  public static final int curLanguageIdx = 50;
  public static final int curLineId = 51;
  public static final int currentPageIdx = 52;
  public static final int currentTime = 53;
  /**
   * customSetting (54) comes directly before customSettings (55) because a name that is a prefix
   * of another always sorts first.
   */
  public static final int customSetting = 54;
  public static final int customSettings = 55;
  public static final int duration = 56;
  public static final int editTextHint = 57;
  public static final int editTextMarginBottom = 58;
  public static final int editViewListener = 59;
  public static final int enableLanguage = 60;
  public static final int enableShare = 61;
  public static final int endPrompt = 62;
  public static final int endText = 63;
  public static final int errorIcon = 64;
  public static final int errorModel = 65;
  public static final int errorText = 66;
  public static final int eventBus = 67;
  public static final int exitRoomIcon = 68;
  public static final int fontColor = 69;
  public static final int forceGone = 70;
  public static final int forceShowText = 71;
  public static final int fullScreenIcon = 72;
  public static final int fullScreenReturnBtn = 73;
  /**
   * fusionFullControlBarVisible (74) and fusionSimpleControlBarVisible (75) split at 'F' versus
   * 'S'.
   */
  public static final int fusionFullControlBarVisible = 74;
  public static final int fusionSimpleControlBarVisible = 75;
  public static final int headerImageEnable = 76;
  public static final int headerImageUrl = 77;
  public static final int highLight = 78;
  public static final int hintText = 79;
  public static final int hostCommentColor = 80;
  public static final int hostCreateTime = 81;
  public static final int hostTagFontColor = 82;
  public static final int hostTagFontSize = 83;
  public static final int hostTagFontStyle = 84;
  public static final int hotListEnabled = 85;
  public static final int image = 86;
  public static final int imageTextCardFontColor = 87;
  public static final int imageTextContent = 88;
  public static final int imageTextContentVisible = 89;
  public static final int imageTextItemModel = 90;
  public static final int imageTextItemModels = 91;
  public static final int inFloating = 92;
  public static final int indicator = 93;
  public static final int introduceImageUrl = 94;
  /**
   * The "is" names run isClearScreen 95, isInSingleContainer 96, isPlaying 97, isPortraitMode 98,
   * ordered by 'C' < 'I' < 'Pl' < 'Po'.
   */
  public static final int isClearScreen = 95;
  public static final int isInSingleContainer = 96;
  public static final int isPlaying = 97;
  public static final int isPortraitMode = 98;
  public static final int joinCountStr = 99;
  public static final int landScape = 100;
  public static final int language = 101;
  public static final int languageModel = 102;
  public static final int lightTheme = 103;
  public static final int likeNum = 104;
  public static final int liveRefreshButtonAtRight = 105;
  public static final int liveRefreshIcon = 106;
  /**
   * mCurseBtnText (107) sits between liveRefreshIcon (106) and menuFlowingTagColor (108), because
   * 'C' (0x43) sorts before 'e' (0x65) in the second position.
   */
  public static final int mCurseBtnText = 107;
  public static final int menuFlowingTagColor = 108;
  public static final int menuFontColor = 109;
  public static final int menuFontSize = 110;
  public static final int menuFontStyle = 111;
  public static final int menuNames = 112;
  public static final int menuPagerModel = 113;
  public static final int menuTabFontSize = 114;
  public static final int menuTabFontStyle = 115;
  public static final int messageCountText = 116;
  public static final int mobileBackGroundColor = 117;
  public static final int mobileBackImage = 118;
  public static final int mobileBackImageEnable = 119;
  public static final int multiLanguageIcon = 120;
  public static final int name = 121;
  public static final int nameStr = 122;
  public static final int netErrorBtnText = 123;
  public static final int netErrorTipText = 124;
  public static final int networkError = 125;
  public static final int newCommentsCount = 126;
  /**
   * The nickname names show case ordering at work. nickNameDialogHintText (127) and
   * nickNameFontColor (128) come before nickname (129) because 'N' < 'n' at the fifth character.
   * Then nickname, being a prefix of the longer names, precedes nicknameDialogButtonColor (130)
   * and the rest.
   */
  public static final int nickNameDialogHintText = 127;
  public static final int nickNameFontColor = 128;
  public static final int nickname = 129;
  public static final int nicknameDialogButtonColor = 130;
  public static final int nicknameDialogButtonTextFontColor = 131;
  public static final int nicknameDialogButtonTextFontSize = 132;
  public static final int nicknameDialogButtonTextFontStyle = 133;
  public static final int nicknameDialogCloseButtonIcon = 134;
  public static final int nicknameDialogEditTextFontSize = 135;
  public static final int nicknameDialogEditTextFontStyle = 136;
  public static final int nicknameDialogHeadFontSize = 137;
  public static final int nicknameDialogHeadFontStyle = 138;
  public static final int nicknameDialogHintFontSize = 139;
  public static final int nicknameDialogHintFontStyle = 140;
  public static final int nicknameDialogHintText = 141;
  public static final int noComment = 142;
  public static final int noCommentIcon = 143;
  public static final int noCommentsText = 144;
  public static final int noHotComment = 145;
  /**
   * noUseOverlay (146) comes before nonWIFI (147) because 'U' (0x55) is lower than 'n' (0x6e).
   */
  public static final int noUseOverlay = 146;
  public static final int nonWIFI = 147;
  public static final int nonWIFIToastText = 148;
  public static final int openOverlayNow = 149;
  public static final int openOverlayPermission = 150;
  public static final int openOverlayPermissionTips = 151;
  public static final int otherBtn = 152;
  public static final int overlayPermissionTextModel = 153;
  public static final int pageAdvertisementEnable = 154;
  public static final int pageCenterAdModel = 155;
  public static final int pageCenterAdRatio = 156;
  public static final int pageHeaderAdModel = 157;
  public static final int pageModel = 158;
  public static final int pagerListener = 159;
  public static final int peopleCountEnable = 160;
  public static final int peopleCountFontSize = 161;
  public static final int peopleCountFontStyle = 162;
  public static final int peopleCountIcon = 163;
  public static final int peopleCountUnit = 164;
  public static final int pinnedContentText = 165;
  public static final int pinnedText = 166;
  /**
   * playOrPauseVideoBtnShow 167, playPageWatermarkEnable 168, playUIModel 169, then playableStatus
   * 170 and playerModel 171 follow. All the capitalised continuations come ahead of the lowercase
   * 'a' and 'e'.
   */
  public static final int playOrPauseVideoBtnShow = 167;
  public static final int playPageWatermarkEnable = 168;
  public static final int playUIModel = 169;
  public static final int playableStatus = 170;
  public static final int playerModel = 171;
  public static final int playerPauseIcon = 172;
  public static final int playerPausedCenterIcon = 173;
  public static final int playerStartIcon = 174;
  public static final int playerThemeColor = 175;
  public static final int playerTimeColor = 176;
  public static final int pleaseEnterNickNameText = 177;
  public static final int portraitCommentModel = 178;
  public static final int portraitVideo = 179;
  public static final int postBtnText = 180;
  public static final int previewPrompt = 181;
  public static final int previewPromptEnable = 182;
  public static final int progress = 183;
  public static final int pullCommentCount = 184;
  public static final int pullHistoryCommentTotalCount = 185;
  public static final int pullStreamUrlList = 186;
  public static final int rePlayText = 187;
  public static final int redirectImageUrl = 188;
  public static final int replayList = 189;
  public static final int replayTipText = 190;
  public static final int reportDialog = 191;
  public static final int reportSetting = 192;
  public static final int reservationEnable = 193;
  public static final int resolutionModel = 194;
  public static final int resolutionModelListener = 195;
  public static final int resolutionTitle = 196;
  public static final int resolutionVisibility = 197;
  public static final int resolutions = 198;
  /**
   * richText (199) comes before richTextModel (200), richTextPadding (201) and richTexts (202),
   * since 'M' < 'P' < 's' after the shared prefix.
   */
  public static final int richText = 199;
  public static final int richTextModel = 200;
  public static final int richTextPadding = 201;
  public static final int richTexts = 202;
  public static final int roomStatusTextTipCenterOffset = 203;
  public static final int roomStatusTextTipFontSize = 204;
  public static final int roomStatusTextTipHorizontalPadding = 205;
  public static final int roomStatusTextTipRadius = 206;
  public static final int roomStatusTextTipVerticalPadding = 207;
  public static final int scrollListener = 208;
  /**
   * seekBarListener (208) comes before seekbarEnable (210)... correction: seekBarListener is 209
   * and seekbarEnable is 210, because 'B' sorts before 'b'. scrollListener sits at 208.
   */
  public static final int seekBarListener = 209;
  public static final int seekbarEnable = 210;
  public static final int selectedReadableResolution = 211;
  public static final int selectedResolution = 212;
  /**
   * selectedSpeed (213) precedes selectedSpeedIdx (214) because it is a prefix of the longer name.
   */
  public static final int selectedSpeed = 213;
  public static final int selectedSpeedIdx = 214;
  public static final int shareIcon = 215;
  public static final int shareModel = 216;
  public static final int shoppingCardItemModel = 217;
  public static final int shoppingCardTabModels = 218;
  public static final int showLikeNum = 219;
  public static final int showSoftKeyBoard = 220;
  public static final int simpleControlBar = 221;
  public static final int singleAdModel = 222;
  public static final int smallScreenIcon = 223;
  public static final int speedModel = 224;
  public static final int startTime = 225;
  public static final int status = 226;
  public static final int statusStr = 227;
  public static final int strikethrough = 228;
  /**
   * thumbCountUnit 229, thumbIcon 230, thumbUpUrl 231 and thumbed 232 follow 'C' < 'I' < 'U' <
   * 'e'.
   */
  public static final int thumbCountUnit = 229;
  public static final int thumbIcon = 230;
  public static final int thumbUpUrl = 231;
  public static final int thumbed = 232;
  public static final int title = 233;
  /**
   * topComment (234) leads the block of topComment names up to topCommentTagFontStyle (246),
   * because a prefix sorts before its extensions.
   */
  public static final int topComment = 234;
  public static final int topCommentDialogBgColor = 235;
  public static final int topCommentDialogCloseIcon = 236;
  public static final int topCommentDialogFontColor = 237;
  public static final int topCommentDialogFontSize = 238;
  public static final int topCommentDialogFontStyle = 239;
  public static final int topCommentFontColor = 240;
  public static final int topCommentFontSize = 241;
  public static final int topCommentFontStyle = 242;
  public static final int topCommentRowCount = 243;
  public static final int topCommentTagFontColor = 244;
  public static final int topCommentTagFontSize = 245;
  public static final int topCommentTagFontStyle = 246;
  public static final int unlawfulBtnText = 247;
  public static final int vid = 248;
  public static final int videoEnd = 249;
  public static final int viewModel = 250;
  public static final int virtualPeopleCount = 251;
  /**
   * vodAutoSeekTipText (252) precedes vodAutoSeekTipTextSize (253), and both precede
   * vodAutoSeekTipVisible (254), since the prefix rule applies before comparing 'T' with 'V'.
   */
  public static final int vodAutoSeekTipText = 252;
  public static final int vodAutoSeekTipTextSize = 253;
  public static final int vodAutoSeekTipVisible = 254;
  public static final int vulgarBtnText = 255;
  public static final int watermarkImageUrl = 256;
  /**
   * watermarkText holds the highest value, 257. That is one less than the count of constants
   * because numbering starts at 0, so any range check over these values must allow 0 through 257.
   */
  public static final int watermarkText = 257;
}

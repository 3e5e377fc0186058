package com.garmedex.smoot_core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts (0) to their binding classes; other layouts are left
 * to the mappers of collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  static {

  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garmedex.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(258);

    static {
      sKeys.put(1, "PopupWindow");
      sKeys.put(0, "_all");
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
      sKeys.put(250, "viewModel");
      sKeys.put(251, "virtualPeopleCount");
      sKeys.put(252, "vodAutoSeekTipText");
      sKeys.put(253, "vodAutoSeekTipTextSize");
      sKeys.put(254, "vodAutoSeekTipVisible");
      sKeys.put(255, "vulgarBtnText");
      sKeys.put(256, "watermarkImageUrl");
      sKeys.put(257, "watermarkText");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    static {

    }
  }
}

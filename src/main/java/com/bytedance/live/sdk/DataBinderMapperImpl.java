/*
 * Resolves Android data-binding objects for this module's layouts. A layout resource id from
 * R.layout is first turned into a dense internal number from 1 to 51 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then splits that number into buckets of 50 and passes
 * it to internalGetViewDataBinding0 or internalGetViewDataBinding1, where each case checks the
 * view's tag against an expected "layout/<name>_0" string before building the matching binding
 * class. getLayoutId maps such a tag string back to its R.layout id, and convertBrIdToString turns
 * a numeric binding-variable id into its name. All three lookup tables are static and filled once
 * by static initialisers, so a mapper instance holds no state of its own.
 */
package com.bytedance.live.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.databinding.TvuCommentActionPopupwindowBindingImpl;
import com.bytedance.live.sdk.databinding.TvuCommentChattingBindingImpl;
import com.bytedance.live.sdk.databinding.TvuCommentHotCommentBindingImpl;
import com.bytedance.live.sdk.databinding.TvuCommentLayoutBindingImpl;
import com.bytedance.live.sdk.databinding.TvuCommentReportDialogBindingImpl;
import com.bytedance.live.sdk.databinding.TvuCommentRichTextBindingImpl;
import com.bytedance.live.sdk.databinding.TvuDialogCommonConfirmBindingImpl;
import com.bytedance.live.sdk.databinding.TvuDialogLinkingQuitBindingImpl;
import com.bytedance.live.sdk.databinding.TvuDialogLinkingRequestingBindingImpl;
import com.bytedance.live.sdk.databinding.TvuDialogLinkingSettingBindingImpl;
import com.bytedance.live.sdk.databinding.TvuDialogLinkingStartBindingImpl;
import com.bytedance.live.sdk.databinding.TvuDialogLotteryFillInfoBindingImpl;
import com.bytedance.live.sdk.databinding.TvuDialogLotteryJoinBindingImpl;
import com.bytedance.live.sdk.databinding.TvuDialogLotteryMembersBindingImpl;
import com.bytedance.live.sdk.databinding.TvuDialogLotteryResultBindingImpl;
import com.bytedance.live.sdk.databinding.TvuDialogPlayerResolutionLandBindingImpl;
import com.bytedance.live.sdk.databinding.TvuDialogPlayerResolutionPortraitBindingImpl;
import com.bytedance.live.sdk.databinding.TvuDialogPlayerSpeedLandBindingImpl;
import com.bytedance.live.sdk.databinding.TvuDialogPlayerSpeedPortraitBindingImpl;
import com.bytedance.live.sdk.databinding.TvuDialogPosterBindingImpl;
import com.bytedance.live.sdk.databinding.TvuDialogRiskWarningBindingImpl;
import com.bytedance.live.sdk.databinding.TvuErrorPageBindingImpl;
import com.bytedance.live.sdk.databinding.TvuExpendedTopCommentBindingImpl;
import com.bytedance.live.sdk.databinding.TvuFloatingLinkVideoBindingImpl;
import com.bytedance.live.sdk.databinding.TvuImageTextItemBindingImpl;
import com.bytedance.live.sdk.databinding.TvuImageViewAdBindingImpl;
import com.bytedance.live.sdk.databinding.TvuInputNicknameDialogBindingImpl;
import com.bytedance.live.sdk.databinding.TvuLivePlayerLayoutBindingImpl;
import com.bytedance.live.sdk.databinding.TvuMenuNameViewBindingImpl;
import com.bytedance.live.sdk.databinding.TvuMoreFunctionDialogBindingImpl;
import com.bytedance.live.sdk.databinding.TvuOverlayPermissionDialogBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPlayerControlBarBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPlayerLayoutBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPlayerNetworkChangeLayoutBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPlayerPortraitControlBarBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPlayerReplayLayoutBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPlayerSimpleControlBarBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPortraitAccountBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPortraitCenterAdPageBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPortraitCommentEditTextBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPortraitCommentItemBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPortraitControlBarBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPortraitHotCountBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPortraitImageViewAdBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPortraitLiveRoomLayoutBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPortraitShoppingCardMenuItemBindingImpl;
import com.bytedance.live.sdk.databinding.TvuSettingLanguageDialogBindingImpl;
import com.bytedance.live.sdk.databinding.TvuSingleCommentBindingImpl;
import com.bytedance.live.sdk.databinding.TvuSingleHotCommentBindingImpl;
import com.bytedance.live.sdk.databinding.TvuSingleRemoteLinkViewBindingImpl;
import com.bytedance.live.sdk.databinding.TvuThumbViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Suppresses unchecked-conversion warnings for the whole class. The class extends the data-binding
 * library's DataBinderMapper and overrides its lookup methods below.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers run densely from 1 to 51, following the alphabetical order of the
   * layout names. 0 is never assigned, which lets the > 0 test in getDataBinder tell a lookup miss
   * apart, since SparseIntArray.get returns 0 for a missing key. These numbers are what the switch
   * statements branch on, and they also pick the helper: 1 to 50 go to internalGetViewDataBinding0
   * and 51 goes to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_TVUCOMMENTACTIONPOPUPWINDOW = 1;

  private static final int LAYOUT_TVUCOMMENTCHATTING = 2;

  private static final int LAYOUT_TVUCOMMENTHOTCOMMENT = 3;

  private static final int LAYOUT_TVUCOMMENTLAYOUT = 4;

  private static final int LAYOUT_TVUCOMMENTREPORTDIALOG = 5;

  private static final int LAYOUT_TVUCOMMENTRICHTEXT = 6;

  private static final int LAYOUT_TVUDIALOGCOMMONCONFIRM = 7;

  private static final int LAYOUT_TVUDIALOGLINKINGQUIT = 8;

  private static final int LAYOUT_TVUDIALOGLINKINGREQUESTING = 9;

  private static final int LAYOUT_TVUDIALOGLINKINGSETTING = 10;

  private static final int LAYOUT_TVUDIALOGLINKINGSTART = 11;

  private static final int LAYOUT_TVUDIALOGLOTTERYFILLINFO = 12;

  private static final int LAYOUT_TVUDIALOGLOTTERYJOIN = 13;

  private static final int LAYOUT_TVUDIALOGLOTTERYMEMBERS = 14;

  private static final int LAYOUT_TVUDIALOGLOTTERYRESULT = 15;

  /**
   * Orientation variants such as the land and portrait resolution dialogs are separate layouts.
   * Each gets its own number (16 and 17 here), its own lookup entry, its own case and its own tag
   * string.
   */
  private static final int LAYOUT_TVUDIALOGPLAYERRESOLUTIONLAND = 16;

  private static final int LAYOUT_TVUDIALOGPLAYERRESOLUTIONPORTRAIT = 17;

  private static final int LAYOUT_TVUDIALOGPLAYERSPEEDLAND = 18;

  private static final int LAYOUT_TVUDIALOGPLAYERSPEEDPORTRAIT = 19;

  private static final int LAYOUT_TVUDIALOGPOSTER = 20;

  private static final int LAYOUT_TVUDIALOGRISKWARNING = 21;

  private static final int LAYOUT_TVUERRORPAGE = 22;

  private static final int LAYOUT_TVUEXPENDEDTOPCOMMENT = 23;

  private static final int LAYOUT_TVUFLOATINGLINKVIDEO = 24;

  private static final int LAYOUT_TVUIMAGETEXTITEM = 25;

  private static final int LAYOUT_TVUIMAGEVIEWAD = 26;

  private static final int LAYOUT_TVUINPUTNICKNAMEDIALOG = 27;

  private static final int LAYOUT_TVULIVEPLAYERLAYOUT = 28;

  private static final int LAYOUT_TVUMENUNAMEVIEW = 29;

  private static final int LAYOUT_TVUMOREFUNCTIONDIALOG = 30;

  private static final int LAYOUT_TVUOVERLAYPERMISSIONDIALOG = 31;

  private static final int LAYOUT_TVUPLAYERCONTROLBAR = 32;

  private static final int LAYOUT_TVUPLAYERLAYOUT = 33;

  private static final int LAYOUT_TVUPLAYERNETWORKCHANGELAYOUT = 34;

  private static final int LAYOUT_TVUPLAYERPORTRAITCONTROLBAR = 35;

  private static final int LAYOUT_TVUPLAYERREPLAYLAYOUT = 36;

  private static final int LAYOUT_TVUPLAYERSIMPLECONTROLBAR = 37;

  private static final int LAYOUT_TVUPORTRAITACCOUNT = 38;

  private static final int LAYOUT_TVUPORTRAITCENTERADPAGE = 39;

  private static final int LAYOUT_TVUPORTRAITCOMMENTEDITTEXT = 40;

  private static final int LAYOUT_TVUPORTRAITCOMMENTITEM = 41;

  private static final int LAYOUT_TVUPORTRAITCONTROLBAR = 42;

  private static final int LAYOUT_TVUPORTRAITHOTCOUNT = 43;

  private static final int LAYOUT_TVUPORTRAITIMAGEVIEWAD = 44;

  private static final int LAYOUT_TVUPORTRAITLIVEROOMLAYOUT = 45;

  private static final int LAYOUT_TVUPORTRAITSHOPPINGCARDMENUITEM = 46;

  private static final int LAYOUT_TVUSETTINGLANGUAGEDIALOG = 47;

  private static final int LAYOUT_TVUSINGLECOMMENT = 48;

  private static final int LAYOUT_TVUSINGLEHOTCOMMENT = 49;

  private static final int LAYOUT_TVUSINGLEREMOTELINKVIEW = 50;

  /**
   * Number 51 is the only one past the first bucket of 50, because (51 - 1) / 50 = 1, so its case
   * lives in internalGetViewDataBinding1. A new layout numbered 52 to 100 would belong in that
   * second helper. A number above 100 would give bucket 2, which getDataBinder has no case for, so
   * it would return null.
   */
  private static final int LAYOUT_TVUTHUMBVIEW = 51;

  /**
   * Maps each R.layout resource id to its internal number. The initial capacity of 51 equals the
   * number of entries the static block puts in.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Each put pairs a layout resource with the constant of the same name. SparseIntArray keeps
    // its keys sorted by resource id, so the order of these lines has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_comment_action_popupwindow, LAYOUT_TVUCOMMENTACTIONPOPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_comment_chatting, LAYOUT_TVUCOMMENTCHATTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_comment_hot_comment, LAYOUT_TVUCOMMENTHOTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_comment_layout, LAYOUT_TVUCOMMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_comment_report_dialog, LAYOUT_TVUCOMMENTREPORTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_comment_rich_text, LAYOUT_TVUCOMMENTRICHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_dialog_common_confirm, LAYOUT_TVUDIALOGCOMMONCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_dialog_linking_quit, LAYOUT_TVUDIALOGLINKINGQUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_dialog_linking_requesting, LAYOUT_TVUDIALOGLINKINGREQUESTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_dialog_linking_setting, LAYOUT_TVUDIALOGLINKINGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_dialog_linking_start, LAYOUT_TVUDIALOGLINKINGSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_dialog_lottery_fill_info, LAYOUT_TVUDIALOGLOTTERYFILLINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_dialog_lottery_join, LAYOUT_TVUDIALOGLOTTERYJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_dialog_lottery_members, LAYOUT_TVUDIALOGLOTTERYMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_dialog_lottery_result, LAYOUT_TVUDIALOGLOTTERYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_dialog_player_resolution_land, LAYOUT_TVUDIALOGPLAYERRESOLUTIONLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_dialog_player_resolution_portrait, LAYOUT_TVUDIALOGPLAYERRESOLUTIONPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_dialog_player_speed_land, LAYOUT_TVUDIALOGPLAYERSPEEDLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_dialog_player_speed_portrait, LAYOUT_TVUDIALOGPLAYERSPEEDPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_dialog_poster, LAYOUT_TVUDIALOGPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_dialog_risk_warning, LAYOUT_TVUDIALOGRISKWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_error_page, LAYOUT_TVUERRORPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_expended_top_comment, LAYOUT_TVUEXPENDEDTOPCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_floating_link_video, LAYOUT_TVUFLOATINGLINKVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_image_text_item, LAYOUT_TVUIMAGETEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_image_view_ad, LAYOUT_TVUIMAGEVIEWAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_input_nickname_dialog, LAYOUT_TVUINPUTNICKNAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_live_player_layout, LAYOUT_TVULIVEPLAYERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_menu_name_view, LAYOUT_TVUMENUNAMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_more_function_dialog, LAYOUT_TVUMOREFUNCTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_overlay_permission_dialog, LAYOUT_TVUOVERLAYPERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_player_control_bar, LAYOUT_TVUPLAYERCONTROLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_player_layout, LAYOUT_TVUPLAYERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_player_network_change_layout, LAYOUT_TVUPLAYERNETWORKCHANGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_player_portrait_control_bar, LAYOUT_TVUPLAYERPORTRAITCONTROLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_player_replay_layout, LAYOUT_TVUPLAYERREPLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_player_simple_control_bar, LAYOUT_TVUPLAYERSIMPLECONTROLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_portrait_account, LAYOUT_TVUPORTRAITACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_portrait_center_ad_page, LAYOUT_TVUPORTRAITCENTERADPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_portrait_comment_edit_text, LAYOUT_TVUPORTRAITCOMMENTEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_portrait_comment_item, LAYOUT_TVUPORTRAITCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_portrait_control_bar, LAYOUT_TVUPORTRAITCONTROLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_portrait_hot_count, LAYOUT_TVUPORTRAITHOTCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_portrait_image_view_ad, LAYOUT_TVUPORTRAITIMAGEVIEWAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_portrait_live_room_layout, LAYOUT_TVUPORTRAITLIVEROOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_portrait_shopping_card_menu_item, LAYOUT_TVUPORTRAITSHOPPINGCARDMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_setting_language_dialog, LAYOUT_TVUSETTINGLANGUAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_single_comment, LAYOUT_TVUSINGLECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_single_hot_comment, LAYOUT_TVUSINGLEHOTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_single_remote_link_view, LAYOUT_TVUSINGLEREMOTELINKVIEW);
    // Last entry. An added layout needs a line here, a constant, a case in the right helper and a
    // tag entry in InnerLayoutIdLookup. Without the line here, the lookup yields 0 and
    // getDataBinder returns null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_thumb_view, LAYOUT_TVUTHUMBVIEW);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. The number alone selects which BindingImpl
   * class is built, and the tag only confirms it: each case accepts exactly one string,
   * "layout/<layout name>_0". On a match, the case wraps the given view and component in a new
   * binding. Any other tag for that number throws IllegalArgumentException naming the layout and
   * the tag received.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the dense number from INTERNAL_LAYOUT_ID_LOOKUP, not the R.layout id. Passing
    // a resource id here instead would not select the intended case.
    switch(internalId) {
      case  LAYOUT_TVUCOMMENTACTIONPOPUPWINDOW: {
        // Calling equals on the literal means a null tag simply fails the match instead of
        // throwing NullPointerException. getDataBinder already rejects null tags, so in practice
        // the tag is a non-null object of any type, and a non-String tag never matches.
        if ("layout/tvu_comment_action_popupwindow_0".equals(tag)) {
          // A binding is created with new on every call and nothing caches it, so two calls for
          // the same view yield two distinct binding objects.
          return new TvuCommentActionPopupwindowBindingImpl(component, view);
        }
        // Example: a view tagged "layout/tvu_comment_action_popupwindow_1" or
        // "tvu_comment_action_popupwindow_0" fails the exact comparison and ends here. String
        // concatenation renders the tag through its toString, so a non-String tag shows its own
        // text in the message.
        throw new IllegalArgumentException("The tag for tvu_comment_action_popupwindow is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUCOMMENTCHATTING: {
        if ("layout/tvu_comment_chatting_0".equals(tag)) {
          return new TvuCommentChattingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_comment_chatting is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUCOMMENTHOTCOMMENT: {
        if ("layout/tvu_comment_hot_comment_0".equals(tag)) {
          return new TvuCommentHotCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_comment_hot_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUCOMMENTLAYOUT: {
        if ("layout/tvu_comment_layout_0".equals(tag)) {
          return new TvuCommentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_comment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUCOMMENTREPORTDIALOG: {
        if ("layout/tvu_comment_report_dialog_0".equals(tag)) {
          return new TvuCommentReportDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_comment_report_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUCOMMENTRICHTEXT: {
        if ("layout/tvu_comment_rich_text_0".equals(tag)) {
          return new TvuCommentRichTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_comment_rich_text is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUDIALOGCOMMONCONFIRM: {
        if ("layout/tvu_dialog_common_confirm_0".equals(tag)) {
          return new TvuDialogCommonConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_dialog_common_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUDIALOGLINKINGQUIT: {
        if ("layout/tvu_dialog_linking_quit_0".equals(tag)) {
          return new TvuDialogLinkingQuitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_dialog_linking_quit is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUDIALOGLINKINGREQUESTING: {
        if ("layout/tvu_dialog_linking_requesting_0".equals(tag)) {
          return new TvuDialogLinkingRequestingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_dialog_linking_requesting is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUDIALOGLINKINGSETTING: {
        if ("layout/tvu_dialog_linking_setting_0".equals(tag)) {
          return new TvuDialogLinkingSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_dialog_linking_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUDIALOGLINKINGSTART: {
        if ("layout/tvu_dialog_linking_start_0".equals(tag)) {
          return new TvuDialogLinkingStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_dialog_linking_start is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUDIALOGLOTTERYFILLINFO: {
        if ("layout/tvu_dialog_lottery_fill_info_0".equals(tag)) {
          return new TvuDialogLotteryFillInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_dialog_lottery_fill_info is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUDIALOGLOTTERYJOIN: {
        if ("layout/tvu_dialog_lottery_join_0".equals(tag)) {
          return new TvuDialogLotteryJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_dialog_lottery_join is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUDIALOGLOTTERYMEMBERS: {
        if ("layout/tvu_dialog_lottery_members_0".equals(tag)) {
          return new TvuDialogLotteryMembersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_dialog_lottery_members is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUDIALOGLOTTERYRESULT: {
        if ("layout/tvu_dialog_lottery_result_0".equals(tag)) {
          return new TvuDialogLotteryResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_dialog_lottery_result is invalid. Received: " + tag);
      }
      // The land and portrait resolution dialogs are told apart only by their numbers, 16 and 17.
      // If a land view reached case 17, its tag would fail the portrait string and this exception
      // would be raised, rather than the portrait binding being built on the land view.
      case  LAYOUT_TVUDIALOGPLAYERRESOLUTIONLAND: {
        if ("layout/tvu_dialog_player_resolution_land_0".equals(tag)) {
          return new TvuDialogPlayerResolutionLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_dialog_player_resolution_land is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUDIALOGPLAYERRESOLUTIONPORTRAIT: {
        if ("layout/tvu_dialog_player_resolution_portrait_0".equals(tag)) {
          return new TvuDialogPlayerResolutionPortraitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_dialog_player_resolution_portrait is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUDIALOGPLAYERSPEEDLAND: {
        if ("layout/tvu_dialog_player_speed_land_0".equals(tag)) {
          return new TvuDialogPlayerSpeedLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_dialog_player_speed_land is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUDIALOGPLAYERSPEEDPORTRAIT: {
        if ("layout/tvu_dialog_player_speed_portrait_0".equals(tag)) {
          return new TvuDialogPlayerSpeedPortraitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_dialog_player_speed_portrait is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUDIALOGPOSTER: {
        if ("layout/tvu_dialog_poster_0".equals(tag)) {
          return new TvuDialogPosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_dialog_poster is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUDIALOGRISKWARNING: {
        if ("layout/tvu_dialog_risk_warning_0".equals(tag)) {
          return new TvuDialogRiskWarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_dialog_risk_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUERRORPAGE: {
        if ("layout/tvu_error_page_0".equals(tag)) {
          return new TvuErrorPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_error_page is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUEXPENDEDTOPCOMMENT: {
        if ("layout/tvu_expended_top_comment_0".equals(tag)) {
          return new TvuExpendedTopCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_expended_top_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUFLOATINGLINKVIDEO: {
        if ("layout/tvu_floating_link_video_0".equals(tag)) {
          return new TvuFloatingLinkVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_floating_link_video is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUIMAGETEXTITEM: {
        if ("layout/tvu_image_text_item_0".equals(tag)) {
          return new TvuImageTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_image_text_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUIMAGEVIEWAD: {
        if ("layout/tvu_image_view_ad_0".equals(tag)) {
          return new TvuImageViewAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_image_view_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUINPUTNICKNAMEDIALOG: {
        if ("layout/tvu_input_nickname_dialog_0".equals(tag)) {
          return new TvuInputNicknameDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_input_nickname_dialog is invalid. Received: " + tag);
      }
      // tvu_live_player_layout (28) and tvu_player_layout (33) are distinct layouts with distinct
      // binding classes, each guarded by its own tag string.
      case  LAYOUT_TVULIVEPLAYERLAYOUT: {
        if ("layout/tvu_live_player_layout_0".equals(tag)) {
          return new TvuLivePlayerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_live_player_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUMENUNAMEVIEW: {
        if ("layout/tvu_menu_name_view_0".equals(tag)) {
          return new TvuMenuNameViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_menu_name_view is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUMOREFUNCTIONDIALOG: {
        if ("layout/tvu_more_function_dialog_0".equals(tag)) {
          return new TvuMoreFunctionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_more_function_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUOVERLAYPERMISSIONDIALOG: {
        if ("layout/tvu_overlay_permission_dialog_0".equals(tag)) {
          return new TvuOverlayPermissionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_overlay_permission_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUPLAYERCONTROLBAR: {
        if ("layout/tvu_player_control_bar_0".equals(tag)) {
          return new TvuPlayerControlBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_player_control_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUPLAYERLAYOUT: {
        if ("layout/tvu_player_layout_0".equals(tag)) {
          return new TvuPlayerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_player_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUPLAYERNETWORKCHANGELAYOUT: {
        if ("layout/tvu_player_network_change_layout_0".equals(tag)) {
          return new TvuPlayerNetworkChangeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_player_network_change_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUPLAYERPORTRAITCONTROLBAR: {
        if ("layout/tvu_player_portrait_control_bar_0".equals(tag)) {
          return new TvuPlayerPortraitControlBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_player_portrait_control_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUPLAYERREPLAYLAYOUT: {
        if ("layout/tvu_player_replay_layout_0".equals(tag)) {
          return new TvuPlayerReplayLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_player_replay_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUPLAYERSIMPLECONTROLBAR: {
        if ("layout/tvu_player_simple_control_bar_0".equals(tag)) {
          return new TvuPlayerSimpleControlBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_player_simple_control_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUPORTRAITACCOUNT: {
        if ("layout/tvu_portrait_account_0".equals(tag)) {
          return new TvuPortraitAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_portrait_account is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUPORTRAITCENTERADPAGE: {
        if ("layout/tvu_portrait_center_ad_page_0".equals(tag)) {
          return new TvuPortraitCenterAdPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_portrait_center_ad_page is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUPORTRAITCOMMENTEDITTEXT: {
        if ("layout/tvu_portrait_comment_edit_text_0".equals(tag)) {
          return new TvuPortraitCommentEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_portrait_comment_edit_text is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUPORTRAITCOMMENTITEM: {
        if ("layout/tvu_portrait_comment_item_0".equals(tag)) {
          return new TvuPortraitCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_portrait_comment_item is invalid. Received: " + tag);
      }
      // tvu_portrait_control_bar (42) and tvu_player_portrait_control_bar (35) are different
      // layouts despite their similar names. A view carrying the other one's tag is rejected here
      // rather than bound to the other class.
      case  LAYOUT_TVUPORTRAITCONTROLBAR: {
        if ("layout/tvu_portrait_control_bar_0".equals(tag)) {
          return new TvuPortraitControlBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_portrait_control_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUPORTRAITHOTCOUNT: {
        if ("layout/tvu_portrait_hot_count_0".equals(tag)) {
          return new TvuPortraitHotCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_portrait_hot_count is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUPORTRAITIMAGEVIEWAD: {
        if ("layout/tvu_portrait_image_view_ad_0".equals(tag)) {
          return new TvuPortraitImageViewAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_portrait_image_view_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUPORTRAITLIVEROOMLAYOUT: {
        if ("layout/tvu_portrait_live_room_layout_0".equals(tag)) {
          return new TvuPortraitLiveRoomLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_portrait_live_room_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUPORTRAITSHOPPINGCARDMENUITEM: {
        if ("layout/tvu_portrait_shopping_card_menu_item_0".equals(tag)) {
          return new TvuPortraitShoppingCardMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_portrait_shopping_card_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUSETTINGLANGUAGEDIALOG: {
        if ("layout/tvu_setting_language_dialog_0".equals(tag)) {
          return new TvuSettingLanguageDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_setting_language_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUSINGLECOMMENT: {
        if ("layout/tvu_single_comment_0".equals(tag)) {
          return new TvuSingleCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_single_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUSINGLEHOTCOMMENT: {
        if ("layout/tvu_single_hot_comment_0".equals(tag)) {
          return new TvuSingleHotCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_single_hot_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_TVUSINGLEREMOTELINKVIEW: {
        if ("layout/tvu_single_remote_link_view_0".equals(tag)) {
          return new TvuSingleRemoteLinkViewBindingImpl(component, view);
        }
        // Last case of the first bucket. Every case uses the same message shape, "The tag for
        // <layout name> is invalid. Received: <tag>", which tells which branch rejected a view.
        throw new IllegalArgumentException("The tag for tvu_single_remote_link_view is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases above, that is, a number outside 1 to
    // 50.
    return null;
  }

  /**
   * Second bucket, covering internal numbers 51 to 100. Only 51 has a case, and it follows the
   * same exact-tag rule as the first helper.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_TVUTHUMBVIEW: {
        if ("layout/tvu_thumb_view_0".equals(tag)) {
          return new TvuThumbViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvu_thumb_view is invalid. Received: " + tag);
      }
    }
    // Reached for numbers in this bucket without a case, currently 52 to 100. getDataBinder
    // returns this null unchanged.
    return null;
  }

  /**
   * Resolves the binding for a single view inflated from layoutId. The path is: resource id, then
   * internal number, then bucket, then helper, then tag check, then a new BindingImpl. It returns
   * null when layoutId is not one of this module's layouts and throws RuntimeException when the
   * view has no tag. The helpers throw IllegalArgumentException when the tag does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here rather than an exception, because SparseIntArray.get
    // returns 0 for a key it does not hold.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. For 0, control goes straight to the final
    // return null without reading the view's tag, so a layout from elsewhere never triggers the
    // tag exception below.
    if(localizedLayoutId > 0) {
      // getTag is called on view directly, so a null view throws NullPointerException as soon as
      // layoutId is recognised.
      final Object tag = view.getTag();
      // A missing tag is rejected up front with a plain RuntimeException. A tag that is present
      // but wrong gets the IllegalArgumentException from the helpers instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Buckets of 50. Subtracting 1 turns 1..51 into 0..50 before the integer division. Example:
      // number 50 gives 49 / 50 = 0 and goes to the first helper, while 51 gives 50 / 50 = 1 and
      // goes to the second. Without the - 1, number 50 would land in bucket 1, where it has no
      // case.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when layoutId is unknown to this mapper, or when the bucket is neither 0 nor 1. The
    // null means this mapper does not handle the layout.
    return null;
  }

  /**
   * Variant for a binding whose content spans several root views. It looks up the layout and
   * requires the first view to carry a tag, but every path then returns null, so none of this
   * module's layouts gets a binding through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees views[0] exists
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id lookup as the single-view method, giving 0 for layouts not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined and the other elements of views are never read. A
      // null views[0] would throw NullPointerException on getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for known and unknown layouts alike once the tag check has passed.
    return null;
  }

  /**
   * Reverse mapping from a tag string, such as "layout/tvu_error_page_0", to the R.layout id of
   * tvu_error_page, using InnerLayoutIdLookup. The first call loads that nested class and runs its
   * static block.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 is the "no layout" answer here. It matches what the map lookup below gives for any tag it
    // does not hold.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so a miss comes back as null rather than 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing null would throw NullPointerException, hence the explicit test. An unknown tag such
    // as "layout/tvu_error_page_1" yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name using InnerBrLookup. Valid ids are 0 to 256.
   * SparseArray.get returns null for any other id, and that null is passed straight back to the
   * caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 43 maps to "content" and 0 maps to "_all", while -1 or 257 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists two other mappers for the data-binding library to consult alongside this one. New
   * instances are built on every call, and this class keeps no reference to them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper that ships with the data-binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper of the sibling common package. It is written with its full package name because
    // its simple name is the same as this class's.
    result.add(new com.bytedance.live.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable id-to-name table read by convertBrIdToString. As a nested
   * static class, it is initialised on the first access to sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 257 equals the entry count, ids 0 through 256.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(257);

    static {
      // Put order does not matter, because SparseArray keeps its keys sorted. Storing id 1 before
      // id 0 therefore changes nothing in lookups.
      sKeys.put(1, "PopupWindow");
      // Id 0 carries the name "_all", and convertBrIdToString returns it like any other entry.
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
      sKeys.put(250, "virtualPeopleCount");
      sKeys.put(251, "vodAutoSeekTipText");
      sKeys.put(252, "vodAutoSeekTipTextSize");
      sKeys.put(253, "vodAutoSeekTipVisible");
      sKeys.put(254, "vulgarBtnText");
      sKeys.put(255, "watermarkImageUrl");
      // 256 is the highest id. SparseArray grows if more entries are added, so the capacity above
      // is only a sizing hint, not a limit.
      sKeys.put(256, "watermarkText");
    }
  }

  /**
   * Holder for the tag-string to R.layout id table read by getLayoutId. Like InnerBrLookup, it is
   * built on the first access to its sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the same "layout/<name>_0" strings the helper cases test. A tag accepted by
     * getDataBinder therefore maps back here to the layoutId that selected it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Values come from the same R class whose ids are the keys of INTERNAL_LAYOUT_ID_LOOKUP.
      // That makes the two tables lookups in opposite directions over one list of 51 layouts.
      sKeys.put("layout/tvu_comment_action_popupwindow_0", com.bytedance.live.sdk.R.layout.tvu_comment_action_popupwindow);
      sKeys.put("layout/tvu_comment_chatting_0", com.bytedance.live.sdk.R.layout.tvu_comment_chatting);
      sKeys.put("layout/tvu_comment_hot_comment_0", com.bytedance.live.sdk.R.layout.tvu_comment_hot_comment);
      sKeys.put("layout/tvu_comment_layout_0", com.bytedance.live.sdk.R.layout.tvu_comment_layout);
      sKeys.put("layout/tvu_comment_report_dialog_0", com.bytedance.live.sdk.R.layout.tvu_comment_report_dialog);
      sKeys.put("layout/tvu_comment_rich_text_0", com.bytedance.live.sdk.R.layout.tvu_comment_rich_text);
      sKeys.put("layout/tvu_dialog_common_confirm_0", com.bytedance.live.sdk.R.layout.tvu_dialog_common_confirm);
      sKeys.put("layout/tvu_dialog_linking_quit_0", com.bytedance.live.sdk.R.layout.tvu_dialog_linking_quit);
      sKeys.put("layout/tvu_dialog_linking_requesting_0", com.bytedance.live.sdk.R.layout.tvu_dialog_linking_requesting);
      sKeys.put("layout/tvu_dialog_linking_setting_0", com.bytedance.live.sdk.R.layout.tvu_dialog_linking_setting);
      sKeys.put("layout/tvu_dialog_linking_start_0", com.bytedance.live.sdk.R.layout.tvu_dialog_linking_start);
      sKeys.put("layout/tvu_dialog_lottery_fill_info_0", com.bytedance.live.sdk.R.layout.tvu_dialog_lottery_fill_info);
      sKeys.put("layout/tvu_dialog_lottery_join_0", com.bytedance.live.sdk.R.layout.tvu_dialog_lottery_join);
      sKeys.put("layout/tvu_dialog_lottery_members_0", com.bytedance.live.sdk.R.layout.tvu_dialog_lottery_members);
      sKeys.put("layout/tvu_dialog_lottery_result_0", com.bytedance.live.sdk.R.layout.tvu_dialog_lottery_result);
      sKeys.put("layout/tvu_dialog_player_resolution_land_0", com.bytedance.live.sdk.R.layout.tvu_dialog_player_resolution_land);
      sKeys.put("layout/tvu_dialog_player_resolution_portrait_0", com.bytedance.live.sdk.R.layout.tvu_dialog_player_resolution_portrait);
      sKeys.put("layout/tvu_dialog_player_speed_land_0", com.bytedance.live.sdk.R.layout.tvu_dialog_player_speed_land);
      sKeys.put("layout/tvu_dialog_player_speed_portrait_0", com.bytedance.live.sdk.R.layout.tvu_dialog_player_speed_portrait);
      sKeys.put("layout/tvu_dialog_poster_0", com.bytedance.live.sdk.R.layout.tvu_dialog_poster);
      sKeys.put("layout/tvu_dialog_risk_warning_0", com.bytedance.live.sdk.R.layout.tvu_dialog_risk_warning);
      sKeys.put("layout/tvu_error_page_0", com.bytedance.live.sdk.R.layout.tvu_error_page);
      sKeys.put("layout/tvu_expended_top_comment_0", com.bytedance.live.sdk.R.layout.tvu_expended_top_comment);
      sKeys.put("layout/tvu_floating_link_video_0", com.bytedance.live.sdk.R.layout.tvu_floating_link_video);
      sKeys.put("layout/tvu_image_text_item_0", com.bytedance.live.sdk.R.layout.tvu_image_text_item);
      sKeys.put("layout/tvu_image_view_ad_0", com.bytedance.live.sdk.R.layout.tvu_image_view_ad);
      sKeys.put("layout/tvu_input_nickname_dialog_0", com.bytedance.live.sdk.R.layout.tvu_input_nickname_dialog);
      sKeys.put("layout/tvu_live_player_layout_0", com.bytedance.live.sdk.R.layout.tvu_live_player_layout);
      sKeys.put("layout/tvu_menu_name_view_0", com.bytedance.live.sdk.R.layout.tvu_menu_name_view);
      sKeys.put("layout/tvu_more_function_dialog_0", com.bytedance.live.sdk.R.layout.tvu_more_function_dialog);
      sKeys.put("layout/tvu_overlay_permission_dialog_0", com.bytedance.live.sdk.R.layout.tvu_overlay_permission_dialog);
      sKeys.put("layout/tvu_player_control_bar_0", com.bytedance.live.sdk.R.layout.tvu_player_control_bar);
      sKeys.put("layout/tvu_player_layout_0", com.bytedance.live.sdk.R.layout.tvu_player_layout);
      sKeys.put("layout/tvu_player_network_change_layout_0", com.bytedance.live.sdk.R.layout.tvu_player_network_change_layout);
      sKeys.put("layout/tvu_player_portrait_control_bar_0", com.bytedance.live.sdk.R.layout.tvu_player_portrait_control_bar);
      sKeys.put("layout/tvu_player_replay_layout_0", com.bytedance.live.sdk.R.layout.tvu_player_replay_layout);
      sKeys.put("layout/tvu_player_simple_control_bar_0", com.bytedance.live.sdk.R.layout.tvu_player_simple_control_bar);
      sKeys.put("layout/tvu_portrait_account_0", com.bytedance.live.sdk.R.layout.tvu_portrait_account);
      sKeys.put("layout/tvu_portrait_center_ad_page_0", com.bytedance.live.sdk.R.layout.tvu_portrait_center_ad_page);
      sKeys.put("layout/tvu_portrait_comment_edit_text_0", com.bytedance.live.sdk.R.layout.tvu_portrait_comment_edit_text);
      sKeys.put("layout/tvu_portrait_comment_item_0", com.bytedance.live.sdk.R.layout.tvu_portrait_comment_item);
      sKeys.put("layout/tvu_portrait_control_bar_0", com.bytedance.live.sdk.R.layout.tvu_portrait_control_bar);
      sKeys.put("layout/tvu_portrait_hot_count_0", com.bytedance.live.sdk.R.layout.tvu_portrait_hot_count);
      sKeys.put("layout/tvu_portrait_image_view_ad_0", com.bytedance.live.sdk.R.layout.tvu_portrait_image_view_ad);
      sKeys.put("layout/tvu_portrait_live_room_layout_0", com.bytedance.live.sdk.R.layout.tvu_portrait_live_room_layout);
      sKeys.put("layout/tvu_portrait_shopping_card_menu_item_0", com.bytedance.live.sdk.R.layout.tvu_portrait_shopping_card_menu_item);
      sKeys.put("layout/tvu_setting_language_dialog_0", com.bytedance.live.sdk.R.layout.tvu_setting_language_dialog);
      sKeys.put("layout/tvu_single_comment_0", com.bytedance.live.sdk.R.layout.tvu_single_comment);
      sKeys.put("layout/tvu_single_hot_comment_0", com.bytedance.live.sdk.R.layout.tvu_single_hot_comment);
      sKeys.put("layout/tvu_single_remote_link_view_0", com.bytedance.live.sdk.R.layout.tvu_single_remote_link_view);
      // Last of the 51 entries, matching the 51 internal numbers. A layout missing from this table
      // would still bind in getDataBinder, but getLayoutId would report 0 for its tag.
      sKeys.put("layout/tvu_thumb_view_0", com.bytedance.live.sdk.R.layout.tvu_thumb_view);
    }
  }
}

/*
 * Maps this module's layout resource ids to the binding classes that wrap inflated views, for
 * Android data binding. A static table turns each R.layout id into a local number from 1 to 34.
 * The single-view getDataBinder switches on that number, checks the root view's tag against one
 * expected string, and builds the matching binding object. getLayoutId runs the other way, from a
 * tag string back to the R.layout id, and convertBrIdToString names the two variable ids listed
 * here. All tables are static and are filled once in static initializers, and no shown code writes
 * to them afterwards.
 */
package com.garmedex.marketing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmedex.marketing.databinding.ActivityEditorWidgetBindingImpl;
import com.garmedex.marketing.databinding.ActivityMarketingBindingImpl;
import com.garmedex.marketing.databinding.ActivityMarketingCustomerInfoBindingImpl;
import com.garmedex.marketing.databinding.ActivityMarketingGoShopRecordAllBindingImpl;
import com.garmedex.marketing.databinding.ActivityMarketingGoShopRecordMonthBindingImpl;
import com.garmedex.marketing.databinding.ActivityMarketingOperaionListAllBindingImpl;
import com.garmedex.marketing.databinding.ActivityMarketingOperationBindingImpl;
import com.garmedex.marketing.databinding.ActivityMarketingOperationListBindingImpl;
import com.garmedex.marketing.databinding.ActivityMarketingQrcodeShowBindingImpl;
import com.garmedex.marketing.databinding.ActivityRuleListBindingImpl;
import com.garmedex.marketing.databinding.ActivityRulePreviewBindingImpl;
import com.garmedex.marketing.databinding.ActivitySelectCareCityBindingImpl;
import com.garmedex.marketing.databinding.ActivityToStoreSettingBindingImpl;
import com.garmedex.marketing.databinding.ActivityWidgetPulishedBindingImpl;
import com.garmedex.marketing.databinding.ActivityWidgetStatisticsBindingImpl;
import com.garmedex.marketing.databinding.DialogQrCodeBindingImpl;
import com.garmedex.marketing.databinding.FragmentCustomerInfoBindingImpl;
import com.garmedex.marketing.databinding.FragmentLivePhotoBindingImpl;
import com.garmedex.marketing.databinding.FragmentMarketingBindingImpl;
import com.garmedex.marketing.databinding.FragmentMarketingOperationBindingImpl;
import com.garmedex.marketing.databinding.FragmentMarketingOperationListBindingImpl;
import com.garmedex.marketing.databinding.FragmentSelectCareCityBindingImpl;
import com.garmedex.marketing.databinding.FragmentToStoreSettingBindingImpl;
import com.garmedex.marketing.databinding.FragmentToStoreSettingTwoBindingImpl;
import com.garmedex.marketing.databinding.HistoryBannerCommonLayoutBindingImpl;
import com.garmedex.marketing.databinding.HistoryBannerItemLayoutBindingImpl;
import com.garmedex.marketing.databinding.MarketingItemLayoutBindingImpl;
import com.garmedex.marketing.databinding.MarketingOperationItemLayoutBindingImpl;
import com.garmedex.marketing.databinding.MarketingOperationListItemLayoutBindingImpl;
import com.garmedex.marketing.databinding.MarketingPrivateNewItemLayoutBindingImpl;
import com.garmedex.marketing.databinding.OperationCityItemLayoutBindingImpl;
import com.garmedex.marketing.databinding.SelectCareCityItemLayoutBindingImpl;
import com.garmedex.marketing.databinding.SelectCityItemLayoutBindingImpl;
import com.garmedex.marketing.databinding.ToStoreSettingItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding framework calls this mapper with a layout id and the inflated views. It also
 * walks the list from collectDependencies, so layouts and variable ids belonging to other modules
 * are answered by their own mappers, not by this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 34 with no gaps or repeats. They must stay positive because
   * getDataBinder reads 0 from the lookup table as "layout not in this module". Each number must
   * also match exactly one case label in the switch.
   */
  private static final int LAYOUT_ACTIVITYEDITORWIDGET = 1;

  private static final int LAYOUT_ACTIVITYMARKETING = 2;

  private static final int LAYOUT_ACTIVITYMARKETINGCUSTOMERINFO = 3;

  private static final int LAYOUT_ACTIVITYMARKETINGGOSHOPRECORDALL = 4;

  private static final int LAYOUT_ACTIVITYMARKETINGGOSHOPRECORDMONTH = 5;

  private static final int LAYOUT_ACTIVITYMARKETINGOPERAIONLISTALL = 6;

  private static final int LAYOUT_ACTIVITYMARKETINGOPERATION = 7;

  private static final int LAYOUT_ACTIVITYMARKETINGOPERATIONLIST = 8;

  private static final int LAYOUT_ACTIVITYMARKETINGQRCODESHOW = 9;

  private static final int LAYOUT_ACTIVITYRULELIST = 10;

  private static final int LAYOUT_ACTIVITYRULEPREVIEW = 11;

  private static final int LAYOUT_ACTIVITYSELECTCARECITY = 12;

  private static final int LAYOUT_ACTIVITYTOSTORESETTING = 13;

  private static final int LAYOUT_ACTIVITYWIDGETPULISHED = 14;

  private static final int LAYOUT_ACTIVITYWIDGETSTATISTICS = 15;

  private static final int LAYOUT_DIALOGQRCODE = 16;

  private static final int LAYOUT_FRAGMENTCUSTOMERINFO = 17;

  private static final int LAYOUT_FRAGMENTLIVEPHOTO = 18;

  private static final int LAYOUT_FRAGMENTMARKETING = 19;

  private static final int LAYOUT_FRAGMENTMARKETINGOPERATION = 20;

  private static final int LAYOUT_FRAGMENTMARKETINGOPERATIONLIST = 21;

  private static final int LAYOUT_FRAGMENTSELECTCARECITY = 22;

  private static final int LAYOUT_FRAGMENTTOSTORESETTING = 23;

  private static final int LAYOUT_FRAGMENTTOSTORESETTINGTWO = 24;

  private static final int LAYOUT_HISTORYBANNERCOMMONLAYOUT = 25;

  private static final int LAYOUT_HISTORYBANNERITEMLAYOUT = 26;

  private static final int LAYOUT_MARKETINGITEMLAYOUT = 27;

  private static final int LAYOUT_MARKETINGOPERATIONITEMLAYOUT = 28;

  private static final int LAYOUT_MARKETINGOPERATIONLISTITEMLAYOUT = 29;

  private static final int LAYOUT_MARKETINGPRIVATENEWITEMLAYOUT = 30;

  private static final int LAYOUT_OPERATIONCITYITEMLAYOUT = 31;

  private static final int LAYOUT_SELECTCARECITYITEMLAYOUT = 32;

  private static final int LAYOUT_SELECTCITYITEMLAYOUT = 33;

  /**
   * This is the highest local number, and it equals the initial capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP and of InnerLayoutIdLookup.sKeys. When a layout is added, its
   * constant, its put below, its switch case and its tag entry all need to be added together.
   */
  private static final int LAYOUT_TOSTORESETTINGITEMLAYOUT = 34;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. SparseIntArray.get
   * returns 0 for a missing key, and that 0 is how callers tell that a layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Each put pairs one resource id with one local number. If two puts used the same resource id,
    // the later one would replace the earlier, and the first layout would no longer reach its
    // case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_editor_widget, LAYOUT_ACTIVITYEDITORWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marketing, LAYOUT_ACTIVITYMARKETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marketing_customer_info, LAYOUT_ACTIVITYMARKETINGCUSTOMERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marketing_go_shop_record_all, LAYOUT_ACTIVITYMARKETINGGOSHOPRECORDALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marketing_go_shop_record_month, LAYOUT_ACTIVITYMARKETINGGOSHOPRECORDMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marketing_operaion_list_all, LAYOUT_ACTIVITYMARKETINGOPERAIONLISTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marketing_operation, LAYOUT_ACTIVITYMARKETINGOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marketing_operation_list, LAYOUT_ACTIVITYMARKETINGOPERATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marketing_qrcode_show, LAYOUT_ACTIVITYMARKETINGQRCODESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rule_list, LAYOUT_ACTIVITYRULELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rule_preview, LAYOUT_ACTIVITYRULEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_care_city, LAYOUT_ACTIVITYSELECTCARECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_to_store_setting, LAYOUT_ACTIVITYTOSTORESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_widget_pulished, LAYOUT_ACTIVITYWIDGETPULISHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_widget_statistics, LAYOUT_ACTIVITYWIDGETSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qr_code, LAYOUT_DIALOGQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_info, LAYOUT_FRAGMENTCUSTOMERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_photo, LAYOUT_FRAGMENTLIVEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_marketing, LAYOUT_FRAGMENTMARKETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_marketing_operation, LAYOUT_FRAGMENTMARKETINGOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_marketing_operation_list, LAYOUT_FRAGMENTMARKETINGOPERATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_care_city, LAYOUT_FRAGMENTSELECTCARECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_to_store_setting, LAYOUT_FRAGMENTTOSTORESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_to_store_setting_two, LAYOUT_FRAGMENTTOSTORESETTINGTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_banner_common_layout, LAYOUT_HISTORYBANNERCOMMONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_banner_item_layout, LAYOUT_HISTORYBANNERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marketing_item_layout, LAYOUT_MARKETINGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marketing_operation_item_layout, LAYOUT_MARKETINGOPERATIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marketing_operation_list_item_layout, LAYOUT_MARKETINGOPERATIONLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marketing_private_new_item_layout, LAYOUT_MARKETINGPRIVATENEWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.operation_city_item_layout, LAYOUT_OPERATIONCITYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_care_city_item_layout, LAYOUT_SELECTCARECITYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_city_item_layout, LAYOUT_SELECTCITYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.to_store_setting_item_layout, LAYOUT_TOSTORESETTINGITEMLAYOUT);
  }

  /**
   * Takes the root view of an inflated layout and returns its binding object. It returns null when
   * layoutId is not one of this module's 34 layouts, which lets the framework try the dependency
   * mappers instead. It throws when the view has no tag or has the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This turns the resource id into a local number. For example, R.layout.dialog_qr_code gives
    // 16 and leads to the LAYOUT_DIALOGQRCODE case, while an id from another module gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout id is unknown here. The method then skips the tag check
    // entirely and falls through to return null, so an untagged view from another module does not
    // throw.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here. It has to be the exact
      // tag string that belongs to this layout, and it is compared with String.equals.
      final Object tag = view.getTag();
      // A missing tag stops the binding with a RuntimeException instead of returning null.
      // Returning null would make the framework treat the layout as handled by nobody.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern. If the tag equals "layout/<name>_0", a new binding is
      // built from component and view; any other tag, such as "layout/dialog_qr_code_1" for
      // dialog_qr_code, throws IllegalArgumentException naming the layout and the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITORWIDGET: {
          // Calling equals on the constant string keeps this check from failing on tag types that
          // are not strings; a tag of any other type simply does not match and leads to the
          // exception below.
          if ("layout/activity_editor_widget_0".equals(tag)) {
            return new ActivityEditorWidgetBindingImpl(component, view);
          }
          // The message includes the tag it received, so a mismatch between the layout and the
          // view it was inflated into can be seen in the stack trace.
          throw new IllegalArgumentException("The tag for activity_editor_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKETING: {
          if ("layout/activity_marketing_0".equals(tag)) {
            return new ActivityMarketingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_marketing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKETINGCUSTOMERINFO: {
          if ("layout/activity_marketing_customer_info_0".equals(tag)) {
            return new ActivityMarketingCustomerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_marketing_customer_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKETINGGOSHOPRECORDALL: {
          if ("layout/activity_marketing_go_shop_record_all_0".equals(tag)) {
            return new ActivityMarketingGoShopRecordAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_marketing_go_shop_record_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKETINGGOSHOPRECORDMONTH: {
          if ("layout/activity_marketing_go_shop_record_month_0".equals(tag)) {
            return new ActivityMarketingGoShopRecordMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_marketing_go_shop_record_month is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKETINGOPERAIONLISTALL: {
          if ("layout/activity_marketing_operaion_list_all_0".equals(tag)) {
            return new ActivityMarketingOperaionListAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_marketing_operaion_list_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKETINGOPERATION: {
          if ("layout/activity_marketing_operation_0".equals(tag)) {
            return new ActivityMarketingOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_marketing_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKETINGOPERATIONLIST: {
          if ("layout/activity_marketing_operation_list_0".equals(tag)) {
            return new ActivityMarketingOperationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_marketing_operation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKETINGQRCODESHOW: {
          if ("layout/activity_marketing_qrcode_show_0".equals(tag)) {
            return new ActivityMarketingQrcodeShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_marketing_qrcode_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRULELIST: {
          if ("layout/activity_rule_list_0".equals(tag)) {
            return new ActivityRuleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rule_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRULEPREVIEW: {
          if ("layout/activity_rule_preview_0".equals(tag)) {
            return new ActivityRulePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rule_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCARECITY: {
          if ("layout/activity_select_care_city_0".equals(tag)) {
            return new ActivitySelectCareCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_care_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOSTORESETTING: {
          if ("layout/activity_to_store_setting_0".equals(tag)) {
            return new ActivityToStoreSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_to_store_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIDGETPULISHED: {
          if ("layout/activity_widget_pulished_0".equals(tag)) {
            return new ActivityWidgetPulishedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_widget_pulished is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIDGETSTATISTICS: {
          if ("layout/activity_widget_statistics_0".equals(tag)) {
            return new ActivityWidgetStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_widget_statistics is invalid. Received: " + tag);
        }
        // This is case 16. A view inflated from dialog_qr_code with the tag
        // "layout/dialog_qr_code_0" returns a new DialogQrCodeBindingImpl that holds the given
        // component.
        case  LAYOUT_DIALOGQRCODE: {
          if ("layout/dialog_qr_code_0".equals(tag)) {
            return new DialogQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERINFO: {
          if ("layout/fragment_customer_info_0".equals(tag)) {
            return new FragmentCustomerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEPHOTO: {
          if ("layout/fragment_live_photo_0".equals(tag)) {
            return new FragmentLivePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETING: {
          if ("layout/fragment_marketing_0".equals(tag)) {
            return new FragmentMarketingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_marketing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETINGOPERATION: {
          if ("layout/fragment_marketing_operation_0".equals(tag)) {
            return new FragmentMarketingOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_marketing_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETINGOPERATIONLIST: {
          if ("layout/fragment_marketing_operation_list_0".equals(tag)) {
            return new FragmentMarketingOperationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_marketing_operation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCARECITY: {
          if ("layout/fragment_select_care_city_0".equals(tag)) {
            return new FragmentSelectCareCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_care_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOSTORESETTING: {
          if ("layout/fragment_to_store_setting_0".equals(tag)) {
            return new FragmentToStoreSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_to_store_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOSTORESETTINGTWO: {
          if ("layout/fragment_to_store_setting_two_0".equals(tag)) {
            return new FragmentToStoreSettingTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_to_store_setting_two is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYBANNERCOMMONLAYOUT: {
          if ("layout/history_banner_common_layout_0".equals(tag)) {
            return new HistoryBannerCommonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_banner_common_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYBANNERITEMLAYOUT: {
          if ("layout/history_banner_item_layout_0".equals(tag)) {
            return new HistoryBannerItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_banner_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETINGITEMLAYOUT: {
          if ("layout/marketing_item_layout_0".equals(tag)) {
            return new MarketingItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marketing_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETINGOPERATIONITEMLAYOUT: {
          if ("layout/marketing_operation_item_layout_0".equals(tag)) {
            return new MarketingOperationItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marketing_operation_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETINGOPERATIONLISTITEMLAYOUT: {
          if ("layout/marketing_operation_list_item_layout_0".equals(tag)) {
            return new MarketingOperationListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marketing_operation_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETINGPRIVATENEWITEMLAYOUT: {
          if ("layout/marketing_private_new_item_layout_0".equals(tag)) {
            return new MarketingPrivateNewItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marketing_private_new_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERATIONCITYITEMLAYOUT: {
          if ("layout/operation_city_item_layout_0".equals(tag)) {
            return new OperationCityItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operation_city_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTCARECITYITEMLAYOUT: {
          if ("layout/select_care_city_item_layout_0".equals(tag)) {
            return new SelectCareCityItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_care_city_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTCITYITEMLAYOUT: {
          if ("layout/select_city_item_layout_0".equals(tag)) {
            return new SelectCityItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_city_item_layout is invalid. Received: " + tag);
        }
        // This is the last local number, 34. No case exists for a number outside 1 to 34, so a
        // table entry with any other value would fall out of the switch and return null.
        case  LAYOUT_TOSTORESETTINGITEMLAYOUT: {
          if ("layout/to_store_setting_item_layout_0".equals(tag)) {
            return new ToStoreSettingItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for to_store_setting_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the lookup gave 0. Every known layout either returns from its case
    // or throws, so a null result always means the layout belongs somewhere else.
    return null;
  }

  /**
   * This is the form used when a layout's root holds several views, and only the first view's tag
   * is checked. No case labels exist in its switch, so for every layout in this module it returns
   * null after the tag check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same resource-to-local mapping as the single-view form. An unknown layout gives
    // 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag decides the result. The other views in the array are not
      // inspected here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, every local number falls through. A tagged view of a known layout still
      // ends at return null, and an untagged one still throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a binding tag string to the R.layout resource id. It returns 0 for a null
   * or unknown tag, and the framework reads that 0 as "not in this module".
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first, so InnerLayoutIdLookup is not loaded for a null tag, and its map
    // never sees a null key.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here triggers that holder class's static initializer the
    // first time, so the 34-entry map is only built when a tag lookup is actually made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing tag is turned into 0
    // before it is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a numeric id from InnerBrLookup. For example, 1 gives
   * "viewModel" and 0 gives "_all". Any other id gives null, because SparseArray.get returns null
   * for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries and modules this one builds on, so the framework can send
   * layout and variable-id lookups it could not resolve here to them. A new mapper object is
   * created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is only a starting size. The list holds exactly the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // This first entry is the base adapters mapper from the data binding library itself. The five
    // entries after it come from other modules' packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garmedex.aidl_utils.DataBinderMapperImpl());
    result.add(new com.garmedex.base.DataBinderMapperImpl());
    result.add(new com.garmedex.common.DataBinderMapperImpl());
    result.add(new com.garmedex.video_photo_preview.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the variable-id names. Because it is a nested static class, its table is
   * filled the first time convertBrIdToString reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the numeric variable ids used in bindings and values are their names. The two
     * entries below are the only ones.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to "_all", the name paired with the first numeric id.
      sKeys.put(0, "_all");
      // Id 1 maps to "viewModel", the only named binding variable listed in this module.
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holder class for the tag-to-layout map used by getLayoutId. It is loaded lazily on the first
   * non-null tag lookup, by the same nested-class rule as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings of the form "layout/<name>_0" and values are R.layout ids. The keys
     * must match the strings getDataBinder compares against; if one table changes alone, a tag
     * that getLayoutId resolves could then be rejected when the binding is built.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Each entry is the inverse of one INTERNAL_LAYOUT_ID_LOOKUP pair, going through the tag
      // string. For example, "layout/activity_editor_widget_0" returns
      // R.layout.activity_editor_widget, which then maps to local number 1.
      sKeys.put("layout/activity_editor_widget_0", R.layout.activity_editor_widget);
      sKeys.put("layout/activity_marketing_0", R.layout.activity_marketing);
      sKeys.put("layout/activity_marketing_customer_info_0", R.layout.activity_marketing_customer_info);
      sKeys.put("layout/activity_marketing_go_shop_record_all_0", R.layout.activity_marketing_go_shop_record_all);
      sKeys.put("layout/activity_marketing_go_shop_record_month_0", R.layout.activity_marketing_go_shop_record_month);
      sKeys.put("layout/activity_marketing_operaion_list_all_0", R.layout.activity_marketing_operaion_list_all);
      sKeys.put("layout/activity_marketing_operation_0", R.layout.activity_marketing_operation);
      sKeys.put("layout/activity_marketing_operation_list_0", R.layout.activity_marketing_operation_list);
      sKeys.put("layout/activity_marketing_qrcode_show_0", R.layout.activity_marketing_qrcode_show);
      sKeys.put("layout/activity_rule_list_0", R.layout.activity_rule_list);
      sKeys.put("layout/activity_rule_preview_0", R.layout.activity_rule_preview);
      sKeys.put("layout/activity_select_care_city_0", R.layout.activity_select_care_city);
      sKeys.put("layout/activity_to_store_setting_0", R.layout.activity_to_store_setting);
      sKeys.put("layout/activity_widget_pulished_0", R.layout.activity_widget_pulished);
      sKeys.put("layout/activity_widget_statistics_0", R.layout.activity_widget_statistics);
      sKeys.put("layout/dialog_qr_code_0", R.layout.dialog_qr_code);
      sKeys.put("layout/fragment_customer_info_0", R.layout.fragment_customer_info);
      sKeys.put("layout/fragment_live_photo_0", R.layout.fragment_live_photo);
      sKeys.put("layout/fragment_marketing_0", R.layout.fragment_marketing);
      sKeys.put("layout/fragment_marketing_operation_0", R.layout.fragment_marketing_operation);
      sKeys.put("layout/fragment_marketing_operation_list_0", R.layout.fragment_marketing_operation_list);
      sKeys.put("layout/fragment_select_care_city_0", R.layout.fragment_select_care_city);
      sKeys.put("layout/fragment_to_store_setting_0", R.layout.fragment_to_store_setting);
      sKeys.put("layout/fragment_to_store_setting_two_0", R.layout.fragment_to_store_setting_two);
      sKeys.put("layout/history_banner_common_layout_0", R.layout.history_banner_common_layout);
      sKeys.put("layout/history_banner_item_layout_0", R.layout.history_banner_item_layout);
      sKeys.put("layout/marketing_item_layout_0", R.layout.marketing_item_layout);
      sKeys.put("layout/marketing_operation_item_layout_0", R.layout.marketing_operation_item_layout);
      sKeys.put("layout/marketing_operation_list_item_layout_0", R.layout.marketing_operation_list_item_layout);
      sKeys.put("layout/marketing_private_new_item_layout_0", R.layout.marketing_private_new_item_layout);
      sKeys.put("layout/operation_city_item_layout_0", R.layout.operation_city_item_layout);
      sKeys.put("layout/select_care_city_item_layout_0", R.layout.select_care_city_item_layout);
      sKeys.put("layout/select_city_item_layout_0", R.layout.select_city_item_layout);
      // This is the 34th entry, one for each local layout number, so every layout that
      // getDataBinder can bind also has a reverse entry here.
      sKeys.put("layout/to_store_setting_item_layout_0", R.layout.to_store_setting_item_layout);
    }
  }
}

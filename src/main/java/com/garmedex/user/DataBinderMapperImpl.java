/*
 * Maps layout resource ids and root-view tags to the binding classes of six layouts, and lists
 * further DataBinderMapper instances from other packages. getDataBinder first turns the resource
 * id into a local number from 1 to 6 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against the expected string before constructing the binding; an unknown layout
 * returns null. getLayoutId goes the other way, from tag string to resource id. All three lookup
 * tables are filled in static initialisers and never written afterwards in this class.
 */
package com.garmedex.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmedex.user.databinding.ActivityChangePassWordBindingImpl;
import com.garmedex.user.databinding.ActivityDataAuthBindingImpl;
import com.garmedex.user.databinding.ActivityLoginNewBindingImpl;
import com.garmedex.user.databinding.ActivityRegisterBindingImpl;
import com.garmedex.user.databinding.ChangePassWordItemLayoutBindingImpl;
import com.garmedex.user.databinding.FragmentChangePassWordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYDATAAUTH = 2;

  private static final int LAYOUT_ACTIVITYLOGINNEW = 3;

  private static final int LAYOUT_ACTIVITYREGISTER = 4;

  private static final int LAYOUT_CHANGEPASSWORDITEMLAYOUT = 5;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 6;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why the local numbers begin at 1: a
   * result that is not above 0 means the resource id is not one of these six layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pass_word, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_auth, LAYOUT_ACTIVITYDATAAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_new, LAYOUT_ACTIVITYLOGINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_pass_word_item_layout, LAYOUT_CHANGEPASSWORDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_pass_word, LAYOUT_FRAGMENTCHANGEPASSWORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a root view without a tag is an error rather than a miss, so the
      // method throws instead of falling through to return null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          // Both layout and tag must match: a view passed with activity_change_pass_word's id but
          // tagged with any other string throws IllegalArgumentException naming the received tag.
          if ("layout/activity_change_pass_word_0".equals(tag)) {
            return new ActivityChangePassWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pass_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATAAUTH: {
          if ("layout/activity_data_auth_0".equals(tag)) {
            return new ActivityDataAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_data_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINNEW: {
          if ("layout/activity_login_new_0".equals(tag)) {
            return new ActivityLoginNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPASSWORDITEMLAYOUT: {
          if ("layout/change_pass_word_item_layout_0".equals(tag)) {
            return new ChangePassWordItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_pass_word_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_pass_word_0".equals(tag)) {
            return new FragmentChangePassWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_pass_word is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * A null or empty array returns null before any lookup. For a known layout the method only
   * checks that the first view has a tag and then returns null as well, so no binding is built
   * here from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The lookup is an exact string match: layout/activity_register_0 yields
    // R.layout.activity_register. An unknown tag gives a null Integer that becomes 0, avoiding the
    // NullPointerException that unboxing null would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 and 1, the only keys in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added; each call builds new instances in the
    // order listed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garmedex.aidl_utils.DataBinderMapperImpl());
    result.add(new com.garmedex.base.DataBinderMapperImpl());
    result.add(new com.garmedex.common.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java runs its static block only when convertBrIdToString first reads sKeys, so
   * the table is built on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Built on the first getLayoutId call with a non-null tag; its keys are the same six strings
   * that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_change_pass_word_0", R.layout.activity_change_pass_word);
      sKeys.put("layout/activity_data_auth_0", R.layout.activity_data_auth);
      sKeys.put("layout/activity_login_new_0", R.layout.activity_login_new);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/change_pass_word_item_layout_0", R.layout.change_pass_word_item_layout);
      sKeys.put("layout/fragment_change_pass_word_0", R.layout.fragment_change_pass_word);
    }
  }
}

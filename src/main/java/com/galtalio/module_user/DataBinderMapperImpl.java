/*
 * The data binding runtime asks this mapper, and the mappers from collectDependencies, for a
 * binding by layout id. A layout missing from the table yields null, so another mapper can answer
 * it. The tag check ties an inflated root to the layout it came from and throws on a mismatch.
 * getLayoutId runs the reverse way, from tag to layout id. convertBrIdToString names the shared
 * variable ids.
 */
package com.galtalio.module_user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtalio.module_user.databinding.ActivityPhoneLoginBindingImpl;
import com.galtalio.module_user.databinding.ActivityUserInfoBindingImpl;
import com.galtalio.module_user.databinding.ActivityVipBindingImpl;
import com.galtalio.module_user.databinding.ItemGoodsBindingImpl;
import com.galtalio.module_user.databinding.ItemVipPrivilesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's 5 data binding layouts to their binding classes: the layout id picks the local
 * key, the root view's "layout/<name>_0" tag must match it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The keys start at 1 because SparseIntArray.get returns 0 for an absent id, and getDataBinder
   * treats 0 as "not this module's layout".
   */
  private static final int LAYOUT_ACTIVITYPHONELOGIN = 1;

  private static final int LAYOUT_ACTIVITYUSERINFO = 2;

  private static final int LAYOUT_ACTIVITYVIP = 3;

  private static final int LAYOUT_ITEMGOODS = 4;

  private static final int LAYOUT_ITEMVIPPRIVILES = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods, LAYOUT_ITEMGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_priviles, LAYOUT_ITEMVIPPRIVILES);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_goods gives 4 and reaches the LAYOUT_ITEMGOODS case, while a
    // layout from another module gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The root of a data binding layout carries its generated tag; without one, no binding
        // class can be matched.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPHONELOGIN: {
          // Only the "_0" tag of the default layout folder is accepted. Any other tag, such as one
          // from a variant folder, throws with the received value.
          if("layout/activity_phone_login_0".equals(tag)) {
            return new ActivityPhoneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODS: {
          if("layout/item_goods_0".equals(tag)) {
            return new ItemGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPPRIVILES: {
          if("layout/item_vip_priviles_0".equals(tag)) {
            return new ItemVipPrivilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_priviles is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No case builds a binding, so even a tagged known
      // layout ends at null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the value meaning no layout.
    if (tag == null) {
      return 0;
    }
    // An unknown tag also gives 0 rather than throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 8 give null, the SparseArray default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight library mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalvivan.libbasecoreui.DataBinderMapperImpl());
    result.add(new com.jalvivan.module_route.DataBinderMapperImpl());
    result.add(new com.wellemex.libcore.DataBinderMapperImpl());
    result.add(new com.wellemex.libdatarepository.DataBinderMapperImpl());
    result.add(new com.wellemex.libdialogfragment.DataBinderMapperImpl());
    result.add(new com.wellemex.libpagemanager.DataBinderMapperImpl());
    result.add(new com.wellemex.librecyclerview.DataBinderMapperImpl());
    return result;
  }

  /** The app-wide ids of BR. */
  private static class InnerBrLookup {
    /**
     * Id 0, "_all", is the id used to notify every property at once. The names are in alphabetical
     * order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "itemData");
      sKeys.put(3, "itemPosition");
      sKeys.put(4, "loadingText");
      sKeys.put(5, "presenter");
      sKeys.put(6, "status");
      sKeys.put(7, "text");
      sKeys.put(8, "view");
    }
  }

  /**
   * Keys are the root tags written at build time and values are layout ids, the inverse of the
   * switch in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/item_goods_0", R.layout.item_goods);
      sKeys.put("layout/item_vip_priviles_0", R.layout.item_vip_priviles);
    }
  }
}

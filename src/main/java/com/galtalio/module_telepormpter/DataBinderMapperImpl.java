/*
 * Maps this module's layout resource ids to their binding classes, so that a view inflated from
 * one of these layouts gets the matching ViewDataBinding. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local number from 1 to 24. That number selects a switch
 * case, which checks the root view's tag before it constructs the binding; ids not in the table
 * give null. The reverse direction, from tag string to layout id, and the table from numeric
 * property id to property name live in two nested holder classes. collectDependencies lists the
 * mappers of eight other libraries as dependencies of this one.
 */
package com.galtalio.module_telepormpter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtalio.module_telepormpter.databinding.ActivityCameraBindingImpl;
import com.galtalio.module_telepormpter.databinding.ActivityCreateTeleprompterBindingImpl;
import com.galtalio.module_telepormpter.databinding.ActivityTeleprompterDirectoryBindingImpl;
import com.galtalio.module_telepormpter.databinding.ActivityTeleprompterPanelBindingImpl;
import com.galtalio.module_telepormpter.databinding.ActivityTeleprompterSuspendBindingImpl;
import com.galtalio.module_telepormpter.databinding.ActivityTeleprompterVideoPreBindingImpl;
import com.galtalio.module_telepormpter.databinding.ActivityTutorialBindingImpl;
import com.galtalio.module_telepormpter.databinding.DialogFragmentAddTeleprompterBindingImpl;
import com.galtalio.module_telepormpter.databinding.DialogFragmentCreareDirectoryBindingImpl;
import com.galtalio.module_telepormpter.databinding.DialogFragmentModelTeleprompterBindingImpl;
import com.galtalio.module_telepormpter.databinding.DialogFragmentMoveTeleprompterBindingImpl;
import com.galtalio.module_telepormpter.databinding.DialogFragmentSettingTeleprompterBindingImpl;
import com.galtalio.module_telepormpter.databinding.DialogFragmentTeleprompterEditBindingImpl;
import com.galtalio.module_telepormpter.databinding.DialogFragmentTeleprompterVideoScaleBindingImpl;
import com.galtalio.module_telepormpter.databinding.FragmentTeleprompterPageBindingImpl;
import com.galtalio.module_telepormpter.databinding.FragmentTeleprompterSettingBindingImpl;
import com.galtalio.module_telepormpter.databinding.ItemDirectoryBindingImpl;
import com.galtalio.module_telepormpter.databinding.ItemDirectoryListBindingImpl;
import com.galtalio.module_telepormpter.databinding.ItemTeleprompterDirectoryBindingImpl;
import com.galtalio.module_telepormpter.databinding.ItemTeleprompterLinesBindingImpl;
import com.galtalio.module_telepormpter.databinding.ItemTeleprompterPanelTextBindingImpl;
import com.galtalio.module_telepormpter.databinding.ItemTeleprompterPanelTextEmptyBindingImpl;
import com.galtalio.module_telepormpter.databinding.ItemTeleprompterSettingColorBindingImpl;
import com.galtalio.module_telepormpter.databinding.ViewAutoPollRecyclerViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, only static tables filled once during class initialization, so one
 * instance can serve any number of lookups. The constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch
 * in getDataBinder and the tag map in InnerLayoutIdLookup all list the same 24 layouts and must be
 * kept in step when a layout is added or removed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key; in
   * getDataBinder, 0 therefore means the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYCAMERA = 1;

  private static final int LAYOUT_ACTIVITYCREATETELEPROMPTER = 2;

  private static final int LAYOUT_ACTIVITYTELEPROMPTERDIRECTORY = 3;

  private static final int LAYOUT_ACTIVITYTELEPROMPTERPANEL = 4;

  private static final int LAYOUT_ACTIVITYTELEPROMPTERSUSPEND = 5;

  private static final int LAYOUT_ACTIVITYTELEPROMPTERVIDEOPRE = 6;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 7;

  private static final int LAYOUT_DIALOGFRAGMENTADDTELEPROMPTER = 8;

  private static final int LAYOUT_DIALOGFRAGMENTCREAREDIRECTORY = 9;

  private static final int LAYOUT_DIALOGFRAGMENTMODELTELEPROMPTER = 10;

  private static final int LAYOUT_DIALOGFRAGMENTMOVETELEPROMPTER = 11;

  private static final int LAYOUT_DIALOGFRAGMENTSETTINGTELEPROMPTER = 12;

  private static final int LAYOUT_DIALOGFRAGMENTTELEPROMPTEREDIT = 13;

  private static final int LAYOUT_DIALOGFRAGMENTTELEPROMPTERVIDEOSCALE = 14;

  private static final int LAYOUT_FRAGMENTTELEPROMPTERPAGE = 15;

  private static final int LAYOUT_FRAGMENTTELEPROMPTERSETTING = 16;

  private static final int LAYOUT_ITEMDIRECTORY = 17;

  private static final int LAYOUT_ITEMDIRECTORYLIST = 18;

  private static final int LAYOUT_ITEMTELEPROMPTERDIRECTORY = 19;

  private static final int LAYOUT_ITEMTELEPROMPTERLINES = 20;

  private static final int LAYOUT_ITEMTELEPROMPTERPANELTEXT = 21;

  private static final int LAYOUT_ITEMTELEPROMPTERPANELTEXTEMPTY = 22;

  private static final int LAYOUT_ITEMTELEPROMPTERSETTINGCOLOR = 23;

  /**
   * Highest local number; the capacity of 24 given to INTERNAL_LAYOUT_ID_LOOKUP and to the HashMap
   * below matches this count, but both are only sizing hints, so a larger count still works.
   */
  private static final int LAYOUT_VIEWAUTOPOLLRECYCLERVIEW = 24;

  /**
   * Translates R.layout values, which are large resource ids, to the compact numbers 1–24 that the
   * switch uses; it is filled once in the static block below and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each put pairs one layout resource with its constant; a layout left out here falls through
    // to the null return in getDataBinder, even if the switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_teleprompter, LAYOUT_ACTIVITYCREATETELEPROMPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teleprompter_directory, LAYOUT_ACTIVITYTELEPROMPTERDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teleprompter_panel, LAYOUT_ACTIVITYTELEPROMPTERPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teleprompter_suspend, LAYOUT_ACTIVITYTELEPROMPTERSUSPEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teleprompter_video_pre, LAYOUT_ACTIVITYTELEPROMPTERVIDEOPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_add_teleprompter, LAYOUT_DIALOGFRAGMENTADDTELEPROMPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_creare_directory, LAYOUT_DIALOGFRAGMENTCREAREDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_model_teleprompter, LAYOUT_DIALOGFRAGMENTMODELTELEPROMPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_move_teleprompter, LAYOUT_DIALOGFRAGMENTMOVETELEPROMPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_setting_teleprompter, LAYOUT_DIALOGFRAGMENTSETTINGTELEPROMPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_teleprompter_edit, LAYOUT_DIALOGFRAGMENTTELEPROMPTEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_teleprompter_video_scale, LAYOUT_DIALOGFRAGMENTTELEPROMPTERVIDEOSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teleprompter_page, LAYOUT_FRAGMENTTELEPROMPTERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teleprompter_setting, LAYOUT_FRAGMENTTELEPROMPTERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_directory, LAYOUT_ITEMDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_directory_list, LAYOUT_ITEMDIRECTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teleprompter_directory, LAYOUT_ITEMTELEPROMPTERDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teleprompter_lines, LAYOUT_ITEMTELEPROMPTERLINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teleprompter_panel_text, LAYOUT_ITEMTELEPROMPTERPANELTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teleprompter_panel_text_empty, LAYOUT_ITEMTELEPROMPTERPANELTEXTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teleprompter_setting_color, LAYOUT_ITEMTELEPROMPTERSETTINGCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_auto_poll_recycler_view, LAYOUT_VIEWAUTOPOLLRECYCLERVIEW);
  }

  /**
   * Builds the binding for a single root view. For example, layoutId R.layout.item_directory looks
   * up 17, the root tag must equal "layout/item_directory_0", and the result is a new
   * ItemDirectoryBindingImpl; a layoutId that is not in the table looks up 0, and the method
   * returns null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this module's layout ids pass this test, and the tag is read only after it, so views of
    // other layouts are never required to carry a tag.
    if(localizedLayoutId > 0) {
      // Only the root view passed in is inspected; the tags of its child views play no part in
      // choosing the binding.
      final Object tag = view.getTag();
      // Every case compares against an expected tag string, so a missing tag is rejected up front
      // with its own message instead of reaching a case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: compare the tag with the string for variant 0 of its
      // layout, construct the binding on a match and throw otherwise; no case falls through to the
      // next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAMERA: {
          // The literal is the receiver of equals, so a tag that is not a String, or is a
          // different string, simply fails the match and reaches the throw.
          if("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          // A wrong tag means the view comes from a different layout, or variant, than layoutId
          // claims; the message includes the received tag so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATETELEPROMPTER: {
          if("layout/activity_create_teleprompter_0".equals(tag)) {
            return new ActivityCreateTeleprompterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_teleprompter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTELEPROMPTERDIRECTORY: {
          if("layout/activity_teleprompter_directory_0".equals(tag)) {
            return new ActivityTeleprompterDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teleprompter_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTELEPROMPTERPANEL: {
          if("layout/activity_teleprompter_panel_0".equals(tag)) {
            return new ActivityTeleprompterPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teleprompter_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTELEPROMPTERSUSPEND: {
          if("layout/activity_teleprompter_suspend_0".equals(tag)) {
            return new ActivityTeleprompterSuspendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teleprompter_suspend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTELEPROMPTERVIDEOPRE: {
          if("layout/activity_teleprompter_video_pre_0".equals(tag)) {
            return new ActivityTeleprompterVideoPreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teleprompter_video_pre is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIAL: {
          if("layout/activity_tutorial_0".equals(tag)) {
            return new ActivityTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTADDTELEPROMPTER: {
          if("layout/dialog_fragment_add_teleprompter_0".equals(tag)) {
            return new DialogFragmentAddTeleprompterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_add_teleprompter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCREAREDIRECTORY: {
          if("layout/dialog_fragment_creare_directory_0".equals(tag)) {
            return new DialogFragmentCreareDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_creare_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTMODELTELEPROMPTER: {
          if("layout/dialog_fragment_model_teleprompter_0".equals(tag)) {
            return new DialogFragmentModelTeleprompterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_model_teleprompter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTMOVETELEPROMPTER: {
          if("layout/dialog_fragment_move_teleprompter_0".equals(tag)) {
            return new DialogFragmentMoveTeleprompterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_move_teleprompter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSETTINGTELEPROMPTER: {
          if("layout/dialog_fragment_setting_teleprompter_0".equals(tag)) {
            return new DialogFragmentSettingTeleprompterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_setting_teleprompter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTTELEPROMPTEREDIT: {
          if("layout/dialog_fragment_teleprompter_edit_0".equals(tag)) {
            return new DialogFragmentTeleprompterEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_teleprompter_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTTELEPROMPTERVIDEOSCALE: {
          if("layout/dialog_fragment_teleprompter_video_scale_0".equals(tag)) {
            return new DialogFragmentTeleprompterVideoScaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_teleprompter_video_scale is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTELEPROMPTERPAGE: {
          if("layout/fragment_teleprompter_page_0".equals(tag)) {
            return new FragmentTeleprompterPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teleprompter_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTELEPROMPTERSETTING: {
          if("layout/fragment_teleprompter_setting_0".equals(tag)) {
            return new FragmentTeleprompterSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teleprompter_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIRECTORY: {
          if("layout/item_directory_0".equals(tag)) {
            return new ItemDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIRECTORYLIST: {
          if("layout/item_directory_list_0".equals(tag)) {
            return new ItemDirectoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_directory_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTELEPROMPTERDIRECTORY: {
          if("layout/item_teleprompter_directory_0".equals(tag)) {
            return new ItemTeleprompterDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_teleprompter_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTELEPROMPTERLINES: {
          if("layout/item_teleprompter_lines_0".equals(tag)) {
            return new ItemTeleprompterLinesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_teleprompter_lines is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTELEPROMPTERPANELTEXT: {
          if("layout/item_teleprompter_panel_text_0".equals(tag)) {
            return new ItemTeleprompterPanelTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_teleprompter_panel_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTELEPROMPTERPANELTEXTEMPTY: {
          if("layout/item_teleprompter_panel_text_empty_0".equals(tag)) {
            return new ItemTeleprompterPanelTextEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_teleprompter_panel_text_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTELEPROMPTERSETTINGCOLOR: {
          if("layout/item_teleprompter_setting_color_0".equals(tag)) {
            return new ItemTeleprompterSettingColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_teleprompter_setting_color is invalid. Received: " + tag);
        }
        // Last case; a new layout's case goes after it and uses the next local number, 25.
        case  LAYOUT_VIEWAUTOPOLLRECYCLERVIEW: {
          if("layout/view_auto_poll_recycler_view_0".equals(tag)) {
            return new ViewAutoPollRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_auto_poll_recycler_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, because each case
    // either returns or throws.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. For any of this module's layouts it
   * checks the first view's tag, but it has no case that builds a binding, so the result is null
   * for every input that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, since reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined; the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag such as "layout/activity_camera_0" to R.layout.activity_camera;
   * null and unknown tags both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null also avoids initializing InnerLayoutIdLookup when there is nothing
    // to look up.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the HashMap is built only
    // when a tag lookup is first needed; the JVM runs that initialization once, even with
    // concurrent callers.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a tag missing from the map is
    // turned into 0 explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric property id to its name, for example 4 to "presenter"; ids outside 0–7 give
   * null, because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call creates a new list and new mapper instances; the order of the entries is the order
   * in which they are added below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the number of adds that follow, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The first entry is the base adapters mapper of the AndroidX data binding library; the other
    // seven belong to other modules' packages.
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

  /**
   * Holder for the property-name table; as a nested static class it is initialized on first use by
   * convertBrIdToString rather than along with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the dense ids 0–7, assigned in alphabetical order of the names, with "_all" first
     * because the underscore sorts before lowercase letters.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 stands for all properties at once rather than for a single named property.
      sKeys.put(0, "_all");
      sKeys.put(1, "itemData");
      sKeys.put(2, "itemPosition");
      sKeys.put(3, "loadingText");
      sKeys.put(4, "presenter");
      sKeys.put(5, "status");
      sKeys.put(6, "text");
      sKeys.put(7, "view");
    }
  }

  /**
   * Holder for the map from tag to layout used by getLayoutId; like InnerBrLookup, it is
   * initialized lazily on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each key is the exact root tag that getDataBinder checks, so a tag changed in one place must
     * be changed in the other, or getLayoutId and getDataBinder will disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Every key ends in _0, the only variant of each layout that getDataBinder accepts.
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_create_teleprompter_0", R.layout.activity_create_teleprompter);
      sKeys.put("layout/activity_teleprompter_directory_0", R.layout.activity_teleprompter_directory);
      sKeys.put("layout/activity_teleprompter_panel_0", R.layout.activity_teleprompter_panel);
      sKeys.put("layout/activity_teleprompter_suspend_0", R.layout.activity_teleprompter_suspend);
      sKeys.put("layout/activity_teleprompter_video_pre_0", R.layout.activity_teleprompter_video_pre);
      sKeys.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
      sKeys.put("layout/dialog_fragment_add_teleprompter_0", R.layout.dialog_fragment_add_teleprompter);
      sKeys.put("layout/dialog_fragment_creare_directory_0", R.layout.dialog_fragment_creare_directory);
      sKeys.put("layout/dialog_fragment_model_teleprompter_0", R.layout.dialog_fragment_model_teleprompter);
      sKeys.put("layout/dialog_fragment_move_teleprompter_0", R.layout.dialog_fragment_move_teleprompter);
      sKeys.put("layout/dialog_fragment_setting_teleprompter_0", R.layout.dialog_fragment_setting_teleprompter);
      sKeys.put("layout/dialog_fragment_teleprompter_edit_0", R.layout.dialog_fragment_teleprompter_edit);
      sKeys.put("layout/dialog_fragment_teleprompter_video_scale_0", R.layout.dialog_fragment_teleprompter_video_scale);
      sKeys.put("layout/fragment_teleprompter_page_0", R.layout.fragment_teleprompter_page);
      sKeys.put("layout/fragment_teleprompter_setting_0", R.layout.fragment_teleprompter_setting);
      sKeys.put("layout/item_directory_0", R.layout.item_directory);
      sKeys.put("layout/item_directory_list_0", R.layout.item_directory_list);
      sKeys.put("layout/item_teleprompter_directory_0", R.layout.item_teleprompter_directory);
      sKeys.put("layout/item_teleprompter_lines_0", R.layout.item_teleprompter_lines);
      sKeys.put("layout/item_teleprompter_panel_text_0", R.layout.item_teleprompter_panel_text);
      sKeys.put("layout/item_teleprompter_panel_text_empty_0", R.layout.item_teleprompter_panel_text_empty);
      sKeys.put("layout/item_teleprompter_setting_color_0", R.layout.item_teleprompter_setting_color);
      sKeys.put("layout/view_auto_poll_recycler_view_0", R.layout.view_auto_poll_recycler_view);
    }
  }
}

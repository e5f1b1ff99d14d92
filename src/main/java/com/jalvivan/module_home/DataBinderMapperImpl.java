/*
 * Maps this module's data-binding layouts to their generated binding classes.
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a local case number that getDataBinder
 * switches on. InnerLayoutIdLookup goes the other way, turning a root view tag back into an
 * R.layout id for getLayoutId. Before constructing a binding, getDataBinder checks that the view's
 * tag has the exact form "layout/<name>_0". InnerBrLookup names the bindable variable ids, and
 * collectDependencies lists the mappers of the libraries this module builds on.
 */
package com.jalvivan.module_home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.databinding.ActivityAudoCopywritingBindingImpl;
import com.jalvivan.module_home.databinding.ActivityAudoWzBindingImpl;
import com.jalvivan.module_home.databinding.ActivityDraftListBindingImpl;
import com.jalvivan.module_home.databinding.ActivityListDemoBindingImpl;
import com.jalvivan.module_home.databinding.ActivityPdfOcrBindingImpl;
import com.jalvivan.module_home.databinding.FragmentHomePage2BindingImpl;
import com.jalvivan.module_home.databinding.FragmentHomePageBindingImpl;
import com.jalvivan.module_home.databinding.FragmentMinePageBindingImpl;
import com.jalvivan.module_home.databinding.FragmentTeleprompterHelpBindingImpl;
import com.jalvivan.module_home.databinding.FragmentToolBindingImpl;
import com.jalvivan.module_home.databinding.ItemDocumentListBindingImpl;
import com.jalvivan.module_home.databinding.ItemListDemoBindingImpl;
import com.jalvivan.module_home.databinding.ItemToGenerateCopywritingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means "not a layout of this module". Adding a layout needs four things: a new distinct
   * positive number here, an entry in the static block, a switch case in getDataBinder and a tag
   * entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYAUDOCOPYWRITING = 1;

  private static final int LAYOUT_ACTIVITYAUDOWZ = 2;

  private static final int LAYOUT_ACTIVITYDRAFTLIST = 3;

  private static final int LAYOUT_ACTIVITYLISTDEMO = 4;

  private static final int LAYOUT_ACTIVITYPDFOCR = 5;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 6;

  private static final int LAYOUT_FRAGMENTHOMEPAGE2 = 7;

  private static final int LAYOUT_FRAGMENTMINEPAGE = 8;

  private static final int LAYOUT_FRAGMENTTELEPROMPTERHELP = 9;

  private static final int LAYOUT_FRAGMENTTOOL = 10;

  private static final int LAYOUT_ITEMDOCUMENTLIST = 11;

  private static final int LAYOUT_ITEMLISTDEMO = 12;

  private static final int LAYOUT_ITEMTOGENERATECOPYWRITING = 13;

  /**
   * Keyed by R.layout id and valued by the local numbers above. It is sized for the thirteen
   * entries that the static block adds.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audo_copywriting, LAYOUT_ACTIVITYAUDOCOPYWRITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audo_wz, LAYOUT_ACTIVITYAUDOWZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_draft_list, LAYOUT_ACTIVITYDRAFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_demo, LAYOUT_ACTIVITYLISTDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_ocr, LAYOUT_ACTIVITYPDFOCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page2, LAYOUT_FRAGMENTHOMEPAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_page, LAYOUT_FRAGMENTMINEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teleprompter_help, LAYOUT_FRAGMENTTELEPROMPTERHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool, LAYOUT_FRAGMENTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_list, LAYOUT_ITEMDOCUMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_demo, LAYOUT_ITEMLISTDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_to_generate_copywriting, LAYOUT_ITEMTOGENERATECOPYWRITING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_tool gives 10 and reaches the fragment_tool case. An id from
    // another module gives 0, skips the whole block, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this module owns, so a foreign layout id with a null tag
      // returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDOCOPYWRITING: {
          // Each case accepts only the exact tag string of its own layout. Any other tag, such as
          // a root whose tag was overwritten after inflation, fails with IllegalArgumentException
          // naming the received tag.
          if ("layout/activity_audo_copywriting_0".equals(tag)) {
            return new ActivityAudoCopywritingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audo_copywriting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDOWZ: {
          if ("layout/activity_audo_wz_0".equals(tag)) {
            return new ActivityAudoWzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audo_wz is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAFTLIST: {
          if ("layout/activity_draft_list_0".equals(tag)) {
            return new ActivityDraftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_draft_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTDEMO: {
          if ("layout/activity_list_demo_0".equals(tag)) {
            return new ActivityListDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFOCR: {
          if ("layout/activity_pdf_ocr_0".equals(tag)) {
            return new ActivityPdfOcrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_ocr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_home_page_0".equals(tag)) {
            return new FragmentHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE2: {
          if ("layout/fragment_home_page2_0".equals(tag)) {
            return new FragmentHomePage2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEPAGE: {
          if ("layout/fragment_mine_page_0".equals(tag)) {
            return new FragmentMinePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTELEPROMPTERHELP: {
          if ("layout/fragment_teleprompter_help_0".equals(tag)) {
            return new FragmentTeleprompterHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teleprompter_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOL: {
          if ("layout/fragment_tool_0".equals(tag)) {
            return new FragmentToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCUMENTLIST: {
          if ("layout/item_document_list_0".equals(tag)) {
            return new ItemDocumentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTDEMO: {
          if ("layout/item_list_demo_0".equals(tag)) {
            return new ItemListDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOGENERATECOPYWRITING: {
          if ("layout/item_to_generate_copywriting_0".equals(tag)) {
            return new ItemToGenerateCopywritingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_to_generate_copywriting is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. Otherwise only the first view's tag is
    // checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a case here, so a known id with a non-null tag falls through
      // to the final null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 rather than throwing, the same value returned for tags missing from the
    // table.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_tool_0" yields R.layout.fragment_tool, while
    // "layout/fragment_tool_1" is absent and yields 0.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 7 resolve to names from InnerBrLookup. For any other id SparseArray.get gives null,
    // and that null is returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added below. Each call creates fresh mapper instances
    // rather than reusing earlier ones.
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

  /**
   * As a nested holder class, its table is built only when first read, which happens on the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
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
   * Reverse of the tag check in getDataBinder, so its keys must equal those tag strings exactly.
   * If they differ, getLayoutId and getDataBinder disagree about which tags belong to a layout.
   * Like InnerBrLookup, it is initialized on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_audo_copywriting_0", R.layout.activity_audo_copywriting);
      sKeys.put("layout/activity_audo_wz_0", R.layout.activity_audo_wz);
      sKeys.put("layout/activity_draft_list_0", R.layout.activity_draft_list);
      sKeys.put("layout/activity_list_demo_0", R.layout.activity_list_demo);
      sKeys.put("layout/activity_pdf_ocr_0", R.layout.activity_pdf_ocr);
      sKeys.put("layout/fragment_home_page_0", R.layout.fragment_home_page);
      sKeys.put("layout/fragment_home_page2_0", R.layout.fragment_home_page2);
      sKeys.put("layout/fragment_mine_page_0", R.layout.fragment_mine_page);
      sKeys.put("layout/fragment_teleprompter_help_0", R.layout.fragment_teleprompter_help);
      sKeys.put("layout/fragment_tool_0", R.layout.fragment_tool);
      sKeys.put("layout/item_document_list_0", R.layout.item_document_list);
      sKeys.put("layout/item_list_demo_0", R.layout.item_list_demo);
      sKeys.put("layout/item_to_generate_copywriting_0", R.layout.item_to_generate_copywriting);
    }
  }
}

/*
 * Maps layout resource ids to this module's data binding classes. getDataBinder turns a layout id
 * into a small local id, checks the root view's tag against the expected "layout/<name>_0" string
 * and constructs the matching binding class. getLayoutId does the reverse lookup from tag to
 * layout id, convertBrIdToString turns binding variable ids into names, and collectDependencies
 * lists the mappers of other modules so their layouts resolve too. The two lookup tables and the
 * switch all list the same fourteen layouts and must stay consistent.
 */
package com.selbevel.plantnature;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selbevel.plantnature.databinding.ActivitySubscriptionBindingImpl;
import com.selbevel.plantnature.databinding.FragmentSubscriptionBindingImpl;
import com.selbevel.plantnature.databinding.ItemOfferBindingImpl;
import com.selbevel.plantnature.databinding.PltActivityMainBindingImpl;
import com.selbevel.plantnature.databinding.PltDialogExitBindingImpl;
import com.selbevel.plantnature.databinding.PltFragmentCreateReminderBindingImpl;
import com.selbevel.plantnature.databinding.PltFragmentHistoryBindingImpl;
import com.selbevel.plantnature.databinding.PltFragmentHomeBindingImpl;
import com.selbevel.plantnature.databinding.PltFragmentMenuBindingImpl;
import com.selbevel.plantnature.databinding.PltFragmentPlantIdentifierSourceBindingImpl;
import com.selbevel.plantnature.databinding.PltFragmentReminderBindingImpl;
import com.selbevel.plantnature.databinding.PltFragmentResultBindingImpl;
import com.selbevel.plantnature.databinding.PltFragmentSetTimeBindingImpl;
import com.selbevel.plantnature.databinding.PltFragmentSettingsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is reserved
   * to mean a layout that this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 1;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 2;

  private static final int LAYOUT_ITEMOFFER = 3;

  private static final int LAYOUT_PLTACTIVITYMAIN = 4;

  private static final int LAYOUT_PLTDIALOGEXIT = 5;

  private static final int LAYOUT_PLTFRAGMENTCREATEREMINDER = 6;

  private static final int LAYOUT_PLTFRAGMENTHISTORY = 7;

  private static final int LAYOUT_PLTFRAGMENTHOME = 8;

  private static final int LAYOUT_PLTFRAGMENTMENU = 9;

  private static final int LAYOUT_PLTFRAGMENTPLANTIDENTIFIERSOURCE = 10;

  private static final int LAYOUT_PLTFRAGMENTREMINDER = 11;

  private static final int LAYOUT_PLTFRAGMENTRESULT = 12;

  private static final int LAYOUT_PLTFRAGMENTSETTIME = 13;

  private static final int LAYOUT_PLTFRAGMENTSETTINGS = 14;

  /**
   * The capacity of 14 is only an initial size, matching the fourteen layouts registered in the
   * static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each entry pairs a layout resource with its local id. A layout added here also needs a case
    // in getDataBinder and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selbevel.plantnature.R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selbevel.plantnature.R.layout.fragment_subscription, LAYOUT_FRAGMENTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selbevel.plantnature.R.layout.item_offer, LAYOUT_ITEMOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selbevel.plantnature.R.layout.plt_activity_main, LAYOUT_PLTACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selbevel.plantnature.R.layout.plt_dialog_exit, LAYOUT_PLTDIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selbevel.plantnature.R.layout.plt_fragment_create_reminder, LAYOUT_PLTFRAGMENTCREATEREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selbevel.plantnature.R.layout.plt_fragment_history, LAYOUT_PLTFRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selbevel.plantnature.R.layout.plt_fragment_home, LAYOUT_PLTFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selbevel.plantnature.R.layout.plt_fragment_menu, LAYOUT_PLTFRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selbevel.plantnature.R.layout.plt_fragment_plant_identifier_source, LAYOUT_PLTFRAGMENTPLANTIDENTIFIERSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selbevel.plantnature.R.layout.plt_fragment_reminder, LAYOUT_PLTFRAGMENTREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selbevel.plantnature.R.layout.plt_fragment_result, LAYOUT_PLTFRAGMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selbevel.plantnature.R.layout.plt_fragment_set_time, LAYOUT_PLTFRAGMENTSETTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selbevel.plantnature.R.layout.plt_fragment_settings, LAYOUT_PLTFRAGMENTSETTINGS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id missing from the table yields 0, which skips the switch and leads to
    // the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error, not as a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's "_0" tag and throws otherwise, so a view whose tag
      // names another layout is rejected rather than bound with the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSUBSCRIPTION: {
          if("layout/activity_subscription_0".equals(tag)) {
            return new ActivitySubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTION: {
          if("layout/fragment_subscription_0".equals(tag)) {
            return new FragmentSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFER: {
          if("layout/item_offer_0".equals(tag)) {
            return new ItemOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_PLTACTIVITYMAIN: {
          if("layout/plt_activity_main_0".equals(tag)) {
            return new PltActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plt_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_PLTDIALOGEXIT: {
          if("layout/plt_dialog_exit_0".equals(tag)) {
            return new PltDialogExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plt_dialog_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_PLTFRAGMENTCREATEREMINDER: {
          if("layout/plt_fragment_create_reminder_0".equals(tag)) {
            return new PltFragmentCreateReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plt_fragment_create_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_PLTFRAGMENTHISTORY: {
          if("layout/plt_fragment_history_0".equals(tag)) {
            return new PltFragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plt_fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_PLTFRAGMENTHOME: {
          if("layout/plt_fragment_home_0".equals(tag)) {
            return new PltFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plt_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_PLTFRAGMENTMENU: {
          if("layout/plt_fragment_menu_0".equals(tag)) {
            return new PltFragmentMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plt_fragment_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_PLTFRAGMENTPLANTIDENTIFIERSOURCE: {
          if("layout/plt_fragment_plant_identifier_source_0".equals(tag)) {
            return new PltFragmentPlantIdentifierSourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plt_fragment_plant_identifier_source is invalid. Received: " + tag);
        }
        case  LAYOUT_PLTFRAGMENTREMINDER: {
          if("layout/plt_fragment_reminder_0".equals(tag)) {
            return new PltFragmentReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plt_fragment_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_PLTFRAGMENTRESULT: {
          if("layout/plt_fragment_result_0".equals(tag)) {
            return new PltFragmentResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plt_fragment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_PLTFRAGMENTSETTIME: {
          if("layout/plt_fragment_set_time_0".equals(tag)) {
            return new PltFragmentSetTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plt_fragment_set_time is invalid. Received: " + tag);
        }
        case  LAYOUT_PLTFRAGMENTSETTINGS: {
          if("layout/plt_fragment_settings_0".equals(tag)) {
            return new PltFragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plt_fragment_settings is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every one of the
    // fourteen known cases either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload handles a layout whose root is several views; a null or empty array has
    // nothing to bind.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a known layout with a tagged first view still
      // falls through to null, since none of these layouts has a multi-view case.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag, so callers must treat 0 as
    // not found.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_offer_0" returns R.layout.item_offer, while a tag that is not
    // registered returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 9, so an unknown variable id comes back
    // as null rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added. The data binding runtime also queries
    // these mappers, so layouts from the base adapters, designinsight and easyad modules can be
    // bound.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalvibex.designinsight.DataBinderMapperImpl());
    result.add(new com.jalvibex.easyad.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Id 0 is "_all", the data binding id that stands for every property. The variable names
     * follow with ids 1 to 9 in alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bestPrice");
      sKeys.put(2, "handler");
      sKeys.put(3, "isLoaded");
      sKeys.put(4, "isSelected");
      sKeys.put(5, "offer");
      sKeys.put(6, "offers");
      sKeys.put(7, "popup");
      sKeys.put(8, "rate");
      sKeys.put(9, "showNative");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, so each tag found
     * here maps back to a layout that getDataBinder can construct.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_subscription_0", com.selbevel.plantnature.R.layout.activity_subscription);
      sKeys.put("layout/fragment_subscription_0", com.selbevel.plantnature.R.layout.fragment_subscription);
      sKeys.put("layout/item_offer_0", com.selbevel.plantnature.R.layout.item_offer);
      sKeys.put("layout/plt_activity_main_0", com.selbevel.plantnature.R.layout.plt_activity_main);
      sKeys.put("layout/plt_dialog_exit_0", com.selbevel.plantnature.R.layout.plt_dialog_exit);
      sKeys.put("layout/plt_fragment_create_reminder_0", com.selbevel.plantnature.R.layout.plt_fragment_create_reminder);
      sKeys.put("layout/plt_fragment_history_0", com.selbevel.plantnature.R.layout.plt_fragment_history);
      sKeys.put("layout/plt_fragment_home_0", com.selbevel.plantnature.R.layout.plt_fragment_home);
      sKeys.put("layout/plt_fragment_menu_0", com.selbevel.plantnature.R.layout.plt_fragment_menu);
      sKeys.put("layout/plt_fragment_plant_identifier_source_0", com.selbevel.plantnature.R.layout.plt_fragment_plant_identifier_source);
      sKeys.put("layout/plt_fragment_reminder_0", com.selbevel.plantnature.R.layout.plt_fragment_reminder);
      sKeys.put("layout/plt_fragment_result_0", com.selbevel.plantnature.R.layout.plt_fragment_result);
      sKeys.put("layout/plt_fragment_set_time_0", com.selbevel.plantnature.R.layout.plt_fragment_set_time);
      sKeys.put("layout/plt_fragment_settings_0", com.selbevel.plantnature.R.layout.plt_fragment_settings);
    }
  }
}

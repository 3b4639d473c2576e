/*
 * Turns a layout resource id and its inflated root view into the matching binding object, and
 * answers two reverse lookups: root tag to layout id, and BR variable id to name. getDataBinder
 * first maps the app-wide R.layout id to a small local index through INTERNAL_LAYOUT_ID_LOOKUP,
 * then switches on that index and checks the root view's tag before constructing the binding.
 * getLayoutId and convertBrIdToString read static tables held in nested classes, which are filled
 * the first time each table is touched. The three layout tables must stay in step, or a layout
 * listed in one but not another makes getDataBinder return null for it or getLayoutId return 0.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.renvovel.databinding.ActivityActivationSubscriptionBindingImpl;
import com.renvovel.databinding.ActivityKiwiTakesCareOfYouBindingImpl;
import com.renvovel.databinding.ActivityScreenSubscriptionProBindingImpl;
import com.renvovel.databinding.FragmentConfigurationBindingImpl;
import com.renvovel.databinding.FragmentShoppingListBindingImpl;

import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.HashMap;

/**
 * The app's data-binding mapper: from the id of each data-binding layout to its *BindingImpl.
 * DataBindingUtil loads this class by name. The root of each layout carries the tag
 * "layout/<name>_0", which is checked before the binding is made.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYACTIVATIONSUBSCRIPTION = 1;

  private static final int LAYOUT_ACTIVITYKIWITAKESCAREOFYOU = 2;

  private static final int LAYOUT_ACTIVITYSCREENSUBSCRIPTIONPRO = 3;

  private static final int LAYOUT_FRAGMENTCONFIGURATION = 4;

  private static final int LAYOUT_FRAGMENTSHOPPINGLIST = 5;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_* index; the capacity of 5 matches the five puts
   * in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvovel.R.layout.activity_activation_subscription, LAYOUT_ACTIVITYACTIVATIONSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvovel.R.layout.activity_kiwi_takes_care_of_you, LAYOUT_ACTIVITYKIWITAKESCAREOFYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvovel.R.layout.activity_screen_subscription_pro, LAYOUT_ACTIVITYSCREENSUBSCRIPTIONPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvovel.R.layout.fragment_configuration, LAYOUT_FRAGMENTCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvovel.R.layout.fragment_shopping_list, LAYOUT_FRAGMENTSHOPPINGLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id that was not put in the static block gives 0, the > 0 test fails, and
    // the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a known layout whose root has no tag is an
      // error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACTIVATIONSUBSCRIPTION: {
          // equals is called on the constant, so a tag that is not a String simply fails the
          // match. A root tagged for another layout, or with a different _N suffix, throws instead
          // of being bound to the wrong class.
          if ("layout/activity_activation_subscription_0".equals(tag)) {
            return new ActivityActivationSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activation_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKIWITAKESCAREOFYOU: {
          if ("layout/activity_kiwi_takes_care_of_you_0".equals(tag)) {
            return new ActivityKiwiTakesCareOfYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kiwi_takes_care_of_you is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCREENSUBSCRIPTIONPRO: {
          if ("layout/activity_screen_subscription_pro_0".equals(tag)) {
            return new ActivityScreenSubscriptionProBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_screen_subscription_pro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGURATION: {
          if ("layout/fragment_configuration_0".equals(tag)) {
            return new FragmentConfigurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_configuration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPINGLIST: {
          if ("layout/fragment_shopping_list_0".equals(tag)) {
            return new FragmentShoppingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because each of the five known
    // indexes either returns a binding or throws.
    return null;
  }

  /** The layout id for a root tag "layout/<name>_0", or 0. */
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null check, so an unknown tag returns 0 instead of
    // throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /** The name of a BR variable id. */
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not put in InnerBrLookup, so callers get null rather
    // than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class: its static block runs on first access of sKeys, so the BR names are built only
   * when convertBrIdToString is first called. Id 0 is _all, and ids 1 to 3 are the view model
   * variables.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "billingViewModel");
      sKeys.put(2, "shoppingListViewModel");
      sKeys.put(3, "subscriptionViewModel");
    }
  }

  /**
   * Inverse of the tag check in getDataBinder: each key is the exact tag string tested there, and
   * each value is the R.layout id put in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_activation_subscription_0", com.renvovel.R.layout.activity_activation_subscription);
      sKeys.put("layout/activity_kiwi_takes_care_of_you_0", com.renvovel.R.layout.activity_kiwi_takes_care_of_you);
      sKeys.put("layout/activity_screen_subscription_pro_0", com.renvovel.R.layout.activity_screen_subscription_pro);
      sKeys.put("layout/fragment_configuration_0", com.renvovel.R.layout.fragment_configuration);
      sKeys.put("layout/fragment_shopping_list_0", com.renvovel.R.layout.fragment_shopping_list);
    }
  }
}

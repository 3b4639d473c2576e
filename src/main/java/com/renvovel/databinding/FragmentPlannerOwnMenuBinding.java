/*
 * Maps the fragment_planner_own_menu layout, which has a NestedScrollView root, to typed fields: a
 * button, a RecyclerView, and three included sections, each wrapped in its own binding class.
 * inflate creates the layout and passes its root to bind. bind finds each child by id in a fixed
 * order and turns the three included views into nested binding objects as it goes. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class FragmentPlannerOwnMenuBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnIngredientsGetMenu;

  @NonNull
  public final RecyclerView generatedMenus;

  /**
   * Holds the binding object made from the included view with id ingredients, not the View itself;
   * mealsOfWeek and preferences are stored the same way.
   */
  @NonNull
  public final IngredientsPreparationsBinding ingredients;

  @NonNull
  public final MenuOfTheWeekBinding mealsOfWeek;

  @NonNull
  public final PreferencesPreparationsBinding preferences;

  private FragmentPlannerOwnMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnIngredientsGetMenu, @NonNull RecyclerView generatedMenus,
      @NonNull IngredientsPreparationsBinding ingredients, @NonNull MenuOfTheWeekBinding mealsOfWeek,
      @NonNull PreferencesPreparationsBinding preferences) {
    this.rootView = rootView;
    this.btnIngredientsGetMenu = btnIngredientsGetMenu;
    this.generatedMenus = generatedMenus;
    this.ingredients = ingredients;
    this.mealsOfWeek = mealsOfWeek;
    this.preferences = preferences;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlannerOwnMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlannerOwnMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params; attaching is done below so the returned
    // binding always wraps the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_planner_own_menu, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlannerOwnMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_ingredients_get_menu;
      Button btnIngredientsGetMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnIngredientsGetMenu == null) {
        break missingId;
      }

      id = R.id.generated_menus;
      RecyclerView generatedMenus = ViewBindings.findChildViewById(rootView, id);
      if (generatedMenus == null) {
        break missingId;
      }

      id = R.id.ingredients;
      View ingredients = ViewBindings.findChildViewById(rootView, id);
      if (ingredients == null) {
        break missingId;
      }
      // The null check above must come first, because the found View is handed straight to
      // IngredientsPreparationsBinding.bind. If that call throws, the lookups for meals_of_week
      // and preferences never run.
      IngredientsPreparationsBinding binding_ingredients = IngredientsPreparationsBinding.bind(ingredients);

      id = R.id.meals_of_week;
      View mealsOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (mealsOfWeek == null) {
        break missingId;
      }
      MenuOfTheWeekBinding binding_mealsOfWeek = MenuOfTheWeekBinding.bind(mealsOfWeek);

      id = R.id.preferences;
      View preferences = ViewBindings.findChildViewById(rootView, id);
      if (preferences == null) {
        break missingId;
      }
      PreferencesPreparationsBinding binding_preferences = PreferencesPreparationsBinding.bind(preferences);

      // The cast needs the layout's root to be a NestedScrollView, and it runs only after all five
      // children were found.
      return new FragmentPlannerOwnMenuBinding((NestedScrollView) rootView, btnIngredientsGetMenu,
          generatedMenus, binding_ingredients, binding_mealsOfWeek, binding_preferences);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

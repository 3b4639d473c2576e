/*
 * Wraps the inflated fragment_advanced_search layout in a holder whose public final fields point
 * at its views, so callers reach each widget without repeated lookups. Both inflate overloads lead
 * into bind, which resolves every required ID under the root in a fixed order and passes the
 * results to the private constructor. bind either returns a fully populated binding or throws
 * NullPointerException naming the first ID it could not find, so a binding never has a null field.
 * The root must be a RelativeLayout, because bind casts it directly and also stores it as
 * inAvancedSearch.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.ButtonView;
import com.melvevio.ui.GridViewScrollable;
import com.melvevio.ui.RadioButtonView;
import com.renvovel.R;

/**
 * Instances are created only through bind, since the constructor is private. Each instance holds
 * references to the views of one inflated tree, and a later inflate call produces a new, unrelated
 * set of view objects.
 */
public final class FragmentAdvancedSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires. It is the
   * same object that bind also stores in inAvancedSearch.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout advancedSearchButtonContainer;

  @NonNull
  public final ScrollView advancedSearchContainer;

  @NonNull
  public final TableLayout alergias;

  /**
   * asBajo1 to asBajo4 are RadioButtonView instances. bind assigns each lookup result to this
   * declared type, so a layout that puts a different view class under one of these IDs fails
   * inside bind with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final RadioButtonView asBajo1;

  @NonNull
  public final RadioButtonView asBajo2;

  @NonNull
  public final RadioButtonView asBajo3;

  @NonNull
  public final RadioButtonView asBajo4;

  /**
   * The CheckBox fields from cAmericana through cVegetariano follow the same rule: each must exist
   * in the layout under its matching ID, or bind throws before any binding is returned.
   */
  @NonNull
  public final CheckBox cAmericana;

  @NonNull
  public final CheckBox cArabe;

  @NonNull
  public final CheckBox cArgentina;

  @NonNull
  public final CheckBox cCarbon;

  @NonNull
  public final CheckBox cChina;

  @NonNull
  public final CheckBox cCoccion;

  @NonNull
  public final CheckBox cDiabetes;

  @NonNull
  public final CheckBox cEspanola;

  @NonNull
  public final CheckBox cFrancesa;

  @NonNull
  public final CheckBox cFritas;

  @NonNull
  public final CheckBox cGluten;

  @NonNull
  public final CheckBox cHorno;

  @NonNull
  public final CheckBox cIndia;

  @NonNull
  public final CheckBox cItaliana;

  @NonNull
  public final CheckBox cJaponesa;

  @NonNull
  public final CheckBox cMariscos;

  @NonNull
  public final CheckBox cMexicana;

  @NonNull
  public final CheckBox cMicroo;

  @NonNull
  public final CheckBox cNueces;

  @NonNull
  public final CheckBox cOlla;

  @NonNull
  public final CheckBox cOvolacteo;

  @NonNull
  public final CheckBox cParrilla;

  @NonNull
  public final CheckBox cSarten;

  @NonNull
  public final CheckBox cSoya;

  @NonNull
  public final CheckBox cVapor;

  @NonNull
  public final CheckBox cVegano;

  @NonNull
  public final CheckBox cVegetariano;

  @NonNull
  public final FrameLayout categoriasContainer;

  @NonNull
  public final TableLayout dietas;

  @NonNull
  public final GridViewScrollable grid;

  /**
   * This view is never looked up by ID. bind fills it with the root view itself, so it and
   * getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout inAvancedSearch;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ButtonView searchButton;

  @NonNull
  public final Spinner spinnerOrder;

  @NonNull
  public final Spinner spinnershow;

  @NonNull
  public final TableLayout tecnical;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvAlergias;

  @NonNull
  public final TextView tvCocina;

  @NonNull
  public final TextView tvDiabetes;

  @NonNull
  public final TextView tvTecnicas;

  @NonNull
  public final TableLayout typeCook;

  private FragmentAdvancedSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout advancedSearchButtonContainer,
      @NonNull ScrollView advancedSearchContainer, @NonNull TableLayout alergias,
      @NonNull RadioButtonView asBajo1, @NonNull RadioButtonView asBajo2,
      @NonNull RadioButtonView asBajo3, @NonNull RadioButtonView asBajo4,
      @NonNull CheckBox cAmericana, @NonNull CheckBox cArabe, @NonNull CheckBox cArgentina,
      @NonNull CheckBox cCarbon, @NonNull CheckBox cChina, @NonNull CheckBox cCoccion,
      @NonNull CheckBox cDiabetes, @NonNull CheckBox cEspanola, @NonNull CheckBox cFrancesa,
      @NonNull CheckBox cFritas, @NonNull CheckBox cGluten, @NonNull CheckBox cHorno,
      @NonNull CheckBox cIndia, @NonNull CheckBox cItaliana, @NonNull CheckBox cJaponesa,
      @NonNull CheckBox cMariscos, @NonNull CheckBox cMexicana, @NonNull CheckBox cMicroo,
      @NonNull CheckBox cNueces, @NonNull CheckBox cOlla, @NonNull CheckBox cOvolacteo,
      @NonNull CheckBox cParrilla, @NonNull CheckBox cSarten, @NonNull CheckBox cSoya,
      @NonNull CheckBox cVapor, @NonNull CheckBox cVegano, @NonNull CheckBox cVegetariano,
      @NonNull FrameLayout categoriasContainer, @NonNull TableLayout dietas,
      @NonNull GridViewScrollable grid, @NonNull RelativeLayout inAvancedSearch,
      @NonNull LinearLayout linearLayout2, @NonNull ProgressBar progress,
      @NonNull ButtonView searchButton, @NonNull Spinner spinnerOrder, @NonNull Spinner spinnershow,
      @NonNull TableLayout tecnical, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView tvAlergias, @NonNull TextView tvCocina,
      @NonNull TextView tvDiabetes, @NonNull TextView tvTecnicas, @NonNull TableLayout typeCook) {
    // The parameter order must match the argument order in bind's return statement exactly. Many
    // neighbouring parameters share a type (CheckBox, TextView, TableLayout), so a swap would
    // still compile but would wire fields to the wrong views.
    this.rootView = rootView;
    this.advancedSearchButtonContainer = advancedSearchButtonContainer;
    this.advancedSearchContainer = advancedSearchContainer;
    this.alergias = alergias;
    this.asBajo1 = asBajo1;
    this.asBajo2 = asBajo2;
    this.asBajo3 = asBajo3;
    this.asBajo4 = asBajo4;
    this.cAmericana = cAmericana;
    this.cArabe = cArabe;
    this.cArgentina = cArgentina;
    this.cCarbon = cCarbon;
    this.cChina = cChina;
    this.cCoccion = cCoccion;
    this.cDiabetes = cDiabetes;
    this.cEspanola = cEspanola;
    this.cFrancesa = cFrancesa;
    this.cFritas = cFritas;
    this.cGluten = cGluten;
    this.cHorno = cHorno;
    this.cIndia = cIndia;
    this.cItaliana = cItaliana;
    this.cJaponesa = cJaponesa;
    this.cMariscos = cMariscos;
    this.cMexicana = cMexicana;
    this.cMicroo = cMicroo;
    this.cNueces = cNueces;
    this.cOlla = cOlla;
    this.cOvolacteo = cOvolacteo;
    this.cParrilla = cParrilla;
    this.cSarten = cSarten;
    this.cSoya = cSoya;
    this.cVapor = cVapor;
    this.cVegano = cVegano;
    this.cVegetariano = cVegetariano;
    this.categoriasContainer = categoriasContainer;
    this.dietas = dietas;
    this.grid = grid;
    this.inAvancedSearch = inAvancedSearch;
    this.linearLayout2 = linearLayout2;
    this.progress = progress;
    this.searchButton = searchButton;
    this.spinnerOrder = spinnerOrder;
    this.spinnershow = spinnershow;
    this.tecnical = tecnical;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvAlergias = tvAlergias;
    this.tvCocina = tvCocina;
    this.tvDiabetes = tvDiabetes;
    this.tvTecnicas = tvTecnicas;
    this.typeCook = typeCook;
  }

  /**
   * Returns the view that bind received, already cast to RelativeLayout, so callers can attach or
   * add it without a further cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false), which creates the tree detached. With no parent,
   * the inflater has no container from which to build layout parameters for the root, so the
   * caller must supply suitable ones when attaching it.
   */
  @NonNull
  public static FragmentAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater generate layout parameters that fit that container, even
   * though attachToRoot is fixed to false. The root is added to parent afterwards only when
   * attachToParent is true. Calling this with attachToParent true and a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which bind needs
    // because it casts that value to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_advanced_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws only after the view has already been
    // attached to parent.
    return bind(root);
  }

  /**
   * Each lookup writes id before searching, so when a view is missing the break leaves id holding
   * exactly the failing ID for the message below. The checks run in field order and stop at the
   * first gap: if both c_gluten and progress were absent, only c_gluten would be reported.
   */
  @NonNull
  public static FragmentAdvancedSearchBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block. Every break missingId skips the constructor call and falls through
    // to the exception after the block, so the return inside is the only normal exit.
    missingId: {
      id = R.id.advancedSearchButtonContainer;
      // ViewBindings.findChildViewById searches among the descendants of rootView rather than
      // rootView itself, which is why the root is never looked up by ID.
      RelativeLayout advancedSearchButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (advancedSearchButtonContainer == null) {
        // For example, if this first lookup returns null, none of the later lookups run and id
        // still equals R.id.advancedSearchButtonContainer when the message is built.
        break missingId;
      }

      id = R.id.advancedSearchContainer;
      ScrollView advancedSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (advancedSearchContainer == null) {
        break missingId;
      }

      id = R.id.alergias;
      TableLayout alergias = ViewBindings.findChildViewById(rootView, id);
      if (alergias == null) {
        break missingId;
      }

      id = R.id.as_bajo_1;
      RadioButtonView asBajo1 = ViewBindings.findChildViewById(rootView, id);
      if (asBajo1 == null) {
        break missingId;
      }

      id = R.id.as_bajo_2;
      RadioButtonView asBajo2 = ViewBindings.findChildViewById(rootView, id);
      if (asBajo2 == null) {
        break missingId;
      }

      id = R.id.as_bajo_3;
      RadioButtonView asBajo3 = ViewBindings.findChildViewById(rootView, id);
      if (asBajo3 == null) {
        break missingId;
      }

      id = R.id.as_bajo_4;
      RadioButtonView asBajo4 = ViewBindings.findChildViewById(rootView, id);
      if (asBajo4 == null) {
        break missingId;
      }

      id = R.id.c_americana;
      CheckBox cAmericana = ViewBindings.findChildViewById(rootView, id);
      if (cAmericana == null) {
        break missingId;
      }

      id = R.id.c_arabe;
      CheckBox cArabe = ViewBindings.findChildViewById(rootView, id);
      if (cArabe == null) {
        break missingId;
      }

      id = R.id.c_argentina;
      CheckBox cArgentina = ViewBindings.findChildViewById(rootView, id);
      if (cArgentina == null) {
        break missingId;
      }

      id = R.id.c_carbon;
      CheckBox cCarbon = ViewBindings.findChildViewById(rootView, id);
      if (cCarbon == null) {
        break missingId;
      }

      id = R.id.c_china;
      CheckBox cChina = ViewBindings.findChildViewById(rootView, id);
      if (cChina == null) {
        break missingId;
      }

      id = R.id.c_coccion;
      CheckBox cCoccion = ViewBindings.findChildViewById(rootView, id);
      if (cCoccion == null) {
        break missingId;
      }

      id = R.id.c_diabetes;
      CheckBox cDiabetes = ViewBindings.findChildViewById(rootView, id);
      if (cDiabetes == null) {
        break missingId;
      }

      id = R.id.c_espanola;
      CheckBox cEspanola = ViewBindings.findChildViewById(rootView, id);
      if (cEspanola == null) {
        break missingId;
      }

      id = R.id.c_francesa;
      CheckBox cFrancesa = ViewBindings.findChildViewById(rootView, id);
      if (cFrancesa == null) {
        break missingId;
      }

      id = R.id.c_fritas;
      CheckBox cFritas = ViewBindings.findChildViewById(rootView, id);
      if (cFritas == null) {
        break missingId;
      }

      id = R.id.c_gluten;
      CheckBox cGluten = ViewBindings.findChildViewById(rootView, id);
      if (cGluten == null) {
        break missingId;
      }

      id = R.id.c_horno;
      CheckBox cHorno = ViewBindings.findChildViewById(rootView, id);
      if (cHorno == null) {
        break missingId;
      }

      id = R.id.c_india;
      CheckBox cIndia = ViewBindings.findChildViewById(rootView, id);
      if (cIndia == null) {
        break missingId;
      }

      id = R.id.c_italiana;
      CheckBox cItaliana = ViewBindings.findChildViewById(rootView, id);
      if (cItaliana == null) {
        break missingId;
      }

      id = R.id.c_japonesa;
      CheckBox cJaponesa = ViewBindings.findChildViewById(rootView, id);
      if (cJaponesa == null) {
        break missingId;
      }

      id = R.id.c_mariscos;
      CheckBox cMariscos = ViewBindings.findChildViewById(rootView, id);
      if (cMariscos == null) {
        break missingId;
      }

      id = R.id.c_mexicana;
      CheckBox cMexicana = ViewBindings.findChildViewById(rootView, id);
      if (cMexicana == null) {
        break missingId;
      }

      id = R.id.c_microo;
      CheckBox cMicroo = ViewBindings.findChildViewById(rootView, id);
      if (cMicroo == null) {
        break missingId;
      }

      id = R.id.c_nueces;
      CheckBox cNueces = ViewBindings.findChildViewById(rootView, id);
      if (cNueces == null) {
        break missingId;
      }

      id = R.id.c_olla;
      CheckBox cOlla = ViewBindings.findChildViewById(rootView, id);
      if (cOlla == null) {
        break missingId;
      }

      id = R.id.c_ovolacteo;
      CheckBox cOvolacteo = ViewBindings.findChildViewById(rootView, id);
      if (cOvolacteo == null) {
        break missingId;
      }

      id = R.id.c_parrilla;
      CheckBox cParrilla = ViewBindings.findChildViewById(rootView, id);
      if (cParrilla == null) {
        break missingId;
      }

      id = R.id.c_sarten;
      CheckBox cSarten = ViewBindings.findChildViewById(rootView, id);
      if (cSarten == null) {
        break missingId;
      }

      id = R.id.c_soya;
      CheckBox cSoya = ViewBindings.findChildViewById(rootView, id);
      if (cSoya == null) {
        break missingId;
      }

      id = R.id.c_vapor;
      CheckBox cVapor = ViewBindings.findChildViewById(rootView, id);
      if (cVapor == null) {
        break missingId;
      }

      id = R.id.c_vegano;
      CheckBox cVegano = ViewBindings.findChildViewById(rootView, id);
      if (cVegano == null) {
        break missingId;
      }

      id = R.id.c_vegetariano;
      CheckBox cVegetariano = ViewBindings.findChildViewById(rootView, id);
      if (cVegetariano == null) {
        break missingId;
      }

      id = R.id.categoriasContainer;
      FrameLayout categoriasContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriasContainer == null) {
        break missingId;
      }

      id = R.id.dietas;
      TableLayout dietas = ViewBindings.findChildViewById(rootView, id);
      if (dietas == null) {
        break missingId;
      }

      id = R.id.grid;
      GridViewScrollable grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root itself fills this field. The cast
      // throws ClassCastException if the layout's root is not a RelativeLayout. Its position in
      // the sequence has no effect on which missing ID gets reported.
      RelativeLayout inAvancedSearch = (RelativeLayout) rootView;

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ButtonView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.spinnerOrder;
      Spinner spinnerOrder = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOrder == null) {
        break missingId;
      }

      id = R.id.spinnershow;
      Spinner spinnershow = ViewBindings.findChildViewById(rootView, id);
      if (spinnershow == null) {
        break missingId;
      }

      id = R.id.tecnical;
      TableLayout tecnical = ViewBindings.findChildViewById(rootView, id);
      if (tecnical == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_alergias;
      TextView tvAlergias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlergias == null) {
        break missingId;
      }

      id = R.id.tv_cocina;
      TextView tvCocina = ViewBindings.findChildViewById(rootView, id);
      if (tvCocina == null) {
        break missingId;
      }

      id = R.id.tv_diabetes;
      TextView tvDiabetes = ViewBindings.findChildViewById(rootView, id);
      if (tvDiabetes == null) {
        break missingId;
      }

      id = R.id.tv_tecnicas;
      TextView tvTecnicas = ViewBindings.findChildViewById(rootView, id);
      if (tvTecnicas == null) {
        break missingId;
      }

      id = R.id.typeCook;
      TableLayout typeCook = ViewBindings.findChildViewById(rootView, id);
      if (typeCook == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so every argument is non-null. The first
      // argument casts rootView once more, making rootView and inAvancedSearch the same object.
      return new FragmentAdvancedSearchBinding((RelativeLayout) rootView,
          advancedSearchButtonContainer, advancedSearchContainer, alergias, asBajo1, asBajo2,
          asBajo3, asBajo4, cAmericana, cArabe, cArgentina, cCarbon, cChina, cCoccion, cDiabetes,
          cEspanola, cFrancesa, cFritas, cGluten, cHorno, cIndia, cItaliana, cJaponesa, cMariscos,
          cMexicana, cMicroo, cNueces, cOlla, cOvolacteo, cParrilla, cSarten, cSoya, cVapor,
          cVegano, cVegetariano, categoriasContainer, dietas, grid, inAvancedSearch, linearLayout2,
          progress, searchButton, spinnerOrder, spinnershow, tecnical, textView2, textView3,
          textView4, tvAlergias, tvCocina, tvDiabetes, tvTecnicas, typeCook);
    }
    // Converts the numeric ID into its full resource name, for example "com.renvovel:id/c_soya",
    // so the message points at the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created on this path, so a caller never receives a partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Presents an advanced recipe search screen as a fragment. Four tab labels switch which of four
 * checkbox tables is shown, and two spinners pick a media filter and a sort order. The search
 * button or the keyboard search action packs these choices into strings and passes them to the
 * host activity. setup binds every view and listener after inflation, so it must run before any
 * click or spinner callback can fire. Spinner choices are stored in multimedia and tipo as they
 * happen, while checkboxes are read only at search time. A nested adapter keeps a single-choice
 * radio list over JSON items and records the chosen item's clave in mCategory.
 */
package com.melvevio.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.melvevio.adapter.BaseJSONAdapter;
import com.melvevio.adapter.EntryAdapter;
import com.melvevio.base.BaseFragment;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.ui.EditTextView;
import com.melvevio.ui.GridViewScrollable;
import com.melvevio.ui.RadioButtonView;
import com.renvovel.MelveVio;
import com.renvovel.R;

import org.json.JSONArray;

/**
 * Acts as the click listener for the tabs and search button, the keyboard action listener, and the
 * listener for both spinners.
 */
public class AdvancedSearch extends BaseFragment implements View.OnClickListener,
        TextView.OnEditorActionListener, AdapterView.OnItemSelectedListener {
    /**
     * Passed as the message, not the tag, of the log entry written in onCreateView.
     */
    private final static String KIWI_TAG = "AdvancedSearch";

    /**
     * Sort code sent as the last search argument. The four-item spinner sets it to "1" through
     * "4", and it stays "0" until that spinner reports a selection.
     */
    public String tipo = "0";
    /**
     * Media filter code sent as the second search argument. The three-item spinner sets it to "1"
     * through "3", and it starts at "0".
     */
    public String multimedia = "0";
    public String cook = "";
    public String aler = "";
    public String tecn = "";
    public String diet = "";
    /**
     * Checkbox groups built in setup, one per tab. Only thereCheckups reads these arrays, and it
     * treats a null array as nothing checked.
     */
    CheckBox[] diets = null;
    CheckBox[] alergie = null;
    CheckBox[] technique = null;
    CheckBox[] kitchen = null;
    Spinner relevancia;
    Spinner mostrar;
    RadiosAdapter mRadiosAdapter;
    /**
     * -1 means no choice. RadiosAdapter writes mCategory when a radio item is picked.
     */
    int mType = -1;
    int mTime = -1;
    int mCategory = -1;
    GridViewScrollable grid;
    ProgressBar progress;
    RelativeLayout relative;
    TextView dietas;
    TextView tecnicas;
    TextView cocina;
    TextView alergias;
    TableLayout Dietas;
    TableLayout Alergias;
    TableLayout Tecnicas;
    TableLayout Cocina;
    ScrollView advancedSearchContainer;
    EditTextView i1;
    EditTextView i2;
    EditTextView i3;
    // Checkbox

    CheckBox Scoccion;
    CheckBox Oprecion;
    CheckBox fritas;
    CheckBox horno;
    CheckBox microondas;
    CheckBox sarten;
    CheckBox carbon;
    CheckBox parrilla;
    CheckBox vapor;
    CheckBox mexicana;
    CheckBox china;
    CheckBox italiana;
    CheckBox americana;
    CheckBox japonesa;
    CheckBox española;
    CheckBox argentina;
    CheckBox arabe;
    CheckBox india;
    CheckBox francesa;
    CheckBox gluten;
    CheckBox soya;
    CheckBox mariscos;
    CheckBox nueces;
    CheckBox diabetes;
    CheckBox vegetariano;
    CheckBox vegano;
    CheckBox ovolacteo;

    /**
     * Listener notified when an advanced search is executed.
     */
    private OnAdvancedSearchListener2 mCallbacks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment hands the view back to be added to the
        // container.
        View view = inflater.inflate(R.layout.fragment_advanced_search, container, false);
        // Binds all views and listeners before the view is returned, so no callback can reach an
        // unbound field.
        setup(view, savedInstanceState);
        Log.e("instantiated in ", KIWI_TAG);
        return view;
    }

    /**
     * Looks up every view by id and wires the listeners. Every CheckBox field and group array is
     * filled here, and the search helpers rely on them being set.
     */
    @Override
    public void setup(View rootView, Bundle savedInstanceState) {

        this.advancedSearchContainer = rootView.findViewById(R.id.advancedSearchContainer);
        this.relative = rootView.findViewById(R.id.inAvancedSearch);
        // The container and each tab label send their clicks to onClick, which dispatches by id.
        // The container id has no case there, so its clicks only move the debounce time forward.
        this.relative.setOnClickListener(this);
        this.dietas = rootView.findViewById(R.id.tv_diabetes);
        this.dietas.setOnClickListener(this);
        this.alergias = rootView.findViewById(R.id.tv_alergias);
        this.alergias.setOnClickListener(this);
        this.tecnicas = rootView.findViewById(R.id.tv_tecnicas);
        this.tecnicas.setOnClickListener(this);
        this.cocina = rootView.findViewById(R.id.tv_cocina);
        this.cocina.setOnClickListener(this);


        this.Dietas = rootView.findViewById(R.id.dietas);

        this.Alergias = rootView.findViewById(R.id.alergias);
        this.Tecnicas = rootView.findViewById(R.id.tecnical);
        this.Cocina = rootView.findViewById(R.id.typeCook);

        this.mostrar = rootView.findViewById(R.id.spinnershow);
        this.relevancia = rootView.findViewById(R.id.spinnerOrder);
        // Both spinners use the tryspinner row layout. onItemSelected tells them apart only by
        // item count, so one array needs 3 entries and the other 4, or selections are ignored.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.mostrar,
                R.layout.tryspinner);
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(getContext(), R.array.relevancia,
                R.layout.tryspinner);
        this.relevancia.setAdapter(adapter1);
        this.mostrar.setAdapter(adapter);
        this.relevancia.setOnItemSelectedListener(this);
        this.mostrar.setOnItemSelectedListener(this);


        this.mexicana = rootView.findViewById(R.id.c_mexicana);
        this.china = rootView.findViewById(R.id.c_china);
        this.italiana = rootView.findViewById(R.id.c_italiana);
        this.americana = rootView.findViewById(R.id.c_americana);
        this.japonesa = rootView.findViewById(R.id.c_japonesa);
        this.española = rootView.findViewById(R.id.c_espanola);
        this.argentina = rootView.findViewById(R.id.c_argentina);
        this.francesa = rootView.findViewById(R.id.c_francesa);
        this.arabe = rootView.findViewById(R.id.c_arabe);
        this.india = rootView.findViewById(R.id.c_india);
        this.Oprecion = rootView.findViewById(R.id.c_olla);
        this.microondas = rootView.findViewById(R.id.c_microo);
        this.horno = rootView.findViewById(R.id.c_horno);
        this.fritas = rootView.findViewById(R.id.c_fritas);
        this.Scoccion = rootView.findViewById(R.id.c_coccion);
        this.sarten = rootView.findViewById(R.id.c_sarten);
        this.carbon = rootView.findViewById(R.id.c_carbon);
        this.parrilla = rootView.findViewById(R.id.c_parrilla);
        this.vapor = rootView.findViewById(R.id.c_vapor);
        this.gluten = rootView.findViewById(R.id.c_gluten);
        this.mariscos = rootView.findViewById(R.id.c_mariscos);
        this.soya = rootView.findViewById(R.id.c_soya);
        this.nueces = rootView.findViewById(R.id.c_nueces);
        this.diabetes = rootView.findViewById(R.id.c_diabetes);
        this.vegetariano = rootView.findViewById(R.id.c_vegetariano);
        this.ovolacteo = rootView.findViewById(R.id.c_ovolacteo);
        this.vegano = rootView.findViewById(R.id.c_vegano);

        // The groups are used only for the any-checked test. The search codes come from the
        // individual fields in a fixed order.
        diets = new CheckBox[]{diabetes, vegetariano, ovolacteo, vegano};
        alergie = new CheckBox[]{gluten, mariscos, soya, nueces};
        technique = new CheckBox[]{Oprecion, microondas, horno, fritas, Scoccion,
                sarten, carbon, parrilla, vapor};
        kitchen = new CheckBox[]{mexicana, china, italiana, americana, japonesa,
                española, argentina, francesa, arabe, india};


        this.grid = rootView.findViewById(R.id.grid);
        this.progress = rootView.findViewById(R.id.progress);

        // The search button has no stored field; its clicks are handled by id in onClick.
        rootView.findViewById(R.id.searchButton).setOnClickListener(this);
    }


    @Override
    public void onDestroy() {
        // Cancels pending requests tagged ADVANCED_SEARCH_CATS_REQUEST before the fragment is torn
        // down.
        MelvevioUtils.cancelRequests(MelveVio.Requests.ADVANCED_SEARCH_CATS_REQUEST);
        super.onDestroy();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails as soon as the fragment attaches if the host cannot receive search callbacks,
        // rather than failing later on the first search.
        if (!(activity instanceof OnAdvancedSearchListener2)) {
            throw new IllegalStateException("Activity must implement fragment's OnAdvancedSearchListener.");
        }

        mCallbacks = (OnAdvancedSearchListener2) activity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that later search actions skip the callback instead of reaching a detached
        // activity.
        mCallbacks = null;
    }

    //Click Listener para el boton buscar y las pestañas
    @Override
    public void onClick(final View view) {
        // Debounce shared by every view this listener handles. A click within 1000 ms of the last
        // accepted one is dropped without updating the time. For example, clicks at 5000, 5600 and
        // 6100 ms: the second is ignored and the third is accepted.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
            case R.id.searchButton:
                if (mCallbacks != null) {
                    // Argument order is true, then the media code, the classification code list,
                    // the allergy code list and the sort code.
                    mCallbacks.onAdvancedSearch2(true, this.multimedia, getRecipeClasssification(), getAlergies(), this.tipo);
                }
                break;
            case R.id.tv_diabetes:
                this.getSightFeatures(this.dietas);
                break;
            case R.id.tv_alergias:
                this.getSightFeatures(this.alergias);
                break;
            case R.id.tv_tecnicas:
                this.getSightFeatures(this.tecnicas);
                break;
            case R.id.tv_cocina:
                this.getSightFeatures(this.cocina);
                break;

            default:
                break;
        }

    }


    /**
     * Returns "inCheck" if at least one box in the array is checked. It returns an empty string if
     * none is checked, or if the array is null or empty.
     */
    private String thereCheckups(CheckBox[] chequers) {
        String get = "";
        if (chequers != null) {
            for (CheckBox chek : chequers) {
                if (chek.isChecked()) {
                    get = "inCheck";
                }
            }
        }

        return get;
    }

    /**
     * Builds a comma-separated allergy code list in a fixed order: gluten 1, soya 2, mariscos 3,
     * nueces 4. This order does not depend on the layout. A comma is added only when the builder
     * already holds text. For example, gluten and nueces checked gives "1,4".
     */
    private String getAlergies() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.gluten.isChecked() ? ((sb.length() < 1) ? "".concat("1") : ",".concat("1")) : "");
        sb.append(this.soya.isChecked() ? ((sb.length() < 1) ? "".concat("2") : ",".concat("2")) : "");
        sb.append(this.mariscos.isChecked() ? ((sb.length() < 1) ? "".concat("3") : ",".concat("3")) : "");
        sb.append(this.nueces.isChecked() ? ((sb.length() < 1) ? "".concat("4") : ",".concat("4")) : "");
        String get;
        // No boxes checked gives an empty string, never a lone comma.
        get = ((sb.length() >= 1)) ? sb.toString() : "";
        return get;

    }

    /**
     * Builds one comma-separated list in a fixed order: cooking techniques first, then cuisines,
     * then the diet boxes. For example, Oprecion and mexicana checked gives "3580,2001". Each box
     * maps to the fixed code strings written here.
     */
    private String getRecipeClasssification() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.Oprecion.isChecked() ? ((sb.length() < 1) ? "".concat("3580") : ",".concat("3580")) : "");
        sb.append(this.microondas.isChecked() ? ((sb.length() < 1) ? "".concat("3627") : ",".concat("3627")) : "");
        sb.append(this.horno.isChecked() ? ((sb.length() < 1) ? "".concat("3628") : ",".concat("3628")) : "");
        sb.append(this.fritas.isChecked() ? ((sb.length() < 1) ? "".concat("3629") : ",".concat("3629")) : "");
        sb.append(this.Scoccion.isChecked() ? ((sb.length() < 1) ? "".concat("3630") : ",".concat("3630")) : "");
        sb.append(this.sarten.isChecked() ? ((sb.length() < 1) ? "".concat("3754") : ",".concat("3754")) : "");
        sb.append(this.carbon.isChecked() ? ((sb.length() < 1) ? "".concat("3858") : ",".concat("3858")) : "");
        sb.append(this.parrilla.isChecked() ? ((sb.length() < 1) ? "".concat("3859") : ",".concat("3859")) : "");
        sb.append(this.vapor.isChecked() ? ((sb.length() < 1) ? "".concat("3935") : ",".concat("3935")) : "");
        sb.append(this.mexicana.isChecked() ? ((sb.length() < 1) ? "".concat("2001") : ",".concat("2001")) : "");
        sb.append(this.china.isChecked() ? ((sb.length() < 1) ? "".concat("2027") : ",".concat("2027")) : "");
        sb.append(this.italiana.isChecked() ? ((sb.length() < 1) ? "".concat("2008") : ",".concat("2008")) : "");
        sb.append(this.americana.isChecked() ? ((sb.length() < 1) ? "".concat("2035") : ",".concat("2035")) : "");
        sb.append(this.japonesa.isChecked() ? ((sb.length() < 1) ? "".concat("2032") : ",".concat("2032")) : "");
        sb.append(this.española.isChecked() ? ((sb.length() < 1) ? "".concat("2014") : ",".concat("2014")) : "");
        sb.append(this.argentina.isChecked() ? ((sb.length() < 1) ? "".concat("2046") : ",".concat("2046")) : "");
        sb.append(this.francesa.isChecked() ? ((sb.length() < 1) ? "".concat("2021") : ",".concat("2021")) : "");
        sb.append(this.arabe.isChecked() ? ((sb.length() < 1) ? "".concat("2041") : ",".concat("2041")) : "");
        sb.append(this.india.isChecked() ? ((sb.length() < 1) ? "".concat("2044") : ",".concat("2044")) : "");
        // Each diet box appends its whole multi-code list. Duplicates are not removed, so
        // vegetariano and ovolacteo checked together repeat codes such as 3705.
        sb.append(this.diabetes.isChecked() ? ((sb.length() < 1) ? "".concat("3011,3193") : ",".concat("3011,3193")) : "");
        sb.append(this.vegetariano.isChecked() ? ((sb.length() < 1) ? "".concat("3705,4015,3204,3260,3200,3530,3877") : ",".concat("3705,4015,3204,3260,3200,3530,3877")) : "");
        sb.append(this.ovolacteo.isChecked() ? ((sb.length() < 1) ? "".concat("3705,3204,3260,3530,3877,3200") : ",".concat("3705,3204,3260,3530,3877,3200")) : "");
        sb.append(this.vegano.isChecked() ? ((sb.length() < 1) ? "".concat("3895,3900,3902,3903,3209") : ",".concat("3895,3900,3902,3903,3209")) : "");

        String get;
        // Every appended code has four digits, so a non-empty builder always passes the length
        // test. An empty string means nothing was checked.
        get = ((sb.length() > 1)) ? sb.toString() : "";

        return get;

    }

    /**
     * Switches the visible tab. It posts the work to the UI thread through the activity, so the
     * fragment must be attached when this is called.
     */
    private void getSightFeatures(final TextView textv) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                // Resets all four tables to INVISIBLE (they keep their layout space) and all
                // labels to black on the light background, before one is highlighted.
                Dietas.setVisibility(View.INVISIBLE);
                Alergias.setVisibility(View.INVISIBLE);
                Tecnicas.setVisibility(View.INVISIBLE);
                Cocina.setVisibility(View.INVISIBLE);
                dietas.setTextColor(getResources().getColor(R.color.color_black));
                alergias.setTextColor(getResources().getColor(R.color.color_black));
                tecnicas.setTextColor(getResources().getColor(R.color.color_black));
                cocina.setTextColor(getResources().getColor(R.color.color_black));
                dietas.setBackgroundResource(R.color.windowBackground_light);
                alergias.setBackgroundResource(R.color.windowBackground_light);
                tecnicas.setBackgroundResource(R.color.windowBackground_light);
                cocina.setBackgroundResource(R.color.windowBackground_light);
                // Shows the table for the chosen label and paints that label white on green. An
                // unrecognised id leaves every table hidden.
                switch (textv.getId()) {
                    case R.id.tv_diabetes:
                        Dietas.setVisibility(View.VISIBLE);
                        dietas.setTextColor(getResources().getColor(R.color.colorWhite));
                        dietas.setBackgroundResource(R.color.greenColor);
                        break;
                    case R.id.tv_alergias:
                        alergias.setBackgroundResource(R.color.greenColor);
                        Alergias.setVisibility(View.VISIBLE);
                        alergias.setTextColor(getResources().getColor(R.color.colorWhite));
                        break;
                    case R.id.tv_tecnicas:
                        tecnicas.setBackgroundResource(R.color.greenColor);
                        Tecnicas.setVisibility(View.VISIBLE);
                        tecnicas.setTextColor(getResources().getColor(R.color.colorWhite));
                        break;
                    case R.id.tv_cocina:
                        cocina.setBackgroundResource(R.color.greenColor);
                        Cocina.setVisibility(View.VISIBLE);
                        cocina.setTextColor(getResources().getColor(R.color.colorWhite));
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Handles the keyboard search action the same way as the search button, except the click
     * debounce does not apply here.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (mCallbacks != null) {
                if (getActivity() instanceof OnAdvancedSearchListener2) {
                    // Collapses the toolbar's advanced search action view, if the toolbar and its
                    // menu exist, before the callback runs.
                    Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                    if (toolbar != null && toolbar.getMenu() != null) {
                        MenuItemCompat.collapseActionView(toolbar.getMenu().findItem(R.id.action_advanced_search_button));
                    }
                }

                mCallbacks.onAdvancedSearch2(true, this.multimedia, getRecipeClasssification(), getAlergies(), this.tipo);
            }
            // Returning true consumes the search action. Any other action returns false so the
            // default handling runs.
            return true;
        }
        return false;
    }

    //Spinner.
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Tells the spinners apart by item count: 3 items set the media code and 4 items set the
        // sort code. Any other count changes nothing.
        if (parent.getAdapter().getCount() == 3) {
            Log.e("valores", "adapter " + parent.getItemAtPosition(position).toString());
            // Uses exact, case-sensitive text matches. "CON FOTO" gives "2" and "CON VIDEO" gives
            // "3". Any other entry gives "1".
            this.multimedia = ((parent.getItemAtPosition(position).equals("CON FOTO")) ? "2" : (parent.getItemAtPosition(position).equals("CON VIDEO")) ? "3" : "1");
        } else if (parent.getAdapter().getCount() == 4) {
            this.tipo = ((parent.getItemAtPosition(position).equals("LO MÁS NUEVO")) ? "2" : (parent.getItemAtPosition(position).equals("LO MÁS COMENTADO")) ? "3" : (parent.getItemAtPosition(position).equals("LO MÁS RECOMENDADO")) ? "4" : "1");
        }
    }

    /**
     * Keeps the last stored codes when a spinner reports no selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * The callback interface that Activities must implement to be notified of
     * selection and button click events.
     */
    public interface OnAdvancedSearchListener2 {
        /**
         * Callback for when an advanced search executed
         */
        void onAdvancedSearch2(Boolean fromInitialView, String mult, String clas, String ale,
                               String ord);
    }

    /**
     * Single-choice radio list over a JSONArray whose objects carry "nombre", "checked" and
     * "clave". Each item's "checked" flag is the state the rows display, and choosing an item
     * writes that item's clave to mCategory.
     */
    public class RadiosAdapter extends BaseJSONAdapter {
        /**
         * Index of the chosen row; -1 means none.
         */
        int selected = -1;

        public RadiosAdapter(Activity context, JSONArray items) {
            super(context, items);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Views are recycled through the holder tag. The click listener is set on each bind,
            // so a recycled row selects the position it now shows.
            RadioHolder holder = null;
            if (convertView == null) {
                // The root of radio_row is cast straight to RadioButtonView, so that layout's root
                // must be one.
                convertView = AdvancedSearch.this.getActivity().getLayoutInflater().inflate(R.layout.radio_row, parent, false);
                holder = new RadioHolder();
                holder.button = (RadioButtonView) convertView;
                convertView.setTag(holder);
            } else {
                holder = (RadioHolder) convertView.getTag();
            }
            holder.button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Captures this bind's position, so tapping the row selects the item it
                    // currently shows.
                    resetAll(position);
                }
            });

            // A missing "nombre" or "checked" key throws, and the exception is swallowed. The row
            // then keeps whatever text and check state it already had.
            try {
                holder.button.setText(getItem(position).getString("nombre"));
                holder.button.setChecked(getItem(position).getBoolean("checked"));
            } catch (Exception e) {
            }

            return convertView;
        }

        /**
         * Selects an item by its clave rather than by its position. While scanning, selected is
         * set to each matching index and each item's "checked" flag is rewritten against selected.
         * Lookup errors are printed, and write errors are ignored.
         */
        public void check(int clave) {
            boolean found = false;
            for (int i = 0; i < getItems().length(); i++) {
                try {
                    if (getItem(i).getInt("clave") == clave) {
                        found = true;
                        selected = i;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    getItems().getJSONObject(i).put("checked", selected != -1 && i == selected);
                } catch (Exception e) {
                }
            }

            // The list is refreshed and mCategory updated only when some item matched. Otherwise
            // mCategory keeps its old value.
            if (found) {
                notifyDataSetChanged();
                try {
                    mCategory = clave;
                } catch (Exception e) {
                }
            }
        }

        /**
         * Marks only the given position as checked and clears the rest. -1 clears all of them. The
         * list is then refreshed and mCategory set from the item. For example, position 2 checks
         * row 2 only and sets mCategory to row 2's clave.
         */
        public void resetAll(int position) {
            selected = position;
            for (int i = 0; i < getItems().length(); i++) {
                try {
                    getItems().getJSONObject(i).put("checked", position != -1 && i == position);
                } catch (Exception e) {
                }
            }

            notifyDataSetChanged();
            try {
                // -1 clears the category. If the item has no readable clave, the error is
                // swallowed and mCategory keeps its previous value.
                mCategory = position != -1 ? getItem(position).getInt("clave") : -1;
            } catch (Exception e) {
            }
        }

        /**
         * View holder stored in each row's tag. It holds only the radio button, which is the row
         * view itself.
         */
        public class RadioHolder extends EntryAdapter.Holder {
            public RadioButtonView button;
        }
    }
}

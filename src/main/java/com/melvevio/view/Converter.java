/*
 * Shows a unit converter: the user types a value, picks a source unit and a target unit from two
 * pickers, and the result label shows the converted value. Both pickers start from the full
 * "unidad" table. Scrolling the source picker narrows the target list to other units with the same
 * itipo and reconverts. Each text change, scroll or clear calls convert, which reads the current
 * selection and input on the UI thread and computes in an AsyncTask that writes the result label.
 * The fields med and med1 are shared by the pickers and convert, so a picker index is only
 * meaningful against the array last loaded for it.
 */
package com.melvevio.view;

import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.melvevio.base.BaseActivity;
import com.melvevio.base.BaseFragment;
import com.melvevio.composite.DataBaseHelper;
import com.melvevio.framework.ActionBarUtils;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.ui.EditTextView;
import com.melvevio.ui.LabelView;
import com.renvovel.R;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Un fragmento para calcular conversiones entre unidades
 */
public class Converter extends BaseFragment implements TextWatcher, View.OnClickListener {

	private static final String KIWI_TAG = "Converter";

	/**
	 * Rows of the source picker, indexed by that picker's value.
	 */
	protected JSONArray med;
	/**
	 * Rows of the target picker; replaced each time generateSecondaryValues runs, so its length
	 * sets the target picker's range.
	 */
	protected JSONArray med1;

	public static final int FARENHEIT_GRADES = 21;
	public static final int CELSIUS_GRADES = 22;

	NumberPicker converterValueUnit, converterFinalUnit;
	EditTextView			convertValue;
	Spinner						converterFinalUnidadSpinner, converterValueUnidadSpinner;
	LabelView converterFinalTotal;

	/**
	 * The conversion task most recently started; convert hands it to cancelTaskIfNeeded before
	 * replacing it.
	 */
	AsyncTask<Void, Void, String> converterWorker;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_convertidor, container, false);
		setup(view, savedInstanceState);
		Log.e("instantiated in ", KIWI_TAG);
		return view;
	}

	@Override
	public void setup(View rootView, Bundle savedInstanceState) {
		rootView.findViewById(R.id.clearButton).setOnClickListener(this);
		converterFinalTotal = rootView.findViewById(R.id.converterFinalTotal);
		convertValue = rootView.findViewById(R.id.convertValue);
		rootView.findViewById(R.id.converterScrollView).setOnTouchListener(touch);
		converterValueUnit = rootView.findViewById(R.id.converterValue);
		converterFinalUnit = rootView.findViewById(R.id.converterFinal);

		converterFinalUnit.setMinValue(0);
		converterValueUnit.setMinValue(0);

		convertValue.addTextChangedListener(this);
		// An empty or null result leaves the source picker with no range or labels set.
		med = DataBaseHelper.getInstance(getActivity()).requestJSONArrayDictionary("unidad", null);
		if(med!=null && med.length()>0){
			converterValueUnit.setMaxValue(med.length()-1);
			converterValueUnit.setDisplayedValues(getDisplayedValues(med));
		}

		med1 = DataBaseHelper.getInstance(getActivity()).requestJSONArrayDictionary("unidad", null);
		converterFinalUnit.setMaxValue(med1.length()-1);
		converterFinalUnit.setDisplayedValues(getDisplayedValues(med1));
		// Every scroll state change of the source picker reloads the target list before
		// converting, so the target index is read against the new list.
		converterValueUnit.setOnScrollListener(new NumberPicker.OnScrollListener() {
			@Override
			public void onScrollStateChange(NumberPicker view, int scrollState) {
				try{
					generateSecondaryValues();
					convert();
				}catch (Exception e){
					Log.e("exepcion0", e.toString());
				}
			}
		});


	}


	public void generateSecondaryValues(){
		if(converterValueUnit != null && converterFinalUnit != null){
			try {
				// The picker value is the row index into med, since the labels were built from med
				// in the same order.
				JSONObject jsonObjectValue = med.getJSONObject((int) converterValueUnit.getValue());

				// Only units of the same type, excluding the selected one
				HashMap<String, String> params = new HashMap<>();
				params.put("sql_extra", "nombre != '" + jsonObjectValue.getString("nombre") + "' AND itipo = " + jsonObjectValue.getInt("itipo") + "");

				med1 = DataBaseHelper.getInstance(getActivity()).requestJSONArrayDictionary("unidad", params);
				// With no matching units, the result is cleared and the target picker keeps its
				// old list.
				if(med1 != null && med1.length() == 0){
					converterFinalTotal.setText("");
				}else {
					// Displayed values are cleared before the range changes, so a shorter old
					// label array is not read against a larger new maximum.
					converterFinalUnit.setDisplayedValues(null);
					converterFinalUnit.setMaxValue(med1.length() - 1);
					converterFinalUnit.setDisplayedValues(getDisplayedValues(med1));
					converterFinalUnit.setOnScrollListener(new NumberPicker.OnScrollListener() {
						@Override
						public void onScrollStateChange(NumberPicker view, int scrollState) {
							try {
								convert();
								getDisplayedValues(med);
							} catch (Exception e) {
								Log.e("exepcion01", e.toString());
							}
						}
					});
				}
			}catch (JSONException e){

			}

		}
	}

	/**
	 * Builds picker labels from each row's "nombre" in array order; a row that fails to parse
	 * leaves a null entry at its index.
	 */
	public String[] getDisplayedValues(JSONArray array){
		String[] arr = new String[array.length()];
		for(int i = 0; i < array.length(); i++){
			try{
				JSONObject obj = array.getJSONObject(i);
				arr[i]= obj.getString("nombre");
			}catch (JSONException e){

			}
		}
		return arr;
	}



	/**
	 * Tapping anywhere outside the focused input clears its focus and hides the keyboard;
	 * returning false lets the scroll view still handle the touch.
	 */
	View.OnTouchListener touch = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (convertValue.isFocused()) {
					Rect outRect = new Rect();
					convertValue.getGlobalVisibleRect(outRect);
					if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
						convertValue.clearFocus();
						((BaseActivity) getActivity()).hideKeyBoard();
					}
				}
			}
			return false;
		}
	};



	/**
	 * Selection and input are captured before the task starts, so the background thread reads no
	 * views; any failure while reading them shows "-".
	 */
	public void convert() {
		try {
			final JSONObject unidad = med.getJSONObject((int) converterValueUnit.getValue());
			final JSONObject subunidad = med1.getJSONObject((int) converterFinalUnit.getValue());
			final String input = convertValue.getEditableText().toString().trim();
			final JSONArray unidades = med1;
			MelvevioUtils.cancelTaskIfNeeded(converterWorker);
			converterWorker = new AsyncTask<Void, Void, String>() {
				@Override
				protected String doInBackground(Void... params) {
					String value = null;

					// Empty input yields null, which onPostExecute shows as "-".
					if(TextUtils.isEmpty(input)){
						return null;
					}

					if ( unidades!= null && unidades.length() > 0) {
						try {
							float convertedValue;
							float magnitud1 = Float.parseFloat(unidad.getString("conversion"));
							float magnitud2 = Float.parseFloat(subunidad.getString("conversion"));
							int convertKey = unidad.getInt("idreal");
							int equivalentConvertKey = subunidad.getInt("idreal");

							convertedValue = Float.parseFloat(input.replace(" ", ""));
							// Unless either side is a temperature, each key becomes the _id of the
							// base unit (tipo '1') of that unit's isistema and itipo.
							if (convertKey != FARENHEIT_GRADES && convertKey != CELSIUS_GRADES && equivalentConvertKey != CELSIUS_GRADES && equivalentConvertKey != FARENHEIT_GRADES) {
								// Resolve the base unit of each system and type
								convertKey = Integer.parseInt((String) DataBaseHelper.getInstance(getActivity()).
										getRegister("unidad", 0, String.format("isistema = %s and itipo = %s and tipo='1'", unidad.getString("isistema"), unidad.getString("itipo")), null, true).get("_id"));

								equivalentConvertKey = Integer.parseInt((String) DataBaseHelper.getInstance(getActivity()).
										getRegister("unidad", 0, String.format("isistema = %s and itipo = %s and tipo = '1'", subunidad.getString("isistema"), subunidad.getString("itipo")), null, true).get("_id"));
							}
							// Temperatures use fixed formulas instead of factors; for example 212
							// in the first branch gives (212 - 32) * 5 / 9 = 100.
							if (convertKey == FARENHEIT_GRADES && equivalentConvertKey == CELSIUS_GRADES) {
								convertedValue =  (convertedValue - 32) * 5 / 9;
							} else if (convertKey == CELSIUS_GRADES && equivalentConvertKey == FARENHEIT_GRADES) {
								convertedValue =  convertedValue * 9 / 5 + 32;
							} else if (convertKey > 0 && equivalentConvertKey > 0) {
								if(convertKey == equivalentConvertKey){
									convertedValue = convertedValue * magnitud2 / magnitud1;

								}else {
									// Different bases need a "uequivalencias" row from the first
									// base to the second; its equivalencia multiplies the factor
									// ratio, and with no row the result is 0.
									HashMap<String, String> params1 = new HashMap<>();
									params1.put("sql_extra", String.format("iunidad1 = %d AND iunidad2 = %d", convertKey, equivalentConvertKey));
									JSONArray eqv = DataBaseHelper.getInstance(getActivity()).requestJSONArrayDictionary("uequivalencias", params1);
									if (eqv != null && eqv.length() > 0) {
										convertedValue = convertedValue * magnitud2 / magnitud1  * Float.parseFloat(eqv.getJSONObject(0).getString("equivalencia"));
									}else {
										convertedValue = 0;
									}
								}
							} else {
								convertedValue = 0;
							}


							// The default DecimalFormat groups and rounds by the device locale, so
							// the shown text can differ from the raw float.
							DecimalFormat decimalFormat = new DecimalFormat();
							value = decimalFormat.format(convertedValue);
						} catch (Exception e) {
							// A parse or lookup failure leaves value null, so the label shows "-".
							e.printStackTrace();
						}
					}
					return value;
				}
				
				@Override
				protected void onPostExecute(String result) {
					if(!TextUtils.isEmpty(result)){
						converterFinalTotal.setText(result);
					}else {
						converterFinalTotal.setText("-");
					}
				}
			};
			converterWorker.execute();
		} catch (Exception e) {
			converterFinalTotal.setText("-");
		}
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		ActionBarUtils.setTitle(getActivity(), ((AppCompatActivity) getActivity()).getSupportActionBar(),  getString(R.string.cookbook_converter_button_label), 0, 
				false);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Both this and onTextChanged call convert, so each edit starts two tasks and the first is
		// handed to cancelTaskIfNeeded.
		convert();	
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		convert();
	}

	/**
	 * The clear button reloads the target list and empties the input; emptying the input fires the
	 * text watcher, which sets the result to "-".
	 */
	@Override
	public void onClick(View v) {
		try{
			generateSecondaryValues();
		}catch (Exception e){

		}
		if(convertValue !=null) {
			convertValue.setText("");
		}
	}


}

/*
 * Creates or edits a named countdown timer whose time is set with three seek bars for hours,
 * minutes and seconds. init prefills the bars and name from an existing database row, chosen by
 * the "id" extra, or from recipe-step extras. Every bar change redraws an HH:MM:SS label. The save
 * action from the menu validates the name and time. It then either updates the loaded row,
 * broadcasting the new values and cancelling its alarm, or adds a new row through
 * ChronometerUtils. A second save overload does the same from passed-in values and a Context
 * instead of the views.
 */
package com.melvevio.view;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.melvevio.base.BaseActivity;
import com.melvevio.composite.DataBaseHelper;
import com.melvevio.composite.MultiCountDownTimerService;
import com.melvevio.framework.ActionBarUtils;
import com.melvevio.framework.ChronometerUtils;
import com.melvevio.framework.Tools;
import com.melvevio.ui.LabelView;
import com.renvovel.R;

import java.util.HashMap;

@SuppressWarnings({ "deprecation" })
public class Chronometer extends BaseActivity implements SeekBar.OnSeekBarChangeListener{

	private static final String TAG_KIWI = "Chronometer";
	private SeekBar hour_seekbar;
	private SeekBar min_seekbar;
	private SeekBar sec_seekbar;
	private LabelView cronometerTime;
	private EditText cronometerName;
	// Status values written to the database and sent in the refresh broadcast.
	public static final String Active = "si";
	public static final String Inactive = "no";
	// Stays null when creating a timer; set by init from the "cronometros" row, and its presence
	// makes save update instead of add.
	HashMap<String, String> dataCurrentCronometer = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cronometer_manage);
		Log.e("instantiated in ", TAG_KIWI);
		setDefaultToolBar();
		setOnBackToolBar();
		View v = findViewById(R.id.separatorShadow);
		if(v != null) v.setVisibility(View.GONE);
		ActionBarUtils.setTitle(this, getSupportActionBar(), null,android.R.color.white, true);
		init();
	}

	public void init() {
		hour_seekbar = findViewById(R.id.hour_seekbar);
		min_seekbar = findViewById(R.id.min_seekbar);
		sec_seekbar = findViewById(R.id.sec_seekbar);
		hour_seekbar.setOnSeekBarChangeListener(this);
		min_seekbar.setOnSeekBarChangeListener(this);
		sec_seekbar.setOnSeekBarChangeListener(this);
		hour_seekbar.setProgress(0);
		min_seekbar.setProgress(0);
		sec_seekbar.setProgress(0);
		cronometerTime = findViewById(R.id.cronometerTime);
		cronometerName = findViewById(R.id.cronometerName);

		if(getIntent() != null && getIntent().hasExtra("id")) {
			String id = getIntent().getStringExtra("id");
			if(!TextUtils.isEmpty(id)) {
				// Integer.parseInt throws on a non-numeric id.
				dataCurrentCronometer = DataBaseHelper.getInstance(this).getRegister("cronometros", Integer.parseInt(id), null, null, true);
			}
			if(dataCurrentCronometer != null ) {
				ActionBarUtils.setTitle(this, getSupportActionBar(), dataCurrentCronometer.get("nombre"), android.R.color.white, false);
				ActionBarUtils.setSubTitle(this, getSupportActionBar(), getString(R.string.editing_cronometer), android.R.color.white);
				cronometerName.append(dataCurrentCronometer.get("nombre"));
				// Stored time is in seconds; for example 3725 splits into 1 hour, 125 left, then 2
				// minutes and 5 seconds.
				int time = Integer.parseInt(dataCurrentCronometer.get("tiempo"));
				int hours = time / 3600;
				time -= hours * 3600;
				int min = time / 60;
				time -= min * 60;
				int sec = time;
				hour_seekbar.setProgress(hours);
				min_seekbar.setProgress(min);
				sec_seekbar.setProgress(sec);
			}
		}
		if(getIntent()!=null){
			// The name comes from "idtimmerpasrec", while the duration is read from the "minutos"
			// extra.
			if (getIntent().hasExtra("ipaso") && getIntent().hasExtra("tiempotimerpasrec") && getIntent().hasExtra("idtimmerpasrec")){
				cronometerName.append(getIntent().getStringExtra("idtimmerpasrec"));
				// the extra holds minutes
				int time = Integer.parseInt(getIntent().getStringExtra("minutos"));
				// For example 135 minutes gives 2 hours and 15 minutes; the seconds bar is left
				// unchanged.
				int hours = time / 60;
				int min = time - hours * 60;
				hour_seekbar.setProgress(hours);
				min_seekbar.setProgress(min);
			}
			if(getIntent().hasExtra("nombrereceta")){
				LabelView nombreReceta = findViewById(R.id.cronometerRecetaName);
				nombreReceta.setText(getIntent().getStringExtra("nombrereceta"));
				nombreReceta.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		String textTime = "";
		// Reads all three bars whatever bar moved, so the label always shows the full time.
		int hours = hour_seekbar.getProgress();
		int min = min_seekbar.getProgress();
		int sec = sec_seekbar.getProgress();

		String hourStr = "" + hour_seekbar.getProgress();
		String minStr = "" + min_seekbar.getProgress();
		String secStr = "" + sec_seekbar.getProgress();
		// Pads to two digits, so 7 becomes "07" and 12 stays "12".
		if(hours <= 9) {
			hourStr = "0" + hourStr ;
		}
		if(min <= 9) {
			minStr = "0" + minStr ;
		}
		if(sec <= 9) {
			secStr = "0" + secStr ;
		}

		textTime = hourStr + ":" + minStr + ":" + secStr;
		cronometerTime.setText(textTime);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	// Reads the name field and the label; returns the row id on success, else -1.
	public long save (boolean finish, String activeOrInactive) {
		String name = cronometerName.getEditableText().toString().trim();
		long cronometerId = -1;
		// The name must have at least 3 characters after trimming.
		if(!TextUtils.isEmpty(name) && name.length() >= 3) {
			String time = cronometerTime.getText().toString().trim();
			// The zero check uses the label, which onProgressChanged keeps in step with the bars.
			if(time.equals("00:00:00")) {
				Tools.toast(this, getString(R.string.cronometer_set_correct_time));
			} else {
				int hours = hour_seekbar.getProgress();
				int min = min_seekbar.getProgress();
				int sec = sec_seekbar.getProgress();
				// For example 1 h, 2 min, 5 s gives 3600 + 120 + 5 = 3725 seconds.
				int totalTimeS = (hours * 3600) + (min * 60) + sec;
				if(dataCurrentCronometer != null ) {
					Log.e("jajajaja",""+dataCurrentCronometer);
					// An update always resets the row to Inactive, with the current time equal to
					// the total; activeOrInactive is used only when adding.
					boolean updated = ChronometerUtils.updateCronometer(this, dataCurrentCronometer.get("_id"), name, 0, Inactive, totalTimeS, totalTimeS);
					// Tells receivers of REFRESH_DATA_INTENT_FROM_ACTIVITY to apply an Update
					// action with start false, using the same values just written.
					this.sendBroadcast(new Intent("REFRESH_DATA_INTENT_FROM_ACTIVITY").putExtra("action", MultiCountDownTimerService.Action.Update).putExtra("id", dataCurrentCronometer.get("_id")).putExtra("name", name).putExtra("boot", "0").putExtra("time", totalTimeS+"").putExtra("status", Inactive).putExtra("current_time", totalTimeS+"").putExtra("start", false));
					Tools.toast(this, getString(updated ? R.string.cronometer_updated : R.string.cronometer_updated_error));
					if(updated) {
						// The alarm is keyed by the integer form of the row's "_id".
						ChronometerUtils.cancelAlarm(this, ((AlarmManager) getSystemService(Context.ALARM_SERVICE)), Integer.parseInt(dataCurrentCronometer.get("_id")));
						try {
							// A non-numeric "_id" leaves cronometerId at -1.
							cronometerId = Long.parseLong(dataCurrentCronometer.get("_id"));
						} catch(NumberFormatException numberFormatException) {}
						if(finish) notifyChangesWithIntent(true, cronometerId);

						return cronometerId;
					}
				} else {
					// On the add path the new id is returned only when finish is true; a
					// successful add with finish false falls through to return -1, while the
					// update path returns the id either way.
					long id = ChronometerUtils.addCronometer(this, name, totalTimeS, activeOrInactive);
					Tools.toast(this, getString(id != -1 ? R.string.cronometer_added : R.string.cronometer_add_error));
					if(id != -1) {
						if(finish) {
							notifyChangesWithIntent(true, id);
							return id;
						}
					}
				}
			}
		} else {
			Tools.toast(this, getString(R.string.cronometer_set_correct_name));
		}
		return cronometerId;
	}

	// Takes the name, time parts and row as arguments instead of reading the views; toasts and the
	// broadcast go through context, while database calls and notifyChangesWithIntent use this
	// activity.
	public long save (boolean finish, String activeOrInactive,String NombreTemporizador,int hours,int Minutos, int Segundos, Context context,HashMap<String, String> dataCurrentCronometerlocal) {
		String name = NombreTemporizador;
		long cronometerId = -1;
		if(!TextUtils.isEmpty(name) && name.length() >= 3) {
			// Checks the numbers directly, since there is no label to read here.
			if(hours == 0 && Minutos == 0 && Segundos == 0) {
				Tools.toast(context, context.getString(R.string.cronometer_set_correct_time));
			} else {
				int hours2 = hours;
				int min2 = Minutos;
				int sec2 = Segundos;
				int totalTimeS = (hours2 * 3600) + (min2 * 60) + sec2;
				if(dataCurrentCronometerlocal != null ) {
					boolean updated = ChronometerUtils.updateCronometer(this, dataCurrentCronometerlocal.get("_id"), name, 0, Inactive, totalTimeS, totalTimeS);
					context.sendBroadcast(new Intent("REFRESH_DATA_INTENT_FROM_ACTIVITY").putExtra("action", MultiCountDownTimerService.Action.Update).putExtra("id", dataCurrentCronometerlocal.get("_id")).putExtra("name", name).putExtra("boot", "0").putExtra("time", totalTimeS+"").putExtra("status", Inactive).putExtra("current_time", totalTimeS+"").putExtra("start", false));
					Tools.toast(context, context.getString(updated ? R.string.cronometer_updated : R.string.cronometer_updated_error));
					if(updated) {
						// Requires context to be an Activity for the cast.
						ChronometerUtils.cancelAlarm((Activity) context, ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)), Integer.parseInt(dataCurrentCronometerlocal.get("_id")));
						try {
							cronometerId = Long.parseLong(dataCurrentCronometerlocal.get("_id"));
						} catch(NumberFormatException numberFormatException) {}
						if(finish) notifyChangesWithIntent(true, cronometerId);

						return cronometerId;
					}
				} else {
					long id = ChronometerUtils.addCronometer(this, name, totalTimeS, activeOrInactive);
					Tools.toast(context, context.getString(id != -1 ? R.string.cronometer_added : R.string.cronometer_add_error));
					if(id != -1) {
						if(finish) {
							notifyChangesWithIntent(true, id);
							return id;
						}
					}
				}
			}
		} else {
			Tools.toast(context, context.getString(R.string.cronometer_set_correct_name));
		}
		return cronometerId;
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.cronometro, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// Saves as Inactive with finish true and consumes the event whether or not the save
		// succeeded.
		if (itemId == R.id.action_save_cronometer) {
			save(true, Chronometer.Inactive);
			return true;
		} else if(itemId == android.R.id.home) {
			// The toolbar up arrow acts like the back button.
			super.onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}

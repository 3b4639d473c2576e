/*
 * Shows the countdown chronometers stored in the "cronometros" table as a list and keeps that list
 * in step with a timer service through broadcasts. load() reads the table into a JSONArray, sends
 * each entry to the service as Action.New, and binds that array to CronometerAdapter. Row controls
 * start, pause and reset a timer: each sends a REFRESH_DATA_INTENT_FROM_ACTIVITY broadcast, writes
 * to the database, sets or cancels an alarm, and changes the row's JSON object in memory. A
 * receiver, registered only between onResume and onPause, takes REFRESH_DATA_INTENT_FROM_SERVICE
 * ticks and endings and updates the row view whose id equals the entry's "idreal". A bottom sheet
 * with hour, minute and second pickers adds or edits an entry through Chronometer.save, then
 * reloads the list.
 */
package com.melvevio.view;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.melvevio.adapter.BaseJSONAdapter;
import com.melvevio.base.BaseFragment;
import com.melvevio.composite.DataBaseHelper;
import com.melvevio.composite.MultiCountDownTimerService.Action;
import com.melvevio.framework.ActionBarUtils;
import com.melvevio.framework.ChronometerUtils;
import com.melvevio.framework.GoogleAnalytics;
import com.melvevio.framework.JSONManager;
import com.melvevio.framework.Tools;
import com.melvevio.ui.LabelView;
import com.renvovel.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnRefreshListener so the swipe gesture wired by initDefaultSwipe calls onRefresh,
 * which reloads the list from the database.
 */
public class Chronometers extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String KIWI_TAG = "Chronometers";
    /**
     * Rows of "cronometros" as JSON objects, replaced on every load; list positions, the context
     * menu, the receiver and findCronometerById all index or search this current array.
     */
    private JSONArray cronometers;
    CronometerAdapter cronometerAdapter;
    AlarmManager alarmManager;
    LinearLayout addChronometers;
    NumberPicker hours;
    NumberPicker minutes;
    /**
     * Inside the item click listener this name is hidden by a local int of the same name, so the
     * picker is reached there as Chronometers.this.seconds.
     */
    NumberPicker seconds = null;
    TextView titleChronometer;
    EditText cronometerName;
    ImageView arrow;
    Button addChronometer;
    BottomSheetBehavior bsb;
    /**
     * Row loaded for editing when a list item is tapped, or null for a new entry; it is passed to
     * Chronometer.save and reset to null by cleandFiles.
     */
    HashMap<String, String> dataCurrentCronometer = null;
    /**
     * Request code for the add screen opened from the options menu; onActivityResult only reacts
     * to results that carry this code.
     */
    public static final int CronometerManagement = 1877;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_chronometers, container, false);
        // setup runs load, which installs the item click listener, before bsb and the pickers
        // below are assigned; this works because the listener reads those fields only when a row
        // is tapped.
        setup(rootView, savedInstanceState);
        addChronometers = rootView.findViewById(R.id.bottomShet);
        bsb = BottomSheetBehavior.from(addChronometers);
        titleChronometer = rootView.findViewById(R.id.title_add_chronometer);
        setNumbers(rootView, bsb);
        Log.e("instantiated in ", KIWI_TAG);
        return rootView;
    }

    @Override
    public void setup(View rootView, Bundle savedInstanceState) {
        initViews(rootView);
        initDefaultSwipe(rootView, this);
        // list and emptyContainer are inherited fields; the empty view appears while the adapter
        // is null or empty, which load arranges when the table has no rows.
        list = rootView.findViewById(R.id.list);
        list.setDividerHeight(0);
        list.setEmptyView(emptyContainer);
        load(false, true, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleAnalytics.sendCustomEventToFirebase(getContext(), "see_cronometers", "ver", null);
        // Obtained here because onCreate runs before onCreateView, so the row handlers that set
        // and cancel alarms always find it assigned.
        alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Puts the given text on the system clipboard as a plain-text clip.
     */
    private void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("!!", text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Sends every loaded row to the timer service as a new timer, with the start flag true only
     * when its "status" is "si"; a row missing any of the read keys throws JSONException and is
     * skipped while the loop goes on.
     */
    public void synchronizeCronometers() {
        if (cronometers != null) {
            for (int i = 0; i < cronometers.length(); i++) {
                try {
                    createNewCronometer(getActivity(), cronometers.getJSONObject(i).getString("idreal"),
                            cronometers.getJSONObject(i).getString("nombre"),
                            cronometers.getJSONObject(i).getString("arranque"),
                            cronometers.getJSONObject(i).getString("tiempo"),
                            cronometers.getJSONObject(i).getString("status"),
                            cronometers.getJSONObject(i).getString("tiempoactual"),
                            cronometers.getJSONObject(i).getString("status").equals("si") ? true : false);
                } catch (JSONException je) {
                }

            }
        }
    }

    /**
     * Static so it can be called with any Activity; "arranque" travels as the "boot" extra,
     * "tiempo" as "time" and the remaining seconds as "current_time", all as strings.
     */
    public static void createNewCronometer(Activity context, String id, String name, String arranque, String tiempo, String status, String tiempo_actual, boolean start) {
        context.sendBroadcast(new Intent("REFRESH_DATA_INTENT_FROM_ACTIVITY")
                .putExtra("action", Action.New)
                .putExtra("id", id)
                .putExtra("name", name)
                .putExtra("boot", arranque)
                .putExtra("time", tiempo)
                .putExtra("status", status)
                .putExtra("current_time", tiempo_actual)
                .putExtra("start", start));
    }

    @Override
    public void load(boolean usesCache, boolean showProgress, boolean withInternetComprobation) {
        super.load(usesCache, showProgress, withInternetComprobation);
        // Reloads from the database each time, so changes made by the bottom sheet, deletions and
        // resets show up after any call to load.
        cronometers = DataBaseHelper.getInstance(getActivity()).requestJSONArrayDictionary("cronometros", null);
        synchronizeCronometers();
        cronometerAdapter = new CronometerAdapter(getActivity(), cronometers);
        // The adapter and the click listener are attached only when there is at least one row;
        // otherwise the adapter is cleared so the empty view shows.
        if (cronometers.length() > 0) {
            list.setAdapter(cronometerAdapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Taps are ignored while the sheet is already expanded, so one edit can't be
                    // replaced by another mid-way.
                    if (bsb.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                        try {
                            titleChronometer.setText("Editar cronómetro");
                            Log.e("tengo sueño", cronometers.toString());
                            int seconds = Integer.valueOf(cronometers.getJSONObject(position).getString("tiempoactual"));
                            // Splits the remaining seconds for the pickers: "tiempoactual" 3725
                            // gives 3725 / 3600 = 1 hour, (3725 - 3600) / 60 = 2 minutes and 3725
                            // - 3600 - 120 = 5 seconds.
                            int tempHours = seconds / 3600;
                            int tempMunites = (seconds - tempHours * 3600) / 60;
                            int tempSeconds = seconds - tempHours * 3600 - tempMunites * 60;
                            hours.setValue(tempHours);
                            minutes.setValue(tempMunites);
                            Chronometers.this.seconds.setValue(tempSeconds);
                            arrow.setImageResource(R.drawable.ic_close_grey600_24dp);
                            // Loads the full row by "idreal"; a non-null result both fills the
                            // name field and marks the next save as an edit of this row.
                            dataCurrentCronometer = DataBaseHelper.getInstance(getActivity()).getRegister("cronometros", cronometers.getJSONObject(position).getInt("idreal"), null, null, true);
                            if (dataCurrentCronometer != null) {
                                cronometerName.setText(dataCurrentCronometer.get("nombre"));
                            }
                        }catch (Exception e){
                        }
                        // Runs even when the block above threw, so the sheet still opens, possibly
                        // with partly filled fields.
                        bsb.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            });
        } else {
            list.setAdapter(null);
        }
        showMainContainer();
        removeLoaders();
        registerForContextMenu(list);
    }

    private void setNumbers(View rootView, final BottomSheetBehavior bsb) {
        hours = rootView.findViewById(R.id.numberHours);
        minutes = rootView.findViewById(R.id.numberMinutes);
        seconds = rootView.findViewById(R.id.numberSeconds);
        cronometerName = rootView.findViewById(R.id.EdcronometerName);
        arrow = rootView.findViewById(R.id.arrow_toggle);
        addChronometer = rootView.findViewById(R.id.addChronometer);

        // Hours run from 0 to 24 and minutes and seconds from 0 to 60, each wrapping around when
        // scrolled past an end.
        hours.setMaxValue(24);
        hours.setMinValue(0);
        hours.setWrapSelectorWheel(true);
        minutes.setMaxValue(60);
        minutes.setMinValue(0);
        minutes.setWrapSelectorWheel(true);
        seconds.setMaxValue(60);
        seconds.setMinValue(0);
        seconds.setWrapSelectorWheel(true);
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the form on every arrow tap, so opening starts a new entry and closing
                // drops an edit in progress.
                cleandFiles();
                if (bsb.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bsb.setState(BottomSheetBehavior.STATE_EXPANDED);
                    arrow.setImageResource(R.drawable.ic_cookbook_section_arrow);
                } else {
                    bsb.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    arrow.setImageResource(R.drawable.cookbook_section_arrow_toggle);
                    // Closing also puts back the add title, since a row tap changes it to the edit
                    // title.
                    titleChronometer.setText(R.string.title_add_chronometers);
                }
            }
        });
        addChronometer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves with the picker values and the row held for editing, if any; only a
                // non-zero result collapses the sheet, so on zero the user keeps the form.
                long result = new Chronometer().save(true, "no", cronometerName.getText().toString(), hours.getValue(), minutes.getValue(), seconds.getValue(), getContext(), dataCurrentCronometer);
                if (result != 0) {
                    bsb.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                // The reload runs 200 ms later whatever the save result, on the looper of the
                // calling thread, which is the main thread for a click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRefresh();
                    }
                }, 200);
            }
        });
    }

    /**
     * Resets the edit state and the form to a new entry with a zero duration and no name.
     */
    private void cleandFiles(){
        dataCurrentCronometer = null;
        hours.setValue(0);
        minutes.setValue(0);
        seconds.setValue(0);
        cronometerName.setText("");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Sets the action bar title before the parent builds its menu and the "cronometros" menu
        // is inflated.
        ActionBarUtils.setTitle(getActivity(), ((AppCompatActivity)getActivity()).getSupportActionBar(), getString(R.string.title_chronometers), 0, false);
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.cronometros, menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("REFRESH_DATA_INTENT_FROM_SERVICE");
        // On Android 13 and later the receiver is registered as not exported, so only broadcasts
        // from inside the app reach it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(cronometerReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(cronometerReceiver, filter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register in onResume. The catch covers the case where it is no longer
        // registered, which throws IllegalArgumentException.
        try{
            getActivity().unregisterReceiver(cronometerReceiver);
        } catch (IllegalArgumentException e) {}
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only when the add screen returns OK with data, this request code and a true
        // "changes" extra; any other result leaves the list as it was.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == CronometerManagement && data.getBooleanExtra("changes", false)) {
            load(false, false, false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_new_cronometer) {
            // The add screen reports back through onActivityResult with CronometerManagement.
            startActivityForResult(new Intent(getActivity(), Chronometer.class), CronometerManagement);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Adds one delete item whose id is the row's "idreal" and whose order is 1; if "idreal"
        // isn't numeric, the menu keeps only the header title.
        if (cronometers != null) {
            AdapterView.AdapterContextMenuInfo contextMenuInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
            JSONObject jsonObject = null;
            try {
                jsonObject = ((JSONObject) cronometers.get(contextMenuInfo.position));
            } catch (JSONException je) {
            }
            if (jsonObject != null) {
                try {
                    menu.setHeaderTitle(jsonObject.getString("nombre"));
                    menu.add(Menu.NONE, Integer.parseInt(jsonObject.getString("idreal")), 1, getString(R.string.action_delete));
                } catch (NumberFormatException | JSONException je) {
                }
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo adapterContextMenuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // Order 1 marks the delete item added in onCreateContextMenu; anything else goes straight
        // to the parent.
        if (item == null || item.getOrder() != 1) return super.onContextItemSelected(item);
        try {
            JSONObject jsonObject = cronometers.getJSONObject(adapterContextMenuInfo.position);
            // Deletes through ChronometerUtils, reloads only on success, and shows a toast for
            // either outcome.
            boolean deleted = ChronometerUtils.deleteCronometer(getActivity(), jsonObject.getString("idreal"));
            if (deleted) {
                load(false, false, false);
            }
            Tools.toast(getActivity(), getString(deleted ? R.string.cronometer_deleted : R.string.cronometer_deleted_error));
        } catch (JSONException je) {
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Deletes the row at the given position and reloads on success, with the same toast as the
     * context menu path.
     */
    public void editCronometer(int position) {
        try {
            JSONObject jsonObject = cronometers.getJSONObject(position);
            boolean deleted = ChronometerUtils.deleteCronometer(getActivity(), jsonObject.getString("idreal"));
            if (deleted) {
                load(false, false, false);
            }
            Tools.toast(getActivity(), getString(deleted ? R.string.cronometer_deleted : R.string.cronometer_deleted_error));
        } catch (JSONException je) {
        }
    }

    /**
     * Finds the row view by the "id" extra, which works because getView sets each row's view id to
     * its "idreal"; rows not on screen have no view, so their broadcasts are dropped and the rows
     * show stored data when bound again.
     */
    private BroadcastReceiver cronometerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals("REFRESH_DATA_INTENT_FROM_SERVICE")) {
                if (intent.getExtras() == null || list == null) return;
                Bundle bundle = intent.getExtras();
                View v = list.findViewById(Integer.parseInt(bundle.getString("id")));
                if (v != null) {
                    Action currentJob = (Action) bundle.getSerializable("action");
                    Cronometerholder vh = (Cronometerholder) v.getTag();
                    JSONObject cronometerObject = findCronometerById(bundle.getString("id"));
                    // The holder comes from the row's tag, set in getView; without an action or a
                    // holder nothing is updated.
                    if (currentJob == null || vh == null) return;
                    switch (currentJob) {
                        case Update:
                            // An Update is drawn only when the label would change, "milis" differs
                            // from "time" × 1000 (for "time" 60 and "milis" 60000 it is skipped)
                            // and the row's status is "si".
                            String new_time = ChronometerUtils.getTimeLabel(Integer.parseInt(bundle.getString("current_time")));
                            if (vh.time != null && !vh.time.getText().toString().equals(new_time)) {
                                if (Integer.parseInt(bundle.getString("milis")) != (Integer.parseInt(bundle.getString("time")) * 1000) && cronometerObject != null) {
                                    try {
                                        if (cronometerObject.getString("status").equals("si")) {
                                            vh.time.setText(new_time);
                                        }
                                    } catch (JSONException je) {
                                    }
                                }
                            }
                            // Stored even when the label is not redrawn, so a later Start resumes
                            // from the service's latest count.
                            vh.current_time = bundle.getString("current_time");
                            break;
                        case End:
                            // On End the row shows its full "time" in gray, the database gets
                            // status "no" with "time" as the remaining seconds, and the in-memory
                            // row is matched so a rebind shows the same.
                            vh.time.setText(ChronometerUtils.getTimeLabel(Integer.parseInt(bundle.getString("time"))));
                            vh.time.setTextColor(getResources().getColor(R.color.text_gray));
                            ChronometerUtils.updateCronometer(getActivity(), bundle.getString("id"), null, -1, "no", -1, Integer.parseInt(bundle.getString("time")));
                            if (cronometerObject != null) {
                                try {
                                    cronometerObject.put("tiempoactual", bundle.getString("time"));
                                    cronometerObject.put("status", "no");
                                } catch (JSONException je) {

                                }
                            }
                            if (cronometerAdapter != null) {
                                cronometerAdapter.notifyDataSetChanged();
                            }
                            vh.current_time = bundle.getString("time");
                            // Unchecks the toggle so the next tap takes the start branch, in step
                            // with the status "no" stored above.
                            vh.playStop.setChecked(false);
                            break;
                    }
                }
            }
        }
    };

    /**
     * Kept as each row view's tag; current_time holds the latest remaining seconds, refreshed on
     * every bind and by service Update broadcasts.
     */
    public static class Cronometerholder extends SingleTitleHolder {
        public LabelView time;
        public String current_time;
        public CheckBox playStop;
        public ImageButton refresh;
        public View divider;
    }

    private class CronometerAdapter extends BaseJSONAdapter {
        public CronometerAdapter(Activity context, JSONArray array) {
            super(context, array);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Cronometerholder cronometerholder;
            // A new row view gets a holder attached as its tag; a recycled one reuses the holder
            // from the previous bind.
            if (convertView == null) {
                convertView = context.getLayoutInflater().inflate(R.layout.cronometer, parent, false);
                cronometerholder = new Cronometerholder();
                cronometerholder.title = convertView.findViewById(R.id.cronometerTitle);
                cronometerholder.time = convertView.findViewById(R.id.cronometerTime);
                cronometerholder.playStop = convertView.findViewById(R.id.playStop);
                cronometerholder.refresh = convertView.findViewById(R.id.refresh);
                cronometerholder.divider = convertView.findViewById(R.id.divider);
                try {
                    cronometerholder.current_time = getItem(position).getString("tiempoactual");
                } catch (JSONException je) {
                }
                convertView.setTag(cronometerholder);
            } else {
                cronometerholder = (Cronometerholder) convertView.getTag();
            }
            // Stays 0 when "idreal" is missing or not a number; it is used below as the alarm id
            // and the row view id.
            int id = 0;
            try {
                id = Integer.parseInt(getItem(position).getString("idreal"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The toggle and the time color both follow "status", checked or main color for "si"
            // and unchecked or gray otherwise.
            cronometerholder.playStop.setChecked(isCronometerActive(position));
            try {
                cronometerholder.title.setText(getItem(position).getString("nombre"));
            } catch (JSONException je) {

            }
            try {
                int time = Integer.parseInt(getItem(position).getString("tiempoactual"));
                cronometerholder.current_time = getItem(position).getString("tiempoactual");
                cronometerholder.time.setTextColor(getResources().getColor(!isCronometerActive(position) ? R.color.text_gray : R.color.main_color));
                cronometerholder.time.setText(ChronometerUtils.getTimeLabel(time));
            } catch (JSONException je) {

            }
            // Even positions get a gray divider and odd positions a white one.
            if (position % 2 == 0) {
                cronometerholder.divider.setBackgroundColor(getResources().getColor(R.color.gray));
            } else {
                cronometerholder.divider.setBackgroundColor(getResources().getColor(android.R.color.white));
            }
            final int finalId = id;
            cronometerholder.playStop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The view is disabled while the tap is handled and enabled again afterwards,
                    // even after an exception, since every exception is caught.
                    view.setEnabled(false);
                    long current_time_seconds = System.currentTimeMillis() / 1000;
                    try {
                        // The branch follows the row's stored status rather than the checkbox,
                        // which has already toggled itself by the time onClick runs.
                        if (isCronometerActive(position)) {
                            long boot_second = Long.parseLong(getItem(position).getString("arranque"));
                            int time_max = Integer.parseInt(getItem(position).getString("tiempoactual"));
                            // Remaining seconds at pause = tiempoactual - (now - arranque). With
                            // tiempoactual 300, arranque 1000 and now 1120, 180 seconds remain and are stored
                            // as tiempoactual.
                            long time_result = time_max - (current_time_seconds - boot_second);
                            // The service gets the holder's last count, while the database and the
                            // in-memory row get the remaining seconds worked out from "arranque".
                            Intent i = new Intent("REFRESH_DATA_INTENT_FROM_ACTIVITY")
                                    .putExtra("action", Action.Pause)
                                    .putExtra("current_time", "" + cronometerholder.current_time)
                                    .putExtra("id", getItem(position).getString("idreal"));
                            getActivity().sendBroadcast(i);
                            // Stores status "no" and the computed remaining seconds for the row,
                            // then cancels the alarm under the row id so it won't fire while
                            // paused.
                            ChronometerUtils.updateCronometer(context, getItem(position).getString("idreal"), null, 0, "no", -1, (int) time_result);
                            ChronometerUtils.cancelAlarm(context, alarmManager, finalId);
                            cronometerholder.time.setTextColor(getResources().getColor(R.color.text_gray));
                            getItem(position).put("tiempoactual", time_result + "");
                            getItem(position).put("status", "no");
                        } else {
                            // The holder's remaining seconds go out as both "current_time" and
                            // "time", so the service counts down from where the timer stopped.
                            Intent i = new Intent("REFRESH_DATA_INTENT_FROM_ACTIVITY")
                                    .putExtra("action", Action.Start)
                                    .putExtra("current_time", "" + cronometerholder.current_time)
                                    .putExtra("time", "" + cronometerholder.current_time)
                                    .putExtra("id", getItem(position).getString("idreal"));
                            context.sendBroadcast(i);
                            // Stores the start second with status "si" and sets an alarm from the
                            // holder's remaining seconds, with a message that names the entry.
                            ChronometerUtils.updateCronometer(context, getItem(position).getString("idreal"), null, (int) current_time_seconds, "si", -1, -1);
                            ChronometerUtils.setAlarm(context, alarmManager, finalId, Integer.parseInt(cronometerholder.current_time), getString(R.string.cronometer_alarm_message, getItem(position).getString("nombre")));
                            cronometerholder.time.setTextColor(getResources().getColor(R.color.main_color));
                            // Recording this start second lets a later pause work out the elapsed
                            // time as now minus "arranque".
                            getItem(position).put("arranque", current_time_seconds + "");
                            getItem(position).put("status", "si");
                        }
                    } catch (Exception e) {
                    }
                    view.setEnabled(true);
                }
            });

            cronometerholder.refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setEnabled(false);
                    try {
                        // Cancels the alarm first, then tells the service to restart from the full
                        // "tiempo" and copies "tiempo" into "tiempoactual" in the table, only
                        // where _id equals "idreal" and activo is 1.
                        ChronometerUtils.cancelAlarm(context, alarmManager, finalId);
                        Intent i = new Intent("REFRESH_DATA_INTENT_FROM_ACTIVITY")
                                .putExtra("action", Action.Reset)
                                .putExtra("id", finalId + "")
                                .putExtra("time", getItem(position).getString("tiempo"))
                                .putExtra("current_time", getItem(position).getString("tiempo"));
                        getActivity().sendBroadcast(i);
                        SQLiteDatabase database = DataBaseHelper.getInstance(context).getWritableDatabase();
                        database.execSQL(String.format("UPDATE cronometros SET status = '%s', tiempoactual = tiempo WHERE _id = %s AND activo = 1",
                                "no", getItem(position).getString("idreal")));
                        // Mirrors the reset in the in-memory row, the holder and the view, so the
                        // row shows the full time, unchecked and gray.
                        getItem(position).put("status", "no");
                        getItem(position).put("tiempoactual", getItem(position).getString("tiempo"));
                        cronometerholder.current_time = getItem(position).getString("tiempo");
                        cronometerholder.time.setText(ChronometerUtils.getTimeLabel(Integer.parseInt(getItem(position).getString("tiempo"))));
                        cronometerholder.playStop.setChecked(false);
                        cronometerholder.time.setTextColor(getResources().getColor(R.color.text_gray));
                    } catch (NumberFormatException | Resources.NotFoundException | JSONException e) {
                    }
                    view.setEnabled(true);
                }
            });
            // The row view id equals "idreal" so the receiver can find this row by the id in
            // service broadcasts.
            convertView.setId(finalId);
            return convertView;
        }

        /**
         * True only when the row at position i has "status" equal to "si".
         */
        public boolean isCronometerActive(int i) {
            return JSONManager.hasValueInObject(getItem(i), "status", "si");
        }
    }

    /**
     * Base holder with the title label, extended by Cronometerholder for the time and controls.
     */
    public static class SingleTitleHolder {
        public LabelView title;
    }

    /**
     * Linear scan comparing "idreal" as strings; returns the first match, skips rows that throw,
     * and returns null when none matches or nothing is loaded.
     */
    public JSONObject findCronometerById(String id) {
        if (cronometers != null) {
            for (int i = 0; i < cronometers.length(); i++) {
                try {
                    if (cronometers.getJSONObject(i).getString("idreal").equals(id)) {
                        return cronometers.getJSONObject(i);
                    }
                }catch (Exception e){
                }
            }
        }
        return null;
    }

    @Override
    public void onRefresh() {
        // Reloads from the database without a progress indicator; it runs on swipe and 200 ms
        // after a save from the sheet.
        load(false, false, false);
    }
}

/*
 * Builds the app's dialogs. One DialogFragment shows support identifiers and copies them to the
 * clipboard. Static factories build AlertDialogs for clearing downloads, picking quality, measure
 * units and language, login and download prompts, planner dates and delete confirmations. The
 * factories that return a Dialog only create it, and the caller shows it. The download form and
 * the planner dialog share the static calendarEvent: each one resets it to null and rewires an
 * activity-scoped observer, and showCalendar writes the picked date back into it. The settings
 * dialogs read the SharedPreferences file "mConfiguration" to preselect the current choice.
 */
package com.melvevio.base;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.room.Room;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.melvevio.Aplication.EventName;
import com.melvevio.DataBase.AppDataBase;
import com.melvevio.Utils.KiwiLog;
import com.melvevio.Utils.TextTrigger;
import com.melvevio.adapter.ViewPagerUploadAdapter;
import com.melvevio.composite.Login;
import com.melvevio.core.ExtensionsKiwiKt;
import com.melvevio.core.Resource;
import com.melvevio.data.Models.identity.DownloadForm;
import com.melvevio.data.remote.firebase.FirebaseDataSource;
import com.melvevio.data.remote.newsletter.IdentityDataSource;
import com.melvevio.framework.LocaleHelper;
import com.melvevio.framework.Tools;
import com.melvevio.interfaces.DialogListener;
import com.melvevio.interfaces.ListenerAddPlannerRecipe;
import com.melvevio.interfaces.OnItemClick;
import com.melvevio.repository.IM_Melvevio;
import com.melvevio.repository.firebase.FirebaseRepositoryImpl;
import com.melvevio.repository.identity.IdentityRepositoryImpl;
import com.melvevio.ui.LabelView;
import com.melvevio.ui.SingleLiveEvent;
import com.melvevio.view.HTMLDialog;
import com.melvevio.view.UploadCookBook;
import com.melvevio.view.autentication.LoginKL;
import com.melvevio.viewmodels.FirebaseViewModel;
import com.melvevio.viewmodels.FirebaseViewModelFactory;
import com.melvevio.viewmodels.identity.IdentityViewModel;
import com.melvevio.viewmodels.identity.IdentityViewModelFactory;
import com.renvovel.Constants;
import com.renvovel.MelveVio;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.databinding.DialogAddPlannerBinding;
import com.renvovel.databinding.DialogDowloadItemBinding;
import com.renvovel.databinding.DialogLogginKiwiproBinding;
import com.renvovel.databinding.RecipeBookFormBinding;
import com.renvovel.databinding.ResulTestBinding;
import com.renvovel.databinding.ViewAgreeTermnsAndConditionsBinding;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * As a fragment, it shows the support-information layout, where each identifier can be tapped to
 * copy it. The static methods build stand-alone dialogs that do not need an instance.
 */
public class BaseAlertDialog extends BaseDialogFragment implements View.OnClickListener {


    /**
     * Set in onCreateDialog; no other code in this class reads it.
     */
    TelephonyManager tm;
    /**
     * Value views for the notification id, app id and user id; onClick copies their current text.
     */
    TextView idNotification, idApp, iduser;
    /**
     * Caption views for the three ids; tapping one copies the same value as its paired TextView.
     */
    LabelView  labelIdNotification, labelIdApp, labelIidUser;



    /**
     * Static, so it is shared by every dialog built here and outlives each dialog. A date picked
     * in the download form is also visible to the planner dialog; the download form clears any
     * earlier date when it is built. The action
     * buttons treat a non-null value as "a date was chosen".
     */
    static SingleLiveEvent<Calendar> calendarEvent = new SingleLiveEvent<>();

    /**
     * Android recreates fragments through this public no-argument constructor, so no state may be
     * passed in here.
     */
    public BaseAlertDialog() {
        // Empty constructor required
    }

    /**
     * Confirmation dialog for removing every downloaded recipe. On OK it opens its own Room
     * database on the main thread and deletes each row's video file. It then empties the recipe
     * table and closes that database.
     */
    public static Dialog delateRecipes(AppDataBase database, Activity context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.delateAllDownloadTitle);
        builder.setMessage(R.string.delateAllDownloadDescription);
        builder.setPositiveButton(R.string.delate_positive, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User clicked OK button

                        AppDataBase dataBase = Room.databaseBuilder(context.getApplicationContext(),
                                AppDataBase.class, Constants.BD_NAME)
                                .allowMainThreadQueries()   //Allows room to do operation on main thread
                                .fallbackToDestructiveMigration()
                                .build();
                        // Each pass reads one stored recipe; the whole table is cleared after the loop.
                        // uriVideo "empty" marks a recipe that has no local file.
                        for (int i=0;i<dataBase.RecipeDao().count();i++){

                            // Each pass re-reads count() and the full recipe list, then takes row
                            // i's uriVideo as a file path.
                            String _id="";
                            _id=""+dataBase.RecipeDao().getContentRecipe().get(i).uriVideo;
                            if (!_id.equals("empty")){
                                // Deletion is tried in up to three ways, each only if the file is
                                // still there: by the path itself, then by its canonical path,
                                // then by name through Context.deleteFile, which targets the app's
                                // private files directory.
                                File Folder = new File(_id);
                                Folder.delete();
                                if (Folder.exists()) {
                                    try {
                                        // getCanonicalFile resolves symbolic links and relative
                                        // parts; an IOException here is only logged, and the loop
                                        // goes on.
                                        Folder.getCanonicalFile().delete();
                                    } catch (IOException e) {
                                        Log.e("DelateFile", e.toString());
                                    }
                                    if (Folder.exists()) {
                                        context.getApplicationContext().deleteFile(Folder.getName());
                                    }
                                }

                            }
                        }
                        // Rows are removed only after the loop, because the loop reads the file
                        // paths from those rows.
                        dataBase.RecipeDao().deleteAll();
                        // Closes the database opened in this handler; the database parameter is
                        // not touched.
                        dataBase.close();

            }
        });
        // Cancel only closes the dialog, and nothing is deleted.
        builder.setNegativeButton(R.string.delateAllDownloadcancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                dialog.dismiss();
            }
        });
        return  builder.create();
    }


    /**
     * Inflates the support layout and binds the label and value views to this click listener. It
     * then fills the three ids: the notification id arrives asynchronously, while the app id and
     * user id are set at once.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View rootView = inflater.inflate(R.layout.supportinformation, null);
        builder.setView( rootView);

        TextView ic = rootView.findViewById(R.id.tvicClosed);
        labelIdNotification = rootView.findViewById(R.id.idNotification);
        labelIdNotification.setOnClickListener(this);
        idNotification = rootView.findViewById(R.id.TvidNotification);
        idNotification.setOnClickListener(this);
        labelIdApp = rootView.findViewById(R.id.idapp);
        labelIdApp.setOnClickListener(this);
        idApp = rootView.findViewById(R.id.tvidapp);
        idApp.setOnClickListener(this);
        labelIidUser = rootView.findViewById(R.id.idUser);
        labelIidUser.setOnClickListener(this);
        iduser = rootView.findViewById(R.id.tvidUser);
        iduser.setOnClickListener(this);

        tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);

        ic.setOnClickListener(this);
        // Scoping the ViewModel to the hosting activity means the same FirebaseViewModel instance
        // is returned on later openings; the factory is used only when none exists yet.
        FirebaseViewModelFactory viewModelFactory = new FirebaseViewModelFactory(new FirebaseRepositoryImpl(new FirebaseDataSource()));
        FirebaseViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) (BaseAlertDialog.this.requireActivity()), viewModelFactory).get(FirebaseViewModel.class);

        // Only a Success result writes the id. Other results, or no result, leave the view blank,
        // so tapping it shows the "ID no disponible" toast.
        viewModel.getId().observe(this, (Observer<Resource<String>>) recipeBookResource -> {
            if (recipeBookResource != null) {
                if (recipeBookResource instanceof Resource.Success)
                    idNotification.setText(((Resource.Success<String>) recipeBookResource).getData());

            }
        });



        // The app id comes from MelveVio.getUUID().
        idApp.setText(MelveVio.getUUID());
        // UID is read from BaseActivity's preferences and defaults to an empty string when no user
        // id is stored.
        iduser.setText(BaseActivity.getSharedPreferences(getContext()).getString("UID", ""));

        return builder.create();
    }

    /**
     * setRetainInstance keeps this fragment instance across configuration changes. It is shown
     * under the tag "AlertDialog" and returned so the caller can dismiss it.
     */
    public static BaseAlertDialog open(FragmentManager fragmentManager) {
        BaseAlertDialog dialog = new BaseAlertDialog();
        dialog.setRetainInstance(true);
        dialog.show(fragmentManager, "AlertDialog");
        return  dialog;
    }

    /**
     * The close icon dismisses the dialog. Each id has a caption and a value view, and both views
     * of a pair copy that pair's value.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvicClosed:
                dismiss();
                break;
            case R.id.TvidNotification:
                getClipBoar(idNotification.getText().toString());
                break;
            case R.id.tvidapp:
                getClipBoar(idApp.getText().toString());
                Log.e("El id app",idApp.getText().toString());

                break;
            case R.id.tvidUser:
                getClipBoar(iduser.getText().toString());
                break;

            case R.id.idNotification:
                getClipBoar(idNotification.getText().toString());
                break;
            case R.id.idapp:
                getClipBoar(idApp.getText().toString());
                Log.e("El id app",idApp.getText().toString());

                break;
            case R.id.idUser:
                getClipBoar(iduser.getText().toString());
                break;

        }
    }

    /**
     * A null or empty id shows the "not available" toast and leaves the clipboard alone; any other
     * text is copied and then confirmed with a toast.
     */
    private void getClipBoar(String id){
        if(id!=null && !id.isEmpty()){
            setClipboard(getActivity(),id);
            Tools.toast(getActivity(),"Id Copiado");
        }else{
            Tools.toast(getActivity(),"ID no disponible");
        }

    }

    /**
     * Replaces the system clipboard's primary clip with a plain-text ClipData holding text.
     */
    public void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        android.content.ClipData clip = android.content.ClipData.newPlainText("!!",text);
        clipboard.setPrimaryClip(clip);
    }


    /**
     * Quality picker. The stored int maps to a list row in reverse: stored 0 preselects row 2,
     * stored 2 preselects row 0, and any other value, such as 1, preselects row 1. The choice is
     * saved only when the positive button is pressed.
     */
    public static Dialog showQualytis(SharedPreferences.Editor editor, Activity contex) {
        SharedPreferences prefs = contex.getSharedPreferences("mConfiguration", 0);
        int defalQuality = prefs.getInt("dquality",0);
        int selIndex = 0;
        if(defalQuality == 0){
            selIndex=2;
        }else if(defalQuality == 2){
            selIndex=0;

        }else{
            selIndex=1;
        }

        Resources res = contex.getResources();
        final String itemsQ[] = res.getStringArray(R.array.Qualityslist);
        // A one-element array so the anonymous listeners can change the choice; it starts as the
        // preselected row's text.
        final String mResolution[] = {itemsQ[selIndex]};
        android.app.AlertDialog.Builder builder=new android.app.AlertDialog.Builder(contex);
        LayoutInflater inflater = contex.getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.simple_title_qualytis, null);
        builder.setCustomTitle(dialogView)
                .setSingleChoiceItems(itemsQ,selIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Each tap shows the tapped label and records it, so only the last tap
                        // counts when saving.
                        Toast.makeText(contex,itemsQ[i],Toast.LENGTH_SHORT).show();
                        mResolution[0] = itemsQ[i];
                    }
                })
                .setPositiveButton(R.string.closedQualytis, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Inverse of the mapping above: item 0 saves 2, item 1 saves 1, and
                        // anything else saves 0. The comparison uses the text of the last tapped
                        // or preselected item.
                        int quality = 0;
                        if(mResolution[0].equals(itemsQ[0])){
                            quality = 2;
                        }else if (mResolution[0].equals(itemsQ[1])){
                            quality = 1;
                        }

                        // The choice is written through the caller's editor, and the preselection
                        // was read from "mConfiguration". For the next opening to show this
                        // choice, the editor has to belong to that file.
                        editor.putInt("dquality",quality);
                        editor.apply();
                        editor.commit();
                        dialog.dismiss();
                    }
                });
        return builder.create();
    }






    /**
     * Measure-unit picker. The stored string maps to a row: "original" is 0, "international" is 1,
     * "american" is 2, and anything else, including the default "cooking" value, is 3.
     */
    public static Dialog showMeasures(SharedPreferences.Editor editor, Activity context) {
        SharedPreferences prefs = context.getSharedPreferences("mConfiguration", 0);
        String measure = prefs.getString("smeasure","original");
        int selIndex = 0;
        if(measure.equals("original")){
            selIndex=0;
        }else if(measure.equals("international")){
            selIndex=1;
        }else if(measure.equals("american")){
            selIndex=2;
        }else{
            selIndex=3;
        }

        android.app.AlertDialog.Builder builder=new android.app.AlertDialog.Builder(context);
        // Holds the tapped row index. If nothing is tapped, OK saves the preselected row again.
        final int[] measuracion = {selIndex};
        Resources res = context.getResources();
        LayoutInflater inflater = context.getLayoutInflater();
        final String[] itemsR = res.getStringArray(R.array.measuresConverter);
        View dialogView = inflater.inflate(R.layout.simple_title_measures_dialog, null);
        builder .setCustomTitle(dialogView)
                .setSingleChoiceItems(itemsR,selIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        measuracion[0] = i;
                    }
                }).setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The index maps back to a string: 0 original, 1 international, 2 american, and
                // anything else cooking. For example, tapping row 2 saves "american".
                editor.putString("smeasure",(measuracion[0]) == 0 ? "original" :
                        (measuracion[0]) == 1 ? "international":
                                (measuracion[0]) == 2 ? "american":"cooking");
                Log.e("trizte",""+ (measuracion[0]));
                editor.apply();
                editor.commit();

            }
        }).setNegativeButton(R.string.delateAllDownloadcancel, new DialogInterface.OnClickListener() {
            // Cancel keeps the stored unit unchanged.
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                dialog.dismiss();
            }
        });
        return builder.create();
    }

    /**
     * Language picker with two rows, where 0 is "es" and 1 is "en". Any persisted value other than
     * "es" counts as "en": a persisted "fr" preselects row 1 and would save "en" if OK is pressed
     * without a tap.
     */
    public static Dialog showLanguajes(Activity context) {
        android.app.AlertDialog.Builder builder=new android.app.AlertDialog.Builder(context);

        LocaleHelper language = new LocaleHelper();
        final String[] selectedValue = {language.getPersistedData(context, "es").equals("es") ? "es" : "en"};
        int defalLanguage = !language.getPersistedData(context, "es").equals("es")?1:0;
        builder.setTitle(context.getString(R.string.titleLanguage));

        builder.setSingleChoiceItems(R.array.Languages, defalLanguage, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int selectedIndex) {
                // Row indexes other than 0 and 1 leave the previous selection in place.
                switch (selectedIndex){
                    case 0:
                        selectedValue[0] = "es";
                        break;
                    case 1:
                        selectedValue[0] = "en";
                        break;

                }
            }});

        builder.setPositiveButton(R.string.closedQualytis, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {
                // User clicked OK button
                Log.i("SelectedLenguage",selectedValue[0]);
                // The choice is stored twice: through LocaleHelper.persist, and under
                // "selectedLenguage" in "mConfiguration" with a synchronous commit.
                language.persist(context,selectedValue[0]);
                SharedPreferences.Editor editor = context.getSharedPreferences("mConfiguration",0).edit();
                editor.putString("selectedLenguage", selectedValue[0]);
                editor.commit();
                // The locale is applied from the value LocaleHelper keeps in BaseActivity's
                // preferences, and falls back to the new selection when that key is missing.
                language.setLocale(context,BaseActivity.getSharedPreferences(context).getString(language.getSELECTED_LANGUAGE(),selectedValue[0]));
                // Starting MainActivity rebuilds the UI under the new locale; the activity that
                // opened this dialog is not finished here.
                context.startActivity(new Intent(context, MainActivity.class));
                dialog.dismiss();

            }
        });
        return builder.create();
    }


    /**
     * Shows only the help text, with no buttons, so back or an outside tap is the way to close it.
     */
    public static Dialog showHelpUploadRecipe(Activity activity,String help) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogHelper);
        builder.setMessage(help );
        return builder.create();
    }

    /**
     * The OK listener is empty, but AlertDialog closes itself after any button listener runs, so
     * OK simply closes the message.
     */
    public static Dialog showDownloadRecipeBook(Activity activity,String text) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogHelper);
        builder.setPositiveButton(activity.getResources().getString(R.string.action_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.setMessage(text);
        return builder.create();
    }


    /**
     * Same pattern: an informational title and message whose accept button only closes the dialog.
     */
    public static Dialog ProMessageCode(Activity activity, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity,  R.style.DialogHelper);
        builder.setTitle(activity.getString(R.string.subscription_hintField));
        builder.setMessage(message);
        builder.setPositiveButton(activity.getString(R.string.action_accept),new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {


            }
        } );
        return builder.create();
    }

    /**
     * Full-screen result view that shows the two strings on separate lines. The dialog is created
     * before the close listener is attached so the lambda can capture and dismiss it.
     */
    public static Dialog showResults(Activity activity, String data_google, String data_calls) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.FullScreenDialogStyle);

        ResulTestBinding dialogBinding = ResulTestBinding.bind(activity.getLayoutInflater().inflate(R.layout.resul_test, null));
       builder.setView(dialogBinding.getRoot());
        Dialog handleDialog = builder.create();

        dialogBinding.closed.setOnClickListener(view -> handleDialog.dismiss());

        dialogBinding.services.setText(data_google + "\n" +data_calls);



        return handleDialog;
    }

    /**
     * Login prompt that cannot be cancelled by back or an outside tap. Its close control finishes
     * the whole activity rather than only the dialog.
     */
    public static Dialog ShowLoginDialog(Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        builder.setCancelable(false);

        DialogLogginKiwiproBinding dialogBinding = DialogLogginKiwiproBinding.bind(inflater.inflate(R.layout.dialog_loggin_kiwipro, null));

        builder.setView(dialogBinding.getRoot());
        Dialog handleDialog = builder.create();
        dialogBinding.closedScreen.setOnClickListener(view -> activity.finish());

        // Register and login both open LoginKL; only register adds the extra "from" = "register".
        dialogBinding.registerButton.setOnClickListener(view -> {
            handleDialog.dismiss();
            activity.startActivity(new Intent(activity, LoginKL.class).putExtra("from","register"));
        });

        dialogBinding.loggingButton.setOnClickListener(view -> {
            handleDialog.dismiss();
            activity.startActivity(new Intent(activity, LoginKL.class));
        });


        return handleDialog;
    }

    /**
     * Dialog for downlods recipes and cookbook
     * @param activity Activity
     * @param title String title
     * @param backGroundValue imgs
     * @param description description
     * @param listener check
     * @param subscription pro content
     * @param type type of content
     * @param fragmentManager Support Manager
     * @param idSend recipe
     * @return dialog
     */
    public static Dialog showDialogDownloadRecipe(Activity activity, String title, String backGroundValue, String description,
                                                  DialogListener listener, boolean subscription,
                                                  int type, FragmentManager fragmentManager,
                                                  String idSend){

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        builder.setCancelable(true);
        DialogDowloadItemBinding dialogBinding = DialogDowloadItemBinding.bind(inflater.inflate(R.layout.dialog_dowload_item, null));
        builder.setView(dialogBinding.getRoot());
        ViewAgreeTermnsAndConditionsBinding viewAgreeBinding = null;
        RecipeBookFormBinding dataRequestBinding = null;

        // For subscription content, the button text depends on the account: a user who is not
        // logged in gets the login prompt, a logged-in non-pro user gets the subscribe text, and a
        // pro user keeps the layout's default text.
        if (subscription) {
            if (!Login.isLogged(activity)){
                dialogBinding.actionButtonRecipe.setText(R.string.script_button_not_logged);
            }else if ( !BaseActivity.clientPro(activity)){
                dialogBinding.actionButtonRecipe.setText(R.string.subcribe_here);
            }
        }

        dialogBinding.actionButtonRecipe.setBackground(ContextCompat.getDrawable(activity,
                subscription ? R.drawable.backgroundcolorpro : R.drawable.simple_background_green));

        String imgUrl = backGroundValue;

        // Title and description are shown only for free content; subscription content shows just
        // the image and the button.
        if (!subscription) {
            dialogBinding.titleCookbook.setVisibility(View.VISIBLE);
            dialogBinding.descriptionCookbook.setVisibility(View.VISIBLE);
            dialogBinding.titleCookbook.setText(title);
            // Inside this branch subscription is false, so the ternary always picks greenColor.
            dialogBinding.titleCookbook.setTextColor(activity.getApplicationContext().getResources().getColor(subscription ? R.color.modePro : R.color.greenColor));

            // description must not be null here. An empty one is hidden with INVISIBLE, which
            // keeps its space in the layout.
            if (!description.isEmpty()) {
                dialogBinding.descriptionCookbook.setText(description);
            } else {
                dialogBinding.descriptionCookbook.setVisibility(View.INVISIBLE);
            }

            dialogBinding.imageRecipeBook.setScaleType(ImageView.ScaleType.FIT_XY);
            // A URL containing "320x420" is loaded as "420x420", for example ".../320x420/a.jpg"
            // becomes ".../420x420/a.jpg"; URLs without that text load unchanged.
            imgUrl = backGroundValue.replace("320x420", "420x420");
        }

        Glide.with(activity)
                .load(imgUrl)
                .into(dialogBinding.imageRecipeBook);

        // Type 4 adds the personal-data form with a birth date. It requires a picked date and
        // accepted terms before the button will submit.
        if (type == 4) {
            // Inflating against the container without attaching it gives the view proper layout
            // params, and addView then attaches it.
            View view = activity.getLayoutInflater().inflate(R.layout.recipe_book_form, dialogBinding.getRoot(), false);
            inflater.inflate(R.layout.recipe_book_form, null);
            dataRequestBinding = RecipeBookFormBinding.bind(view);
            dialogBinding.additionalContainer.addView(dataRequestBinding.getRoot());

            final Calendar calendar = Calendar.getInstance();
            calendarEvent.setValue(null);

            // Set listener form from edit text
            TextTrigger.INSTANCE.editorActionTextView(new EditText[]{dataRequestBinding.formName, dataRequestBinding.formEmail, dataRequestBinding.formZipCode, dataRequestBinding.formPhone},  activity.getApplicationContext());

            // The label starts as today's date in the form "day MonthName year". Months is indexed
            // by the zero-based Calendar.MONTH, so MONTH 2 takes the array's third entry.
            String day = calendar.get(Calendar.DAY_OF_MONTH) + " " + activity.getResources().getStringArray(R.array.Months)[calendar.get(Calendar.MONTH)] + " " + calendar.get(Calendar.YEAR);
            dataRequestBinding.labelDay.setText(day);
            // The picker edits this same Calendar object, so each reopening starts from the last
            // picked date.
            dataRequestBinding.labelDay.setOnClickListener(view1 -> showCalendar(activity, calendar));

        }

        // Types 4 and 16 add the terms-and-conditions checkbox. Type 4 depends on this block,
        // because its button reads the checkbox.
        if (type == 4 || type == 16) {
            View view = activity.getLayoutInflater().inflate(R.layout.view_agree_termns_and_conditions, dialogBinding.getRoot(), false);
            inflater.inflate(R.layout.view_agree_termns_and_conditions, null);
            viewAgreeBinding = ViewAgreeTermnsAndConditionsBinding.bind(view);
            dialogBinding.additionalContainer.addView(viewAgreeBinding.getRoot());

            // listenerText receives the full text, the terms phrase and a callback. The callback
            // opens the policy page in HTMLDialog only when a fragmentManager was passed.
            TextTrigger.INSTANCE.listenerText(viewAgreeBinding.termsAndConditions.getText().toString(),
                    (activity.getString(R.string.terms_and_conditions)),
                    viewAgreeBinding.termsAndConditions, new OnItemClick() {
                        @Override
                        public void onItemClick(View view, int pos) {
                            if (fragmentManager != null) {
                                HTMLDialog.open(fragmentManager,
                                        "https://www.recipes.example/informacion/politicas-de-uso/texto-politicas",
                                        (activity.getResources().getString(R.string.title_privacy_policy)));
                            }
                        }
                    });
        }

        // An effectively final copy, so the observer and the click lambda can capture the binding,
        // which may be null.
        RecipeBookFormBinding finalDataRequestBinding = dataRequestBinding;
        // The observer is bound to the activity's lifecycle, not the dialog's. It keeps firing
        // after the dialog closes, until the activity is destroyed or another dialog here is built.
        calendarEvent.removeObservers((LifecycleOwner) activity);
        // Only the type 4 form has a binding, so for other types a picked date is ignored. When a
        // date is set, the label is rewritten and shows the checked drawable as a sign that a date
        // was chosen.
        calendarEvent.observe((LifecycleOwner) activity, new Observer<Calendar>() {
            @Override
            public void onChanged(Calendar calendarChanged) {
                if (calendarChanged != null && finalDataRequestBinding != null) {
                    SimpleDateFormat format = new SimpleDateFormat("MM/dd/yy", activity.getResources().getConfiguration().locale);
                    String day = calendarChanged.get(Calendar.DAY_OF_MONTH) + " " + activity.getResources().getStringArray(R.array.Months)[calendarChanged.get(Calendar.MONTH)] + " " + calendarChanged.get(Calendar.YEAR);
                    finalDataRequestBinding.labelDay.setText(day);
                    finalDataRequestBinding.labelDay.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.backgroud_checkbox_on), null);
                }
            }
        });

        ViewAgreeTermnsAndConditionsBinding finalViewAgreeBinding = viewAgreeBinding;

        // With a null listener the button does nothing. Type 4 checks the terms box first, then
        // whether a date was picked, and only then submits the form. Every other type reports true
        // to the listener at once.
        dialogBinding.actionButtonRecipe.setOnClickListener(view -> {
            if (listener != null) {
                if (type == 4) {
                    if (finalViewAgreeBinding.boxTermsAndConditions.isChecked()) {
                        if (calendarEvent.getValue() != null)
                            requestForm(activity,  idSend, finalDataRequestBinding,
                                    calendarEvent.getValue(), listener);
                        else
                            Tools.toast(activity, activity.getString(R.string.select_your_date_birth));
                    } else {
                        Tools.toast(activity, activity.getString(R.string.validation_policy_accept));
                    }
                } else {
                    listener.onElementListener(true);
                }
            }

        });
        return builder.create();
    }

    /**
     * Sends the type 4 form to the identity service and reports true to the listener only for an
     * accepted reply. Failures are shown as field errors.
     */
    private static void requestForm(Activity activity,  String idSend, RecipeBookFormBinding block, Calendar calendar, DialogListener listener) {
        // The factory is used only when the activity has no IdentityViewModel yet; otherwise
        // ViewModelProvider returns the existing one.
        IdentityViewModelFactory viewModelFactory = new IdentityViewModelFactory(new IdentityRepositoryImpl(new IdentityDataSource(IM_Melvevio.ClientRetrofit.INSTANCE.instanceService("https://identity.recipes.example/"), activity)));
        IdentityViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) activity, viewModelFactory)
                .get(IdentityViewModel.class);
        // Calendar.MONTH is zero-based, so 1 is added: a March date has MONTH 2 and is sent as 3.
        viewModel
                .recipeDownloadForm(idSend,
                        block.formName.getText().toString(),
                        block.formEmail.getText().toString(),
                        block.formZipCode.getText().toString(),
                        block.formPhone.getText().toString(),
                        calendar.get(Calendar.DAY_OF_MONTH),
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.YEAR))
                .observe((LifecycleOwner) activity, new Observer<Resource<DownloadForm>>() {
                    @Override
                    public void onChanged(Resource<DownloadForm> recipeBookResource) {
                        // Loading states are ignored; only the final Success or Failure is acted
                        // on.
                        if (recipeBookResource instanceof Resource.Loading) {
                        } else {
                            if (recipeBookResource instanceof Resource.Success) {
                                KiwiLog.INSTANCE.e("request", ((Resource.Success<DownloadForm>) recipeBookResource).getData().toString());
                                DownloadForm dataForm = ((Resource.Success<DownloadForm>) recipeBookResource).getData();
                                // A reply counts as accepted only if its mensaje is "1", "ok" or
                                // "approved"; any other reply leaves the dialog open with no
                                // feedback.
                                if ("1".equals(dataForm.getMensaje()) || "ok".equals(dataForm.getMensaje()) || "approved".equals(dataForm.getMensaje())) {
                                    listener.onElementListener(true);
                                }
                            } else if (recipeBookResource instanceof Resource.Failure) {
                                // The exception message is compared with EventName constant names
                                // to mark the matching field. A null or unmatched message shows
                                // nothing.
                                Throwable throwable = ((Resource.Failure<DownloadForm>) recipeBookResource).getExepcion();
                                String messageError = throwable.getMessage();
                                if (messageError != null) {
                                    if (messageError.equals(EventName.INVALID_EMAIL.name()))
                                        block.formEmail.setError(activity.getString(R.string.login_error_email));
                                    if (messageError.equals(EventName.PHONE_INVALID_LENGTH.name()))
                                        block.formPhone.setError(activity.getString(R.string.telephone_message));
                                    if (messageError.equals(EventName.ZIP_CODE_EMPTY.name()))
                                        block.formZipCode.setError(activity.getString(R.string.zipcode_invalid_length));
                                    if (messageError.equals(EventName.DATE_BIRTH_DAY_INVALID.name()))
                                        Tools.toast(activity, activity.getString(R.string.select_your_date_birth));
                                }
                            }
                        }
                    }
                });
    }

    /***
     * Show calendar picker
     * @param activity activity
     * @param calendar getCalendar
     */
    public static void showCalendar(Activity activity, final Calendar calendar) {
        // The picker starts at the given calendar's date. On confirm, it sets that same Calendar
        // instance and posts it to calendarEvent, where the observers update the label and the
        // action buttons see a non-null date.
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            calendar.set(year, monthOfYear, dayOfMonth);
            calendarEvent.setValue(calendar);
        };
        new DatePickerDialog(activity, date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                .get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Confirmation after adding to the planner. Yes runs the caller's action, and no only closes
     * the dialog.
     */
    public static Dialog showGoToMenuPlanner(Activity activity, DialogInterface.OnClickListener action){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.title_successfully_added));
        builder.setMessage(activity.getResources().getString(R.string.message_successfully_added));
        builder.setPositiveButton( activity.getResources().getText(R.string.action_yes),  action);
        builder.setNegativeButton(activity.getResources().getText(R.string.action_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
       return builder.create();
    }

    /**
     * Planner dialog. The user picks a date and a meal type, and the listener receives the
     * meal-type id and the date as "yyyy-MM-dd".
     */
    public static Dialog showAddRecipeToPlanner(Activity activity, ListenerAddPlannerRecipe listener){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();

        DialogAddPlannerBinding addToPlannerBinding = DialogAddPlannerBinding.bind(inflater.inflate(R.layout.dialog_add_planner, null));
        builder.setView(addToPlannerBinding.getRoot());

        final Calendar calendar = Calendar.getInstance();
        // Resetting the shared event means a date picked in an earlier dialog does not count as
        // picked here.
        calendarEvent.setValue(null);

        String day = calendar.get(Calendar.DAY_OF_MONTH) + " " + activity.getResources().getStringArray(R.array.Months)[calendar.
                get(Calendar.MONTH)] + " " + calendar.get(Calendar.YEAR);
        addToPlannerBinding.labelDay.setText(day);
        addToPlannerBinding.labelDay.setOnClickListener(view -> showCalendar( activity, calendar));
        // removeObservers drops every calendarEvent observer tied to this activity, including one
        // left by the download form, so only this dialog's label follows new picks.
        calendarEvent.removeObservers((LifecycleOwner) activity);

        calendarEvent.observe((LifecycleOwner) activity, new Observer<Calendar>() {
            @Override
            public void onChanged(Calendar calendarChanged) {
                if (calendarChanged != null) {
                    String day = calendarChanged.get(Calendar.DAY_OF_MONTH) + " " +
                            activity.getResources().getStringArray(R.array.Months)[calendarChanged.get(Calendar.MONTH)] + " "
                            + calendarChanged.get(Calendar.YEAR);

                    KiwiLog.INSTANCE.e("selectDate", " : " +day);
                    addToPlannerBinding.labelDay.setText(day);
                }
            }
        });

        // Nothing happens without a listener; without a picked date, a toast asks for one.
        addToPlannerBinding.addToPlanner.setOnClickListener(view -> {
            if(listener!= null){
                if(calendarEvent.getValue()!= null){
                    // With no radio button checked, the id is -1 and findViewById returns null, so
                    // the meal-type id stays at the default 5.
                    RadioButton radioButtonChecked = addToPlannerBinding.getRoot().findViewById(addToPlannerBinding.typesOfFood.getCheckedRadioButtonId());
                    int idTypeFoodChecked = 5;
                    if (radioButtonChecked!=null){
                        // The checked button's tag text is turned into the meal-type id.
                        idTypeFoodChecked = ExtensionsKiwiKt.getTypeFood(radioButtonChecked.getTag().toString());
                    }

                    // Month and day are zero-padded to two digits: MONTH 2 becomes "03" and day 9
                    // becomes "09", which gives a date such as "YYYY-03-09".
                    String month = calendarEvent.getValue().get(Calendar.MONTH) +1 >=10 ? "" +(calendarEvent.getValue().get(Calendar.MONTH) +1):
                            "0" +(calendarEvent.getValue().get(Calendar.MONTH) +1);

                    String day_of_month = calendarEvent.getValue().get(Calendar.DAY_OF_MONTH) >=10 ? "" +(calendarEvent.getValue().get(Calendar.DAY_OF_MONTH)):
                            "0" +(calendarEvent.getValue().get(Calendar.DAY_OF_MONTH)) ;

                    String date = calendarEvent.getValue().get(Calendar.YEAR)+"-"+month +"-"+day_of_month;
                    listener.listener(idTypeFoodChecked, date );
                }else{
                    Toast.makeText(activity," " + activity.getResources().getString(R.string.select_day_on_calendar), Toast.LENGTH_SHORT).show();
                }
            }

        });
        return builder.create();
    }



    /* <==============================================================================================
    *                                Dialog Recovering Subscription
    =================================================================================================*/
    public static Dialog showDialogRecoverySubscription(Activity activity){
        // Returns null when there is no activity, so callers must check before showing.
        if (activity== null){
            return null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        builder.setCancelable(true);
        View view = inflater.inflate(R.layout.dialog_recovering_subscription, null);
        builder.setView(view);

        // The layout has no buttons here; the dialog is cancelable, so back or an outside tap
        // closes it.
        return  builder.create();
    }

    /**
     * The title shows the delete prompt with idDelete on a second line. Both button actions come
     * from the caller.
     */
    public static Dialog showDeletePlannerRecipe(Context context,String idDelete,DialogInterface.OnClickListener listener, DialogInterface.OnClickListener negativeAction ){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.delete_recipe)+ "\n" +idDelete);
        builder.setPositiveButton(context.getString(R.string.action_delete), listener);
        builder.setNegativeButton(context.getString(R.string.action_cancel), negativeAction);
        return builder.create();
    }

    /**
     * Show delete confirmation dialog
     * @param context Context
     * @param dialogListener listener
     * @return Dialog
     */
    public static Dialog showDeletedCount(Context context, DialogListener dialogListener){

        // A null negative listener still closes the dialog. The positive button reports true only
        // when a listener was given.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.message_deleted_count));
        builder.setNegativeButton(context.getString(R.string.delate_negative), null);
        builder.setPositiveButton(context.getString(R.string.positive_button_dialog_deleted), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if(dialogListener!= null){
                    dialogListener.onElementListener(true);
                }
            }
        });
        return builder.create();
    }

    /**
     * Confirmation for removing one picked image from the upload screen. It changes the caller's
     * views, list and adapter directly.
     */
    public static Dialog showDelateElementUploadRecipe(Context context, LinearLayout containerImg,
                                                       ArrayList<UploadCookBook.Image> images,
                                                       ViewPagerUploadAdapter adapter,
                                                       ViewPager pager,
                                                       UploadCookBook.Image image,
                                                       LinearLayout containerImages){
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogHelper);
        builder.setMessage(context.getString(R.string.action_delete_image));

        builder.setPositiveButton(context.getString(R.string.action_accept), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The image's thumbnail view is removed from its container, and image.position is
                // removed from the list backing the pager.
                containerImg.removeView(image.view);
                images.remove(image.position);

                // Setting the adapter again makes the pager rebuild its pages from the shortened
                // list.
                adapter.notifyDataSetChanged();
                pager.setAdapter(adapter);
                // Once the last image is gone, the pager is hidden and the parent's weight sum
                // drops to 1 so the remaining views fill the row.
                if(images.size()<=0){
                    pager.setVisibility(View.GONE);
                    containerImages.setWeightSum(1);
                }
            }

        });
        // Cancel keeps the image and the list unchanged.
        builder.setNegativeButton(context.getString(R.string.delate_negative), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        return builder.create();
    }

}

/*
 * Runs the recipe upload form: the user fills in recipe fields, attaches up to ten photos and
 * submits the recipe for a server-side preview. The picker button works through the host
 * MainActivity's permission requests. uploadPhoto opens an image chooser with request code 560.
 * That result goes to UploadImagePreview with request code 2, whose result starts an Uploader that
 * posts the file, adds an Image to the static mPhotos list and shows it in the thumbnail strip and
 * the pager. Submitting runs the annotation validator, and on success sendPreview sends either a
 * PUT with JSON or a POST with form fields, depending on the IS_FROM_PREVIEW shared-preference
 * key. It then opens UploadCookPreview. Returning OK from that screen resets the form, while
 * cancelling sets the key so the next submit modifies the draft identified by mRecetaClave.
 */
package com.melvevio.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melvevio.Utils.KiwiLog;
import com.melvevio.adapter.ViewPagerUploadAdapter;
import com.melvevio.base.BaseActivity;
import com.melvevio.base.BaseAlertDialog;
import com.melvevio.base.BaseFragment;
import com.melvevio.composite.CircleTransform;
import com.melvevio.composite.Login;
import com.melvevio.framework.ActionBarUtils;
import com.melvevio.framework.Api;
import com.melvevio.framework.GoogleAnalytics;
import com.melvevio.framework.InternetConnection;
import com.melvevio.framework.JSONManager;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.framework.MediaUtils;
import com.melvevio.framework.Tools;
import com.melvevio.http.JsonRequest;
import com.melvevio.http.MultipartUtility;
import com.melvevio.ui.EditTextView;
import com.melvevio.ui.LabelView;
import com.renvovel.MelveVio;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.SearchResultsActivity;
import com.renvovel.UploadCookPreview;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Max;
import com.mobsandgeeks.saripaar.annotation.Min;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadCookBook extends BaseFragment implements View.OnClickListener, Validator.ValidationListener, TextWatcher, AdapterView.OnItemSelectedListener {
    /**
     * Shared-preference key whose presence, not its value, makes sendPreview send a POST that
     * modifies an existing draft. It is removed in onCreate and resetForm and written when the
     * user cancels out of the recipe preview.
     */
    public static String IS_FROM_PREVIEW = "isFromPreview";
    /**
     * Filesystem path of the file created by uploadPhoto as the camera target. It is deleted when
     * the chooser is cancelled or after a camera photo uploads, and it is passed to
     * UploadImagePreview as "rootFile".
     */
    public static String fileRoot;
    /**
     * Request code for UploadCookPreview; onActivityResult branches on it to reset the form (OK)
     * or set the preview flag (cancelled).
     */
    public static int UPLOAD_COOKBOOK_PREVIEW_REQUEST_CODE = 2306;
    private static final String KIWI_TAG = UploadCookBook.class.getSimpleName();

    /**
     * Capture target handed to the image chooser: a FileProvider content URI from Android N on, a
     * plain file URI below. Being static, it is shared by every instance of this fragment.
     */
    private static Uri outputThumbNailUri;
    /**
     * Content URI of the picked image on Android Q and later, saved in onActivityResult so
     * Uploader can delete the picked image through the content resolver after a successful upload.
     */
    private static Uri originaluri;


    /**
     * Fields carrying these validation annotations are the ones validator.validate() checks;
     * fields without annotations are never validated.
     */
    @NotEmpty(messageResId = R.string.validation_error_field_required)
    private EditTextView cookbookName;
    @NotEmpty(messageResId = R.string.validation_error_field_required)
    private EditTextView cookbookDescription;

    /**
     * Preparation minutes must be present and within the bounds 0 and 1000 given by the
     * annotations, otherwise the matching string resource becomes the error text.
     */
    @Max(messageResId = R.string.validation_error_prep_1, value = 1000)
    @Min(messageResId = R.string.validation_error_prep, value = 0)
    @NotEmpty(messageResId = R.string.validation_error_field_required)
    private EditTextView cookbookMinsPreparation;

    /**
     * Portions must be present and within the bounds 0 and 100.
     */
    @Max(messageResId = R.string.validation_error_portions_1, value = 100)
    @Min(messageResId = R.string.validation_error_portions, value = 0)
    @NotEmpty(messageResId = R.string.validation_error_field_required)
    private EditTextView cookbookPortions;
    /**
     * Never assigned in this class, so it stays null; onClick and resetForm check it for null and
     * getText returns "" for it.
     */
    private EditTextView cookbookMinsCoction;
    private EditTextView cookbookTips;
    private EditTextView cookbookPresentation;
    @NotEmpty(messageResId = R.string.validation_error_field_required)
    private EditTextView ingredientsField;

    /**
     * Never assigned in this class; resetForm checks it for null before clearing.
     */
    private EditTextView cookbookMinsTotal;
    @NotEmpty(messageResId = R.string.validation_error_field_required)
    private EditTextView pasosField;

    private ScrollView uploadCookBookScrollView;
    private HorizontalScrollView photosHorizontalScrollView;
    private LinearLayout photosContainer;
    private LinearLayout globalPhotosContainer;
    private LabelView photosLabel;
    /**
     * Static list of uploaded images in display order, shared with mAdapter (the same list
     * object), capped at ten by uploadPhoto and sent as recetaimagenes1..N. Each onCreate replaces
     * it with a new empty list.
     */
    private static ArrayList<Image> mPhotos;
    /**
     * One-based difficulty taken from the spinner: spinner position 0 gives 1.
     */
    private int recipeDificulty = 1;
    /**
     * Help icons; each gets this fragment as click listener, and onClick's default branch shows a
     * help dialog chosen by the icon's String tag.
     */
    private int[] imageViewIds = {R.id.infotitle, R.id.infoDescription, R.id.infoPortions, R.id.infoIngredients, R.id.infoMins, R.id.infoDificulty, R.id.infoPresentation, R.id.infoTips};
    Spinner SelectedDifficulty;
    ImageView imagenP;
    TextView  nameAvatar;

    /**
     * Draft key returned by the server on a successful preview; it stays null until then and is
     * sent as "clave" only in the POST (modify) request.
     */
    public String mRecetaClave = null;
    /**
     * Last JSON body built by getJSONObject, cleared by resetForm.
     */
    public JSONObject jsonRequest;

    public Map<String, String> params;

    //View Swipe Image
    View rootView;
    ViewPagerUploadAdapter mAdapter;
    ViewPager pager;
    private static String product_Image_name;


    Validator validator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Removing the preview flag here makes the first submit of a fresh fragment go out as a
        // PUT that creates a new draft.
        super.onCreate(savedInstanceState);
        Log.e("instantiated in ",KIWI_TAG);
        BaseActivity.getSharedPreferences(getActivity()).edit().remove(IS_FROM_PREVIEW).commit();
        // The validator reflects over this fragment's annotated fields and reports back through
        // onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);
        // The adapter receives this same list object, so later add/clear calls on mPhotos must be
        // followed by notifyDataSetChanged.
        mPhotos = new ArrayList<>();
        mAdapter = new ViewPagerUploadAdapter(mPhotos,getContext());

        // Records that the upload screen was opened, as a custom analytics event.
        GoogleAnalytics.sendCustomEventToFirebase(getContext(), "upload_cookbook", "crear", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, as a Fragment's onCreateView
        // requires; setup then binds every widget.
        rootView = inflater.inflate(R.layout.fragment_upload_cookbook, container, false);
        setup(rootView, savedInstanceState);
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Casts the host to MainActivity to reach its support action bar, so this fragment only
        // works inside MainActivity.
        ActionBarUtils.setTitle(getActivity(), ((MainActivity) getActivity()).getSupportActionBar(), getString(R.string.title_upload_cookbook), 0, false);
        inflater.inflate(R.menu.empty, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MelvevioUtils.applyColorFilterToActionView(getActivity(), menu.findItem(R.id.action_send_revision), android.R.color.white);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The search action opens the search results screen with the shared animated transition;
        // other items fall through to the superclass.
        if (id == R.id.action_search) {
            MelvevioUtils.startActivityAnimated(getActivity(), new Intent(getActivity(), SearchResultsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setup(View rootView, Bundle savedInstanceState) {
        cookbookName = rootView.findViewById(R.id.cookbookName);
        cookbookDescription = rootView.findViewById(R.id.cookbookDescription);
        cookbookMinsPreparation = rootView.findViewById(R.id.cookbookMinsPreparation);
        cookbookPortions = rootView.findViewById(R.id.cookbookPortions);
        cookbookTips = rootView.findViewById(R.id.cookbookTips);
        cookbookPresentation = rootView.findViewById(R.id.cookbookPresentation);
        ingredientsField = rootView.findViewById(R.id.ingredientsField);
        pasosField = rootView.findViewById(R.id.pasosField);
        imagenP=rootView.findViewById(R.id.avatarImageUpload);
        nameAvatar=rootView.findViewById(R.id.nameAvatar);
        photosLabel = rootView.findViewById(R.id.photosLabel);
        pager = rootView.findViewById(R.id.showImageUpload);
        // Only the preparation-minutes field is watched; each edit calls afterTextChanged.
        cookbookMinsPreparation.addTextChangedListener(this);

        uploadCookBookScrollView = rootView.findViewById(R.id.uploadCookBookScrollView);
        photosHorizontalScrollView = rootView.findViewById(R.id.photosHorizontalScrollView);
        photosContainer = rootView.findViewById(R.id.photos);
        ///Container Picture Cookbook
        globalPhotosContainer = rootView.findViewById(R.id.photosContainer);
        // A weight sum of 1 matches the hidden pager; Uploader raises it to 10 when the pager
        // becomes visible.
        globalPhotosContainer.setWeightSum(1);

        //Difficulty Cookbook
        SelectedDifficulty = rootView.findViewById(R.id.selectDifficulty);
        // Spinner items come from a string-array resource; selections are reported to
        // onItemSelected, which converts the position into recipeDificulty.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.DifficultyUploadCookbook, R.layout.tryspinner);
        SelectedDifficulty.setOnItemSelectedListener(this);
        SelectedDifficulty.setAdapter(adapter);
        setClickImageInfo(rootView, imageViewIds);

        // Both buttons are looked up with a null check so the layout may omit either of them
        // without a crash.
        if (rootView.findViewById(R.id.submitButton) != null) {
            rootView.findViewById(R.id.submitButton).setOnClickListener(this);
        }
        if (rootView.findViewById(R.id.pickerButton) != null) {
            rootView.findViewById(R.id.pickerButton).setOnClickListener(this);
        }
        // The profile avatar is loaded with a circular transform, showing the user placeholder
        // when the load fails.
        Glide.with(getContext()).load(BaseActivity.getProfileAvatar())
                .error(R.drawable.ic_user_placeholder).transform(new CircleTransform(getContext())).into(imagenP);
        nameAvatar.setText(BaseActivity.getProfileAvatarName());
        scrollTop();
        // Called with null only to run the watcher's parsing once; the method ignores its
        // argument.
        afterTextChanged(null);
    }

    /**
     * Every id in ids must resolve inside v, because a missing view makes setOnClickListener
     * throw.
     */
    private void setClickImageInfo(View v, int[] ids) {
        for (int i = 0; i < ids.length; i++) {
            v.findViewById(ids[i]).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks arriving less than 1000 ms after the last accepted click are dropped, so a double
        // tap cannot validate or open the picker twice.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()) {
            case R.id.submitButton:
                // An empty cooking-time field is filled with "0" before validation, provided the
                // field exists.
                if(cookbookMinsCoction !=null && TextUtils.isEmpty(cookbookMinsCoction.getEditableText().toString()))
                    cookbookMinsCoction.setText("0");
                // Validation runs asynchronously with respect to this method; results arrive in
                // onValidationSucceeded or onValidationFailed.
                validator.validate();
                break;
            case R.id.pickerButton:

                // Without camera permission, the host's flag is cleared and the host asks for it;
                // with permission, the host goes on to request media permissions.
                if (ContextCompat.checkSelfPermission( getActivity(), Manifest.permission.CAMERA ) != PackageManager.PERMISSION_GRANTED){
                    ((MainActivity) getActivity()).isCameraPermission = false;
                    Log.i(MelveVio.MELVEVIO_TAG, "permiso no garantizado de camara, lo pedimos" + ((MainActivity) getActivity()).isCameraPermission);
                    ((MainActivity) getActivity()).requestCameraPermission();
                } else{
                    if(((MainActivity) getActivity()).isCameraPermission = true){
                        ((MainActivity) getActivity()).requestMediaPermissions();

                    }
                }
                break;
            default:
                // Remaining clicks come from the help icons; findViewById with the view's own id
                // returns the view itself, so the tag read is the clicked icon's tag.
                if (v instanceof ImageView) {
                    String tag = (String) v.findViewById(v.getId()).getTag();
                    Dialog dialog = BaseAlertDialog.showHelpUploadRecipe(getActivity(), tag);
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                break;
        }
    }


    /**
     * Creates a uniquely named file in the app directory as the camera target and opens the
     * chooser with request code 560. For example, with 9 photos the chooser opens, while with 10
     * the label shows the limit error instead.
     */
    public void uploadPhoto() {
        if (mPhotos.size() < 10) {
            photosLabel.setError(null);
            File file;
            File pathFile = MelvevioUtils.getAppDirectory();
            String picture_name = MediaUtils.getUniqueImageFilename();
             file = new File(pathFile, picture_name);
             fileRoot = file.getPath();

            // From Android N a file URI passed to another app throws, so a FileProvider URI is
            // used; its authority, package name plus ".provider", must match a provider declared
            // in the manifest.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                String authority=getActivity().getApplicationContext().getPackageName() + ".provider";
                outputThumbNailUri = FileProvider.getUriForFile(getActivity().getApplicationContext(),authority,file);
            }else{
                outputThumbNailUri = Uri.fromFile(file);
            }

            // The chooser receives the capture URI and the host's current camera and media
            // permission flags.
            MelvevioUtils.openImageContentChooser(getActivity(), this, 560, outputThumbNailUri, true,((MainActivity) getActivity()).isCameraPermission,((MainActivity) getActivity()).isMediaPermission);
        } else {
            photosLabel.setError(getString(R.string.upload_cookbook_label_22));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try{
            if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled chooser leaves the empty capture file behind, so it is deleted here.
                if (requestCode == 560) {
                    if (outputThumbNailUri != null) {
                        new File(fileRoot).delete();
                    }
                } else if (requestCode == UPLOAD_COOKBOOK_PREVIEW_REQUEST_CODE) {
                    // Cancelling out of the recipe preview keeps the draft alive; the flag makes
                    // the next sendPreview modify it through POST instead of creating a new one.
                    BaseActivity.getSharedPreferences(getActivity()).edit().putBoolean(IS_FROM_PREVIEW, true).commit();
                }
                // Every cancelled result retries thumbnails whose earlier loads failed.
                reloadImagesIfNeeded();
            } else if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 560) {
                    Log.e("OnactivityRTesult","okm");
                    // A null Intent or an ACTION_IMAGE_CAPTURE action means the camera wrote to
                    // outputThumbNailUri; otherwise the gallery URI comes from data.getData().
                    boolean isCamera = (data == null) || (data.getAction() != null && data.getAction().equals(MediaStore.ACTION_IMAGE_CAPTURE));
                    Uri selectedImageUri = isCamera ? outputThumbNailUri : (data == null ? null : data.getData());
                    if (selectedImageUri != null) {
                        Log.e("OnactivityRTesult","ok0");
                        // The chosen image goes to UploadImagePreview with request code 2,
                        // together with whether it came from the camera and the capture file path.
                        startActivityForResult(new Intent(getActivity(), UploadImagePreview.class).putExtra("uri", selectedImageUri).putExtra("isCamera", isCamera).putExtra("rootFile",fileRoot), 2);
                    } else {
                        // When no URI could be taken from the result, devices from N on retry with
                        // the capture URI treated as a camera shot.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !outputThumbNailUri.equals("")){
                            Log.e("OnactivityRTesult","ok1");
                            startActivityForResult(new Intent(getActivity(), UploadImagePreview.class).putExtra("uri", outputThumbNailUri).putExtra("isCamera", true).putExtra("rootFile",fileRoot), 2);
                        }
                    }
                } else if (requestCode == 2) {
                    // Result 2 carries a "path" extra and the isCamera flag; the upload needs a
                    // network connection.
                    boolean isCamera = data.getBooleanExtra("isCamera", false);
                    if (InternetConnection.isOnline(getActivity())) {
                        File file;
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                            // On Android Q and later "path" holds a content URI string, resolved
                            // here to a filesystem path through the DATA column; the URI is kept
                            // in originaluri for deletion after upload.
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            Cursor cursor = getContext().getContentResolver().query(Uri.parse(data.getStringExtra("path")), filePathColumn, null, null, null);
                            cursor.moveToFirst();
                            originaluri=Uri.parse(data.getStringExtra("path"));
                            String imagePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                            Log.e("kiwilogGiop",imagePath+"\n"+data.getStringExtra("path"));
                            cursor.close();
                            file = new File(imagePath);
                            KiwiLog.INSTANCE.e("kiwilogGio",file.getAbsolutePath()+"\n"+file.getAbsoluteFile());
                        }else{
                            // Below Q, "path" is already a filesystem path.
                            file=new File(data.getStringExtra("path"));
                        }
                        if (!TextUtils.isEmpty(data.getStringExtra("path"))) {
                            // Uploader expects its parameters in this order: the File, then the
                            // Boolean camera flag.
                            new Uploader().execute(file, isCamera);
                        } else {
                            Tools.toast(getActivity(), getString(R.string.upload_error_process));
                        }
                    } else {
                        Tools.toast(getActivity(), getString(R.string.no_internet_connection));
                    }
                } else if (requestCode == UPLOAD_COOKBOOK_PREVIEW_REQUEST_CODE) {
                    // The preview screen returning OK ends this recipe, so the form starts over.
                    resetForm();
                }
            }
        }catch (Exception e){
                Toast.makeText(getContext(), "Error intentalo de nuevo", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Clears the fields, photos, clave and cached request, so the next submit starts a new recipe.
     * The preview flag in shared preferences is removed as well.
     */
    public void resetForm() {
        BaseActivity.getSharedPreferences(getActivity()).edit().remove(IS_FROM_PREVIEW).commit();
        cookbookName.setText("");
        cookbookDescription.setText("");
        cookbookPortions.setText("");
        if (cookbookMinsCoction != null) {
            cookbookMinsCoction.setText("");
        }
        cookbookMinsPreparation.setText("");
        if (cookbookMinsTotal != null) {
            cookbookMinsTotal.setText("");
        }
        photosContainer.removeAllViews();
        // mPhotos is the adapter's own list, so clearing it must be followed by notifying the
        // adapter.
        mPhotos.clear();
        mAdapter.notifyDataSetChanged();
        ingredientsField.setText("");
        pasosField.setText("");
        cookbookPresentation.setText("");
        cookbookTips.setText("");
        mRecetaClave = null;
        jsonRequest = null;
        params = null;
        scrollTop();
    }

    public void scrollTop() {
        // The 100 ms delay lets pending layout finish before scrolling to the top.
        uploadCookBookScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                uploadCookBookScrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        }, 100);
    }

    public void scrollTo(final View v) {
        // Posting to a main-thread Handler defers the scroll until after pending layout. getTop is
        // relative to the view's parent, so the offset is exact only for direct children of the
        // scroll content.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                uploadCookBookScrollView.scrollTo(0, v.getTop());
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position is zero-based and difficulty is one-based; for example, the third
        // item (position 2) gives difficulty 3.
        recipeDificulty = position + 1;
        Log.e("posicion", ": " + recipeDificulty);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Uploads one image in the background and, on success, adds it to mPhotos, the thumbnail strip
     * and the pager. It is executed with a File and a Boolean, and produces the parsed server JSON
     * or null.
     */
    public class Uploader extends AsyncTask<Object, Integer, JSONObject> {
        ProgressDialog dialog;
        File fileToUpload;
        boolean isCamera;

        @Override
        protected void onPreExecute() {
            // The progress dialog stays up from before the request until onPostExecute.
            dialog = Tools.getActionProgressIndicator(getActivity(), null, getString(R.string.cookbook_uploading_image));
            dialog.show();
        }

        @Override
        protected JSONObject doInBackground(Object... params) {
            fileToUpload = (File) params[0];
            isCamera = (Boolean) params[1];
            try {
                // Multipart POST to the photo endpoint with the form fields receta=nueva and the
                // login token plus the file as "foto"; finish() returns the response body.
                MultipartUtility multipart = new MultipartUtility(Api.url("foto", null, null, JSONManager.HTTPMethod.Post, -1), "UTF-8");
                multipart.addFormField("receta", "nueva");
                multipart.addFormField("token", Login.getToken(getActivity()));
                multipart.addFilePart("foto", fileToUpload);
                String response = multipart.finish();
                // An IOException or unparsable body leaves the method returning null, which
                // onPostExecute reports as a retry toast.
                try {
                    return new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject object) {
            dialog.dismiss();
            if (object != null) {
                try {
                    // A response with an integer "error" is shown as message plus code, e.g.
                    // {"error":3,"message":"m"} toasts "m,3". Without that key, getInt throws and
                    // the success check below runs instead.
                    int code = object.getInt("error");
                    Tools.toast(getActivity(), object.getString("message") + "," + code);
                } catch (JSONException e) {
                    // Success requires "estatus" equal to "OK"; anything else shows the generic
                    // upload error.
                    if (JSONManager.hasValueInObject(object, "estatus", "OK")) {
                        if (!isCamera) {
                            // Copy the picked file into the app directory before removing the original
                            fileToUpload = MediaUtils.copy(fileToUpload, MelvevioUtils.getAppDirectory());
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                                // On Android Q and later the picked image is removed through the
                                // content resolver using the URI saved in onActivityResult; the
                                // return value is the number of rows deleted.
                                int x= getActivity().getApplicationContext().getContentResolver().delete(originaluri, null, null);
                                if(x>0){
                                    Log.d("Tag","File deleted");
                                }
                            }else{
                                fileToUpload.delete();

                            }
                        } else {
                            // Camera uploads delete the temporary capture file created by
                            // uploadPhoto.
                            if (outputThumbNailUri != null) {
                                new File(fileRoot).delete();
                            }
                        }

                        Tools.toast(getActivity(), getString(R.string.upload_success, getString(R.string.app_name)));

                        // The thumbnail is inflated without attaching, so that it is added to
                        // photosContainer only after its listeners are set up.
                        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.template_upload_cookbook_image_loader, photosContainer, false);

                        final ViewAnimator animator = view.findViewById(R.id.animator);
                        ImageView thumbnail = getImage(getActivity(), view, true, null);

                        // The image URL is built from the server's "file" value; when that key is
                        // missing the URL stays empty.
                        String url = "";
                        try {
                            url = "https://www.recipesite.example/temporalimages/" + object.getString("file");
                        } catch (JSONException e1) {
                        }
                        // The position is the strip's child count before this view is added, so it
                        // equals the new image's index in mPhotos and the pager; e.g. with 2
                        // thumbnails already shown it is 2.
                        final Image image = new Image(url, photosContainer.getChildCount(), thumbnail, view);
                        mPhotos.add(image);
                        // Animator child 1 is shown while Glide loads and child 0 once the load
                        // succeeds or fails.
                        animator.setDisplayedChild(1);
                        Glide.with(getActivity()).load(url)
                                .error(R.drawable.ic_placeholder_square)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        animator.setDisplayedChild(0);
                                        // The error flag marks the image for retry in
                                        // reloadImagesIfNeeded; a failed load also shows the
                                        // square placeholder.
                                        image.setError(false);
                                        return false;
                                    }
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        animator.setDisplayedChild(0);
                                        image.setError(true);
                                        thumbnail.setImageResource(R.drawable.ic_placeholder_square);
                                        return false;
                                    }
                                })
                                .into(thumbnail);

                        // Re-setting the adapter after notifying makes the pager rebuild its pages
                        // from the updated list.
                        mAdapter.notifyDataSetChanged();
                        pager.setAdapter(mAdapter);
                        // mPhotos has just grown to at least one item, so this shows the pager and
                        // sets the container weight sum to 10.
                        if (pager.getVisibility() != View.GONE && mPhotos.size() <= 0) {
                            globalPhotosContainer.setWeightSum(1);
                            pager.setVisibility(View.GONE);
                        } else {
                            globalPhotosContainer.setWeightSum(10);
                            pager.setVisibility(View.VISIBLE);
                        }

                        photosContainer.addView(view);
                        thumbnail.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // Tapping a thumbnail moves the pager to that image's stored
                                // position.
                                pager.setCurrentItem(image.position);
                            }
                        });


                        thumbnail.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                // The delete dialog receives the shared list, adapter, pager and
                                // containers. show() returns before the user answers, so the
                                // renumbering below runs first, setting each image's position to
                                // its list index.
                                BaseAlertDialog.showDelateElementUploadRecipe(getContext(), photosContainer, mPhotos, mAdapter, pager,image,globalPhotosContainer).show();
                                for (int i = 0; i < mPhotos.size(); i++) {
                                    Image im = mPhotos.get(i);
                                    im.setPosition(i);
                                    im.image.setTag(v);
                                }
                                return false;
                            }
                        });


                        // Delayed so the newly added thumbnail has been laid out before the strip
                        // scrolls to its right end.
                        photosHorizontalScrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                photosHorizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        }, 100);
                    } else {
                        Tools.toast(getActivity(), getString(R.string.upload_error));
                    }
                }
            } else {
                // A null result means the request or JSON parsing failed in doInBackground.
                Tools.toast(getActivity(), "Intentalo de nuevo");
            }
        }
    }


    /**
     * Retries only images that have a URL and whose last load failed, clearing the previous Glide
     * request first so the same ImageView can load again.
     */
    public void reloadImagesIfNeeded() {
        if (mPhotos != null && mPhotos.size() > 0) {
            for (int i = 0; i < mPhotos.size(); i++) {
                final String url = mPhotos.get(i).getTmpFile();
                final Image im = mPhotos.get(i);
                if (!TextUtils.isEmpty(url) && im.hasError()) {
                    final ViewAnimator animator = mPhotos.get(i).getView().findViewById(R.id.animator);
                    final ImageView image = mPhotos.get(i).getImage();
                    animator.setDisplayedChild(1);
                    Glide.with(getActivity()).clear(image);
                    Glide.with(getActivity()).load(url)
                            .error(R.drawable.ic_placeholder_square)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    animator.setDisplayedChild(0);
                                    im.setError(false);
                                    return false;
                                }
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    animator.setDisplayedChild(0);
                                    im.setError(true);
                                    image.setImageResource(R.drawable.ic_placeholder_square);
                                    return false;
                                }
                            })
                            .into(image);
                }
            }
        }
    }

    /**
     * Finds the ImageView with the image id inside v, optionally sets the theme's selectable-item
     * background, and loads url only when it is non-empty. The TypedArray is recycled right after
     * reading, as the platform requires.
     */
    public static ImageView getImage(Activity context, View v, boolean withSelector, String url) {
        ImageView image = v.findViewById(com.facebook.R.id.image);
        if (withSelector) {
            TypedArray attrs = context.obtainStyledAttributes(new int[]{
                    com.facebook.R.attr.selectableItemBackground
            });
            int backgroundResource = attrs.getResourceId(0, 0);
            attrs.recycle();
            image.setBackgroundResource(backgroundResource);
        }
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).into(image);
        }
        return image;
    }


    //Public class image, ingredient , Pasos
    public class Image {
        /**
         * Index of this image in mPhotos and the pager; it is renumbered whenever a thumbnail is
         * long-pressed.
         */
        public int position;
        public ImageView image;
        public View view;
        /**
         * True after the last Glide load failed; reloadImagesIfNeeded retries only images whose
         * flag is true.
         */
        boolean error = false;

        /**
         * Server URL of the uploaded image, sent as recetaimagenesN when the recipe is submitted.
         */
        String tmpFile;

        public String getTmpFile() {
            return tmpFile;
        }

        public void setTmpFile(String tmpFile) {
            this.tmpFile = tmpFile;
        }

        public Image(String tmpFile, int position, ImageView image, View view) {
            this.tmpFile = tmpFile;
            this.position = position;
            this.image = image;
            this.view = view;
        }

        public View getView() {
            return view;
        }

        public ImageView getImage() {
            return image;
        }

        public void setImage(ImageView image) {
            this.image = image;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public boolean hasError() {
            return error;
        }

        public void setError(boolean error) {
            this.error = error;
        }
    }

    /**
     * Base for a numbered text entry with an id and position; subclasses override exactly one of
     * the two type checks to return true.
     */
    public abstract class Information {
        private int id;
        private int position;
        private String text;


        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public Information(int id, int position, String text) {
            this.id = id;
            this.position = position;
            this.text = text;
        }

        public boolean isIngredient() {
            return false;
        }

        public boolean isPaso() {
            return false;
        }
    }

    /**
     * Entry whose isIngredient returns true.
     */
    public class Ingredient extends Information {

        public Ingredient(int id, int position, String text) {
            super(id, position, text);
        }

        @Override
        public boolean isIngredient() {
            return true;
        }

    }

    /**
     * Entry whose isPaso returns true.
     */
    public class Paso extends Information {

        public Paso(int id, int position, String text) {
            super(id, position, text);
        }

        @Override
        public boolean isPaso() {
            return true;
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Builds a single delete item whose id is the position of the Image stored as the view's
        // tag, so the tag must be an Image.
        menu.add(0, ((Image) v.getTag()).getPosition(), 0, getString(R.string.action_delete));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return super.onContextItemSelected(item);
    }

    /**
     * Checks whether the last child's fieldText has text. When it is empty, that field takes focus
     * and the method returns false; a container with no children also returns false.
     */
    public boolean isValidContainer(LinearLayout container) {
        View view = container.getChildAt(container.getChildCount() - 1);
        if (view != null) {
            EditTextView editTextLabel = view.findViewById(R.id.fieldText);
            if (!TextUtils.isEmpty(editTextLabel.getEditableText().toString())) {
                return true;
            } else {
                editTextLabel.requestFocus();
            }
        }
        return false;
    }


    @Override
    public void onValidationSucceeded() {

        // All annotated fields passed, so the recipe goes to the server for a preview.
        sendPreview();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Editable fields show their collated message inline; any other view is scrolled to and
        // its message toasted.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());

            // Display error messages
            if (view instanceof EditTextView) {
                EditTextView editTextLabel = (EditTextView) view;
                editTextLabel.setError(message);
                editTextLabel.clearFocus();
            } else {
                scrollTo(view);
                Tools.toast(getActivity(), message);
            }
        }

        // Afterwards focus and scroll return to the name field at the top.
        if (cookbookName != null) {
            cookbookName.requestFocus();
            scrollTop();
        }
    }

    /**
     * Form parameters for the POST that modifies an existing draft, including its clave. Cooking
     * time goes through getText, so a missing field yields "". With two photos, imagenes is "2"
     * and the keys are recetaimagenes1 and recetaimagenes2; ingredientes and pasos are fixed at 1
     * because each is a single text field.
     */
    public Map<String, String> getPostParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", Login.getToken(getActivity()));
        params.put("clave", mRecetaClave);
        params.put("nombre", cookbookName.getEditableText().toString().trim());
        params.put("descripcion", cookbookDescription.getEditableText().toString().trim());
        params.put("dificultad", String.valueOf(recipeDificulty));
        params.put("porciones", cookbookPortions.getEditableText().toString().trim());
        params.put("concurso", "0");
        params.put("tiempococcion", getText(cookbookMinsCoction));
        params.put("tiemporeceta", cookbookMinsPreparation.getEditableText().toString().trim());
        params.put("recetaingredientes1", ingredientsField.getEditableText().toString().trim());
        params.put("recetapasos1", pasosField.getEditableText().toString().trim());
        params.put("ingredientes", 1 + "");
        params.put("pasos", 1 + "");
        params.put("imagenes", mPhotos.size() + "");
        // Add images included recipe grouup photos
        if (mPhotos.size() >= 1) {
            for (int i = 0; i < mPhotos.size(); i++) {
                params.put("recetaimagenes".concat("" + (i + 1)), mPhotos.get(i).getTmpFile());
            }
        }
        // Add tips included recipe grouup
        params.put("tips", cookbookTips.getEditableText().toString().trim());
        // Add Presentations included recipe grouup
        params.put("presentacion", cookbookPresentation.getEditableText().toString().trim());
        return params;
    }

    /**
     * JSON body for the PUT that creates a draft: the same fields as getPostParams without clave
     * and tiempococcion, with imagenes stored through the int overload.
     */
    public JSONObject getJSONObject() {
        JSONObject jsonRequest = new JSONObject();
        JSONManager.putString(jsonRequest, "token", Login.getToken(getActivity()));
        JSONManager.putString(jsonRequest, "nombre", cookbookName.getEditableText().toString().trim());
        JSONManager.putString(jsonRequest, "descripcion", cookbookDescription.getEditableText().toString().trim());
        JSONManager.putString(jsonRequest, "dificultad", String.valueOf(recipeDificulty));
        JSONManager.putString(jsonRequest, "porciones", cookbookPortions.getEditableText().toString().trim());
        JSONManager.putString(jsonRequest, "concurso", "0");
        JSONManager.putString(jsonRequest, "tiemporeceta", cookbookMinsPreparation.getEditableText().toString().trim());
        JSONManager.putString(jsonRequest, "recetaingredientes1", ingredientsField.getEditableText().toString().trim());
        JSONManager.putString(jsonRequest, "recetapasos1", pasosField.getEditableText().toString().trim());
        JSONManager.putString(jsonRequest, "ingredientes", 1 + "");
        JSONManager.putString(jsonRequest, "pasos", 1 + "");
        JSONManager.putString(jsonRequest, "imagenes", mPhotos.size());
        // Add images included recipe grouup photos
        if (mPhotos.size() >= 1) {
            for (int i = 0; i < mPhotos.size(); i++) {
                JSONManager.putString(jsonRequest, "recetaimagenes".concat("" + (i + 1)), mPhotos.get(i).getTmpFile());
            }
        }
        // Add tips included recipe grouup
        JSONManager.putString(jsonRequest, "tips", cookbookTips.getEditableText().toString().trim());
        // Add Presentations included recipe grouup
        JSONManager.putString(jsonRequest, "presentacion", cookbookPresentation.getEditableText().toString().trim());

        return jsonRequest;
    }

    /**
     * Sends the form for preview: a POST with form parameters when the preview flag is present,
     * otherwise a PUT with JSON. Any pending request with the same tag is cancelled first so that
     * only one is in flight.
     */
    private void sendPreview() {
        final ProgressDialog dialog = Tools.getActionProgressIndicator(getActivity(), null, getString(R.string.upload_cookbook_preview_1));
        dialog.show();

        Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // On "estatus" OK the returned clave is stored and UploadCookPreview opens with
                // the clave and the JSON body. On "estatus" Error the server message is toasted.
                // The dialog closes in every case.
                if (JSONManager.hasValueInObject(response, "estatus", "OK")) {
                    try {
                        mRecetaClave = response.getString("clave");
                    } catch (JSONException e) {
                    }
                    Intent intent = new Intent(getActivity(), UploadCookPreview.class).putExtra("mRecetaClave", mRecetaClave);
                    try{
                        jsonRequest = getJSONObject();
                        intent.putExtra("mData", jsonRequest.toString());

                    }catch (Exception ex){}
                    startActivityForResult(intent, UPLOAD_COOKBOOK_PREVIEW_REQUEST_CODE);
                } else if (JSONManager.hasValueInObject(response, "estatus", "Error")) {
                    try {
                        Tools.toast(getActivity(), response.getString("message"));
                    } catch (JSONException e) {
                    }
                }
                dialog.dismiss();
            }
        };
        // Network or HTTP failures close the dialog and show the preview error text.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Tools.toast(getActivity(), getString(R.string.upload_cookbook_preview_2));
            }
        };
        if (BaseActivity.getSharedPreferences(getActivity()).contains(IS_FROM_PREVIEW)) {
            String url = Api.url("receta", null, null, JSONManager.HTTPMethod.Post, -1);
            Map<String, String> params = getPostParams();
            JsonRequest request = new JsonRequest(Request.Method.POST, url, params, successListener, errorListener);
            MelvevioUtils.cancelRequests(MelveVio.Requests.MODIFYING_PREVIEW_REQUEST);
            MelveVio.getInstance().addToRequestQueue(request, MelveVio.Requests.MODIFYING_PREVIEW_REQUEST);
        } else {
            String url = Api.url("receta", null, null, JSONManager.HTTPMethod.Put, -1);
            jsonRequest = getJSONObject();
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.PUT, url, jsonRequest, successListener, errorListener);
            MelvevioUtils.cancelRequests(MelveVio.Requests.GENERATING_PREVIEW_REQUEST);
            MelveVio.getInstance().addToRequestQueue(request, MelveVio.Requests.GENERATING_PREVIEW_REQUEST);
        }
    }

    @Override
    public void onDestroy() {
        // Both preview request tags are cancelled so no response callback runs after the fragment
        // is gone.
        MelvevioUtils.cancelRequests(MelveVio.Requests.GENERATING_PREVIEW_REQUEST, MelveVio.Requests.MODIFYING_PREVIEW_REQUEST);
        super.onDestroy();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            int minutosPreparacion = Integer.parseInt(cookbookMinsPreparation.getEditableText().toString().trim());
        } catch (Exception e) {
        }
        try {
            int minutosCoccion = Integer.parseInt(cookbookMinsCoction.getEditableText().toString().trim());
        } catch (Exception e) {
        }
    }

    public String getText(EditTextView editTextView) {
        // A null field counts as empty text, so callers can pass the unbound cooking and
        // total-time fields.
        return (editTextView == null) ? "" : editTextView.getEditableText().toString().trim();
    }

    /**
     * Returns true when any of name, portions, cooking time, preparation time, ingredients, steps,
     * presentation or tips has text, or when at least one photo is uploaded.
     */
    public boolean thereChanges() {
        boolean changes = false;
        if (!TextUtils.isEmpty(getText(cookbookName))) {
            changes = true;
        }
        if (!TextUtils.isEmpty(getText(cookbookPortions))) {
            changes = true;
        }
        if (!TextUtils.isEmpty(getText(cookbookMinsCoction))) {
            changes = true;
        }
        if (!TextUtils.isEmpty(getText(cookbookMinsPreparation))) {
            changes = true;
        }
        if (!TextUtils.isEmpty(getText(ingredientsField))) {
            changes = true;
        }
        if (!TextUtils.isEmpty(getText(pasosField))) {
            changes = true;
        }
        if (!TextUtils.isEmpty(getText(cookbookPresentation))) {
            changes = true;
        }
        if (!TextUtils.isEmpty(getText(cookbookTips))) {
            changes = true;
        }

        if (mPhotos.size() > 0) {
            changes = true;
        }
        return changes;
    }

    /**
     * Decodes a downsampled bitmap from a URI off the main thread, bounded by 612 by 816, and sets
     * it on the ImageView if that view still exists. The weak reference keeps the task from
     * holding the view in memory.
     */
    class BitmapWorkerTask extends AsyncTask<Integer, Void, Bitmap> {
        private final WeakReference<ImageView> imageViewReference;
        Uri selectedImageUri;

        public BitmapWorkerTask(ImageView imageView, Uri selectedImageUri) {
            imageViewReference = new WeakReference<>(imageView);
            this.selectedImageUri = selectedImageUri;
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            return MediaUtils.decodeSampledBitmapFromResource(getActivity(), selectedImageUri, 612.0F, 816.0F);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (imageViewReference != null && bitmap != null) {
                final ImageView imageView = imageViewReference.get();
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }
}

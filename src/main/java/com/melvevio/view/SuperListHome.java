/*
 * Hosts a shopping-list screen with a tab strip and a ViewPager of two SuperList pages (index 0
 * and 1), a text field for adding an ingredient by name, and three share buttons. setup wires the
 * pager, adapter and buttons. onCreateView then adds the ingredient input and the tab styling. The
 * adapter tracks the page fragments that are alive, so the add, share, copy and activity-result
 * paths can reach the page on screen. A successful add sends a PUT and reloads that page. The
 * input views and the adapter are static and shared across instances, and onDestroyView clears
 * them only while they still belong to this instance.
 */
package com.melvevio.view;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.tabs.TabLayout;
import com.melvevio.base.BaseActivity;
import com.melvevio.base.BaseFragment;
import com.melvevio.composite.Login;
import com.melvevio.data.Models.PdfRecipe;
import com.melvevio.framework.ActionBarUtils;
import com.melvevio.framework.Api;
import com.melvevio.framework.GoogleAnalytics;
import com.melvevio.framework.JSONManager;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.framework.PDFgenerator;
import com.melvevio.framework.PermissionsCheck;
import com.melvevio.framework.ShareUtils;
import com.melvevio.framework.Tools;
import com.melvevio.ui.TypefaceSpan;
import com.renvovel.MelveVio;
import com.renvovel.MainActivity;
import com.renvovel.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuperListHome extends BaseFragment implements View.OnClickListener {

    /**
     * Request code given to startActivityForResult by openAddIngredientWindow and matched in
     * onActivityResult.
     */
    public static final int ADD_INGREDIENT_REQUEST = 531;
    private static final String KIWI_TAG = SuperListHome.class.getSimpleName();
    /**
     * Static, so these references outlive this fragment's view; onDestroyView nulls them only when
     * they still point at this instance's views.
     */
    public static ImageView addIngredient;
    public static EditText ingredient;
    public static String POSITION = "POSITION";
    /**
     * Static adapter used by every current-page lookup. Most readers null-check it first, and
     * onDestroyView clears it only if the pager still holds this same adapter.
     */
    public static SuperListPageAdapter maAdapter;
    /**
     * Created in onCreateView; its notifyChanges receives each ingredient that the server
     * accepted.
     */
    AddIngredient addIngredients;
    /**
     * The {@link ViewPager} that will host the section contents.
     */
    public ViewPager mViewPager;
    public TabLayout mTabLayout;
    ImageButton sendAny;
    ImageButton sentWhatsApp;
    ImageButton copyPaste;
    /**
     * Holds the last generated PDF and is replaced on each share-as-PDF tap.
     */
    PdfRecipe superListPdf;
    LinearLayout sharedpro;
    /**
     * Picks the email subject in share: 0 uses send_email, any other value uses
     * send_email_ingredients. Within this class it is assigned only when restored from saved
     * state.
     */
    private int listMode = 0;

    public SuperListHome() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e("instantiated in ", KIWI_TAG);
        // On a fresh create there is no bundle, so listMode keeps its default of 0.
        if (savedInstanceState != null) {
            listMode = savedInstanceState.getInt("listMode");
        }
        GoogleAnalytics.sendCustomEventToFirebase(getContext(), "see_shoppinglist", "ver",null);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("listMode", listMode);
        // Reads mViewPager, which setup assigns; setup reapplies the page index saved here on
        // restore.
        outState.putInt(POSITION, mViewPager.getCurrentItem());
    }

    /**
     * Binds the tabs, the pager and the share views from rootView. This fragment is the click
     * listener of all three share buttons, so onClick dispatches on the view id.
     */
    @Override
    public void setup(View rootView, Bundle savedInstanceState) {
        mTabLayout = rootView.findViewById(R.id.tabLayout);
        mViewPager = rootView.findViewById(R.id.pager);

        sharedpro = rootView.findViewById(R.id.shareContainerpro);
        sharedpro.setVisibility(View.VISIBLE);
        sendAny= rootView.findViewById(R.id.shareMoreButton);
        sentWhatsApp= rootView.findViewById(R.id.shareWhatssapButton);
        copyPaste=   rootView.findViewById(R.id.copypaste);

        sendAny.setOnClickListener(this);
        sentWhatsApp.setOnClickListener(this);
        copyPaste.setOnClickListener(this);

        // The layout may lack this view, hence the null check.
        View separatorShadow = rootView.findViewById(R.id.separatorShadow);
        if (separatorShadow != null) {
            separatorShadow.setVisibility(View.GONE);
        }

        // The adapter is built and bound to the tabs on every setup. On restore, the saved page
        // index is then applied to mViewPager.
        {

            // A limit of 3 is larger than the two pages, so once both pages are created they stay
            // attached and getRegisteredFragment can return either one.
            mViewPager.setOffscreenPageLimit(3);
            maAdapter = new SuperListPageAdapter(getChildFragmentManager());
            mViewPager.setAdapter(maAdapter);
            // setupWithViewPager builds the tabs from the adapter's getPageTitle, so the adapter
            // must be set before this call.
            mTabLayout.setupWithViewPager(mViewPager);
        }
        if (savedInstanceState != null) {
            // Runs after the adapter is attached, so the restored index refers to an existing
            // page.
            mViewPager.setCurrentItem(savedInstanceState.getInt(POSITION));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_super_list, container, false);
        // setup runs first, so mTabLayout and mViewPager exist before the tab listener below uses
        // them.
        setup(rootView, savedInstanceState);
        /*
         *
         * Add Ingredient
         *
         * */
        addIngredients = new AddIngredient();
        ingredient =  rootView.findViewById(R.id.putIngredient);
        addIngredient =  rootView.findViewById(R.id.addIngredientImage);
        ingredient.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {

                // Only the Done action adds. Returning false leaves the action unconsumed, so the
                // default Done handling still runs.
                if (EditorInfo.IME_ACTION_DONE == id) {
                    addIngredient(ingredient.getText().toString().trim());
                }
                return false;

            }
        });

        addIngredient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same entry point as the keyboard Done action; addIngredient rejects text that is
                // empty after trim.
                addIngredient(ingredient.getText().toString().trim());
            }
        });

            try {
                // Selected tabs are restyled at 22 dip in muted_gray and unselected tabs at 17 dip
                // in colorGray, against the 18 dip that getPageTitle gives at first. Each callback
                // builds a new span from the tab's plain text, so earlier spans are replaced, not
                // stacked.
                mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {

                        SpannableString ssbuilder = new SpannableString(tab.getText().toString());
                        ssbuilder.setSpan(
                                new TypefaceSpan(getActivity(), "sourcesansprobold", R.color.muted_gray),
                                0, tab.getText().toString().length(),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        // The true flag makes 22 a dip value, not a pixel value.
                        ssbuilder.setSpan(new AbsoluteSizeSpan(22, true), 0, tab.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tab.setText(ssbuilder);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                        SpannableString ssbuilder = new SpannableString(tab.getText().toString());
                        ssbuilder.setSpan(
                                new TypefaceSpan(getActivity(), "sourcesansprobold", R.color.colorGray),
                                0, tab.getText().toString().length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ssbuilder.setSpan(new AbsoluteSizeSpan(17, true), 0, tab.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tab.setText(ssbuilder);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
            } catch (Exception e) {}


        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Reloads only when the add screen returned RESULT_OK for ADD_INGREDIENT_REQUEST with
            // a non-null Intent. The scroll flag is set on the page before load is called.
            if (resultCode == Activity.RESULT_OK && requestCode == ADD_INGREDIENT_REQUEST ) {
                if (maAdapter != null && mViewPager != null) {
                    // Only pages the adapter has registered can be found; any other case yields
                    // null and nothing reloads.
                    Fragment fragment = maAdapter.getRegisteredFragment(mViewPager.getCurrentItem());

                    if (fragment != null && fragment instanceof SuperList) {
                        SuperList superList = (SuperList) fragment;
                        if(null!=data)
                        {
                            superList.scroll = true;
                            superList.load(false, false, true);
                        }
                    }
                }
            }


        }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
            // Pro clients get the super_list menu, a "." title and a logo image in the toolbar.
            // Other clients get the list title string and no menu.
            if (clientPro(getContext())) {
                ActionBarUtils.setTitle(getActivity(), ((MainActivity) getActivity()).getSupportActionBar(), ".", 0, false);
                inflater.inflate(R.menu.super_list, menu);
                Toolbar toolbar = getToolbar();
                // The id lookup stops repeated menu creation from adding a second logo; removeLogo
                // in onPause and onStop takes the logo out again.
                if (toolbar != null && toolbar.findViewById(R.id.toolbar_logo) == null) {
                    ImageView imageView = new ImageView(getActivity());
                    imageView.setId(R.id.toolbar_logo);
                    imageView.setImageResource(R.drawable.cic_title_logo);
                    Toolbar.LayoutParams params = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.LEFT;
                    imageView.setLayoutParams(params);

                    toolbar.addView(imageView);
                }

            }else
            {
                ActionBarUtils.setTitle(getActivity(), ((MainActivity) getActivity()).getSupportActionBar(), getString(R.string.title_super_list), 0, false);

            }
        }






    /**
     * Casts the host to MainActivity, so this fragment relies on being hosted there.
     */
    public Toolbar getToolbar() {
        MainActivity activity = (MainActivity) getActivity();
        return activity.getToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // action_share is consumed without doing anything; every other item goes to the
        // superclass.
        switch (item.getItemId()) {

            case R.id.action_share:
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    private void delateList() {

        String url = Api.url("listasuper",Login.getToken(getActivity())+"/todo/0", JSONManager.HTTPMethod.Delete);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.DELETE, url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        if (JSONManager.hasValueInObject(response, "estatus", "OK")) {
                            GoogleAnalytics.sendCustomEventToFirebase(SuperListHome.this.getContext(), "see_shoppinglist","borrar",null);
                            Toast.makeText(getContext(), getString(R.string.ingredient_cookbook_error), Toast.LENGTH_SHORT).show();
                            load(false, true, true);
                        } else if (JSONManager.hasValueInObject(response, "estatus", "Error")) {

                            try {
                                Toast.makeText(getActivity(), response.getString("message"), Toast.LENGTH_SHORT).show();
                            }catch (JSONException e){}
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Tools.toast(getActivity(), getString(R.string.ingredient_delete_cookbook_error));
                    }
                });

        // The request is queued under the DELETE_COOKBOOK_SUPER_LIST_REQUEST tag.
        MelveVio.getInstance().addToRequestQueue(jsonObjReq, MelveVio.Requests.DELETE_COOKBOOK_SUPER_LIST_REQUEST);
        Log.e("url", url);

    }

    /**
     * The result comes back to onActivityResult, which reloads the visible page.
     */
    public void openAddIngredientWindow() {


        Intent intent = new Intent(getActivity(), AddIngredient.class);
            startActivityForResult(intent, ADD_INGREDIENT_REQUEST );

        }



    /*
    *
    * Share, Send EMail
    */
    public void share() {


            // Emails the visible page's share text, with the subject chosen by listMode. Nothing
            // happens if the adapter, the pager or the page fragment is missing.
            if (maAdapter != null && mViewPager != null) {
                Fragment fragment = maAdapter.getRegisteredFragment(mViewPager.getCurrentItem());

                if (fragment != null && fragment instanceof SuperList) {
                    SuperList superList = (SuperList) fragment;
                    ShareUtils.sendEmail(getActivity(), superList.getShareText(), getString(listMode == 0 ? R.string.send_email : R.string.send_email_ingredients));
                }
            }
        }





    @Override
    public void onClick(View v) {

        // All three share buttons require a pro client; any other client is sent to the
        // subscription screen instead.
        if (!BaseActivity.clientPro(getContext()))
        {
            BaseActivity.showSubscription(getActivity());
        }else
        {


                switch (v.getId()) {

                    case R.id.shareMoreButton:
                        // The PDF path runs only when PermissionsCheck.isGrantend returns true for
                        // WRITE_EXTERNAL_STORAGE, with 100 passed as the request code.
                        if (PermissionsCheck.isGrantend(getActivity(), 100, null, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )) {
                            if (maAdapter != null && mViewPager != null) {
                                // The PDF is built by PDFgenerator from the visible page's current
                                // items, as returned by ActualItems.
                                SuperList fragment = (SuperList) maAdapter.getRegisteredFragment(mViewPager.getCurrentItem());
                                JSONArray data=  fragment.ActualItems();
                                superListPdf= PDFgenerator.pdfInstance(getActivity(),data);
                                Uri uri;
                                // On Android 10 (Q) and later the PdfRecipe supplies its own Uri.
                                // Below that, the file is exposed through the FileProvider
                                // authority packageName + ".provider", which must match the
                                // provider declared in the manifest.
                                if (  Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                                {
                                    uri= superListPdf.getUri();
                                }else {
                                    uri = FileProvider.getUriForFile(
                                            getContext(),
                                            getActivity().getApplicationContext().
                                                    getPackageName() + ".provider", superListPdf.getFile());

                                }

                                // A null Uri skips the chooser without any message.
                                if(uri!=null )
                                {
                                    Intent share = new Intent(Intent.ACTION_SEND);
                                    // The chooser offers apps that accept a PDF stream sent with
                                    // ACTION_SEND.
                                    share.setType("application/pdf");
                                    share.putExtra(Intent.EXTRA_STREAM, uri);
                                    MelvevioUtils.startActivityAnimated(getActivity(),
                                            Intent.createChooser(share, getContext().getString(R.string.share_intent)));
                                }


                            }
                        }
                        break;

                    case R.id.shareWhatssapButton:
                        if (maAdapter != null && mViewPager != null) {
                            SuperList fragment = (SuperList) maAdapter.getRegisteredFragment(mViewPager.getCurrentItem());
                            // WhatsApp and the clipboard use getShareTextPlain, while email in
                            // share uses getShareText.
                            ShareUtils.sendWhatssapp(getActivity(), fragment.getShareTextPlain());
                        }
                        break;
                    case R.id.copypaste:
                        if (maAdapter != null && mViewPager != null) {
                            SuperList fragment = (SuperList) maAdapter.getRegisteredFragment(mViewPager.getCurrentItem());
                            // getClipBoar shows clipListError instead when the plain text is null.
                            getClipBoar(fragment.getShareTextPlain());
                        }
                        break;
                }


        }



    }


    /**
     * A {@link FragmentStatePagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SuperListPageAdapter extends FragmentStatePagerAdapter {
        /**
         * Maps each page index to the fragment the pager holds now. instantiateItem fills it and
         * destroyItem empties it, so lookups return null for a page that is not attached.
         */
        public SparseArray<Fragment> registeredFragments = new SparseArray<>();
        private String[] tabTitles;
        /**
         * Must agree with the two entries in tabTitles and the two cases in getItem.
         */
        final int PAGE_COUNT = 2;

        public SuperListPageAdapter(FragmentManager fm) {
            super(fm);
            // Titles are read from resources once, at construction, and uppercased.
            tabTitles = new String[]{getString(R.string.superlist_by_cookbook).toUpperCase(), getString(R.string.superlist_by_corridor).toUpperCase()};
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 and 1 each get SuperList.getInstance with their own index. Any other
            // position returns null, which a count of 2 keeps the pager from asking for.
            switch (position) {
                case 0:
                    return SuperList.getInstance(0);
                case 1:
                    return SuperList.getInstance(1);
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Initial title style is 18 dip in muted_gray; the tab listener in onCreateView
            // restyles tabs as they are selected and unselected.
            SpannableString ssbuilder = new SpannableString(tabTitles[position]);
            ssbuilder.setSpan(new AbsoluteSizeSpan(18, true), 0, tabTitles[position].length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssbuilder.setSpan(
                    new TypefaceSpan(getActivity(), "sourcesansprobold", R.color.muted_gray),
                    0, tabTitles[position].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return ssbuilder;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass either builds the fragment or returns one restored from state, and
            // both are recorded, so lookups also work after a restore.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the entry before the superclass destroys the page keeps the map from
            // handing out a fragment that is being torn down.
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        public Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }

    /**
     * A name that is empty after the caller's trim only shows the empty-name toast. Otherwise a
     * progress dialog appears and a PUT to listasuper sends the token and nombre. On estatus OK
     * the new item goes to addIngredients.notifyChanges, the input is reset, the keyboard is
     * hidden and the visible page reloads.
     */
    public void addIngredient(final String ingredienteName) {
        if (!TextUtils.isEmpty(ingredienteName)) {
            ProgressDialog progressDialog = Tools.getActionProgressIndicator(getContext(), null, getActivity().getString(R.string.add_ingredient_message));
            progressDialog.show();

            JSONObject param = null;

            try {
                param = new JSONObject();
                param.put("token", Login.getToken(getContext()));
                param.put("nombre", ingredienteName);

            } catch (Exception e) {
                e.printStackTrace();
            }

            String url = Api.url("listasuper", null, JSONManager.HTTPMethod.Put);

            // A final copy lets the anonymous listeners below dismiss the dialog.
            final ProgressDialog finalProgressDialog = progressDialog;
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.PUT, url, param,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            if (JSONManager.hasValueInObject(response, "estatus", "OK")) {
                                GoogleAnalytics.sendCustomEventToFirebase(SuperListHome.this.getContext(), "see_shoppinglist","extra",null);
                                JSONObject param = null;
                                try {
                                    param = new JSONObject();
                                    // claveextra arrives as a string and is parsed to an int. A
                                    // non-numeric value throws before any put, so notifyChanges
                                    // receives an empty JSONObject.
                                    param.put("clave", Integer.parseInt(response.getString("claveextra")));
                                    param.put("nombrecompuesto", ingredienteName);
                                    param.put("pasillo", "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Called before the attached-view check below, so it runs even
                                // when the fragment's view is already gone.
                                addIngredients.notifyChanges(param);

                                // The response can arrive after the fragment is detached or its
                                // view is destroyed. In that case the dialog is dismissed and the
                                // view updates are skipped.
                                if (getActivity() == null || getView() == null) {
                                    finalProgressDialog.dismiss();
                                    return;
                                }

                               Toast.makeText(SuperListHome.this.getContext(), getActivity().getString(R.string.add_ingredient_normal), Toast.LENGTH_SHORT).show();
                                // Clearing the text and resetting the hint brings back the empty
                                // add prompt.
                                ingredient.setText("");
                                ingredient.setHint(getResources().getString(R.string.add_ingredient));
                                ingredient.clearFocus();

                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(ingredient.getWindowToken(), 0);
                                // Reloads whichever page is visible, the same way onActivityResult
                                // does.
                                Fragment fragment = maAdapter.getRegisteredFragment(mViewPager.getCurrentItem());
                                if (fragment instanceof SuperList) {
                                    SuperList superList = (SuperList) fragment;
                                    superList.scroll = true;
                                    superList.load(false, false, true);
                                }

                            } else if (getContext() != null && JSONManager.hasValueInObject(response, "estatus", "Error")) {

                                try {
                                    Toast.makeText(getContext(), response.getString("message"), Toast.LENGTH_SHORT).show();
                                }catch (JSONException e){}
                            }

                            // Reached after the OK branch and after any other estatus, so every
                            // response except the early return closes the dialog here; the early
                            // return dismisses it itself.
                            finalProgressDialog.dismiss();
                        }
                    },

                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Dismisses first, because the toast below is shown only when an
                            // activity is still attached.
                            finalProgressDialog.dismiss();
                            if (getActivity() != null) {
                                Tools.toast(getContext(), getActivity().getString(R.string.add_ingredient_normal_error));
                            }
                        }
                    });

            // The same tag is passed to cancelRequests and to the queue, so each new add is filed
            // under the tag of any earlier add.
            MelvevioUtils.cancelRequests(MelveVio.Requests.ADD_INGREDIENT_BYNAME_REQUEST);
            MelveVio.getInstance().addToRequestQueue(request, MelveVio.Requests.ADD_INGREDIENT_BYNAME_REQUEST);

        } else {
            Tools.toast(getContext(), getActivity().getString(R.string.add_ingredient_message_empty));
        }
    }

    /**
     * Copies the text and confirms with a toast, or shows clipListError when the text is null. An
     * empty string still counts as text and is copied.
     */
    private void getClipBoar(String texto)
    {
        if (texto!=null)
        {   setClipboard(getContext(),texto);
            Toast.makeText(getActivity(), getString(R.string.clipList), Toast.LENGTH_SHORT).show();

        }else
        {  Toast.makeText(getActivity(), getString(R.string.clipListError), Toast.LENGTH_SHORT).show();

        }
    }
    private void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "!!" is the clip's label, not part of the copied text.
        android.content.ClipData clip = ClipData.newPlainText("!!", text);
        clipboard.setPrimaryClip(clip);
    }



    /**
     * Takes out the logo that onCreateOptionsMenu added to the toolbar, found by the toolbar_logo
     * id.
     */
    public void removeLogo() {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            ImageView imageView = toolbar.findViewById(R.id.toolbar_logo);
            toolbar.removeView(imageView);
        }
    }

    @Override
    public void onDestroyView() {
        View rootView = getView();
        // The view lookup confirms the static fields still hold this instance's views. If another
        // SuperListHome created its view later, its references are left alone.
        if (rootView != null && rootView.findViewById(R.id.putIngredient) == ingredient) {
            ingredient = null;
            addIngredient = null;
        }
        // Same ownership check for the static adapter: it is cleared only if this pager still uses
        // it.
        if (mViewPager != null && maAdapter == mViewPager.getAdapter()) {
            maAdapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the logo on pause lets onCreateOptionsMenu add it again later without making a
        // duplicate.
        removeLogo();
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStop repeats the removal and ignores any exception it throws.
        try {
            removeLogo();
        } catch (Exception e) {

        }

    }
}

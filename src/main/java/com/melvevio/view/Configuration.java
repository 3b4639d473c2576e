/*
 * Settings screen fragment that shows a fixed list of configuration rows in a RecyclerView and
 * handles taps by comparing the tapped row's title with string resources. onCreateView opens a
 * Room database, builds a client view model and a store subscription view model, asks the store
 * for its subscription list, then calls setup, which builds the adapter and its click listener.
 * Several rows act only when the user is logged in or is a pro client. The restore-subscription
 * path watches the store's fetched purchase and, when it holds purchases, posts the receipt and
 * signature through recoverSubscription, which marks the user pro once the server answers.
 */
package com.melvevio.view;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.FacebookSdk;
import com.melvevio.DataBase.AppDataBase;
import com.melvevio.adapter.BaseAdapter;
import com.melvevio.adapter.ConfigurationAdapter;
import com.melvevio.base.BaseActivity;
import com.melvevio.base.BaseAlertDialog;
import com.melvevio.base.BaseFragment;
import com.melvevio.composite.Login;
import com.melvevio.core.Resource;
import com.melvevio.data.Models.client.DelateClient;
import com.melvevio.data.remote.client.ClientRemoteDataSource;
import com.melvevio.data.remote.store_subscription.StoreSubscription;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.framework.PermissionsCheck;
import com.melvevio.framework.Tools;
import com.melvevio.http.JsonRequest;
import com.melvevio.interfaces.DialogListener;
import com.melvevio.repository.Gr_melvevio_V6;
import com.melvevio.repository.client.ClientRepositoryImpl;
import com.melvevio.repository.store_subscription.StoreSubscriptionRepositoryImpl;
import com.melvevio.view.autentication.LoginKL;
import com.melvevio.viewmodels.client.ClientViewModel;
import com.melvevio.viewmodels.client.ClientViewModelFactory;
import com.melvevio.viewmodels.store_subscriptions.StoreSubscriptionViewModel;
import com.melvevio.viewmodels.store_subscriptions.StoreSubscriptionViewModelFactory;
import com.renvovel.Constants;
import com.renvovel.MelveVio;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.SignUp;
import com.dradeno.mexicanrecipes.data.models.subscriptions.FoundSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Configuration extends BaseFragment {
    View rootview;
    ConfigurationAdapter mAdapter;
    RecyclerView mrcv;
    static JSONArray cache;
    SharedPreferences sectionConfigurations;
    AppDataBase appDataBase;
    ClientViewModelFactory clientFactory;
    ClientViewModel clientViewModel;
    private StoreSubscription storeSubscription;
    private StoreSubscriptionViewModel storeViewModel;

    /**
     * Rows currently bound to the adapter. getItems replaces this list on every setup call, and
     * the click listener looks rows up here by adapter position, so the two always refer to the
     * same list.
     */
    ArrayList<ConfigurationAdapter.ConfigurationItem> items;
    JSONObject data = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_configuration, container, false);
        mrcv = rootview.findViewById(R.id.rcv);
        getToolbar().setTitle(getString(R.string.navigation_configuration_title));
        // A new database instance is built each time the view is created and closed again in
        // onDestroyView. allowMainThreadQueries lets queries run on the UI thread, and
        // fallbackToDestructiveMigration drops and recreates the tables when the schema version
        // changes without a migration.
        appDataBase = Room.databaseBuilder(getContext(),
                AppDataBase.class,
                Constants.BD_NAME).allowMainThreadQueries().
                fallbackToDestructiveMigration().build();
        clientFactory = new ClientViewModelFactory(new ClientRepositoryImpl(new ClientRemoteDataSource(Gr_melvevio_V6.ClientRetrofit.INSTANCE.instanceService("https://im.recipes.example/"), getContext())));
        // The context is cast to ViewModelStoreOwner, so the view model is scoped to the hosting
        // activity rather than to this fragment. It is shared with the activity's other users and
        // outlives this view; the cast throws if the context is not a store owner.
        clientViewModel = new ViewModelProvider((ViewModelStoreOwner) getContext(), clientFactory).get(ClientViewModel.class);
        storeSubscription = new StoreSubscription(requireActivity());
        storeViewModel = new ViewModelProvider((ViewModelStoreOwner) requireContext(), new StoreSubscriptionViewModelFactory(new StoreSubscriptionRepositoryImpl(storeSubscription))).get(StoreSubscriptionViewModel.class);
        // Requested before setup runs. The membership row later reads
        // getFetchPurchase().getValue(), which is null until a value has been posted; that case
        // falls back to an empty product id.
        storeSubscription.getSubscriptionList();
        setup(rootview, savedInstanceState);
        return rootview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the build in onCreateView, so each view lifecycle opens and closes its own
        // database instance.
        if (appDataBase != null) {
            appDataBase.close();
        }
    }

    @Override
    public void setup(View rootView, Bundle savedInstanceState) {
        // The private preferences file "mConfiguration" is opened on every setup call. Its single
        // editor is handed to both the quality dialog and the measures dialog.
        sectionConfigurations = getActivity().getSharedPreferences("mConfiguration", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sectionConfigurations.edit();
        mrcv.setLayoutManager(new LinearLayoutManager(getContext()));
        // getItems also assigns the items field, so it must run before any tap can reach the
        // listener below.
        mAdapter = new ConfigurationAdapter(getItems(), getContext());
        mAdapter.setListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Titles are localized strings, so each row's title must be unique for this chain
                // to pick the right branch. Rows with no matching branch, such as the wifi row, do
                // nothing on tap. For example, position 0 yields the edit_profile title, which
                // opens SignUp in EDIT_MODE only for a logged-in user.
                String title = items.get(position).getTitle();
                if (title.equals(getString(R.string.edit_profile))) {
                    //Mi perfil.
                    if (Login.isLogged(getActivity())) {
                        SignUp.open(getActivity(), SignUp.EDIT_MODE);
                    } else {
                        Tools.toast(getActivity(), getString(R.string.login_for_view_required));
                    }
                } else if (title.equals(getString(R.string.Quality))) {
                    //Calidad en internet.
                    if (!BaseActivity.clientPro(getContext())) {
                        BaseActivity.showSubscription(getActivity());
                    } else {
                        Dialog dialog = BaseAlertDialog.showQualytis(editor, getActivity());
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                } else if (title.equals(getString(R.string.delateAllRecipes))) {
                    //Borrar todas las recetas
                    if (!BaseActivity.clientPro(getContext())) {
                        BaseActivity.showSubscription(getActivity());
                    } else {
                        // The delete dialog opens only when isGrantend returns true; otherwise
                        // this tap goes no further.
                        if (PermissionsCheck.isGrantend(getActivity(), 100, null, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            BaseAlertDialog.delateRecipes(appDataBase, getActivity()).show();
                        }
                    }
                } else if (title.equals(getString(R.string.restorep))) {
                    // A guest is sent to the login screen instead of seeing the restore prompt.
                    if (!Login.isLogged(getActivity())) {
                        MelvevioUtils.startActivityAnimated(getActivity(), new Intent(getActivity(), LoginKL.class));
                    } else {
                        // The prompt offers three buttons: restore one-time purchases, restore the
                        // subscription, or cancel.
                        Tools.showPrompt(getActivity(), getString(R.string.action_restore_purchases), getString(R.string.restoring_purchases_prompt_message),
                                getString(R.string.purchases), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // The purchases helper comes from the hosting activity,
                                        // which therefore must be a BaseActivity. The restore
                                        // listener ignores the reported size.
                                        Collecctions.restorePurchases(getActivity(), ((BaseActivity) getActivity()).getPurchasesHelper(), new Collecctions.OnRestorePurchasesListener() {
                                            @Override
                                            public void onRestoreFinish(int size) {

                                            }
                                        }, true);
                                    }
                                },
                                getString(R.string.restore_subscription), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Each press adds another observer tied to the view
                                        // lifecycle. LiveData delivers an already-set value to it
                                        // at once, and every observer still registered fires on
                                        // later values.
                                        storeSubscription.getFetchPurchase().observe(getViewLifecycleOwner(), new Observer<FoundSubscription>() {
                                            @Override
                                            public void onChanged(FoundSubscription foundSubscription) {
                                                // A null value means no purchase result is
                                                // available, so nothing is shown.
                                                if (foundSubscription != null) {
                                                    final ProgressDialog progressDialog = Tools.getActionProgressIndicator(getContext(), null,
                                                            getString(R.string.restore_subscription));
                                                    // The progress dialog is created in both branches
                                                    // but shown only when purchases were found. A size
                                                    // of 0 gets a simple alert instead.
                                                    if (foundSubscription.getSize() == 0) {
                                                        Tools.showSimpleAlert(getActivity(), getString(R.string.restore_subscription),
                                                                getString(R.string.dont_have_subscrition), new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                    } else {
                                                        progressDialog.show();
                                                        // The purchase's original JSON is sent as the
                                                        // receipt, together with its signature, for the
                                                        // server to check.
                                                        recoverSubscription(foundSubscription.getOriginalJson(), foundSubscription.getSignature());
                                                    }
                                                }
                                            }
                                        });

                                    }
                                }, getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                    }
                } else if (title.equals(getString(R.string.measuresin))) {
                    //Medidas en
                    if (!BaseActivity.clientPro(getContext())) {
                        BaseActivity.showSubscription(getActivity());
                    } else {
                        Dialog dialog = BaseAlertDialog.showMeasures(editor, getActivity());
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                } else if (title.equals(getString(R.string.navigation_language))) {
                    //Idioma; the list is rebuilt once the dialog closes.
                    final Dialog dialog = BaseAlertDialog.showLanguajes(getActivity());
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            setup(rootView, savedInstanceState);
                        }
                    });
                } else if (title.equals(getString(R.string.membreship))) {
                    // The current purchase's product id, or an empty string when nothing has been
                    // fetched yet, is passed to the store's subscription screen.
                    FoundSubscription foundSubscription = storeSubscription.getFetchPurchase().getValue();
                    storeSubscription.showSubscription(requireActivity(), foundSubscription == null ? "" : foundSubscription.getProductID());
                } else if (title.equals(getString(R.string.close_my_count))) {
                    if (!Login.isLogged(getActivity())) {
                        MelvevioUtils.startActivityAnimated(getActivity(), new Intent(getActivity(), LoginKL.class));
                    } else {
                        // Shown only to logged-in users; a guest is sent to login as in the
                        // restore row. The confirmation dialog's listener starts the account
                        // deletion and observes its result for as long as the view lives.
                        BaseAlertDialog.showDeletedCount(getContext(), new DialogListener() {
                                    @Override
                                    public void onElementListener(boolean pressed) {
                                        clientViewModel.deleteAccount().observe(getViewLifecycleOwner(), new Observer<Resource<DelateClient>>() {
                                            @Override
                                            public void onChanged(Resource<DelateClient> deletedResponse) {
                                                // Only Success and Failure are acted on; any other
                                                // Resource state is ignored.
                                                if (deletedResponse instanceof Resource.Success) {
                                                    // Logout needs the Google API client held by the
                                                    // hosting activity, so the activity must be a
                                                    // MainActivity.
                                                    Login.logoutClosedCount(getActivity(), ((MainActivity) getActivity()).mGoogleApiClient, null);
                                                } else if (deletedResponse instanceof Resource.Failure) {
                                                    Toast.makeText(getContext(), (getString(R.string.title_error_general)), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }
                                }
                        ).show();
                    }
                }
            }
        });

        mrcv.setAdapter(mAdapter);
    }


    /**
     * Builds the nine rows in display order. Each title here must match one of the getString
     * checks in the click listener for its tap to do anything. Of the three trailing flags, the
     * first is set only on the profile and membership rows, the second only on the wifi row, and
     * the third only on the delete row.
     */
    private ArrayList<ConfigurationAdapter.ConfigurationItem> getItems() {
        items = new ArrayList<>();
        items.add(new ConfigurationAdapter.ConfigurationItem("", R.drawable.ic_pencil, getString(R.string.edit_profile), true, false, false));
        items.add(new ConfigurationAdapter.ConfigurationItem(getString(R.string.downloadrecipesTitle), R.drawable.ic_iconosolowifi, getString(R.string.wifi), false, true, false));
        items.add(new ConfigurationAdapter.ConfigurationItem("", R.drawable.ic_iquality, getString(R.string.Quality), false, false, false));
        items.add(new ConfigurationAdapter.ConfigurationItem("", R.drawable.ic_trash, getString(R.string.delateAllRecipes), false, false, true));
        items.add(new ConfigurationAdapter.ConfigurationItem(getString(R.string.recipestitle), R.drawable.ic_measures, getString(R.string.measuresin), false, false, false));
        items.add(new ConfigurationAdapter.ConfigurationItem("", R.drawable.ic_idioma, getString(R.string.navigation_language), false, false, false));
        items.add(new ConfigurationAdapter.ConfigurationItem(getString(R.string.membership), R.drawable.ic_admin, getString(R.string.membreship), true, false, false));
        items.add(new ConfigurationAdapter.ConfigurationItem("", R.drawable.ic_restorepurchaset, getString(R.string.restorep), false, false, false));
        items.add(new ConfigurationAdapter.ConfigurationItem(" ", R.drawable.abc_ic_clear_mtrl_alpha, getString(R.string.close_my_count), false, false, false));
        return items;
    }

    /**
     * Sends the purchase receipt and signature as POST form parameters, along with the login
     * token, the device UUID and any stored promotional code. The promotional code defaults to an
     * empty string when none is saved. The language is always sent as "es" and the trx value as
     * "1".
     */
    private void recoverSubscription(String purchase, String signature) {
        Map<String, String> params = new HashMap<>();
        params.put("trx", "1");
        params.put("token", Login.getToken(getContext()));
        params.put("language", "es");
        params.put("device", "android");
        params.put("receipt", purchase);
        params.put("promocode", BaseActivity.getSharedPreferences(FacebookSdk.getApplicationContext()).getString("promotionalCode", ""));
        params.put("format", "json");
        params.put("suscription", "true");
        params.put("uid", MelveVio.getUUID());
        params.put("signature", signature);

        // Called with the same SUBSCRIPTION tag the new request is queued under below, so earlier
        // restore requests under that tag are cancelled before this one is added.
        MelvevioUtils.cancelRequests(MelveVio.Requests.SUBSCRIPTION);

        MelveVio.getInstance().addToRequestQueue(new JsonRequest(com.android.volley.Request.Method.POST, "https://gr.recipes.example/v6/payment/google", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("RegisterToServer", response.toString());
                        // Any successful response marks the client pro. The response body is only
                        // logged, not checked. commit writes the showedTour flag synchronously,
                        // before the alert appears.
                        BaseActivity.setStatusPro(FacebookSdk.getApplicationContext(), true);
                        BaseActivity.getSharedPreferences(FacebookSdk.getApplicationContext()).edit().putBoolean("showedTour", true).commit();
                        Tools.showSimpleAlert(getActivity(), getString(R.string.restore_subscription), getString(R.string.restored_subscription), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The tutorial opens only after the user dismisses the success
                                // alert.
                                Tutorial.open(getActivity(), false);
                            }
                        });
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }), MelveVio.Requests.SUBSCRIPTION);

    }

    /**
     * Reads the toolbar from the hosting activity, which must be a MainActivity or the cast
     * throws. onCreateView uses it to set the screen title.
     */
    public Toolbar getToolbar() {
        return ((MainActivity) getActivity()).getToolbar();
    }


}

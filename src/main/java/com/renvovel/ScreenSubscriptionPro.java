/*
 * Shows a Pro subscription offer that sells one Play Billing subscription and passes new purchases
 * on for acknowledgement. onCreate wires the layout binding to a BillingViewModel and a
 * SubscriptionStatusViewModel, then observes LiveData. The model's buy event starts the billing
 * flow, the shared BillingClientLifecycle's purchase updates go through registerPurchases, and SKU
 * details fill the price text and choose between the subscribe and login panels. onResume fetches
 * a promo code into Code, which is later added to the parameters built for each newly acknowledged
 * purchase. As a Volley listener, a success response marks the user Pro, opens the tutorial and
 * closes the screen.
 */
package com.renvovel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.melvevio.Utils.RetrofitClient;
import com.melvevio.base.BaseActivity;
import com.melvevio.billing.BillingClientLifecycle;
import com.melvevio.billing.BillingViewModel;
import com.melvevio.composite.Login;
import com.melvevio.data.Models.InfoPromoCode;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.ui.SubscriptionStatusViewModel;
import com.melvevio.view.Tutorial;
import com.melvevio.view.autentication.LoginKL;
import com.renvovel.databinding.ActivityScreenSubscriptionProBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements both Volley callbacks, so this activity can serve as the listener and the error
 * listener of a JSON request.
 */
public class ScreenSubscriptionPro extends AppCompatActivity  implements Response.Listener<JSONObject>,Response.ErrorListener{

    ImageView invitedpro;
    LinearLayout subscribing,loging;
    TextView subscribingText,subscribindoff;
    /**
     * Promo code from the last OK response of getCodeInformation. It stays empty until then and is
     * reset to empty when the server reports an error with a message; while it is empty, every
     * onResume asks again.
     */
    private String Code = "";
    /**
     * Details of the subscription_kiwipro_42 product, re-read each time the SKU details map
     * changes; its price and currency code feed both button texts.
     */
    public SkuDetails skuDetails  = null;
    private BillingViewModel billingViewModel;
    SubscriptionStatusViewModel subscriptionViewModel;
    private BillingViewModel billingViewModelin;
    private BillingClientLifecycle billingClientLifecycle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_subscription_pro);
        // Shared billing client obtained through getInstance with the Application rather than with
        // this activity.
        billingClientLifecycle = BillingClientLifecycle.getInstance(getApplication());
        final BillingViewModel model =
                ViewModelProviders.of(this).get(BillingViewModel.class);

        SubscriptionStatusViewModel subcriptmodel =
                ViewModelProviders.of(this).get(SubscriptionStatusViewModel.class);
        ActivityScreenSubscriptionProBinding binding = DataBindingUtil.setContentView(ScreenSubscriptionPro.this, R.layout.activity_screen_subscription_pro);
        // Setting the lifecycle owner lets the layout's binding expressions observe LiveData in
        // both view models.
        binding.setLifecycleOwner(this);
        binding.setBillingViewModel(model);
        binding.setSubscriptionViewModel(subcriptmodel);


        invitedpro = findViewById(R.id.subscriptionImage);
        Glide.with(getApplicationContext()).load(R.drawable.background_imagepro).into(invitedpro);


        // Every non-null purchase list emitted by the billing client goes to registerPurchases for
        // acknowledgement.
        billingClientLifecycle.purchaseUpdateEvent.observe(this, new Observer<List<Purchase>>() {
            @Override
            public void onChanged(List<Purchase> purchases) {
                if (purchases != null) {
                    registerPurchases(purchases);

                }
            }});

        // The view model emits BillingFlowParams when a buy is requested; launching the flow needs
        // an activity, so it starts here.
        model.buyEvent.observe(this, new Observer<BillingFlowParams>() {
            @Override
            public void onChanged(BillingFlowParams billingFlowParams) {
                if (billingFlowParams != null) {
                    billingClientLifecycle.launchBillingFlow(ScreenSubscriptionPro.this,billingFlowParams);

                }
            }
        });

        model.openPlayStoreSubscriptionsEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String sku) {
                Log.i("TAG", "Viewing subscriptions on the Google Play Store");
                // With no SKU the general subscriptions page opens; otherwise, for example, SKU
                // "abc" gives ?sku=abc&package= followed by this app's package name, which points
                // at that one subscription.
                String url = sku == null
                        ? "https://play.google.com/store/account/subscriptions"
                        :String.format("https://play.google.com/store/account/subscriptions?sku=%s&package=%s",sku,getApplicationContext().getPackageName());
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(browserIntent);
            }
        });
        final MutableLiveData<Map<String, SkuDetails>> details = model.getSkusWithSkuDetails();


        details.observe(this, new Observer<Map<String, SkuDetails>>() {
            @Override
            public void onChanged(Map<String, SkuDetails> stringSkuDetailsMap) {
                // Reads the map from the LiveData instead of the callback argument; if the key is
                // missing, skuDetails becomes null.
                skuDetails  = details.getValue().get("subscription_kiwipro_42");
                subscribing = findViewById(R.id.actionSubscribing);
                loging = findViewById(R.id.onLoged);
                subscribingText = findViewById(R.id.TextSubscription);
                subscribindoff = findViewById(R.id.TextSubscriptionoff);
                // Logged-out users see the login panel with the price text, and tapping it opens
                // LoginKL with the extra from=screen_subscription.
                if(!Login.isLogged(ScreenSubscriptionPro.this)){
                    subscribing.setVisibility(View.GONE);
                    loging.setVisibility(View.VISIBLE);
                    subscribindoff.setText(getText(R.string.textSubscription_buton0)+""+skuDetails.getPrice()+" "+skuDetails.getPriceCurrencyCode()+" "+getText(R.string.textSubscription_buton1));

                    loging.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(ScreenSubscriptionPro.this, LoginKL.class).putExtra("from","screen_subscription"));
                        }
                    });
                }else{
                    subscribing.setVisibility(View.VISIBLE);
                    loging.setVisibility(View.GONE);

                }

                // The subscribe text is set only when that view exists in the inflated layout.
                if(subscribingText != null){
                    subscribingText.setText(getText(R.string.textSubscription_buton0)+""+skuDetails.getPrice()+" "+skuDetails.getPriceCurrencyCode()+" "+getText(R.string.textSubscription_buton1));
                }

            }
        });

binding.closedScreenPro.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        finish();
    }
});

        Intent parent = getIntent();
        String action = parent.getAction();
        Uri data = parent.getData();
        String segment = "";
        if(data != null){
            segment = data.getLastPathSegment();
        }

        billingViewModelin=model;
        // When a login started from this screen sets the shared flag to true, the purchase
        // continues with buyBasic, but only if the user is now logged in.
        BaseActivity.loginFromScreenSubscription.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                if (o != null&&o) {
                    if(Login.isLogged(ScreenSubscriptionPro.this)){
                        billingViewModelin.buyBasic();
                    }
                }
            }
        });

        Log.e("enter","thisScreenSubscription");

    }



    @Override
    protected void onResume() {
        super.onResume();
        // Requests with an empty code so that the server answer can supply one; once Code is set,
        // later resumes skip the request.
        if(Code.isEmpty()){
            getCodeInformation("");
        }

    }
    private void getCodeInformation(String mCode) {
        Call<InfoPromoCode> call = RetrofitClient
                .sharedInstance("https://api.recipes.example/v6/")
                .getServices_v6()
                .getInfoCode(1, "es", "android",Login.getToken(getApplicationContext()), mCode);
        call.enqueue(new Callback<InfoPromoCode>() {
            @Override
            public void onResponse(Call<InfoPromoCode> call, retrofit2.Response<InfoPromoCode> response) {
                if(response.isSuccessful()){
                    final  InfoPromoCode code= response.body();
                    // An OK status stores the promo code only when the response names a product.
                    // An Error status with a message clears Code and shows the message. Any other
                    // status, an unsuccessful response or a failed call leaves Code unchanged.
                    if(code.getStatus().equals("OK")){
                        if(!code.getProductID().isEmpty()){
                            Code = code.getPromocode();
                        }
                    }else if(code.getStatus().equals("Error")){
                        if(!code.getMessage().isEmpty()){
                            Code = "";
                            Toast.makeText(ScreenSubscriptionPro.this,code.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<InfoPromoCode> call, Throwable t) {

            }
        });

    }



    private void registerPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Only the first SKU of each purchase is read.
            String sku = purchase.getSkus().get(0);
            String oderID = purchase.getPurchaseToken();
            String signature = purchase.getSignature();
            String data = purchase.getOrderId();
            String receipt = purchase.getOriginalJson().toString();
            // Only purchased, not yet acknowledged purchases are confirmed. Pending ones are
            // ignored and acknowledged ones are only logged, so a repeated event for a purchase
            // already seen as acknowledged does not confirm it again.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                if (!purchase.isAcknowledged()) {
                    confirmSubscription(purchase.getPurchaseToken(), receipt,signature);
                }else{
                    Log.e("isAcknowledged","yes");
                }
            }
        }
    }

    /**
     * Asks the shared billing client to query purchases again.
     */
    public void getdetails(){
        billingClientLifecycle.queryPurchases();
    }
    private void refreshData() {
        billingClientLifecycle.queryPurchases();
        subscriptionViewModel.manualRefresh();
    }

    /**
     * Acknowledges the purchase by its token and then builds the server parameters straight away,
     * without checking any result of the acknowledgement.
     */
    private void confirmSubscription(String token, String receipt, String signature) {
        billingClientLifecycle.acknowledgePurchase(token);
        registerToserver(token, receipt, signature);
        Log.e("dataCompra", "purchase acknowledged");
    }

    // Builds the subscription parameters; they are only logged here.
    private void registerToserver(String token, String receipt, String signature) {
        Map<String, String> parametros = new HashMap<>();
        String t  = "1";
        parametros.put("trx",t);
        parametros.put("token", Login.getToken(this));
        parametros.put("language", "es");
        parametros.put("device","android");
        parametros.put("receipt",receipt);
        parametros.put("format","json");
        // Code holds the promo code stored by getCodeInformation, or is empty if none was stored.
        parametros.put("promocode",Code);
        parametros.put("suscription","true");
        parametros.put("uid", MelveVio.getUUID());
        parametros.put("signature",signature);
        // Only the key names are logged, not values such as the receipt or the signature.
        Log.e("MapscrenSuscription",parametros.keySet().toString());
    }

    @Override
    public void onResponse(JSONObject response) {
        // Marks the account as Pro and records the tour as shown. commit writes synchronously, so
        // the flag is stored before the tutorial opens and this screen finishes.
        BaseActivity.setStatusPro(getApplicationContext(),true);
        BaseActivity.getSharedPreferences(getApplicationContext()).edit().putBoolean("showedTour", true).commit();
        Tutorial.open(ScreenSubscriptionPro.this,false);
        finish();

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("error",error.toString());
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests grouped under MelveVio.Requests.SUBSCRIPTION before the activity's
        // own teardown runs.
        MelvevioUtils.cancelRequests(MelveVio.Requests.SUBSCRIPTION);
        super.onDestroy();
    }
}

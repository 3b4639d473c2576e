/*
 * Shows the store's subscription products as an annual card and a monthly card, and starts a
 * purchase from a card tap or from a typed promo code. On create, the activity observes the
 * product list coming from the store data source. It then asks the payments view model for the
 * last purchased pair, which decides the offer product and whether the offer layout is shown.
 * Completed store purchases reach registerToServer, which posts the receipt and the saved promo
 * code through Volley; the Volley success callback marks the user as pro and opens the tutorial. A
 * promo code goes through the shared SingleLiveEvent into shared preferences, and registerToServer
 * reads it back from there.
 */
package com.renvovel

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.melvevio.Utils.KiwiLog
import com.melvevio.Utils.RetrofitClient
import com.melvevio.base.BaseActivity
import com.melvevio.base.BaseAlertDialog
import com.melvevio.composite.Login
import com.melvevio.core.Resource
import com.melvevio.core.setViewGone
import com.melvevio.core.setViewInVisible
import com.melvevio.core.setViewVisible
import com.melvevio.data.Models.InfoPromoCode
import com.melvevio.data.Models.subscriptions.SubscriptionRegister
import com.melvevio.data.remote.payments.RemotePaymentsDataSource
import com.melvevio.data.remote.store_subscription.StoreSubscription
import com.melvevio.framework.MelvevioUtils
import com.melvevio.http.JsonRequest
import com.melvevio.repository.Gr_melvevio_V6
import com.melvevio.repository.payments.RepositoryPaymentsImpl
import com.melvevio.repository.store_subscription.StoreSubscriptionRepositoryImpl
import com.melvevio.ui.SingleLiveEvent
import com.melvevio.view.Tutorial
import com.melvevio.view.autentication.LoginKL
import com.melvevio.viewmodels.payments.PaymentsViewModel
import com.melvevio.viewmodels.payments.PaymentsViewModelFactory
import com.melvevio.viewmodels.store_subscriptions.StoreSubscriptionViewModel
import com.melvevio.viewmodels.store_subscriptions.StoreSubscriptionViewModelFactory
import com.renvovel.databinding.ActivityActivationSubscriptionBinding
import com.dradeno.mexicanrecipes.data.models.subscriptions.SubscriptionProducts
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback

/**
 * The activity is its own Volley listener, so the result of the registration POST queued in
 * registerToServer comes back to onResponse or onErrorResponse below.
 */
class ActivationSubscription : BaseActivity(), Response.Listener<JSONObject?>, Response.ErrorListener {

    companion object{
        /**
         * Shared by every instance through the companion. getCodeInformation posts to it from
         * Retrofit callbacks, which is why postValue is used there; onCreate persists each
         * non-null value. An empty string is posted on the fallback paths, which replaces any
         * stored code with "".
         */
        var promoCode = SingleLiveEvent<String>()
    }


    lateinit var bindingL: ActivityActivationSubscriptionBinding

    /**
     * One lazily built instance backs both the store view model's repository and the LiveData
     * observed directly in onCreate, so purchases started through the view model report back
     * through these same observers.
     */
    internal val storeRemote by lazy {
        StoreSubscription(this)
    }

    private val storeSubscriptionModel: StoreSubscriptionViewModel by viewModels {
        StoreSubscriptionViewModelFactory(
            StoreSubscriptionRepositoryImpl(
                storeRemote
            )
        )
    }

    private val paymentsViewModel: PaymentsViewModel by viewModels {
        PaymentsViewModelFactory(
            RepositoryPaymentsImpl(
                RemotePaymentsDataSource(
                    Gr_melvevio_V6.ClientRetrofit.instanceService("https://api.recipes-service.example/v6/"),
                    this
                )
            )
        )
    }

    /**
     * Placeholder with empty fields until a product with id "ggl_anual_normal_7d" arrives. If it
     * never arrives, its empty price makes the non-offer path hide the annual card.
     */
    internal var annualSubscriptionDetails: SubscriptionProducts =
        SubscriptionProducts("", "", "", "", ArrayList(), "", 0)

    private var hotSaleSubscriptionDetails: SubscriptionProducts =
        SubscriptionProducts("", "", "", "", ArrayList(), "", 0)

    private var monthlySubscriptionDetails: SubscriptionProducts =
        SubscriptionProducts("", "", "", "", ArrayList(), "", 0)

    private var anniversarySubscriptionDetails: SubscriptionProducts =
        SubscriptionProducts("", "", "", "", ArrayList(), "", 0)

    /**
     * Filled only from a non-empty product list. getCodeInformation searches it, so a code entered
     * before the list loads finds no product and launches no purchase.
     */
    private var subscriptionsListData: List<SubscriptionProducts> = emptyList()

    /**
     * Both result branches in buyStoreCode overwrite this before subscriptionAnnualInfo reads it,
     * so the initial true is only seen if that method is called some other way first.
     */
    internal var isOfferDate = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingL = DataBindingUtil.setContentView(this, R.layout.activity_activation_subscription)
        // The observers must be attached before getSubscriptions runs inside buyStoreCode, so the
        // list it produces is received.
        buyStoreCode()
        messagePreparation()

        Glide.with(applicationContext)
            .load(R.drawable.background_imagepro)
            .into(bindingL.subscriptionImage)

        bindingL.closedScreenPro.setOnClickListener {
            finish()
        }


        promoCode.observe(this) {
            it?.let {
                // commit writes synchronously, so the code is already stored when a later purchase
                // triggers registerToServer and reads it.
                BaseActivity.getSharedPreferences(applicationContext).edit().putString("promotionalCode", it).commit();
            }
        }

        storeRemote.subscriptionToRegister.observe(this) {
            it?.let {
                // Each non-null purchase the store reports is registered with the backend.
                registerToServer(it)
            }
        }

        storeRemote.fetchPurchase.observe(this){
            it?.let {
                // A non-zero size means a purchase was found. The screen then shows that product's
                // subscription and closes instead of offering a new purchase.
                if(it.size != 0) {
                    storeRemote.showSubscription(this, it.productID)
                    finish()
                }
            }
        }

        bindingL.activateFromcode.setOnClickListener {
            // The code is read before the login check; a logged-out user is sent to the login
            // screen and the typed code is not submitted.
            val mCode = bindingL.inputCode.text.toString()
            if (Login.isLogged(this)) {
                getCodeInformation(mCode)
            } else{
                startActivity(Intent(this, LoginKL::class.java))
            }
        }

        bindingL.infoSubscription.setOnClickListener {
            try {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(getString(R.string.kiwi_pro_title))
                builder.setMessage(getString(R.string.disclaimer_kiwi_pro_2)).setPositiveButton(
                    getString(R.string.action_ok)
                ) { dialog, which -> }
                builder.create().show()
            } catch (e: Exception) {
                Log.e("error", e.toString());
            }
        }
    }

    private fun messagePreparation() {
        storeRemote.processSubscriptionMessage.observe(this){message ->
            message?.let {
                Snackbar.make(bindingL.root, message, Snackbar.LENGTH_SHORT).show()
            }
        }
    }



    /**
     * Turns the store's product list into the two cards. For a successful non-empty list, it
     * queries the last purchased pair with an empty code and matches product ids against it; if
     * that query fails, it falls back to fixed product ids. Failure and Loading states of the list
     * itself change nothing on screen.
     */
    private fun buyStoreCode() {

        storeRemote.subscriptionList.observe(this){resource ->
            when(resource){
                is Resource.Failure -> {
                }

                is Resource.Loading -> {
                    Log.e("loading", " ...")

                }
                is Resource.Success -> {

                    if (resource.data != null) {
                        // Unchecked cast: the Resource payload is taken to be a list of products.
                        val availableSubscription =
                            resource.data as List<SubscriptionProducts>

                        if (availableSubscription.isNotEmpty()) {
                            subscriptionsListData = availableSubscription

                            // From its use below, first is the annual product of the pair and
                            // second is the monthly one; each is compared by productID.
                            paymentsViewModel.getCodeInformation("").observe(this) {result ->
                                when (result) {
                                    is Resource.Success -> {
                                        val lastPurchase = result.data.first
                                        val lastCodePurchase = result.data.second

                                        KiwiLog.e("code", " codes ${lastPurchase} ${lastCodePurchase}")

                                        var annualSubs = SubscriptionProducts("", "")
                                        var monthlySubs = SubscriptionProducts("", "")

                                        // The first matching when branch wins. For example, with
                                        // products "ggl_anual_normal_7d", "ggl_anual_promo_7d" and
                                        // "ggl_mensual_normal_7d", and a pair whose first is
                                        // "ggl_anual_promo_7d" and whose second is
                                        // "ggl_mensual_normal_7d", the normal annual becomes
                                        // annualSubscriptionDetails, the promo becomes annualSubs,
                                        // and the monthly becomes monthlySubs. The normal annual
                                        // id is tested first, so it is always kept as the standard
                                        // product.
                                        for (suscription in availableSubscription) {
                                            Log.e("detail Subs", "subscriptions : ${suscription}")
                                            when {
                                                suscription.id == "ggl_anual_normal_7d" -> {
                                                    annualSubscriptionDetails = suscription
                                                    if (suscription.id == result.data.first.productID) {
                                                        annualSubs = suscription
                                                    }
                                                }

                                                suscription.id == result.data.first.productID -> {
                                                    annualSubs = suscription
                                                }
                                                suscription.id == result.data.second.productID -> {
                                                    monthlySubs = suscription
                                                }
                                            }

                                        }

                                        // The offer layout is shown only for the promotional annual products
                                        isOfferDate = (result.data.first.productID == "ggl_anual_aniv2023") || (result.data.first.productID == "ggl_anual_promo_7d")


                                        subscriptionAnnualInfo(
                                            annualSubscriptionDetails,
                                            annualSubs
                                        )

                                        subscriptionMonthlyInfo(monthlySubs)

                                    }

                                    is Resource.Failure -> {
                                        // Without the pair, annualSubs stays an empty placeholder.
                                        // isOfferDate is forced false, so only the standard annual
                                        // product is shown and bought.
                                        var annualSubs: SubscriptionProducts =
                                            SubscriptionProducts("", "")
                                        var monthlySubs: SubscriptionProducts =
                                            SubscriptionProducts("", "")

                                        for (suscription in availableSubscription) {
                                            when {
                                                suscription.id == "ggl_anual_normal_7d" -> {
                                                    annualSubscriptionDetails = suscription
                                                }

                                                suscription.id == "ggl_mensual_normal_7d" -> {
                                                    monthlySubs = suscription

                                                }
                                            }

                                        }

                                        isOfferDate = false
                                        subscriptionAnnualInfo(
                                            annualSubscriptionDetails,
                                            annualSubs
                                        )
                                        subscriptionMonthlyInfo(monthlySubs)
                                    }

                                    is Resource.Loading -> {
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Starts the product fetch whose result arrives in the subscriptionList observer above.
        storeSubscriptionModel.getSubscriptions()

    }

    /**
     * In the offer layout, both prices are shown and a tap buys Offer. Otherwise only the standard
     * price is shown, a tap buys annualSuscription, and an empty price hides the card.
     */
    internal fun subscriptionAnnualInfo(annualSuscription: SubscriptionProducts, Offer: SubscriptionProducts){
        var intentSuscription = annualSuscription
        if(isOfferDate){
            bindingL.annualScreenSubscription.standardPrice.text = "${annualSuscription.price} "
            bindingL.annualScreenSubscription.promotionalPrice.text = " ${Offer.price}"
            bindingL.groupHotSale.visibility = View.VISIBLE
            bindingL.groupNormalHeader.visibility = View.GONE
            bindingL.annualScreenSubscription.optionalHeader.visibility = View.VISIBLE
            bindingL.annualScreenSubscription.priceCancellation.visibility = View.VISIBLE
            bindingL.annualScreenSubscription.promotionalPrice.visibility = View.VISIBLE
            bindingL.annualScreenSubscription.prefixPromotionalPrice.visibility = View.VISIBLE
            bindingL.annualScreenSubscription.titleSubscription.text = resources.getText(R.string.annual_subscription_of)
            bindingL.annualScreenSubscription.cardView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.slate_two))
            intentSuscription = Offer
            bindingL.disclaimerHotSale.visibility = View.VISIBLE
        } else{
            bindingL.groupHotSale.visibility = View.GONE
            bindingL.groupNormalHeader.visibility = View.VISIBLE
            bindingL.annualScreenSubscription.optionalHeader.visibility = View.GONE
            bindingL.annualScreenSubscription.titleSubscription.text = resources.getString(R.string.annual_subscription)
            bindingL.annualScreenSubscription.standardPrice.text = annualSuscription.price
            bindingL.annualScreenSubscription.priceCancellation.visibility = View.GONE
            bindingL.annualScreenSubscription.promotionalPrice.visibility = View.GONE
            bindingL.annualScreenSubscription.prefixPromotionalPrice.visibility = View.GONE
            bindingL.annualScreenSubscription.cardView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.background_annual))
            bindingL.disclaimerHotSale.visibility = View.GONE


            if(annualSuscription.price.isEmpty()){
                bindingL.annualScreenSubscription.root.setViewInVisible()
            } else{
                bindingL.annualScreenSubscription.root.setViewVisible()
            }
        }

        // The tap listener is attached only if the card is visible at this point. The offer branch
        // does not change the card's visibility, so there it depends on its earlier state.
        if(bindingL.annualScreenSubscription.root.visibility == View.VISIBLE) {
            bindingL.annualScreenSubscription.root.setOnClickListener {
                // A logged-out tap does nothing; onResume already shows the login dialog when the
                // user is logged out.
                if (Login.isLogged(this)) {
                    storeSubscriptionModel.buySubscription(intentSuscription)
                }
            }
        }
    }



    /**
     * The price gets the localized month suffix. An empty placeholder product shows only the
     * suffix, and a tap still passes that placeholder to buySubscription when logged in.
     */
    internal fun subscriptionMonthlyInfo(monthlySuscription: SubscriptionProducts){
        KiwiLog.e("mensual", monthlySuscription.toString())
        bindingL.monthlySubscription.optionalHeaderMonthly.setViewGone()
        bindingL.monthlySubscription.cardView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.background_monthly))
        val a_month = resources.getString(R.string.a_month)
        bindingL.monthlySubscription.standardPrice.text = "${monthlySuscription.price} $a_month"
        bindingL.monthlySubscription.root.setOnClickListener {
            if(Login.isLogged(this)) {
                storeSubscriptionModel.buySubscription(monthlySuscription)
            }
        }
    }

    private fun registerToServer(purchase: SubscriptionRegister) {
        // Values are nullable because the token, receipt, stored promo code and signature can be
        // null; JsonRequest receives them as given.
        val params = HashMap<String, String?>()
        params["trx"] = "1"
        params["token"] = Login.getToken(this)
        params["language"] = "es"
        params["device"] = "android"
        params["receipt"] = purchase.receipt
        // Reads the code saved by the promoCode observer. The default is "" when no code was ever
        // stored.
        params["promocode"] = BaseActivity.getSharedPreferences(applicationContext).getString("promotionalCode", "")
        params["format"] = "json"
        params["suscription"] = "true"
        params["uid"] = MelveVio.getUUID()
        params["signature"] =  purchase.signature

        // Cancelling pending SUBSCRIPTION requests first leaves at most this one registration in
        // flight under that tag.
        MelvevioUtils.cancelRequests(MelveVio.Requests.SUBSCRIPTION)
        MelveVio.getInstance().addToRequestQueue(JsonRequest(Request.Method.POST,
            "https://api.recipes-service.example/v6/payment/google",
            params,
            this,
            this), MelveVio.Requests.SUBSCRIPTION)
        // runBlocking holds the calling thread until acknowledgement returns. It runs after the
        // POST is queued, and a caught exception does not stop that POST.
        try {
            runBlocking {
                val acknowledgePurchaseResponseResult =
                    purchase.purchaseToken?.let { storeRemote.acknowledgePurchase(it) }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Three outcomes. An "OK" status with a productID buys the matching product and stores the
     * code. An "Error" status with a message shows it, buys "ggl_mensual_normal_7d" instead and
     * clears the code. A network failure does the same without the message. Unsuccessful HTTP
     * responses and OK codes without a productID do nothing.
     */
    private fun getCodeInformation(mCode: String) {
        RetrofitClient.sharedInstance("https://api.recipes-service.example/v6/").services_v6
            .getInfoCode(1, "es", "android", Login.getToken(applicationContext), mCode)
            .enqueue(object : Callback<InfoPromoCode> {
                override fun onResponse(call: Call<InfoPromoCode>, response: retrofit2.Response<InfoPromoCode>) {
                    if (response.isSuccessful) {
                        val code = response.body()!!
                        val validCode = code.status == "OK"
                        if (validCode) {
                            if (code.productID.isNotEmpty()) {
                                // Every product with the code's id is bought; none is bought if
                                // the list has not loaded yet.
                                for (suscription in subscriptionsListData){
                                    if(suscription.id == code.productID){
                                        storeSubscriptionModel.buySubscription(suscription)
                                    }
                                }
                                // Posted only after the purchase is started, so the code reaches
                                // preferences through the observer rather than immediately.
                                promoCode.postValue(code.promocode)
                            }
                        } else if (code.status == "Error") {
                            val message = code.message
                            if (message.isNotEmpty()) {
                                Toast.makeText(this@ActivationSubscription, message, Toast.LENGTH_SHORT).show()
                                for (suscription in subscriptionsListData){
                                    if(suscription.id == "ggl_mensual_normal_7d"){
                                        storeSubscriptionModel.buySubscription(suscription)
                                    }
                                }
                                promoCode.postValue("")
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<InfoPromoCode>, t: Throwable) {
                    Log.e("error", t.toString())
                    for (suscription in subscriptionsListData){
                        if(suscription.id == "ggl_mensual_normal_7d"){
                            storeSubscriptionModel.buySubscription(suscription)
                        }
                    }
                    promoCode.postValue("")
                }
            })
    }

    /**
     * Runs on every resume, so returning from LoginKL without logging in shows the dialog again.
     */
    override fun onResume() {
        super.onResume()
        if (!Login.isLogged(this)) {
            BaseAlertDialog.ShowLoginDialog(this).show()
        }
    }

    override fun onDestroy() {
        // Cancelled before super, so no registration response comes back to an activity that is
        // being destroyed.
        MelvevioUtils.cancelRequests(MelveVio.Requests.SUBSCRIPTION)
        super.onDestroy()
    }

    override fun onErrorResponse(error: VolleyError) {
        // Errors are only logged; the screen stays open and the status is not changed.
        Log.e("error", error.toString())
    }

    override fun onResponse(response: JSONObject?) {
        // Any successful response, whatever its JSON content, marks the user as pro and records
        // the tour as shown before the tutorial opens and this screen closes.
        BaseActivity.setStatusPro(applicationContext, true)
        BaseActivity.getSharedPreferences(applicationContext).edit().putBoolean("showedTour", true).commit()
        Tutorial.open(this, false)
        this.finish()
    }
}

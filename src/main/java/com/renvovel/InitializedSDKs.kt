/*
 * Starts third-party SDKs (Facebook, Mobile Ads, AdWords conversion tracking, comScore) on a
 * background coroutine and routes a deferred app link to a screen. initialized returns at once,
 * and the work runs on Dispatchers.IO, switching to Main for the Facebook, MultiDex and comScore
 * calls. If Facebook returns a deferred link, its URL goes to openDeepLink, which picks an
 * Activity by URL substring and launches it. Failures are logged, not rethrown.
 */
package com.renvovel

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.multidex.MultiDex
import com.comscore.analytics.comScore
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.facebook.appevents.AppEventsLogger
import com.google.ads.conversiontracking.AdWordsAutomatedUsageReporter
import com.google.ads.conversiontracking.AdWordsConversionReporter
import com.google.android.gms.ads.MobileAds
import com.melvevio.view.Clasification
import com.melvevio.view.Recipe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object InitializedSDKs {
    fun initialized(application: Application){

        // Nothing holds this Job, so callers cannot await or cancel initialization.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                withContext(Dispatchers.Main){
                    FacebookSdk.fullyInitialize()
                    AppEventsLogger.activateApp(application)
                    MultiDex.install(application.applicationContext)
                }

                MobileAds.initialize(application){
                }
                
                AppLinkData.fetchDeferredAppLinkData(application) {
                    // The callback gets null when there is no deferred link, and then nothing is
                    // opened.
                    if (it != null) {
                        val url = it.targetUri.toString()
                        openDeepLink(url, application)
                    }
                }

                // This has its own catch so that a reporting failure still lets the comScore setup
                // below run.
                try {

                    AdWordsAutomatedUsageReporter.enableAutomatedUsageReporting(application, "YOUR_ADWORDS_CONVERSION_ID")
                    AdWordsConversionReporter.reportWithConversionId(application,"YOUR_ADWORDS_CONVERSION_ID", "YOUR_ADWORDS_CONVERSION_LABEL",
                        "0.00", false)
                }catch (e:Exception){
                    Log.e("SDKInitialization", "AdWordsConversionReporter", e)
                }



                withContext(Dispatchers.Main){
                    comScore.setAppContext(application)
                    comScore.setAutoStartEnabled(false)
                    comScore.setCustomerC2("YOUR_COMSCORE_CUSTOMER_C2")
                    comScore.setPublisherSecret("YOUR_COMSCORE_PUBLISHER_SECRET");
                    comScore.setAppName(application.getString(R.string.app_name_comscore));
                    comScore.setLabel("ns_site", "app-melvevio")
                    MelveVio.sendComScoreHit("inicio")

                }

                Log.e("SDKInitialization", "successfully")

                //Protect Code Cache
                try {
                    val codeCacheDir = application.codeCacheDir
                    codeCacheDir.setReadOnly()

                } catch (e: java.lang.Exception) {
                    Log.e("SDKInitialization", "Error initializing SDKs", e)
                }

            }catch (e:Exception){
                // Any other exception skips the steps after the one that threw, and it is only
                // logged.
                Log.e("SDKInitialization", "Error initializing SDKs", e)
            }

        }
    }



    fun openDeepLink(url:String, application: Application){
        val intent = if (url.contains("receta/")){

             Intent(application, Recipe::class.java)


        }else if(url.contains("recetas/")){
            Intent(application, Clasification::class.java)
        }else if (url.contains("coleccion/") || url.contains("colección/") || url.contains("huawei")){
            Intent(application, MainActivity::class.java)
        }else{
            null
        }

        // A null intent skips the rest, so an unmatched URL opens nothing.
        intent?.apply {
            Uri.parse(url).also {
                setDataAndNormalize(it)
            }
            action = Intent.ACTION_VIEW

            // NEW_TASK is required because the activity is started from the Application context,
            // not from an Activity.
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK
        }?.run {
            application.startActivity(this)
        }

    }
}

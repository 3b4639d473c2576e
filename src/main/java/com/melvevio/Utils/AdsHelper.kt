/*
 * Loads a banner into an Ad Manager view, but only when GoogleUtils.checkExpectedValue passes and
 * the view is non-null. For a visible banner it first requests a 320x50 bid through the DTB
 * library. A successful bid becomes the Ad Manager request, and a failed one falls back to a plain
 * request sized by getAdSize. If visible is false the view is hidden, and if the check fails the
 * view is left unchanged.
 */
package com.melvevio.Utils

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.DTBAdUtil
import com.amazon.device.ads.AdError
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.melvevio.Aplication.GoogleUtils

object AdsHelper {
    /**
     * Holds the view from the latest call. Callbacks load into the view passed to their own call.
     */
    var mPublisherAdView: AdManagerAdView? = null


    fun initDefaultAd(adview: AdManagerAdView?, visible: Boolean, activity: Activity?) {

        GoogleUtils.checkExpectedValue(activity) {

            if (it && adview != null){

                mPublisherAdView = adview

                if (visible) {

                    val adRequest = DTBAdRequest()
                    adRequest.setSizes(DTBAdSize(320, 50, "YOUR_APS_SLOT_UUID"))

                    adRequest.loadAd(object : DTBAdCallback {

                        override fun onFailure(adError: AdError) {
                            // The work is posted to the view's message queue so the view is
                            // resized and loaded on the UI thread.
                            adview.post {run {
                                adview.visibility = View.VISIBLE
                                val adSize = getAdSize(activity, adview)
                                adview.setAdSizes(adSize!!)
                                val adRequest = AdManagerAdRequest.Builder().build()
                                adview.loadAd(adRequest)
                            }}
                        }

                        override fun onSuccess(adResponse: DTBAdResponse) {

                            adview.visibility = View.VISIBLE
                            // Builds the Ad Manager request from the bid response instead of a
                            // plain builder.
                            val adRequest = DTBAdUtil.createAdManagerAdRequestBuilder(adResponse).build()
                            adview.loadAd(adRequest)

                        }
                    })

                } else adview.visibility = View.GONE

            }

        }

    }

    private fun getAdSize(activity: Activity?, adview: AdManagerAdView): AdSize? {

        return if (activity != null) {

            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            var adWidth = adview.width.toFloat()
            // A view that has not been laid out reports width 0, so the full screen width is used
            // instead.
            if (adWidth == 0f) adWidth = outMetrics.widthPixels.toFloat()

            // Converts pixels to dp; for example, a 1080 px width at density 2.75 gives 392 dp
            // after truncation.
            val adWidthInt = (adWidth / density).toInt()

            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidthInt)

        } else AdSize.BANNER

    }

}

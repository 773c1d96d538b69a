/*
 * Sets up Google Mobile Ads banner and interstitial ads through shared companion-object state.
 * Each kind is enabled only when its string resource, s_admob_banner_id or s_admob_full_id, equals
 * "true". Devices whose id appears in testDeviceIds get requests marked for test ads.
 * setUpInterstitialAd must run before showIntentAds or openInterstial, because both dereference
 * the shared ad. After each close the interstitial reloads. showIntentAds briefly swaps in a
 * listener that also starts an intent, then restores the reload listener.
 */
package com.selrorio.godutch.comm

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.selrorio.godutch.R
import com.selrorio.godutch.Util
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd

class AdManager {
    companion object {
        /**
         * There is one interstitial for the whole process. It is null until setUpInterstitialAd
         * creates it, and each call to that method replaces it.
         */
        private var ad : InterstitialAd? = null
        private var count=0
        // Only reloads once the ad closes; showIntentAds puts it back after its own close.
        private var reloadListener: AdListener? = null
        fun getAd(): InterstitialAd? {
            return ad
        }
        fun setAd(ad: InterstitialAd?) {
            this.ad = ad
        }
        /**
         * The activity's layout must contain an AdView with id adView.
         */
        fun setUpBanner(activity: Activity) {
            if(activity.getString(R.string.s_admob_banner_id) == "true") {
                val adView = activity.findViewById<AdView>(R.id.adView)
                loadBanner(adView, activity)
                adView.setAdListener(object : AdListener() {
                    // Each failure requests another banner right away.
                    override fun onAdFailedToLoad(errorCode: Int) {
                        loadBanner(adView, activity)
                    }
                })
            }
        }

        /**
         * These ids are compared as-is with the value from Util.getDeviceId.
         */
        val testDeviceIds = listOf("23DD445C56987EF3901B7DFEFF13F092"
                , "DEA04B536E9D8D6A6E8508A77DED336B", "F0706E6867FA198817AC98DE3692C17C"
                , "C0856707CC14B1033C3DE915A65795B3"
                , "6BF1111F80BA5F2926298B777B1D0858"
        )

        fun isTestDevice(context: Context): Boolean {
            for(id in testDeviceIds) {
                if(Util.getDeviceId(context) == id) {
                    return true
                }
            }
            return false
        }
        /**
         * Marks every listed id as a test device, whichever device makes the request.
         */
        fun getAdRequestTestBuilder(context: Context): AdRequest{
            val builder =  AdRequest.Builder()
            for(id in testDeviceIds) {
                builder.addTestDevice(id)
            }
            return builder.build()
        }
        /**
         * context must be non-null.
         */
        fun getAdRequest(context: Context?): AdRequest{
            var adRequest: AdRequest
            if(isTestDevice(context!!)) {
                adRequest = getAdRequestTestBuilder(context)
            }else{
                adRequest = AdRequest.Builder().build()
            }
            return adRequest
        }
        fun setUpInterstitialAd(activity : Activity) {
            // s_admob_full_id is the on/off flag; the ad unit id is its own resource.
            if(activity.getString(R.string.s_admob_full_id) == "true") {
                ad = InterstitialAd(activity)
                ad!!.setAdUnitId(activity.getString(R.string.admob_full_unit_id))
                // The first load starts before the reload listener is attached.
                loadAd(activity)
                // 광고가 종료되었을때 loader.
                reloadListener = object : AdListener() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        loadAd(activity)
                    }
                }
                ad!!.setAdListener(reloadListener)
            }
        }
        /**
         * Requires ad to have been created. If an ad is loaded, navigation waits until it closes.
         * Otherwise the intent starts at once.
         */
        fun showIntentAds(intent: Intent?, context: Context){
            if( ad!!.isLoaded() )
            {
                ad!!.show()
                // Replaces the reload-only listener, for this close only, with one that also
                // starts the intent.
                ad!!.setAdListener(object : AdListener() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        // context must be an Activity, or this cast throws when the ad closes.
                        loadAd(context as Activity)
                        // The reload listener is restored before the activity starts, so later
                        // closes only reload.
                        ad!!.setAdListener(reloadListener)
                        context.startActivity( intent)
                    }
                })
            }
            else{
                context.startActivity( intent)
            }
        }
        private fun loadAd(activity : Activity){
            // The flag is checked again, so nothing loads while interstitials are disabled.
            if(activity.getString(R.string.s_admob_full_id) == "true") {
                if (isTestDevice(activity)) {
                    ad!!.loadAd(getAdRequestTestBuilder(activity))
                } else {
                    ad!!.loadAd(AdRequest.Builder().build())
                }
            }
        }
        private fun loadBanner(adView: AdView, context: Context){
            if(context.getString(R.string.s_admob_banner_id) == "true") {
                if (isTestDevice(context)) {
                    adView.loadAd(getAdRequestTestBuilder(context))
                } else {
                    adView.loadAd(AdRequest.Builder().build())
                }
            }
        }
        /**
         * Shows the ad only if it is loaded. Closing it triggers just the reload, with no
         * navigation.
         */
        fun openInterstial(activity: Activity){
            if(ad!!.isLoaded()){
                ad!!.show()
            }
        }
    }
}

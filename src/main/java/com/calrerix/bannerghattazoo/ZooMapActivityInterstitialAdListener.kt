package com.calrerix.bannerghattazoo

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.google.android.gms.ads.AdListener

import java.util.Calendar

/**
 * The map's interstitial ad listener; it records the ad events in myApp.
 */
class ZooMapActivityInterstitialAdListener(
    private val activity: ZooMapActivity,
    private val myApp: MyApplication
) : AdListener() {
    override fun onAdLoaded() {
        // The ad is shown as soon as it loads, and its time and type are recorded for later ad
        // decisions.
        if (activity.mInterstitialAd.isLoaded) {
            activity.mInterstitialAd.show()
            myApp.lastAdLoadTime = Calendar.getInstance()
            myApp.lastAdTypeLoaded = "INTERSTITIAL"
        }
    }

    /**
     * A click shows a thank-you toast, sets disableAdsFlag and restarts lastAdLoadTime from the
     * click.
     */
    override fun onAdClicked() {
        // Code to be executed when the user clicks on an ad.
        val layout: View = activity.getLayoutInflater()
            .inflate(R.layout.custom_reward_ad_toast_thanks, null)
        layout.setBackgroundColor(Color.parseColor("#FF6E40"))
        layout.findViewById<ImageView>(R.id.imageView)
            .setImageResource(R.drawable.bann_zoo_header_light_50)
        layout.findViewById<TextView>(R.id.textView)
            .setText("THANK YOU. Ads have been disabled for 15 mts")
        val toast = Toast(activity)
        toast.setDuration(Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
        toast.setView(layout)
        toast.show()
        //Reward the user.
        myApp.disableAdsFlag = true
        myApp.lastAdLoadTime = Calendar.getInstance()
        super.onAdClosed()
    }

}

package com.calrerix.bannerghattazoo

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.google.android.gms.ads.AdListener

import java.util.Calendar

import kotlin.jvm.internal.Ref

/**
 * myApp.element must hold a MyApplication, or every cast in this listener throws.
 */
class ZooMapActivityInterstitialAdListener(
    private val activity: ZooMapActivity,
    private val myApp: Ref.ObjectRef<Any?>
) : AdListener() {
    override fun onAdLoaded() {
        // The ad is shown as soon as it loads, and its time and type are recorded for later ad
        // decisions.
        if (activity.mInterstitialAd.isLoaded) {
            activity.mInterstitialAd.show()
            (myApp.element as MyApplication).lastAdLoadTime = Calendar.getInstance()
            (myApp.element as MyApplication).lastAdTypeLoaded = "INTERSTITIAL"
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
        (layout.findViewById(R.id.imageView) as ImageView)
            .setImageResource(R.drawable.bann_zoo_header_light_50)
        (layout.findViewById(R.id.textView) as TextView)
            .setText("THANK YOU. Ads have been disabled for 15 mts")
        val toast = Toast(activity)
        toast.setDuration(Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
        toast.setView(layout)
        toast.show()
        //Reward the user.
        (myApp.element as MyApplication).disableAdsFlag = true
        (myApp.element as MyApplication).lastAdLoadTime = Calendar.getInstance()
        super.onAdClosed()
    }

}

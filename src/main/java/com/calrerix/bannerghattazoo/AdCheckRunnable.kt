package com.calrerix.bannerghattazoo

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.PowerManager
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAdListener

import java.util.Calendar

/**
 * Rechecks the ad timing for the activity, then always reposts itself on the activity's handler
 * every 30 seconds, until the activity's onDestroy removes it.
 */
internal class AdCheckRunnable(private val activity: ZooMapActivity) : Runnable {

  override fun run() {

    var isScreenOn = true

    // isInteractive exists only from API 20, so older devices are treated as screen on.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
      val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
      isScreenOn = powerManager.isInteractive
    }

    // While the screen is off no ad work is done, but the next check is still posted at the end.
    if (isScreenOn)
    {
      val app = activity.application as MyApplication

      val adLoadTime = app.lastAdLoadTime
      var lastAdTypeLoaded: String? =  app.lastAdTypeLoaded
      val adDisabledFlag = app.disableAdsFlag

      // get current time of device
      var now = Calendar.getInstance().time

      // With no recorded load time the clock starts now, so elapsed is zero and nothing is shown
      // this round.
      if(adLoadTime != null)
      {
        activity.adLoadTime = adLoadTime.time
      } else {
        activity.adLoadTime = Calendar.getInstance().time
      }

      // get time elapsed
      var different = now.time - activity.adLoadTime.time
      // Example: 5,400,000 ms gives 90 minutes.
      var elapsedMinutes = (different / (60 * 1000)).toInt()

      activity.mInterstitialAd = InterstitialAd(activity)
      activity.mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"      // ZOOMAP Interstitial Fallback UI

      if (!activity.mInterstitialAd.isLoaded) {
        val adRequest = AdRequest.Builder()
                .build()

        activity.mInterstitialAd.loadAd(adRequest)
      }

      // if the delay has passed then load a new ad
      var minutesToAdInvalidate = 0

      // The delay is in minutes and depends on whether a completed rewarded video has disabled
      // ads.
      if(!adDisabledFlag){
        minutesToAdInvalidate = app.adDelayTime_AdEnabled
      }else{
        minutesToAdInvalidate = app.adDelayTime_AdDisabled
      }

      // The comparison is strict: with a delay of 15, ads act from minute 16 onward.
      if (elapsedMinutes > minutesToAdInvalidate)
      {
        // Cancel monitoring the ads
        app.disableAdsFlag = false

        // Ad types alternate: after REWARDED comes an interstitial, and after INTERSTITIAL comes a
        // rewarded offer. A null type matches neither branch.
        if (lastAdTypeLoaded.equals("REWARDED")){

          // The interstitial is shown only once it reports loaded. That also records INTERSTITIAL
          // and restarts the clock.
          activity.mInterstitialAd.adListener = object : AdListener() {

            override fun onAdLoaded() {
              Log.d("AdMob11", "in onAdLoaded....")
              activity.mInterstitialAd.show()

              // set the last ad type loaded to be invalidated and refreshed again
              app.lastAdTypeLoaded = "INTERSTITIAL"

              // set the time the last ad was "loaded"
              app.lastAdLoadTime = Calendar.getInstance()

            }

            // Error codes other than these four are not logged.
            override fun onAdFailedToLoad(errorCode: Int) {
              when (errorCode) {
                AdRequest.ERROR_CODE_INTERNAL_ERROR -> Log.d("AdMob11", "Ad load error: Internal error, please try again later")
                AdRequest.ERROR_CODE_INVALID_REQUEST -> Log.d("AdMob11", "Ad load error: Invalid request: AdRequest invalid")
                AdRequest.ERROR_CODE_NETWORK_ERROR ->
                  Log.d("AdMob11", "Ad load error: Network error, make sure you have internet")
                AdRequest.ERROR_CODE_NO_FILL ->
                  Log.d("AdMob11", "Ad load error: No ad fill")
              }
            }

            override fun onAdClosed()
            {
              Log.d("AdMob11", "in onAdClosed")
            }

            // A click thanks the user and disables ads for a while.
            override fun onAdClicked() = ZooMapActivityInterstitialAdListener(activity, app).onAdClicked()
          }

        }
        else if (lastAdTypeLoaded.equals("INTERSTITIAL"))
        {
          // we need to show a rewarded ad
          // Use an activity context to get the rewarded video instance.
          try {
            // The rewarded instance must be created from an activity context.
            activity.mRewardedVideoad = MobileAds.getRewardedVideoAdInstance(activity)

            try {
              activity.mRewardedVideoad.loadAd("ca-app-pub-0000000000000000/0000000001", AdRequest.Builder().build())    // REWARD Final Key
              // The loading flag is set after loadAd returns, and cleared if loadAd throws.
              activity.RewardAdLoading = true

            } catch (e: Exception) {
              activity.RewardAdLoading = false
            }
            activity.mRewardedVideoad.rewardedVideoAdListener = object : RewardedVideoAdListener {
              override fun onRewardedVideoAdLoaded() {

                activity.RewardAdLoading = false

                // Show a dialog offering the rewarded video
                // load dialog
                activity.epicDialog = Dialog(activity, R.style.DialogTheme)
                // The offer dialog is rebuilt each time a rewarded video loads.
                activity.epicDialog.setContentView(R.layout.custom_reward_ad_toast)

                val zooIcon = activity.epicDialog.findViewById<ImageView>(R.id.imageView)
                zooIcon.setImageResource(R.drawable.bann_zoo_header_light_50)

                //show the dialog
                if (activity.epicDialog != null) {
                  activity.epicDialog.show()
                }

                val closeButton = activity.epicDialog.findViewById<ImageView>(R.id.reward_close_button)
                var viewAdButton = activity.epicDialog.findViewById<Button>(R.id.btnViewAd)

                // Closing the offer still counts as a rewarded turn and restarts the delay.
                closeButton.setOnClickListener(object : View.OnClickListener {
                  override fun onClick(view: View) {
                    activity.epicDialog.dismiss()
                    app.lastAdTypeLoaded = "REWARDED"

                    // set the time the last ad was "loaded"
                    app.lastAdLoadTime = Calendar.getInstance()
                  }
                })


                viewAdButton.setOnClickListener(object : View.OnClickListener {

                  override fun onClick(view: View) {

                    // A tap does nothing if the video is no longer loaded.
                    if (activity.mRewardedVideoad.isLoaded) {
                      activity.mRewardedVideoad.show()

                      // set the last ad type loaded to be invalidated and refreshed again
                      app.lastAdTypeLoaded = "REWARDED"

                      // set the time the last ad was "loaded"
                      app.lastAdLoadTime = Calendar.getInstance()
                    }
                  }
                })

                // autoclose in 10 seconds.....
                activity.mRewardHandler = Handler()
                // Dismisses after 10 seconds, resetting the type and clock. It has no effect if
                // the dialog is already closed.
                activity.mRewardRunnable = Runnable {
                  if (activity.epicDialog.isShowing) {
                    activity.epicDialog.dismiss()

                    // set the last ad type loaded to be invalidated and refreshed again
                    app.lastAdTypeLoaded = "REWARDED"

                    // set the time the last ad was "loaded"
                    app.lastAdLoadTime = Calendar.getInstance()

                    activity.mRewardHandler.removeCallbacks(activity.mRewardRunnable)
                  }
                }

                activity.mRewardHandler.postDelayed(activity.mRewardRunnable, 10000)
              }

              override fun onRewarded(rewardItem: RewardItem?) {

              }

              override fun onRewardedVideoStarted() {

              }

              override fun onRewardedVideoAdFailedToLoad(i: Int) {
                activity.RewardAdLoading = false
              }

              override fun onRewardedVideoAdOpened() {

              }

              // Completion sets disableAdsFlag, so the next delay comes from
              // adDelayTime_AdDisabled until a later expiry clears it.
              override fun onRewardedVideoCompleted() {      // we are happy with this so we can disable ads.

                activity.RewardAdLoading = false

                val toast = Toast(activity)
                toast.duration = Toast.LENGTH_LONG

                val layout = activity.layoutInflater.inflate(
                        R.layout.custom_reward_ad_toast_thanks, null)

                layout.setBackgroundColor(Color.parseColor("#FF6E40"))

                val ivLayout = layout.findViewById<ImageView>(R.id.imageView)
                ivLayout.setImageResource(R.drawable.bann_zoo_header_light_50)

                val tvLayout = layout.findViewById<TextView>(R.id.textView)
                tvLayout.text = "THANK YOU. Ads have been disabled for 15 mts"
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)

                toast.view = layout
                toast.show()

                app.disableAdsFlag = true // we can disable the ads now

                // set the time the last ad was "loaded"
                app.lastAdLoadTime = Calendar.getInstance()
              }

              override fun onRewardedVideoAdLeftApplication()
              {

              }

              override fun onRewardedVideoAdClosed()
              {

              }
            }
          } catch (m: Exception) {
          }
        }
      }

    }

    // This is reached with the screen on or off, which keeps the 30-second cycle running.
    activity.mHandler.postDelayed(activity.mRunnable, 30000)
  }
}

/*
 * Reacts to the rewarded video events of BirdsActivity, and writes the activity's epicDialog,
 * mHandler, mRunnable and RewardAdLoading fields as state shared with it. On load it shows an
 * offer dialog with a close button and a view button, and schedules the dialog to dismiss itself
 * after 10 seconds. Closing it or starting the ad records "REWARDED" and the current time in
 * MyApplication. Finishing the video shows a custom centred toast and sets the disable-ads flag
 * along with the time.
 */
package com.calrerix.bannerghattazoo

import android.app.Dialog
import android.graphics.Color
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import java.util.Calendar

/**
 * Listener for BirdsActivity's rewarded video ad; it records the ad events in myApp.
 */
class BirdsRewardedVideoListener(
        private val activity: BirdsActivity,
        private val myApp: MyApplication
) : RewardedVideoAdListener {

    override fun onRewardedVideoAdLoaded() {
        activity.RewardAdLoading = false

        // A new Dialog replaces whatever epicDialog held before, each time an ad loads.
        activity.epicDialog = Dialog(activity, R.style.DialogTheme)
        activity.epicDialog.setContentView(R.layout.custom_reward_ad_toast)
        if (activity.epicDialog != null) {
            activity.epicDialog.show()
        }
        val closeButton = activity.epicDialog.findViewById<ImageView>(R.id.reward_close_button)
        val btnViewAd = activity.epicDialog.findViewById<Button>(R.id.btnViewAd)
        closeButton.setOnClickListener(
                View.OnClickListener {
                    activity.epicDialog.dismiss()
                    myApp.setLastAdTypeLoaded("REWARDED")
                    myApp.setLastAdLoadTime(Calendar.getInstance())
                    // Removing the pending runnable stops the timed dismissal from firing later.
                    activity.mHandler.removeCallbacks(activity.mRunnable)
                })

        btnViewAd.setOnClickListener(
                View.OnClickListener {
                    // If the ad is no longer loaded the tap does nothing, and the dialog stays
                    // until the timer or the close button dismisses it.
                    if (activity.mRewardedVideoad.isLoaded()) {
                        activity.mRewardedVideoad.show()
                        myApp.setLastAdTypeLoaded("REWARDED")
                        myApp.setLastAdLoadTime(Calendar.getInstance())
                    }
                })

        // Close the offer dialog automatically after 10 seconds
        activity.mHandler = Handler()
        // The isShowing check means a dialog already closed by the button is not recorded a second
        // time.
        activity.mRunnable = Runnable {
            if (activity.epicDialog.isShowing()) {
                activity.epicDialog.dismiss()
                myApp.setLastAdTypeLoaded("REWARDED")
                myApp.setLastAdLoadTime(Calendar.getInstance())
                activity.mHandler.removeCallbacks(activity.mRunnable)
            }
        }
        // The delay is 10000 ms, which is 10 seconds.
        activity.mHandler.postDelayed(activity.mRunnable, 10000)
    }

    override fun onRewarded(rewardItem: RewardItem?) {}

    override fun onRewardedVideoAdOpened() {}

    override fun onRewardedVideoStarted() {}

    override fun onRewardedVideoAdClosed() {}

    /**
     * A failed load only clears the loading flag and shows no dialog.
     */
    override fun onRewardedVideoAdFailedToLoad(i: Int) {
        activity.RewardAdLoading = false
    }

    override fun onRewardedVideoCompleted() {
        activity.RewardAdLoading = false
        val inflater = activity.layoutInflater
        val layout = inflater.inflate(R.layout.custom_reward_ad_toast_thanks, null)
        layout.setBackgroundColor(Color.parseColor("#FF6E40"))

        val text = layout.findViewById<TextView>(R.id.textView)
        text.setText("You have been REWARDED successfully and Ads have been disabled for 15 mts")

        val toast = Toast(activity)
        toast.setDuration(Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
        toast.setView(layout)
        toast.show()
        // The flag and the time are recorded together, so MyApplication can work out when the
        // reward began.
        myApp.setDisableAdsFlag(true)
        myApp.setLastAdLoadTime(Calendar.getInstance())
    }

    override fun onRewardedVideoAdLeftApplication() {}
}

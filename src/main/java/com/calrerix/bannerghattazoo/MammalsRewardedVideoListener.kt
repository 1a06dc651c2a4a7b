/*
 * Handles the rewarded-video ad's callbacks for MammalsActivity, writing to that activity's
 * loading flag, dialog, handler and runnable and to the shared MyApplication ad record. When a
 * video loads, it shows an offer dialog with a close button and a view button and arms a
 * ten-second auto-close. The close button, the view button and the auto-close each record a
 * REWARDED event stamped now. When a video completes, a thank-you toast appears and ads are turned
 * off. Because the activity holds the dialog and timer, the load callback clears the previous
 * offer before replacing them.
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
 * Handles rewarded video ad events for MammalsActivity and records them in myApp.
 */
internal class MammalsRewardedVideoListener(private val activity: MammalsActivity, private val myApp: MyApplication) : RewardedVideoAdListener {
    override fun onRewardedVideoAdLeftApplication() {

    }

    override fun onRewardedVideoAdClosed() {

    }

    override fun onRewarded(p0: RewardItem?) {


    }

    /**
     * The loading flag is cleared on failure as well as on load, so it never stays set after a
     * finished request.
     */
    override fun onRewardedVideoAdFailedToLoad(p0: Int) {
        activity.rewardAdLoading = false
    }

    override fun onRewardedVideoAdLoaded() {
        activity.rewardAdLoading = false
        // A new dialog is built on every load and replaces any dialog the activity already held;
        // that one is closed first and its auto-close cancelled.
        activity.epicDialog?.dismiss()
        activity.mHandler?.removeCallbacks(activity.mRunnable)
        // The layout is set before show and before the lookups below, so the buttons are found
        // inside this dialog.
        activity.epicDialog = Dialog(activity, R.style.DialogTheme)
        activity.epicDialog!!.setContentView(R.layout.custom_reward_ad_toast)
        if (activity.epicDialog != null) {
            activity.epicDialog!!.show()
        }


        val ivClose = activity.epicDialog!!.findViewById<ImageView>(R.id.reward_close_button)
        val btnViewAd = activity.epicDialog!!.findViewById<Button>(R.id.btnViewAd)

        ivClose .setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The close counts as a REWARDED event stamped now, the same record the view
                // button and the auto-close write.
                activity.epicDialog!!.dismiss()
                myApp.lastAdTypeLoaded = "REWARDED"
                myApp.lastAdLoadTime = Calendar.getInstance()
                // Cancels the pending auto-close so it cannot run after a manual close.
                activity.mHandler!!.removeCallbacks(activity.mRunnable)
            }
        })
        btnViewAd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The video is shown only if the ad still reports loaded; otherwise the tap does
                // nothing.
                if (activity.mRewardedVideoad.isLoaded) {

                    // show() starts the video, and completion arrives later in
                    // onRewardedVideoCompleted. The offer dialog is not dismissed here, so the
                    // pending auto-close can still close it ten seconds after the load.
                    activity.mRewardedVideoad.show()
                    myApp.lastAdTypeLoaded = "REWARDED"
                    myApp.lastAdLoadTime = Calendar.getInstance()
                }
            }
        })

        // Close the offer dialog automatically after ten seconds
        activity.mHandler = Handler()
        // The runnable reads epicDialog when it runs, not when it is posted, so it acts on
        // whatever dialog the activity holds at that moment.
        activity.mRunnable = Runnable {
            // If the close button already dismissed the dialog, the timestamps are left alone.
            if (activity.epicDialog!!.isShowing) {
                activity.epicDialog!!.dismiss()
                myApp.lastAdTypeLoaded = "REWARDED"
                myApp.lastAdLoadTime = Calendar.getInstance()
                activity.mHandler!!.removeCallbacks(activity.mRunnable)
            }
        }
        // The delay is 10000 milliseconds, which is ten seconds.
        activity.mHandler!!.postDelayed(activity.mRunnable, 10000)
    }

    override fun onRewardedVideoCompleted() {

        // A finished video sets the ads-disabled flag and resets the last-ad time to now.
        activity.rewardAdLoading = false
        // The toast gets a custom view inflated without a parent. With zero offsets,
        // CENTER_VERTICAL places it in the vertical middle of the screen.
        val toastView = activity.layoutInflater.inflate(
                R.layout.custom_reward_ad_toast_thanks, null)
        toastView.setBackgroundColor(Color.parseColor("#FF6E40"))
        val text = toastView.findViewById<TextView>(R.id.textView)
        // The 15 is typed into the text. It matches adDelayTime_AdDisabled in MyApplication but is
        // not read from it, so changing one means changing both.
        text.text = "You have been REWARDED successfully and Ads have been disabled for 15 mts"

        val toast = Toast(activity)
        toast.duration = Toast.LENGTH_LONG
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
        toast.view = toastView
        toast.show()

        myApp.disableAdsFlag = true
        // Stamping the time here starts the disabled wait when the video ends, not when the offer
        // appeared.
        myApp.lastAdLoadTime = Calendar.getInstance()
    }

    override fun onRewardedVideoStarted() {

    }

    override fun onRewardedVideoAdOpened() {

    }
}

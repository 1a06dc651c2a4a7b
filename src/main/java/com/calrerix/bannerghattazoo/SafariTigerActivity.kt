/*
 * Shows the tiger safari screen and, each time it is created while the display is interactive,
 * decides from timing state kept on MyApplication whether to offer an ad. When the minutes since
 * the last ad exceed the current delay, it alternates ad types: after a rewarded ad it shows an
 * interstitial, and after an interstitial it loads a rewarded video and offers it in an opt-in
 * dialog that closes itself after ten seconds. Every path that ends an ad offer writes the type
 * and time back to MyApplication, and that is what drives the next screen's choice. onStop
 * dismisses a showing dialog and cancels its timeout, and onDestroy releases the rewarded ad. The
 * bottom bar, toolbar and drawer are wired up regardless of the ad outcome.
 */
package com.calrerix.bannerghattazoo

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.support.design.widget.BottomNavigationView
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.MenuItem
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
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.calrerix.bannerghattazoo.Util.BottomNavigationViewHelper
import java.util.Calendar
import java.util.Date

class SafariTigerActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Always created and loaded in the interactive branch of onCreate, but it only gets a listener
     * that shows it when the last ad type was rewarded and the delay has passed.
     */
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * Assigned only on the interstitial-to-rewarded path, so onDestroy checks isInitialized before
     * releasing it.
     */
    lateinit var mRewardedVideoad: RewardedVideoAd
    /**
     * True from a load call that returns without throwing until the load fails, the ad loads or
     * the video completes; onStop leaves the dialog alone while this is set.
     */
    var RewardAdLoading: Boolean = false
    /**
     * Time of the previous ad, or the current time when MyApplication has none, which makes the
     * elapsed minutes about zero on a first run.
     */
    lateinit var adLoadTime: Date
    /**
     * Opt-in dialog for the rewarded video, created only once that video has loaded.
     */
    private lateinit var epicDialog: Dialog
    private lateinit var mHandler: Handler
    private lateinit var mRunnable: Runnable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_safari_tiger)

        // isInteractive needs API 20 (KITKAT_WATCH), so on older devices there is no PowerManager
        // and the screen is treated as on; on newer ones the value is non-null, which is what the
        // !! on the next line relies on.
        val powerManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH){ getSystemService(Context.POWER_SERVICE) as PowerManager } else { null }
        val isScreenOn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH){ powerManager!!.isInteractive } else { true }//check screen state

        if (isScreenOn){
            val appObject = application as MyApplication
            val adLoadTimeFromApp = appObject.lastAdLoadTime
            val typeOfAdLoadedFromApp = appObject.lastAdTypeLoaded
            val adDisableFlag = appObject.disableAdsFlag

            //Calculate difference between the time
            val date = Calendar.getInstance().time
            if (adLoadTimeFromApp == null){
                adLoadTime = Calendar.getInstance().time
            } else {
                adLoadTime = adLoadTimeFromApp.time
            }

            // Milliseconds between now and the last ad, which is negative only if the stored time
            // is in the future.
            val different = date.time - adLoadTime.time
            // This is the total minutes: 125 minutes gives elapsedMinutes 125.
            val elapsedMinutes = (different / 60000).toInt()

            val appId = "ca-app-pub-0000000000000000~0000000000"
            val fullscreenAdId = "ca-app-pub-0000000000000000/1111111111"
            val rewardedVideoAdId = "ca-app-pub-0000000000000000/2222222222"

            MobileAds.initialize(this, appId)
            mInterstitialAd = InterstitialAd(this)
            mInterstitialAd.adUnitId = fullscreenAdId
            // The request is sent here, before the listener below is attached, and before the
            // elapsed-time check.
            mInterstitialAd.loadAd(AdRequest.Builder().build())
            // The check is strictly greater, with the delay chosen by disableAdsFlag. With a delay
            // of 15, 15 elapsed minutes offer no ad and 16 do. A click or a completed video sets
            // the flag, so the following check uses adDelayTime_AdDisabled.
            if (elapsedMinutes > (if (!adDisableFlag) appObject.adDelayTime_AdEnabled else appObject.adDelayTime_AdDisabled)) {
                // Once the delay has passed, the disabled state is lifted whichever ad type
                // follows.
                appObject.disableAdsFlag = false
                // Any stored type other than these two values offers no ad on this screen.
                if (typeOfAdLoadedFromApp == "REWARDED"){
                    //Load full screen again
                    mInterstitialAd.adListener = object : AdListener(){
                        override fun onAdLoaded() {
                            // The type is recorded as INTERSTITIAL only when the ad is actually
                            // shown, so the next screen past the delay turns to the rewarded path.
                            if (mInterstitialAd.isLoaded){
                                mInterstitialAd.show()
                                appObject.lastAdLoadTime = Calendar.getInstance()
                                appObject.lastAdTypeLoaded = "INTERSTITIAL"
                            }
                        }

                        @SuppressLint("SetTextI18n")
                        override fun onAdClicked() {
                            //Thank-you toast
                            val layout: View =
                                layoutInflater.inflate(R.layout.custom_reward_ad_toast_thanks, null)
                            layout.setBackgroundColor(Color.parseColor("#FF6E40"))
                            val text: TextView = layout.findViewById(R.id.textView)
                            // The wording names 15 minutes, but the real wait is whatever
                            // adDelayTime_AdDisabled holds on MyApplication.
                            text.text = "THANK YOU. Ads have been disabled for 15 mts"
                            val toast = Toast(this@SafariTigerActivity)
                            toast.duration = Toast.LENGTH_LONG
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                            toast.view = layout
                            toast.show()
                            //Disable ads
                            appObject.disableAdsFlag = true
                            // Resetting the time together with the flag starts the disabled delay
                            // from the click.
                            appObject.lastAdLoadTime = Calendar.getInstance()
                            super.onAdClosed()
                        }
                    }
                } else if (typeOfAdLoadedFromApp == "INTERSTITIAL"){
                    mRewardedVideoad = MobileAds.getRewardedVideoAdInstance(this)
                    try {
                        mRewardedVideoad.loadAd(rewardedVideoAdId, AdRequest.Builder().build())
                        // Only marks the load call as accepted; the result arrives through the
                        // listener below.
                        RewardAdLoading = true
                    } catch (e: Exception){
                        RewardAdLoading = false
                    }

                    mRewardedVideoad.rewardedVideoAdListener = object: RewardedVideoAdListener{
                        override fun onRewarded(p0: RewardItem?) {
                            //Do Nothing
                        }

                        override fun onRewardedVideoAdLeftApplication() {
                            //Do Nothing
                        }

                        override fun onRewardedVideoAdClosed() {
                            //Do Nothing
                        }

                        override fun onRewardedVideoAdFailedToLoad(p0: Int) {
                            //If failure
                            RewardAdLoading = false
                        }

                        override fun onRewardedVideoAdLoaded() {
                            // Cleared first so onStop may dismiss the dialog created next.
                            RewardAdLoading = false

                            epicDialog = Dialog(this@SafariTigerActivity, R.style.DialogTheme)
                            epicDialog.setContentView(R.layout.custom_reward_ad_toast)
                            if (this@SafariTigerActivity::epicDialog.isInitialized) epicDialog.show()
                            // These views must exist in custom_reward_ad_toast, because
                            // findViewById returns a non-null type here.
                            val closeButton: ImageView = epicDialog.findViewById(R.id.reward_close_button)
                            val viewNowButton: Button = epicDialog.findViewById(R.id.btnViewAd)

                            // Closing, the timeout and viewing all record REWARDED with a fresh
                            // time, so the next screen past the delay gets an interstitial.
                            closeButton.setOnClickListener(object : View.OnClickListener{
                                override fun onClick(p0: View?) {
                                    epicDialog.dismiss()
                                    appObject.lastAdTypeLoaded = "REWARDED"
                                    appObject.lastAdLoadTime = Calendar.getInstance()
                                    // mHandler and mRunnable are assigned further down in this
                                    // same callback, and clicks are handled only after it returns
                                    // on the main thread, so both exist when this runs.
                                    mHandler.removeCallbacks(mRunnable)
                                }
                            })

                            viewNowButton.setOnClickListener(object : View.OnClickListener{
                                override fun onClick(p0: View?) {
                                    // If the video is no longer loaded, a tap does nothing and the
                                    // dialog stays until it is closed or times out.
                                    if (mRewardedVideoad.isLoaded){
                                        // The dialog is not dismissed here and the timeout is not
                                        // cancelled, so the runnable still fires and dismisses the
                                        // dialog if it is showing.
                                        mRewardedVideoad.show()
                                        appObject.lastAdTypeLoaded = "REWARDED"
                                        appObject.lastAdLoadTime = Calendar.getInstance()
                                    }
                                }
                            })

                            //Code to timeout if user does not opt-in of view-now within 10 seconds
                            mHandler = Handler()
                            mRunnable = object : Runnable {
                                override fun run() {
                                    // Checks isShowing because the dialog may already have been
                                    // closed by the button or by onStop.
                                    if (epicDialog.isShowing) {
                                        epicDialog.dismiss()
                                        appObject.lastAdTypeLoaded = "REWARDED"
                                        appObject.lastAdLoadTime = Calendar.getInstance()
                                        mHandler.removeCallbacks(mRunnable)
                                    }
                                }
                            }
                            // 10000 ms is the opt-in window; the Handler is bound to the main
                            // thread because it was created inside this callback.
                            mHandler.postDelayed(mRunnable, 10000)
                            // 10 seconds
                        }

                        override fun onRewardedVideoStarted() {
                            //Do Nothing
                        }

                        override fun onRewardedVideoAdOpened() {
                            //Do Nothing
                        }

                        override fun onRewardedVideoCompleted() {
                            // Clears the flag again in case the video completes without a load
                            // callback having reset it.
                            RewardAdLoading = false

                            //Thank-you toast
                            val layout: View = layoutInflater.inflate(R.layout.custom_reward_ad_toast_thanks, null)
                            layout.setBackgroundColor(Color.parseColor("#FF6E40"))
                            val text: TextView = layout.findViewById(R.id.textView)
                            text.text = "You have been REWARDED successfully and Ads have been disabled for 15 mts"
                            val toast = Toast(this@SafariTigerActivity)
                            toast.duration = Toast.LENGTH_LONG
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                            toast.view = layout
                            toast.show()
                            //Disable ads
                            appObject.disableAdsFlag = true
                            appObject.lastAdLoadTime = Calendar.getInstance()
                        }
                    }
                }
            }
        }


        // This runs whether or not an ad was offered, including when the screen was not
        // interactive.
        val bottomNavView = findViewById<BottomNavigationView>(R.id.bottomNavView)
        BottomNavigationViewHelper().setupBottomNavigationView(this, bottomNavView)
        val menu = bottomNavView.menu
        // The Safari tab marks this screen in the bottom navigation.
        val menuItem = menu.getItem(SafariActivity.ACTIVITY_COUNT)
        menuItem.setChecked(true)

        SetupToolBarMenu()
        SetupNavigationDrawerMenu()
    }


    override fun onSupportNavigateUp(): Boolean {
        // Routes Up through onBackPressed, so Up closes an open drawer before it leaves the
        // screen.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * An open drawer takes the first back press; only a closed drawer lets the default back action
     * run.
     */
    override fun onBackPressed() {
        val dl = findViewById<DrawerLayout>(R.id.drawerlayout)
        if (dl.isDrawerOpen(GravityCompat.START)){
            dl.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onStop() {
        //To remove the callbacks if the current activity is moved to background to keep it cleared
        val powerManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH){ getSystemService(Context.POWER_SERVICE) as PowerManager } else { null }
        // Same API 20 fallback as in onCreate: older devices are treated as interactive.
        val isScreenOn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH){ powerManager!!.isInteractive  } else { true }//check screen state

        // When the screen has turned off, the dialog and its timeout are left running.
        if (isScreenOn) {
            if (!RewardAdLoading){
                if (this::epicDialog.isInitialized && epicDialog.isShowing){
                    epicDialog.dismiss()
                    // The handler and runnable exist only after a rewarded video has loaded, so
                    // they are checked separately before removal.
                    if (this::mHandler.isInitialized && this::mRunnable.isInitialized){
                        mHandler.removeCallbacks(mRunnable)
                    }
                }
            }
        }
        super.onStop()
    }

    override fun onDestroy() {
        // The rewarded ad lets go of this screen, so a load that ends after it offers nothing here.
        if (this::mRewardedVideoad.isInitialized) mRewardedVideoad.destroy(this)
        super.onDestroy()
    }

    //Function to Setup the ToolBar Menu
    private fun SetupToolBarMenu(){
        val toolbar = findViewById<Toolbar>(R.id.safariliontoolbar)
        // The title is set only on API 21 and above; on older versions the toolbar keeps its
        // default title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){ toolbar.title = "Tiger Safari" }
        setSupportActionBar(toolbar)
        // setSupportActionBar has just installed the toolbar, so the action bar is non-null here;
        // the Up arrow leads to onSupportNavigateUp.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setTitleTextColor(Color.WHITE)
    }



    //Function to Setup the Navigation Drawer Menu
    private fun SetupNavigationDrawerMenu(){
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawerlayout)
        // Links the drawer to the toolbar's navigation button, and syncState matches the icon to
        // the drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        val navigationView = findViewById<NavigationView>(R.id.NavigationView)
        // Selections come back to onNavigationItemSelected on this activity.
        navigationView.setNavigationItemSelectedListener(this)
    }





    //Code for the Navigation Menu Items
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Each listed item starts its screen and returns at once, so the drawer is not closed for
        // them; only an unlisted item reaches the closeDrawer call below.
        when(item.itemId){
            R.id.home -> { val homePage = Intent(this, HomeScreenActivity::class.java); startActivity(homePage); return true }
            R.id.animals -> { val animalPage = Intent(this, AnimalsActivity::class.java); startActivity(animalPage); return true }
            R.id.aboutus -> { val infoPage = Intent(this, AboutUsActivity::class.java); startActivity(infoPage); return true }
            R.id.map -> { val mapPage = Intent(this, ZooMapActivity::class.java); startActivity(mapPage); return true }
            R.id.safari -> { val safariPage = Intent(this, SafariActivity::class.java); startActivity(safariPage); return true }
            R.id.tariff -> { val tariffPage = Intent(this, TariffActivity::class.java); startActivity(tariffPage); return true }
            else -> {  }
        }
        val dl = findViewById<DrawerLayout>(R.id.drawerlayout)
        dl.closeDrawer(GravityCompat.START)
        // True is returned even for unlisted items, which marks them as selected.
        return true
    }

}

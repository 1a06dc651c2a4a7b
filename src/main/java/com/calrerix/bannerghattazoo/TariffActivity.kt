/*
 * Shows the tariff screen and, on each creation, decides whether to show an interstitial ad or
 * offer a rewarded video, using the last ad time, last ad type and disable flag kept in
 * MyApplication. onCreate works out the minutes since the last ad. Only when that exceeds the
 * delay for the current flag does it set up an ad: an interstitial if the last type was REWARDED,
 * or a rewarded-video offer dialog if it was INTERSTITIAL. Each path writes the new type and time
 * back to MyApplication, so the next eligible screen uses the other kind. The offer dialog closes
 * itself after 10 seconds through a Handler, onStop may dismiss it early, and onDestroy releases
 * the rewarded ad. Navigation comes from a bottom bar, a toolbar and a side drawer whose item
 * selections are handled here.
 */
package com.calrerix.bannerghattazoo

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
import android.view.Menu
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

class TariffActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Each known drawer id starts its activity, including a fresh TariffActivity for the tariff
     * item. Any other id only closes the drawer. Returning true marks the item as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.home -> startActivity(Intent(this,HomeScreenActivity::class.java))
            R.id.tariff -> startActivity(Intent(this,TariffActivity::class.java))
            R.id.safari -> startActivity(Intent(this,SafariActivity::class.java))
            R.id.map -> startActivity(Intent(this,ZooMapActivity::class.java))
            R.id.animals -> startActivity(Intent(this,AnimalsActivity::class.java))
            R.id.aboutus -> startActivity(Intent(this,AboutUsActivity::class.java))
            else -> findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
        }
        return true
    }

    companion object {
        /**
         * Used as the index into the bottom navigation menu in onCreate, so 4 checks the fifth
         * item.
         */
        const val ACTIVITY_COUNT: Int = 4
    }

    /**
     * mHandler and mRunnable are assigned only when a rewarded video has loaded. onStop therefore
     * checks isInitialized before using them.
     */
    private lateinit var mHandler : Handler
    private lateinit var mRunnable : Runnable
    private lateinit var epicDialog : Dialog
    /**
     * True from a successful rewarded loadAd call until the load fails, the ad loads or the video
     * completes. onStop leaves the offer dialog alone while it is true.
     */
    var RewardAdLoading = false
    lateinit var mInterstitialAd : InterstitialAd ;
    lateinit var mRewardedVideoad : RewardedVideoAd
    /**
     * Holds the last ad time from MyApplication, or the current time when none is stored.
     */
    lateinit var adLoadTime : Date

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tariff)

        //region Decision wheter to display Interstitial or Rewarded Ads
        /*
        Only if Ad Delay Time is Passed and the Application is active
         */
        // region Power Manager Init
        var powerManager : PowerManager? = null
        var activityIsStillInForeground : Boolean = false
        // PowerManager.isInteractive needs API 20 (KITKAT_WATCH) and reports whether the screen is
        // interactive. Older devices are treated as interactive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH){
            powerManager = this.getSystemService(Context.POWER_SERVICE) as PowerManager
            activityIsStillInForeground = powerManager.isInteractive
        } else {
            activityIsStillInForeground = true;
        }
        //endregion

        if (activityIsStillInForeground) {
            var myApp = application as MyApplication
            var lastAdLoadTime_App = myApp.lastAdLoadTime
            var lastAdTypeLoaded_App = myApp.lastAdTypeLoaded
            var disableAdsFlag = myApp.disableAdsFlag

            //region Algorithm
            var currentTime = Calendar.getInstance().time
            var diff_Minutes: Int
            // With no stored time, adLoadTime is set to now, so the elapsed minutes come out as 0
            // and no ad is set up unless adDelay is negative.
            if ( lastAdLoadTime_App != null) {
                adLoadTime = lastAdLoadTime_App.time
            } else {
                adLoadTime = Calendar.getInstance().time
            }

            // Elapsed time in milliseconds. 60 * 1000 = 60 000 ms per minute.
            var diff = currentTime.time - adLoadTime.time
            // Long division truncates, so 119 999 ms gives 1 minute. With adDelay 5, an ad set 6
            // minutes ago passes the check below and one set exactly 5 minutes ago does not.
            diff_Minutes = ((diff / (60 * 1000)).toInt())

            //region Ad Loading
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")
            // The interstitial is requested on every eligible pass, but it is only shown in the
            // REWARDED branch, where a listener is attached.
            mInterstitialAd = InterstitialAd(this)
            mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/1111111111"
            mInterstitialAd.loadAd(AdRequest.Builder().build())
            //endregion

            var adDelay = 0
            // The delay depends on the shared flag: adDelayTime_AdDisabled applies after a reward
            // or ad click, and adDelayTime_AdEnabled otherwise.
            if (disableAdsFlag == false)
                adDelay = myApp.adDelayTime_AdEnabled
            else
                adDelay = myApp.adDelayTime_AdDisabled

            // The comparison is strict. Once the delay has passed, the flag is cleared so later
            // checks use the enabled delay again.
            if (diff_Minutes > adDelay) {
                //region Rewarded Ad Logic (IF CASE)
                myApp.disableAdsFlag = false
                // If lastAdTypeLoaded is neither REWARDED nor INTERSTITIAL, neither branch runs
                // and no ad is shown.
                if (lastAdTypeLoaded_App == "REWARDED") {
                    // On load, the interstitial is shown at once, and the time and INTERSTITIAL
                    // type are stored so the next eligible pass offers a rewarded video.
                    mInterstitialAd.adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            if (mInterstitialAd.isLoaded) {
                                mInterstitialAd.show()
                                //Update Last -Ad-Type
                                myApp.lastAdLoadTime = Calendar.getInstance()
                                myApp.lastAdTypeLoaded = "INTERSTITIAL"
                            }
                        }
                        // Clicking the interstitial shows a thank-you toast, sets the disable flag
                        // and restarts the timer, so the next ad waits for adDelayTime_AdDisabled
                        // minutes.
                        override fun onAdClicked() {
                            val layout: View = getLayoutInflater().inflate(R.layout.custom_reward_ad_toast_thanks, null)
                            layout.setBackgroundColor(Color.parseColor("#FF6E40"))
                            // set a message
                            val text: TextView = layout.findViewById(R.id.textView)
                            text.setText("THANK YOU. Ads have been disabled for 15 mts")
                            // Toast...
                            val toast = Toast(this@TariffActivity)
                            toast.setDuration(Toast.LENGTH_LONG)
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                            toast.setView(layout)
                            toast.show()
                            myApp.disableAdsFlag = true
                            myApp.lastAdLoadTime = Calendar.getInstance() //Update last Ad loaded time
                            super.onAdClosed()
                        }
                    }
                } else if (lastAdTypeLoaded_App == "INTERSTITIAL") {
                    // Rewarded path. If loadAd throws, RewardAdLoading stays false, but the
                    // listener is still attached.
                    mRewardedVideoad = MobileAds.getRewardedVideoAdInstance(this)
                    try {
                        mRewardedVideoad.loadAd("ca-app-pub-0000000000000000/2222222222", AdRequest.Builder().build())
                        RewardAdLoading = true
                    } catch (e: Exception) {
                        RewardAdLoading = false
                    }

                    mRewardedVideoad.setRewardedVideoAdListener(object : RewardedVideoAdListener {
                        override fun onRewardedVideoStarted() {}
                        override fun onRewardedVideoAdOpened() {}
                        override fun onRewardedVideoAdLeftApplication() {}
                        // A failed load clears RewardAdLoading, and no dialog is shown.
                        override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
                            RewardAdLoading = false
                        }

                        // The video is not played yet. A dialog offers it, and each way of leaving
                        // the dialog records REWARDED and the current time.
                        override fun onRewardedVideoAdLoaded() {

                            RewardAdLoading = false
                            //region Show Live Ad
                            epicDialog = Dialog(this@TariffActivity, R.style.DialogTheme)
                            epicDialog.setContentView(R.layout.custom_reward_ad_toast)
                            if (this@TariffActivity::epicDialog.isInitialized) {
                                epicDialog.show()
                            }
                            var reward_close_btn = epicDialog.findViewById<ImageView>(R.id.reward_close_button)
                            var viewAdBtn = epicDialog.findViewById<Button>(R.id.btnViewAd)
                            //Set IMAGE-Button Close LOGIC
                            reward_close_btn.setOnClickListener(object : View.OnClickListener {
                                // Closing by hand also cancels the pending 10-second auto-close.
                                override fun onClick(v: View?) {
                                    epicDialog.dismiss()
                                    myApp.lastAdTypeLoaded = "REWARDED"
                                    myApp.lastAdLoadTime = Calendar.getInstance() //Update Last Ad Load time
                                    mHandler.removeCallbacks(mRunnable) //Remove the run callbacks
                                }

                            })

                            //Set Video Ad Play LOGIC
                            viewAdBtn.setOnClickListener(object : View.OnClickListener {
                                // The type and time are recorded once the video starts showing,
                                // whether or not it is watched to the end.
                                override fun onClick(v: View?) {
                                    if (mRewardedVideoad.isLoaded()) {
                                        mRewardedVideoad.show()
                                        myApp.lastAdTypeLoaded = "REWARDED"
                                        myApp.lastAdLoadTime = Calendar.getInstance() //Update Last Ad Load time
                                    }
                                }
                            })

                            //region AutoClose Dialog after time
                            mHandler = Handler()
                            // The runnable acts only if the dialog is still showing, so after a
                            // manual close or onStop it does nothing.
                            mRunnable = Runnable {
                                if (epicDialog.isShowing()) {   //Auto close the Dialog
                                    epicDialog.dismiss()
                                    myApp.lastAdTypeLoaded = "REWARDED"
                                    myApp.lastAdLoadTime = Calendar.getInstance() //Update Last Ad Load time
                                    mHandler.removeCallbacks(mRunnable) // Remove the runnable Callbacks
                                }
                            }
                            //Calling the Runnable after 10 seconds
                            mHandler.postDelayed(mRunnable, 10000)
                            //endregion
                            //endregion

                        }

                        override fun onRewardedVideoAdClosed() {

                        }

                        override fun onRewarded(reward: RewardItem?) {

                        }

                        // Completing the video shows the thank-you toast, sets the disable flag
                        // and restarts the timer, which moves the next ad to the disabled delay.
                        override fun onRewardedVideoCompleted() {
                            RewardAdLoading = false
                            //region Show Thank You Dialog
                            val layout: View = getLayoutInflater().inflate(R.layout.custom_reward_ad_toast_thanks, null)
                            layout.setBackgroundColor(Color.parseColor("#FF6E40"))
                            // set a message
                            val text: TextView = layout.findViewById(R.id.textView)
                            text.setText("You have been REWARDED successfully and Ads have been disabled for 15 mts")
                            // Toast...
                            val toast = Toast(this@TariffActivity)
                            toast.setDuration(Toast.LENGTH_LONG)
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                            toast.setView(layout)
                            toast.show()
                            //endregion
                            myApp.disableAdsFlag = true
                            myApp.lastAdLoadTime = Calendar.getInstance() //Update Last Ad Load time

                        }
                    })

                }
                //endregion
            }
        }
        //endregion

        //region AutoNaigate Activity
        //Update the Bottom Navigation view
        var tariffNavigationView = findViewById<BottomNavigationView>(R.id.bottomNavView)
        // The helper configures the bottom bar. The item at ACTIVITY_COUNT is then checked to mark
        // this screen.
        BottomNavigationViewHelper().setupBottomNavigationView(this,tariffNavigationView)
        var menu : Menu = tariffNavigationView.menu
        var menuItem : MenuItem = menu.getItem(ACTIVITY_COUNT)
        menuItem.setChecked(true)
        //endregion

        SetupToolBarMenu();
        SetupNavigationDrawerMenu();
    }

    /**
     * Routes the toolbar up arrow through onBackPressed, so an open drawer is closed first.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * Back closes an open start drawer. Only when the drawer is closed does it fall through to the
     * default behaviour.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawerlayout).isDrawerOpen(GravityCompat.START))
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
        else
            super.onBackPressed()
    }

    /**
     * On API 20 and above, the offer dialog is dismissed only while the screen is interactive and
     * no rewarded load is pending, so a screen turned off leaves it showing. Below API 20, only
     * the loading flag is checked.
     */
    override fun onStop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            var powerManager = this.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (powerManager.isInteractive && RewardAdLoading == false) {
                if (this::epicDialog.isInitialized && epicDialog.isShowing) {
                    epicDialog.dismiss()
                    // Dismissing here also cancels the auto-close runnable if one was posted.
                    if ( this::mHandler.isInitialized && this::mRunnable.isInitialized)
                        mHandler.removeCallbacks(mRunnable)
                }
            }
        } else {
            if (RewardAdLoading == false && this::epicDialog.isInitialized && epicDialog.isShowing) {
                epicDialog.dismiss()
                if ( this::mHandler.isInitialized && this::mRunnable.isInitialized)
                    mHandler.removeCallbacks(mRunnable)
            }
        }
        super.onStop()
    }

    override fun onDestroy() {
        // The rewarded ad lets go of this screen, so a load that ends after it offers nothing here.
        if (this::mRewardedVideoad.isInitialized) mRewardedVideoad.destroy(this)
        super.onDestroy()
    }


    //region private:Functions
    private fun SetupToolBarMenu()
    {
        // The title is set only on API 21 and above, while the title colour is set on every
        // version.
        var tariff_toolbar = findViewById<Toolbar>(R.id.tarifftoolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            tariff_toolbar.setTitle("Tariff")
        tariff_toolbar.setTitleTextColor(Color.WHITE)
    }

    private fun SetupNavigationDrawerMenu()
    {
        // The drawer toggle is bound to the toolbar with id toolbar, not to tarifftoolbar.
        // syncState makes the toggle icon match the drawer's current open or closed state.
        var toolbar = findViewById<Toolbar>(R.id.toolbar);
        var navdrawerlayout = findViewById<DrawerLayout>(R.id.drawerlayout);
        var drawerToggle = ActionBarDrawerToggle(this,navdrawerlayout,toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close)
        navdrawerlayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        var navigationdrawerview = findViewById<NavigationView>(R.id.NavigationView)
        // Drawer selections go to onNavigationItemSelected in this activity.
        navigationdrawerview.setNavigationItemSelectedListener (this)

    }
    //endregion
}

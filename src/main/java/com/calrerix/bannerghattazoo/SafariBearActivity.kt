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

class SafariBearActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    private lateinit var epicDialog: Dialog  // dialog offering the rewarded ad
    /**
     * True from the rewarded loadAd call until the load succeeds, fails or the video completes.
     */
    var RewardAdLoading: Boolean = false
    private lateinit var mHandler: Handler
    lateinit var mInterstitialAd: InterstitialAd
    lateinit var mRewardedVideoad: RewardedVideoAd
    private lateinit var mRunnable: Runnable  // auto-dismisses the reward dialog
    /**
     * Assigned only when the screen is interactive in onCreate, so reads must stay inside that
     * branch.
     */
    lateinit var adLoadTime: Date  // when the last ad was loaded


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_safari_bear)

        val myApp: MyApplication
        val lastAdLoadTime: Calendar?
        val lastAdTypeLoaded: String?
        val disableAds: Boolean
        val now: Calendar
        val nowDate: Date
        val diffInms: Long
        val diffInMinutes: Int

        var isScreenOn = true  //It indicates if screen is on/off(true/false). Below API 20 it is treated as on.
        // PowerManager.isInteractive exists only from API 20.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            val pw = getSystemService(Context.POWER_SERVICE) as PowerManager
            isScreenOn = pw.isInteractive
        }

        // With the screen off, no ad is loaded and no ad state is read or changed.
        if (isScreenOn) {
            myApp = application as MyApplication
            lastAdLoadTime = myApp.getLastAdLoadTime()
            lastAdTypeLoaded = myApp.getLastAdTypeLoaded()
            disableAds = myApp.getDisableAdsFlag()
            now = Calendar.getInstance()
            nowDate = now.getTime()
            if (lastAdLoadTime != null) {
                adLoadTime = lastAdLoadTime.time
                //calculate difference in  the current time and the  last Ad loaded:
                diffInms = nowDate.time - adLoadTime.time   //time diff between Ad load and activity creation
                // This is the total elapsed minutes. For example, 125 minutes elapsed gives
                // diffInMinutes 125.
                diffInMinutes = (diffInms / (60 * 1000)).toInt()

            } else {
                // With no recorded load time, "now" is used, so diffInms is zero or a few ms and
                // diffInMinutes is 0.
                adLoadTime = Calendar.getInstance().getTime()
                //calculate difference in  the current time and the  last Ad loaded:

                diffInms = nowDate.time - adLoadTime.time   //time diff between Ad load and activity creation
                diffInMinutes = (diffInms / (60 * 1000)).toInt()
            }

            MobileAds.initialize(this, "YOUR_ADMOB_APP_ID")
            mInterstitialAd = InterstitialAd(this)
            mInterstitialAd.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
            //load the interstitial ad regardless of anything
            mInterstitialAd.loadAd(AdRequest.Builder().build())

            /* Decide which type of Ad to load in next if current activity will allow to show ads */
            if (diffInMinutes > if (!disableAds) myApp.getAdDelayTime_AdEnabled() else myApp.getAdDelayTime_AdDisabled()) {
                // Once the delay has passed, clearing the flag returns later checks to the
                // AdEnabled delay.
                myApp.setDisableAdsFlag(false)
                // Ad types alternate: after REWARDED an interstitial is shown, after INTERSTITIAL
                // a rewarded video is offered. With no stored type, or any other value, only the
                // interstitial load above happens.
                if (lastAdTypeLoaded == "REWARDED") {   //if rewarded video ad was loaded before then load an interstitial ad etc.
                    mInterstitialAd.adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            if (mInterstitialAd.isLoaded) {
                                mInterstitialAd.show()

                                // Time and type are recorded only when the interstitial is
                                // actually shown, so a failed load leaves the previous state in
                                // place.
                                myApp.setLastAdLoadTime(Calendar.getInstance())
                                myApp.setLastAdTypeLoaded("INTERSTITIAL")
                            }
                        }

                        override fun onAdClicked() {
                            val layout = this@SafariBearActivity.layoutInflater.inflate(R.layout.custom_reward_ad_toast_thanks, null)
                            layout.setBackgroundColor(Color.parseColor("#FF6E40"))
                            val text = layout.findViewById<TextView>(R.id.textView)
                            text.text = "THANK YOU. Ads have been disabled for 15 mts"

                            val toast = Toast(this@SafariBearActivity)
                            toast.duration = Toast.LENGTH_LONG
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                            toast.view = layout
                            toast.show()

                            //set the disable all adds flag to true and the time;
                            myApp.setDisableAdsFlag(true)  //now ads will come after more time based on the latest user settings
                            myApp.setLastAdLoadTime(Calendar.getInstance())

                            super.onAdClosed()
                        }
                    }
                } else if (lastAdTypeLoaded == "INTERSTITIAL") {

                    // Use an activity context to get the rewarded video instance.
                    mRewardedVideoad = MobileAds.getRewardedVideoAdInstance(this)
                    try {

                        mRewardedVideoad.loadAd("YOUR_REWARDED_AD_UNIT_ID", AdRequest.Builder().build())
                        // While this is true, onStop leaves the dialog alone.
                        RewardAdLoading = true
                    } catch (iae: Exception) {
                        RewardAdLoading = false

                    }

                    mRewardedVideoad.setRewardedVideoAdListener(object : RewardedVideoAdListener {
                        override fun onRewardedVideoAdLoaded() {
                            RewardAdLoading = false

                            epicDialog = Dialog(this@SafariBearActivity, R.style.DialogTheme)
                            epicDialog.setContentView(R.layout.custom_reward_ad_toast)
                            // show the dialog once it has been created
                            if (this@SafariBearActivity::epicDialog.isInitialized) {
                                epicDialog.show()
                            }
                            val mCloseButton = epicDialog.findViewById<ImageView>(R.id.reward_close_button)
                            val mBtnPlay = epicDialog.findViewById<Button>(R.id.btnViewAd)
                            mCloseButton.setOnClickListener{
                                // Close the dialog
                                epicDialog.dismiss()

                                // Closing the dialog counts as a rewarded turn, so the next
                                // eligible activity shows an interstitial.
                                myApp.setLastAdTypeLoaded("REWARDED")
                                myApp.setLastAdLoadTime(Calendar.getInstance())

                                // mHandler is assigned further down, but this listener only runs
                                // on a click, after that assignment.
                                mHandler.removeCallbacks(mRunnable)
                            }
                            mBtnPlay.setOnClickListener {
                                // The Play button does nothing until the video has finished
                                // loading.
                                if (mRewardedVideoad.isLoaded) {
                                    mRewardedVideoad.show()

                                    myApp.setLastAdTypeLoaded("REWARDED")
                                    myApp.setLastAdLoadTime(Calendar.getInstance())
                                }
                            }
                            mHandler = Handler()
                            mRunnable = Runnable {
                                if (epicDialog.isShowing) {
                                    epicDialog.dismiss()

                                    myApp.setLastAdTypeLoaded("REWARDED")
                                    myApp.setLastAdLoadTime(Calendar.getInstance())

                                    mHandler.removeCallbacks(mRunnable)
                                }
                            }
                            // After 10000 ms (10 s) a dialog still showing is dismissed and
                            // recorded as a rewarded turn, the same as pressing close.
                            mHandler.postDelayed(mRunnable, 10000)

                        }

                        override fun onRewardedVideoAdOpened() {}

                        override fun onRewardedVideoStarted() {}

                        override fun onRewardedVideoAdClosed() {

                        }

                        override fun onRewarded(rewardItem: RewardItem?) {}

                        override fun onRewardedVideoAdLeftApplication() {}

                        override fun onRewardedVideoAdFailedToLoad(i: Int) {
                            RewardAdLoading = false
                        }

                        override fun onRewardedVideoCompleted() {
                            // Completing the video sets the disable flag and resets the timer, so
                            // ads wait for the AdDisabled delay.
                            RewardAdLoading = false

                            val layout = this@SafariBearActivity.layoutInflater.inflate(R.layout.custom_reward_ad_toast_thanks, null)
                            layout.setBackgroundColor(Color.parseColor("#FF6E40"))
                            val text = layout.findViewById<TextView>(R.id.textView)
                            text.text = "You have been REWARDED successfully and Ads have been disabled for 15 mts"

                            val toast = Toast(this@SafariBearActivity)
                            toast.duration = Toast.LENGTH_LONG
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                            toast.view = layout
                            toast.show()
                            //set the disable all adds flag to true and the time;
                            myApp.setDisableAdsFlag(true)  //now ads will come after more time based on the latest user settings
                            myApp.setLastAdLoadTime(Calendar.getInstance())
                        }
                    })
                }
            }
        }


        // used for bottom navigationn
        val bottomNavView = findViewById<BottomNavigationView>(R.id.bottomNavView)
        BottomNavigationViewHelper().setupBottomNavigationView(this, bottomNavView)

        //enabling navigation buttons
        val menu: Menu = bottomNavView.menu
        // getItem is index based, so this depends on the order of the bottom nav menu.
        val menuItem: MenuItem = menu.getItem(ACTIVITY_COUNT) // index of this activity's entry in the bottom nav
        menuItem.setChecked(true)

        // used for the toolbar at the top and the navigation bar
        SetupToolBarMenu()
        SetupNavigationDrawerMenu()
    }

    // this is used for the top back button in the toolbar
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        // Back handling runs first, so an open drawer is closed instead of leaving the activity.
        return super.onSupportNavigateUp()
    }

    // closes the navigation drawer first if it is open
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawerlayout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }


    private fun SetupToolBarMenu() {
        val tempToolBar = findViewById<Toolbar>(R.id.safaribeartoolbar)
        // The title is set only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tempToolBar.setTitle("Bear Safari") // title
        }

        setSupportActionBar(tempToolBar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)// this is how you back button appears on top LEFT CORNER OF SCREEN . tHIS IS DIFFERENT FROM BACKKK BUTTON

        //set the title color
        tempToolBar.setTitleTextColor(Color.WHITE)
    }

    private fun SetupNavigationDrawerMenu() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        var drawerLayout = findViewById<DrawerLayout>(R.id.drawerlayout)

        val toggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        findViewById<NavigationView>(R.id.NavigationView).setNavigationItemSelectedListener(this)
    }

    //only works if the SetupNavigationDrawerMenu func is called in the OnCreate func
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.home -> {
                startActivity(Intent(this, HomeScreenActivity::class.java))
                return true
            }
            R.id.safari -> {
                startActivity(Intent(this, SafariActivity::class.java))
                return true
            }
            R.id.animals -> {
                startActivity(Intent(this, AnimalsActivity::class.java))
                return true
            }
            R.id.tariff -> {
                startActivity(Intent(this, TariffActivity::class.java))
                return true
            }
            R.id.map -> {
                startActivity(Intent(this, ZooMapActivity::class.java))
                return true
            }
            R.id.aboutus -> {
                startActivity(Intent(this, AboutUsActivity::class.java))
                return true
            }
        }

        // Every matched item returns above, so only an unmatched item closes the drawer here.
        findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
        return true
    }

    // dismiss the reward dialog and its pending auto-dismiss when the user leaves the screen
    override fun onStop() {
        // This uses the same screen check as onCreate, so a dialog shown while the screen turns
        // off is not dismissed here.
        var isScreenOn = true  //It indicates if screen is on/off(true/false). Below API 20 it is treated as on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            val pw = getSystemService(Context.POWER_SERVICE) as PowerManager
            isScreenOn = pw.isInteractive
        }

        if (isScreenOn) {
            //reset the myHandler too so that the rewarded vid mightn't open if user presses back button
            if (!RewardAdLoading && this::epicDialog.isInitialized && epicDialog.isShowing) {
                epicDialog.dismiss()
                if (this::mHandler.isInitialized && this::mRunnable.isInitialized) {
                    mHandler.removeCallbacks(mRunnable)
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

    companion object {
        /**
         * This is the position of this activity's entry in the bottom navigation menu.
         */
        const val ACTIVITY_COUNT = 2   // i.e 0,1,2 . ie home is 0th index and safari is 2nd index in our bottom navigation
    }
}

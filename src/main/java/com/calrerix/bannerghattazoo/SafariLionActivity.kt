/*
 * Shows the lion safari screen and, each time it is created while the screen is on, decides
 * whether to run an ad based on the time and type of the last ad that MyApplication recorded. The
 * types alternate. After a rewarded offer it shows an interstitial once loaded, and after an
 * interstitial it loads a rewarded video and offers it in a dialog that closes itself after ten
 * seconds. Taps, closes and completed rewards write the new time, type and disable flag back to
 * MyApplication, which the next onCreate reads. The rest wires the bottom navigation, toolbar and
 * navigation drawer, whose item taps open other activities.
 */
package com.calrerix.bannerghattazoo

import android.app.Dialog
import android.content.Context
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
import android.content.Intent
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

class SafariLionActivity : AppCompatActivity() , NavigationView.OnNavigationItemSelectedListener  {
    companion object {
        /**
         * Index into the bottom navigation menu of the item checked for this screen; 2 selects the
         * third item.
         */
        const val ACTIVITY_COUNT : Int = 2
    }
    /**
     * Set once a rewarded load is requested without throwing, and cleared when that load succeeds,
     * fails or the video completes; onStop leaves the dialog alone while it is true.
     */
    var rewardAdLoading : Boolean = false
    lateinit var mInterstitialAd : InterstitialAd
    lateinit var mRewardedVideoad: RewardedVideoAd
    private lateinit var mRunnable : Runnable
    private lateinit var mHandler : Handler
    private lateinit var epicDialog : Dialog
    /**
     * Time of the last recorded ad, or the creation time when none is recorded; assigned only when
     * the screen is on.
     */
    lateinit var adLoadTime: Date
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_safari_lion)


        // Before API 20 the screen is simply taken as on. When it is off, the whole ad step is
        // skipped, but the navigation setup below still runs.
        var isScreenOn: Boolean = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            val pm = (getSystemService(Context.POWER_SERVICE)) as PowerManager
            isScreenOn = pm.isInteractive() // check if screen is on
        } else {
            isScreenOn = true
        }


        if (isScreenOn) {
            val myApp: MyApplication = application as MyApplication
            val adLoadTime: Calendar? = myApp.getLastAdLoadTime()
            val adType: String? = myApp.getLastAdTypeLoaded()
            val disableAds: Boolean = myApp.getDisableAdsFlag()
            val currTime: Date = Calendar.getInstance().getTime()

            // With no recorded time the current time is used, so the gap comes out as 0 minutes
            // and the strict comparison below only passes for a negative delay.
            if (adLoadTime != null) {
                this.adLoadTime = adLoadTime.time
            } else {
                this.adLoadTime = Calendar.getInstance().getTime()
            }

            var diff: Long = (currTime.time - this.adLoadTime.time)
            // Minutes counts the whole gap: 4,500,000 ms gives minutes = 75.
            val minutes: Int = (diff / (1000 * 60)).toInt()

            MobileAds.initialize(this, "YOUR_ADMOB_APP_ID")
            mInterstitialAd = InterstitialAd(this)
            mInterstitialAd.adUnitId = ("YOUR_INTERSTITIAL_AD_UNIT_ID")
            // The interstitial request is sent before the delay check, on every creation while the
            // screen is on.
            mInterstitialAd.loadAd(AdRequest.Builder().build())

            // show an ad only once the configured delay has passed
            if ( minutes > ( if (disableAds.not()) (myApp.adDelayTime_AdEnabled) else (myApp.adDelayTime_AdDisabled)) ) {
                // The delay is adDelayTime_AdEnabled while ads are not disabled, otherwise
                // adDelayTime_AdDisabled. If the chosen delay were 10, a 75-minute gap passes and
                // exactly 10 minutes does not, since the test is strict. Passing clears the
                // disable flag, so later checks use the enabled delay until a click or reward sets
                // it again.
                myApp.setDisableAdsFlag(false)
                // The last type decides what comes next: REWARDED leads to an interstitial,
                // INTERSTITIAL to a rewarded offer, and any other value, null included, takes
                // neither branch.
                if ( adType ==  "REWARDED" ) {
                    mInterstitialAd.adListener = object : AdListener() {
                        // The interstitial is shown as soon as it loads and is recorded as the
                        // latest ad, so the next passing creation offers a rewarded video.
                        override fun onAdLoaded() {
                            if (mInterstitialAd.isLoaded) {
                                mInterstitialAd.show()
                                myApp.setLastAdLoadTime(Calendar.getInstance())
                                myApp.setLastAdTypeLoaded("INTERSTITIAL")
                            }
                        }

                        // A click thanks the user with a centered custom toast, sets the disable
                        // flag and resets the ad time, so the next check measures
                        // adDelayTime_AdDisabled from now.
                        override fun onAdClicked() {
                            var layout: View = getLayoutInflater().inflate(R.layout.custom_reward_ad_toast_thanks, null)
                            layout.setBackgroundColor(Color.parseColor("#FF6E40"))
                            var toastMessage = layout.findViewById<TextView>(R.id.textView)
                            toastMessage.setText("THANK YOU. Ads have been disabled for 15 mts")
                            with(Toast(this@SafariLionActivity)) {
                                duration = Toast.LENGTH_LONG
                                setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                                setView(layout).also { show() }
                            }

                            myApp.setDisableAdsFlag(true)
                            myApp.setLastAdLoadTime(Calendar.getInstance())
                            super.onAdClosed()
                        }
                    }

                }else if (adType ==  "INTERSTITIAL"){
                    mRewardedVideoad = MobileAds.getRewardedVideoAdInstance(this)

                    // A load that throws leaves rewardAdLoading false, so onStop is free to
                    // dismiss a dialog.
                    try {
                        mRewardedVideoad.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                            AdRequest.Builder().build())
                        rewardAdLoading = true
                    }catch (ex : Exception) {
                        rewardAdLoading = false
                    }
                    mRewardedVideoad.rewardedVideoAdListener = object : RewardedVideoAdListener {
                        override fun onRewardedVideoAdLoaded() {
                            rewardAdLoading = false
                            // The dialog is built only after the video has loaded, so its view
                            // button never waits on a load.
                            epicDialog = Dialog(this@SafariLionActivity, R.style.DialogTheme)
                            epicDialog.setContentView(R.layout.custom_reward_ad_toast)

                            if (this@SafariLionActivity::epicDialog.isInitialized) {
                                epicDialog.show()
                            }
                            var btnCancel = epicDialog.findViewById<ImageView>(R.id.reward_close_button)
                            var btnAd = epicDialog.findViewById<Button>(R.id.btnViewAd)
                            // Closing the offer records it as REWARDED with the current time, so
                            // the next passing creation shows an interstitial, and it cancels the
                            // pending auto-dismiss.
                            btnCancel.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    epicDialog.dismiss()
                                    myApp.setLastAdTypeLoaded("REWARDED")
                                    myApp.setLastAdLoadTime(Calendar.getInstance())
                                    mHandler.removeCallbacks(mRunnable)
                                }
                            })

                            // The video is shown only if it is still loaded; the dialog is not
                            // dismissed here and its timer keeps running.
                            btnAd.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    if (mRewardedVideoad.isLoaded()) {
                                        mRewardedVideoad.show()
                                        myApp.setLastAdTypeLoaded("REWARDED")
                                        myApp.setLastAdLoadTime(Calendar.getInstance())
                                    }
                                }
                            })

                            // The handler and runnable are created only on a successful load,
                            // which is why onStop checks isInitialized before using them.
                            mHandler = Handler()
                            mRunnable = object : Runnable {
                                override fun run() {
                                    if (epicDialog.isShowing()) {
                                        epicDialog.dismiss()
                                        myApp.setLastAdTypeLoaded("REWARDED")
                                        myApp.setLastAdLoadTime(Calendar.getInstance())
                                        mHandler.removeCallbacks(mRunnable)
                                    }
                                }
                            }
                            // After 10 * 1000 = 10,000 ms, a dialog still showing is closed and
                            // recorded exactly as a tap on the close button would be.
                            mHandler.postDelayed(mRunnable, (10 * 1000).toLong())
                        }

                        override fun onRewardedVideoAdOpened() {
                        }

                        override fun onRewardedVideoStarted() {
                        }

                        override fun onRewardedVideoAdClosed() {
                        }

                        override fun onRewarded(p0: RewardItem?) {
                        }

                        override fun onRewardedVideoAdLeftApplication() {
                        }

                        // A failed load only clears the loading flag, so no dialog appears and
                        // nothing is recorded.
                        override fun onRewardedVideoAdFailedToLoad(p0: Int) {
                            rewardAdLoading = false
                        }

                        // Completion, not onRewarded, grants the reward here. It clears the
                        // loading flag, shows the thank-you toast and sets the disable flag with a
                        // fresh time.
                        override fun onRewardedVideoCompleted() {
                            rewardAdLoading = false
                            var layout: View = getLayoutInflater().inflate(R.layout.custom_reward_ad_toast_thanks, null)
                            layout.setBackgroundColor(Color.parseColor("#FF6E40"))
                            var toastMessage = layout.findViewById<TextView>(R.id.textView)
                            toastMessage.setText("You have been REWARDED successfully and Ads have been disabled for 15 mts")
                            with(Toast(this@SafariLionActivity)) {
                                duration = Toast.LENGTH_LONG
                                setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                                setView(layout).also { show() }
                            }
                            myApp.setDisableAdsFlag(true)
                            myApp.setLastAdLoadTime(Calendar.getInstance())
                        }
                    }
                }
            }
        }

        var bottomNavigationViewEx: BottomNavigationView =
            findViewById<BottomNavigationView>(R.id.bottomNavView)
        var bottomNavigationViewHelper: BottomNavigationViewHelper = BottomNavigationViewHelper()
        bottomNavigationViewHelper.setupBottomNavigationView(this, bottomNavigationViewEx)
        var menu : Menu = bottomNavigationViewEx.getMenu()
        // getItem throws if the menu has fewer than three items.
        var menuItem : MenuItem = menu.getItem(ACTIVITY_COUNT)
        menuItem.setChecked(true)

        SetupToolBarMenu()
        SetupNavigationDrawerMenu()
    }

    /**
     * Up goes through onBackPressed, so an open drawer is closed instead of leaving the screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        var drawerlayout = findViewById<DrawerLayout>(R.id.drawerlayout)

        if(drawerlayout.isDrawerOpen(GravityCompat.START)){
            drawerlayout.closeDrawer(GravityCompat.START)
        }else{
            super.onBackPressed()
        }
    }

    override fun onStop() {
        var isScreenOn: Boolean = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            val pm = (getSystemService(Context.POWER_SERVICE)) as PowerManager
            isScreenOn = pm.isInteractive() // check if screen is on
        } else {
            isScreenOn = true
        }
        if (isScreenOn) {
            // Only when the screen is on and no rewarded load is pending does stopping dismiss a
            // showing dialog and cancel its timer. The isInitialized checks cover creations that
            // never built them.
            if (rewardAdLoading.not()) {
                if (this::epicDialog.isInitialized) {
                    if (epicDialog.isShowing()) {
                        epicDialog.dismiss()
                        if (this::mHandler.isInitialized && this::mRunnable.isInitialized)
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

    private fun SetupToolBarMenu(){
        var toolbarShared = findViewById<Toolbar>(R.id.safariliontoolbar)
        // The title is set only on API 21 and up; on older versions the toolbar keeps whatever
        // title it already has.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) toolbarShared.setTitle("Lion Safari")
        setSupportActionBar(toolbarShared)
        // setSupportActionBar has just installed the toolbar, which is why the !! holds; the up
        // arrow leads to onSupportNavigateUp.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbarShared.setTitleTextColor(Color.WHITE)
    }

    private fun SetupNavigationDrawerMenu(){
        var Mytoolbar = findViewById<Toolbar>(R.id.toolbar)
        var drawerlayout = findViewById<DrawerLayout>(R.id.drawerlayout)
        // The toggle is tied to R.id.toolbar, a different toolbar from the one installed as action
        // bar. syncState matches its icon to the drawer's current open or closed state.
        var actionBarDrawerToggle : ActionBarDrawerToggle = ActionBarDrawerToggle(this,drawerlayout,Mytoolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close)
        drawerlayout.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()
        var navigationView = findViewById<NavigationView>(R.id.NavigationView)
        // Item taps in the drawer come back to onNavigationItemSelected on this activity.
        navigationView.setNavigationItemSelectedListener(this)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Each listed item starts its activity and returns at once without closing the drawer;
        // only ids not listed reach the closeDrawer call below.
        when (item.itemId) {
            R.id.home -> {
                startActivity(Intent(this, HomeScreenActivity::class.java))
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
            R.id.safari -> {
                startActivity(Intent(this, SafariActivity::class.java))
                return true
            }
            R.id.aboutus -> {
                startActivity(Intent(this, AboutUsActivity::class.java))
                return true
            }
            else -> {

            }
        }
        findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.START)
        return true
    }
}

/*
 * Shows the herbivore safari screen. Each time it is created while the display is interactive, it
 * decides whether to show an ad, switching between a full-screen interstitial and an offer of a
 * rewarded video. That choice reads the last ad time, the last ad type and the disable flag from
 * MyApplication. The ad and dialog callbacks write those values back, so they carry over between
 * screens. A rewarded offer appears in a dialog that a Handler runnable closes after ten seconds,
 * and the close button and onStop cancel that runnable. The rest of onCreate sets up the bottom
 * navigation, the toolbar and the drawer, whose item handler opens the other screens.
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

/**
 * Registers itself as the drawer's item listener in SetupNavigationDrawerMenu.
 */
class SafariHerbivoreActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Created and loaded in every onCreate that runs with an interactive display, whether or not
     * the delay has passed; only the REWARDED branch attaches a listener that shows it.
     */
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * Initialized only in the INTERSTITIAL branch, which is why onDestroy checks isInitialized
     * before destroying it.
     */
    lateinit var mRewardedVideoad: RewardedVideoAd
    /**
     * Time of the last recorded ad, or the current time when MyApplication has none; it is read
     * only inside onCreate.
     */
    lateinit var adLoadTime : Date
    /**
     * Rebuilt for each loaded rewarded ad and left unset when none loads, so onStop checks
     * isInitialized first.
     */
    private lateinit var epicDialog : Dialog
    /**
     * Set, together with mRunnable, only in onRewardedVideoAdLoaded, so onStop checks that both
     * are initialized before cancelling.
     */
    private lateinit var mHandler: Handler
    private lateinit var mRunnable: Runnable
    /**
     * True from a loadAd call that did not throw until the video loads, fails or completes; while
     * it is true, onStop leaves the dialog alone.
     */
    var RewardAdLoading : Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_safari_herbivore)
        // Display interactivity gates all ad work, and before KITKAT_WATCH the display is taken as
        // on. With the display off, onCreate skips straight to the navigation setup.
        var powCheck = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            val powMngr = this.getSystemService(Context.POWER_SERVICE) as PowerManager
            powCheck = powMngr.isInteractive()
        } else {
            powCheck = true
        }

        if (powCheck) {
            val myapplication = application as MyApplication
            val tmpAdLoadTime : Calendar? = myapplication.getLastAdLoadTime()
            val tmpAdType :String? = myapplication.getLastAdTypeLoaded()
            val tmpAdsDisableFlag : Boolean = myapplication.getDisableAdsFlag()
            val cal = Calendar.getInstance()
            val nowtime = cal.time
            // With no recorded time, adLoadTime is taken after nowtime, so the gap is 0 or a few
            // milliseconds below 0 and minutes is 0; the ad branch then runs only if the chosen
            // delay is below 0.
            if(tmpAdLoadTime != null)
                adLoadTime = tmpAdLoadTime.time
            else
            {
                val caltmp = Calendar.getInstance()
                adLoadTime = caltmp.time
            }
            val diffTime = nowtime.time - adLoadTime.time
            // Integer division truncates, so a gap of 119,999 ms gives 1 minute, not 2.
            val minutes = (diffTime / (60 * 1000)).toInt()
            MobileAds.initialize(this, "YOUR_ADMOB_APP_ID")
            mInterstitialAd = InterstitialAd(this)
            mInterstitialAd.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
            // The interstitial is requested before the delay check, so the load starts even on
            // launches that show no ad.
            mInterstitialAd.loadAd(AdRequest.Builder().build())
            // The whole gap in minutes is compared. For example, a gap of 75 minutes gives minutes
            // 75, so 75 is tested. The delay is the AdDisabled one while the disable
            // flag is set, and the AdEnabled one otherwise.
            if (minutes > (if (tmpAdsDisableFlag != true) myapplication.getAdDelayTime_AdEnabled() else myapplication.getAdDelayTime_AdDisabled())) {
                // Passing the delay ends any disabled period, so later launches compare against
                // the AdEnabled delay until an interstitial click or a finished video sets the
                // flag again.
                myapplication.setDisableAdsFlag(false)
                // The last type decides which kind comes next, so the two kinds alternate; a null
                // or any other value matches neither branch and no ad is shown.
                if (tmpAdType == "REWARDED") {
                    mInterstitialAd.adListener = object : AdListener() {
                        // Shows the interstitial once it has loaded and records now and
                        // INTERSTITIAL, so the next eligible launch offers a rewarded video
                        // instead.
                        override fun onAdLoaded() {
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show()
                                val cal = Calendar.getInstance()
                                myapplication.setLastAdLoadTime(cal)
                                myapplication.setLastAdTypeLoaded("INTERSTITIAL")
                            }
                        }

                        // A click on the interstitial starts a disabled period: the flag is set
                        // and the time is reset, so later launches measure from this click against
                        // the AdDisabled delay.
                        override fun onAdClicked() {
                            val layout = layoutInflater.inflate(R.layout.custom_reward_ad_toast_thanks, null)
                            var toastMessage: TextView
                            layout.setBackgroundColor(Color.parseColor("#FF6E40"))
                            toastMessage = layout.findViewById<TextView>(R.id.textView)
                            toastMessage.setText("THANK YOU. Ads have been disabled for 15 mts")
                            val toast = Toast(this@SafariHerbivoreActivity)
                            toast.setDuration(Toast.LENGTH_LONG)
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                            toast.setView(layout)
                            toast.show()
                            myapplication.setDisableAdsFlag(true)
                            val cal = Calendar.getInstance()
                            myapplication.setLastAdLoadTime(cal)
                            super.onAdClosed()

                        }

                    }
                } else if (tmpAdType == "INTERSTITIAL") {
                    mRewardedVideoad = MobileAds.getRewardedVideoAdInstance(this)
                    // RewardAdLoading becomes true only when loadAd returns without throwing; an
                    // exception leaves it false.
                    try {
                        mRewardedVideoad.loadAd("YOUR_REWARDED_AD_UNIT_ID", AdRequest.Builder().build())
                        RewardAdLoading = true
                    }
                    catch (e : Exception) {
                        RewardAdLoading = false
                    }
                    mRewardedVideoad.setRewardedVideoAdListener(object : RewardedVideoAdListener {
                        override fun onRewarded(p0: RewardItem?) {

                        }

                        override fun onRewardedVideoAdLeftApplication() {

                        }

                        override fun onRewardedVideoAdClosed() {

                        }

                        /*
                          Called when the video finishes playing.
                         */
                        override fun onRewardedVideoCompleted() {
                            // A fully watched video, like an interstitial click, sets the disable
                            // flag and resets the time, so the AdDisabled delay counts from now.
                            RewardAdLoading = false
                            val layout = layoutInflater.inflate(R.layout.custom_reward_ad_toast_thanks, null)
                            var toastMessage: TextView
                            layout.setBackgroundColor(Color.parseColor("#FF6E40"))
                            toastMessage = layout.findViewById<TextView>(R.id.textView)
                            toastMessage.setText("You have been REWARDED successfully and Ads have been disabled for 15 mts")
                            val toast = Toast(this@SafariHerbivoreActivity)
                            toast.setDuration(Toast.LENGTH_LONG)
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                            toast.setView(layout)
                            toast.show()
                            myapplication.setDisableAdsFlag(true)
                            val cal = Calendar.getInstance()
                            myapplication.setLastAdLoadTime(cal)
                        }

                        /*
                          Called when the video starts playing.
                         */
                        override fun onRewardedVideoStarted() {

                        }

                        /*
                          Called when an ad fails to load.
                         */
                        override fun onRewardedVideoAdFailedToLoad(p0: Int) {
                            // A failed load leaves no dialog, and clearing the flag stops it from
                            // holding back onStop.
                            RewardAdLoading = false
                        }

                        /*
                          Called when an ad is loaded.
                        */
                        override fun onRewardedVideoAdLoaded() {
                            // Loading is over once the ad arrives, so from here on onStop may
                            // dismiss the offer dialog.
                            RewardAdLoading = false
                            // A new dialog is built for each loaded ad, and a new handler and
                            // runnable are created below, replacing the earlier references.
                            epicDialog = Dialog(this@SafariHerbivoreActivity, R.style.DialogTheme)
                            epicDialog.setContentView(R.layout.custom_reward_ad_toast)
                            if(this@SafariHerbivoreActivity::epicDialog.isInitialized) epicDialog.show()
                            var closeBtn_rewardad = epicDialog.findViewById<ImageView>(R.id.reward_close_button)
                            var viewBtn = epicDialog.findViewById<Button>(R.id.btnViewAd)
                            closeBtn_rewardad.setOnClickListener(
                                    object : View.OnClickListener{
                                        override fun onClick(p0: View?) {
                                            // Declining still counts as a rewarded turn: REWARDED
                                            // and the time are recorded, so the next eligible
                                            // launch shows an interstitial, and the pending
                                            // auto-close is cancelled.
                                            epicDialog.dismiss()
                                            myapplication.setLastAdTypeLoaded("REWARDED")
                                            val cal = Calendar.getInstance()
                                            myapplication.setLastAdLoadTime(cal)
                                            mHandler.removeCallbacks(mRunnable)
                                        }
                                    }
                            )
                            viewBtn.setOnClickListener(
                                    object : View.OnClickListener{
                                        override fun onClick(p0: View?) {
                                            // Does nothing if the ad is no longer loaded.
                                            // Otherwise it records REWARDED and now, while the
                                            // disable flag waits for onRewardedVideoCompleted. The
                                            // dialog is not dismissed here; the timed runnable or
                                            // onStop does that.
                                            if(mRewardedVideoad.isLoaded) {
                                                mRewardedVideoad.show()
                                                myapplication.setLastAdTypeLoaded("REWARDED")
                                                val cal = Calendar.getInstance()
                                                myapplication.setLastAdLoadTime(cal)
                                            }
                                        }
                                    }

                            )
                            mHandler = Handler()
                            // Fires after 10000 ms. If the dialog is still showing, it is
                            // dismissed and the same type and time are recorded as for the close
                            // button; if it is already gone, nothing is recorded.
                            mRunnable = Runnable {
                                if(epicDialog.isShowing()) {
                                    epicDialog.dismiss()
                                    myapplication.setLastAdTypeLoaded("REWARDED")
                                    val cal = Calendar.getInstance()
                                    myapplication.setLastAdLoadTime(cal)
                                    mHandler.removeCallbacks(mRunnable)
                                }
                            }
                            mHandler.postDelayed(mRunnable, 10000)
                        }

                        override fun onRewardedVideoAdOpened() {

                        }

                    })
                }
            }
        }
        val bnview = findViewById<BottomNavigationView>(R.id.bottomNavView)
        BottomNavigationViewHelper().setupBottomNavigationView(this,bnview)
        val menu : Menu = bnview.getMenu()
        // Marks this screen's own entry as checked, using the zero-based index ACTIVITY_COUNT.
        val menuitem = menu.getItem(ACTIVITY_COUNT)
        menuitem.setChecked(true)

        /*
        Setting up the Tool Bar Menu
         */
       SetupToolBarMenu()

        /*
        Setting up the Navigation Drawer menu
         */
        SetupNavigationDrawerMenu()

    }

    /**
     * onBackPressed either closes an open drawer or leaves the screen, so the up arrow behaves
     * like back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        // An open drawer takes the back press; only when it is closed does the default back
        // handling run.
        if(findViewById<DrawerLayout>(R.id.drawerlayout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
        }
        else {
            super.onBackPressed()
        }
    }
    override fun onStop() {
        // Same interactivity test as in onCreate: with the display off, onStop leaves the dialog
        // and its timer untouched.
        var powCheck = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            val powMngr = this.getSystemService(Context.POWER_SERVICE) as PowerManager
            powCheck = powMngr.isInteractive()
        } else {
            powCheck = true
        }
        if(powCheck) {
            // Dismissing the dialog here records no type or time, unlike the close button and the
            // runnable. The last type therefore stays INTERSTITIAL, and the next eligible launch
            // offers a rewarded video again.
            if (!RewardAdLoading) {
                if (this::epicDialog.isInitialized) {
                    if (this.epicDialog.isShowing()) {
                        this.epicDialog.dismiss()
                        if (this::mHandler.isInitialized && this::mRunnable.isInitialized) mHandler.removeCallbacks(mRunnable)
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
    /**
     * The title is set only on Lollipop and newer; the up arrow enabled here is handled by
     * onSupportNavigateUp.
     */
    private fun SetupToolBarMenu() {
        val myToolbar = findViewById<Toolbar>(R.id.safariherbivoretoolbar)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            myToolbar.setTitle("Herbivore Safari")
        }
        setSupportActionBar(myToolbar)
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        // 0xFFFFFFFF is opaque white in ARGB; toInt keeps the bit pattern, giving -1.
        myToolbar.setTitleTextColor(0xFFFFFFFF.toInt())
    }
    /**
     * The toggle listens to the drawer, and syncState matches its icon to the drawer's current
     * open or closed state; item taps go to onNavigationItemSelected.
     */
    private fun SetupNavigationDrawerMenu() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val drawerLayout = findViewById<android.support.v4.widget.DrawerLayout>(R.id.drawerlayout)
        val actionBarDrawerToggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawerLayout.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()
        var navigationView = findViewById<NavigationView>(R.id.NavigationView)
        navigationView.setNavigationItemSelectedListener(this)
    }
    /**
     * Each listed item starts its screen and returns true to mark the item as handled; the drawer
     * is closed only for ids not listed here.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            R.id.animals -> {
                val intent = Intent(this, AnimalsActivity::class.java)
                startActivity(intent)
                return true
            }
            R.id.aboutus -> {
                val intent = Intent(this,AboutUsActivity::class.java)
                startActivity(intent)
                return true
            }
            R.id.safari -> {
                val intent = Intent(this,SafariActivity::class.java)
                startActivity(intent)
                return true
            }
            R.id.home -> {
                val intent = Intent(this,HomeScreenActivity::class.java)
                startActivity(intent)
                return true
            }
            R.id.tariff -> {
                val intent = Intent(this,TariffActivity::class.java)
                startActivity(intent)
                return true
            }
            R.id.map -> {
                val intent = Intent(this,ZooMapActivity::class.java)
                startActivity(intent)
                return true
            }
            else -> {
                findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
                return true
            }
        }
    }

    companion object {
        /**
         * Zero-based index of this screen in the bottom navigation menu, so 2 checks the third
         * item.
         */
        const val ACTIVITY_COUNT = 2
    }
}

/*
 * Shows the animal category list and decides, while the screen is on, which advert to offer. It
 * decides this from shared application state: the last ad time, the last ad type and a disable
 * flag. Once the waiting time has passed, the ad type alternates: after a rewarded ad it shows an
 * interstitial, and after an interstitial it loads a rewarded video and shows a prompt dialog that
 * closes itself after 10 seconds. Clicks and completed rewards set the disable flag and restart
 * the clock. The bottom bar, toolbar, drawer and the static list behind the adapter are set up
 * every time, and onStop and onDestroy clean up the prompt and the rewarded ad.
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
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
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
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.calrerix.bannerghattazoo.Util.BottomNavigationViewHelper
import kotlinx.android.synthetic.main.activity_animals.*

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class AnimalsActivity :  AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {


    /**
     * Created and loaded only when the screen is interactive at creation, so it stays
     * uninitialized otherwise.
     */
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * Auto-dismiss task for the prompt dialog, created only after a rewarded video loads; onStop
     * checks it is initialized before cancelling it.
     */
    private lateinit var mRunnable: Runnable
    private lateinit var mHandler: Handler
    /**
     * Prompt dialog that offers the rewarded video; built in onRewardedVideoAdLoaded, so it may
     * never exist.
     */
    private lateinit var epicDialog: Dialog
    /**
     * Initialized only on the branch that follows an interstitial, which is why onDestroy checks
     * isInitialized first.
     */
    lateinit var mRewardedVideoad: RewardedVideoAd
    /**
     * True from a successful loadAd call until the rewarded video loads, fails or completes; while
     * true, onStop leaves the prompt dialog alone.
     */
    var RewardAdLoading = false
    lateinit var adLoadTime: Date

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_animals)

        // On API 20 and above this asks PowerManager whether the device is interactive; older
        // devices are assumed to be on. When the screen is off, no ad is loaded at all.
        val isScreenOn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)
        {
            val powerManager: PowerManager = this.getSystemService(Context.POWER_SERVICE) as PowerManager
            powerManager.isInteractive
        } else {
            true
        }
        if (isScreenOn) {
            val myApplicationContext = application as MyApplication
            // These three values live in the application object, so every activity reads and
            // updates the same ad history.
            val lastAdLoadTime = myApplicationContext.lastAdLoadTime
            val lastAdTypeLoaded = myApplicationContext.lastAdTypeLoaded
            val disableAdsFlag = myApplicationContext.disableAdsFlag
            val currentDate = Calendar.getInstance().time
            // With no recorded ad time, adLoadTime becomes now, so diffMinutes comes out as 0.
            if (lastAdLoadTime != null)
                adLoadTime = lastAdLoadTime.time
            else
                adLoadTime = Calendar.getInstance().time

            val diffInMillis = currentDate.time - adLoadTime.time
            // diffMinutes is the whole elapsed time in minutes. 90 minutes elapsed gives
            // diffMinutes 90.
            val diffMinutes = (diffInMillis / (60 * 1000)).toInt()

            //Initialize the AdMob
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")

            // The banner loads whenever the screen is on, whatever the delay check below decides.
            val mAdView = findViewById<AdView>(R.id.adView)
            val adRequest = AdRequest.Builder().build()
            mAdView.loadAd(adRequest)

            // The interstitial is requested up front; it is only shown by the listener attached in
            // the "REWARDED" branch.
            mInterstitialAd = InterstitialAd(this)
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111")
            mInterstitialAd.loadAd(AdRequest.Builder().build())


            // The delay is chosen by the disable flag. With a delay of 5 minutes, 3 elapsed
            // minutes shows nothing and 6 passes. If the last type is neither "REWARDED" nor
            // "INTERSTITIAL", neither branch runs.
            if (diffMinutes > if (!disableAdsFlag) myApplicationContext.adDelayTime_AdEnabled else myApplicationContext.adDelayTime_AdDisabled) {
                // The flag is cleared once its delay has passed, so the next check uses the
                // ads-enabled delay again.
                myApplicationContext.disableAdsFlag = false
                if (lastAdTypeLoaded == "REWARDED") {
                    //Show Interstitial Ad
                    mInterstitialAd.adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            // Recording the time and the "INTERSTITIAL" type here makes the next
                            // qualifying screen take the rewarded branch.
                            if (mInterstitialAd.isLoaded) {
                                mInterstitialAd.show()
                                myApplicationContext.lastAdLoadTime = Calendar.getInstance()
                                myApplicationContext.lastAdTypeLoaded = "INTERSTITIAL"
                            }
                        }

                        // A click shows a thank-you toast, sets the disable flag and restarts the
                        // clock, so later screens measure against the ads-disabled delay.
                        override fun onAdClicked() {
                            // Inflated with no parent because the toast, not a view group, hosts
                            // this layout.
                            val layout = layoutInflater.inflate(R.layout.custom_reward_ad_toast_thanks, null)

                            layout.setBackgroundColor(Color.parseColor("#FF6E40"))

                            val text = layout.findViewById<TextView>(R.id.textView)
                            text.text = "THANK YOU. Ads have been disabled for 15 mts"

                            val toast = Toast(this@AnimalsActivity)
                            toast.duration = Toast.LENGTH_LONG
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                            toast.view = layout
                            toast.show()
                            myApplicationContext.disableAdsFlag = true
                            myApplicationContext.lastAdLoadTime = Calendar.getInstance()
                            super.onAdClosed()
                        }
                    }
                } else if (lastAdTypeLoaded == "INTERSTITIAL") {
                    //Show Rewarded Ad
                    mRewardedVideoad = MobileAds.getRewardedVideoAdInstance(this)
                    // If loadAd throws, the flag stays false, so onStop is free to dismiss the
                    // dialog.
                    try {
                        mRewardedVideoad.loadAd("ca-app-pub-0000000000000000/2222222222", AdRequest.Builder().build())
                        RewardAdLoading = true
                    } catch (e: Exception) {
                        RewardAdLoading = false
                    }

                    mRewardedVideoad.rewardedVideoAdListener = object : RewardedVideoAdListener {
                        // On failure no dialog is built, and the flag is cleared so onStop cleanup
                        // is not held back.
                        override fun onRewardedVideoAdFailedToLoad(i: Int) {
                            RewardAdLoading = false
                        }

                        override fun onRewardedVideoStarted() {

                        }

                        override fun onRewardedVideoAdOpened() {

                        }

                        // A finished video gets the same treatment as a click: a toast, the
                        // disable flag set and the clock restarted.
                        override fun onRewardedVideoCompleted() {
                            RewardAdLoading = false

                            val layout = layoutInflater.inflate(R.layout.custom_reward_ad_toast_thanks, null)
                            layout.setBackgroundColor(Color.parseColor("#FF6E40"))

                            val text = layout.findViewById<TextView>(R.id.textView)
                            text.text = "You have been REWARDED successfully and Ads have been disabled for 15 mts"

                            val toast = Toast(this@AnimalsActivity)
                            toast.duration = Toast.LENGTH_LONG
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                            toast.view = layout
                            toast.show()
                            myApplicationContext.disableAdsFlag = true
                            myApplicationContext.lastAdLoadTime = Calendar.getInstance()
                        }

                        // Loading ends the pending state and shows the prompt. Its buttons and a
                        // 10-second timer decide what happens next.
                        override fun onRewardedVideoAdLoaded() {
                            RewardAdLoading = false
                            epicDialog = Dialog(this@AnimalsActivity, R.style.DialogTheme)
                            epicDialog.setContentView(R.layout.custom_reward_ad_toast)


                            if (this@AnimalsActivity::epicDialog.isInitialized) {
                                epicDialog.show()
                            }

                            val imgCancel: ImageView =epicDialog.findViewById(R.id.reward_close_button)
                            val btnViewAd: Button=epicDialog.findViewById(R.id.btnViewAd)

                            // Closing the prompt records "REWARDED", so the next qualifying screen
                            // shows an interstitial. mHandler is assigned further down in this
                            // callback, before any click can arrive.
                            imgCancel.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View) {
                                    epicDialog.dismiss()
                                    myApplicationContext.lastAdTypeLoaded = "REWARDED"
                                    myApplicationContext.lastAdLoadTime = Calendar.getInstance()
                                    mHandler.removeCallbacks(mRunnable) }
                            })
                            // The video is shown only if it is still loaded. The type and time are
                            // recorded as soon as it starts, not when it finishes.
                            btnViewAd.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View) {
                                    if (mRewardedVideoad.isLoaded) {
                                        mRewardedVideoad.show()
                                        myApplicationContext.lastAdTypeLoaded = "REWARDED"
                                        myApplicationContext.lastAdLoadTime = Calendar.getInstance()
                                    }
                                }
                            })

                            mHandler = Handler()
                            // After 10000 ms (10 seconds), a prompt still showing is dismissed and
                            // recorded as "REWARDED", just as a manual close would be.
                            mRunnable = Runnable {
                                if (epicDialog.isShowing) {
                                    epicDialog.dismiss()
                                    myApplicationContext.lastAdTypeLoaded = "REWARDED"
                                    myApplicationContext.lastAdLoadTime = Calendar.getInstance()
                                    mHandler.removeCallbacks(mRunnable)
                                }
                            }
                            mHandler.postDelayed(mRunnable, 10000)
                        }

                        override fun onRewardedVideoAdLeftApplication() {
                        }

                        override fun onRewardedVideoAdClosed() {
                        }

                        override fun onRewarded(rewardItem: RewardItem?) {
                        }
                    }
                }
            }
        }

        //region Bottom ToolBar Code
        val bottomNavigationViewEx = findViewById<BottomNavigationView>(R.id.bottomNavView)

        BottomNavigationViewHelper().setupBottomNavigationView(this, bottomNavigationViewEx)
        val menu = bottomNavigationViewEx.menu
        // Index ACTIVITY_COUNT (1) marks this screen's item as the selected one in the bottom bar.
        val menuItem = menu.getItem(ACTIVITY_COUNT)
        menuItem.isChecked = true
        //endregion

        SetupToolBarMenu()
        SetupNavigationDrawerMenu()
        // Both lists are cleared before filling, so creating the activity again does not duplicate
        // the three categories.
        Supplier.animals.clear()
        Supplier.animals.add(Animal("Mammals", R.drawable.details_tiger_tn, "Mammals in zoo "))
        Supplier.animals.add(Animal("Reptiles", R.drawable.details_iguana_tn, "Reptiles in zoo"))
        Supplier.animals.add(Animal("Birds", R.drawable.details_sun_conures_tn, "Birds in zoo"))

        displayList.clear()
        displayList.addAll(Supplier.animals)

        val layoutmanager= LinearLayoutManager(this)
        layoutmanager.orientation = LinearLayoutManager.VERTICAL
        animals_recyclerView.setLayoutManager(layoutmanager)

        // The adapter gets the companion's shared displayList instance, not a copy.
        val animalsAdapter=AnimalsAdapter(this, displayList)
        animals_recyclerView.setAdapter(animalsAdapter)

    }

    override fun onBackPressed() {
        // Back closes an open drawer first and only leaves the screen when the drawer is already
        // closed.
        if (drawerlayout.isDrawerOpen(Gravity.START)) {
            drawerlayout.closeDrawer(Gravity.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The prompt is dismissed and its timer cancelled only when the screen is on and no rewarded
     * load is pending. A stop caused by the screen turning off leaves the dialog in place.
     */
    override fun onStop() {
        val isScreenOn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            val powerManager: PowerManager = this.getSystemService(Context.POWER_SERVICE) as PowerManager
            powerManager.isInteractive
        } else {
            true
        }
        if (isScreenOn && !RewardAdLoading) {
            if (this::epicDialog.isInitialized && epicDialog.isShowing) {
                epicDialog.dismiss()
                // The handler and runnable are checked separately because they are assigned after
                // the dialog in the load callback.
                if (this::mHandler.isInitialized && this::mRunnable.isInitialized)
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


    /**
     * The title is set only on Lollipop and above, while the white title colour is applied on
     * every version.
     */
    private fun SetupToolBarMenu(){
        val myToolBar = findViewById<Toolbar>(R.id.animaltoolbar)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            myToolBar.title = "Animals"
        }
        myToolBar.setTitleTextColor(Color.WHITE)
    }

    private fun SetupNavigationDrawerMenu() {
        val myToolBar = findViewById<Toolbar>(R.id.toolbar)

        val mDrawerLayout: DrawerLayout = findViewById(R.id.drawerlayout)
        // The toggle links the drawer to the toolbar with id toolbar, and syncState makes the
        // toolbar icon match the drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(
                this, mDrawerLayout,
                myToolBar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close)

        mDrawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        val navView = findViewById<NavigationView>(R.id.NavigationView)
        navView.setNavigationItemSelectedListener(this)

    }

    /**
     * Each known item starts its activity and returns at once, so the drawer is closed only for
     * ids not listed. Choosing animals starts a new instance of this same activity.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.home -> {
                startActivity(Intent(this, HomeScreenActivity::class.java))
                return true
            }
            R.id.map -> {
                startActivity(Intent(this, ZooMapActivity::class.java))
                return true
            }
            R.id.tariff -> {
                startActivity(Intent(this, TariffActivity::class.java))
                return true
            }
            R.id.animals -> {
                startActivity(Intent(this, AnimalsActivity::class.java))
                return true
            }
            R.id.aboutus -> {
                startActivity(Intent(this, AboutUsActivity::class.java))
                return true
            }
            R.id.safari ->
            {
                startActivity(Intent(this, SafariActivity::class.java))
                return true
            }
        }
        val mDrawerLayout: DrawerLayout = findViewById(R.id.drawerlayout)
        mDrawerLayout.closeDrawer(Gravity.START)
        return true
    }


    companion object {

        /**
         * Position of this screen's item in the bottom navigation menu.
         */
        const val ACTIVITY_COUNT = 1
        /**
         * Static, so the list outlives any single activity instance and every instance refills the
         * same one.
         */
        var displayList: ArrayList<Animal> = ArrayList<Animal>()
    }

}

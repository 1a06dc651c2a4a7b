/*
 * Shows the list of safaris in a vertical RecyclerView, with a bottom navigation bar, a navigation
 * drawer and a rotation of full-screen ads. The ad logic runs in onCreate, and only while the
 * screen is interactive. It reads the last ad time, last ad type and disable flag from the shared
 * MyApplication object and works out how many minutes have passed since the last ad. Once the
 * chosen delay is exceeded, it alternates between ad types. After a rewarded ad it shows an
 * interstitial. After an interstitial it offers a rewarded ad through a dialog that closes itself
 * after ten seconds. onStop and onDestroy clean up the dialog, its timer and the rewarded ad
 * object.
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
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.Gravity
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

class SafariActivity : AppCompatActivity(),  NavigationView.OnNavigationItemSelectedListener{

    /**
     * Created only when a rewarded ad finishes loading, so onStop checks isInitialized before
     * touching it.
     */
    private lateinit var epicDialog: Dialog
    lateinit var mRewardedVideoad: RewardedVideoAd
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * mHandler and mRunnable are assigned together inside onRewardedVideoAdLoaded and drive the
     * ten-second auto-dismiss of epicDialog.
     */
    private lateinit var mHandler: Handler
    private lateinit var mRunnable: Runnable
    /**
     * Holds either the app's recorded last ad time or the current time, and is used only to
     * compute the elapsed minutes.
     */
    lateinit var adLoadTime:Date
    /**
     * True from a successful loadAd call until the rewarded ad loads, fails or completes; onStop
     * leaves the dialog alone while it is true.
     */
    var rewardAdLoading:Boolean =false

    companion object {
        /**
         * Index of this screen's entry in the bottom navigation menu, so getItem(2) checks the
         * third item.
         */
        const val ACTIVITY_COUNT = 2
        /**
         * Lives in the companion object, so it is shared by every SafariActivity instance;
         * onCreate clears and refills it, and the adapter reads this same list.
         */
        var displayList=ArrayList<Safari>()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_safari)

        // Ads are set up only while the display is interactive; below API 20, where isInteractive
        // does not exist, the screen is treated as on.
        var screenOn = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            var powerManager=(getSystemService(Context.POWER_SERVICE) as PowerManager)
            if(powerManager!=null) {
                if (powerManager.isInteractive) {
                    screenOn=true
                }
            }
        } else {
            // isInteractive is not available below api 20
            screenOn=true
            }

        if(screenOn) {

            val myGlobalApp = (application as MyApplication)
            val myGlobalApp_lastAdLoadTime = myGlobalApp.lastAdLoadTime
            val myGlobalApp_lastAdTypeLoaded = myGlobalApp.lastAdTypeLoaded
            val myGlobalApp_disableAdsFlag = myGlobalApp.disableAdsFlag
            var cal = Calendar.getInstance()
            var currentTime = cal.time

            // With no recorded time, adLoadTime becomes now, so minutes is 0, which passes the
            // delay check only when the chosen delay is negative.
            if (myGlobalApp_lastAdLoadTime != null) {
                adLoadTime = myGlobalApp_lastAdLoadTime.time
            } else {
                adLoadTime = Calendar.getInstance().time
            }
            var difference: Long = currentTime.time - adLoadTime.time
            // Minutes is the whole elapsed time in minutes (4,500,000 ms gives 75).
            var minutes = (difference / 60000).toInt()

            // Initialization comes before any ad object is created or loaded.
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")

            mInterstitialAd = InterstitialAd(this)
            mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000001"
            // The interstitial starts loading whatever the elapsed time, but it is only shown by
            // the listener attached in the REWARDED branch.
            mInterstitialAd.loadAd(AdRequest.Builder().build())

            // The flag chooses the delay. For example, with the flag true and
            // adDelayTime_AdDisabled of 15, 15 minutes fails and 16 passes, because the test is
            // strict.
            if ( minutes > ( if(myGlobalApp_disableAdsFlag==false) myGlobalApp.adDelayTime_AdEnabled else myGlobalApp.adDelayTime_AdDisabled )) {

                // Clearing the flag means the next visit is measured against the enabled delay;
                // this check already used the value captured above.
                myGlobalApp.disableAdsFlag=false

                // The branch is chosen by the exact string tag. Any other value, null included,
                // shows no ad on this visit.
                if (myGlobalApp_lastAdTypeLoaded == "REWARDED") {
                    //if last ad loaded was reward ad's (i.e attempt a ad close) then show an interstitial ad
                    mInterstitialAd.adListener = object : AdListener() {
                        // Recording INTERSTITIAL and a fresh time sends the next eligible visit to
                        // the rewarded branch and restarts the delay.
                        override fun onAdLoaded() {
                            if (mInterstitialAd.isLoaded) {
                                mInterstitialAd.show()
                                myGlobalApp.lastAdLoadTime = Calendar.getInstance()
                                myGlobalApp.lastAdTypeLoaded = "INTERSTITIAL"
                            }
                        }

                        // A click sets the disable flag and resets the time, so the next check
                        // waits adDelayTime_AdDisabled minutes from the click.
                        override fun onAdClicked() {
                            var myToast = layoutInflater.inflate(
                                R.layout.custom_reward_ad_toast_thanks,
                                null
                            )
                            myToast.setBackgroundColor(Color.parseColor("#FF6E40"))
                            var textView = myToast.findViewById<TextView>(R.id.textView)
                            textView.text = "THANK YOU. Ads have been disabled for 15 mts"
                            var toast = Toast(this@SafariActivity)
                            toast.duration = Toast.LENGTH_LONG
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                            toast.view = myToast
                            toast.show()

                            myGlobalApp.disableAdsFlag = true
                            myGlobalApp.lastAdLoadTime = Calendar.getInstance()
                            super.onAdClosed()
                        }

                    }

                } else if (myGlobalApp_lastAdTypeLoaded == "INTERSTITIAL") {
                    //if last ad loaded interstitial ad (i.e attempt as no ad click) then show a reward ad

                    mRewardedVideoad = MobileAds.getRewardedVideoAdInstance(this)
                    // rewardAdLoading becomes true only if loadAd returns without throwing; a
                    // thrown exception leaves it false.
                    try {
                        mRewardedVideoad.loadAd(
                            "ca-app-pub-0000000000000000/0000000002",
                            AdRequest.Builder().build()
                        )
                        rewardAdLoading = true
                    } catch (e: Exception) {
                        rewardAdLoading = false
                    }

                    mRewardedVideoad.rewardedVideoAdListener = object :
                        RewardedVideoAdListener {
                        // Clears the loading flag first, so onStop can dismiss this dialog from
                        // now on, and then builds the dialog that offers the ad.
                        override fun onRewardedVideoAdLoaded() {
                            rewardAdLoading = false
                            epicDialog = Dialog(this@SafariActivity, R.style.DialogTheme)
                            epicDialog.setContentView(R.layout.custom_reward_ad_toast)

                            if (this@SafariActivity::epicDialog.isInitialized) {
                                epicDialog.show()
                                    }

                            var btnCloseDialog =
                                epicDialog.findViewById<ImageView>(R.id.reward_close_button)
                            var btnViewAd = epicDialog.findViewById<Button>(R.id.btnViewAd)

                            // Closing records REWARDED and a new time, so the next eligible visit
                            // shows an interstitial, and cancels the pending auto-dismiss.
                            btnCloseDialog.setOnClickListener {
                                epicDialog.dismiss()
                                myGlobalApp.lastAdTypeLoaded = "REWARDED"
                                myGlobalApp.lastAdLoadTime = Calendar.getInstance()
                                mHandler.removeCallbacks(mRunnable)
                            }

                            // The ad is shown only when it is loaded. The type and time are
                            // recorded at show time, while the disable flag waits for
                            // onRewardedVideoCompleted.
                            btnViewAd.setOnClickListener {
                                if (mRewardedVideoad.isLoaded) {
                                    //shows the ad only if its loaded
                                    //@ onRewardedVideoCompleted the setting lastAdLoadTime & disablads is calculated
                                    mRewardedVideoad.show()
                                    myGlobalApp.lastAdTypeLoaded = "REWARDED"
                                    myGlobalApp.lastAdLoadTime = Calendar.getInstance()

                                }
                            }

                            //remove dialog if not cilcked in 10 seconds
                            mHandler = Handler()
                            // The isShowing check makes the runnable do nothing if the dialog was
                            // already closed by a button or by onStop.
                            mRunnable = Runnable {
                                if (epicDialog.isShowing) {
                                    epicDialog.dismiss()
                                    myGlobalApp.lastAdTypeLoaded = "REWARDED"
                                    myGlobalApp.lastAdLoadTime = Calendar.getInstance()
                                    mHandler.removeCallbacks(mRunnable)
                                }
                            }
                            // The delay is 10000 ms, that is, 10 seconds after the rewarded ad
                            // finished loading.
                            mHandler.postDelayed(mRunnable, 10000)//schedule for 10 seconds
                        }

                        override fun onRewardedVideoAdOpened() {

                        }

                        override fun onRewarded(rewardItem: RewardItem?) {

                        }

                        override fun onRewardedVideoStarted() {

                        }

                        override fun onRewardedVideoAdClosed() {

                        }

                        // Completing the video sets the disable flag and resets the time, so the
                        // longer adDelayTime_AdDisabled wait applies from this moment.
                        override fun onRewardedVideoCompleted() {
                            rewardAdLoading = false
                            var myToast = layoutInflater.inflate(
                                R.layout.custom_reward_ad_toast_thanks,
                                null
                            )
                            myToast.setBackgroundColor(Color.parseColor("#FF6E40"))
                            var textView = myToast.findViewById<TextView>(R.id.textView)
                            textView.text =
                                "You have been REWARDED successfully and Ads have been disabled for 15 mts"
                            var toast = Toast(this@SafariActivity)
                            toast.duration = Toast.LENGTH_LONG
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                            toast.view = myToast
                            toast.show()

                            myGlobalApp.disableAdsFlag = true
                            myGlobalApp.lastAdLoadTime = Calendar.getInstance()
                        }

                        override fun onRewardedVideoAdLeftApplication() {

                        }

                        // Clearing the flag on failure keeps onStop from skipping its dialog
                        // cleanup for good.
                        override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
                            rewardAdLoading = false
                        }

                    }
                }
            }

        }//if screenOn

        //Setting up Bottom Navigation Menu with View
        var bottomNavigationView =findViewById<BottomNavigationView>(R.id.bottomNavView)
        // The helper configures the bar before the current item is marked as checked below.
        BottomNavigationViewHelper().setupBottomNavigationView(this, bottomNavigationView)
        //enabling navigation view items
        val menu = bottomNavigationView.menu
        val menuItem = menu.getItem(ACTIVITY_COUNT)//setting the current activity item in the navigation view as selected
        menuItem.isChecked=true


        //Tool bar menu(i.e showing safari menu in our menu)
        SetupToolBarMenu()
        //Setting Up Navigation Drawer Menu (i.e., opening our left menu)
        SetupNavigationDrawerMenu()

        // Clearing first keeps a repeated onCreate from adding the four safaris twice to the
        // shared supplier list.
        SafariSupplier.safaris.clear()
        SafariSupplier.safaris.add(Safari("Tiger Safari", R.drawable.details_tiger_tn,"Mammals in zoo "))
        SafariSupplier.safaris.add(Safari("Lion Safari", R.drawable.details_lion_safari_tn,"Reptiles in zoo"))
        SafariSupplier.safaris.add(Safari("Bear Safari", R.drawable.details_sloth_bear_tn,"Birds in zoo"))
        SafariSupplier.safaris.add(Safari("Herbivore Safari", R.drawable.details_elephant_safari_tn,"Birds in zoo"))


        // The supplier list is copied into displayList, which is the list the adapter shows.
        displayList.clear()
        displayList.addAll(SafariSupplier.safaris)

        // The same RecyclerView is looked up twice, once for the layout manager and once for the
        // adapter.
        var linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.safari_recyclerView).layoutManager=linearLayoutManager
        var safariAdapter=SafariAdapter(this, displayList)
        findViewById<RecyclerView>(R.id.safari_recyclerView).adapter=safariAdapter


    }
    /**
     * Up navigation goes through onBackPressed, so an open drawer is closed before the screen is
     * left.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * Back closes an open start-side drawer instead of leaving the screen; otherwise the default
     * back handling runs.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawerlayout).isDrawerOpen(Gravity.START)) {
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Runs the cleanup only when the screen is interactive and no rewarded ad is loading. If the
     * screen is off, the dialog and its timer are left as they are.
     */
    override fun onStop() {
        //when the ad is loaded in FULL SCREEN, this activity is stopped hence the below code should run only when the ad is not playing
        //i.e., when activity is in background & foreground
        var screenOn = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            var powerManager=(getSystemService(Context.POWER_SERVICE) as PowerManager)
            if(powerManager!=null) {
                if (powerManager.isInteractive) {
                    screenOn=true
                }
            }
        } else {
            // isInteractive is not available below api 20
            screenOn=true
        }
        if(screenOn)
                if(rewardAdLoading==false) {//rewarded ad is not in loading state
                    if (this::epicDialog.isInitialized) {
                        if (epicDialog.isShowing) {
                            epicDialog.dismiss()
                            // The timer is cancelled here because the dialog was dismissed without
                            // going through its own buttons or runnable.
                            if (this::mHandler.isInitialized && this::mRunnable.isInitialized)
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

    //********************** TOOL BAR & NAVIGATION MENU SETUP **********************

    private fun SetupToolBarMenu() {

        // The title is set only on Lollipop and above, while the title colour is set to white on
        // every version.
        var toolbar2=findViewById<Toolbar>(R.id.safaritoolbar)


        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            toolbar2.title="Safari"
        }

        toolbar2.setTitleTextColor(Color.WHITE)

    }

    /**
     * The drawer toggle is bound to R.id.toolbar, which is a different view from the
     * R.id.safaritoolbar styled above.
     */
    private fun SetupNavigationDrawerMenu() {
        // Setting Up Navigation Drawer Menu
        //Toolbar icon will open our Navigation Drawer Menu

        val toolbar=findViewById<Toolbar>(R.id.toolbar)
        val drawerLayout=findViewById<DrawerLayout>(R.id.drawerlayout)
        //the below toggle syncs with our toolbar and creates humberger symbol when drawer layout is closed
        val toggle=ActionBarDrawerToggle(this,drawerLayout,toolbar,
            R.string.navigation_drawer_open,R.string.navigation_drawer_close)
        drawerLayout.addDrawerListener(toggle)
        // syncState makes the toolbar icon match whether the drawer is currently open or closed.
        toggle.syncState()

        // Drawer item taps are routed to onNavigationItemSelected in this activity.
        findViewById<NavigationView>(R.id.NavigationView).setNavigationItemSelectedListener(this)

    }
    /**
     * Each known id starts its activity, including a new SafariActivity for the safari item,
     * without closing the drawer. Any other id only closes the drawer. Every path returns true, so
     * every tap is reported as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        when(item.itemId){
            R.id.home->{
                startActivity(Intent(this,HomeScreenActivity::class.java))
                return true
            }
            R.id.animals-> {
                startActivity((Intent(this, AnimalsActivity::class.java)))
                return true
            }
            R.id.safari->{
                startActivity(Intent(this,SafariActivity::class.java))
                return true
            }
            R.id.tariff->{
                startActivity(Intent(this,TariffActivity::class.java))
                return true
            }
            R.id.map->{
                startActivity(Intent(this,ZooMapActivity::class.java))
                return true
            }
            R.id.aboutus->{
                startActivity(Intent(this,AboutUsActivity::class.java))
                return true
            }
            else-> {
                findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.START)//GRAVITY_START is for NavigationMenu
                return true
            }
        }
    }
}

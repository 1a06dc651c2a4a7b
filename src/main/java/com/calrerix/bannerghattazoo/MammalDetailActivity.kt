/*
 * Shows one mammal's details from the extras the opening intent carries, offers an optional sound
 * clip, and runs a timed ad rotation whose state lives in MyApplication. On create, while the
 * screen is interactive, the minutes since the last ad event are compared with one of two delays,
 * and the last ad type picks the next one: after a rewarded ad an interstitial shows as soon as it
 * loads, and after an interstitial a rewarded ad loads and a dialog offers it. Every path that
 * shows, declines or earns an ad writes the new type, time or disable flag back to MyApplication,
 * which steers the next screen's check. The toolbar, navigation drawer and back handling are set
 * up after the ad logic.
 */
package com.calrerix.bannerghattazoo

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AppCompatActivity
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

import kotlinx.android.synthetic.main.activity_mammal_detail.*

import java.util.Calendar
import java.util.Date

class MammalDetailActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener {

    /**
     * Loaded on every interactive start, but shown only when the rotation picks it and sets a
     * listener.
     */
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * Created only in the branch after an interstitial, so onDestroy checks that it is
     * initialized.
     */
    lateinit var mRewardedVideoad: RewardedVideoAd
    /**
     * Start of the ad delay, taken from MyApplication or from the current time when nothing was
     * saved.
     */
    lateinit var adLoadTime: Date
    /**
     * Set up only when a rewarded ad finishes loading, together with mRunnable and epicDialog.
     */
    private lateinit var mHandler: Handler
    private lateinit var mRunnable: Runnable
    private lateinit var epicDialog: Dialog
    /**
     * True from the rewarded loadAd call until load, failure or completion; while it is true,
     * onStop leaves the dialog alone.
     */
    var RewardAdLoading: Boolean = false
    /**
     * Left uninitialized when the audio extra is 123.
     */
    private lateinit var mp: MediaPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mammal_detail)

        var isScreenOn = true
        // PowerManager.isInteractive exists only from API 20, so older devices are treated as
        // having the screen on.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            isScreenOn = powerManager.isInteractive
        }
        if(isScreenOn)
        {
            // MyApplication keeps the last ad time, the last ad type and the disable flag across
            // activities.
            val myapp : MyApplication = application as MyApplication
            val lastAdLoadTimeSaved : Calendar? = myapp.getLastAdLoadTime()
            val lastAdType : String? = myapp.getLastAdTypeLoaded()
            val adsDisabledFlag : Boolean = myapp.getDisableAdsFlag()
            val currentTimeCalendar : Calendar = Calendar.getInstance()
            val currentTime : Date = currentTimeCalendar.time
            // When no time was saved, adLoadTime is now, so elapsedMinutes is 0 and no ad branch
            // runs unless the chosen delay is below zero.
            if(lastAdLoadTimeSaved != null)
                adLoadTime = lastAdLoadTimeSaved.time
            else{
                val adLoadTmeCalObj : Calendar = Calendar.getInstance()
                adLoadTime = adLoadTmeCalObj.time
            }
            // Integer division truncates, so 119,999 ms counts as 1 minute.
            val different = currentTime.time - adLoadTime.time
            val secondsInMilli : Long = 1000
            val minutesInMilli = secondsInMilli * 60
            // The whole elapsed time in minutes: 2 h 5 min (7,500,000 ms) gives elapsedMinutes 125,
            // and the 125 is compared below.
            val elapsedMinutes = (different / minutesInMilli).toInt()

            //Initialize with the App ID for both rewarded and interstitial ads
            MobileAds.initialize(this, "YOUR_ADMOB_APP_ID")

            //MAIN ADVERTISEMENT
            mInterstitialAd = InterstitialAd(this)
            mInterstitialAd.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
            mInterstitialAd.loadAd(AdRequest.Builder().build())
            // The disable flag picks the delay: with a delay of 10, elapsedMinutes 10 skips every
            // ad and 11 enters. Strictly greater is required.
            if(elapsedMinutes > (if (!adsDisabledFlag) myapp.adDelayTime_AdEnabled else myapp.adDelayTime_AdDisabled))
            {
                // Once the delay has passed, the flag is cleared, so the next check uses the
                // ads-enabled delay.
                myapp.setDisableAdsFlag (false)
                // A null or unknown type matches neither branch, so the interstitial loads but has
                // no listener to show it.
                if(lastAdType == "REWARDED")
                {
                    mInterstitialAd.adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            // Shows the ad and records the type INTERSTITIAL with a new time, so
                            // the next qualifying screen takes the rewarded branch.
                            if (mInterstitialAd.isLoaded)
                            {
                                mInterstitialAd.show()
                                myapp.setLastAdLoadTime(Calendar.getInstance())
                                myapp.setLastAdTypeLoaded("INTERSTITIAL")
                            }
                        }
                        override fun onAdClicked() {
                            // A click on the interstitial thanks the user, sets the disable flag
                            // and restarts the clock, so the next screen waits for
                            // adDelayTime_AdDisabled.
                            val layout = layoutInflater.inflate(R.layout.custom_reward_ad_toast_thanks, null)
                            layout.setBackgroundColor(Color.parseColor("#FF6E40"))
                            val text = layout.findViewById<TextView>(R.id.textView)
                            text.text = "THANK YOU. Ads have been disabled for 15 mts"
                            val toast = Toast(this@MammalDetailActivity)
                            toast.duration = Toast.LENGTH_LONG
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                            toast.view = layout
                            toast.show()
                            myapp.setDisableAdsFlag (true)
                            myapp.setLastAdLoadTime(Calendar.getInstance())
                            super.onAdClosed()
                        }
                    }
                }
                else if(lastAdType == "INTERSTITIAL")
                {
                    mRewardedVideoad = MobileAds.getRewardedVideoAdInstance(this)
                    // If loadAd throws, RewardAdLoading is false, so onStop can still dismiss a
                    // dialog.
                    try{
                        mRewardedVideoad.loadAd("YOUR_REWARDED_AD_UNIT_ID", AdRequest.Builder().build())
                        RewardAdLoading = true
                    }
                    catch (e: Exception){RewardAdLoading = false}
                    // The listener is attached after loadAd is called. Load results are delivered
                    // through these callbacks.
                    mRewardedVideoad.rewardedVideoAdListener = object : RewardedVideoAdListener {
                        // Finishing the video sets the disable flag and restarts the clock, which
                        // swaps in the longer delay just as an interstitial click does.
                        override fun onRewardedVideoCompleted() {
                            RewardAdLoading = false
                            val layout = layoutInflater.inflate(R.layout.custom_reward_ad_toast_thanks, null)
                            layout.setBackgroundColor(Color.parseColor("#FF6E40"))
                            val text = layout.findViewById<TextView>(R.id.textView)
                            text.text = "You have been REWARDED successfully and Ads have been disabled for 15 mts"
                            val toast = Toast(this@MammalDetailActivity)
                            toast.duration = Toast.LENGTH_LONG
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                            toast.view = layout
                            toast.show()
                            myapp.setDisableAdsFlag (true)
                            myapp.setLastAdLoadTime(Calendar.getInstance())
                        }
                        override fun onRewardedVideoAdClosed() {
                        }
                        override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
                            RewardAdLoading = false
                        }
                        override fun onRewardedVideoAdLeftApplication() {
                        }
                        // Clears the loading state, then builds and shows the offer dialog.
                        override fun onRewardedVideoAdLoaded() {
                            RewardAdLoading = false
                            epicDialog = Dialog(this@MammalDetailActivity, R.style.DialogTheme)
                            epicDialog.setContentView(R.layout.custom_reward_ad_toast)
                            if (this@MammalDetailActivity::epicDialog.isInitialized)
                                epicDialog.show()
                            val closeButton: ImageView = epicDialog.findViewById(R.id.reward_close_button)
                            val viewAdButton: Button = epicDialog.findViewById(R.id.btnViewAd)
                            // Declining records REWARDED and a new time, so the rotation moves on
                            // just as if the ad had been watched, and cancels the auto-dismiss.
                            closeButton.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    epicDialog.dismiss()
                                    myapp.setLastAdTypeLoaded ("REWARDED")
                                    myapp.setLastAdLoadTime(Calendar.getInstance())
                                    // mHandler and mRunnable are assigned later in this same
                                    // callback, before any click can be handled, so both are set
                                    // by the time this runs.
                                    mHandler.removeCallbacks(mRunnable)
                                }
                            })
                            viewAdButton.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    // Shows the video only if it is still loaded, and records
                                    // REWARDED with the click time, not the completion time.
                                    if (mRewardedVideoad.isLoaded)
                                    {
                                        mRewardedVideoad.show()
                                        myapp.setLastAdTypeLoaded ("REWARDED")
                                        myapp.setLastAdLoadTime(Calendar.getInstance())
                                    }
                                }
                            })
                            mHandler = Handler()
                            // Auto-dismiss that records the offer as declined, posted 10,000 ms
                            // (10 seconds) after the dialog opens. It acts only if the dialog is
                            // still showing.
                            mRunnable = Runnable {
                                if (epicDialog.isShowing()) {
                                    epicDialog.dismiss()
                                    myapp.setLastAdTypeLoaded ("REWARDED")
                                    myapp.setLastAdLoadTime(Calendar.getInstance())
                                    mHandler.removeCallbacks(mRunnable)
                                }
                            }
                            mHandler.postDelayed(mRunnable, 10000)
                        }
                        override fun onRewardedVideoStarted() {
                        }
                        override fun onRewarded(p0: RewardItem?) {
                        }
                        override fun onRewardedVideoAdOpened() {
                        }
                    }
                }
            }
        }

        SetupToolBarMenu()
        SetupNavigationDrawerMenu()

        // The caller supplies these keys. Bundle.getInt returns 0 for a missing int key, and
        // getString returns null for a missing string key.
        val sentFromAnimalsPage = intent
        val sentFromAnimalsPageBundle = sentFromAnimalsPage.extras
        val animalName = sentFromAnimalsPageBundle.getString("name")
        val animalDetailImage = sentFromAnimalsPageBundle.getInt("image_detail")
        val animalClass = sentFromAnimalsPageBundle.getString("animal_class")
        val animalOrder = sentFromAnimalsPageBundle.getString("animal_order")
        val animalFamily = sentFromAnimalsPageBundle.getString("animal_family")
        val animalLength = sentFromAnimalsPageBundle.getString("length")
        val animalWeight = sentFromAnimalsPageBundle.getString("weight")
        val animalHabitat = sentFromAnimalsPageBundle.getString("habitat")
        val animalSocialLife = sentFromAnimalsPageBundle.getString("sociallife")
        val animalDiet = sentFromAnimalsPageBundle.getString("diet")
        val animalLifespan = sentFromAnimalsPageBundle.getString("lifespan")
        val animalGestation = sentFromAnimalsPageBundle.getString("gestation")
        val animalOffspring = sentFromAnimalsPageBundle.getString("offspring")
        val animalDesc = sentFromAnimalsPageBundle.getString("desc")
        val animalDesc1 = sentFromAnimalsPageBundle.getString("desc1")
        val animalDesc2 = sentFromAnimalsPageBundle.getString("desc2")
        val animalDesc3 = sentFromAnimalsPageBundle.getString("desc3")
        val animalAudio = sentFromAnimalsPageBundle.getInt("audio")

        // Capture the layout's TextView and set the string as its text
        imageMammal.setImageResource(animalDetailImage)
        txvAnimalHeader.text = animalName

        txvClassData.text = animalClass
        txvOrderData.text = animalOrder
        txvFamilyData.text = animalFamily

        txvLengthValue.text = animalLength
        txvWeightValue.text = animalWeight
        txvHabitatValue.text = animalHabitat
        txvSocialLifeValue.text = animalSocialLife
        txvDietValue.text = animalDiet

        txvLifeSpanValue.text = animalLifespan
        txvGestationValue.text = animalGestation
        txvOffspringValue.text = animalOffspring

        txvDescription.text = animalDesc
        txvDescription1.text = animalDesc1
        txvDescription2.text = animalDesc2
        txvDescription3.text = animalDesc3

        // The value 123 disables and hides the volume icon and creates no player. Any other value
        // is used as a raw sound resource.
        if (animalAudio == 123) {
            imageVolume.isEnabled = false
            imageVolume.visibility = View.INVISIBLE
        } else {
            mp = MediaPlayer.create(applicationContext, animalAudio)
            // Each tap toggles play and pause and swaps the icon, red while playing. Pausing keeps
            // the position for the next tap.
            imageVolume.setOnClickListener {
                if (mp.isPlaying) {
                    mp.pause()
                    imageVolume.setImageResource(R.drawable.character_volume)
                } else {
                    mp.start()
                    imageVolume.setImageResource(R.drawable.character_volume_red)
                }

            }

            // Restores the idle icon. After completion isPlaying is false, so the next tap calls
            // start and the clip plays again from the beginning.
            mp.setOnCompletionListener {
                imageVolume.setImageResource(R.drawable.character_volume)
            }

        }
    }

    //------------------------------
    private fun SetupToolBarMenu() {
        // Sets the title on the toolbar with id mammaldetailtoolbar. The drawer toggle uses the
        // one with id toolbar.
        val toolBar = findViewById<android.support.v7.widget.Toolbar>(R.id.mammaldetailtoolbar)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolBar.title = "Mammal Detail"
        }
        setSupportActionBar(toolBar)
        // After setSupportActionBar the action bar exists, so the non-null assertion holds and the
        // up arrow appears.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolBar.setTitleTextColor(Color.WHITE)
    }
    //------------------------------
    override fun onSupportNavigateUp(): Boolean {
        // Sends up presses through onBackPressed, so an open drawer is closed before the activity
        // is left.
        onBackPressed()
        return super.onSupportNavigateUp()
    }
    //------------------------------
    override fun onBackPressed() {
        if (drawerlayout.isDrawerOpen(GravityCompat.START)) {
            drawerlayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The offer dialog is dismissed only when the screen is still interactive and no rewarded load
     * is pending. A screen turned off keeps the dialog.
     */
    override fun onStop() {
        var isScreenOn = true
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            isScreenOn = powerManager.isInteractive
        }
        if(isScreenOn)
        {
            if(!RewardAdLoading)
            {
                // The lateinit checks are needed because the dialog, handler and runnable exist
                // only after a rewarded ad has loaded.
                if(this::epicDialog.isInitialized)
                {
                    if(epicDialog.isShowing)
                    {
                        epicDialog.dismiss()
                        // Cancels the 10-second auto-dismiss, so it cannot write REWARDED and a
                        // new time after the dialog is gone.
                        if (this::mHandler.isInitialized && this::mRunnable.isInitialized) mHandler.removeCallbacks(mRunnable)
                    }
                }
            }
        }
        super.onStop()
    }

    override fun onDestroy() {
        // The rewarded ad lets go of this screen, so a load that ends after it offers nothing here,
        // and the sound player is released.
        if (this::mRewardedVideoad.isInitialized) mRewardedVideoad.destroy(this)
        if (this::mp.isInitialized) mp.release()
        super.onDestroy()
    }

    //---------------------------------
    private fun SetupNavigationDrawerMenu()
    {
        val toolBar = findViewById<android.support.v7.widget.Toolbar>(R.id.toolbar)
        val drawerlayout =findViewById<DrawerLayout>(R.id.drawerlayout)
        // Binds the drawer to the toolbar with id toolbar and keeps the hamburger icon in step
        // with the drawer through the listener and syncState.
        val actionBarDrawerToggle = ActionBarDrawerToggle(this,drawerlayout,toolBar,R.string.navigation_drawer_open,R.string.navigation_drawer_close)
        drawerlayout.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()
        findViewById<NavigationView>(R.id.NavigationView).setNavigationItemSelectedListener(this)
    }

    //--------------------------------
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Known items start their activity without closing the drawer. Any other id only closes
        // it.
        when(item.itemId){
            R.id.home->{
                val gotoHomePage = Intent(this, HomeScreenActivity::class.java)
                startActivity(gotoHomePage)
            }
            R.id.map->{
                val gotoZooMapPage = Intent(this, ZooMapActivity::class.java)
                startActivity(gotoZooMapPage)
            }
            R.id.animals->{
                val gotoAnimalsPage = Intent(this, AnimalsActivity::class.java)
                startActivity(gotoAnimalsPage)
            }
            R.id.safari->{
                val gotoSafariPage = Intent(this, SafariActivity::class.java)
                startActivity(gotoSafariPage)
            }
            R.id.tariff->{
                val gotoTariffPage = Intent(this, TariffActivity::class.java)
                startActivity(gotoTariffPage)
            }
            R.id.aboutus->{
                val gotoAboutUsPage = Intent(this, AboutUsActivity::class.java)
                startActivity(gotoAboutUsPage)
            }
            else->{
                drawerlayout.closeDrawer(GravityCompat.START)
            }

        }
        // Returning true marks the tapped item as selected in the NavigationView.
        return true
    }

}

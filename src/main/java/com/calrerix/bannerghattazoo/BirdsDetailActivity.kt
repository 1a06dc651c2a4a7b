/*
 * Shows one bird's detail page from values passed in the launching intent and, when the screen is
 * on, decides whether to show an ad using state kept on the application object. That shared state
 * holds when the last ad ran, which kind it was and whether ads were paused. This screen
 * alternates between the kinds: after a rewarded turn it shows an interstitial, and after an
 * interstitial it offers a rewarded video. It writes the fields back so the next screen continues
 * the cycle. onCreate runs the ad check first, then sets up the toolbar and drawer, fills the
 * views and wires the optional sound clip, while onStop and onDestroy tidy up the offer dialog,
 * the rewarded ad and the player.
 */
package com.calrerix.bannerghattazoo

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

import java.util.Calendar
import java.util.Date

import android.app.Dialog

/**
 * Implements the navigation listener so that selections in the drawer menu arrive at
 * onNavigationItemSelected below.
 */
class BirdsDetailActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    //reward ads
    lateinit var mRewardedVideoad: RewardedVideoAd

    //others
    private var mHandler: Handler? = null
    /**
     * This and mHandler are set only once a rewarded ad has loaded and the offer dialog is up;
     * both stay null otherwise, which is why onStop checks them before cancelling the timer.
     */
    private var mRunnable: Runnable? = null

    //reward ads
    private var epicDialog: Dialog? = null

    //interstitial ads
    lateinit var mInterstitialAd: InterstitialAd

    //reward ads
    var RewardAdLoading: Boolean = false

    //adtime
    lateinit var adLoadTime: Date

    /**
     * Created only when the intent carries a real audio resource, so onDestroy checks
     * isInitialized before releasing it.
     */
    private lateinit var mp: MediaPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_birds_detail)
        // On API 20 and later this asks PowerManager whether the device is interactive, and older
        // versions count as on; with the screen off, the whole ad block is skipped and only the
        // page content is set up.
        val isScreenOn: Boolean =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                    val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
                    pm.isInteractive
                } else {
                    true
                }
        if (isScreenOn) {
            //reading the ad state kept by the application
            val myApplication = this.application as MyApplication
            val lastAdLoadTime = myApplication.lastAdLoadTime
            val lastAdType = myApplication.lastAdTypeLoaded
            val disableAdsFlag = myApplication.disableAdsFlag
            var currentCalendar = Calendar.getInstance()
            var currentAdTime: Date = currentCalendar.time

            // With no recorded time, the current time stands in, so the elapsed minutes come out
            // as 0; this value is not stored back on the application.
            if(lastAdLoadTime != null){
                adLoadTime= lastAdLoadTime.time
            }else {
                val calender = Calendar.getInstance()
                adLoadTime = calender.time
            }
            // Milliseconds between now and the last recorded ad; the integer division below drops
            // the remainder, so 90,000 ms counts as 1 minute.
            val difference_In_Time = currentAdTime.time - adLoadTime.time
            // The whole elapsed time in minutes, so 75 minutes since the last ad gives 75.
            val difference_In_Minutes = (difference_In_Time / (1000 * 60)).toInt()

            //Initialisation of Interstitial ad
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")
            // A new interstitial is created and its load requested on every screen-on visit, but
            // only the REWARDED branch attaches a listener that can show it.
            mInterstitialAd = InterstitialAd(this)
            mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
            mInterstitialAd.loadAd(AdRequest.Builder().build())

            //only if this condition is true then we show ads
            if (difference_In_Minutes > (if (!disableAdsFlag) myApplication.adDelayTime_AdEnabled else myApplication.adDelayTime_AdDisabled)) {
                // Clearing the pause here means the following check goes back to the normal delay
                // once this one has passed.
                myApplication.disableAdsFlag = false
                // A rewarded turn last time leads to an interstitial now, and an interstitial last
                // time leads to a rewarded offer; any other value, including null before any ad
                // has been recorded, shows neither.
                if (lastAdType == "REWARDED") {
                    mInterstitialAd.adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            // Time and type are recorded only when the ad actually shows, so the
                            // next eligible screen takes the rewarded branch.
                            if (mInterstitialAd.isLoaded) {
                                mInterstitialAd.show()
                                myApplication.lastAdLoadTime = Calendar.getInstance()
                                myApplication.lastAdTypeLoaded = "INTERSTITIAL"
                            }
                        }

                        // A click counts as a reason to pause ads: the flag is set and the time
                        // restarted, so the next check measures from the click against the
                        // disabled delay.
                        override fun onAdClicked() {
                            val disabledToast = layoutInflater.inflate(R.layout.custom_reward_ad_toast_thanks,
                                    null)
                            disabledToast.setBackgroundColor(Color.parseColor("#FF6E40"))
                            val toastMessage = disabledToast.findViewById<TextView>(R.id.textView)
                            toastMessage.text = "THANK YOU. Ads have been disabled for 15 mts"
                            val toast = Toast(this@BirdsDetailActivity)
                            toast.duration = Toast.LENGTH_LONG
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                            toast.view = disabledToast
                            toast.show()
                            myApplication.disableAdsFlag = true
                            myApplication.lastAdLoadTime = Calendar.getInstance()
                            super.onAdClosed()
                        }
                    }
                } else if (lastAdType == "INTERSTITIAL") {
                    // REWARDED AD
                    //Initialisation of Reward adlistener
                    run {
                        // RewardAdLoading stays true while the load is outstanding, and onStop
                        // skips its dialog cleanup during that time; an exception from loadAd
                        // leaves it false.
                        mRewardedVideoad = MobileAds.getRewardedVideoAdInstance(this)
                        try {
                            mRewardedVideoad.loadAd("ca-app-pub-0000000000000000/0000000001", AdRequest.Builder().build())
                            RewardAdLoading = true
                        } catch (e: Exception) {
                            RewardAdLoading = false
                        }
                        // Every callback that ends the loading state clears RewardAdLoading, and
                        // the callbacks with empty bodies change no shared state.
                        mRewardedVideoad.rewardedVideoAdListener = object : RewardedVideoAdListener {
                            // Instead of playing the video straight away, a dialog offers it with
                            // a close button and a view button, and it closes itself after 10
                            // seconds if left alone.
                            override fun onRewardedVideoAdLoaded() {
                                RewardAdLoading = false
                                //do epic dialog to show stuff
                                epicDialog = Dialog(this@BirdsDetailActivity, R.style.DialogTheme)

                                epicDialog!!.setContentView(R.layout.custom_reward_ad_toast)
                                if (epicDialog != null) {
                                    epicDialog!!.show()
                                }

                                val dismissBtn = epicDialog!!.findViewById<ImageView>(R.id.reward_close_button)
                                val viewAdButton = epicDialog!!.findViewById<Button>(R.id.btnViewAd)
                                // Closing counts as a rewarded turn: type and time are recorded,
                                // so the next eligible screen shows an interstitial, and the
                                // pending auto-dismiss is cancelled.
                                dismissBtn.setOnClickListener {
                                    epicDialog!!.dismiss()
                                    myApplication.lastAdTypeLoaded = "REWARDED"
                                    myApplication.lastAdLoadTime = Calendar.getInstance()
                                    mHandler!!.removeCallbacks(mRunnable)
                                }
                                // The video starts only if it is still loaded, and the type and
                                // time are recorded only in that case.
                                viewAdButton.setOnClickListener {
                                    if (mRewardedVideoad.isLoaded) {
                                        mRewardedVideoad.show()
                                        myApplication.lastAdTypeLoaded = "REWARDED"
                                        myApplication.lastAdLoadTime = Calendar.getInstance()
                                    }
                                }
                                //stop after 10 seconds
                                mHandler = Handler()
                                // Runs 10,000 ms (10 seconds) after the dialog appears; if the
                                // dialog is still open it records the same state as the close
                                // button, and if the user already acted it does nothing.
                                mRunnable = Runnable {
                                    if (epicDialog!!.isShowing) {
                                        epicDialog!!.dismiss()
                                        myApplication.lastAdTypeLoaded = "REWARDED"
                                        myApplication.lastAdLoadTime = Calendar.getInstance()
                                        mHandler!!.removeCallbacks(mRunnable)
                                    }
                                }
                                mHandler!!.postDelayed(mRunnable, 10000)
                            }

                            override fun onRewardedVideoAdOpened() {

                            }

                            override fun onRewardedVideoStarted() {

                            }

                            override fun onRewardedVideoAdClosed() {

                            }

                            override fun onRewarded(rewardItem: RewardItem?) {

                            }

                            override fun onRewardedVideoAdLeftApplication() {

                            }

                            // A failed load clears the flag but records nothing, so the stored
                            // type stays INTERSTITIAL and the next eligible screen tries the
                            // rewarded offer again.
                            override fun onRewardedVideoAdFailedToLoad(i: Int) {
                                RewardAdLoading = false
                            }

                            // Finishing the video pauses ads the same way a click does: the flag
                            // is set and the time restarted, so the disabled delay applies from
                            // now on.
                            override fun onRewardedVideoCompleted() {
                                RewardAdLoading = false
                                val disabledToast = layoutInflater.inflate(R.layout.custom_reward_ad_toast_thanks,
                                        null)
                                disabledToast.setBackgroundColor(Color.parseColor("#FF6E40"))
                                val toastMessage = disabledToast.findViewById<TextView>(R.id.textView)
                                toastMessage.text = "You have been REWARDED successfully and Ads have been disabled for 15 mts"
                                val toast = Toast(this@BirdsDetailActivity)
                                toast.duration = Toast.LENGTH_LONG
                                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                                toast.view = disabledToast
                                toast.show()
                                myApplication.disableAdsFlag = true
                                myApplication.lastAdLoadTime = Calendar.getInstance()
                            }
                        }
                    }
                }
            }
        }


        // The support action bar is set on the detail toolbar first; the drawer toggle is then
        // attached to the view with id toolbar.
        SetupToolBarMenu()
        SetupNavigationDrawerMenu()

        val intentData = intent
        // Every detail comes from the launching intent's extras under fixed keys, and the non-null
        // String types expect the caller to supply each one.
        val extras: Bundle = intentData.extras

        val animalName = extras.getString("name")
        extras.getInt("image")
        // A drawable resource id used for the large image at the top of the page.
        val animalImageDetail = extras.getInt("image_detail")
        val animalClass: String = extras.getString("animal_class")
        val animalOrder: String = extras.getString("animal_order")
        val animalFamily: String = extras.getString("animal_family")
        val animalLength: String = extras.getString("length")
        val animalWeight: String = extras.getString("weight")
        val animalHabitat: String = extras.getString("habitat")
        val animalSocialLife: String = extras.getString("sociallife")
        val animalDiet: String = extras.getString("diet")
        val animalLifeSpan: String = extras.getString("lifespan")
        val animalGestation: String = extras.getString("gestation")
        val animalOffspring: String = extras.getString("offspring")
        val shortDescription: String = extras.getString("desc")
        val shortDescription1: String = extras.getString("desc1")
        val shortDescription2: String = extras.getString("desc2")
        val shortDescription3: String = extras.getString("desc3")
        // Either a raw audio resource id for MediaPlayer.create or the marker value checked below.
        val audiotoRead= extras.getInt("audio")

        val animalImage= findViewById<ImageView>(R.id.imageBird)
        animalImage.setImageResource(animalImageDetail)

        val notifyUser= findViewById<TextView>(R.id.txvAnimalHeader)
        notifyUser.text= animalName

        val notifyClassData= findViewById<TextView>(R.id.txvClassData)
        notifyClassData.text= animalClass.toString()

        val notifyOrderData= findViewById<TextView>(R.id.txvOrderData)
        notifyOrderData.text= animalOrder.toString()

        val notifyFamilyData= findViewById<TextView>(R.id.txvFamilyData)
        notifyFamilyData.text= animalFamily.toString()

        val notifyLengthData= findViewById<TextView>(R.id.txvLengthValue)
        notifyLengthData.text= animalLength.toString()

        val notifyWeightData= findViewById<TextView>(R.id.txvWeightValue)
        notifyWeightData.text= animalWeight.toString()

        val notifyHabitatData= findViewById<TextView>(R.id.txvHabitatValue)
        notifyHabitatData.text= animalHabitat.toString()

        val notifySocialData= findViewById<TextView>(R.id.txvSocialLifeValue)
        notifySocialData.text= animalSocialLife.toString()

        val notifyDietData= findViewById<TextView>(R.id.txvDietValue)
        notifyDietData.text= animalDiet.toString()

        val notifyLifeSpan= findViewById<TextView>(R.id.txvLifeSpanValue)
        notifyLifeSpan.text= animalLifeSpan.toString()

        val notifyGestationData= findViewById<TextView>(R.id.txvGestationValue)
        notifyGestationData.text= animalGestation.toString()

        val notifyOffspringData= findViewById<TextView>(R.id.txvOffspringValue)
        notifyOffspringData.text= animalOffspring.toString()


        val notifyDescription= findViewById<TextView>(R.id.txvDescription)
        notifyDescription.text= shortDescription.toString()

        val notifyDescription1= findViewById<TextView>(R.id.txvDescription1)
        notifyDescription1.text= shortDescription1.toString()

        val notifyDescription2= findViewById<TextView>(R.id.txvDescription2)
        notifyDescription2.text= shortDescription2.toString()

        val notifyDescription3= findViewById<TextView>(R.id.txvDescription3)
        notifyDescription3.text= shortDescription3.toString()

        // 123 marks an animal without an audio clip
        if(audiotoRead == 123){
            // Hidden and disabled, so no click listener is set and mp is never created for this
            // animal.
            findViewById<ImageView>(R.id.imageVolume).isEnabled= false;
            findViewById<ImageView>(R.id.imageVolume).visibility= View.INVISIBLE
        }else{
            // One icon toggles play and pause, switching to the red drawable while sound plays;
            // pausing keeps the position, so the next tap resumes from there.
            mp = MediaPlayer.create(applicationContext, audiotoRead )
            findViewById<ImageView>(R.id.imageVolume).setOnClickListener {
                if (mp.isPlaying) {
                    mp.pause()
                    findViewById<ImageView>(R.id.imageVolume).setImageResource(R.drawable.character_volume)
                } else {
                    mp.start()
                    findViewById<ImageView>(R.id.imageVolume).setImageResource(R.drawable.character_volume_red)

                }
            }
            // Restores the plain icon when the clip ends on its own, so the next tap starts it
            // again.
            mp.setOnCompletionListener {
                findViewById<ImageView>(R.id.imageVolume).setImageResource(R.drawable.character_volume)
            }
        }
    }

    /**
     * The title is set only on Lollipop and later; the up arrow is enabled so that tapping it
     * reaches onSupportNavigateUp.
     */
    private fun SetupToolBarMenu(){
        // custom toolbar menu
        val myToolbar = findViewById<Toolbar>(R.id.birddetailtoolbar)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            myToolbar.title= "Bird Detail"
        }
        setSupportActionBar(myToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        myToolbar.setTitleTextColor(Color.WHITE)
    }
    /**
     * Sending up through onBackPressed means an open drawer closes first instead of leaving the
     * screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        this.onBackPressed() // allows back button to return to parent activity after any touch event on 'action bar menu item'
        return super.onSupportNavigateUp()
    }

    /**
     * Back closes the start drawer when it is open; otherwise it leaves the screen as usual.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawerlayout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawerlayout).apply { closeDrawer(Gravity.START) }
        }else {
            super.onBackPressed()
        }
    }
    /**
     * Repeats the screen check from onCreate, so when the screen turns off the offer dialog is
     * left as it is.
     */
    override fun onStop() {
        val isScreenOn: Boolean =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                    val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
                    pm.isInteractive
                } else {
                    true
                }
        // With the screen on and no rewarded load pending, an open offer dialog is closed and its
        // timer cancelled; nothing is recorded, so the stored type stays INTERSTITIAL and a later
        // screen offers again.
        if (isScreenOn && !RewardAdLoading) {
            if(epicDialog != null && epicDialog!!.isShowing ){
                epicDialog!!.dismiss()
                if(mHandler != null && mRunnable != null){
                    mHandler!!.removeCallbacks(mRunnable)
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
    /**
     * The toggle is added as a drawer listener and then synced, so its icon matches the drawer's
     * current open or closed state.
     */
    private fun SetupNavigationDrawerMenu(){

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawerlayout)
        val toggle: ActionBarDrawerToggle = ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        findViewById<NavigationView>(R.id.NavigationView).setNavigationItemSelectedListener(this)
    }
    /**
     * Each known item starts its screen on top of this one without finishing it or closing the
     * drawer; any other id only closes the drawer, and every case returns true to mark the
     * selection handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.home -> {
                val intent = Intent(this, HomeScreenActivity::class.java)
                this.startActivity(intent)
                return true
            }
            R.id.animals -> {
                val intent = Intent(this, AnimalsActivity::class.java)
                this.startActivity(intent)
                return true
            }
            R.id.tariff -> {
                val intent = Intent(this, TariffActivity::class.java)
                this.startActivity(intent)
                return true
            }
            R.id.map -> {
                val intent = Intent(this, ZooMapActivity::class.java)
                this.startActivity(intent)
                return true
            }
            R.id.safari -> {
                val intent = Intent(this, SafariActivity::class.java)
                this.startActivity(intent)
                return true
            }
            R.id.aboutus -> {
                val intent = Intent(this, AboutUsActivity::class.java)
                this.startActivity(intent)
                return true
            }
            else -> {
                findViewById<DrawerLayout>(R.id.drawerlayout).apply { closeDrawer(Gravity.START)  }
                return true
            }
        }
    }
}

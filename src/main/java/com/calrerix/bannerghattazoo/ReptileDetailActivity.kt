/*
 * Shows one reptile's details taken from the launching intent's extras, can play its sound, and on
 * entry runs an ad rotation whose state lives in the shared MyApplication object. The rotation
 * reads the last ad time, the last ad type and the disable flag from that object. Once enough
 * whole minutes have passed, it shows an interstitial if the last type was rewarded, or offers a
 * rewarded video in a dialog if the last type was interstitial, and writes the new type and time
 * back. The dialog, its handler and its runnable are created only when a rewarded video loads, so
 * onStop checks that they exist before using them. A navigation drawer leads to the app's other
 * screens, and back closes the drawer before leaving.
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

class ReptileDetailActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned only while the screen is interactive in onCreate. It is loaded whatever the last ad
     * type was, but only the listener set when the last type was "REWARDED" shows it.
     */
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * Assigned only when the last type was "INTERSTITIAL" and the delay has passed, which is why
     * onDestroy checks isInitialized before destroying it.
     */
    lateinit var mRewardedVideoad: RewardedVideoAd
    /**
     * Start of the elapsed-time window. When the application has no last load time it is set to
     * now, so the difference is at most a few milliseconds and truncates to 0 minutes.
     */
    lateinit var adLoadTime: Date
    /**
     * True from a rewarded load request until that request loads, completes or fails; while it is
     * true, onStop does not touch the dialog.
     */
    var rewardAdLoading = false
    /**
     * Built fresh each time a rewarded video loads; the handler and runnable below are replaced at
     * the same moment.
     */
    private lateinit var epicDialog: Dialog
    private lateinit var mHandler: Handler
    private lateinit var mRunnable: Runnable
    /**
     * Null until the first tap on the volume icon; each tap replaces it, and onDestroy releases
     * the last one.
     */
    private var mPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reptile_detail)

        //Checking the screen power and then the ad show option//
        var displayscreen = true
        // isInteractive exists only from API 20, so on older devices the screen counts as on and
        // the ad logic always runs.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            displayscreen = powerManager.isInteractive
        }


        if(displayscreen) {
            val app = application as MyApplication
            val lastAdLoadTime: Calendar? = app.lastAdLoadTime
            val adType:String = app.lastAdTypeLoaded
            val disableAdFlag:Boolean = app.disableAdsFlag

            val currentTime: Calendar = Calendar.getInstance()
            val currentStartTime: Date = currentTime.time

            if(lastAdLoadTime != null) {
                adLoadTime = lastAdLoadTime.time
            }
            else {
                adLoadTime = Calendar.getInstance().time
            }


            val different_time: Long =  currentStartTime.time - adLoadTime.time
            // Integer division truncates, so 119,999 ms gives 1 minute and a negative difference
            // of under a minute gives 0.
            val timeinMins: Long = different_time / (1000 * 60)

            val context = this
            // Initialization comes before the interstitial and its request are built below.
            MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000")

            //Loading the interstitial full screen ads//
            mInterstitialAd = InterstitialAd(context)
            mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/1111111111"
            val adRequest = AdRequest.Builder().build()
            mInterstitialAd.loadAd(adRequest)


            // The whole elapsed minutes are compared, and they must strictly exceed the delay the
            // disable flag selects. For example 90 minutes elapsed (5,400,000 ms) gives
            // timeinMins 90.
            if( timeinMins > (if (!disableAdFlag) app.adDelayTime_AdEnabled else app.adDelayTime_AdDisabled) ) {
                //Setting the disable ad flag value to false//
                app.disableAdsFlag = false

                // After a rewarded turn, the next qualifying visit shows an interstitial as soon
                // as it finishes loading. The type and time recorded here make the following
                // qualifying visit offer a rewarded video instead.
                if(adType == "REWARDED") {
                    mInterstitialAd.setAdListener(object : AdListener() {

                        override fun onAdLoaded() {
                            // isLoaded is checked again so that show is called only on a ready ad;
                            // the type and time are recorded only when it is actually shown.
                            if (mInterstitialAd.isLoaded) {
                                mInterstitialAd.show()
                                app.lastAdLoadTime = Calendar.getInstance()
                                app.lastAdTypeLoaded = "INTERSTITIAL"
                            }
                        }


                        //Toast for no ads//
                        override fun onAdClicked() {
                            // Clicking the interstitial sets the disable flag and restarts the
                            // window, so the next threshold is adDelayTime_AdDisabled minutes
                            // counted from this click.
                            val layout = layoutInflater.inflate(R.layout.custom_reward_ad_toast_thanks, null)
                            layout.setBackgroundColor(Color.parseColor("#FF6E40"))
                            val text = layout.findViewById<TextView>(R.id.textView)
                            text.text = "THANK YOU. Ads have been disabled for 15 mts"
                            val toast = Toast(this@ReptileDetailActivity)
                            toast.duration = Toast.LENGTH_LONG
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                            toast.view = layout
                            toast.show()
                            app.disableAdsFlag = true
                            app.lastAdLoadTime = Calendar.getInstance()
                            super.onAdClosed()
                        }

                    })
                }



                // The stored type changes only inside callbacks that run after onCreate returns,
                // so at most one of these two branches runs per visit, and any other stored type
                // shows no ad.
                if(adType == "INTERSTITIAL") {
                    mRewardedVideoad = MobileAds.getRewardedVideoAdInstance(context)

                    // If the load request throws, the loading flag is cleared so that onStop is
                    // not held back by a load that never started.
                    try {
                        val rewardAdRequest = AdRequest.Builder().build()
                        mRewardedVideoad.loadAd("ca-app-pub-0000000000000000/2222222222", rewardAdRequest)
                        rewardAdLoading = true
                    } catch (e: Exception) {
                        rewardAdLoading = false
                    }

                    mRewardedVideoad.rewardedVideoAdListener = (object : RewardedVideoAdListener {

                        // The loaded video does not play at once; it is offered in a dialog with a
                        // close button and a view button, and the dialog closes itself after 10
                        // seconds.
                        override fun onRewardedVideoAdLoaded() {
                            rewardAdLoading = false

                            epicDialog = Dialog(this@ReptileDetailActivity, R.style.DialogTheme)
                            epicDialog.setContentView(R.layout.custom_reward_ad_toast)

                            if(epicDialog != null)
                                epicDialog.show()

                            val closeButton = epicDialog.findViewById<ImageView>(R.id.reward_close_button)
                            val btnViewAdButton = epicDialog.findViewById<Button>(R.id.btnViewAd)

                            //This will be used for clicking the close button//
                            closeButton.setOnClickListener(object: View.OnClickListener {
                                // Closing counts as a rewarded turn: the type and time are
                                // recorded so the next qualifying visit shows an interstitial, and
                                // the pending auto-close is cancelled.
                                override fun onClick(layout: View?) {
                                    epicDialog.dismiss()
                                    app.lastAdTypeLoaded = "REWARDED"
                                    app.lastAdLoadTime = Calendar.getInstance()
                                    mHandler.removeCallbacks(mRunnable)
                                }
                            })

                            //This will be used for clicking the view ads button//
                            btnViewAdButton.setOnClickListener(object: View.OnClickListener {
                                override fun onClick(layout: View?) {
                                    // The type and time are recorded only if the video is still
                                    // loaded when tapped; this handler leaves the dialog open.
                                    if (mRewardedVideoad.isLoaded) {
                                        mRewardedVideoad.show()
                                        app.lastAdTypeLoaded = "REWARDED"
                                        app.lastAdLoadTime = Calendar.getInstance()
                                    }
                                }
                            })

                            //This will be used to auto close the dialog box when no ads clicked in 10 seconds//
                            mHandler = Handler()
                            mRunnable = Runnable {
                                // The runnable records the same type and time as the close button,
                                // but only while the dialog is still open, so a dialog already
                                // closed elsewhere does not overwrite them.
                                if(epicDialog.isShowing) {
                                    epicDialog.dismiss()
                                    app.lastAdTypeLoaded = "REWARDED"
                                    app.lastAdLoadTime = Calendar.getInstance()
                                    mHandler.removeCallbacks(mRunnable)
                                }
                            }
                            mHandler.postDelayed(mRunnable,10000)
                        }

                        override fun onRewarded(p0: RewardItem?) {  }

                        // Finishing the video sets the disable flag and restarts the window, so
                        // the next ad waits adDelayTime_AdDisabled minutes from now.
                        override fun onRewardedVideoCompleted() {
                            rewardAdLoading = false

                            val layout = layoutInflater.inflate(R.layout.custom_reward_ad_toast_thanks, null)
                            layout.setBackgroundColor(Color.parseColor("#FF6E40"))
                            val text = layout.findViewById<TextView>(R.id.textView)
                            text.text = "You have been REWARDED successfully and Ads have been disabled for 15 mts"
                            val toast = Toast(this@ReptileDetailActivity)
                            toast.duration = Toast.LENGTH_LONG
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                            toast.view = layout
                            toast.show()

                            //Setting the disable ad flag value to true//
                            app.disableAdsFlag = true

                            app.lastAdLoadTime = Calendar.getInstance()
                        }

                        override fun onRewardedVideoAdLeftApplication() {
                            //Not used//
                        }


                        override fun onRewardedVideoAdClosed() {
                            //Not used//
                        }

                        override fun onRewardedVideoAdOpened() {
                            //Not used//
                        }

                        override fun onRewardedVideoStarted() {
                            //Not used//
                        }

                        override fun onRewardedVideoAdFailedToLoad(p0: Int) {
                            // A failed load leaves the recorded type and time unchanged, so the
                            // next qualifying visit tries the rewarded video again.
                            rewardAdLoading = false
                        }


                    })
                }


            }
            else {
                //No ad is loaded. Do nothing//
            }

        }

        SetupToolBarMenu()

        SetupNavigationDrawerMenu()


        val intent = getIntent()
        val bundle = intent.extras
        // getString returns null for a missing key, which the TextViews below show as empty text;
        // getInt returns 0 for a missing key.
        val name = bundle.getString("name")
        val image_detail = bundle.getInt("image_detail")
        val animal_class = bundle.getString("animal_class")
        val animal_order = bundle.getString("animal_order")
        val animal_family = bundle.getString("animal_family")
        val length = bundle.getString("length")
        val weight = bundle.getString("weight")
        val habitat = bundle.getString("habitat")
        val sociallife = bundle.getString("sociallife")
        val diet = bundle.getString("diet")
        val lifespan = bundle.getString("lifespan")
        val gestation = bundle.getString("gestation")
        val offspring = bundle.getString("offspring")
        val desc = bundle.getString("desc")
        val desc1 = bundle.getString("desc1")
        val desc2 = bundle.getString("desc2")
        val desc3 = bundle.getString("desc3")
        val audio = bundle.getInt("audio")

        findViewById<ImageView>(R.id.imageReptile).setImageResource(image_detail)
        findViewById<TextView>(R.id.txvAnimalHeader).text = name
        findViewById<TextView>(R.id.txvClassData).text = animal_class
        findViewById<TextView>(R.id.txvOrderData).text = animal_order
        findViewById<TextView>(R.id.txvFamilyData).text = animal_family
        findViewById<TextView>(R.id.txvLengthValue).text = length
        findViewById<TextView>(R.id.txvWeightValue).text = weight
        findViewById<TextView>(R.id.txvHabitatValue).text = habitat
        findViewById<TextView>(R.id.txvSocialLifeValue).text = sociallife
        findViewById<TextView>(R.id.txvDietValue).text = diet
        findViewById<TextView>(R.id.txvLifeSpanValue).text = lifespan
        findViewById<TextView>(R.id.txvGestationValue).text = gestation
        findViewById<TextView>(R.id.txvOffspringValue).text = offspring
        findViewById<TextView>(R.id.txvDescription).text = desc
        findViewById<TextView>(R.id.txvDescription1).text = desc1
        findViewById<TextView>(R.id.txvDescription2).text = desc2
        findViewById<TextView>(R.id.txvDescription3).text = desc3

        // Any other audio value is treated as a raw resource id and passed to MediaPlayer.create
        // on every tap.
        if(audio == 123)
        {
            findViewById<ImageView>(R.id.imageVolume).isEnabled = false
            findViewById<ImageView>(R.id.imageVolume).visibility = View.INVISIBLE
        }

        else {
            findViewById<ImageView>(R.id.imageVolume).setOnClickListener(object : View.OnClickListener {
                override fun onClick(arg0: View) {
                    // Each tap releases the previous player, then creates and starts a new one.
                    mPlayer?.release()
                    mPlayer = MediaPlayer.create(applicationContext, audio)
                    mPlayer!!.start()
                }
            })
        }
    }

    /**
     * Sends the toolbar's up arrow through onBackPressed, so an open drawer closes first instead
     * of the screen being left.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        // With the drawer open, back only closes it; otherwise the default back handling finishes
        // the screen.
        if(findViewById<DrawerLayout>(R.id.drawerlayout).isDrawerOpen(GravityCompat.START))
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
        else
            super.onBackPressed()
    }

    /**
     * With the screen on and no rewarded load pending, a visible offer dialog is dismissed and its
     * auto-close is cancelled, with no type or time recorded, so the next qualifying visit offers
     * the rewarded video again. With the screen off, the dialog is left showing.
     */
    override fun onStop() {
        var displayscreen = true

        //Checking the screen power and then the ad show option//
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            displayscreen = powerManager.isInteractive
        }

        if(displayscreen) {
            if (!rewardAdLoading) {
                if (::epicDialog.isInitialized && epicDialog.isShowing) {
                    epicDialog.dismiss()
                    if(::mHandler.isInitialized && ::mRunnable.isInitialized)  // check if initialized
                    {
                        mHandler.removeCallbacks(mRunnable)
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
        mPlayer?.release()
        super.onDestroy()
    }

    /**
     * The title is set only on API 21 and later. setSupportActionBar has to run before
     * supportActionBar is read, so the up arrow is enabled after it.
     */
    private fun SetupToolBarMenu() {
        val toolbar = findViewById<Toolbar>(R.id.Reptiledetailtoolbar)

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            toolbar.title = "Reptile Detail"
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setTitleTextColor(Color.WHITE)
    }

    /**
     * Links the drawer toggle to the toolbar with id toolbar. syncState sets the toggle icon to
     * match the drawer's current open or closed state.
     */
    private fun SetupNavigationDrawerMenu()  {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val drawerlayout = findViewById<DrawerLayout>(R.id.drawerlayout)
        val toggle = ActionBarDrawerToggle( this, drawerlayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawerlayout.addDrawerListener(toggle)
        toggle.syncState()
        findViewById<NavigationView>(R.id.NavigationView).setNavigationItemSelectedListener(this)
    }

    /**
     * Every branch returns true. The listed items start their screen and leave the drawer open,
     * while any other item only closes the drawer.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.aboutus -> {
                startActivity(Intent(this, AboutUsActivity::class.java))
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
            R.id.animals -> {
                startActivity(Intent(this, AnimalsActivity::class.java))
                return true
            }
            R.id.safari -> {
                startActivity(Intent(this, SafariActivity::class.java))
                return true
            }
            R.id.home -> {
                startActivity(Intent(this, HomeScreenActivity::class.java))
                return true
            }
            else -> {
                findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
                return true
            }
        }
    }
}

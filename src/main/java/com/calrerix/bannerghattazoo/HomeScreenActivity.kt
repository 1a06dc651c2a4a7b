/*
 * Runs the zoo app's home screen, which holds a swipeable, auto-advancing slideshow of animal
 * pictures, a bottom navigation bar, a navigation drawer and a rotation of ads. When the screen is
 * interactive, onCreate reads the last ad time, last ad type and disable flag from MyApplication
 * and loads a banner and an interstitial. Once enough minutes have passed, it alternates between
 * showing the interstitial and offering a rewarded video in a dialog. Every ad path writes the new
 * type and time back to MyApplication, and the next onCreate compares against those values.
 * Touches go to a GestureDetectorCompat whose fling handler steps the ViewFlipper, while onStop
 * and onDestroy tidy up the rewarded dialog, its timer and the rewarded ad.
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
import android.support.v4.view.GestureDetectorCompat
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.Gravity
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.calrerix.bannerghattazoo.Util.BottomNavigationViewHelper

import java.util.Calendar
import java.util.Date

/**
 * Acts as its own drawer item listener. The gesture interfaces it implements are met by the stub
 * callbacks near the end, while the detector built in onCreate hands flings to
 * CustomGestureDetector.
 */
class HomeScreenActivity : AppCompatActivity(),NavigationView.OnNavigationItemSelectedListener,
                GestureDetector.OnGestureListener,GestureDetector.OnDoubleTapListener {

    companion object {
        //Index of this activity in the bottom navigation menu
        const val ACTIVITY_COUNT = 0
    }

    /**
     * True from a rewarded load request that returned without throwing until that ad loads, fails
     * to load or finishes playing. While it is true, onStop leaves the dialog alone.
     */
    var RewardAdLoading: Boolean = false
    lateinit var mToolbar: Toolbar
    /**
     * Time of the previous ad taken from MyApplication. When none is stored it is the moment of
     * onCreate, which makes the elapsed minutes come out as 0.
     */
    lateinit var adLoadTime: Date
    /**
     * Built in onCreate. dispatchTouchEvent and the drawer touch listener use it with !!, so they
     * rely on onCreate having run first.
     */
    var mGestureDetector : GestureDetectorCompat?= null
    /**
     * Rewarded-ad prompt, created only when a rewarded ad finishes loading. onStop checks
     * isInitialized before touching it.
     */
    private lateinit var epicDialog: Dialog
    /**
     * Together with mRunnable, this posts the ten-second auto-dismiss of the rewarded prompt. Both
     * are assigned in onRewardedVideoAdLoaded and cancelled from the close icon, from the runnable
     * itself and from onStop.
     */
    private lateinit var mHandler: Handler
    private lateinit var mRunnable: Runnable
    lateinit var mInterstitialAd: InterstitialAd
    lateinit var mRewardedVideoad:RewardedVideoAd

    /**
     * Drawable ids for the slideshow. onCreate adds one ImageView per entry in this order, so the
     * first entry is the first slide, and showNext and showPrevious move along this order.
     */
    var images = intArrayOf(R.drawable.details_lion,R.drawable.details_leopard,R.drawable.details_hippo,R.drawable.details_nilgai,
            R.drawable.details_zebra,R.drawable.details_tiger,R.drawable.details_giraffe,R.drawable.details_junglecat,
            R.drawable.details_lion_tailed_macaque,R.drawable.details_porcupine,R.drawable.details_striped_hyena,R.drawable.details_dhole,
            R.drawable.details_indian_wolf,R.drawable.details_himalayan_bear,R.drawable.details_elephant,R.drawable.details_pigtail_macaque,
            R.drawable.details_hanuman_langur,R.drawable.details_ostrich,R.drawable.details_eagleowl,R.drawable.details_rhea,
            R.drawable.details_sun_conures,R.drawable.details_rainbow_lorikeet,R.drawable.details_peacock,R.drawable.details_black_crowned_crane,
            R.drawable.details_white_peacock,R.drawable.details_red_jungle_fowl,R.drawable.details_oriental_pied_hornbill,R.drawable.details_golden_yellow_pheasant,
            R.drawable.details_lady_amherst_pheasant,R.drawable.details_galah,R.drawable.details_sulphur_crested_cockatoo,R.drawable.details_budgerigar,
            R.drawable.details_eclectus_parrot,R.drawable.details_blue_gold_macaw,R.drawable.details_scarlet_macaw,R.drawable.details_cockatiel,
            R.drawable.details_blue_crowned_pigeon,R.drawable.details_rose_ringed_parakeet,R.drawable.details_green_winged_macaw,R.drawable.details_african_grey_parrot,
            R.drawable.details_ostrich_bird,R.drawable.details_emu,R.drawable.details_ibis,R.drawable.details_black_crowned_night_heron,
            R.drawable.details_pelican,R.drawable.details_palm_cockatoo,R.drawable.details_gharial_crocodile,R.drawable.details_star_tortoise,
            R.drawable.details_red_eared_turtle,R.drawable.details_russel_viper,R.drawable.details_rat_snake,R.drawable.details_iguana,
            R.drawable.details_turtle,R.drawable.details_cobra,R.drawable.details_king_cobra,R.drawable.details_caiman)
    var swipeDirection: String="none"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_screen)
        // These are filled from MyApplication inside the screen-on branch only, and the ad logic
        // below uses them only there.
        var lastAdLoadTime: Calendar?
        var lastAdTypeLoaded: String
        var disableAdsFlag: Boolean


        //Detect for screen on
        var isScreenOn = true

        // isInteractive needs API 20. On older devices the screen is treated as on, so the ad
        // logic always runs there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            isScreenOn = powerManager.isInteractive
        }

        // Everything from here up to the gesture setup runs only when the screen is interactive,
        // including the banner load. An activity created with the screen off therefore loads no
        // ads at all.
        if(isScreenOn)
        {
            // MyApplication holds the ad state across screens. The cast requires that the
            // application object is a MyApplication.
            val myApp: MyApplication = application as MyApplication
            lastAdLoadTime = myApp.getLastAdLoadTime()
            lastAdTypeLoaded = myApp.getLastAdTypeLoaded()
            disableAdsFlag = myApp.getDisableAdsFlag()
            var currentTime = Calendar.getInstance().getTime()
            if(lastAdLoadTime!=null)
            adLoadTime = lastAdLoadTime.time
            else
                adLoadTime = Calendar.getInstance().getTime()
        //Calculate time difference between curenttime and adloadtime
            var timeDifference = currentTime.time - adLoadTime.time
            // The whole elapsed time in minutes, so 75 minutes elapsed gives 75; the delay check
            // below sees the total.
            var minutes = (timeDifference / (1000*60)).toInt()

        // The banner loads on every interactive onCreate, whatever the elapsed-time check below
        // decides.
        MobileAds.initialize(this,"YOUR_ADMOB_APP_ID")
        val adRequest = AdRequest.Builder().build()
        val adView = findViewById<AdView>(R.id.adView)
        adView.loadAd(adRequest)

        //Interstitial Ad
        mInterstitialAd = InterstitialAd(this)
        // The interstitial is requested every time, but only the REWARDED branch below attaches
        // the listener that shows it.
        mInterstitialAd.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        // Elapsed minutes must be strictly greater than the delay, and the disable flag picks
        // which delay applies. After a finished video or an ad click the flag is true, so the
        // disabled delay is used. For example, with a delay of 10, 10 minutes shows nothing and 11
        // goes on. A missing last time gives 0 minutes, so nothing is shown for any delay of zero
        // or more.
        if(minutes > (if(!disableAdsFlag) myApp.getAdDelayTime_AdEnabled() else myApp.getAdDelayTime_AdDisabled()))
        {
            // The flag is cleared as soon as the delay has run out. The next check then uses the
            // enabled delay unless a click or a finished video sets the flag again.
            myApp.setDisableAdsFlag(false)
            // Ad types alternate: a rewarded offer is followed by an interstitial, and an
            // interstitial by a rewarded offer. Any other stored type offers neither.
            if(lastAdTypeLoaded == "REWARDED") {
                //Show Interstitial
                mInterstitialAd.adListener = object : AdListener() {


                    // Clicking the interstitial is handled like a watched reward. It thanks the
                    // user, sets the disable flag and restarts the clock, so the next ad waits for
                    // the disabled delay counted from this click.
                    override fun onAdClicked() {

                        //Toast
                        val inflater = layoutInflater
                        val layout: View = inflater.inflate(R.layout.custom_reward_ad_toast_thanks, null)
                        layout.setBackgroundColor(Color.parseColor("#FF6E40"))
                        val toastMessage: TextView = layout.findViewById(R.id.textView)
                        toastMessage.setText("THANK YOU. Ads have been disabled for 15 mts")
                        val toast = Toast(this@HomeScreenActivity)
                        toast.setDuration(Toast.LENGTH_LONG)
                        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                        toast.setView(layout)
                        toast.show()

                        //Set the adLoadTime
                        myApp.setDisableAdsFlag(true)
                        myApp.setLastAdLoadTime(Calendar.getInstance())

                        super.onAdClosed()

                    }

                    // Shows the interstitial as soon as it is ready and records it as the last ad,
                    // so the next eligible onCreate takes the rewarded branch.
                    override fun onAdLoaded() {

                        if (mInterstitialAd.isLoaded) {
                            mInterstitialAd.show()
                            //Set the adLoadTime
                            myApp.setLastAdLoadTime(Calendar.getInstance())
                            myApp.setLastAdTypeLoaded("INTERSTITIAL")
                        }
                    }



                }


            }
            else if(lastAdTypeLoaded == "INTERSTITIAL")
            {
                //Show Rewarded Ad
                mRewardedVideoad = MobileAds.getRewardedVideoAdInstance(this)
                // RewardAdLoading becomes true only if loadAd returns without throwing. An
                // exception leaves it false, so onStop may still dismiss a dialog.
                try {
                    mRewardedVideoad.loadAd(
                            "YOUR_REWARDED_AD_UNIT_ID",
                            AdRequest.Builder().build()
                    )
                    RewardAdLoading = true
                }catch(e:Exception)
                {
                    RewardAdLoading = false
                }

                // The callbacks of this listener drive the prompt dialog, the reward toast and the
                // loading flag.
                mRewardedVideoad.rewardedVideoAdListener = object : RewardedVideoAdListener{
                    override fun onRewardedVideoAdLeftApplication() {
                    }

                    override fun onRewardedVideoAdClosed() {
                    }

                    // On failure no prompt appears and the stored type stays INTERSTITIAL, so the
                    // next eligible onCreate tries the rewarded ad again.
                    override fun onRewardedVideoAdFailedToLoad(errCode: Int) {
                        RewardAdLoading = false
                    }

                    // The loaded ad is offered in a dialog instead of playing at once. Each way
                    // out (close icon, watch button, ten-second timeout) records REWARDED and the
                    // current time, so the next turn goes to the interstitial.
                    override fun onRewardedVideoAdLoaded() {

                        RewardAdLoading = false
                        epicDialog =  Dialog(this@HomeScreenActivity,R.style.DialogTheme)
                        epicDialog.setContentView(R.layout.custom_reward_ad_toast)
                        //Prevent crash
                        if(this@HomeScreenActivity::epicDialog.isInitialized)
                        epicDialog.show()
                        var rewardCloseIcon: ImageView = epicDialog.findViewById(R.id.reward_close_button)
                        var viewAdIcon: Button = epicDialog.findViewById(R.id.btnViewAd)

                        //DismissDialog
                        rewardCloseIcon.setOnClickListener(object : View.OnClickListener {
                            // mHandler and mRunnable are assigned further down in this same
                            // callback. The callback finishes on the main thread before any click
                            // can be delivered, so removeCallbacks finds them set.
                            override fun onClick(v: View) {
                                epicDialog.dismiss()
                                //Set time and adtype
                                myApp.setLastAdTypeLoaded("REWARDED")
                                myApp.setLastAdLoadTime(Calendar.getInstance())
                                //To remove Handler Runnable callback from working
                                mHandler.removeCallbacks(mRunnable)

                            }
                        })

                        //Allow user to watch video ad on button click
                        viewAdIcon.setOnClickListener(object : View.OnClickListener {
                            // Nothing is recorded if the ad is no longer loaded. The dialog also
                            // stays open here, so the timeout can still dismiss it later and
                            // record REWARDED again.
                            override fun onClick(view: View) {
                                    if (mRewardedVideoad.isLoaded){
                                        mRewardedVideoad.show()
                                        //Set time and adTypeloaded
                                        myApp.setLastAdTypeLoaded("REWARDED")
                                        myApp.setLastAdLoadTime(Calendar.getInstance())
                                    }

                            }
                        })

                        //To close the epicDialog after ten seconds if there is no action after launch
                        mHandler = Handler()
                        // Runs once, 10000 ms after being posted. It acts only while the dialog is
                        // still showing, so a dialog closed earlier is left untouched.
                        mRunnable = object : Runnable {
                            override fun run() {

                                if(epicDialog.isShowing) {
                                    epicDialog.dismiss()
                                    //Set appLoadTime and adType
                                    myApp.setLastAdTypeLoaded("REWARDED")
                                    myApp.setLastAdLoadTime(Calendar.getInstance())
                                    mHandler.removeCallbacks(mRunnable)
                                }
                            }
                        }

                        mHandler.postDelayed(mRunnable,10000)


                    }

                    override fun onRewardedVideoStarted() {
                    }

                    override fun onRewardedVideoAdOpened() {
                    }

                    override fun onRewarded(rewarditem: RewardItem?) {

                    }

                    // A completed video sets the disable flag and restarts the clock, so the next
                    // check waits for the disabled delay counted from now.
                    override fun onRewardedVideoCompleted() {

                        RewardAdLoading = false

                        //Toast
                        val inflater = layoutInflater
                        val layout: View = inflater.inflate(R.layout.custom_reward_ad_toast_thanks, null)
                        layout.setBackgroundColor(Color.parseColor("#FF6E40"))
                        val toastMessage: TextView = layout.findViewById(R.id.textView)
                        toastMessage.setText("You have been REWARDED successfully and Ads have been disabled for 15 mts")
                        val toast = Toast(this@HomeScreenActivity)
                        toast.setDuration(Toast.LENGTH_LONG)
                        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                        toast.setView(layout)
                        toast.show()

                        //Set the adLoadTime
                        myApp.setDisableAdsFlag(true)
                        myApp.setLastAdLoadTime(Calendar.getInstance())
                    }


                }



            }

        }}
        //GestureDetector
        mGestureDetector = GestureDetectorCompat(this,CustomGestureDetector())

        //Attach touchListener to drawerlayout
        findViewById<DrawerLayout>(R.id.drawerlayout).setOnTouchListener(object:View.OnTouchListener{
            // Touches on the drawer layout also go to the detector, and its result decides whether
            // the layout consumes them.
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {

                //Detect GestureEvent
                return mGestureDetector!!.onTouchEvent(motionEvent)
            }

        })


        //Bottom Navigation View Setup
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottomNavView)
        // The helper setup runs first. The item at ACTIVITY_COUNT, index 0, is then checked so the
        // bar marks this screen.
        BottomNavigationViewHelper().setupBottomNavigationView(this@HomeScreenActivity, bottomNavigationView)
        val menu=bottomNavigationView.getMenu()
        var menuItem=menu.getItem(ACTIVITY_COUNT)
        menuItem.setChecked(true)

        //SetUp ToolBar Menu
        SetupToolBarMenu()

        //Set up Navigation Drawer
        SetupNavigationDrawerMenu()

        //Loop through
        val len = images.size
        var j:Int =0
        // 0..len-1 covers every index once and is an empty range for an empty array. j always
        // equals i.
        for(i in 0..len-1 step 1)
        {
            flipperImages(images[i],j)
            j++

        }




    }


    /**
     * Builds one slide: an ImageView as wide as the screen, with a height of six ninths of that
     * width, added to the end of the ViewFlipper. For a 1080 px wide screen the height is 1080*6/9
     * = 720 px. The multiplication comes first, so integer division truncates only once.
     */
    fun flipperImages(image:Int,ctr:Int)
    {
        val tempImageview = ImageView(this@HomeScreenActivity)
        //Get screen width
        val displayMetrics = DisplayMetrics()
        //Get handle of window Manager
        val wmanager = windowManager
        //Get the current default display
        val display = wmanager.defaultDisplay
        //Call via the display object
        display.getMetrics(displayMetrics)
        //Width
        val dScreenWidth :Int = displayMetrics.widthPixels

        //Set the height and width of image
        val iHeight = dScreenWidth*6/9
        val iWidth = dScreenWidth

        //Set image resource to imageView
        tempImageview.setBackgroundResource(image)

        //Add imageView to viewFlipper
        findViewById<ViewFlipper>(R.id.vFlipper).addView(tempImageview)

        //Stretch the image
        tempImageview.scaleType = ImageView.ScaleType.FIT_START
        // addView above gave the view default layout params, which is why width and height can be
        // set on them here, after the add.
        tempImageview.layoutParams.width = iWidth
        tempImageview.layoutParams.height = iHeight
        tempImageview.adjustViewBounds = true
        tempImageview.requestLayout()

        //Animation to viewflipper
        findViewById<ViewFlipper>(R.id.vFlipper).setFlipInterval(4000)
        // Interval, auto-start and animations are set again for every slide with the same values
        // each time, so the result is the same as setting them once. Auto-start makes the flipper
        // begin flipping when it is attached to the window.
        findViewById<ViewFlipper>(R.id.vFlipper).isAutoStart = true

        //Animation
        findViewById<ViewFlipper>(R.id.vFlipper).setInAnimation(this@HomeScreenActivity,R.anim.slide_in_from_right)
        findViewById<ViewFlipper>(R.id.vFlipper).setOutAnimation(this@HomeScreenActivity,R.anim.slide_out_to_left)
    }

    /**
     * Back first closes an open drawer, and only with the drawer closed does it leave the screen.
     */
    override fun onBackPressed() {
        var dLayout = findViewById<DrawerLayout>(R.id.drawerlayout)
        if(dLayout.isDrawerOpen(GravityCompat.START)){
            dLayout.closeDrawer(GravityCompat.START)
        } else{
            super.onBackPressed()

        }
    }

    /**
     * When the activity stops with the screen on and no rewarded load pending, a visible rewarded
     * prompt is dismissed and its timer cancelled. Unlike the dialog's own buttons, this writes no
     * ad type or time, so the stored type stays INTERSTITIAL and the offer comes back on the next
     * eligible onCreate.
     */
    override fun onStop() {
        // As in onCreate, isInteractive needs API 20 and older devices count as screen on.
        var isScreenOn = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            isScreenOn = powerManager.isInteractive
        }

        if(isScreenOn && !RewardAdLoading)
        {
            // Each lateinit is checked first, because a screen whose ads never reached a loaded
            // rewarded ad has none of them.
            if(this::epicDialog.isInitialized) {
                if (epicDialog.isShowing) {
                    epicDialog.dismiss()
                    if(this::mHandler.isInitialized && this::mRunnable.isInitialized)
                    //To remove Handler Runnable callback from working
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
    /**
     * Clears the toolbar title on API 21 and later. Older versions keep whatever title the layout
     * gives.
     */
    private fun SetupToolBarMenu()
    {
        //SetUp ToolBar
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
        {
            toolbar.setTitle("")
        }
    }

    /**
     * The toggle links the toolbar's drawer icon to the drawer, and syncState matches the icon to
     * the drawer's current open or closed state. Drawer item taps then come back to
     * onNavigationItemSelected.
     */
    private fun SetupNavigationDrawerMenu()
    {
        //SetUp ToolBar
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        val dLayout = findViewById<DrawerLayout>(R.id.drawerlayout)
        val mtoggle =
                ActionBarDrawerToggle(
                this,
                dLayout,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        )
        //Navigation drawer toggle
        dLayout.addDrawerListener(mtoggle)
        mtoggle.syncState()
        val navigationView = findViewById<NavigationView>(R.id.NavigationView)
        navigationView.setNavigationItemSelectedListener(this)

    }
    /**
     * Every matched id starts its activity and returns at once, so the drawer is closed only for
     * ids not listed. The home item starts another instance of this activity rather than staying
     * on this one.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.tariff -> {
                val intent = Intent(this, TariffActivity::class.java)
                startActivity(intent)
                return true
            }
            R.id.home -> {
                val intent = Intent(this, HomeScreenActivity::class.java)
                startActivity(intent)
                return true
            }
            R.id.map -> {
                val intent = Intent(this, ZooMapActivity::class.java)
                startActivity(intent)
            return true

            }
            R.id.animals -> {
                val intent = Intent(this, AnimalsActivity::class.java)
                startActivity(intent)
                return true
            }
            R.id.safari -> {
                val intent = Intent(this, SafariActivity::class.java)
                startActivity(intent)
                return true
            }

            R.id.aboutus-> {
                val intent = Intent(this, AboutUsActivity::class.java)
                startActivity(intent)
                return true
            }
        }
        findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
        return true
}

    /**
     * Touches that no child view consumes arrive here. They go to the detector, and the default
     * handling decides the return value.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        //Pass the event to the gesture detector
        if (mGestureDetector!=null) {
            mGestureDetector!!.onTouchEvent(event)
        }
        //pass the event to the super class
        return super.onTouchEvent(event)
    }

    /**
     * Every touch is first dispatched to the views as usual and then given to the detector. The
     * detector's result becomes the return value in place of the views' result.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        super.dispatchTouchEvent(ev)
        return mGestureDetector!!.onTouchEvent(ev)

    }

    //1st Click, 2nd Click
    override fun onDoubleTap(e: MotionEvent?): Boolean {
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent?): Boolean {
        return true
    }

    /**
     * These callbacks come from the implemented gesture interfaces. The ones with a result all
     * return true and the void ones do nothing, while the slideshow swipes are handled in
     * CustomGestureDetector.
     */
    override fun onDown(e: MotionEvent?): Boolean {
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float

    ): Boolean {
        return true
    }

    override fun onLongPress(e: MotionEvent?) {
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent?) {
    }

    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        return true
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return true
    }

    /**
     * Fling handler given to the detector in onCreate. It compares only the x positions of the two
     * events and ignores velocity and vertical distance.
     */
    inner class CustomGestureDetector : GestureDetector.SimpleOnGestureListener(){

        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {

            // A right-to-left fling (start x greater than end x) stops auto-flipping, slides in
            // the next image and then restarts flipping. The flipper was stopped just before, so
            // the check below always takes the start branch.
            if (e1.x > e2.x) {

                if(findViewById<ViewFlipper>(R.id.vFlipper).isFlipping)
                    findViewById<ViewFlipper>(R.id.vFlipper).stopFlipping()
                // next image
                if (e1.x > e2.x) {
                    findViewById<ViewFlipper>(R.id.vFlipper).setInAnimation(this@HomeScreenActivity,R.anim.slide_in_from_right)
                    findViewById<ViewFlipper>(R.id.vFlipper).setOutAnimation(this@HomeScreenActivity,R.anim.slide_out_to_left)
                    findViewById<ViewFlipper>(R.id.vFlipper).showNext()
                }

                if(findViewById<ViewFlipper>(R.id.vFlipper).isFlipping)
                    findViewById<ViewFlipper>(R.id.vFlipper).stopFlipping()
                else
                    findViewById<ViewFlipper>(R.id.vFlipper).startFlipping()

            }
            // A left-to-right fling shows the previous image with mirrored animations. Those
            // animations stay set afterwards, so resumed auto-flipping keeps sliding in from the
            // left until a right-to-left fling sets them back. Equal x values match neither
            // branch.
            if (e1.x < e2.x) {

                if(findViewById<ViewFlipper>(R.id.vFlipper).isFlipping)
                    findViewById<ViewFlipper>(R.id.vFlipper).stopFlipping()
                // previous image
                findViewById<ViewFlipper>(R.id.vFlipper).setInAnimation(this@HomeScreenActivity,R.anim.slide_in_from_left)
                findViewById<ViewFlipper>(R.id.vFlipper).setOutAnimation(this@HomeScreenActivity,R.anim.slide_out_to_right)
                findViewById<ViewFlipper>(R.id.vFlipper).showPrevious()

                if(findViewById<ViewFlipper>(R.id.vFlipper).isFlipping)
                    findViewById<ViewFlipper>(R.id.vFlipper).stopFlipping()
                else
                    findViewById<ViewFlipper>(R.id.vFlipper).startFlipping()
            }

            // The base SimpleOnGestureListener returns false here, so the fling is reported as not
            // consumed.
            return super.onFling(e1, e2, velocityX, velocityY)
        }

    }
}

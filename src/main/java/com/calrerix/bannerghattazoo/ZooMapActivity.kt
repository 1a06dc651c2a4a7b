/*
 * Shows a zoo map with one marker per enclosure and one for the device, and flies the camera to an
 * enclosure the user picks from a suggestion box. onCreate builds the toolbar, drawer and
 * suggestions, and then either carries on or asks for fine-location permission. After a grant,
 * here or in onRequestPermissionsResult, it requests the map and starts GPS updates plus a
 * once-a-second UI loop. onMapReady stores the map and calls onLoadSetAllMarkers, which fills
 * listmapAnimals and places markers, including one at the location the GPS listener writes.
 * onSearch reads those animal fields and mMap, and onStop and onDestroy dismiss dialogs and end
 * the loop and ad check.
 */
package com.calrerix.bannerghattazoo

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.support.design.widget.BottomNavigationView
import android.support.design.widget.NavigationView
import android.support.v4.app.ActivityCompat
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.calrerix.bannerghattazoo.Util.BottomNavigationViewHelper
import java.util.ArrayList
import java.util.Date

/**
 * Full-screen map activity that moves the camera to a searched enclosure. onSearch needs mMap set
 * before a matched search can reach animateCamera.
 *
 * This activity is its own map-ready callback and navigation-item listener, so it must implement
 * both interfaces' callbacks.
 */
class ZooMapActivity : FragmentActivity(), OnMapReadyCallback
        , NavigationView.OnNavigationItemSelectedListener {

    // Values here belong to the class, not to one screen, so a new instance opened from the drawer
    // sees the same values as the current one.
    companion object {
        /**
         * Used as the bottom-navigation item index. Menu.getItem counts from 0, so 3 checks the
         * fourth item.
         */
        const val ACTIVITY_COUNT = 3
        /**
         * Passed with every fine-location request and compared in onRequestPermissionsResult. Both
         * sides must use this same constant, or a grant is never recognised.
         */
        const val REQUEST_ACCESS_CODE_FINE_LOCATION = 1
        /**
         * Being in the companion object, this flag is shared by every instance of the activity in
         * the process rather than held per screen.
         */
        var mLocationPermissionGranted: Boolean = false
    }

    val iCounter = 2

    /**
     * Stays null until a MyLocationListener is created, and can become null again through
     * onLocationChanged.
     */
    var location: Location? = null
    lateinit var mLocation: Location
    // Hold the coordinates last given to the MYSELF marker. onLoadSetAllMarkers and
    // getMyUpdatedLocation write them, and they stay 0.0 until one of those runs.
    var latitude: Double = 0.toDouble()
    var longitude: Double = 0.toDouble()

    // Assigned only in onMapReady. Reading it earlier throws UninitializedPropertyAccessException,
    // so any code that touches the map must run after the map callback. onLoadSetAllMarkers is
    // safe because onMapReady calls it.
    lateinit var mMap: GoogleMap
    // Zoom used whenever the camera centres on the device's own position. It is half a level
    // closer than the 20 used for a searched enclosure.
    val myselfZoomValue = 20.5f
    /**
     * Camera zoom for a search hit. Google Maps clamps zoom to the range the map allows, so 20
     * gives the closest view available up to that level.
     */
    val zoomValue = 20f
    // Set in onCreate only when the permission check lets onCreate continue past the early return.
    // Otherwise it is set in the grant branch of onRequestPermissionsResult. getMyUpdatedLocation
    // reads it, so that method needs one of those paths to have run.
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    // onSearch sets this back to false on every search, together with zeroing
    // locationTrackingCounter.
    var enableLocationTrackingFlag: Boolean = false

    // myThread reads this on its own background thread as its loop condition, and onDestroy clears
    // it on the main thread. Every myThread instance reads this one field, so clearing it ends all
    // of their loops.
    var trackingThreadRunning = true

    // Created by onLoadSetAllMarkers after the animal markers and then moved by
    // getMyUpdatedLocation. Moving it needs onLoadSetAllMarkers to have reached the addMarker call
    // first.
    lateinit var MYSELF: Marker

    lateinit var mInterstitialAd: InterstitialAd

    lateinit var mRewardedVideoad:RewardedVideoAd
    // When true, onStop leaves epicDialog open even if the screen is on.
    var RewardAdLoading:Boolean  = false
    lateinit var mRewardRunnable:Runnable
    // epicDialog, mRewardHandler and mRewardRunnable may never be assigned while the screen is
    // open. onStop therefore checks isInitialized on each before using it, because touching an
    // unset lateinit throws.
    lateinit var epicDialog: Dialog
    lateinit var mRewardHandler:Handler
    lateinit var adLoadTime:Date

    // Each myThread construction resets this to a Location at 0.0, 0.0, so starting a second
    // thread also wipes whatever the first one left here.
    var oldLocation: Location? = null

    var firstLoadFlag:Boolean = true
    // The Handler is created in onCreate on the main thread, so it is bound to the main looper and
    // runs posted work there. It is assigned before the permission check can return early, so
    // onDestroy can always call removeCallbacks on it.
    lateinit var  mHandler: Handler
    lateinit var mRunnable:Runnable

    // onSearch sets this to true on every call, whether or not the text matches a branch.
    // searchloc keeps the trimmed text of the last search.
    var  searchAnimalFlag:Boolean = false
    var searchloc = ""

    /**
     * Starts empty. An animal moves the camera only once it is in this list, so while the list is
     * empty no search moves the camera. Membership uses contains, which relies on mapAnimal's
     * equals.
     *
     * Starts as an empty list rather than null, so looping over it before any animal is added
     * simply does nothing.
     *
     * Holds the animals in the order loadmapAnimals adds them.
     */
    private var listmapAnimals = ArrayList<mapAnimal>()

    // Each getLocationServiceThread call replaces this with a newly started thread. An earlier
    // thread keeps running, because only trackingThreadRunning stops it, and this field then
    // points only at the latest one.
    lateinit var mythread:myThread

    // onStop dismisses this dialog when it is showing, after checking isInitialized because it may
    // never have been created.
    lateinit var animalDirectionDialog: Dialog

    // These hold the target of the last search that reached its branch body, with AnimalMarker
    // storing that animal's drawable resource id. They are 0 until the first such search, and a
    // search matching no branch leaves the previous values in place.
    var AnimalDirectionLat : Double =0.0
    var AnimalDirectionLog : Double = 0.0
    var AnimalMarker : Int = 0

    // onSearch resets this to 0 on every search.
    var locationTrackingCounter = 0

    // Animals and Birds:-------------------------------
    // Late-initialised map markers for the animals and enclosures
    lateinit var AfricanGreyParrot: mapAnimal
    // A field here can be used only after loadmapAnimals assigns it. Reading one earlier throws
    // UninitializedPropertyAccessException, and onSearch reads them directly, by name.
    lateinit var Aviary: mapAnimal
    lateinit var Bear: mapAnimal
    lateinit var BlackBuck: mapAnimal
    lateinit var BlueCrownedPigeon: mapAnimal
    lateinit var BlueGoldMacaw: mapAnimal
    lateinit var Budgerigar: mapAnimal
    lateinit var CaimanCrocodile: mapAnimal
    lateinit var Cobra: mapAnimal
    lateinit var Cockatiel: mapAnimal
    lateinit var Conure: mapAnimal
    lateinit var EagleOwl: mapAnimal
    lateinit var EclectusParrot: mapAnimal
    lateinit var Elephant: mapAnimal
    lateinit var Emu: mapAnimal
    lateinit var Galah: mapAnimal
    lateinit var Gharial: mapAnimal
    lateinit var Giraffe: mapAnimal
    lateinit var GrayJungleFowl: mapAnimal
    lateinit var GreatPiedHornbill: mapAnimal
    lateinit var GreenWingedMacaw: mapAnimal
    lateinit var Hippo: mapAnimal
    lateinit var HippoNew: mapAnimal
    lateinit var HogDeer: mapAnimal
    lateinit var Iguana: mapAnimal
    lateinit var Jackal: mapAnimal
    lateinit var JackalNew: mapAnimal
    lateinit var KingCobra: mapAnimal
    lateinit var LadyAmherstPheasant: mapAnimal
    lateinit var Langur: mapAnimal
    lateinit var Leopard: mapAnimal
    lateinit var Lion: mapAnimal
    lateinit var LionTailedMacaque: mapAnimal
    lateinit var MoreletsCrocodile: mapAnimal
    lateinit var Nilgai: mapAnimal
    lateinit var Ostrich: mapAnimal
    lateinit var OstrichNew: mapAnimal
    lateinit var PaintedStork: mapAnimal
    lateinit var PalmCockatoo: mapAnimal
    lateinit var PeafowlCrane: mapAnimal
    lateinit var PigtailMacaque: mapAnimal
    lateinit var PondTurtle: mapAnimal
    lateinit var Porcupine: mapAnimal
    lateinit var RainbowLorikeet: mapAnimal
    lateinit var RatSnake: mapAnimal
    lateinit var RedEaredTurtle: mapAnimal
    lateinit var RedLory: mapAnimal
    lateinit var Rhea: mapAnimal
    lateinit var RhesusMacaque: mapAnimal
    lateinit var RoseRingedParakeet: mapAnimal
    lateinit var RusselViper: mapAnimal
    lateinit var ScarletMacaw: mapAnimal
    lateinit var SpectacledLangur: mapAnimal
    lateinit var SpottedDeer: mapAnimal
    lateinit var StarTortoise: mapAnimal
    lateinit var StripedHyena: mapAnimal
    lateinit var SulphurCrestedCuckatoo: mapAnimal
    lateinit var Tiger: mapAnimal
    lateinit var Turtle: mapAnimal
    lateinit var WhiteDuck: mapAnimal
    lateinit var WhitePeacock: mapAnimal
    lateinit var WildCat: mapAnimal
    lateinit var WildDog: mapAnimal
    lateinit var Wolf: mapAnimal
    lateinit var YellowGoldenPheasant: mapAnimal
    lateinit var Zebra: mapAnimal

    // Background loop that posts work to the UI thread once a second while trackingThreadRunning
    // is set.
    inner class myThread : Thread() {
        /**
         * This block runs when getLocationServiceThread constructs the object, on that caller's
         * thread and before start. It gives oldLocation the provider string Start and coordinates
         * 0.0, 0.0.
         */
        init {
            oldLocation = Location("Start")
            oldLocation!!.latitude = 0.0
            oldLocation!!.longitude = 0.0
        }

        override fun run() {
            // The loop ends only when trackingThreadRunning becomes false. Interrupting the thread
            // does not stop it, because the InterruptedException from sleep is caught and the loop
            // continues.
            while (trackingThreadRunning) {
                try {
                    // runOnUiThread hands a fresh ZooMapLocationRunnable for this activity to the
                    // main thread, so whatever it does with views or the map happens on the UI
                    // thread and not on this one.
                    runOnUiThread(ZooMapLocationRunnable(this@ZooMapActivity))
                    // The post comes before the sleep, so the first tick goes out as soon as the
                    // thread starts, and then roughly one each second, about 60 a minute. Posting
                    // does not wait for the runnable to finish, so slow work on the UI thread does
                    // not stretch this interval.
                    Thread.sleep(1000)
                } catch (e: Exception) {
                }
            }
        }
    }

    // Sets up the screen in a fixed order. The layout comes first, then the handlers and
    // navigation, then the suggestion box, and only then does the permission gate decide whether
    // the map and location work start here or later in onRequestPermissionsResult.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zoo_map)

        // This window flag keeps the display from sleeping while the map window is visible, so the
        // screen stays lit as the user walks around.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")

        // The handler and its runnable are created before the permission check, so the ad check is
        // scheduled even when onCreate returns early to wait for a permission answer.
        mHandler = Handler()
        mRunnable = AdCheckRunnable(this)
        // The ad check runs one second from now, then reposts itself every 30 seconds.
        mHandler.postDelayed(mRunnable,1000)

        // The lambda's it is the clicked button, passed straight to onSearch, which ignores the
        // view and reads the text box itself.
        findViewById<Button>(R.id.btnSearch).setOnClickListener {
            onSearch(it)
        }

        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottomNavView)
        BottomNavigationViewHelper().setupBottomNavigationView(this, bottomNavigationView)
        val menu = bottomNavigationView.getMenu()
        // ACTIVITY_COUNT is 3, so getItem(3) selects the fourth bottom-navigation item to mark
        // this screen as current.
        val menuItem = menu.getItem(ZooMapActivity.ACTIVITY_COUNT)
        menuItem.setChecked(true)

        // Both helpers look up views by id, so they must run after setContentView has inflated the
        // layout.
        SetupToolBarMenu()
        SetupNavigationDrawerMenu()

        // Every slot is first set to an empty string so the adapter never receives a null, even
        // for an index that is not assigned a name below. Valid indices run from 0 to 61.
        val animals = arrayOfNulls<String>(62)
        for (i in animals.indices)
            animals[i] = ""

        animals[0] = "Tiger"
        animals[1] = "Hanuman Langur"
        animals[2] = "Lion"
        animals[3] = "Giraffe"
        animals[4]="Zebra"
        animals[5]="Hippo New"
        animals[6]="Hippo"
        animals[7]="Wild Dog"
        animals[8]="Elephant"
        animals[9] ="Pigtail Macaque"
        animals[10]="Spectacled Langur"
        animals[11]="Wild Cat"
        animals[12]="Lion Tailed Macaque"
        animals[13]="Striped Hyena"
        animals[14]="Leopard"
        animals[15]="Wolf"
        animals[16]="Himalayan Bear"
        animals[17]="Hog Deer"
        animals[18]="Antelope Enclosure"
        animals[19]="Nilgai Deer"
        animals[20]="Porcupine"
        animals[21]="Jackal"
        animals[22]="Gharial Crocodile"
        animals[23]="Indian Star Tortoise"
        animals[24]="Red Eared Turtle"
        animals[25]="Russel Viper"
        animals[26]="Rat Snake"
        animals[27]="Iguana"
        animals[28]="Turtle"
        animals[29]="King Cobra"
        animals[30]="Cobra"
        animals[31]="Caiman Crocodile"
        animals[32]="Ostrich"
        animals[33]="Eagle Owl"
        animals[34]="Rhea"
        animals[35]="Conure"
        animals[36]="Rainbow Lorikeet"
        animals[37]="Peafowl and Crane"
        animals[38]="White Peacock"
        animals[39]="Great Pied Hornbill"
        animals[40]="Grey Jungle Fowl"
        animals[41]="Yellow Golden Pheasant"
        animals[42]="Lady Amherst Pheasant"
        animals[43]="Galah"
        animals[44]="Sulphur Crested Cuckatoo"
        animals[45]="Budgerigar"
        animals[46]="Eclectus Parrot"
        animals[47]="Blue Gold Macaw"
        animals[48]="Scarlet Macaw"
        animals[49]="Cockatiel"
        animals[50]="Blue Crowned Pigeon"
        animals[51]="Rose Ringed Parakeet"
        animals[52]="Green Winged Macaw"
        animals[53]="African Grey Parrot"
        animals[54]="Emu"
        animals[55]="Palm Cockatoo"
        animals[56]="Aviary"
        animals[57]="Black Spotted Turtle"
        animals[58]="Ostrich New"
        animals[59]="Red Lory"
        animals[60]="Morelets Crocodile"
        animals[61]="Rhesus Macaque"



        // An ArrayAdapter's filter compares the typed text, case-insensitively, with the start of
        // each entry and of each word in it. Typing mac therefore suggests Pigtail Macaque and
        // Blue Gold Macaw among others. onSearch, by contrast, compares whole strings exactly.
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, animals)
        findViewById<AutoCompleteTextView>(R.id.animalactv).setAdapter(adapter)


        findViewById<ImageView>(R.id.img_downarrow).setOnClickListener {

            // Tapping the arrow opens the suggestion list without the user having to type first.
            findViewById<AutoCompleteTextView>(R.id.animalactv).showDropDown()

        }


        // Runtime permission prompts exist only from API 23 (M). On older versions the permission
        // is granted at install, so only a hint is shown and setup continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if ( ContextCompat.checkSelfPermission(this@ZooMapActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                // Both branches make the same request and return, so the rationale check does not
                // change what happens. Either way the system dialog appears and the answer arrives
                // in onRequestPermissionsResult.
                if(ActivityCompat.shouldShowRequestPermissionRationale(this@ZooMapActivity, Manifest.permission.ACCESS_FINE_LOCATION)){
                    ActivityCompat.requestPermissions(this@ZooMapActivity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), ZooMapActivity.REQUEST_ACCESS_CODE_FINE_LOCATION)
                    // Returning here skips the map request, the fused client and the location
                    // thread. The grant branch of onRequestPermissionsResult repeats those three
                    // steps, so they run exactly once on each path.
                    return
                }else{
                    ActivityCompat.requestPermissions(this@ZooMapActivity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), ZooMapActivity.REQUEST_ACCESS_CODE_FINE_LOCATION);
                    return
                }

            }else{
                // Reached only when permission is already held, so setup continues straight on to
                // the map below.
                Toast.makeText(this@ZooMapActivity,"Location Access Enabled",Toast.LENGTH_LONG).show()
          }

        } else{

            Toast.makeText(this@ZooMapActivity,"Please enable LOCATION ACCESS in your Device for the Zoo Map to function properly",Toast.LENGTH_LONG).show()
        }

        // Kotlin's as cast throws if the fragment with this id is missing or is not a
        // SupportMapFragment. getMapAsync returns at once and later calls onMapReady on the main
        // thread.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // Started before the map is ready. The listener's init puts a non-null location in place
        // first, so onLoadSetAllMarkers finds coordinates even when no GPS fix has arrived yet.
        getLocationServiceThread()

    }

    // Sends GPS fixes into the activity's location field. Only onLocationChanged does any work,
    // and the provider and status callbacks are left empty because nothing here reacts to them.
    inner class MyLocationListener : LocationListener {
        init {
            // Setting a 0.0, 0.0 location at construction means code reading location with !!
            // finds a value as soon as a listener exists. The map marker sits at those coordinates
            // until a real fix replaces them.
            location = Location("Start")
            location!!.longitude = 0.0
            location!!.latitude = 0.0
        }

        override fun onLocationChanged(loc: Location?) {
            // The parameter is nullable, so a null from the framework would make location null
            // again and make onLoadSetAllMarkers' location!! throw inside its try.
            location = loc
        }

        override fun onProviderDisabled(provider: String?) {

        }

        override fun onProviderEnabled(provider: String?) {

        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

        }

    }

    // Asks for fine location or, when it is already held, starts the location thread. On versions
    // below M it does nothing at all, since there the permission comes with installation.
    fun checkPermission()
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            val permission = ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION)

            // The request code must match the branch in onRequestPermissionsResult.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(this,
                        arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                        REQUEST_ACCESS_CODE_FINE_LOCATION)
            } else
            {
                // Permission is already held here, so GPS updates and the tracking thread can
                // start without a prompt.
                getLocationServiceThread()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // If request is cancelled, the result arrays are empty.
        when (requestCode) {
            REQUEST_ACCESS_CODE_FINE_LOCATION -> {
                // Only the first result is checked, since every request made here names the single
                // fine-location permission. A cancelled dialog yields an empty array and so counts
                // as a denial.
                if (!(grantResults.isNotEmpty()
                                && grantResults[0] == PackageManager.PERMISSION_GRANTED))
                {
                    // On denial the map screen cannot work, so the user is told and sent to
                    // HomeScreenActivity. This activity is not finished here, so it stays in the
                    // back stack.
                    Toast.makeText(this,"Zoo Map is unable to run as Permission has to be granted for Access Location.", Toast.LENGTH_LONG).show()
                    startActivity(Intent(this,HomeScreenActivity::class.java))
                    return
                }
                else
                {
                    // Repeats the setup that onCreate skipped when it returned early to wait for
                    // this answer: map request, fused client, then GPS listener and thread.
                    val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
                    mapFragment.getMapAsync(this)
                    mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
                    getLocationServiceThread()
                }
            }
            else -> {
            }
        }
        // Reached on the grant path and for any other request code, which the empty else branch
        // lets through.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    // The map arrives here on the main thread once getMapAsync is done. Storing it in mMap is what
    // lets onSearch and the location code move the camera afterwards.
    override fun onMapReady(googleMap: GoogleMap)
    {
        mMap = googleMap
        var mUiSettings = mMap.uiSettings
                // Adds the on-screen plus and minus zoom buttons, alongside pinch zoom.
                mUiSettings.isZoomControlsEnabled = true

                // Shows 3D building shapes where the map has them, when the camera is tilted and
                // zoomed in.
                mMap.isBuildingsEnabled = true

                // The Maps library throws SecurityException here without location permission. This
                // works because getMapAsync is only ever called below API 23 or after the
                // permission is granted.
                mMap.isMyLocationEnabled = true



        // Markers are added only once the map exists, because onLoadSetAllMarkers calls
        // mMap.addMarker for every entry.
        onLoadSetAllMarkers()
    }


    // Back first closes an open navigation drawer. Only when the drawer is already shut does it
    // leave the screen.
    override fun onBackPressed() {
        if(findViewById<DrawerLayout>(R.id.drawerlayout).isDrawerOpen(Gravity.START))
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.START)
        else
            super.onBackPressed()
    }

    override fun onStop() {
        // isInteractive exists from API 20 (KITKAT_WATCH). Older versions are treated as screen
        // on, so the dialog rule below then depends only on the reward ad flag.
        var isScreenOn = if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT_WATCH) (getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive else true
        // isInitialized avoids the exception that reading a lateinit dialog never created would
        // throw.
        if(this::animalDirectionDialog.isInitialized && animalDirectionDialog.isShowing)
            animalDirectionDialog.dismiss()
        // epicDialog is dismissed only when the screen is still on and no reward ad is loading.
        // When the activity stops because the screen went off, or while an ad loads, the dialog is
        // kept for when the user returns.
        if(isScreenOn && !RewardAdLoading && this::epicDialog.isInitialized && epicDialog.isShowing) {
            epicDialog.dismiss()
            // Removing the pending reward callback alongside the dialog stops it from firing
            // against a dialog that is no longer shown.
            if(this::mRewardHandler.isInitialized && this::mRewardRunnable.isInitialized)
                mRewardHandler.removeCallbacks(mRewardRunnable)
        }
        super.onStop()
    }


    override fun onDestroy() {
        // Leaving the map ends the tracking loop and the 30-second ad check, and the rewarded ad
        // lets go of this screen.
        trackingThreadRunning = false
        // mHandler is always set, because onCreate assigns it before the permission check can
        // return early.
        mHandler.removeCallbacks(mRunnable)
        if (this::mRewardedVideoad.isInitialized) mRewardedVideoad.destroy(this)
        super.onDestroy()
    }



    // Sets the title only on API 21 (Lollipop) and later, but the white title colour on every
    // version.
    private fun SetupToolBarMenu()
    {
        val mToolbar = findViewById<Toolbar>(R.id.zoomaptoolbar)

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
            mToolbar.title = "Animals"


        mToolbar.setTitleTextColor(Color.WHITE)


    }

    private fun SetupNavigationDrawerMenu()
    {
        // The drawer toggle is tied to the toolbar with id toolbar, which is a different view from
        // the zoomaptoolbar that SetupToolBarMenu styles.
        val mToolbar = findViewById<Toolbar>(R.id.toolbar)
        val drawerlayout = findViewById<DrawerLayout>(R.id.drawerlayout)
        // The toggle puts the menu icon on the toolbar, opens and closes the drawer from it, and
        // the two string resources are the accessibility labels for each state.
        val toggle : ActionBarDrawerToggle = ActionBarDrawerToggle(this,drawerlayout,mToolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close)

        // As a drawer listener the toggle animates its icon while the drawer slides. syncState
        // then matches the icon to the drawer's current state.
        drawerlayout.addDrawerListener(toggle)
        toggle.syncState()

        // This activity handles drawer item taps itself through onNavigationItemSelected.
        findViewById<NavigationView>(R.id.NavigationView).setNavigationItemSelectedListener(this)
    }


    // Each known item starts its screen with a plain Intent and returns true, marking the item as
    // handled. The drawer is not closed for those items, so it can still be open when the user
    // comes back.
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when(item.itemId)
        {
            R.id.home -> {
                startActivity(Intent(this, HomeScreenActivity::class.java))
                return true
            }

            R.id.animals -> {
                startActivity(Intent(this, AnimalsActivity::class.java))
                return true
            }

            // The same R.id.map constant also names the map fragment. Choosing it starts a new
            // ZooMapActivity on top of this one, which repeats all of onCreate's setup.
            R.id.map -> {
                startActivity(Intent(this, ZooMapActivity::class.java))
                return true
            }

            R.id.safari -> {
                startActivity(Intent(this, SafariActivity::class.java))
                return true
            }

            R.id.tariff -> {
                startActivity(Intent(this, TariffActivity::class.java))
                return true
            }

            R.id.aboutus -> {
                startActivity(Intent(this, AboutUsActivity::class.java))
                return true
            }


            else -> {
                // Any other id just closes the drawer, and returning true still counts the tap as
                // handled.
                findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.START)
                return true
            }
        }
    }


    // The annotation only silences lint. Callers must hold fine-location permission, or
    // requestLocationUpdates throws SecurityException. Here it is called only after a grant or
    // below API 23.
    @SuppressLint("MissingPermission")
    fun getLocationServiceThread()
    {
        // Constructing the listener runs its init, which makes location non-null before any fix
        // arrives.
        var mLocationListener: MyLocationListener = MyLocationListener()
        var mLocationManager: LocationManager
        mLocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // The arguments ask for GPS-only updates at most every 1 ms and after a move of 1 metre.
        // Because this runs on the main thread, the callbacks arrive on the main looper.
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 1.0f, mLocationListener)

        // A new thread is built and started on each call, and its init resets oldLocation. Two
        // calls give two loops, each posting once a second.
        mythread = myThread()
        mythread.start()

    }


    // Reads the fused client's cached last position and recentres the MYSELF marker and the camera
    // on it at zoom 20.5. It needs mFusedLocationClient, mMap and MYSELF to be set already.
    fun getMyUpdatedLocation()
    {
       // lastLocation returns a cached fix without waiting for a new one. The listener runs on the
       // main thread, so it may touch the marker and camera directly.
       mFusedLocationClient.lastLocation
                .addOnCompleteListener(object : OnCompleteListener<Location> {
                    override fun onComplete(task: Task<Location>) {

                        // With no fix yet the result is null, and the marker and camera stay
                        // where they are.
                        if (task.isSuccessful && task.result != null) {
                            val myupdatedlocation = task.result

                            // The null check above makes !! succeed here. latitude and longitude
                            // are then kept in step with the marker's new position.
                            val myself = LatLng(myupdatedlocation!!.latitude, myupdatedlocation.longitude)
                            latitude = myupdatedlocation.latitude
                            longitude = myupdatedlocation.longitude

                            MYSELF.position = myself
                            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myself, myselfZoomValue))

                        }
                    }
                })
    }


    // Loads the animal list, adds a marker for each entry, and then adds the device marker and
    // centres on it. Every step runs inside one try, so an exception ends the rest of the work
    // without crashing.
    fun onLoadSetAllMarkers()
    {
        try
        {
            // loadmapAnimals appends rather than replaces, so calling this method twice puts every
            // animal in the list twice and on the map twice.
            loadmapAnimals()

            // The range runs from 0 to size minus 1, so an empty list gives 0..-1, which is empty,
            // and no markers are added.
            for(i in 0 .. listmapAnimals.size -1)
            {
                val mapAnimal = listmapAnimals.get(i)
                // Unlike onSearch, the lat, log and image reads here sit inside the try, so a null
                // value stops marker placement and skips the device marker.
                val animalLatLng = LatLng(mapAnimal.lat!!,mapAnimal.log!!)

                // Title and snippet are both the animal name. The map shows one info window at a
                // time, so each showInfoWindow call replaces the last, and the device marker's
                // window ends up shown.
                mMap.addMarker( MarkerOptions().position(animalLatLng)
                        .title(mapAnimal.name)
                        .icon(BitmapDescriptorFactory.fromResource(mapAnimal.image!!))
                        .snippet(mapAnimal.name)).showInfoWindow()
            }


            // location is non-null once MyLocationListener has been built. Before a GPS fix it is
            // 0.0, 0.0, so the device marker and camera start there until getMyUpdatedLocation
            // moves them.
            val myself = LatLng(location!!.latitude, location!!.longitude)
            latitude = location!!.latitude
            longitude = location!!.longitude

            // MYSELF is assigned only after all animal markers are added. If anything above
            // throws, it stays unset and getMyUpdatedLocation cannot move it.
            MYSELF = mMap.addMarker(
                    MarkerOptions().position(myself)
                            .title("Boss Baby!")
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.boss_baby_marker))
                            .snippet("You are currently Here!"))
            MYSELF.showInfoWindow()


            // Zoom 20.5 frames the device position slightly closer than a searched enclosure at
            // 20.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myself, myselfZoomValue))
        }
        catch(e : Exception){}
    }

    // Builds each animal object, stores it in its named field for onSearch, and appends it to
    // listmapAnimals in this order. JackalNew is not assigned here.
    fun loadmapAnimals() {
        Zebra = mapAnimal(R.drawable.zebra_marker, "Zebra", "Zebra", 12.800002, 77.5763)
        listmapAnimals.add(Zebra)
        Langur = mapAnimal(R.drawable.langur_marker_48, "Hanuman Langur", "Hanuman Langur", 12.8011301, 77.5760588)
        listmapAnimals.add(Langur)
        SpectacledLangur = mapAnimal(R.drawable.spectacled_langur_marker, "Spectacled Langur", "Spectacled Langur", 12.8016176, 77.5761124)
        listmapAnimals.add(SpectacledLangur)
        Lion = mapAnimal(R.drawable.lion_marker_48, "Lion", "Lion", 12.8019606, 77.5736673)
        listmapAnimals.add(Lion)
        // Hippo New and Hippo use the same marker drawable, so on the map they differ only by
        // position and title.
        HippoNew = mapAnimal(R.drawable.hippo_marker_60, "Hippo New", "Hippo New", 12.800820, 77.572703)
        listmapAnimals.add(HippoNew)
        Hippo = mapAnimal(R.drawable.hippo_marker_60, "Hippo", "Hippo", 12.801730, 77.576499)
        listmapAnimals.add(Hippo)
        Giraffe = mapAnimal(R.drawable.ziraffe_marker_48, "Giraffe", "Giraffe", 12.799613, 77.575710)
        listmapAnimals.add(Giraffe)
        PigtailMacaque = mapAnimal(R.drawable.pigtail_macaque_marker_48, "Pigtail Macaque", "Pigtail Macaque", 12.801837, 77.576137)
        listmapAnimals.add(PigtailMacaque)
        RhesusMacaque = mapAnimal(R.drawable.rhesus_monkey_marker, "Rhesus Macaque", "Rhesus Macaque", 12.8022898, 77.5760296)
        listmapAnimals.add(RhesusMacaque)
        Tiger = mapAnimal(R.drawable.tiger_marker_60, "Tiger", "Tiger", 12.801058, 77.574546)
        listmapAnimals.add(Tiger)
        Jackal = mapAnimal(R.drawable.jackal_marker_48, "Jackal", "Jackal", 12.802445, 77.573707)
        listmapAnimals.add(Jackal)
        Elephant = mapAnimal(R.drawable.elephant_marker_60, "Elephant", "Elephant", 12.801213, 77.572299)
        listmapAnimals.add(Elephant)
        WildDog = mapAnimal(R.drawable.wilddog_marker_48, "Wild Dog", "Wild Dog", 12.8024451, 77.573969)
        listmapAnimals.add(WildDog)
        WildCat = mapAnimal(R.drawable.wild_cat_marker, "Wild Cat", "Wild Cat", 12.8023977, 77.5742647)
        listmapAnimals.add(WildCat)
        LionTailedMacaque = mapAnimal(R.drawable.lion_tailed_macaque, "Lion Tailed Macaque", "Lion Tailed Macaque", 12.801994, 77.574633)
        listmapAnimals.add(LionTailedMacaque)
        StripedHyena = mapAnimal(R.drawable.striped_hyena_marker, "Striped Hyena", "Striped Hyena", 12.8024552, 77.574130)
        listmapAnimals.add(StripedHyena)
        Leopard = mapAnimal(R.drawable.leopard_marker, "Leopard", "Leopard", 12.802219, 77.573782)
        listmapAnimals.add(Leopard)
        Wolf = mapAnimal(R.drawable.wolf_marker, "Wolf", "Wolf", 12.801932, 77.573221)
        listmapAnimals.add(Wolf)
        Bear = mapAnimal(R.drawable.bear_marker, "Bear", "Bear", 12.801213, 77.573965)
        listmapAnimals.add(Bear)
        HogDeer = mapAnimal(R.drawable.hogdeer_marker, "Hog Deer", "Hog Deer", 12.800896, 77.573179)
        listmapAnimals.add(HogDeer)
        // A single entry covers several deer kinds. onSearch reaches it through the suggestion
        // text Antelope Enclosure, not through this entry's own title.
        BlackBuck = mapAnimal(R.drawable.sangai_barking_blackbuck_marker, "Black Buck, Barking and Sangai Deers", "Black Buck, Barking and Sangai Deers", 12.801159, 77.573148)
        listmapAnimals.add(BlackBuck)
        // Spotted Deer, Painted Stork and White Duck get markers here but have no suggestion text
        // and no onSearch branch, so searching cannot move the camera to them.
        SpottedDeer = mapAnimal(R.drawable.spotted_deer_marker, "Spotted Deer", "Spotted Deer", 12.801094, 77.573154)
        listmapAnimals.add(SpottedDeer)
        Nilgai = mapAnimal(R.drawable.nilgai_marker, "Nilgai Deer", "Nilgai Deer", 12.802235, 77.573418)
        listmapAnimals.add(Nilgai)
        Porcupine = mapAnimal(R.drawable.porcupine_marker, "Porcupine", "Porcupine", 12.801801, 77.5747137)
        listmapAnimals.add(Porcupine)
        Gharial = mapAnimal(R.drawable.gharial_marker, "Gharial Crocodile", "Gharial Crocodile", 12.8023725, 77.5745802)
        listmapAnimals.add(Gharial)
        StarTortoise = mapAnimal(R.drawable.star_tortoise_marker, "Indian Star Tortoise", "Indian Star Tortoise", 12.8017788, 77.5751871)
        listmapAnimals.add(StarTortoise)
        RedEaredTurtle = mapAnimal(R.drawable.redeared_turtle_marker, "Red Eared Turtle", "Red Eared Turle", 12.8018324, 77.5745407)
        listmapAnimals.add(RedEaredTurtle)
        RusselViper = mapAnimal(R.drawable.russel_viper_marker, "Russel Viper", "Russel Viper", 12.801608, 77.574795)
        listmapAnimals.add(RusselViper)
        RatSnake = mapAnimal(R.drawable.rat_snake_marker, "Rat Snake", "Rat Snake", 12.801473, 77.574850)
        listmapAnimals.add(RatSnake)
        Iguana = mapAnimal(R.drawable.iguana_marker, "Iguana", "Iguana", 12.801271, 77.575026)
        listmapAnimals.add(Iguana)
        Turtle = mapAnimal(R.drawable.turtle_marker, "Turtle", "Turtle", 12.8017487, 77.5743828)
        listmapAnimals.add(Turtle)
        // This entry is kept in the field PondTurtle, and onSearch reaches it with the text Black
        // Spotted Turtle.
        PondTurtle = mapAnimal(R.drawable.pond_turtle_marker, "Black Spotted Turtle", "Black Spotted Turtle", 12.801802, 77.574629)
        listmapAnimals.add(PondTurtle)
        KingCobra = mapAnimal(R.drawable.king_cobra_marker, "King Cobra", "King Cobra", 12.8015643, 77.5743677)
        listmapAnimals.add(KingCobra)
        Cobra = mapAnimal(R.drawable.cobra_marker, "Cobra", "Cobra", 12.8015673, 77.5744726)
        listmapAnimals.add(Cobra)
        CaimanCrocodile = mapAnimal(R.drawable.caiman_crocodile_marker, "Caiman Crocodile", "Caiman Crocodile", 12.8019995, 77.5752961)
        listmapAnimals.add(CaimanCrocodile)
        MoreletsCrocodile = mapAnimal(R.drawable.crococile_morelet, "Morelets Crocodile", "Morelets Crocodile", 12.8023522, 77.5754248)
        listmapAnimals.add(MoreletsCrocodile)
        Ostrich = mapAnimal(R.drawable.ostrich_marker, "Ostrich", "Ostrich", 12.8016912, 77.5736351)
        listmapAnimals.add(Ostrich)
        // Shares the Ostrich drawable. onSearch matches it with the shorter text Ostrich New,
        // because it compares against its own literal and not against this entry's title.
        OstrichNew = mapAnimal(R.drawable.ostrich_marker, "Ostrich New Enclosure", "Ostrich New Enclosure", 12.8021963, 77.5750952)
        listmapAnimals.add(OstrichNew)
        EagleOwl = mapAnimal(R.drawable.eagle_owl_marker, "Eagle Owl", "Eagle Owl", 12.8022502, 77.5749356)
        listmapAnimals.add(EagleOwl)
        Rhea = mapAnimal(R.drawable.rhea_marker, "Rhea", "Rhea", 12.8022721, 77.5748870)
        listmapAnimals.add(Rhea)
        Conure = mapAnimal(R.drawable.conure_marker, "Conure", "Conure", 12.802044, 77.575137)
        listmapAnimals.add(Conure)
        RainbowLorikeet = mapAnimal(R.drawable.rainbow_lorikeet, "Rainbow Lorikeet", "Rainbow Lorikeet", 12.802023, 77.575129)
        listmapAnimals.add(RainbowLorikeet)
        PeafowlCrane = mapAnimal(R.drawable.peafowl_crane_marker, "Peafowl and Black Crowned Crane", "Peafowl and Black Crowned Crane", 12.8020119, 77.5749759)
        listmapAnimals.add(PeafowlCrane)
        WhitePeacock = mapAnimal(R.drawable.whitepeacock_marker, "White Peacock", "White Peacock", 12.802028, 77.574777)
        listmapAnimals.add(WhitePeacock)
        GreatPiedHornbill = mapAnimal(R.drawable.great_pied_hornbill, "Great Pied Hornbill", "Great Pied Hornbillk", 12.802021, 77.57472)
        listmapAnimals.add(GreatPiedHornbill)
        GrayJungleFowl = mapAnimal(R.drawable.gray_junglefowl_marker, "Grey Jungle Fowl", "Gray Jungle Fowl", 12.801706, 77.575161)
        listmapAnimals.add(GrayJungleFowl)
        YellowGoldenPheasant = mapAnimal(R.drawable.yellow_golden_pheasant, "Yellow Golden Pheasant", "Yellow Golden Pheasant", 12.801629, 77.575164)
        listmapAnimals.add(YellowGoldenPheasant)
        LadyAmherstPheasant = mapAnimal(R.drawable.lady_amherst_pheasant, "Lady Amherst Pheasant", "Lady Amherst Pheasant", 12.801495, 77.575270)
        listmapAnimals.add(LadyAmherstPheasant)
        Galah = mapAnimal(R.drawable.galah_marker, "Galah", "Galah", 12.801934, 77.574232)
        listmapAnimals.add(Galah)
        SulphurCrestedCuckatoo = mapAnimal(R.drawable.sulphur_crested_cuckatoo, "Sulphur Crested Cuckatoo", "Sulphur Crested Cuckatoo", 12.8019223, 77.5741303)
        listmapAnimals.add(SulphurCrestedCuckatoo)
        Budgerigar = mapAnimal(R.drawable.budgerigar_marker, "Budgerigar", "Budgerigar", 12.800907, 77.575464)
        listmapAnimals.add(Budgerigar)
        EclectusParrot = mapAnimal(R.drawable.eclectus_parrot, "Eclectus Parrot", "Eclectus Parrot", 12.801937, 77.574192)
        listmapAnimals.add(EclectusParrot)
        BlueGoldMacaw = mapAnimal(R.drawable.blue_gold_macaw, "Blue Gold Macaw", "Blue Gold Macaw", 12.8018998, 77.5740824)
        listmapAnimals.add(BlueGoldMacaw)
        ScarletMacaw = mapAnimal(R.drawable.scarlet_macaw, "Scarlet Macaw", "Scarlet Macaw", 12.8018958, 77.5740418)
        listmapAnimals.add(ScarletMacaw)
        Cockatiel = mapAnimal(R.drawable.cockatiel, "Cockatiel", "Cockatiel", 12.801741, 77.574316)
        listmapAnimals.add(Cockatiel)
        BlueCrownedPigeon = mapAnimal(R.drawable.blue_crowned_pigeon, "Blue Crowned Pigeon", "Blue Crowned Pigeon", 12.801710, 77.574242)
        listmapAnimals.add(BlueCrownedPigeon)
        RoseRingedParakeet = mapAnimal(R.drawable.roseringedparakeet, "Rose Ringed Parakeet", "Rose Ringed Parakeet", 12.801734, 77.574209)
        listmapAnimals.add(RoseRingedParakeet)
        GreenWingedMacaw = mapAnimal(R.drawable.green_winged_macaw, "Green Winged Macaw", "Green Winged Macaw", 12.801714, 77.574132)
        listmapAnimals.add(GreenWingedMacaw)
        AfricanGreyParrot = mapAnimal(R.drawable.african_grey_parrot, "African Grey Parrot", "African Grey Parrot", 12.801697, 77.5740378)
        listmapAnimals.add(AfricanGreyParrot)
        Emu = mapAnimal(R.drawable.emu_marker, "Emu", "Emu", 12.801195, 77.573620)
        listmapAnimals.add(Emu)
        PalmCockatoo = mapAnimal(R.drawable.palm_cockatoo, "Palm Cockatoo", "Palm Cockatoo", 12.801928, 77.574338)
        listmapAnimals.add(PalmCockatoo)
        PaintedStork = mapAnimal(R.drawable.painted_stork_marker, "Painted Stork", "Painted Stork", 12.802448, 77.576365)
        listmapAnimals.add(PaintedStork)
        Aviary = mapAnimal(R.drawable.aviary_marker, "Aviary", "Aviary", 12.802362, 77.576374)
        listmapAnimals.add(Aviary)
        WhiteDuck = mapAnimal(R.drawable.white_duck_marker, "White Duck", "White Duck", 12.802447, 77.576332)
        listmapAnimals.add(WhiteDuck)
        RedLory = mapAnimal(R.drawable.red_lory_marker, "Red Lory", "Red Lory", 12.802022, 77.5750969)
        // As the last entry added, Red Lory is also the last animal marker to get showInfoWindow
        // before the device marker takes the info window.
        listmapAnimals.add(RedLory)
    }

    // Moves the camera to the enclosure named in the text box. The search is an exact,
    // case-sensitive comparison against one literal per branch, so typing tiger does not match but
    // picking Tiger from the suggestions does.
    fun onSearch(view: View) {
        // Call to search Animal
        searchAnimalFlag = true
        val searchedAnimal = findViewById<AutoCompleteTextView>(R.id.animalactv)
        // trim removes leading and trailing whitespace, so typing two spaces, Tiger and a space
        // still yields Tiger. Inner spaces are kept.
        var text = searchedAnimal.text.toString()
        text = text.trim()
        searchloc = text

        // The counter and tracking flag are reset before matching, so even text that matches no
        // branch, such as an empty field, changes them.
        locationTrackingCounter = 0
        enableLocationTrackingFlag = false

        // Check and retrieve searched Animal's location:-----
        if (searchloc.equals("Zebra")) {
            // The membership check uses the list that loadmapAnimals fills from onMapReady. A name
            // found here is inside the list, so the branch's mMap call finds the map already set.
            if (listmapAnimals.contains(Zebra)) {
                // The direction fields are written only inside the membership check, so a miss
                // leaves the previous search's target in place.
                AnimalDirectionLat = Zebra.lat!!
                AnimalDirectionLog = Zebra.log!!
                AnimalMarker = Zebra.image!!
                // Zoom 20 places the enclosure at the centre of the view. Camera animation on the
                // map runs on the main thread, which is where the button click calls this.
                val animalLatLng = LatLng(Zebra.lat!!, Zebra.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
            }
        } else if (searchloc.equals("Hanuman Langur")) {
            if (listmapAnimals.contains(Langur)) {
                AnimalDirectionLat = Langur.lat!!
                AnimalDirectionLog = Langur.log!!
                AnimalMarker = Langur.image!!
                val animalLatLng = LatLng(Langur.lat!!, Langur.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Spectacled Langur")) {
            if (listmapAnimals.contains(SpectacledLangur)) {
                AnimalDirectionLat = SpectacledLangur.lat!!
                AnimalDirectionLog = SpectacledLangur.log!!
                AnimalMarker = SpectacledLangur.image!!
                val animalLatLng = LatLng(SpectacledLangur.lat!!, SpectacledLangur.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Lion")) {
            if (listmapAnimals.contains(Lion)) {
                AnimalDirectionLat = Lion.lat!!
                AnimalDirectionLog = Lion.log!!
                AnimalMarker = Lion.image!!
                val animalLatLng = LatLng(Lion.lat!!, Lion.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Hippo New")) {
            if (listmapAnimals.contains(HippoNew)) {
                AnimalDirectionLat = HippoNew.lat!!
                AnimalDirectionLog = HippoNew.log!!
                AnimalMarker = HippoNew.image!!
                val animalLatLng = LatLng(HippoNew.lat!!, HippoNew.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Hippo")) {
            if (listmapAnimals.contains(Hippo)) {
                AnimalDirectionLat = Hippo.lat!!
                AnimalDirectionLog = Hippo.log!!
                AnimalMarker = Hippo.image!!
                val animalLatLng = LatLng(Hippo.lat!!, Hippo.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Giraffe")) {
            if (listmapAnimals.contains(Giraffe)) {
                AnimalDirectionLat = Giraffe.lat!!
                AnimalDirectionLog = Giraffe.log!!
                AnimalMarker = Giraffe.image!!
                val animalLatLng = LatLng(Giraffe.lat!!, Giraffe.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Pigtail Macaque")) {
            if (listmapAnimals.contains(PigtailMacaque)) {
                AnimalDirectionLat = PigtailMacaque.lat!!
                AnimalDirectionLog = PigtailMacaque.log!!
                AnimalMarker = PigtailMacaque.image!!
                val animalLatLng = LatLng(PigtailMacaque.lat!!, PigtailMacaque.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Rhesus Macaque")) {
            if (listmapAnimals.contains(RhesusMacaque)) {
                AnimalDirectionLat = RhesusMacaque.lat!!
                AnimalDirectionLog = RhesusMacaque.log!!
                AnimalMarker = RhesusMacaque.image!!
                val animalLatLng = LatLng(RhesusMacaque.lat!!, RhesusMacaque.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Tiger")) {
            if (listmapAnimals.contains(Tiger)) {
                AnimalDirectionLat = Tiger.lat!!
                AnimalDirectionLog = Tiger.log!!
                AnimalMarker = Tiger.image!!
                val animalLatLng = LatLng(Tiger.lat!!, Tiger.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Jackal")) {
            if (listmapAnimals.contains(Jackal)) {
                AnimalDirectionLat = Jackal.lat!!
                AnimalDirectionLog = Jackal.log!!
                AnimalMarker = Jackal.image!!
                val animalLatLng = LatLng(Jackal.lat!!, Jackal.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Elephant")) {
            if (listmapAnimals.contains(Elephant)) {
                AnimalDirectionLat = Elephant.lat!!
                AnimalDirectionLog = Elephant.log!!
                AnimalMarker = Elephant.image!!
                val animalLatLng = LatLng(Elephant.lat!!, Elephant.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Wild Dog")) {
            if (listmapAnimals.contains(WildDog)) {
                AnimalDirectionLat = WildDog.lat!!
                AnimalDirectionLog = WildDog.log!!
                AnimalMarker = WildDog.image!!
                val animalLatLng = LatLng(WildDog.lat!!, WildDog.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Wild Cat")) {
            if (listmapAnimals.contains(WildCat)) {
                AnimalDirectionLat = WildCat.lat!!
                AnimalDirectionLog = WildCat.log!!
                AnimalMarker = WildCat.image!!
                val animalLatLng = LatLng(WildCat.lat!!, WildCat.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Lion Tailed Macaque")) {
            if (listmapAnimals.contains(LionTailedMacaque)) {
                AnimalDirectionLat = LionTailedMacaque.lat!!
                AnimalDirectionLog = LionTailedMacaque.log!!
                AnimalMarker = LionTailedMacaque.image!!
                val animalLatLng = LatLng(LionTailedMacaque.lat!!, LionTailedMacaque.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Striped Hyena")) {
            if (listmapAnimals.contains(StripedHyena)) {
                AnimalDirectionLat = StripedHyena.lat!!
                AnimalDirectionLog = StripedHyena.log!!
                AnimalMarker = StripedHyena.image!!
                val animalLatLng = LatLng(StripedHyena.lat!!, StripedHyena.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Leopard")) {
            if (listmapAnimals.contains(Leopard)) {
                AnimalDirectionLat = Leopard.lat!!
                AnimalDirectionLog = Leopard.log!!
                AnimalMarker = Leopard.image!!
                val animalLatLng = LatLng(Leopard.lat!!, Leopard.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Wolf")) {
            if (listmapAnimals.contains(Wolf)) {
                AnimalDirectionLat = Wolf.lat!!
                AnimalDirectionLog = Wolf.log!!
                AnimalMarker = Wolf.image!!
                val animalLatLng = LatLng(Wolf.lat!!, Wolf.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Himalayan Bear")) {
            // The suggestion text Himalayan Bear maps to the Bear field, so this literal and that
            // entry must be changed together.
            if (listmapAnimals.contains(Bear)) {
                AnimalDirectionLat = Bear.lat!!
                AnimalDirectionLog = Bear.log!!
                AnimalMarker = Bear.image!!
                val animalLatLng = LatLng(Bear.lat!!, Bear.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Hog Deer")) {
            if (listmapAnimals.contains(HogDeer)) {
                AnimalDirectionLat = HogDeer.lat!!
                AnimalDirectionLog = HogDeer.log!!
                AnimalMarker = HogDeer.image!!
                val animalLatLng = LatLng(HogDeer.lat!!, HogDeer.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Antelope Enclosure")) {
            // Antelope Enclosure selects the BlackBuck entry, which covers several deer kinds at
            // one point.
            if (listmapAnimals.contains(BlackBuck)) {
                AnimalDirectionLat = BlackBuck.lat!!
                AnimalDirectionLog = BlackBuck.log!!
                AnimalMarker = BlackBuck.image!!
                val animalLatLng = LatLng(BlackBuck.lat!!, BlackBuck.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Nilgai Deer")) {
            if (listmapAnimals.contains(Nilgai)) {
                AnimalDirectionLat = Nilgai.lat!!
                AnimalDirectionLog = Nilgai.log!!
                AnimalMarker = Nilgai.image!!
                val animalLatLng = LatLng(Nilgai.lat!!, Nilgai.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Porcupine")) {
            AnimalDirectionLat = Porcupine.lat!!
            AnimalDirectionLog = Porcupine.log!!
            AnimalMarker = Porcupine.image!!
            if (listmapAnimals.contains(Porcupine)) {
                val animalLatLng = LatLng(Porcupine.lat!!, Porcupine.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Gharial Crocodile")) {
            if (listmapAnimals.contains(Gharial)) {
                AnimalDirectionLat = Gharial.lat!!
                AnimalDirectionLog = Gharial.log!!
                AnimalMarker = Gharial.image!!
                val animalLatLng = LatLng(Gharial.lat!!, Gharial.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Morelets Crocodile")) {
            if (listmapAnimals.contains(MoreletsCrocodile)) {
                AnimalDirectionLat = MoreletsCrocodile.lat!!
                AnimalDirectionLog = MoreletsCrocodile.log!!
                AnimalMarker = MoreletsCrocodile.image!!
                val animalLatLng = LatLng(MoreletsCrocodile.lat!!, MoreletsCrocodile.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Indian Star Tortoise")) {
            if (listmapAnimals.contains(StarTortoise)) {
                AnimalDirectionLat = StarTortoise.lat!!
                AnimalDirectionLog = StarTortoise.log!!
                AnimalMarker = StarTortoise.image!!
                val animalLatLng = LatLng(StarTortoise.lat!!, StarTortoise.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Red Eared Turtle")) {
            if (listmapAnimals.contains(RedEaredTurtle)) {
                AnimalDirectionLat = RedEaredTurtle.lat!!
                AnimalDirectionLog = RedEaredTurtle.log!!
                AnimalMarker = RedEaredTurtle.image!!
                val animalLatLng = LatLng(RedEaredTurtle.lat!!, RedEaredTurtle.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Russel Viper")) {
            if (listmapAnimals.contains(RusselViper)) {
                AnimalDirectionLat = RusselViper.lat!!
                AnimalDirectionLog = RusselViper.log!!
                AnimalMarker = RusselViper.image!!
                val animalLatLng = LatLng(RusselViper.lat!!, RusselViper.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Rat Snake")) {
            if (listmapAnimals.contains(RatSnake)) {
                AnimalDirectionLat = RatSnake.lat!!
                AnimalDirectionLog = RatSnake.log!!
                AnimalMarker = RatSnake.image!!
                val animalLatLng = LatLng(RatSnake.lat!!, RatSnake.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Iguana")) {
            if (listmapAnimals.contains(Iguana)) {
                AnimalDirectionLat = Iguana.lat!!
                AnimalDirectionLog = Iguana.log!!
                AnimalMarker = Iguana.image!!
                val animalLatLng = LatLng(Iguana.lat!!, Iguana.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Turtle")) {
            // Because equality is exact, Turtle matches only the text Turtle, never Red Eared
            // Turtle or Black Spotted Turtle. For the same reason the order of the branches never
            // decides which one matches.
            if (listmapAnimals.contains(Turtle)) {
                AnimalDirectionLat = Turtle.lat!!
                AnimalDirectionLog = Turtle.log!!
                AnimalMarker = Turtle.image!!
                val animalLatLng = LatLng(Turtle.lat!!, Turtle.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Black Spotted Turtle")) {
            // The text Black Spotted Turtle targets the PondTurtle field.
            if (listmapAnimals.contains(PondTurtle)) {
                AnimalDirectionLat = PondTurtle.lat!!
                AnimalDirectionLog = PondTurtle.log!!
                AnimalMarker = PondTurtle.image!!
                val animalLatLng = LatLng(PondTurtle.lat!!, PondTurtle.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("King Cobra")) {
            if (listmapAnimals.contains(KingCobra)) {
                AnimalDirectionLat = KingCobra.lat!!
                AnimalDirectionLog = KingCobra.log!!
                AnimalMarker = KingCobra.image!!
                val animalLatLng = LatLng(KingCobra.lat!!, KingCobra.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Cobra")) {
            if (listmapAnimals.contains(Cobra)) {
                AnimalDirectionLat = Cobra.lat!!
                AnimalDirectionLog = Cobra.log!!
                AnimalMarker = Cobra.image!!
                val animalLatLng = LatLng(Cobra.lat!!, Cobra.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Caiman Crocodile")) {
            if (listmapAnimals.contains(CaimanCrocodile)) {
                AnimalDirectionLat = CaimanCrocodile.lat!!
                AnimalDirectionLog = CaimanCrocodile.log!!
                AnimalMarker = CaimanCrocodile.image!!
                val animalLatLng = LatLng(CaimanCrocodile.lat!!, CaimanCrocodile.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Ostrich")) {
            if (listmapAnimals.contains(Ostrich)) {
                AnimalDirectionLat = Ostrich.lat!!
                AnimalDirectionLog = Ostrich.log!!
                AnimalMarker = Ostrich.image!!
                val animalLatLng = LatLng(Ostrich.lat!!, Ostrich.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Ostrich New")) {
            // The text Ostrich New matches here even though that entry's marker title is longer.
            if (listmapAnimals.contains(OstrichNew)) {
                AnimalDirectionLat = OstrichNew.lat!!
                AnimalDirectionLog = OstrichNew.log!!
                AnimalMarker = OstrichNew.image!!
                val animalLatLng = LatLng(OstrichNew.lat!!, OstrichNew.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Eagle Owl")) {
            if (listmapAnimals.contains(EagleOwl)) {
                AnimalDirectionLat = EagleOwl.lat!!
                AnimalDirectionLog = EagleOwl.log!!
                AnimalMarker = EagleOwl.image!!
                val animalLatLng = LatLng(EagleOwl.lat!!, EagleOwl.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Rhea")) {
            if (listmapAnimals.contains(Rhea)) {
                AnimalDirectionLat = Rhea.lat!!
                AnimalDirectionLog = Rhea.log!!
                AnimalMarker = Rhea.image!!
                val animalLatLng = LatLng(Rhea.lat!!, Rhea.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Conure")) {
            if (listmapAnimals.contains(Conure)) {
                AnimalDirectionLat = Conure.lat!!
                AnimalDirectionLog = Conure.log!!
                AnimalMarker = Conure.image!!
                val animalLatLng = LatLng(Conure.lat!!, Conure.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Rainbow Lorikeet")) {
            if (listmapAnimals.contains(RainbowLorikeet)) {
                AnimalDirectionLat = RainbowLorikeet.lat!!
                AnimalDirectionLog = RainbowLorikeet.log!!
                AnimalMarker = RainbowLorikeet.image!!
                val animalLatLng = LatLng(RainbowLorikeet.lat!!, RainbowLorikeet.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Peafowl and Crane")) {
            // The suggestion reads Peafowl and Crane, while the marker title loadmapAnimals gives
            // this entry is longer, so the literal here must match the suggestion and not the
            // title.
            if (listmapAnimals.contains(PeafowlCrane)) {
                AnimalDirectionLat = PeafowlCrane.lat!!
                AnimalDirectionLog = PeafowlCrane.log!!
                AnimalMarker = PeafowlCrane.image!!
                val animalLatLng = LatLng(PeafowlCrane.lat!!, PeafowlCrane.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("White Peacock")) {
            if (listmapAnimals.contains(WhitePeacock)) {
                AnimalDirectionLat = WhitePeacock.lat!!
                AnimalDirectionLog = WhitePeacock.log!!
                AnimalMarker = WhitePeacock.image!!
                val animalLatLng = LatLng(WhitePeacock.lat!!, WhitePeacock.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Great Pied Hornbill")) {
            if (listmapAnimals.contains(GreatPiedHornbill)) {
                AnimalDirectionLat = GreatPiedHornbill.lat!!
                AnimalDirectionLog = GreatPiedHornbill.log!!
                AnimalMarker = GreatPiedHornbill.image!!
                val animalLatLng = LatLng(GreatPiedHornbill.lat!!, GreatPiedHornbill.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Grey Jungle Fowl")) {
            // The literal spells Grey, matching the suggestion, while the field is named
            // GrayJungleFowl.
            if (listmapAnimals.contains(GrayJungleFowl)) {
                AnimalDirectionLat = GrayJungleFowl.lat!!
                AnimalDirectionLog = GrayJungleFowl.log!!
                AnimalMarker = GrayJungleFowl.image!!
                val animalLatLng = LatLng(GrayJungleFowl.lat!!, GrayJungleFowl.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Yellow Golden Pheasant")) {
            if (listmapAnimals.contains(YellowGoldenPheasant)) {
                AnimalDirectionLat = YellowGoldenPheasant.lat!!
                AnimalDirectionLog = YellowGoldenPheasant.log!!
                AnimalMarker = YellowGoldenPheasant.image!!
                val animalLatLng = LatLng(YellowGoldenPheasant.lat!!, YellowGoldenPheasant.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Lady Amherst Pheasant")) {
            if (listmapAnimals.contains(LadyAmherstPheasant)) {
                AnimalDirectionLat = LadyAmherstPheasant.lat!!
                AnimalDirectionLog = LadyAmherstPheasant.log!!
                AnimalMarker = LadyAmherstPheasant.image!!
                val animalLatLng = LatLng(LadyAmherstPheasant.lat!!, LadyAmherstPheasant.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Galah")) {
            if (listmapAnimals.contains(Galah)) {
                AnimalDirectionLat = Galah.lat!!
                AnimalDirectionLog = Galah.log!!
                AnimalMarker = Galah.image!!
                val animalLatLng = LatLng(Galah.lat!!, Galah.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Sulphur Crested Cuckatoo")) {
            if (listmapAnimals.contains(SulphurCrestedCuckatoo)) {
                AnimalDirectionLat = SulphurCrestedCuckatoo.lat!!
                AnimalDirectionLog = SulphurCrestedCuckatoo.log!!
                AnimalMarker = SulphurCrestedCuckatoo.image!!
                val animalLatLng = LatLng(SulphurCrestedCuckatoo.lat!!, SulphurCrestedCuckatoo.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Budgerigar")) {
            if (listmapAnimals.contains(Budgerigar)) {
                AnimalDirectionLat = Budgerigar.lat!!
                AnimalDirectionLog = Budgerigar.log!!
                AnimalMarker = Budgerigar.image!!
                val animalLatLng = LatLng(Budgerigar.lat!!, Budgerigar.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Eclectus Parrot")) {
            if (listmapAnimals.contains(EclectusParrot)) {
                AnimalDirectionLat = EclectusParrot.lat!!
                AnimalDirectionLog = EclectusParrot.log!!
                AnimalMarker = EclectusParrot.image!!
                val animalLatLng = LatLng(EclectusParrot.lat!!, EclectusParrot.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Blue Gold Macaw")) {
            if (listmapAnimals.contains(BlueGoldMacaw)) {
                AnimalDirectionLat = BlueGoldMacaw.lat!!
                AnimalDirectionLog = BlueGoldMacaw.log!!
                AnimalMarker = BlueGoldMacaw.image!!
                val animalLatLng = LatLng(BlueGoldMacaw.lat!!, BlueGoldMacaw.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Scarlet Macaw")) {
            if (listmapAnimals.contains(ScarletMacaw)) {
                AnimalDirectionLat = ScarletMacaw.lat!!
                AnimalDirectionLog = ScarletMacaw.log!!
                AnimalMarker = ScarletMacaw.image!!
                val animalLatLng = LatLng(ScarletMacaw.lat!!, ScarletMacaw.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Cockatiel")) {
            if (listmapAnimals.contains(Cockatiel)) {
                AnimalDirectionLat = Cockatiel.lat!!
                AnimalDirectionLog = Cockatiel.log!!
                AnimalMarker = Cockatiel.image!!
                val animalLatLng = LatLng(Cockatiel.lat!!, Cockatiel.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Blue Crowned Pigeon")) {
            if (listmapAnimals.contains(BlueCrownedPigeon)) {
                AnimalDirectionLat = BlueCrownedPigeon.lat!!
                AnimalDirectionLog = BlueCrownedPigeon.log!!
                AnimalMarker = BlueCrownedPigeon.image!!
                val animalLatLng = LatLng(BlueCrownedPigeon.lat!!, BlueCrownedPigeon.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Rose Ringed Parakeet")) {
            if (listmapAnimals.contains(RoseRingedParakeet)) {
                AnimalDirectionLat = RoseRingedParakeet.lat!!
                AnimalDirectionLog = RoseRingedParakeet.log!!
                AnimalMarker = RoseRingedParakeet.image!!
                val animalLatLng = LatLng(RoseRingedParakeet.lat!!, RoseRingedParakeet.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Green Winged Macaw")) {
            if (listmapAnimals.contains(GreenWingedMacaw)) {
                AnimalDirectionLat = GreenWingedMacaw.lat!!
                AnimalDirectionLog = GreenWingedMacaw.log!!
                AnimalMarker = GreenWingedMacaw.image!!
                val animalLatLng = LatLng(GreenWingedMacaw.lat!!, GreenWingedMacaw.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("African Grey Parrot")) {
            if (listmapAnimals.contains(AfricanGreyParrot)) {
                AnimalDirectionLat = AfricanGreyParrot.lat!!
                AnimalDirectionLog = AfricanGreyParrot.log!!
                AnimalMarker = AfricanGreyParrot.image!!
                val animalLatLng = LatLng(AfricanGreyParrot.lat!!, AfricanGreyParrot.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Emu")) {
            if (listmapAnimals.contains(Emu)) {
                AnimalDirectionLat = Emu.lat!!
                AnimalDirectionLog = Emu.log!!
                AnimalMarker = Emu.image!!
                val animalLatLng = LatLng(Emu.lat!!, Emu.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Palm Cockatoo")) {
            if (listmapAnimals.contains(PalmCockatoo)) {
                AnimalDirectionLat = PalmCockatoo.lat!!
                AnimalDirectionLog = PalmCockatoo.log!!
                AnimalMarker = PalmCockatoo.image!!
                val animalLatLng = LatLng(PalmCockatoo.lat!!, PalmCockatoo.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Aviary")) {
            // Aviary is the only enclosure-wide name in the search list apart from Antelope
            // Enclosure. It targets its own single marker.
            if (listmapAnimals.contains(Aviary)) {
                AnimalDirectionLat = Aviary.lat!!
                AnimalDirectionLog = Aviary.log!!
                AnimalMarker = Aviary.image!!
                val animalLatLng = LatLng(Aviary.lat!!, Aviary.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        } else if (searchloc.equals("Red Lory")) {
            // This is the final branch. Text that matches none of the literals falls past it,
            // leaving the camera and direction fields untouched.
            if (listmapAnimals.contains(RedLory)) {
                AnimalDirectionLat = RedLory.lat!!
                AnimalDirectionLog = RedLory.log!!
                AnimalMarker = RedLory.image!!
                val animalLatLng = LatLng(RedLory.lat!!, RedLory.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(animalLatLng, zoomValue))
                }
        }
    }




}

package com.calrerix.bannerghattazoo

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.BottomNavigationView
import android.support.design.widget.NavigationView
import android.support.v4.app.ActivityCompat
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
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
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.calrerix.bannerghattazoo.Util.BottomNavigationViewHelper
import java.util.Date

class ZooMapActivity : FragmentActivity(), OnMapReadyCallback
        , NavigationView.OnNavigationItemSelectedListener {

    companion object {
        const val ACTIVITY_COUNT = 3
        const val REQUEST_ACCESS_CODE_FINE_LOCATION = 1
        /**
         * This lives in the companion object, so one value is shared by all instances and survives
         * recreation of the activity within the same process.
         */
        var mLocationPermissionGranted: Boolean = false
    }

    private val iCounter = 2

    private var location: Location? = null
    lateinit var mLocation: Location
    var latitude: Double = 0.toDouble()
    var longitude: Double = 0.toDouble()

    private lateinit var mMap: GoogleMap
    // The zoom used for the user's own position, 20.5, is half a level closer than zoomValue.
    val myselfZoomValue = 20.5f
    val zoomValue = 20f
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    private var EnableLocationTrackingFlag: Boolean = false

    var thbool = true

    lateinit var MYSELF: Marker

    lateinit var mInterstitialAd: InterstitialAd

    lateinit var mRewardedVideoad:RewardedVideoAd
    var RewardAdLoading:Boolean  = false
    private lateinit var mRewardRunnable:Runnable
    private lateinit var epicDialog: Dialog
    private lateinit var mRewardHandler:Handler
    lateinit var adLoadTime:Date

    var oldLocation: Location? = null

    var FirstLoadFlag:Boolean = true
    private lateinit var  mHandler: Handler
    private lateinit var mRunnable:Runnable

    var  SearchAnimalFlag:Boolean = false
    private var searchloc = ""

    private var listmapAnimals = ArrayList<mapAnimal>()

    lateinit var mythread:myThread

    private lateinit var animalDirectionDialog: Dialog

    private var AnimalDirectionLat : Double =0.0
    private var AnimalDirectionLog : Double = 0.0
    private var AnimalMarker : Int = 0

    private var LocationTrackingCounter = 0

    lateinit var AfricanGreyParrot: mapAnimal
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

    // Background loop that posts work to the UI thread once a second while thbool is set.
    inner class myThread : Thread() {
        init {
            // oldLocation is given a non-null starting point at 0,0 when the thread object is
            // built, so later code can read it before any real fix arrives.
            oldLocation = Location("Start")
            oldLocation!!.latitude = 0.0
            oldLocation!!.longitude = 0.0
        }

        override fun run() {
            // The loop ends only when thbool becomes false. Interrupting the thread does not stop
            // it, because the InterruptedException from sleep is caught and the loop continues.
            while (thbool) {
                try {
                    runOnUiThread {
                    }
                    Thread.sleep(1000)
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zoo_map)

        // The screen stays awake for as long as this activity's window is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")

        mHandler = Handler()
        mRunnable = Runnable {
        }
        // The runnable is posted once, one second from now. It runs again only if it is posted
        // again.
        mHandler.postDelayed(mRunnable,1000)

        findViewById<Button>(R.id.btnSearch).setOnClickListener {
            onSearch(it)
        }

        val context =this
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottomNavView)
        BottomNavigationViewHelper().setupBottomNavigationView(context, bottomNavigationView)
        val menu = bottomNavigationView.getMenu()
        // ACTIVITY_COUNT is 3, so the fourth bottom-navigation item is checked to mark this screen
        // as the current one.
        val menuItem = menu.getItem(ZooMapActivity.ACTIVITY_COUNT)
        menuItem.setChecked(true)

        SetupToolBarMenu()
        SetupNavigationDrawerMenu()

        // Every slot is first set to an empty string so the adapter never receives a null, even
        // for an index that is not assigned a name below. Valid indices run from 0 to 60.
        val animals = arrayOfNulls<String>(61)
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
        animals[50]="Rose Ringed Parakeet"
        animals[51]="Green Winged Macaw"
        animals[52]="African Grey Parrot"
        animals[53]="Emu"
        animals[54]="Palm Cockatoo"
        animals[55]="Aviary"
        animals[56]="Black Spotted Turtle"
        animals[57]="Ostrich New"
        animals[58]="Red Lory"
        animals[59]="Morelets Crocodile"
        animals[60]="Rhesus Macaque"



        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, animals)
        findViewById<AutoCompleteTextView>(R.id.animalactv).setAdapter(adapter)


        findViewById<ImageView>(R.id.img_downarrow).setOnClickListener {

            // This opens the full suggestion list without the user having to type first.
            findViewById<AutoCompleteTextView>(R.id.animalactv).showDropDown()

        }


        // On Android 6.0 and later, without the location grant, both branches request it and
        // return, so the map fragment, the location client and getLocationServiceThread are not
        // set up during this onCreate call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if ( ContextCompat.checkSelfPermission(this@ZooMapActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                if(ActivityCompat.shouldShowRequestPermissionRationale(this@ZooMapActivity, Manifest.permission.ACCESS_FINE_LOCATION)){
                    ActivityCompat.requestPermissions(this@ZooMapActivity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), ZooMapActivity.REQUEST_ACCESS_CODE_FINE_LOCATION)
                    return
                }else{
                    ActivityCompat.requestPermissions(this@ZooMapActivity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), ZooMapActivity.REQUEST_ACCESS_CODE_FINE_LOCATION);
                    return
                }

            }else{
                Toast.makeText(this@ZooMapActivity,"Location Access Enabled",Toast.LENGTH_LONG).show()
          }

        } else{

            // Below Android 6.0 there is no runtime permission prompt, since permissions are
            // granted at install, so this only tells the user to turn location on in the device.
            Toast.makeText(this@ZooMapActivity,"Please enable LOCATION ACCESS in your Device for the Zoo Map to function properly",Toast.LENGTH_LONG).show()
        }

        // The cast throws an exception if R.id.map is missing or is not a SupportMapFragment.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives later through onMapReady, so mMap must not be read before that callback
        // runs.
        mapFragment.getMapAsync(this)

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        getLocationServiceThread()

    }




}

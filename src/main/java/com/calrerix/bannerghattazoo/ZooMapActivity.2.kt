package com.calrerix.bannerghattazoo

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
import android.support.design.widget.NavigationView
import android.support.v4.app.ActivityCompat
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.MenuItem
import android.widget.Toast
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
import java.util.ArrayList

class ZooMapActivity : FragmentActivity(), OnMapReadyCallback, NavigationView.OnNavigationItemSelectedListener {

    private lateinit var mMap: GoogleMap
    val myselfZoomValue: Float = 17.0F

    lateinit var MYSELF: Marker
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    private var listmapAnimals : ArrayList<mapAnimal> = ArrayList()

    var LocationTrackingCounter : Int = 0

    var searchloc = ""

    var AnimalMarker = 0

    var AnimalDirectionLat = 0.0

    var AnimalDirectionLog = 0.0

    var EnableLocationTrackingFlag = false

    var FirstLoadFlag = false

    val iCounter: Int = 0

    private var RewardAdLoading = false

    private lateinit var animalDirectionDialog: Dialog
    private lateinit var epicDialog: Dialog
    private lateinit var mRewardHandler: Handler
    private lateinit var mRewardRunnable: Runnable


    inner class MylocationListerner : LocationListener
    {

        // Creating the listener seeds the activity's location with a 0,0 fix, so the self marker
        // can start at 0,0 until the first GPS update arrives.
        init {
            location = Location("Start")
            location!!.longitude=0.0
            location!!.latitude=0.0

        }
        // Runs on the main thread, since requestLocationUpdates was called from it without a
        // Looper; the worker thread only reads this field.
        override fun onLocationChanged(newLocation: Location?) {
            location = newLocation
        }
        override fun onProviderDisabled(provider: String?) {

        }
        override fun onProviderEnabled(provider: String?) {

        }
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

        }
    }

    var location: Location?  = null
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    var oldLocation: Location? = null
    lateinit var mythread : myThread

    var thbool = false


    /**
     * Every second, posts MyThreadRunRunnable to the UI thread while activity.thbool stays true.
     */
    class myThread(zooMapActivity : ZooMapActivity) : Thread()
    {
        private val activity = zooMapActivity
        init
        {
            // Gives oldLocation a 0,0 value before the loop starts, so it is never null once the
            // thread exists.
            activity.oldLocation = Location("Start")
            activity.oldLocation!!.latitude = 0.0
            activity.oldLocation!!.longitude = 0.0
        }
        public override fun run()
        {
            // thbool is checked once per pass, so clearing it ends the loop within about one sleep
            // period.
            while (activity.thbool)
            {
                try
                {
                    activity.runOnUiThread(
                                MyThreadRunRunnable(this))

                    Thread.sleep(1000)
                }
                catch (e: Exception)
                {
                }

            }
        }
    }


    fun checkPermission()
    {
        // Below Android M this method does nothing, so neither the map nor location tracking is
        // started from here.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            val permission = ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION)

            // Request code 1 must match the branch in onRequestPermissionsResult.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(this,
                        arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                        1)
            } else
            {
                // Permission is already held on this path, but only location tracking starts here;
                // the map and mFusedLocationClient are set up only in onRequestPermissionsResult.
                getLocationServiceThread()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // If request is cancelled, the result arrays are empty.
        when (requestCode) {
            1 -> {
                // An empty grantResults means the request was cancelled and is treated as a
                // denial.
                if (!(grantResults.isNotEmpty()
                                && grantResults[0] == PackageManager.PERMISSION_GRANTED))
                {
                    Toast.makeText(this,"Zoo Map is unable to run as Permission has to be granted for Access Location.", Toast.LENGTH_LONG).show()
                    startActivity(Intent(this,HomeScreenActivity::class.java))
                    return
                }
                else
                {
                    // Map setup and the fused client are initialised only after a grant;
                    // getMyUpdatedLocation depends on mFusedLocationClient being set here.
                    val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
                    mapFragment.getMapAsync(this)
                    mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
                    getLocationServiceThread()
                }
            }
            else -> {
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    override fun onMapReady(googleMap: GoogleMap)
    {
        mMap = googleMap
        var mUiSettings = mMap.uiSettings
                mUiSettings.isZoomControlsEnabled = true

                mMap.isBuildingsEnabled = true

                // Needs location permission, which is granted before getMapAsync is called.
                mMap.isMyLocationEnabled = true



        onLoadSetAllMarkers()
    }


    override fun onBackPressed() {
        if(findViewById<DrawerLayout>(R.id.drawerlayout).isDrawerOpen(Gravity.START))
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.START)
        else
            super.onBackPressed()
    }

    override fun onStop() {
        // isInteractive is false when the screen turns off, so the reward dialog survives
        // screen-off stops; before KITKAT_WATCH the screen is assumed on.
        var stopadbool = if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT_WATCH) (getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive else true
        // The direction dialog is always dismissed on stop, whatever the screen state.
        if(this::animalDirectionDialog.isInitialized && animalDirectionDialog.isShowing)
            animalDirectionDialog.dismiss()
        // The reward dialog and its pending runnable are cleared only when the screen is on and no
        // reward ad is loading.
        if(stopadbool && !RewardAdLoading && this::epicDialog.isInitialized && epicDialog.isShowing) {
            epicDialog.dismiss()
            if(this::mRewardHandler.isInitialized && this::mRewardRunnable.isInitialized)
                mRewardHandler.removeCallbacks(mRewardRunnable)
        }
        super.onStop()
    }


    override fun onDestroy() {



        super.onDestroy()
    }



    private fun SetupToolBarMenu()
    {
        val mToolbar = findViewById<Toolbar>(R.id.zoomaptoolbar)

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
            // The title is set only on Lollipop and later; older devices keep the layout's title.
            mToolbar.title = "Animals"


        mToolbar.setTitleTextColor(Color.WHITE)


    }

    private fun SetupNavigationDrawerMenu()
    {
        val mToolbar = findViewById<Toolbar>(R.id.toolbar)
        val navigationView = findViewById<NavigationView>(R.id.NavigationView)
        val drawerlayout = findViewById<DrawerLayout>(R.id.drawerlayout)
        val toggle : ActionBarDrawerToggle = ActionBarDrawerToggle(this,drawerlayout,mToolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close)

        drawerlayout.addDrawerListener(toggle)
        toggle.syncState()

        findViewById<NavigationView>(R.id.NavigationView).setNavigationItemSelectedListener(this)
    }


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
                findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.START)
                return true
            }
        }
    }


    /**
     * Callers must already hold ACCESS_FINE_LOCATION; both call sites are reached only after that
     * check or grant.
     */
    @SuppressLint("MissingPermission")
    fun getLocationServiceThread()
    {
        var mLocationListener: MylocationListerner = MylocationListerner()
        var mLocationManager: LocationManager
        mLocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Asks for GPS updates at most every 1 ms and after moving at least 1 metre.
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 1.0f, mLocationListener)

        // Each call makes a new listener and a new thread, so calling this twice runs two loops.
        mythread = myThread(this)
        mythread.start()

    }


    /**
     * Requires mFusedLocationClient, mMap and MYSELF to be initialised, which happens only after
     * the grant path and a successful onLoadSetAllMarkers.
     */
    fun getMyUpdatedLocation()
    {
       mFusedLocationClient.lastLocation
                .addOnCompleteListener(object : OnCompleteListener<Location> {
                    override fun onComplete(task: Task<Location>) {

                        if (task.isSuccessful) {
                            val myupdatedlocation = task.result

                            val myself = LatLng(myupdatedlocation!!.latitude, myupdatedlocation!!.longitude)
                            latitude = myupdatedlocation!!.latitude
                            longitude = myupdatedlocation!!.longitude

                            MYSELF.position = myself
                            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myself, myselfZoomValue))

                        }
                    }
                })
    }


    fun onLoadSetAllMarkers()
    {
        try
        {
            loadmapAnimals()

            // With an empty list, 0 .. -1 is an empty range and no marker is added.
            for(i in 0 .. listmapAnimals.size -1)
            {
                val mapAnimal = listmapAnimals.get(i)
                val animallatlng = LatLng(mapAnimal.lat!!,mapAnimal.log!!)

                mMap.addMarker( MarkerOptions().position(animallatlng)
                        .title(mapAnimal.name)
                        .icon(BitmapDescriptorFactory.fromResource(mapAnimal.image!!))
                        .snippet(mapAnimal.name)).showInfoWindow()
            }


            // location is non-null only after getLocationServiceThread has created the listener;
            // otherwise the catch below swallows the exception and MYSELF stays uninitialised.
            val myself = LatLng(location!!.latitude, location!!.longitude)
            latitude = location!!.latitude
            longitude = location!!.longitude

            MYSELF = mMap.addMarker(
                    MarkerOptions().position(myself)
                            .title("Boss Baby!")
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.boss_baby_marker))
                            .snippet("You are currently Here!"))
            MYSELF.showInfoWindow()


            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myself, myselfZoomValue))
        }
        catch(e : Exception){}
    }

    fun loadmapAnimals()
    {
        // Replacing the list instead of appending keeps repeated calls from duplicating entries.
        listmapAnimals = arrayListOf<mapAnimal>()
        // Longitudes written with a leading zero are plain decimals: 075.631697 equals 75.631697.
        listmapAnimals.add(mapAnimal("Albino White Tiger",22.076893, 075.631697, R.drawable.tigermarker))
        listmapAnimals.add(mapAnimal("Anaconda",22.061038, 075.630808, R.drawable.anacondamarker))
        listmapAnimals.add(mapAnimal("Babydoll Sheep",22.076049, 075.631322, R.drawable.butterflymarker))
        listmapAnimals.add(mapAnimal("Bengal Tiger",22.078235, 075.631775, R.drawable.tigermarker))
        listmapAnimals.add(mapAnimal("Black Buck",22.068212, 075.627591, R.drawable.tigermarker))
        listmapAnimals.add(mapAnimal("Butterflies",22.080132, 075.631425, R.drawable.butterflymarker))
        // Shares its coordinates with "Butterflies", so the two markers overlap exactly.
        listmapAnimals.add(mapAnimal("Cobra  King",22.080132, 075.631425, R.drawable.cobramarker))
        listmapAnimals.add(mapAnimal("Forest Bamboo Shark",22.077092, 075.629981, R.drawable.fishmarker))
        listmapAnimals.add(mapAnimal("Forest Pond Turtle",22.079859, 075.629794, R.drawable.turtlemarker))
        listmapAnimals.add(mapAnimal("Giant Tortoise",22.067531, 075.630192, R.drawable.turtlemarker))
        listmapAnimals.add(mapAnimal("Gourami Fishes",22.065939, 075.629289,  R.drawable.fishmarker))
        // 22.07747, 075.632333 is also used by "House for Jackals", "Monitor Lizard" and "Sambar
        // Deer", so four markers stack here.
        listmapAnimals.add(mapAnimal("Great Leopard Tortoise",22.07747, 075.632333, R.drawable.turtlemarker))
        listmapAnimals.add(mapAnimal("House for Jackals",22.07747, 075.632333, R.drawable.elephantmarker))
        listmapAnimals.add(mapAnimal("Indian Cobra",22.075904, 075.635256, R.drawable.cobramarker))
        listmapAnimals.add(mapAnimal("Indian Rock Python",22.071646, 075.632256, R.drawable.anacondamarker))
        listmapAnimals.add(mapAnimal("Leopard",22.078017, 075.632975, R.drawable.leopardmarker))
        listmapAnimals.add(mapAnimal("Lesser Adjutant (Baguli)",22.056291, 075.626533, R.drawable.elephantmarker))
        listmapAnimals.add(mapAnimal("Monitor Lizard",22.07747, 075.632333, R.drawable.anacondamarker))
        listmapAnimals.add(mapAnimal("Nilgai",22.066573, 075.628986, R.drawable.tigermarker))
        listmapAnimals.add(mapAnimal("Panther",22.070905, 075.630578, R.drawable.tigermarker))
        listmapAnimals.add(mapAnimal("Parrot",22.075542, 075.637742, R.drawable.butterflymarker))
        listmapAnimals.add(mapAnimal("Peafowl or Peacock",22.059389, 075.631319, R.drawable.butterflymarker))
        listmapAnimals.add(mapAnimal("Python",22.070025, 075.629900, R.drawable.anacondamarker))
        listmapAnimals.add(mapAnimal("Queen Anaconda",22.078081, 075.632900, R.drawable.anacondamarker))
        listmapAnimals.add(mapAnimal("Hanuman Langur",22.06184, 075.630033, R.drawable.hanumanmarker))
        // Same point as "Rock Pigeon (Chandola)"; only the top marker can be tapped.
        listmapAnimals.add(mapAnimal("Rabbits",22.065006, 075.62903, R.drawable.rabbitmarker))
        listmapAnimals.add(mapAnimal("Rhesus Macaque",22.080775, 075.631419, R.drawable.hanumanmarker))
        listmapAnimals.add(mapAnimal("Rock Pigeon (Chandola)",22.065006, 075.62903, R.drawable.butterflymarker))
        listmapAnimals.add(mapAnimal("Sambar Deer",22.07747, 075.632333, R.drawable.tigermarker))
        listmapAnimals.add(mapAnimal("Spotted Deer",22.075194, 075.633676, R.drawable.tigermarker))
        listmapAnimals.add(mapAnimal("White Serpent.",22.075505, 075.634817, R.drawable.anacondamarker))
        listmapAnimals.add(mapAnimal("Wild Boar",22.071453, 075.629597, R.drawable.tigermarker))
        listmapAnimals.add(mapAnimal("Green Iguana(Atoz)",22.07272, 075.629067, R.drawable.rabbitmarker))
        listmapAnimals.add(mapAnimal("Worship Waterfall",22.062658, 075.630411, R.drawable.butterflymarker))
        listmapAnimals.add(mapAnimal("Siyar ",22.075934, 075.629119, R.drawable.butterflymarker))
        listmapAnimals.add(mapAnimal("Spotted Dear(Chow)",22.0661, 075.631267, R.drawable.deermarker))
        listmapAnimals.add(mapAnimal("Laxami Narayan",22.063681, 075.631425, R.drawable.butterflymarker))
        listmapAnimals.add(mapAnimal("Kada Kost",22.070194, 075.631289, R.drawable.tigermarker))
        listmapAnimals.add(mapAnimal("Cane Rat(Shendeh)",22.068009, 075.626606, R.drawable.deermarker))
        listmapAnimals.add(mapAnimal("Forest Chameleon",22.071435, 075.629453, R.drawable.deermarker))
        listmapAnimals.add(mapAnimal("Garden Lizard (Diyar)",22.068033, 075.620847, R.drawable.deermarker))
        listmapAnimals.add(mapAnimal("Catta Varma",22.068369, 075.632636, R.drawable.cottaverma))
        listmapAnimals.add(mapAnimal("Bird Cage",22.075192, 75.629336, R.drawable.butterflymarker))
        listmapAnimals.add(mapAnimal("Millitary",22.07021, 75.627736, R.drawable.tigermarker))
        listmapAnimals.add(mapAnimal("Exhibition Area of Reptile",22.070189, 75.629367, R.drawable.fishmarker))
        listmapAnimals.add(mapAnimal("Heron",22.061511, 75.631208, R.drawable.fishmarker))
        listmapAnimals.add(mapAnimal("Sofa with Towel",22.065811, 75.630811, R.drawable.fishmarker))
    }
}

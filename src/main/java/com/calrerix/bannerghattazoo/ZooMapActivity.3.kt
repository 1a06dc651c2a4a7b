package com.calrerix.bannerghattazoo

import android.support.design.widget.NavigationView
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.AutoCompleteTextView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng

/**
 * Full-screen map activity that moves the camera to a searched enclosure. onSearch needs mMap set
 * before a matched search can reach animateCamera.
 */
class ZooMapActivity : FragmentActivity(), OnMapReadyCallback, NavigationView.OnNavigationItemSelectedListener {

    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException. A
     * matched search made before the map is assigned fails at animateCamera.
     */
    private lateinit var mMap: GoogleMap
    /**
     * onSearch sets this to true on every call, even when the text matches no branch or the animal
     * is absent from listmapAnimals.
     */
    private var SearchAnimalFlag = false
    /**
     * Stays 0.0 until a search succeeds. A later search that matches nothing leaves the previous
     * coordinates in place rather than clearing them.
     */
    private var AnimalDirectionLat: Double = 0.0
    private var AnimalDirectionLog: Double = 0.0
    /**
     * 0 until a successful search copies a mapAnimal's image into it. An unmatched search keeps
     * the last value.
     */
    private var AnimalMarker : Int = 0

    /**
     * Camera zoom for a search hit. Google Maps clamps zoom to the range the map allows, so 21
     * gives the closest view available up to that level.
     */
    private val zoomValue = 21f

    /**
     * onSearch switches this off, so starting a search always ends location tracking.
     */
    private var EnableLocationTrackingFlag = false
    /**
     * onSearch sets this back to 0 on every call, matched or not.
     */
    private var LocationTrackingCounter = 0

    // Animals and Birds:-------------------------------
    lateinit var Porcupine: mapAnimal
    lateinit var Nilgai: mapAnimal
    lateinit var Bear: mapAnimal
    lateinit var Wolf: mapAnimal
    lateinit var Leopard: mapAnimal
    lateinit var StripedHyena: mapAnimal
    lateinit var LionTailedMacaque: mapAnimal
    lateinit var WildCat: mapAnimal
    lateinit var WildDog: mapAnimal
    lateinit var Elephant: mapAnimal
    lateinit var Jackal: mapAnimal
    lateinit var Tiger: mapAnimal
    lateinit var RhesusMacaque: mapAnimal
    lateinit var PigtailMacaque: mapAnimal
    lateinit var Giraffe: mapAnimal
    lateinit var Hippo: mapAnimal
    lateinit var HippoNew: mapAnimal
    lateinit var Ostrich: mapAnimal
    lateinit var OstrichNew: mapAnimal
    lateinit var Lion: mapAnimal
    lateinit var Zebra: mapAnimal
    lateinit var Langur: mapAnimal
    lateinit var SpectacledLangur: mapAnimal
    lateinit var HogDeer: mapAnimal
    lateinit var BlackBuck: mapAnimal
    lateinit var ScarletMacaw: mapAnimal
    lateinit var BlueGoldMacaw: mapAnimal
    lateinit var RedLory: mapAnimal
    lateinit var Aviary: mapAnimal
    lateinit var PalmCockatoo: mapAnimal
    lateinit var Emu: mapAnimal
    lateinit var AfricanGreyParrot: mapAnimal
    lateinit var GreenWingedMacaw: mapAnimal
    lateinit var BlueCrownedPigeon: mapAnimal
    lateinit var RoseRingedParakeet: mapAnimal
    lateinit var Cockatiel: mapAnimal
    lateinit var EclectusParrot: mapAnimal
    lateinit var Budgerigar: mapAnimal
    lateinit var SulphurCrestedCuckatoo: mapAnimal
    lateinit var Galah: mapAnimal
    lateinit var LadyAmherstPheasant: mapAnimal
    lateinit var YellowGoldenPheasant: mapAnimal
    lateinit var GrayJungleFowl: mapAnimal
    lateinit var GreatPiedHornbill: mapAnimal
    lateinit var WhitePeacock: mapAnimal
    lateinit var PeafowlCrane: mapAnimal
    lateinit var RainbowLorikeet: mapAnimal
    lateinit var Conure: mapAnimal
    lateinit var Rhea: mapAnimal
    lateinit var EagleOwl: mapAnimal
    lateinit var KingCobra: mapAnimal
    lateinit var Cobra: mapAnimal
    lateinit var CaimanCrocodile: mapAnimal
    lateinit var RatSnake: mapAnimal
    lateinit var Iguana: mapAnimal
    lateinit var RusselViper: mapAnimal
    lateinit var MoreletsCrocodile: mapAnimal
    lateinit var Gharial: mapAnimal
    lateinit var RedEaredTurtle: mapAnimal
    lateinit var StarTortoise: mapAnimal
    lateinit var PondTurtle: mapAnimal
    lateinit var Turtle: mapAnimal

    /**
     * Holds the trimmed text of the most recent search, including text that matched nothing.
     */
    private var searchloc: String = ""

    /**
     * Starts empty. An animal moves the camera only once it is in this list, so while the list is
     * empty no search moves the camera. Membership uses contains, which relies on mapAnimal's
     * equals.
     */
    private var listmapAnimals = ArrayList<mapAnimal>(0)

    /**
     * Reads the search box, stops location tracking, and, on an exact match for an animal in
     * listmapAnimals, stores its lat, log and image and animates the camera there. Public with a
     * single View parameter, which is the shape a layout android:onClick handler must have. Only
     * the field of the matched branch is read, so an unassigned lateinit animal fails only when
     * its own label is searched.
     */
    fun onSearch(view: View) {
        // Call to search Animal
        SearchAnimalFlag = true
        // Assumes the current layout has R.id.animalactv. If the view is missing, reading .text
        // throws.
        val searchedAnimal = findViewById<AutoCompleteTextView>(R.id.animalactv)
        var text = searchedAnimal.text.toString()
        // Only leading and trailing whitespace is removed, so "  Lion " becomes "Lion". Inner
        // spacing and letter case must still match a label exactly. Blank input becomes "" and
        // falls through every branch.
        text = text.trim()
        searchloc = text

        // These resets happen before any matching, so they apply even when the search finds
        // nothing.
        LocationTrackingCounter = 0
        EnableLocationTrackingFlag = false

        // Check and retrieve searched Animal's location:-----
        if (searchloc.equals("Zebra")) {
            // Every comparison is an exact, case-sensitive String equals, so "lion" or "Zebra "
            // never matches. When the animal is not in listmapAnimals, nothing in this branch runs
            // and the previous target stays.
            if (listmapAnimals.contains(Zebra)) {
                // !! throws a NullPointerException if this animal's lat, log or image was never
                // set. Any animal added to listmapAnimals needs all three non-null.
                AnimalDirectionLat = Zebra.lat!!
                AnimalDirectionLog = Zebra.log!!
                AnimalMarker = Zebra.image!!
                val sydney = LatLng(Zebra.lat!!, Zebra.log!!)
                // The target is stored first, then the camera moves to it at zoomValue. The camera
                // step depends on mMap being assigned.
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
            }
        } else if (searchloc.equals("Hanuman Langur")) {
            // The search label differs from the field name: "Hanuman Langur" selects Langur. A
            // label change here must match the text the search box produces.
            if (listmapAnimals.contains(Langur)) {
                AnimalDirectionLat = Langur.lat!!
                AnimalDirectionLog = Langur.log!!
                AnimalMarker = Langur.image!!
                val sydney = LatLng(Langur.lat!!, Langur.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Spectacled Langur")) {
            if (listmapAnimals.contains(SpectacledLangur)) {
                AnimalDirectionLat = SpectacledLangur.lat!!
                AnimalDirectionLog = SpectacledLangur.log!!
                AnimalMarker = SpectacledLangur.image!!
                val sydney = LatLng(SpectacledLangur.lat!!, SpectacledLangur.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Lion")) {
            if (listmapAnimals.contains(Lion)) {
                AnimalDirectionLat = Lion.lat!!
                AnimalDirectionLog = Lion.log!!
                AnimalMarker = Lion.image!!
                val sydney = LatLng(Lion.lat!!, Lion.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Hippo New")) {
            // Matching is exact, so "Hippo New" never reaches the "Hippo" branch and "Hippo" never
            // matches here. The order of these two branches does not matter.
            if (listmapAnimals.contains(HippoNew)) {
                AnimalDirectionLat = HippoNew.lat!!
                AnimalDirectionLog = HippoNew.log!!
                AnimalMarker = HippoNew.image!!
                val sydney = LatLng(HippoNew.lat!!, HippoNew.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Hippo")) {
            if (listmapAnimals.contains(Hippo)) {
                AnimalDirectionLat = Hippo.lat!!
                AnimalDirectionLog = Hippo.log!!
                AnimalMarker = Hippo.image!!
                val sydney = LatLng(Hippo.lat!!, Hippo.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Giraffe")) {
            if (listmapAnimals.contains(Giraffe)) {
                AnimalDirectionLat = Giraffe.lat!!
                AnimalDirectionLog = Giraffe.log!!
                AnimalMarker = Giraffe.image!!
                val sydney = LatLng(Giraffe.lat!!, Giraffe.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Pigtail Macaque")) {
            if (listmapAnimals.contains(PigtailMacaque)) {
                AnimalDirectionLat = PigtailMacaque.lat!!
                AnimalDirectionLog = PigtailMacaque.log!!
                AnimalMarker = PigtailMacaque.image!!
                val sydney = LatLng(PigtailMacaque.lat!!, PigtailMacaque.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Rhesus Macaque")) {
            if (listmapAnimals.contains(RhesusMacaque)) {
                AnimalDirectionLat = RhesusMacaque.lat!!
                AnimalDirectionLog = RhesusMacaque.log!!
                AnimalMarker = RhesusMacaque.image!!
                val sydney = LatLng(RhesusMacaque.lat!!, RhesusMacaque.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Tiger")) {
            if (listmapAnimals.contains(Tiger)) {
                AnimalDirectionLat = Tiger.lat!!
                AnimalDirectionLog = Tiger.log!!
                AnimalMarker = Tiger.image!!
                val sydney = LatLng(Tiger.lat!!, Tiger.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Jackal")) {
            if (listmapAnimals.contains(Jackal)) {
                AnimalDirectionLat = Jackal.lat!!
                AnimalDirectionLog = Jackal.log!!
                AnimalMarker = Jackal.image!!
                val sydney = LatLng(Jackal.lat!!, Jackal.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Elephant")) {
            if (listmapAnimals.contains(Elephant)) {
                AnimalDirectionLat = Elephant.lat!!
                AnimalDirectionLog = Elephant.log!!
                AnimalMarker = Elephant.image!!
                val sydney = LatLng(Elephant.lat!!, Elephant.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Wild Dog")) {
            if (listmapAnimals.contains(WildDog)) {
                AnimalDirectionLat = WildDog.lat!!
                AnimalDirectionLog = WildDog.log!!
                AnimalMarker = WildDog.image!!
                val sydney = LatLng(WildDog.lat!!, WildDog.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Wild Cat")) {
            if (listmapAnimals.contains(WildCat)) {
                AnimalDirectionLat = WildCat.lat!!
                AnimalDirectionLog = WildCat.log!!
                AnimalMarker = WildCat.image!!
                val sydney = LatLng(WildCat.lat!!, WildCat.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Lion Tailed Macaque")) {
            if (listmapAnimals.contains(LionTailedMacaque)) {
                AnimalDirectionLat = LionTailedMacaque.lat!!
                AnimalDirectionLog = LionTailedMacaque.log!!
                AnimalMarker = LionTailedMacaque.image!!
                val sydney = LatLng(LionTailedMacaque.lat!!, LionTailedMacaque.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Striped Hyena")) {
            if (listmapAnimals.contains(StripedHyena)) {
                AnimalDirectionLat = StripedHyena.lat!!
                AnimalDirectionLog = StripedHyena.log!!
                AnimalMarker = StripedHyena.image!!
                val sydney = LatLng(StripedHyena.lat!!, StripedHyena.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Leopard")) {
            if (listmapAnimals.contains(Leopard)) {
                AnimalDirectionLat = Leopard.lat!!
                AnimalDirectionLog = Leopard.log!!
                AnimalMarker = Leopard.image!!
                val sydney = LatLng(Leopard.lat!!, Leopard.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Wolf")) {
            if (listmapAnimals.contains(Wolf)) {
                AnimalDirectionLat = Wolf.lat!!
                AnimalDirectionLog = Wolf.log!!
                AnimalMarker = Wolf.image!!
                val sydney = LatLng(Wolf.lat!!, Wolf.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Himalayan Bear")) {
            // "Himalayan Bear" selects Bear.
            if (listmapAnimals.contains(Bear)) {
                AnimalDirectionLat = Bear.lat!!
                AnimalDirectionLog = Bear.log!!
                AnimalMarker = Bear.image!!
                val sydney = LatLng(Bear.lat!!, Bear.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Hog Deer")) {
            if (listmapAnimals.contains(HogDeer)) {
                AnimalDirectionLat = HogDeer.lat!!
                AnimalDirectionLog = HogDeer.log!!
                AnimalMarker = HogDeer.image!!
                val sydney = LatLng(HogDeer.lat!!, HogDeer.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Antelope Enclosure")) {
            // "Antelope Enclosure" selects BlackBuck.
            if (listmapAnimals.contains(BlackBuck)) {
                AnimalDirectionLat = BlackBuck.lat!!
                AnimalDirectionLog = BlackBuck.log!!
                AnimalMarker = BlackBuck.image!!
                val sydney = LatLng(BlackBuck.lat!!, BlackBuck.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Nilgai Deer")) {
            // "Nilgai Deer" selects Nilgai.
            if (listmapAnimals.contains(Nilgai)) {
                AnimalDirectionLat = Nilgai.lat!!
                AnimalDirectionLog = Nilgai.log!!
                AnimalMarker = Nilgai.image!!
                val sydney = LatLng(Nilgai.lat!!, Nilgai.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Porcupine")) {
            AnimalDirectionLat = Porcupine.lat!!
            AnimalDirectionLog = Porcupine.log!!
            AnimalMarker = Porcupine.image!!
            if (listmapAnimals.contains(Porcupine)) {
                val sydney = LatLng(Porcupine.lat!!, Porcupine.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Gharial Crocodile")) {
            // "Gharial Crocodile" selects Gharial.
            if (listmapAnimals.contains(Gharial)) {
                AnimalDirectionLat = Gharial.lat!!
                AnimalDirectionLog = Gharial.log!!
                AnimalMarker = Gharial.image!!
                val sydney = LatLng(Gharial.lat!!, Gharial.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Morelets Crocodile")) {
            if (listmapAnimals.contains(MoreletsCrocodile)) {
                AnimalDirectionLat = MoreletsCrocodile.lat!!
                AnimalDirectionLog = MoreletsCrocodile.log!!
                AnimalMarker = MoreletsCrocodile.image!!
                val sydney = LatLng(MoreletsCrocodile.lat!!, MoreletsCrocodile.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Indian Star Tortoise")) {
            // "Indian Star Tortoise" selects StarTortoise.
            if (listmapAnimals.contains(StarTortoise)) {
                AnimalDirectionLat = StarTortoise.lat!!
                AnimalDirectionLog = StarTortoise.log!!
                AnimalMarker = StarTortoise.image!!
                val sydney = LatLng(StarTortoise.lat!!, StarTortoise.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Red Eared Turtle")) {
            if (listmapAnimals.contains(RedEaredTurtle)) {
                AnimalDirectionLat = RedEaredTurtle.lat!!
                AnimalDirectionLog = RedEaredTurtle.log!!
                AnimalMarker = RedEaredTurtle.image!!
                val sydney = LatLng(RedEaredTurtle.lat!!, RedEaredTurtle.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Russel Viper")) {
            if (listmapAnimals.contains(RusselViper)) {
                AnimalDirectionLat = RusselViper.lat!!
                AnimalDirectionLog = RusselViper.log!!
                AnimalMarker = RusselViper.image!!
                val sydney = LatLng(RusselViper.lat!!, RusselViper.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Rat Snake")) {
            if (listmapAnimals.contains(RatSnake)) {
                AnimalDirectionLat = RatSnake.lat!!
                AnimalDirectionLog = RatSnake.log!!
                AnimalMarker = RatSnake.image!!
                val sydney = LatLng(RatSnake.lat!!, RatSnake.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Iguana")) {
            if (listmapAnimals.contains(Iguana)) {
                AnimalDirectionLat = Iguana.lat!!
                AnimalDirectionLog = Iguana.log!!
                AnimalMarker = Iguana.image!!
                val sydney = LatLng(Iguana.lat!!, Iguana.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Turtle")) {
            // Only the exact text "Turtle" lands here. "Red Eared Turtle" and "Black Spotted
            // Turtle" have their own branches.
            if (listmapAnimals.contains(Turtle)) {
                AnimalDirectionLat = Turtle.lat!!
                AnimalDirectionLog = Turtle.log!!
                AnimalMarker = Turtle.image!!
                val sydney = LatLng(Turtle.lat!!, Turtle.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Black Spotted Turtle")) {
            // "Black Spotted Turtle" selects PondTurtle.
            if (listmapAnimals.contains(PondTurtle)) {
                AnimalDirectionLat = PondTurtle.lat!!
                AnimalDirectionLog = PondTurtle.log!!
                AnimalMarker = PondTurtle.image!!
                val sydney = LatLng(PondTurtle.lat!!, PondTurtle.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("King Cobra")) {
            if (listmapAnimals.contains(KingCobra)) {
                AnimalDirectionLat = KingCobra.lat!!
                AnimalDirectionLog = KingCobra.log!!
                AnimalMarker = KingCobra.image!!
                val sydney = LatLng(KingCobra.lat!!, KingCobra.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Cobra")) {
            if (listmapAnimals.contains(Cobra)) {
                AnimalDirectionLat = Cobra.lat!!
                AnimalDirectionLog = Cobra.log!!
                AnimalMarker = Cobra.image!!
                val sydney = LatLng(Cobra.lat!!, Cobra.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Caiman Crocodile")) {
            if (listmapAnimals.contains(CaimanCrocodile)) {
                AnimalDirectionLat = CaimanCrocodile.lat!!
                AnimalDirectionLog = CaimanCrocodile.log!!
                AnimalMarker = CaimanCrocodile.image!!
                val sydney = LatLng(CaimanCrocodile.lat!!, CaimanCrocodile.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Ostrich")) {
            // Exact match, so "Ostrich New" is handled by the next branch, not this one.
            if (listmapAnimals.contains(Ostrich)) {
                AnimalDirectionLat = Ostrich.lat!!
                AnimalDirectionLog = Ostrich.log!!
                AnimalMarker = Ostrich.image!!
                val sydney = LatLng(Ostrich.lat!!, Ostrich.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Ostrich New")) {
            if (listmapAnimals.contains(OstrichNew)) {
                AnimalDirectionLat = OstrichNew.lat!!
                AnimalDirectionLog = OstrichNew.log!!
                AnimalMarker = OstrichNew.image!!
                val sydney = LatLng(OstrichNew.lat!!, OstrichNew.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Eagle Owl")) {
            if (listmapAnimals.contains(EagleOwl)) {
                AnimalDirectionLat = EagleOwl.lat!!
                AnimalDirectionLog = EagleOwl.log!!
                AnimalMarker = EagleOwl.image!!
                val sydney = LatLng(EagleOwl.lat!!, EagleOwl.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Rhea")) {
            if (listmapAnimals.contains(Rhea)) {
                AnimalDirectionLat = Rhea.lat!!
                AnimalDirectionLog = Rhea.log!!
                AnimalMarker = Rhea.image!!
                val sydney = LatLng(Rhea.lat!!, Rhea.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Conure")) {
            if (listmapAnimals.contains(Conure)) {
                AnimalDirectionLat = Conure.lat!!
                AnimalDirectionLog = Conure.log!!
                AnimalMarker = Conure.image!!
                val sydney = LatLng(Conure.lat!!, Conure.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Rainbow Lorikeet")) {
            if (listmapAnimals.contains(RainbowLorikeet)) {
                AnimalDirectionLat = RainbowLorikeet.lat!!
                AnimalDirectionLog = RainbowLorikeet.log!!
                AnimalMarker = RainbowLorikeet.image!!
                val sydney = LatLng(RainbowLorikeet.lat!!, RainbowLorikeet.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Peafowl and Crane")) {
            // The single label "Peafowl and Crane" selects PeafowlCrane.
            if (listmapAnimals.contains(PeafowlCrane)) {
                AnimalDirectionLat = PeafowlCrane.lat!!
                AnimalDirectionLog = PeafowlCrane.log!!
                AnimalMarker = PeafowlCrane.image!!
                val sydney = LatLng(PeafowlCrane.lat!!, PeafowlCrane.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("White Peacock")) {
            if (listmapAnimals.contains(WhitePeacock)) {
                AnimalDirectionLat = WhitePeacock.lat!!
                AnimalDirectionLog = WhitePeacock.log!!
                AnimalMarker = WhitePeacock.image!!
                val sydney = LatLng(WhitePeacock.lat!!, WhitePeacock.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Great Pied Hornbill")) {
            if (listmapAnimals.contains(GreatPiedHornbill)) {
                AnimalDirectionLat = GreatPiedHornbill.lat!!
                AnimalDirectionLog = GreatPiedHornbill.log!!
                AnimalMarker = GreatPiedHornbill.image!!
                val sydney = LatLng(GreatPiedHornbill.lat!!, GreatPiedHornbill.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Grey Jungle Fowl")) {
            // The label is spelled "Grey" while the field is GrayJungleFowl. Only "Grey Jungle
            // Fowl" matches.
            if (listmapAnimals.contains(GrayJungleFowl)) {
                AnimalDirectionLat = GrayJungleFowl.lat!!
                AnimalDirectionLog = GrayJungleFowl.log!!
                AnimalMarker = GrayJungleFowl.image!!
                val sydney = LatLng(GrayJungleFowl.lat!!, GrayJungleFowl.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Yellow Golden Pheasant")) {
            if (listmapAnimals.contains(YellowGoldenPheasant)) {
                AnimalDirectionLat = YellowGoldenPheasant.lat!!
                AnimalDirectionLog = YellowGoldenPheasant.log!!
                AnimalMarker = YellowGoldenPheasant.image!!
                val sydney = LatLng(YellowGoldenPheasant.lat!!, YellowGoldenPheasant.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Lady Amherst Pheasant")) {
            if (listmapAnimals.contains(LadyAmherstPheasant)) {
                AnimalDirectionLat = LadyAmherstPheasant.lat!!
                AnimalDirectionLog = LadyAmherstPheasant.log!!
                AnimalMarker = LadyAmherstPheasant.image!!
                val sydney = LatLng(LadyAmherstPheasant.lat!!, LadyAmherstPheasant.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Galah")) {
            if (listmapAnimals.contains(Galah)) {
                AnimalDirectionLat = Galah.lat!!
                AnimalDirectionLog = Galah.log!!
                AnimalMarker = Galah.image!!
                val sydney = LatLng(Galah.lat!!, Galah.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Sulphur Crested Cuckatoo")) {
            if (listmapAnimals.contains(SulphurCrestedCuckatoo)) {
                AnimalDirectionLat = SulphurCrestedCuckatoo.lat!!
                AnimalDirectionLog = SulphurCrestedCuckatoo.log!!
                AnimalMarker = SulphurCrestedCuckatoo.image!!
                val sydney = LatLng(SulphurCrestedCuckatoo.lat!!, SulphurCrestedCuckatoo.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Budgerigar")) {
            if (listmapAnimals.contains(Budgerigar)) {
                AnimalDirectionLat = Budgerigar.lat!!
                AnimalDirectionLog = Budgerigar.log!!
                AnimalMarker = Budgerigar.image!!
                val sydney = LatLng(Budgerigar.lat!!, Budgerigar.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Eclectus Parrot")) {
            if (listmapAnimals.contains(EclectusParrot)) {
                AnimalDirectionLat = EclectusParrot.lat!!
                AnimalDirectionLog = EclectusParrot.log!!
                AnimalMarker = EclectusParrot.image!!
                val sydney = LatLng(EclectusParrot.lat!!, EclectusParrot.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Blue Gold Macaw")) {
            if (listmapAnimals.contains(BlueGoldMacaw)) {
                AnimalDirectionLat = BlueGoldMacaw.lat!!
                AnimalDirectionLog = BlueGoldMacaw.log!!
                AnimalMarker = BlueGoldMacaw.image!!
                val sydney = LatLng(BlueGoldMacaw.lat!!, BlueGoldMacaw.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Scarlet Macaw")) {
            if (listmapAnimals.contains(ScarletMacaw)) {
                AnimalDirectionLat = ScarletMacaw.lat!!
                AnimalDirectionLog = ScarletMacaw.log!!
                AnimalMarker = ScarletMacaw.image!!
                val sydney = LatLng(ScarletMacaw.lat!!, ScarletMacaw.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Cockatiel")) {
            if (listmapAnimals.contains(Cockatiel)) {
                AnimalDirectionLat = Cockatiel.lat!!
                AnimalDirectionLog = Cockatiel.log!!
                AnimalMarker = Cockatiel.image!!
                val sydney = LatLng(Cockatiel.lat!!, Cockatiel.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("BlueCrownedPigeon")) {
            // This label has no spaces, unlike the others, so the search text must be exactly
            // "BlueCrownedPigeon".
            if (listmapAnimals.contains(BlueCrownedPigeon)) {
                AnimalDirectionLat = BlueCrownedPigeon.lat!!
                AnimalDirectionLog = BlueCrownedPigeon.log!!
                AnimalMarker = BlueCrownedPigeon.image!!
                val sydney = LatLng(BlueCrownedPigeon.lat!!, BlueCrownedPigeon.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Rose Ringed Parakeet")) {
            if (listmapAnimals.contains(RoseRingedParakeet)) {
                AnimalDirectionLat = RoseRingedParakeet.lat!!
                AnimalDirectionLog = RoseRingedParakeet.log!!
                AnimalMarker = RoseRingedParakeet.image!!
                val sydney = LatLng(RoseRingedParakeet.lat!!, RoseRingedParakeet.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Green Winged Macaw")) {
            if (listmapAnimals.contains(GreenWingedMacaw)) {
                AnimalDirectionLat = GreenWingedMacaw.lat!!
                AnimalDirectionLog = GreenWingedMacaw.log!!
                AnimalMarker = GreenWingedMacaw.image!!
                val sydney = LatLng(GreenWingedMacaw.lat!!, GreenWingedMacaw.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("African Grey Parrot")) {
            if (listmapAnimals.contains(AfricanGreyParrot)) {
                AnimalDirectionLat = AfricanGreyParrot.lat!!
                AnimalDirectionLog = AfricanGreyParrot.log!!
                AnimalMarker = AfricanGreyParrot.image!!
                val sydney = LatLng(AfricanGreyParrot.lat!!, AfricanGreyParrot.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Emu")) {
            if (listmapAnimals.contains(Emu)) {
                AnimalDirectionLat = Emu.lat!!
                AnimalDirectionLog = Emu.log!!
                AnimalMarker = Emu.image!!
                val sydney = LatLng(Emu.lat!!, Emu.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Palm Cockatoo")) {
            if (listmapAnimals.contains(PalmCockatoo)) {
                AnimalDirectionLat = PalmCockatoo.lat!!
                AnimalDirectionLog = PalmCockatoo.log!!
                AnimalMarker = PalmCockatoo.image!!
                val sydney = LatLng(PalmCockatoo.lat!!, PalmCockatoo.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Aviary")) {
            if (listmapAnimals.contains(Aviary)) {
                AnimalDirectionLat = Aviary.lat!!
                AnimalDirectionLog = Aviary.log!!
                AnimalMarker = Aviary.image!!
                val sydney = LatLng(Aviary.lat!!, Aviary.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        } else if (searchloc.equals("Red Lory")) {
            if (listmapAnimals.contains(RedLory)) {
                AnimalDirectionLat = RedLory.lat!!
                AnimalDirectionLog = RedLory.log!!
                AnimalMarker = RedLory.image!!
                val sydney = LatLng(RedLory.lat!!, RedLory.log!!)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, zoomValue))
                }
        }
    }

}

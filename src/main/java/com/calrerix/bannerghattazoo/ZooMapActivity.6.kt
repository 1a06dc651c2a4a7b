package com.calrerix.bannerghattazoo

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.app.FragmentActivity
import com.google.android.gms.maps.OnMapReadyCallback

class ZooMapActivity : FragmentActivity(), OnMapReadyCallback, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Stays null until a MylocationListerner is created, and can become null again through
     * onLocationChanged.
     */
    var location: Location? = null
    /**
     * Stays null until a myThread is constructed.
     */
    var oldLocation: Location? = null
    lateinit var Zebra: mapAnimal
    lateinit var SpectacledLangur: mapAnimal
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
    /**
     * Holds the animals in the order loadmapAnimals adds them.
     */
    private var listmapAnimals: ArrayList<mapAnimal> = ArrayList()

    /**
     * Must run before any of the lateinit animal fields is read, or Kotlin throws
     * UninitializedPropertyAccessException. The list is never cleared, so a second call appends
     * all 65 entries again.
     */
    fun loadmapAnimals() {
        // Arguments are a drawable, two labels, then latitude and longitude in decimal degrees. At
        // about 12.80 N, 0.000001 degrees of latitude is about 0.11 m. Conure and RainbowLorikeet
        // differ by 0.000021 in latitude and 0.000008 in longitude, which puts them about 2.5 m
        // apart.
        Zebra = mapAnimal(R.drawable.zebra_marker, "Zebra", "Zebra", 12.800002, 77.5763)
        listmapAnimals.add(Zebra)
        Langur = mapAnimal(R.drawable.langur_marker_48, "Hanuman Langur", "Hanuman Langur", 12.8011301, 77.5760588)
        listmapAnimals.add(Langur)
        SpectacledLangur = mapAnimal(R.drawable.spectacled_langur_marker, "Spectacled Langur", "Spectacled Langur", 12.8016176, 77.5761124)
        listmapAnimals.add(SpectacledLangur)
        Lion = mapAnimal(R.drawable.lion_marker_48, "Lion", "Lion", 12.8019606, 77.5736673)
        listmapAnimals.add(Lion)
        // Hippo and HippoNew use the same marker image at different coordinates. Ostrich and
        // OstrichNew do the same, so only the labels tell each pair apart.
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
        BlackBuck = mapAnimal(R.drawable.sangai_barking_blackbuck_marker, "Black Buck, Barking and Sangai Deers", "Black Buck, Barking and Sangai Deers", 12.801159, 77.573148)
        listmapAnimals.add(BlackBuck)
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
        PondTurtle = mapAnimal(R.drawable.pond_turtle_marker, "Black Spotted Turtle", "Black Spotted Turtle", 12.801802, 77.574629)
        listmapAnimals.add(PondTurtle)
        KingCobra = mapAnimal(R.drawable.king_cobra_marker, "Turtle", "Turtle", 12.8015643, 77.5743677)
        listmapAnimals.add(KingCobra)
        Cobra = mapAnimal(R.drawable.cobra_marker, "Turtle", "Turtle", 12.8015673, 77.5744726)
        listmapAnimals.add(Cobra)
        CaimanCrocodile = mapAnimal(R.drawable.caiman_crocodile_marker, "Caiman Crocodile", "Caiman Crocodile", 12.8019995, 77.5752961)
        listmapAnimals.add(CaimanCrocodile)
        MoreletsCrocodile = mapAnimal(R.drawable.crococile_morelet, "Morelets Crocodile", "Morelets Crocodile", 12.8023522, 77.5754248)
        listmapAnimals.add(MoreletsCrocodile)
        Ostrich = mapAnimal(R.drawable.ostrich_marker, "Ostrich", "Ostrich", 12.8016912, 77.5736351)
        listmapAnimals.add(Ostrich)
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
        listmapAnimals.add(RedLory)
    }

    /**
     * This is an inner class so that updates write straight into the activity's location field.
     */
    inner class MylocationListerner : LocationListener {
        /**
         * Constructing a listener replaces any earlier fix in the activity's location. Until the
         * first update arrives, location reads as latitude 0, longitude 0 rather than null.
         */
        init {
            location = Location("Start")
            location!!.longitude = 0.0
            location!!.latitude = 0.0
        }

        /**
         * loc is nullable, so a null update sets location back to null even after the init above
         * gave it a value.
         */
        override fun onLocationChanged(loc: Location?) {
            location = loc
        }

        override fun onProviderDisabled(provider: String?) {

        }

        override fun onProviderEnabled(provider: String?) {

        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

        }

    }

    /**
     * This is a nested class, not an inner one, so it reaches the activity only through the
     * instance passed in.
     */
    class myThread(private val zooMap: ZooMapActivity) : Thread() {
        /**
         * oldLocation is set to latitude 0, longitude 0 when the thread object is built, not when
         * it starts. It runs on whichever thread calls the constructor, and any earlier value is
         * lost.
         */
        init {
            zooMap.oldLocation = Location("Start")
            zooMap.oldLocation!!.latitude = 0.0
            zooMap.oldLocation!!.longitude = 0.0
        }

        // Posts a UI update once a second for as long as thbool stays set.
        override fun run() {
            while (zooMap.thbool) {
                // Every exception is swallowed here, including the InterruptedException from
                // sleep, so interrupt() never ends this loop; only clearing thbool does. A failed
                // tick just moves on to the next one.
                try {
                    // The update runs on the main thread because of runOnUiThread. This thread
                    // only sets the pace, about one post per 1000 ms plus the time the post takes.
                    zooMap.runOnUiThread(UiUpdate(this))
                    sleep(1000)
                } catch (e: Exception) {

                }
            }
        }
    }

    companion object {
        /**
         * Lives in the companion object, so one value is shared by every ZooMapActivity instance
         * in the process. It starts as false.
         */
        var mLocationPermissionGranted: Boolean = false
    }
}

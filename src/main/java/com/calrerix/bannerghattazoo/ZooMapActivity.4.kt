package com.calrerix.bannerghattazoo

import android.support.design.widget.NavigationView
import android.support.v4.app.FragmentActivity
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * One instance can serve as both the map-ready callback and the navigation-item listener.
 */
class ZooMapActivity : FragmentActivity(), OnMapReadyCallback, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Each lateinit animal must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException. There is no null fallback.
     */
    lateinit var Bear: mapAnimal
    lateinit var BlackBuck: mapAnimal
    lateinit var CaimanCrocodile: mapAnimal
    lateinit var Cobra: mapAnimal
    lateinit var Conure: mapAnimal
    lateinit var EagleOwl: mapAnimal
    lateinit var Elephant: mapAnimal
    lateinit var Gharial: mapAnimal
    lateinit var Giraffe: mapAnimal
    lateinit var Hippo: mapAnimal
    lateinit var HippoNew: mapAnimal
    lateinit var HogDeer: mapAnimal
    lateinit var Iguana: mapAnimal
    lateinit var Jackal: mapAnimal
    lateinit var JackalNew: mapAnimal
    lateinit var KingCobra: mapAnimal
    lateinit var Langur: mapAnimal
    lateinit var Leopard: mapAnimal
    lateinit var Lion: mapAnimal
    lateinit var LionTailedMacaque: mapAnimal
    lateinit var MoreletsCrocodile: mapAnimal
    lateinit var Nilgai: mapAnimal
    lateinit var Ostrich: mapAnimal
    lateinit var OstrichNew: mapAnimal
    lateinit var PeafowlCrane: mapAnimal
    lateinit var PigtailMacaque: mapAnimal
    lateinit var PondTurtle: mapAnimal
    lateinit var Porcupine: mapAnimal
    lateinit var RainbowLorikeet: mapAnimal
    lateinit var RatSnake: mapAnimal
    lateinit var RedEaredTurtle: mapAnimal
    lateinit var Rhea: mapAnimal
    lateinit var RhesusMacaque: mapAnimal
    lateinit var RusselViper: mapAnimal
    lateinit var SpectacledLangur: mapAnimal
    lateinit var SpottedDeer: mapAnimal
    lateinit var StarTortoise: mapAnimal
    lateinit var StripedHyena: mapAnimal
    lateinit var Tiger: mapAnimal
    lateinit var Turtle: mapAnimal
    lateinit var WildCat: mapAnimal
    lateinit var WildDog: mapAnimal
    lateinit var Wolf: mapAnimal
    lateinit var Zebra: mapAnimal
    /**
     * Starts as an empty list rather than null, so looping over it before any animal is added
     * simply does nothing.
     */
    var listmapAnimals: ArrayList<mapAnimal> = ArrayList()
}

package com.calrerix.bannerghattazoo

import android.support.design.widget.NavigationView
import android.support.v4.app.FragmentActivity
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * This activity is its own map-ready callback and navigation-item listener, so it must implement
 * both interfaces' callbacks.
 */
class ZooMapActivity : FragmentActivity(), OnMapReadyCallback, NavigationView.OnNavigationItemSelectedListener {
    // Late-initialised map markers for the animals and enclosures
    lateinit var Aviary: mapAnimal
    /**
     * Reading any of these properties before it is assigned throws
     * UninitializedPropertyAccessException. Use ::Galah.isInitialized where assignment may not
     * have happened yet.
     */
    lateinit var Galah: mapAnimal
    lateinit var PeafowlCrane: mapAnimal
    lateinit var WhitePeacock: mapAnimal
    lateinit var EclectusParrot: mapAnimal
    lateinit var BlueGoldMacaw: mapAnimal
    lateinit var AfricanGreyParrot: mapAnimal
    lateinit var RoseRingedParakeet: mapAnimal
    lateinit var RedLory: mapAnimal
    lateinit var SulphurCrestedCuckatoo: mapAnimal
    lateinit var ScarletMacaw: mapAnimal
    lateinit var GreatPiedHornbill: mapAnimal
    lateinit var Emu: mapAnimal
    lateinit var Budgerigar: mapAnimal
    lateinit var Cockatiel: mapAnimal
    lateinit var PalmCockatoo: mapAnimal
    lateinit var BlueCrownedPigeon: mapAnimal
    lateinit var GreenWingedMacaw: mapAnimal
    lateinit var LadyAmherstPheasant: mapAnimal
    lateinit var GrayJungleFowl: mapAnimal
    lateinit var YellowGoldenPheasant: mapAnimal
    lateinit var WhiteDuck: mapAnimal
    lateinit var PaintedStork: mapAnimal

}

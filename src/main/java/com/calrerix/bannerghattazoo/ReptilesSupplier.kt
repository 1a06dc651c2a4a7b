/*
 * A single shared, mutable list of reptiles, empty until code fills it.
 */
package com.calrerix.bannerghattazoo

import java.util.ArrayList

object ReptilesSupplier {
    val reptiles = ArrayList<Reptile>()
}

/*
 * Holds a single app-wide mutable list of birds that starts empty.
 */
package com.calrerix.bannerghattazoo

import java.util.ArrayList

object BirdsSupplier {
    val birds = ArrayList<Bird>()
}

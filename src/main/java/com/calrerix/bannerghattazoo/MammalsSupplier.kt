/*
 * Keeps one process-wide list of Mammal objects, which starts empty and is exposed by reference.
 */
package com.calrerix.bannerghattazoo

import java.util.ArrayList

object MammalsSupplier {
    private val Mammals = ArrayList<Mammal>()

    val mammals: ArrayList<Mammal>
        get() = Mammals
}

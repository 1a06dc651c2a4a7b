package com.calrerix.bannerghattazoo

import java.util.ArrayList

// To store animals data
object Supplier {
    /**
     * One list shared app-wide; reference is fixed, contents stay mutable.
     */
    val animals = ArrayList<Animal>()
}

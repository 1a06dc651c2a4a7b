/*
 * A single shared, mutable list of safaris, empty until code fills it.
 */
package com.calrerix.bannerghattazoo

import java.util.ArrayList

object SafariSupplier {
    val safaris = ArrayList<Safari>()
}

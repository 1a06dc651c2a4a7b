/*
 * Holds one animal's image, name, desc, lat and log; the constructor copies its non-null arguments
 * into nullable properties.
 */
package com.calrerix.bannerghattazoo

class mapAnimal (image: Int, name: String, desc: String, lat: Double, log: Double) {
    var image: Int? = null
    var name: String? = null
    var desc: String? = null
    var lat: Double? = null
    var log: Double? = null

    init {
        this.image = image
        this.name = name
        this.desc = desc
        this.lat = lat
        this.log = log
    }
}

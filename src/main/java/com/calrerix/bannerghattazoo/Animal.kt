package com.calrerix.bannerghattazoo

// One category of the Animals screen
class Animal(val title: String, val img: Int, val desc: String)

package com.calrerix.bannerghattazoo

// One safari of the Safari screen
class Safari(val title: String, val img: Int, val desc: String)

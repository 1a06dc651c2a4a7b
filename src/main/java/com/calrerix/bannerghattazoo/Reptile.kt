package com.calrerix.bannerghattazoo

// One reptile of the catalogue; the fields follow the order of the extras its adapter sends
class Reptile(val title: String, val img: Int, val img_detail: Int, val animal_class: String, val animal_order: String,
         val animal_family: String, val length: String, val weight: String, val habitat: String, val sociallife: String,
         val diet: String, val lifespan: String, val gestation: String, val offspring: String, val short_desc: String,
         val desc: String, val desc1: String, val desc2: String, val desc3: String, val audio: Int)

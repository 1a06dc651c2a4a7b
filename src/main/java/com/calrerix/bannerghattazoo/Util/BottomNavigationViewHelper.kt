/*
 * Wires a screen's bottom navigation bar so that each of five item ids starts its screen from the
 * given context. A single listener handles every item, and the context stays referenced by that
 * listener for as long as the bar keeps it.
 */
package com.calrerix.bannerghattazoo.Util

import android.content.Context
import android.content.Intent
import android.support.design.widget.BottomNavigationView
import com.calrerix.bannerghattazoo.AnimalsActivity
import com.calrerix.bannerghattazoo.HomeScreenActivity
import com.calrerix.bannerghattazoo.R
import com.calrerix.bannerghattazoo.SafariActivity
import com.calrerix.bannerghattazoo.TariffActivity
import com.calrerix.bannerghattazoo.ZooMapActivity

/**
 * Makes each item of a screen's bottom bar start its screen.
 */
class BottomNavigationViewHelper {
    fun setupBottomNavigationView(context: Context, bottomNavigationView: BottomNavigationView) {
        bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.home -> context.startActivity(Intent(context, HomeScreenActivity::class.java))
                R.id.animals -> context.startActivity(Intent(context, AnimalsActivity::class.java))
                R.id.safari -> context.startActivity(Intent(context, SafariActivity::class.java))
                R.id.map -> context.startActivity(Intent(context, ZooMapActivity::class.java))
                R.id.tariff -> context.startActivity(Intent(context, TariffActivity::class.java))
            }
            // Returning true for every id, known or not, tells the bar to show the tapped item as
            // selected.
            true
        }
    }
}

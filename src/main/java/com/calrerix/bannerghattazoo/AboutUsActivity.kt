/*
 * Sets up the About Us screen and routes its drawer menu to the app's other screens. onCreate
 * inflates the layout, titles the toolbar in white, attaches an ActionBarDrawerToggle to the
 * drawer and registers the activity itself as the drawer menu's listener, so every menu tap
 * arrives in onNavigationItemSelected. Back presses go through onBackPressed, which closes an open
 * drawer before the screen is left.
 */
package com.calrerix.bannerghattazoo

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem

/**
 * About Us screen: its toolbar, the drawer menu and a page of text.
 */
class AboutUsActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        val aboutus_toolbar = findViewById<Toolbar>(R.id.aboutustoolbar)
        aboutus_toolbar.setTitle("About Us")
        aboutus_toolbar.setTitleTextColor(Color.WHITE)

        val drawerlayout = findViewById<DrawerLayout>(R.id.drawerlayout)
        val drawerToggle = ActionBarDrawerToggle(this, drawerlayout, findViewById<Toolbar>(R.id.toolbar), R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawerlayout.addDrawerListener(drawerToggle)
        // syncState runs after the toggle is registered so its indicator matches the drawer's
        // current open or closed state.
        drawerToggle.syncState()
        findViewById<NavigationView>(R.id.NavigationView).setNavigationItemSelectedListener(this)
    }

    /**
     * Each known id starts its screen with a new intent and leaves the drawer as it is; only an
     * unknown id closes the drawer. True is returned for every id, so the menu treats each tap as
     * handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.home -> startActivity(Intent(this, HomeScreenActivity::class.java))
            R.id.animals -> startActivity(Intent(this, AnimalsActivity::class.java))
            R.id.safari -> startActivity(Intent(this, SafariActivity::class.java))
            R.id.tariff -> startActivity(Intent(this, TariffActivity::class.java))
            R.id.map -> startActivity(Intent(this, ZooMapActivity::class.java))
            R.id.aboutus -> startActivity(Intent(this, AboutUsActivity::class.java))
            else -> findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
        }
        return true
    }

    override fun onBackPressed() {
        // Back closes an open drawer first and only leaves the screen when the drawer is shut.
        if (findViewById<DrawerLayout>(R.id.drawerlayout).isDrawerOpen(GravityCompat.START))
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
        else
            super.onBackPressed()
    }
}

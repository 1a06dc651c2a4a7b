/*
 * Checks the app's start: the Application class, the launcher activity the manifest declares, the
 * images the home gallery holds and the bottom bar item checked at launch. The home screen is
 * built from the launcher's own Intent, as the system would start it.
 */
package com.calrerix.bannerghattazoo

import android.support.design.widget.BottomNavigationView
import android.widget.ViewFlipper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherOpensHomeWithGalleryAndHomeItemChecked() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(HomeScreenActivity::class.java.name, launch.component!!.className)

        val home = Robolectric.buildActivity(HomeScreenActivity::class.java, launch).setup().get()
        val flipper = home.findViewById<ViewFlipper>(R.id.vFlipper)
        // Matches each flipper child's background resource id, in order, against the activity's
        // images, so a missing, extra or reordered gallery image fails.
        assertEquals(home.images.toList(), (0 until flipper.childCount).map {
            shadowOf(flipper.getChildAt(it).background).createdFromResId })
        // Item 0 is home in the bar's order, as NavigationTest's bottom bar test also pins.
        assertTrue(home.findViewById<BottomNavigationView>(R.id.bottomNavView).menu.getItem(0).isChecked)
    }
}

/*
 * Drives the app's navigation under Robolectric: each test builds an activity with open(), acts on
 * its views as a user would, and then reads back either view state or the Intent the activity
 * started. started() pops launches off the activity's queue one at a time, so tests that click
 * several items check each launch right after its click. The screens map links menu item ids to
 * the activities they must open, and the drawer, bottom bar and title tests all share it.
 * Time-based behaviour, such as the gallery's auto-flip and the drawer's slide, moves only when a
 * test advances the main looper's clock.
 */
package com.calrerix.bannerghattazoo

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.support.design.widget.BottomNavigationView
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.Toolbar
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ViewFlipper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    /**
     * Insertion-ordered, so its key order doubles as the expected drawer menu order; the bottom
     * bar and title tests only look activities up by item id.
     */
    private val screens = linkedMapOf<Int, Class<out Activity>>(R.id.home to HomeScreenActivity::class.java, R.id.animals to AnimalsActivity::class.java,
            R.id.map to ZooMapActivity::class.java, R.id.safari to SafariActivity::class.java,
            R.id.tariff to TariffActivity::class.java, R.id.aboutus to AboutUsActivity::class.java)

    /**
     * setup() runs create, start, postCreate, resume and visible, so layouts and listeners exist
     * before a test touches them.
     */
    private fun <T : Activity> open(screen: Class<T>) = Robolectric.buildActivity(screen).setup().get()

    /**
     * Each read removes that Intent from the queue, so two calls in a row see two different
     * launches; null means nothing was started or the Intent had no component.
     */
    private fun started(from: Activity) = shadowOf(from).nextStartedActivity?.component?.className

    private fun swipe(home: Activity, fromX: Float, toX: Float) {
        // All three events share this down time and come 20 ms apart at y=200: swipe(home, 300f,
        // 20f) sends x 300, 160, 20 over 40 ms.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to (fromX + toX) / 2, MotionEvent.ACTION_UP to toX)
                .forEachIndexed { i, (action, x) -> home.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, action, x, 200f, 0)) }
    }

    /** Robolectric draws no frames; the drawer's slide advances in computeScroll, run here once its time is up. */
    private fun settle(drawer: DrawerLayout) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        drawer.computeScroll()
        // Runs anything the finished slide posted before the test reads the drawer's state.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun galleryFlipsByItselfEveryFourSeconds() {
        // A ViewFlipper runs only in a visible window, as a device shows the activity's; Robolectric
        // marks windows visible only when asked.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        // The property is global to the JVM, so the finally block clears it and later tests build
        // windows as usual.
        try {
            val flipper = open(HomeScreenActivity::class.java).findViewById<ViewFlipper>(R.id.vFlipper)
            assertEquals(0, flipper.displayedChild)
            // Idling 4000 ms of looper time makes one flip due each time, moving child 0 to 1 and
            // then 1 to 2.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
            assertEquals(1, flipper.displayedChild)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
            assertEquals(2, flipper.displayedChild)
        } finally {
            System.clearProperty("robolectric.areWindowsMarkedVisible")
        }
    }

    @Test
    fun flingRightToLeftShowsNextImageLeftToRightThePrevious() {
        val home = open(HomeScreenActivity::class.java)
        val flipper = home.findViewById<ViewFlipper>(R.id.vFlipper)
        // Windows are not marked visible in this test, so no auto-flip can move displayedChild;
        // only the swipes change it.
        swipe(home, 300f, 20f)
        assertEquals(1, flipper.displayedChild)
        swipe(home, 20f, 300f)
        assertEquals(0, flipper.displayedChild)
    }

    @Test
    fun drawerItemsStartTheirScreens() {
        val safari = open(SafariActivity::class.java)
        val menu = safari.findViewById<NavigationView>(R.id.NavigationView).menu
        // Pins the drawer's item order to the map's key order, so a reordered or added menu item
        // fails here before any launch is checked.
        assertEquals(screens.keys.toList(), (0 until menu.size()).map { menu.getItem(it).itemId })
        screens.forEach { (item, screen) ->
            menu.performIdentifierAction(item, 0)
            // Launching from SafariActivity means even the home item must start a screen, and each
            // launch is consumed before the next item fires.
            assertEquals(screen.name, started(safari))
        }
    }

    @Test
    fun backClosesAnOpenDrawerFirstThenLeaves() {
        val home = open(HomeScreenActivity::class.java)
        val drawer = home.findViewById<DrawerLayout>(R.id.drawerlayout)
        val toolbar = home.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        settle(drawer)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        home.onBackPressed()
        settle(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(home.isFinishing)
        // With the drawer already closed, this second back is no longer used to close it and
        // finishes the activity.
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun bottomBarItemsStartTheirScreens() {
        val home = open(HomeScreenActivity::class.java)
        val bar = home.findViewById<BottomNavigationView>(R.id.bottomNavView)
        // This order differs from the drawer's, because map comes after safari here, so this list
        // rather than the screens keys fixes the expected bar order.
        listOf(R.id.home, R.id.animals, R.id.safari, R.id.map, R.id.tariff).forEachIndexed { i, item ->
            assertEquals(item, bar.menu.getItem(i).itemId)
            // Item views in the bar carry their menu item's id, so this click reaches the
            // selection listener as a tap would.
            bar.findViewById<View>(item).performClick()
            assertEquals(screens[item]!!.name, started(home))
        }
    }

    @Test
    fun eachBottomBarScreenShowsItsOwnItemChecked() {
        // Home is checked by StartTest.
        listOf(AnimalsActivity::class.java to R.id.animals, SafariActivity::class.java to R.id.safari,
                SafariTigerActivity::class.java to R.id.safari, SafariLionActivity::class.java to R.id.safari,
                SafariBearActivity::class.java to R.id.safari, SafariHerbivoreActivity::class.java to R.id.safari,
                ZooMapActivity::class.java to R.id.map, TariffActivity::class.java to R.id.tariff).forEach { (screen, item) ->
            val bar = open(screen).findViewById<BottomNavigationView>(R.id.bottomNavView)
            // The simple name is the failure message, so a failure names the screen that checked
            // the wrong item; all four Safari detail screens must keep safari checked.
            assertEquals(screen.simpleName, item, bar.selectedItemId)
        }
    }

    @Test
    fun tariffAndAboutUsOpenFromTheDrawerWithTitleAndLayout() {
        val home = open(HomeScreenActivity::class.java)
        val menu = home.findViewById<NavigationView>(R.id.NavigationView).menu
        mapOf(R.id.tariff to (R.id.tarifftoolbar to "Tariff"), R.id.aboutus to (R.id.aboutustoolbar to "About Us"))
                .forEach { (item, toolbar) ->
                    menu.performIdentifierAction(item, 0)
                    val intent = shadowOf(home).nextStartedActivity
                    // Builds the new screen from the same Intent the drawer sent, so whatever that
                    // Intent carries reaches the activity.
                    val screen = Robolectric.buildActivity(screens[item]!!, intent).setup().get() as Activity
                    assertEquals(toolbar.second, screen.findViewById<Toolbar>(toolbar.first).title)
                }
    }
}

/*
 * Tests ZooMapActivity's permission flow, markers, animal search, directions dialog and location
 * tracking under Robolectric. open() sets a GPS fix and grants fine location before building the
 * activity, so the map and tracking start during setup, and the map field keeps that activity for
 * the @After cleanup. The tracking thread is a real thread posting to the main looper, so tick()
 * waits on the wall clock before running the paused looper, while other steps idle the looper
 * directly. field() and camera() read GoogleMap and Marker state by reflection, so a camera target
 * and zoom can be compared as one list.
 */
package com.calrerix.bannerghattazoo

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ZooMapTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())
    /**
     * Kept so stopTracking can end the thread even when the test body failed.
     */
    private var map: ZooMapActivity? = null

    // The tracking thread loops until trackingThreadRunning is cleared; onDestroy clears it, and these tests don't destroy the map.
    @After
    fun stopTracking() {
        // runCatching keeps a failure to read or join the thread from failing the cleanup itself.
        map?.run { trackingThreadRunning = false; runCatching { mythread.join() } }
    }

    // Sets the device's GPS fix.
    private fun fix(lat: Double, log: Double): LatLng {
        // Sets the GPS provider's fix that the activity reads; the returned LatLng lets tests
        // compare marker positions against it.
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = log })
        return LatLng(lat, log)
    }

    private fun open(grant: Boolean = true): ZooMapActivity {
        // Set before the activity exists, so its first location read already finds 12.8, 77.57.
        fix(12.8, 77.57)
        if (grant) shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        return Robolectric.buildActivity(ZooMapActivity::class.java).setup().get().also { map = it }
    }

    // Waits for the tracking thread's next post (one a second, real time) and runs it.
    private fun tick() {
        val end = System.currentTimeMillis() + 5000
        // The looper stays idle until the thread posts; polling every 5 ms, the test fails with
        // "no tick" once 5 s pass without a post.
        while (looper.isIdle) { assertTrue("no tick", System.currentTimeMillis() < end); Thread.sleep(5) }
        // Runs everything posted so far, not only the one update.
        looper.idle()
    }

    private fun tickUntil(done: () -> Boolean) {
        // Checks before each tick, so a condition that already holds costs none; after six ticks
        // the final assert fails.
        repeat(6) { if (done()) return; tick() }
        assertTrue(done())
    }

    private fun search(a: ZooMapActivity, text: String) {
        // A filter flag of false sets the text without opening the suggestion dropdown.
        a.findViewById<AutoCompleteTextView>(R.id.animalactv).setText(text, false)
        a.findViewById<View>(R.id.btnSearch).performClick()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

    private fun camera(m: GoogleMap) = listOf(m.field<LatLng>("cameraTarget"), m.field<Float>("cameraZoom"))

    @Test
    fun asksForLocationAndGrantSetsUpMapAndTracking() {
        val a = open(grant = false)
        val ask = shadowOf(a).lastRequestedPermission
        assertEquals(listOf(ACCESS_FINE_LOCATION), ask.requestedPermissions.toList())
        // Reading mMap throws until the map has been set up, so a failure here shows the map is
        // not ready before the grant.
        assertTrue(runCatching { a.mMap }.isFailure)

        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        // Hands back the recorded request's code and permissions with a grant, as the system would
        // after the user agrees.
        a.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
        looper.idle()
        // MYSELF must be the last marker added, after every enclosure.
        assertSame(a.MYSELF, a.mMap.field<List<Marker>>("markers").last())
        assertTrue(a.mythread.isAlive)
    }

    @Test
    fun mapReadyAddsEveryEnclosureAndMyselfMarker() {
        val a = open()
        assertEquals("Location Access Enabled", ShadowToast.getTextOfLatestToast())
        val m = a.mMap
        assertTrue(m.uiSettings.isZoomControlsEnabled && m.isBuildingsEnabled && m.isMyLocationEnabled)
        val animals = a.field<List<mapAnimal>>("listmapAnimals")
        assertEquals(
            animals.map { listOf(it.name, it.name, it.image, LatLng(it.lat!!, it.log!!)) } +
                listOf(listOf("Boss Baby!", "You are currently Here!", R.drawable.boss_baby_marker, a.MYSELF.position)),
            m.field<List<Marker>>("markers").map {
                listOf(it.field<String>("title"), it.field<String>("snippet"), it.field<Any>("icon").field<Int>("resourceId"), it.position)
            })
        val names = animals.map { it.name }
        // Unique names, so a search by name has one marker to target.
        assertEquals(names.distinct(), names)
        assertTrue(names.containsAll(listOf("King Cobra", "Cobra", "Turtle")))
        assertEquals(listOf(a.MYSELF.position, a.myselfZoomValue), camera(m))
    }

    @Test
    fun arrowShowsNamesAndSearchMovesCameraToEnclosure() {
        val a = open()
        val box = a.findViewById<AutoCompleteTextView>(R.id.animalactv)
        a.findViewById<View>(R.id.img_downarrow).performClick()
        assertTrue(box.isPopupShowing)
        // Pins dropdown position 29 to King Cobra, so reordering the name list fails here.
        assertEquals("King Cobra", box.adapter.getItem(29))

        // "King Cobra" contains "Cobra", another animal's name, so this checks the search picks
        // the KingCobra enclosure and not Cobra's.
        search(a, "King Cobra")
        val k = a.KingCobra
        assertEquals(listOf(k.lat, k.log, k.image), listOf(a.AnimalDirectionLat, a.AnimalDirectionLog, a.AnimalMarker))
        assertEquals(listOf(LatLng(k.lat!!, k.log!!), a.zoomValue), camera(a.mMap))
    }

    @Test
    fun trackingMovesMyselfAndCameraToTheGpsFix() {
        val a = open()
        val here = fix(12.8011, 77.5744)
        // The thread needs a tick or more to pick up the new fix, hence waiting rather than
        // asserting at once.
        tickUntil { a.MYSELF.position == here }
        assertEquals(listOf(here.latitude, here.longitude), listOf(a.latitude, a.longitude))
        assertEquals(listOf(here, a.myselfZoomValue), camera(a.mMap))
    }

    @Test
    fun followingResumesAfterSearchWithDirectionsOffer() {
        // A fake navigation activity is registered so the directions Intent resolves to a package.
        val maps = ComponentName("com.google.android.apps.maps", "Navigation")
        shadowOf(app.packageManager).run {
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("google.navigation") })
        }
        val a = open()
        // All three buttons must close the dialog and clear the target to 0, 0, 0; only one launch
        // is read after the loop, so close and cancel must start nothing before direction does.
        for (way in listOf(R.id.direction_close_button, R.id.btnCancel, R.id.btnDirection)) {
            search(a, "Tiger")
            // The dialog opens on a tracking tick after the search, not during the click.
            tickUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val d = a.animalDirectionDialog
            assertTrue(d.findViewById<TextView>(R.id.dircHeader).text.contains("Tiger Enclosure"))
            d.findViewById<View>(way).performClick()
            assertFalse(d.isShowing)
            assertEquals(listOf(0.0, 0.0, 0), listOf(a.AnimalDirectionLat, a.AnimalDirectionLog, a.AnimalMarker))
        }
        val go = shadowOf(a).nextStartedActivity
        // With q set to the Tiger enclosure's coordinates, mode=w asks for walking directions.
        assertEquals("google.navigation:q=${a.Tiger.lat},${a.Tiger.log}&mode=w", go.dataString)
        assertEquals(maps.packageName, go.`package`)
    }

    @Test
    fun trackingWithNoGpsFixYetLeavesMyselfWhereItIs() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        // Unlike open(), this sets no GPS fix, so the provider has none to report.
        val a = Robolectric.buildActivity(ZooMapActivity::class.java).setup().get().also { map = it }
        repeat(2) { tick() }
        // MYSELF keeps its starting position of 0, 0 when no fix exists.
        assertEquals(LatLng(0.0, 0.0), a.MYSELF.position)
    }

    @Test
    fun refusedOrCancelledRequestToastsAndReturnsHome() {
        val a = open(grant = false)
        // An explicit denial and an empty result array, which is what a cancelled request gives,
        // must both be handled the same way.
        for (results in listOf(intArrayOf(PERMISSION_DENIED), intArrayOf())) {
            ShadowToast.reset()
            a.onRequestPermissionsResult(1, arrayOf(ACCESS_FINE_LOCATION), results)
            assertEquals("Zoo Map is unable to run as Permission has to be granted for Access Location.",
                ShadowToast.getTextOfLatestToast())
            assertEquals(HomeScreenActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        }
        // Even after posted work runs, the refused activity must still have no map.
        looper.idle()
        assertTrue(runCatching { a.mMap }.isFailure)
    }

    @Test
    fun unknownSearchTextKeepsTargetAndCamera() {
        val a = open()
        search(a, "Lion")
        val target = listOf(a.AnimalDirectionLat, a.AnimalDirectionLog, a.AnimalMarker, camera(a.mMap))
        assertEquals(a.Lion.lat, target[0])
        // Lowercase "lion" matches no name, so the target and camera must stay on Lion's.
        search(a, "lion")
        assertEquals(target, listOf(a.AnimalDirectionLat, a.AnimalDirectionLog, a.AnimalMarker, camera(a.mMap)))
    }

    @Test
    fun everyDropdownNameSearchedMovesCameraToAnEnclosureMarker() {
        val a = open()
        val box = a.findViewById<AutoCompleteTextView>(R.id.animalactv)
        val names = (0 until box.adapter.count).map { box.adapter.getItem(it) as String }
        // The list may hold empty entries or repeats; only its distinct non-empty names are
        // counted, and there must be exactly 62 of them.
        assertEquals(62, names.filter { it.isNotEmpty() }.distinct().size)
        assertTrue("Blue Crowned Pigeon" in names)
        val enclosures = a.mMap.field<List<Marker>>("markers").filter { it !== a.MYSELF }
        for (name in names) {
            // Clearing the target means a name that matches nothing cannot pass on the previous
            // name's coordinates.
            a.AnimalDirectionLat = 0.0; a.AnimalDirectionLog = 0.0 // the previous search's target
            search(a, name)
            val at = LatLng(a.AnimalDirectionLat, a.AnimalDirectionLog)
            // Several names may share one enclosure, so any enclosure marker at that spot passes.
            assertTrue(name, enclosures.any { it.position == at })
            assertEquals(name, listOf(at, a.zoomValue), camera(a.mMap))
        }
        search(a, "Blue Crowned Pigeon")
        // This name has a marker of its own, so the camera must land on that exact marker.
        assertEquals(enclosures.single { it.field<String>("title") == "Blue Crowned Pigeon" }.position, camera(a.mMap)[0])
    }

    @Test
    fun cameraMovePausesFollowingUntilICounterTicks() {
        val a = open()
        // Once the thread has ended, each step below runs one tracking pass by hand, so steps can
        // be counted.
        stopTracking() // the ticks below are counted, so they run the thread's step one at a time
        val step = { ZooMapLocationRunnable(a).run(); looper.idle() }
        val here = fix(12.8011, 77.5744)
        // Allows up to 2 + iCounter steps for MYSELF to reach the fix before the pause starts.
        repeat(2 + a.iCounter) { if (a.MYSELF.position != here) step() } // following moved the camera, which pauses it
        assertEquals(here, a.MYSELF.position)
        val next = fix(12.8022, 77.5755)
        // The GPS has moved on to next, yet MYSELF must stay put for iCounter steps while
        // following is paused.
        repeat(a.iCounter) { step(); assertEquals(here, a.MYSELF.position) }
        a.mMap.field<GoogleMap.OnCameraMoveListener>("onCameraMoveListener").onCameraMove() // a hand move
        // The camera move restarts the pause, so another iCounter steps pass without following.
        repeat(a.iCounter) { step(); assertEquals(here, a.MYSELF.position) }
        step()
        // Step iCounter + 1 after the move resumes following, and MYSELF jumps straight to the
        // newest fix.
        assertEquals(next, a.MYSELF.position)
    }
}

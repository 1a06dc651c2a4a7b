/*
 * Robolectric tests of the ad schedule kept in MyApplication. Each test writes the last ad event
 * with last(), starts screens, and then checks which ad came, the offer dialog, the thank-you
 * toasts and the stored record. The helpers read the newest dialog and toast that the shadows
 * captured. idle() advances the paused main looper so delayed work, such as the ten-second close,
 * runs. The pinned numbers are: at 5 minutes nothing is due, at 6 minutes an ad comes and
 * alternates type, and the disabled flag holds ads back through 15 minutes.
 */
package com.calrerix.bannerghattazoo

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView
import java.time.Duration
import java.util.Calendar

/** Counts the banner loads (the stand-in's AdView shows nothing). */
@Implements(AdView::class)
class BannerLoads : ShadowView() {
    /**
     * Counts loadAd calls on each shadowed AdView. The shadow replaces loadAd, so no request goes
     * out.
     */
    var loads = 0

    @Implementation
    fun loadAd(request: AdRequest?) { loads++ }
}

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * This is a getter, so every use reads the application Robolectric built for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication

    // The state an earlier ad event leaves: its type, `min` minutes ago, the disabled flag.
    private fun last(min: Int, type: String, off: Boolean = false) {
        // Subtracting min minutes puts the last event that far in the past. For example, last(6,
        // ...) is one minute past the 5-minute delay.
        app.lastAdLoadTime = Calendar.getInstance().apply { add(Calendar.MINUTE, -min) }
        app.lastAdTypeLoaded = type
        app.disableAdsFlag = off
    }

    /**
     * True only when the stored time is under 5 seconds old, meaning the code under test stamped
     * it rather than last() leaving it minutes back.
     */
    private fun fresh() = System.currentTimeMillis() - app.lastAdLoadTime.timeInMillis < 5000
    /**
     * On the paused looper, delayed posts run only when the clock is advanced here. idle() with 0
     * runs only what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun <T : Activity> start(c: Class<T>) = Robolectric.buildActivity(c).setup()
    private fun offer(): Dialog? = ShadowDialog.getLatestDialog()
    /**
     * Clicks a view inside the newest dialog. It throws if no dialog was shown.
     */
    private fun tap(id: Int) = offer()!!.findViewById<View>(id).performClick()
    private fun thanks() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.textView).text.toString()

    // Every screen that runs the ad check in its own onCreate, launched with the extras a detail page reads.
    private val screens = listOf<Class<out Activity>>(HomeScreenActivity::class.java, AnimalsActivity::class.java, MammalsActivity::class.java,
        ReptilesActivity::class.java, BirdsActivity::class.java, MammalDetailActivity::class.java, ReptileDetailActivity::class.java,
        BirdsDetailActivity::class.java, SafariActivity::class.java, SafariTigerActivity::class.java, SafariLionActivity::class.java,
        SafariBearActivity::class.java, SafariHerbivoreActivity::class.java, TariffActivity::class.java)
    /**
     * Detail screens read these extras. Every string key gets an empty string and audio gets 123,
     * so each screen can finish onCreate.
     */
    private fun build(c: Class<out Activity>) = Robolectric.buildActivity(c, Intent(app, c).putExtra("audio", 123).apply {
        for (k in listOf("name", "animal_class", "animal_order", "animal_family", "length", "weight", "habitat", "sociallife",
            "diet", "lifespan", "gestation", "offspring", "desc", "desc1", "desc2", "desc3")) putExtra(k, "") })

    @Test
    fun dueAdComesAndEndsTheDisabledPeriod() {
        // 16 minutes is past the 15-minute disabled wait. The due ad clears the flag, and because
        // the last event was INTERSTITIAL, the rewarded offer shows.
        last(16, "INTERSTITIAL", off = true)
        start(HomeScreenActivity::class.java)
        assertFalse(app.disableAdsFlag)
        assertTrue(offer()!!.isShowing)
    }

    @Test
    fun adComesOnEveryScreenWhenItsDelayPassedOverAnHourAgo() {
        for (screen in screens) {
            // The record is reset inside the loop because each screen's check rewrites it. With
            // REWARDED last, every screen must pick INTERSTITIAL.
            last(65, "REWARDED")
            build(screen).setup()
            assertEquals(screen.simpleName, "INTERSTITIAL", app.lastAdTypeLoaded)
        }
    }

    @Test
    fun interstitialAndRewardedTakeTurns() {
        // Six minutes after a REWARDED event an interstitial comes and restamps the time. Six
        // minutes after an INTERSTITIAL, the rewarded offer comes instead.
        last(6, "REWARDED")
        start(HomeScreenActivity::class.java)
        assertEquals("INTERSTITIAL", app.lastAdTypeLoaded)
        assertTrue(fresh())
        last(6, "INTERSTITIAL")
        start(HomeScreenActivity::class.java)
        assertTrue(offer()!!.isShowing)
    }

    @Test
    fun viewAdPlaysTheOfferedVideo() {
        last(6, "INTERSTITIAL")
        start(TariffActivity::class.java)
        // Tapping View Ad must record REWARDED with a fresh stamp.
        tap(R.id.btnViewAd)
        assertEquals("REWARDED", app.lastAdTypeLoaded)
        assertTrue(fresh())
    }

    @Test
    fun completedVideoAndInterstitialClickThankAndDisableAds() {
        last(6, "INTERSTITIAL")
        start(HomeScreenActivity::class.java)
        tap(R.id.btnViewAd)
        // last() overwrites the record after the tap, so the flag and fresh stamp seen after
        // idle() can only come from the completion callback that runs on the looper.
        last(6, "REWARDED")
        idle()
        assertEquals("You have been REWARDED successfully and Ads have been disabled for 15 mts", thanks())
        assertTrue(app.disableAdsFlag && fresh())

        last(6, "REWARDED")
        val home = start(HomeScreenActivity::class.java).get()
        last(6, "INTERSTITIAL")
        // A click on the interstitial shows a differently worded thank-you and also disables ads
        // with a fresh stamp.
        home.mInterstitialAd.adListener.onAdClicked()
        assertEquals("THANK YOU. Ads have been disabled for 15 mts", thanks())
        assertTrue(app.disableAdsFlag && fresh())
    }

    @Test
    fun leavingDismissesTheOfferAndCancelsItsClose() {
        last(6, "INTERSTITIAL")
        val c = start(MammalsActivity::class.java)
        val mammals = c.get()
        assertTrue(mammals.epicDialog!!.isShowing)
        // Stopping must close the offer and remove the pending ten-second close from the handler.
        c.pause().stop()
        assertFalse(mammals.epicDialog!!.isShowing)
        assertFalse(mammals.mHandler!!.hasCallbacks(mammals.mRunnable!!))
    }

    @Test
    @Config(shadows = [BannerLoads::class], instrumentedPackages = ["com.google.android.gms.ads"])
    fun homeAndAnimalsLoadTheirBanner() {
        for (screen in listOf(HomeScreenActivity::class.java, AnimalsActivity::class.java)) {
            val banner = start(screen).get().findViewById<AdView>(R.id.adView)
            // Exactly one load for each screen start.
            assertEquals(1, Shadow.extract<BannerLoads>(banner).loads)
        }
    }

    @Test
    fun mapChecksAdsEveryThirtySeconds() {
        // Location permission and a GPS fix are in place before the map screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER))
        last(6, "REWARDED")
        val c = start(ZooMapActivity::class.java)
        // Within one second the map's first check shows an interstitial.
        idle(1000)
        assertEquals("INTERSTITIAL", app.lastAdTypeLoaded)
        assertTrue(fresh())
        c.get().mInterstitialAd.adListener.onAdClicked()
        assertEquals("THANK YOU. Ads have been disabled for 15 mts", thanks())
        assertTrue(app.disableAdsFlag)
        // With the record reset to INTERSTITIAL six minutes back, no offer appears 29 s after the
        // first check but one appears a second later, so the checks are thirty seconds apart.
        last(6, "INTERSTITIAL")
        idle(29_000)
        assertNull(offer())
        idle(1000)
        assertTrue(offer()!!.isShowing)
        c.pause().stop().destroy()
        // After destroy, the worker thread must end within three seconds and no check may stay
        // posted.
        c.get().mythread.join(3000)
        assertFalse(c.get().mythread.isAlive || c.get().mHandler.hasCallbacks(c.get().mRunnable))
    }

    @Test
    fun noAdBeforeItsDelayNorDuringTheDisabledWait() {
        // 5 minutes is not past the delay, and 15 minutes with the flag on is not past the
        // disabled wait. offer() is null only if neither start showed a dialog, and the flag stays
        // set.
        last(5, "INTERSTITIAL")
        start(HomeScreenActivity::class.java)
        last(15, "INTERSTITIAL", off = true)
        start(HomeScreenActivity::class.java)
        assertNull(offer())
        assertTrue(app.disableAdsFlag)
    }

    @Test
    fun birdsOffersTheRewardedVideoAndThanksWhenItCompletes() {
        last(6, "INTERSTITIAL")
        start(BirdsActivity::class.java)
        assertTrue(offer()!!.isShowing)
        tap(R.id.btnViewAd)
        assertEquals("REWARDED", app.lastAdTypeLoaded)
        idle()
        assertEquals("You have been REWARDED successfully and Ads have been disabled for 15 mts", thanks())
        assertTrue(app.disableAdsFlag && fresh())
    }

    @Test
    fun offerClosesOnItsButtonOrAfterTenSeconds() {
        last(6, "INTERSTITIAL")
        start(HomeScreenActivity::class.java)
        tap(R.id.reward_close_button)
        assertFalse(offer()!!.isShowing)
        assertEquals("REWARDED", app.lastAdTypeLoaded)
        assertTrue(fresh())

        last(6, "INTERSTITIAL")
        start(HomeScreenActivity::class.java)
        idle(9_500)
        assertTrue(offer()!!.isShowing)
        idle(500)
        assertFalse(offer()!!.isShowing)
        assertEquals("REWARDED", app.lastAdTypeLoaded)
        assertTrue(fresh())
    }

    @Test
    fun stopWithTheRewardedLoadPendingLeavesTheOfferToCome() {
        last(6, "INTERSTITIAL")
        // Without visible() the controller leaves the main looper alone: the load is still pending.
        val c = Robolectric.buildActivity(HomeScreenActivity::class.java).create().start().resume()
        c.pause().stop()
        // The loading flag is still set after stop, and running the looper afterwards still shows
        // the offer, so stopping alone does not drop a pending load.
        assertTrue(c.get().RewardAdLoading)
        idle()
        assertTrue(offer()!!.isShowing)
    }

    @Test
    fun leavingBeforeTheRewardedLoadEndsLetsNoOfferCome() {
        last(6, "INTERSTITIAL")
        for (screen in screens) {
            // Here the screen is destroyed before the looper runs, and no screen may then show an
            // offer, unlike the stop-only case.
            build(screen).create().start().resume().pause().stop().destroy()
            idle()
            assertNull(screen.simpleName, offer())
        }
    }
}

/*
 * Robolectric tests of the browsing screens: the category and safari lists, the three animal lists
 * and their search, the detail pages and the sound button. page() taps a row, takes the intent the
 * screen asked to start and builds that screen from it, so each step follows a real navigation.
 * rows() makes the list lay out every row before titles and thumbnails are read. sounds()
 * registers every raw resource with the shadow media player so playback can reach completion on
 * the paused looper.
 */
package com.calrerix.bannerghattazoo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.design.widget.NavigationView
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    // The device's part: every raw sound is a 3 s clip the player can open.
    @Before
    fun sounds() = R.raw::class.java.fields.forEach {
        // The URI is built from the package and the raw id, and it must match the one a detail
        // screen opens, or the shadow player has no info for it. MediaInfo takes a 3000 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.calrerix.bannerghattazoo/" + it.getInt(null)),
            ShadowMediaPlayer.MediaInfo(3000, 0))
    }

    /**
     * setup() runs create, start, resume and visible, so the returned screen is fully shown.
     */
    private fun <T : Activity> start(c: Class<T>, i: Intent? = null): T = Robolectric.buildActivity(c, i).setup().get()

    /**
     * The screen's list is taken to be the only RecyclerView outside the drawer's NavigationView.
     * single() fails on zero or several.
     */
    private fun list(a: Activity): RecyclerView = all(a.window.decorView).filterIsInstance<RecyclerView>().single { it.parent !is NavigationView }

    /**
     * A depth-first walk that returns the view followed by all of its descendants.
     */
    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf()

    // Taps row i of the screen's list and starts the screen it asked for, as Android would.
    private fun open(a: Activity, i: Int): Activity = page(a, i).get()

    private fun page(a: Activity, i: Int): ActivityController<Activity> {
        // The holder exists only for a laid-out row. nextStartedActivity yields the intent the tap
        // asked for.
        list(a).findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        val next = shadowOf(a).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
    }

    // Every row of the list (laid out tall enough to hold all): title and thumbnail.
    private fun rows(a: Activity): List<Pair<String, Int>> {
        val rv = list(a)
        // A height of 100000 pixels lets the RecyclerView lay out every row at once, so childCount
        // equals the item count rather than what fits on a screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 100000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.txvTitle).text.toString() to
                shadowOf(it.findViewById<ImageView>(R.id.imgShare).drawable).createdFromResId }
    }

    private fun search(a: Activity, q: String): List<String> {
        // The only toolbar with a menu holds the search item. setQuery without submit drives the
        // filter as typing would.
        val bar = all(a.window.decorView).filterIsInstance<Toolbar>().single { it.menu.size() > 0 }
        (bar.menu.findItem(R.id.animal_menu_search).actionView as SearchView).setQuery(q, false)
        return rows(a).map { it.first }
    }

    /**
     * Index 0 is mammals, 1 is reptiles and 2 is birds, the order that
     * animalsScreenOpensEachCategory checks.
     */
    private fun category(i: Int) = open(start(AnimalsActivity::class.java), i)

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun icon(a: Activity) = shadowOf(a.findViewById<ImageView>(R.id.imageVolume).drawable).createdFromResId

    @Test
    fun animalsScreenOpensEachCategory() {
        val animals = start(AnimalsActivity::class.java)
        assertEquals(listOf("Mammals" to R.drawable.details_tiger_tn, "Reptiles" to R.drawable.details_iguana_tn,
            "Birds" to R.drawable.details_sun_conures_tn), rows(animals))
        assertEquals(listOf(MammalsActivity::class.java, ReptilesActivity::class.java, BirdsActivity::class.java),
            (0..2).map { open(animals, it).javaClass })
    }

    @Test
    fun eachListShowsAllItsAnimals() {
        val lists = (0..2).map { rows(category(it)) }
        // 25 mammals, 12 reptiles and 30 birds, each in supplier order with matching thumbnails.
        assertEquals(listOf(25, 12, 30), lists.map { it.size })
        assertEquals(listOf(MammalsSupplier.mammals.map { it.title to it.img }, ReptilesSupplier.reptiles.map { it.title to it.img },
            BirdsSupplier.birds.map { it.title to it.img }), lists)
    }

    @Test
    fun searchFiltersEachListByNameIgnoringCase() {
        // Upper-, mixed- and lower-case queries all match, and the results keep list order.
        assertEquals(listOf("Lion Tailed Macaque", "Pigtail Macaque", "Rhesus Macaque"), search(category(0), "MAC"))
        assertEquals(listOf("King Cobra", "Cobra"), search(category(1), "coBRA"))
        val birds = category(2)
        // The expectation comes from the supplier, and also() makes sure more than one bird
        // matches.
        assertEquals(BirdsSupplier.birds.map { it.title }.filter { it.contains("macaw", true) }.also { assertTrue(it.size > 1) },
            search(birds, "Macaw"))
    }

    @Test
    fun rowOpensDetailPageWithEveryField() {
        val ids = listOf(R.id.txvAnimalHeader, R.id.txvClassData, R.id.txvOrderData, R.id.txvFamilyData, R.id.txvLengthValue,
            R.id.txvWeightValue, R.id.txvHabitatValue, R.id.txvSocialLifeValue, R.id.txvDietValue, R.id.txvLifeSpanValue,
            R.id.txvGestationValue, R.id.txvOffspringValue, R.id.txvDescription, R.id.txvDescription1, R.id.txvDescription2, R.id.txvDescription3)
        // Compares the sixteen texts in ids order with the given fields, and the picture shown in
        // the given ImageView with the given resource.
        fun check(page: Activity, image: Int, picture: Int, vararg fields: String) {
            assertEquals(fields.toList(), ids.map { text(page, it) })
            assertEquals(picture, shadowOf(page.findViewById<ImageView>(image).drawable).createdFromResId)
        }
        // Row 1 of each list is checked against entry 1 of its supplier.
        val mammal = open(category(0), 1) as MammalDetailActivity
        MammalsSupplier.mammals[1].run { check(mammal, R.id.imageMammal, img_detail, title, animal_class, animal_order, animal_family,
            length, weight, habitat, sociallife, diet, lifespan, gestation, offspring, desc, desc1, desc2, desc3) }
        val reptile = open(category(1), 1) as ReptileDetailActivity
        ReptilesSupplier.reptiles[1].run { check(reptile, R.id.imageReptile, img_detail, title, animal_class, animal_order, animal_family,
            length, weight, habitat, sociallife, diet, lifespan, gestation, offspring, desc, desc1, desc2, desc3) }
        val bird = open(category(2), 1) as BirdsDetailActivity
        BirdsSupplier.birds[1].run { check(bird, R.id.imageBird, img_detail, title, animal_class, animal_order, animal_family,
            length, weight, habitat, sociallife, diet, lifespan, gestation, offspring, desc, desc1, desc2, desc3) }
    }

    @Test
    fun volumeIconPlaysPausesAndResetsAtTheEnd() {
        var player: ShadowMediaPlayer? = null
        // The create listener keeps the shadow of each new player, so player is always the most
        // recently created one.
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        for (c in listOf(0, 2)) {
            val page = open(category(c), 0)
            val volume = page.findViewById<ImageView>(R.id.imageVolume)
            // First tap plays and turns the icon red, second pauses and restores it, and third
            // resumes. Four seconds outlast the 3 s clip, so completion resets the icon.
            volume.performClick()
            assertEquals(State.STARTED, player!!.state)
            assertEquals(R.drawable.character_volume_red, icon(page))
            volume.performClick()
            assertEquals(State.PAUSED, player!!.state)
            assertEquals(R.drawable.character_volume, icon(page))
            volume.performClick()
            assertEquals(R.drawable.character_volume_red, icon(page))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            assertEquals(State.PLAYBACK_COMPLETED, player!!.state)
            assertEquals(R.drawable.character_volume, icon(page))
        }
        for (c in listOf(0, 2)) {
            // Destroying the page while the sound plays must release the player, which leaves it
            // in State.END.
            val leaving = page(category(c), 0)
            leaving.get().findViewById<ImageView>(R.id.imageVolume).performClick()
            leaving.pause().stop().destroy()
            assertEquals(State.END, player!!.state)
        }
    }

    @Test
    fun safariScreenOpensEachSafari() {
        val safari = start(SafariActivity::class.java)
        val names = listOf("Tiger Safari", "Lion Safari", "Bear Safari", "Herbivore Safari")
        assertEquals(names, rows(safari).map { it.first })
        val pages = (0..3).map { open(safari, it) }
        assertEquals(listOf(SafariTigerActivity::class.java, SafariLionActivity::class.java, SafariBearActivity::class.java,
            SafariHerbivoreActivity::class.java), pages.map { it.javaClass })
        // Each safari page has a toolbar titled with the name of the row that opened it.
        pages.forEachIndexed { i, p -> assertTrue(all(p.window.decorView).any { it is Toolbar && it.title == names[i] }) }
    }

    @Test
    fun searchMatchingNothingEmptiesTheListAndEmptyQueryRestoresIt() {
        for (c in 0..2) {
            val list = category(c)
            val whole = rows(list).map { it.first }
            // zzq matches no name in any list, so the list empties. An empty query brings every
            // row back in its original order.
            assertEquals(listOf<String>(), search(list, "zzq"))
            assertEquals(whole, search(list, ""))
        }
    }

    @Test
    fun audio123HidesAndDisablesTheIconWhereARealSoundShowsIt() {
        val reptile = open(category(1), 0)
        // Reptile row 0 carries audio 123, and its page disables and hides the volume icon. Mammal
        // and bird row 0 carry a registered sound, so their icon stays visible and enabled.
        assertEquals(123, reptile.intent.getIntExtra("audio", 0))
        assertFalse(reptile.findViewById<ImageView>(R.id.imageVolume).isEnabled)
        assertEquals(View.INVISIBLE, reptile.findViewById<ImageView>(R.id.imageVolume).visibility)
        for (c in listOf(0, 2)) {
            val page = open(category(c), 0)
            assertTrue(page.findViewById<ImageView>(R.id.imageVolume).isEnabled)
            assertEquals(View.VISIBLE, page.findViewById<ImageView>(R.id.imageVolume).visibility)
        }
    }
}

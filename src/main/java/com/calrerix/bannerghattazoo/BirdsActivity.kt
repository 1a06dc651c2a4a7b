/*
 * Shows a searchable, scrollable list of zoo birds behind a navigation drawer, and on each
 * creation decides whether to show an ad. onCreate first checks that the screen is interactive. It
 * then measures the minutes since the last ad recorded in MyApplication and, once a delay has
 * passed, picks an interstitial or a rewarded video depending on which ad type was shown last.
 * Next it sets up two toolbars and the drawer, rebuilds BirdsSupplier.birds from 30 fixed entries,
 * and copies them into the companion lists that back the RecyclerView. Text typed into the
 * options-menu SearchView refilters displayList in place, and onStop and onDestroy release the
 * dialog, its pending runnable and the rewarded ad when they were set up.
 */
package com.calrerix.bannerghattazoo

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.support.annotation.RequiresApi
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardedVideoAd
import kotlinx.android.synthetic.main.activity_birds.*
import java.util.Calendar
import java.util.Date

/**
 * Implements OnNavigationItemSelectedListener so that SetupNavigationDrawerMenu can register the
 * activity itself as the drawer's item listener. Taps on drawer entries then arrive in
 * onNavigationItemSelected at the end of the class.
 */
class BirdsActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned only when onCreate finds the screen interactive. It is read only inside onCreate
     * and inside the AdListener attached there, so no other method touches it while it may still
     * be unassigned.
     */
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * Assigned only on the branch where the last ad type was "INTERSTITIAL". That is why onDestroy
     * checks this::mRewardedVideoad.isInitialized before calling destroy: on every other path the
     * property stays unassigned, and reading it would throw.
     */
    lateinit var mRewardedVideoad: RewardedVideoAd
    /**
     * True from a rewarded-video load request until that video loads, fails to load or completes. onStop
     * reads it to leave epicDialog showing while a video is pending.
     */
    var RewardAdLoading: Boolean = false
    /**
     * Baseline for the ad delay. It is copied from MyApplication's last ad time when one exists,
     * or set to the current time otherwise. In the second case the elapsed time comes out as zero
     * minutes.
     */
    lateinit var adLoadTime: Date
    /**
     * onStop dismisses this dialog only after this::epicDialog.isInitialized confirms that it was
     * assigned. Because of that check, a stop that happens before any assignment cannot throw
     * UninitializedPropertyAccessException.
     */
    lateinit var epicDialog: Dialog
    /**
     * mHandler and mRunnable work as a pair. onStop removes mRunnable from mHandler's queue only
     * when both are initialized, and only on the same path that dismisses epicDialog.
     */
    lateinit var mHandler : Handler
    lateinit var mRunnable : Runnable

    /**
     * Companion members live once per process rather than once per activity instance. Every
     * BirdsActivity therefore sees the same two lists, and onCreate clears them before refilling
     * so that a second creation does not stack duplicates onto the first.
     */
    companion object {
        const val ACTIVITY_COUNT: Int = 1
        /**
         * Full, unfiltered copy of the bird entries. onQueryTextChange scans this list when it
         * builds search results, so it must keep every entry even while displayList holds only
         * matches.
         */
        var birdslist = ArrayList<Bird>()
        /**
         * The list object handed to BirdsAdapter. Search clears and refills it in place and then
         * calls notifyDataSetChanged. Code that assigns a new ArrayList to this property would not
         * change the list the adapter was constructed with.
         */
        var displayList = ArrayList<Bird>()
    }

    /**
     * setContentView must run before any synthetic view property such as birds_recyclerView or
     * drawerlayout is read, and before the findViewById calls in the Setup methods. All of those
     * look up views in the layout inflated here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_birds)
        // Defaults to true, so devices older than the API level checked below always count as
        // interactive and always go through the ad logic.
        var screenInteractive: Boolean = true
        // PowerManager.isInteractive exists only from API 20 (KITKAT_WATCH), so the call is
        // guarded by the SDK version.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH){
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            screenInteractive = powerManager.isInteractive
        }
        // When the screen is not interactive, for example when the activity is created while the
        // device is locked, the whole ad block is skipped. No ad is loaded and neither ad property
        // is assigned.
        if(screenInteractive) {
            // The cast requires the manifest's application class to be MyApplication; any other
            // application object throws ClassCastException here. MyApplication holds the ad timing
            // state shared across activity instances.
            val myApp = application as MyApplication
            // Read once into locals. The branch test below therefore uses the values as they were
            // at creation, even after a listener later writes new values into myApp.
            val lastAdLoadTime = myApp.lastAdLoadTime
            val lastAdTypeLoaded = myApp.lastAdTypeLoaded
            val disableAdsFlag = myApp.disableAdsFlag
            // Captured before adLoadTime is possibly set to the current time on the null path.
            // That later call can be a few milliseconds ahead, giving a tiny negative diff that
            // still divides to zero minutes.
            val nowAdLoadTime = Calendar.getInstance().time
            // lastAdLoadTime is a Calendar; .time turns it into a Date. When no ad has been
            // recorded yet, adLoadTime becomes now, diffMinutes ends up 0, and no ad branch runs
            // unless the chosen delay is below zero.
            if (lastAdLoadTime != null)
                adLoadTime = lastAdLoadTime.time
            else
                adLoadTime = Calendar.getInstance().time
            // Difference in milliseconds between the two Date values, using Date.time, which
            // counts milliseconds since the epoch.
            val diff = nowAdLoadTime.time - adLoadTime.time
            // Total elapsed minutes. For 90 minutes elapsed, diff = 5,400,000 ms and
            // diffMinutes = 90. If the device clock moves back, diff is negative and
            // diffMinutes is zero or negative.
            val diffMinutes = (diff / (60 * 1000)).toInt()

            // Initialization runs on every interactive creation, before any ad object is created
            // or loaded.
            MobileAds.initialize(
                this,
                "ca-app-pub-0000000000000000~0000000000"
            )
            // A new interstitial is built and a load is requested on every interactive creation,
            // whether or not the delay has passed. Only the "REWARDED" branch below attaches a
            // listener that shows it.
            mInterstitialAd = InterstitialAd(this)
            mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
            mInterstitialAd.loadAd(AdRequest.Builder().build())


            // Once the delay has passed, alternate between interstitial and rewarded ads
            if (diffMinutes > if (!disableAdsFlag) myApp.adDelayTime_AdEnabled else myApp.adDelayTime_AdDisabled) {
                // Reached only when diffMinutes is strictly greater than the delay for the current
                // mode. With disableAdsFlag false the delay is adDelayTime_AdEnabled, and with it
                // true it is adDelayTime_AdDisabled. For example, with a delay of 10, 11 minutes
                // passes and exactly 10 does not. Clearing the flag here means the next creation
                // measures against the enabled delay again, unless a click sets the flag back to
                // true.
                myApp.disableAdsFlag = false
                // Ad types alternate: "REWARDED" last leads to an interstitial now, and
                // "INTERSTITIAL" last leads to a rewarded video now. For any other value,
                // including null, neither branch runs. The interstitial requested above still
                // loads, but this code attaches no listener to show it.
                if (lastAdTypeLoaded == "REWARDED") {
                    // The listener is attached after loadAd has been called. Showing the ad and
                    // recording the ad state happen only inside onAdLoaded, so nothing is recorded
                    // if the interstitial never loads.
                    mInterstitialAd.setAdListener(object : AdListener() {
                        override fun onAdLoaded() {
                            // isLoaded is checked again before show(), so show() is called only on
                            // an ad the library reports as ready.
                            if (mInterstitialAd.isLoaded) {
                                mInterstitialAd.show()
                                // Stamping the time and the type "INTERSTITIAL" restarts the
                                // delay. It also makes the next creation past the delay take the
                                // rewarded-video branch.
                                myApp.lastAdLoadTime = Calendar.getInstance()
                                myApp.lastAdTypeLoaded = "INTERSTITIAL"
                            }
                        }
                        // A click on the interstitial switches to the disabled-delay mode,
                        // measured from the moment of the click. On the next creation diffMinutes
                        // is compared against adDelayTime_AdDisabled instead of
                        // adDelayTime_AdEnabled.
                        override fun onAdClicked() {
                            // Inflated with a null parent, so the root's layout_* attributes from
                            // the XML are not applied. The view is used only as the toast's
                            // content view.
                            val view: View = layoutInflater.inflate(R.layout.custom_reward_ad_toast_thanks, null)
                            // parseColor accepts this #RRGGBB form and throws
                            // IllegalArgumentException on malformed text, so any edit must keep
                            // that format.
                            view.setBackgroundColor(Color.parseColor("#FF6E40"))
                            val text: TextView = view.findViewById(R.id.textView)
                            // The minutes in this message are fixed text. The actual wait comes
                            // from myApp.adDelayTime_AdDisabled, so changing one does not change
                            // the other.
                            text.text = "THANK YOU. Ads have been disabled for 15 mts"
                            // A Toast built with its constructor and given a custom view through
                            // setView, rather than created with Toast.makeText.
                            val toast: Toast = Toast(this@BirdsActivity)
                            toast.setDuration(Toast.LENGTH_LONG)
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                            toast.setView(view)
                            toast.show()
                            // The flag and the time are written together. The next creation needs
                            // both: the flag chooses which delay applies, and the time is where
                            // that delay is measured from.
                            myApp.disableAdsFlag = true
                            myApp.lastAdLoadTime = Calendar.getInstance()
                            super.onAdClosed()
                        }
                    })
                } else if (lastAdTypeLoaded == "INTERSTITIAL") {
                    // Fetched only on this branch, which is why the property is lateinit and why
                    // onDestroy checks it first.
                    mRewardedVideoad = MobileAds.getRewardedVideoAdInstance(this)
                    try {
                        val builder = AdRequest.Builder()
                        // The load request is wrapped in try so that an exception thrown here
                        // leaves RewardAdLoading false. Without that, onStop would skip dismissing
                        // the dialog.
                        mRewardedVideoad.loadAd(
                            "ca-app-pub-0000000000000000/1111111111",
                            builder.build()
                        )
                        // Set only after loadAd returns without throwing. onStop reads this flag
                        // to leave epicDialog open while a rewarded video is pending.
                        RewardAdLoading = true
                    } catch (e: Exception) {
                        RewardAdLoading = false
                    }
                    // The listener receives both the activity and myApp, so whatever it does to
                    // the activity's ad state or to MyApplication's ad timing happens through
                    // those two references. It is attached after the load call, and it is attached
                    // even when that call threw.
                    mRewardedVideoad.setRewardedVideoAdListener(BirdsRewardedVideoListener(this, myApp))
                }
            }
        }
        // Order matters. SetupToolBarSearchMenu installs R.id.birdtoolbar as the support action
        // bar, and that is where onCreateOptionsMenu inflates the search menu. The drawer toggle,
        // by contrast, is bound to the separate R.id.toolbar.
        SetupToolBarMenu()
        SetupToolBarSearchMenu()
        SetupNavigationDrawerMenu()

        // BirdsSupplier.birds is shared outside this activity and is rebuilt on every creation.
        // Clearing it first keeps a second onCreate, for example after rotation, from appending
        // all 30 entries again.
        BirdsSupplier.birds.clear()
        // Bird takes its values by position: name, thumbnail drawable, detail drawable, class,
        // order, family, size, weight, habitat, grouping, diet, lifespan, incubation, clutch, a
        // second name string, four description paragraphs, then a raw sound resource. Most
        // neighbouring values share a type (String or Int), so swapping two of them still compiles
        // and only shows up on screen.
        BirdsSupplier.birds.add(Bird("Ostrich",
            R.drawable.details_ostrich_bird_tn,
            R.drawable.details_ostrich_bird,
            "Aves",
            "Struthioniformes",
            "Struthionidae",
            "2.1 to 2.8 mtrs",
            "63 to 145 kgs",
            "Savannahs",
            "Herd",
            "Omnivore",
            "40 - 45 years",
            "9 weeks",
            "7 - 10 eggs",
            "Ostrich",
        "The common ostrich, or simply ostrich, is a species of large flightless bird native to Africa. Common ostriches formerly occupied Africa north and south of the Sahara, East Africa, Africa south of the rainforest belt, and much of Asia Minor. Today common ostriches prefer open land and are native to the savannas and Sahel of Africa, both north and south of the equatorial forest zone. In southwest Africa they inhabit the semi-desert or true desert.",
            "Common ostriches usually weigh from 63 to 145 kilograms , or as much as two adult humans. The Masai ostriches of East Africa averaged 115 kg (254 lb) in males and 100 kg in females, while the nominate subspecies, the North African ostrich , was found to average 111 kg in unsexed adults. Exceptional male ostriches (in the nominate subspecies) can weigh up to 156.8 kg. At sexual maturity (two to four years), male common ostriches can be from 2.1 to 2.8 m (6 ft 11 in to 9 ft 2 in) in height, while female common ostriches range from 1.7 to 2.0 m tall.",
            "They mainly feed on seeds, shrubs, grass, fruit and flowers; occasionally they also eat insects such as locusts. Lacking teeth, they swallow pebbles that act as gastroliths to grind food in the gizzard. When eating, they will fill their gullet with food, which is in turn passed down their esophagus in the form of a ball called a bolus. The bolus may be as much as 210 ml . After passing through the neck the food enters the gizzard and is worked on by the aforementioned pebbles. The gizzard can hold as much as 1,300 g , of which up to 45% may be sand and pebbles.",
            "The female common ostrich lays her fertilized eggs in a single communal nest, a simple pit, 30 to 60 cm deep and 3 m  wide, scraped in the ground by the male. The dominant female lays her eggs first, and when it is time to cover them for incubation she discards extra eggs from the weaker females, leaving about 20 in most cases. Ostrich eggs are the largest of all eggs.",
            R.raw.ostrich))
        // The \" sequences are Kotlin escapes that put literal double quotes into the description
        // text. Trailing spaces inside these literals are part of the stored text.
        BirdsSupplier.birds.add(Bird("Eagle Owl",
            R.drawable.details_eagleowl_tn,
            R.drawable.details_eagleowl,
            "Aves",
            "Strigiformes",
            "Strigidae",
            "19 to 22 inches",
            "1.1 - 2.0 kgs",
            "Scrub Forests and Rocky Places",
            "Pairs",
            "Carnivore",
            "20 - 30 years",
            "35 days",
            "2 - 5 eggs",
            "Eagle Owl",
        "The Indian eagle-owl, also called the rock eagle-owl or Bengal eagle-owl, is a species of large horned owl restricted to the Indian Subcontinent. They are found in hilly and rocky scrub forests, and are usually seen in pairs. They have a deep resonant booming call that may be heard at dawn and dusk. They are typically large owls, and have \"tufts\" on their heads. ",
            "Indian eagle owl can grow to the height of 19 to 22 inches and reach 1.1 - 2 kgs of weight. Females are larger than males. Upper part of Indian eagle owl is dark colored, covered with brown, black and white feathers. Lower part of the body is pale and covered with dark colored stripes. Indian eagle owls can be lighter or darker colored, depending on the habitat. Indian eagle owl has brown ear tufts and large orange-colored eyes.  Indian eagle-owl has a wingspan of 50 to 60 inches.",
            "Their diet through much of the year consists of rodents, but birds seem to be mainly taken towards winter. Prey species of birds include partridges, doves, Indian roller, the shikra and the spotted owlet. Birds the size of a peacock are sometimes attacked.",
            "Female nests in the shallow scrapes in the ground, or in the rock ledge and river bank and lays 2 to 5 creamy white eggs. Incubation period lasts 35 days. Indian eagle owls are covered with white feathers when they hatch. They communicate via clicks and hisses. Young birds spread their wings when they want to trick predators that they are bigger than they actually are.  Indian eagle owls reach adult size at the age of 10 weeks, but they depend on their parent until the age of 6 months. Indian eagle owl can survive 25 to 30 years in the wild.",
            R.raw.eagle_owl_hoot))
        // Bracketed markers such as [8] and [10] are ordinary characters inside the string and are
        // stored verbatim with the rest of the paragraph.
        BirdsSupplier.birds.add(Bird("Rhea",
            R.drawable.details_rhea_tn,
            R.drawable.details_rhea,
            "Aves",
            "Rheiformes",
            "Rheidae",
            "170 cms",
            "40 kgs",
            "Shrubland and grassland",
            "Flocks",
            "Omnivore",
            "10.5 years",
            "6 weeks",
            "2 - 5 eggs",
            "Rhea",
        "Rheas are large, flightless birds with grey-brown plumage, long legs and long necks, similar to an ostrich. Large males  can reach 170 cm (67 in) tall at the head, 100 cm (39 in) at the back[8] and can weigh up to 40 kg (88 lb), The lesser rhea is somewhat smaller as they are only 90 cm (35 in) tall at the back. Their wings are large for a flightless bird (250 cm (8.2 ft))[8] and are spread while running, to act like sails.[10] Unlike most birds, rheas have only three toes. Their tarsus has 18 to 22 horizontal plates on the front of it. ",
            "Rheas are from South America only and are limited within the continent to Argentina, Bolivia, Brazil, Chile, Paraguay, Peru, and Uruguay. They are grassland birds and both species prefer open land. The greater rheas live in open grasslands, pampas, and chaco woodlands. They prefer to breed near water and prefer lowlands, seldom going above 1,500 metres (4,900 ft). On the other hand, the lesser rhea will inhabit most shrubland, grassland, even desert salt puna up to 4,500 metres.",
            "For the most part, rheas are vegetarian and prefer broad-leafed plants but they also eat fruits, seeds and roots, as well as insects such as grasshoppers and small reptiles and rodents. Young rheas generally eat only insects for the first few days. Outside of the breeding season they gather in flocks and feed with deer and cattle.",
            "Rheas are polygamous, with males courting between two and twelve females. After mating, the male builds a nest, in which each female lays her eggs in turn. The nest consists of a simple scrape in the ground, lined with grass and leaves. The male incubates from ten to sixty eggs. The male will use a decoy system and place some eggs outside the nest and sacrifice these to predators, so that they do not attempt to get inside the nest.",
            R.raw.rhea))
        // Values such as "100 – 120 g" or "23 to 27 days" are free text, not numbers. Sorting or
        // filtering by weight, lifespan or incubation would first need to parse them. The en
        // dashes are ordinary characters of the UTF-8 source.
        BirdsSupplier.birds.add(Bird("Sun Conure",
            R.drawable.details_sun_conures_tn,
            R.drawable.details_sun_conures,
            "Aves",
            "Psittaciformes",
            "Psittacidae",
            "30 cms",
            "100 – 120 g",
            "Shrubland, forested valleys and coastal",
            "Flocks",
            "Herbivore",
            "25 to 30 years",
            "23 to 27 days",
            "3 - 4 eggs",
            "Sun Conure",
        "The sun parakeet, also known in aviculture as the sun conure, is a medium-sized, vibrantly colored parrot native to northeastern South America. The adult male and female are similar in appearance, with predominantly golden-yellow plumage and orange-flushed underparts and face. Sun parakeets are very social birds, typically living in flocks. ",
            "Sun conures are mostly found in tropical habitats, but their exact ecological requirements remain relatively poorly known. They are widely reported as occurring within dry savanna woodlands and coastal forests, but recent sightings suggest they mainly occur at altitudes less than 1200 m, at the edge of humid forests growing in foothills in the Guiana Shield, and cross more open savannah habitats only when traveling between patches of forest. Sun conures have been seen in shrublands along the Amazon riverbank, as well as forested valleys and coastal, seasonally flooded forests. These conures usually inhabit fruiting trees and palm groves.",
            "In the wild, sun conures mainly feed on fruits, flowers, berries, blossoms, seeds, nuts, and insects. They feed on both ripe and half-ripe seeds of both fruits and berries. They also consume red cactus fruit, Malpighia berries, and legume pods.",
            "Prior to breeding, they may be seen feeding and grooming one another. Mating can last up to three minutes, after which pairs become very affectionate with each other. They have been known to nest in trees or in cavities of Maurita flexuosa palms. Typical clutch size is three or four white eggs, and they may be laid in two to three days intervals. Pairs may only destroy and eat their eggs in cases of calcium deficiency. Females are responsible for the entire incubation period from 23 to 27 days.The young depend on their parents for 7 to 8 weeks after hatching, and only become independent after 9 to 12 weeks.",
            R.raw.sun_conure))
        // This entry and several that follow put one argument per line. The call is the same
        // positional Bird constructor call as the earlier entries, so the argument order described
        // at the first entry still applies.
        BirdsSupplier.birds.add(Bird(
            "Rainbow Lorikeet",
            R.drawable.details_rainbow_lorikeet_tn,
            R.drawable.details_rainbow_lorikeet,
            "Aves",
            "Psittaciformes",
            "Psittacidae",
            "25 to 30 cms",
            "75 - 157 g",
            "Rainforest, coastal bush and woodland areas",
            "Flocks",
            "Herbivore",
            "10 - 20 years",
            "25 days",
            "1 - 3 Eggs",
            "Rainbow Lorikeet",
            "The rainbow lorikeet is a species of parrot found in Australia. It is common along the eastern seaboard, from northern Queensland to South Australia. Its habitat is rainforest, coastal bush and woodland areas.",
            "The rainbow lorikeet is a medium-sized parrot, with the length ranging from 25 to 30 cm (10 to 12 in), including the tail. The weight varies from 75 to 157 g. The plumage of the nominate race, as with all subspecies, is very bright. The head is deep blue with a greenish-yellow nuchal collar, and the rest of the upper parts (wings, back and tail) are deep green. The chest is red with blue-black barring. The belly is deep green, and the thighs and rump are yellow with deep green barring. In flight a yellow wing-bar contrasts clearly with the red underwing coverts.",
            "Rainbow lorikeets feed mainly on fruit, pollen and nectar, and possess a tongue adapted especially for their particular diet. The end of the tongue is equipped with a papillate appendage adapted to gathering pollen and nectar from flowers. Nectar from eucalyptus is important in Australia, other important nectar sources are Pittosporum, Grevillea, African tulip-tree, and sago palm. In Melanesia coconuts are very important food sources, and rainbow lorikeets are important pollinators of these. They also consume the fruits of Ficus, Trema, Mutingia, as well as papaya and mangoes already opened by fruit bats. They also eat crops such as apples, and will raid maize and sorghum.",
            "In Australia, breeding usually occurs during spring (September to December), but can vary from region to region with changes in food availability and climate. Nesting sites are variable and can include hollows of tall trees such as eucalypts, palm trunks, or overhanging rock. One population in the Admiralty Islands nests in holes in the ground on predator-free islets. Pairs sometimes nest in the same tree with other rainbow lorikeet pairs, or other bird species. The clutch size is between one and three eggs, which are incubated for around 25 days. Incubation duties are carried out by the female alone. Rainbow lorikeets are mostly monogamous and remain paired for long periods, if not for life.",
            R.raw.rainbow_lorikeet
        ))
        // R.raw.peacock is shared with the White Peacock entry, so replacing this sound file
        // changes the sound for both entries.
        BirdsSupplier.birds.add(Bird(
            "Peafowl",
            R.drawable.details_peacock_tn,
            R.drawable.details_peacock,
            "Aves",
            "Galliformes",
            "Phasianidae",
            "90 – 130 cms",
            "4 - 6 kgs",
            "moist and dry-deciduous forests",
            "Parties",
            "Omnivore",
            "10 to 25 years",
            "28 days",
            "4 - 8 eggs",
            "Peafowl",
            "Male peafowl are referred to as peacocks, and female peafowl as peahens. There are three main types of peacock, the African Congo peacock, the Indian peacock and the Green peacock all of which are thought to have originated in Asia but are today found in Africa and parts of Australia. All of the three different species of peacock are known for their elaborate male peacocks and dull, brown female peacocks (in comparison to the males).",
            "The Indian peafowl is a resident breeder across the Indian subcontinent and is found in the drier lowland areas of Sri Lanka. In South Asia, It is found in moist and dry-deciduous forests, but can adapt to live in cultivated regions and around human habitations and is usually found where water is available.",
            "Peafowl are omnivores and eat mostly plant parts, flower petals, seed heads, insects and other arthropods, reptiles, and amphibians. Wild peafowl look for their food scratching around in leaf litter either early in the morning or at dusk. These birds are not picky and will eat almost anything they can fit in their beak and digest. They actively hunt insects like ants, crickets and termites; millipedes; and other arthropods and small mammals. Indian peafowl also eat small snakes.",
            "During the mating season, the male peacock may mate with up to six different female peahens. The female peahen lays between 4 and 8 brown coloured eggs. The female peahen incubates her eggs by sitting on them, and the peacock chick’s hatch after an incubation period of about a month. The female peacock, looks after and rears her peacock chicks on her own without any help from the male peacock.",
            R.raw.peacock
        ))
        // The curly quotes around the nuptial dance text are literal Unicode characters, not
        // escapes, and are stored as typed in the source.
        BirdsSupplier.birds.add(Bird(
            "Black Crowned Crane",
            R.drawable.details_black_crowned_crane_tn,
            R.drawable.details_black_crowned_crane,
            "Aves",
            "Gruiformes",
            "Gruidae",
            "100 to 110 cms",
            "3 - 4 kgs",
            "Savannah",
            "Flock",
            "Omnivore",
            "25 - 40 years",
            "28 - 31 days",
            "2 - 5 eggs",
            "Black Crowned Crane",
            "The black crowned crane (Balearica pavonina) is a bird in the crane family Gruidae. Grey-crowned cranes are usually found in grasslands close to bodies of water. They prefer to nest near bodies of water that provide cover. However they often feed in open savannas and grasslands. They can also be found in agricultural lands such as pastures, cropland, or fallow fields. In the south they are found in vleis. Vleis are shallow intermittent or seasonal lakes. They also often select habitats that include some trees, as grey-crowned cranes are one of only two crane species, along with black-crowned cranes, able to roost in trees.",
            "These cranes have black legs and a long hind toe that allows them to perch in trees. They weigh from 3 to 4 kg, and are 100 to 110 cm in length with wingspans of 180 to 200 cm.",
            "These cranes have a very general, omnivorous diet. They are known to eat insects, small animals such as lizards and worms and seeds. Some have been observed to stamp the ground to disturb the insects. Grey-crowned cranes often utilize disturbance by other species in foraging for insects. Like cattle egrets, they have been observed following cattle and eating flushed insects. They usually eat seeds of sedges and grasses.",
            "Grey-crowned cranes are a monogamous species and appear to mate for life. During courtship they perform a “nuptial dance” in which both birds participate. Clutch size can vary from 2 to 4 eggs which is larger than other cranes that usually have a clutch size of 1 to 2 eggs. Newly laid eggs are a light blue. The eggs have an incubation period of 28 to 30 days. About 12 hours after hatching they are capable of swimming.",
            R.raw.black_crowned_crane
        ))
        // The habitat, diet and breeding paragraphs and the sound resource repeat the Peafowl
        // entry. Changes to that text must be made in both places to keep the two entries
        // consistent.
        BirdsSupplier.birds.add(Bird(
            "White Peacock",
            R.drawable.details_white_peacock_tn,
            R.drawable.details_white_peacock,
            "Aves",
            "Galliformes",
            "Phasianidae",
            "90–130-cm",
            "4 - 6 kgs",
            "moist and dry-deciduous forests",
            "Parties",
            "Omnivore",
            "10 to 25 years",
            "28 days",
            "4 - 8 eggs",
            "White Peacock",
            "White peacocks are not albinos. Albino animals and birds have a complete lack of color and red or pink eyes. White peafowl have blue eyes. The white color appears in other domestically bred peafowl but in different quantities. Chicks are born yellow and become white as they mature.Male peafowl are referred to as peacocks, and female peafowl as peahens.",
            "The Indian peafowl is a resident breeder across the Indian subcontinent and is found in the drier lowland areas of Sri Lanka. In South Asia, It is found in moist and dry-deciduous forests, but can adapt to live in cultivated regions and around human habitations and is usually found where water is available.",
            "Peafowl are omnivores and eat mostly plant parts, flower petals, seed heads, insects and other arthropods, reptiles, and amphibians. Wild peafowl look for their food scratching around in leaf litter either early in the morning or at dusk. These birds are not picky and will eat almost anything they can fit in their beak and digest. They actively hunt insects like ants, crickets and termites; millipedes; and other arthropods and small mammals. Indian peafowl also eat small snakes.",
            "During the mating season, the male peacock may mate with up to six different female peahens. The female peahen lays between 4 and 8 brown coloured eggs. The female peahen incubates her eggs by sitting on them, and the peacock chick’s hatch after an incubation period of about a month. The female peacock, looks after and rears her peacock chicks on her own without any help from the male peacock.",
            R.raw.peacock
        ))
        // Here the first name and the fifteenth string differ. Whichever of them Bird exposes as
        // title decides whether a query such as "red jungle" matches: "red jungle fowl" contains
        // it, while "jungle redfowl" does not.
        BirdsSupplier.birds.add(Bird(
            "Red Jungle Fowl",
            R.drawable.details_red_jungle_fowl_tn,
            R.drawable.details_red_jungle_fowl,
            "Aves",
            "Galliformes",
            "Phasianidae",
            "70 centimetres",
            "2.6 kgs",
            "Tropical Forests",
            "Groups",
            "Omnivore",
            "5 - 8 years",
            "21 days",
            "1 egg each day",
            "Jungle Redfowl",
            "The red junglefowl (Gallus gallus) is a tropical bird in the family Phasianidae. It is the primary progenitor of the domestic chicken (though genetic evidence strongly suggests some past hybridisation with the grey junglefowl, as well). The red junglefowl was first domesticated at least 5000 years ago in Asia. Since then, its domestic form has spread around the world and is kept globally as a very productive food source of both meat and eggs.",
            "The true nominate race of red junglefowl has a mix of feather colors, with orange, brown, red, gold, gray, white, olive and even metallic green plumage. The tail of the male roosters can grow up to 28 centimetres, and the whole bird may be as long as 70 centimetres. There are 14 tail feathers.",
            "Junglefowls are omnivorous by nature. The staple diet comprises insects, especially termites and winged ants that emerge at dawn and dusk. It also rakes the ground in search of invertebrates and seeds. They forage in large parties that may consist of more than a single family group.",
            "The red junglefowl breeds spring through summer, with the bird laying an egg every day. Eggs take 21 days to develop. Chicks fledge in about 4 to 5 weeks, and at 12 weeks old are chased out of the group by their mother – at which point they start a new group or join an existing one. Sexual maturity is reached at 5 months, with females taking slightly longer than males to reach maturity.",
            R.raw.red_jungle_fowl))
        // The first name and the fifteenth string differ here as well, Oriental versus Great. A
        // search for "oriental" finds this entry only if the title comes from the first string.
        BirdsSupplier.birds.add(Bird(
            "Oriental Pied Hornbill",
            R.drawable.details_oriental_pied_hornbill_tn,
            R.drawable.details_oriental_pied_hornbill,
            "Aves",
            "Bucerotiformes",
            "Bucerotidae",
            "95 – 130 cms",
            "2.15 – 4 kg",
            "Forests in hilly regions",
            "Groups",
            "Omnivore",
            "50 years",
            "38–40 days",
            "1 or 2 eggs",
            "Great Pied Hornbill",
            "The great hornbill (Buceros bicornis) also known as the great Indian hornbill or great pied hornbill, is one of the larger members of the hornbill family. It is found in the Indian subcontinent and Southeast Asia. Its impressive size and colour have made it important in many tribal cultures and rituals. The great hornbill is long-lived, living for nearly 50 years in captivity. It is predominantly frugivorous, but is an opportunist and will prey on small mammals, reptiles and birds.",
            "The great hornbill is a large bird, 95–130 cm (37–51 in) long, with a 152 cm (60 in) wingspan and a weight of 2.15–4 kg. It is the heaviest, but not the longest, Asian hornbill. Females are smaller than males and have bluish-white instead of red eyes, although the orbital skin is pinkish. Like other hornbills, they have prominent \"eyelashes\". The most prominent feature of the hornbill is the bright yellow and black casque on top of its massive bill. The casque appears U-shaped when viewed from the front, and the top is concave, with two ridges along the sides that form points in the front.",
            "In the wild, the great hornbill's diet consists mainly of fruit. Figs are particularly important as a food source. Vitex altissima has been noted as another important food source. Great hornbills also forage on lipid-rich fruits of the Lauraceae and Myristicaceae families such as Persea, Alseodaphne and Myristica.They obtain the water that they need entirely from their diet of fruits. They are important dispersers of many forest tree species. They will also eat small mammals, birds, small reptiles and insects. Lion-tailed macaques have been seen to forage alongside these hornbills.",
            "During the breeding season (January to April] great hornbills become very vocal. They make loud duets, beginning with a loud \"kok\" given about once a second by the male, to which the female joins in. The female hornbill builds a nest in the hollow of a large tree trunk, sealing the opening with a plaster made up mainly of feces. She remains imprisoned there, relying on the male to bring her food, until the chicks are half developed. During this period the female undergoes a complete moult. The young chicks have no feathers and appear very plump. The mother is fed by her mate through a slit in the seal. The clutch consists of one or two eggs, which she incubates for 38–40 days. The female voids feces through the nest slit, as do the chicks from the age of two weeks. Once the female emerges from the nest, the chicks seal it again.",
            R.raw.oriental_pied_hornbill))
        // The \"cape\" escape yields a quoted word inside the description. The clutch string "8 -
        // 12 eggs" is display text only.
        BirdsSupplier.birds.add(Bird(
            "Golden Yellow Pheasant",
            R.drawable.details_golden_yellow_pheasant_tn,
            R.drawable.details_golden_yellow_pheasant,
            "Aves",
            "Galliformes",
            "Phasianidae",
            "40 inches",
            "630 grams",
            "dense forests and woodlands",
            "Solitary",
            "Herbivore",
            "5 - 6 years",
            "22 - 23 days",
            "8 - 12 eggs",
            "Golden Yellow Pheasant",
            "It is native to forests in mountainous areas of western China, but feral populations have been established in the United Kingdom, Canada, the United States, Mexico, Colombia, Peru, Bolivia, Chile, Argentina, Uruguay, the Falkland Islands, Germany, Belgium, the Netherlands, France, Ireland, Australia and New Zealand. In England they may be found in East Anglia in the dense forest landscape of the Breckland as well as Tresco on the Isles of Scilly.",
            "The adult male is 90–105 cms in length, its tail accounting for two-thirds of the total length. It is unmistakable with its golden crest and rump and bright red body. The deep orange \"cape\" can be spread in display, appearing as an alternating black and orange fan that covers all of the face except its bright yellow eye with a pinpoint black pupil.",
            "They tend to eat berries, grubs, seeds and other types of vegetation. They feed on the ground on grain, leaves and invertebrates.",
            "Golden pheasants lay 8 to 12 eggs at a time and will then incubate these for around 22–23 days. The male has a metallic call in the breeding season.",
            R.raw.golden_yellow_pheasant))
        // R.raw names are generated from file names in res/raw. This reference compiles only while
        // a file named lady_amhearsts_pheasant exists there, so renaming either the file or the
        // reference means changing the other as well.
        BirdsSupplier.birds.add(Bird(
            "Lady Amherst Pheasant",
            R.drawable.details_lady_amherst_pheasant_tn,
            R.drawable.details_lady_amherst_pheasant,
            "Aves",
            "Galliformes",
            "Phasianidae",
            "100 – 120 cms",
            "675-850 gms",
            "Forested areas and bamboo thickets",
            "Solitary",
            "Omnivore",
            "6 - 10 years",
            "23-25 days",
            "5 to 12 eggs",
            "Lady Amherst Pheasant",
            "The Lady Amherst's Pheasant (Chrysolophus amherstiae) are native to south western China and Tibet, but have also established a self-supporting, but now declining, feral population in England. This species is closely related to the Golden Pheasant.",
            "The adult male is 100–120 cm (23 in.) in length, its tail accounting for 80 cm of the total length. It is unmistakable with its nuchal cape white black, with a red crest. The long grey tail and rump is red, blue, dark green, white and yellow plumage. The \"cape\" can be raised in display. This species is closely related to the golden pheasant.",
            "They feed on the ground on grain, leaves and invertebrates ( animals without internal skeleton, such as insects, larvae, earthworms, millipedes, snails, spiders).",
            "Females lay about 5 to 12 eggs around May but dependent on climate. Incubation period is about 22 days.",
            R.raw.lady_amhearsts_pheasant))
        // All text in these entries is hard-coded in Kotlin rather than read from string
        // resources. Android's locale-specific resource folders therefore never translate it.
        BirdsSupplier.birds.add(Bird(
            "Galah",
            R.drawable.details_galah_tn,
            R.drawable.details_galah,
            "Aves",
            "Psittaciformes",
            "Cacatuidae",
            "35 cms",
            "270 – 350 gms",
            "Timbered habitats",
            "Solitary",
            "Omnivore",
            "70 - 80 years",
            "25 days",
            "2 - 5 Eggs",
            "Galah",
            "The galah, also known as the galah or pink and grey, is one of the most common and widespread cockatoos, and it can be found in open country in almost all parts of mainland Australia.",
            "Galahs are about 35 cm (14 in) long and weigh 270–350 g (10–12 oz). They have a pale silver to mid-grey back, a pale grey rump, a pink face and chest, and a light pink mobile crest. They have a bone-coloured beak, and the bare skin of the eye rings is carunculated. They have grey legs. The sexes appear similar; however, generally adult birds differ in the colour of the irises; the male has very dark brown (almost black) irises and the female has mid-brown or red irises.",
            "In the wild, they are known to eat grasses, leaf buds, flowers such as Gravillias and Banksias, seeds and on the occasion, insects for extra protein.",
            "The galah nests in tree cavities. The eggs are white and there are usually two or five in a clutch. The eggs are incubated for about 25 days, and the male and female share the incubation. The chicks leave the nest about 49 days after hatching.",
            R.raw.galah))
        // "20 and 30 days" is kept exactly as written. Nothing in this file reads the incubation
        // field back, so its wording affects only what the detail screen shows.
        BirdsSupplier.birds.add(Bird(
            "Sulphur Crested Cockatoo",
            R.drawable.details_sulphur_crested_cockatoo_tn,
            R.drawable.details_sulphur_crested_cockatoo,
            "Aves",
            "Psittaciformes",
            "Cacatuidae",
            "44–55 cms",
            "780 gms",
            "Timbered habitats",
            "Flocks",
            "Omnivore",
            "20 – 40 years",
            "20 and 30 days",
            "2 - 3 eggs",
            "Sulphur Crested Cockatoo",
            "The sulphur-crested cockatoo (Cacatua galerita) is a relatively large white cockatoo found in wooded habitats in Australia, and New Guinea and some of the islands of Indonesia. In Australia, sulphur-crested cockatoos can be found widely in the north and east, ranging from the Kimberley to as far south as Tasmania, but avoiding arid inland areas with few trees.",
            "It has a total length of 44–55 cm (17.5–21.5 in) and weigh around 780 gms, with the Australian subspecies larger than subspecies from New Guinea and nearby islands. The plumage is overall white, while the underwing and -tail are tinged yellow. The expressive crest is yellow. The bill is black, the legs are grey, and the eye-ring is whitish. Males typically have almost black eyes, whereas the females have a more red or brown eye, but this requires optimum viewing conditions to be seen.",
            "The Sulphur-crested Cockatoo's normal diet consists of berries, seeds, nuts and roots. It also takes handouts from humans. Feeding normally takes place in small to large groups, with one or more members of the group watching for danger from a nearby perch. When not feeding, birds will bite off smaller branches and leaves from trees.",
            "The eggs are laid in a suitable tree hollow, which is prepared by both sexes. Two to three eggs are laid and incubation lasts between 25–27 days. Both birds also incubate and care for the chicks.The nestling period is between 9 and 12 weeks. The chicks remain with the parents all year round and family groups will stay together indefinitely.",
            R.raw.sulphur_crested_cockatoo))
        // Each added Bird holds two drawable IDs: the _tn image, second in the argument list, and
        // the full detail image, third. Swapping them compiles because both are Int resource IDs.
        BirdsSupplier.birds.add(Bird(
            "Budgerigar",
            R.drawable.details_budgerigar_tn,
            R.drawable.details_budgerigar,
            "Aves",
            "Psittaciformes",
            "Psittaculidae",
            "18 cms",
            "30 - 40 gms",
            "Wooded habitat or coastal areas",
            "Flocks",
            "Herbivore",
            "5 – 10 years",
            "18 – 21 days",
            "4 - 6 eggs",
            "Budgerigar",
            "The budgerigar is a long-tailed, seed-eating parrot usually nicknamed the budgie, or in American English, the parakeet. Budgies are the only species in the genus Melopsittacus. Naturally, the species is green and yellow with black, scalloped markings on the nape, back, and wings. Budgies are bred in captivity with colouring of blues, whites, yellows, greys, and even with small crests.",
            "Wild budgerigars average 18 cm (7 in) long, weigh 30–40 grams (1.1–1.4 oz), 30 cm (12 in) in wingspan, and display a light green body colour (abdomen and rumps), while their mantles (back and wing coverts) display pitch-black mantle markings (blackish in fledgelings and immatures) edged in clear yellow undulations. The forehead and face is yellow in adults.",
            "Budgerigars feed primarily on grass seeds. The species also opportunistically depredates growing cereal crops and lawn grass seeds.",
            "Nests are made in holes in trees, fence posts or logs lying on the ground; the four to six eggs are incubated for 18–21 days, with the young fledging about 30 days after hatching.",
            R.raw.budgerigar))
        // Besides the display order, the position of each add call determines where the entry sits
        // in birdslist. Search walks that list, so matches appear in the same relative order as
        // here.
        BirdsSupplier.birds.add(Bird(
            "Eclectus Parrot",
            R.drawable.details_eclectus_parrot_tn,
            R.drawable.details_eclectus_parrot,
            "Aves",
            "Psittaciformes",
            "Psittaculidae",
            "35 cms",
            "440 gms",
            "Lowland tropical rainforest",
            "Groups",
            "Herbivore",
            "30 years",
            "28 - 30 days",
            "2 Eggs",
            "Eclectus Parrot",
            "The eclectus parrot (Eclectus roratus) is a parrot native to the Solomon Islands, Sumba, New Guinea and nearby islands, northeastern Australia, and the Maluku Islands (Moluccas). It is unusual in the parrot family for its extreme sexual dimorphism of the colours of the plumage; the male having a mostly bright emerald green plumage and the female a mostly bright red and purple/blue plumage. ",
            "The eclectus parrot is unusual in the parrot family for its marked visible light sexual dimorphism in the colours of the plumage. A stocky short-tailed parrot, it measures around 35 cm (14 in) in length and weigh around . The male is mostly bright green with a yellow-tinge on the head. It has blue primaries, and red flanks and underwing coverts. Its tail is edged with a narrow band of creamy yellow. The grand eclectus female is mostly bright red with a darker hue on the back and wings. The mantle and underwing coverts darken to a more purple in colour, and the wing is edged with a mauve-blue",
            "The diet of the eclectus in the wild consists of mainly fruits, wild figs, unripe nuts, flower and leaf buds, and some seeds. In captivity, they eat most fruits including mangos, figs, guavas, bananas, melons, stone fruits, grapes, citrus fruits, pears, apples, pomegranate, and papaya (pawpaw). The eclectus has an unusually long digestive tract, so tolerates a high-fiber diet.",
            "In its natural habitat, the eclectus nests within hollows in large, emergent rainforest trees. Two white 40.0 mm × 31.0 mm  eggs are laid, which are incubated for 28–30 days. Young fledge at about 11 weeks of age. Although eclectus parrots may reach sexual maturity earlier or later, they usually reach it between 2–3 years",
            R.raw.eclectus_parrot))
        // The habitat string "Swampy tropical rainforests" is plain display text. Search compares
        // only titles, so it cannot find entries by habitat.
        BirdsSupplier.birds.add(Bird(
            "Blue Gold Macaw",
            R.drawable.details_blue_gold_macaw_tn,
            R.drawable.details_blue_gold_macaw,
            "Aves",
            "Psittaciformes",
            "Psittaculidae",
            "76 – 86 cms",
            "0.900 – 1.5 kgs",
            "Swampy tropical rainforests",
            "Groups",
            "Herbivore",
            "30 and 35 years",
            "25 - 29 days",
            "2 - 3 eggs",
            "Blue Gold Macaw",
            "The blue-and-yellow macaw (Ara ararauna), also known as the blue-and-gold macaw, is a large South American parrot with mostly blue top parts and light orange underparts, with gradient hues of green on top of its head. It is a member of the large group of neotropical parrots known as macaws. It inhabits forest, woodland and savannah of tropical South America. They are popular in aviculture because of their striking color, ability to talk, ready availability in the marketplace, and close bonding to humans.",
            "These birds can reach a length of 76–86 cm (30–34 in) and weigh 0.900–1.5 kg (2–3 lb), making them some of the larger members of their family. They are vivid in appearance with blue feathers on the top of their wings, torso, and tail—and halfway on top of their head; the other half of the top of their head is covered with gradient hues of green feathers, starting out lime in the front and gradually becoming chartreuse further down. On the bottom of these mentioned areas of their body are light orange feathers. Their beak is black, as well as the feathers under their chin. The face feathers are white, turning pink in excited birds, and lined with small, black striped patterns of feathers around the eyes.",
            "In the wild, Blue and Yellow Macaws eat palm fruit and other tree fruits. One of the Macaws favourite foods is the seeds of the Hura crepitans tree. They usually roost at a different place from where they eat. Their feeding ground may be some distance away. Often macaws gather at clay licks to eat mineral and salt bearing clay, which is found on river banks.",
            "The blue-and-yellow macaw generally mates for life. They nest almost exclusively in dead palms and most nests are in Mauritia flexuosa palms.The female typically lays two or three eggs. The female incubates the eggs for about 28 days. Blue-and-yellow macaws live from 30 to 35 years in the wild and reach sexual maturity between the ages of 3 and 6 years.",
            R.raw.blue_gold_macaw))
        // The habitat string ends with a space, which is stored as-is. Only titles are lowercased
        // and searched, so the space affects display only.
        BirdsSupplier.birds.add(Bird(
            "Scarlet Macaw",
            R.drawable.details_scarlet_macaw_tn,
            R.drawable.details_scarlet_macaw,
            "Aves",
            "Psittaciformes",
            "Psittacidae",
            "81 cms",
            "1 kg",
            "Humid evergreen forests ",
            "Groups",
            "Herbivore",
            "40 to 50 years",
            "5 weeks",
            "2 - 3 eggs",
            "Scarlet Macaw",
            "The scarlet macaw (Ara macao) is a large red, yellow, and blue Central and South American parrot, a member of a large group of Neotropical parrots called macaws. It is native to humid evergreen forests of tropical Central and South America. Range extends from south-eastern Mexico to the Peruvian Amazon, Colombia, Bolivia, Venezuela and Brazil in lowlands of 500 m.",
            "It is about 81 centimetres(32 in) long, of which more than half is the pointed, graduated tail typical of all macaws, though the scarlet macaw has a larger percentage of tail than the other large macaws. The average weight is about 1 kilogram. The plumage is mostly scarlet, but the rump and tail-covert feathers are light blue, the greater upper wing coverts are yellow, the upper sides of the flight feathers of the wings are dark blue as are the ends of the tail feathers, and the undersides of the wing and tail flight feathers are dark red with metallic gold iridescence. Some individuals may have green in the wings.",
            "Scarlet macaws eat mostly fruits, nuts and seeds, including large, hard seeds and sodium packed dirt",
            "While comparatively docile at most times of the year, scarlet macaws may be formidably aggressive during periods of breeding. Scarlet macaws are monogamous birds, with individuals remaining with one partner throughout their lives. The hen lays two or three white eggs in a tree cavity. The female incubates the eggs for about five weeks, and the chicks fledge from the nest about 90 days after hatching and leave their parents about a year later. Juveniles reach sexual maturity at five years of age.",
            R.raw.scarlet_macaw))
        // The grouping string "pairs or small flocks" is lowercase while most entries capitalize
        // theirs. Nothing here normalizes case before display.
        BirdsSupplier.birds.add(Bird(
            "Cockatiel",
            R.drawable.details_cockatiel_tn,
            R.drawable.details_cockatiel,
            "Aves",
            "Psittaciformes",
            "Cacatuidae",
            "30 to 33 cms",
            "90 gms",
            "arid or semi-arid country",
            "pairs or small flocks",
            "Herbivore",
            "16 to 25 years",
            "18 and 21 days",
            "4 - 6 eggs",
            "Cockatiel",
            "The cockatiel (Nymphicus hollandicus), is a bird that is a member of the cockatoo family endemic to Australia. They are prized as household pets and companion parrots throughout the world and are relatively easy to breed.",
            "At 30 to 33 cm (12 to 13 in), the cockatiel is the smallest of the cockatoos which are generally larger at between 30 and 60 cm (12 and 24 in). The cockatiel's distinctive erectile crest expresses the animal's emotional state. The crest is dramatically vertical when the cockatiel is startled or excited, gently oblique in its neutral or relaxed state, and flattened close to the head when the animal is angry or defensive.",
            "Cockatiels are almost exclusively ground foragers. While cockatiels can feed on a variety of plant and animal matter, their sharp curved beaks are adapted to maximize efficiency in shucking and consuming seeds, their food of choice. Either in pairs, small groups of 6 to 8 birds, or larger flocks of several hundred birds, cockatiels search open areas for sun-dried seeds from grasses, shrubs, and trees. Cockatiels use their tongues to rotate seeds as they use their upper beak to remove shells; they can remove a shell and consume a seed in only a few seconds. Cockatiels also remove seeds directly from branches. Cockatiels obtain water primarily from freshwater pools such as water-holes.",
            "Cockatiels are monogamous and form relationships with a mate early on. Females oviposit as soon as four days after finding a nest hole, and clutch sizes generally average from four to six eggs, which are laid every other day. Female cockatiels are indeterminate egg-layers, having the ability to replace lost or broken eggs with more. Hence, if nutritional demands are sustained, females can continue to lay eggs until a clutch of appropriate size is established. Eggs are incubated for 17 to 23 days and chicks are independent and leave the nest by five weeks.",
            R.raw.cockatiel))
        BirdsSupplier.birds.add(Bird(
            "Blue Crowned Pigeon",
            R.drawable.details_blue_crowned_pigeon_tn,
            R.drawable.details_blue_crowned_pigeon,
            "Aves",
            "Columbiformes",
            "Columbidae",
            "66 - 75 cms",
            "1.8 - 2.4 kgs",
            "lowland and swamp forests",
            "pairs or small flocks",
            "Herbivore",
            "25 years",
            "28 - 30 days",
            "Single Egg",
            "Blue Crowned Pigeon",
            "The western crowned pigeon, also known as the common crowned pigeon or blue crowned pigeon (Goura cristata) is a large, blue-grey pigeon with blue lacy crests over the head and dark blue mask feathers around its eyes. Both sexes are almost similar but males are often larger than females",
            "Crowned pigeons are the largest pigeons that exist and they can be on average 75 cms long and weigh up to 2.5 kg. The plumage of the blue-crowned pigeon is blue, with brown shoulders and back and a conspicuous white spot on the wings. Their eyes are red, framed by black eyebrows, with a crest of delicate long blue feathers high on the head. They inhabit lowland mangroves and rainforests in western New Guinea and other nearby smaller islands, where they travel in small flocks of between two and a dozen individuals.",
            "This terrestrial bird is fundamentally herbivorous, and eats fallen fruits, seeds, berries and tender shoots, although it can also capture small invertebrates.",
            "The nests are large platforms made with leaves and twigs that they build in branches some distance from the ground. They lay a single egg which is incubated by both sexes for 28 to 29 days.",
            123))
        // R.raw.rose_ringed_parakeet must match a file name in res/raw exactly. The display name
        // "Rose Ringed Parrot" can change freely without touching the resource.
        BirdsSupplier.birds.add(Bird(
            "Rose Ringed Parrot",
            R.drawable.details_rose_ringed_parakeet_tn,
            R.drawable.details_rose_ringed_parakeet,
            "Aves",
            "Psittaciformes",
            "Psittaculidae",
            "40 cms",
            "130 gms",
            "dry and open forest",
            "Flocks",
            "Herbivore",
            "20 - 30 years",
            "3 weeks",
            "2 - 4 eggs",
            "Rose Ringed Parrot",
            "The rose-ringed parakeet (Psittacula krameri), also known as the ring-necked parakeet, is a medium-sized parrot in the genus Psittacula of the family Psittacidae with disjunct native ranges in Africa and South Asia and now introduced into many other parts of the world where feral populations have established.",
            "Rose-ringed parakeets measure on average 40 cm (16 in) in length, including the tail feathers, a large portion of their total length. Their average single-wing length is about 15 to 17.5 cm (5.9 to 6.9 in). In the wild, this is a noisy species with an unmistakable squawking call, and captive individuals can be taught to speak. They are a herbivorous and non-migratory species.",
            "In the wild, rose-ringed parakeets usually feed on buds, fruits, vegetables, nuts, berries, and seeds. Wild flocks also fly several miles to forage in farmlands and orchards, causing extensive damage.",
            "In north-west India, Indian rose-ringed parakeets form pairs from September to December. They do not have life mates and often breed with another partner during the following breeding season.The female lays 2-4 eggs, and incubates them for three weeks. The young are cared for by both parents, and fledge when they are 40-50 days old. Their nesting success is very high. They normally mature to breed when they are three years old.",
            R.raw.rose_ringed_parakeet))
        // Uses its own drawable and raw resources, like most entries. Only the two peacock entries
        // share a resource in this list.
        BirdsSupplier.birds.add(Bird(
            "Green Winged Macaw",
            R.drawable.details_green_winged_macaw_tn,
            R.drawable.details_green_winged_macaw,
            "Aves",
            "Psittaciformes",
            "Psittaculidae",
            "90 to 95 cms",
            "1050 - 1708 gms",
            "Tropical rainforests along lowlands",
            "Pairs or small groups",
            "Herbivore",
            "50 years",
            "26 - 28 days",
            "2 - 3 eggs",
            "Green Winged Macaw",
            "The red-and-green macaw (Ara chloropterus), also known as the green-winged macaw,is a large, mostly-red macaw of the genus  Ara. This is the largest of the genus Ara, widespread in the forests and woodlands of northern and central South America. However, in common with other macaws.The green-winged macaw can be readily distinguished from the scarlet macaw. While the breast of both birds are bright red, the upper-wing covert feathers of the green-winged macaw is mostly green but can occasionally sport a few yellow feathers above the band of green.",
            "The red-and-green macaw attains a total body length of 90 to 95 cm in adults. Twelve adults were found to average 1214 g (2.676 lb). A weight range of between 1050 and 1708 g (2.315 and 3.765 lb) has been reported.",
            "Nuts, fruit, berries, seeds and some vegetable matter foraged from trees constitute the typical diet of these macaws in the wild. They are able to eat some poisonous fruits due to their habit of eating river clay, which appears to neutralize the toxins.",
            "The green-winged macaw generally mates for life. The female typically lays two or three eggs in a nest made in a hole in a tree. The female incubates the eggs for about 28 days, and the chicks fledge from the nest about 90 days after hatching.",
            R.raw.green_winged_macaw))
        // Values such as "46 – 52 cms" hold en dashes and words. Any code that parses them would
        // need to handle both the dash and the unit text.
        BirdsSupplier.birds.add(Bird(
            "African Grey Parrot",
            R.drawable.details_african_grey_parrot_tn,
            R.drawable.details_african_grey_parrot,
            "Aves",
            "Psittaciformes",
            "Psittaculidae",
            "46 – 52 cms",
            "418 – 526 grams",
            "Savannas, coastal mangroves & woodland forests",
            "Flocks",
            "Herbivore",
            "40 – 60 years",
            "21 and 30 days",
            "2 - 3 eggs",
            "African Grey Parrot",
            "The grey parrot (Psittacus erithacus), also known as the Congo grey parrot or African grey parrot. The grey parrot is native to equatorial Africa, including Angola, Cameroon, Congo, Ivory Coast, Ghana, Kenya, and Uganda. The species is found inside a range from Kenya to the eastern part of the Ivory Coast.",
            "The grey parrot is a medium-sized, predominantly grey, black-billed parrot. Their average weight is 400 grams (0.88 lb), with an average length of 33 centimetres (13 in) and an average wingspan of 46–52 centimetres (18–20 in). It has darker grey over the head and both wings, while the head and body feathers have a slight white edge to them. The tail feathers are red.",
            "Their diet in the wild consists mostly of palm nuts, seeds, fruits, and leafy matter.",
            "Grey parrots are monogamous breeders which nest in tree cavities. Each couple of parrots needs its own tree to nest. The hen lays three to five eggs, which she incubates for 30 days while being fed by her mate. The adults defend their nesting sites. Both parents help take care of the chicks until they can go off on their own. Grey parrot chicks require feeding and care from their parents in the nest. The parents take care of them until four or five weeks after they are fledged.",
            R.raw.african_grey_parrot))
        // Classification strings are fixed text copied into the Bird as written. This file neither
        // checks nor derives them.
        BirdsSupplier.birds.add(Bird(
            "Emu",
            R.drawable.details_emu_tn,
            R.drawable.details_emu,
            "Aves",
            "Psittaciformes",
            "Psittaculidae",
            "150 - 190 cms",
            "18 - 60 kg",
            "savannah woodland and sclerophyll forest",
            "Flocks",
            "Omnivore",
            "10 - 25  years",
            "56 days",
            "7 - 12 eggs",
            "",
            "The emu (Dromaius novaehollandiae) is the second-largest living bird by height, after its ratite relative, the ostrich. It is endemic to Australia where it is the largest native bird and the only extant member of the genus Dromaius. The emu's range covers most of mainland Australia",
            "The emu is the second tallest bird in the world, only being exceeded in height by the ostrich; the largest individuals can reach up to 150 to 190 cm in height. Measured from the bill to the tail, emus range in length from 139 to 164 cm , with males averaging 148.5 cms and females averaging 156.8 cms . Adult emus weigh between 18 and 60 kg , with an average of 31.5 and 37 kg in males and females, respectively.",
            "Emus forage in a diurnal pattern and eat a variety of native and introduced plant species. The diet depends on seasonal availability with such plants as Acacia, Casuarina and grasses being favoured. They also eat insects and other arthropods, including grasshoppers and crickets, beetles, cockroaches, ladybirds, bogong and cotton-boll moth larvae, ants, spiders and millipedes. This provides a large part of their protein requirements.",
            "The breeding season for the Emu typically begins in November and lasts until May. During this time a male will make a nest and allow 7-12 eggs to be laid in it. After this time, the male will begin to incubate the eggs and will forcefully defend the nest from predators or even female Emus that attempt to lay more eggs in his nest. Each egg is approximately 13 x 9 cm in size and weighs 700g. The male will incubate the eggs for approximately 56 days, during which time he will fast and rarely move from the nest. When the eggs hatch, the male will care for and protect the chicks for another 18 months. Chicks will reach maturity and can begin breeding when they reach 2 years of age.",
            R.raw.emu))
        // Entries are added in sequence, so inserting a new bird between two calls changes the
        // list position of every later entry.
        BirdsSupplier.birds.add(Bird(
            "Black Headed Ibis",
            R.drawable.details_ibis_tn,
            R.drawable.details_ibis,
            "Aves",
            "Psittaciformes",
            "Threskiornithidae",
            "65 – 76 cms",
            "1 kg",
            "freshwater and salt-water marshes, lakes and ponds",
            "Flocks",
            "Carnivore",
            "28 years",
            "3 weeks",
            "2 - 4 eggs",
            "Black Headed Ibis",
            "The black-headed ibis (Threskiornis melanocephalus), also known as the Oriental white ibis, Indian white ibis, and black-necked ibis, is a species of wading bird of the ibis family Threskiornithidae which breeds in the South- and Southeast Asia from India to the west and as far east as Japan.",
            "The black-headed ibis is one of several large waterbird species in south and south-east Asia, with adults measuring 65–76 cm in length. The white plumage is starkly contrasted against a conspicuous naked black neck and head, and black down-curved beak. Tails of adults bear light grey ornamental feathers that turn jet black during the breeding season.",
            "It feeds on various fish, frogs and other water creatures, as well as on insects. It walks about actively on marshy land probing with its bill into soft mud and often feeds in shallow water with its head momentarily submerged.",
            "Colonial nester together with other Ciconiiformes and often Cormorants. It builds an unlined cup shaped stick nest in a tree usually over water and lays 2-4 eggs. The eggs are incubated for about 3 weeks, after which the young fledge after another 7 weeks. This species is highly suspect to predation by crows, man and raptors.",
            R.raw.black_headed_ibis))
        // The grouping value "Pride" is displayed as given. No value list restricts what strings
        // the grouping field may hold.
        BirdsSupplier.birds.add(Bird(
            "Black Crowned Night Heron",
            R.drawable.details_black_crowned_night_heron_tn,
            R.drawable.details_black_crowned_night_heron,
            "Aves",
            "Pelecaniformes",
            "Ardeidae",
            "64 cms",
            "800 gms",
            "Fresh and salt-water wetlands",
            "Pride",
            "Carnivore",
            "10-16 years",
            "24 - 26 days",
            "3 - 5 eggs",
            "",
            "The black-crowned night heron (Nycticorax nycticorax), or black-capped night heron, commonly shortened to just night heron in Eurasia, is a medium-sized heron found throughout a large part of the world, except in the coldest regions and Australasia.",
            "Adults are approximately 64 cm (25 in) long and weigh 800 g (28 oz). They have a black crown and back with the remainder of the body white or grey, red eyes, and short yellow legs. They have pale grey wings and white under parts. Two or three long white plumes, erected in greeting and courtship displays, extend from the back of the head. The sexes are similar in appearance although the males are slightly larger.",
            "Black-crowned Night-Herons are opportunists feeders that eat many kinds of terrestrial, freshwater, and marine animals. Their diet includes leeches, earthworms, insects, crayfish, clams, mussels, fish, amphibians, lizards, snakes, turtles, rodents, birds, and eggs. They also eat carrion, plant materials, and garbage from landfills. Rather than stabbing their prey, they grasp it in their bills. Black-crowned Night-Herons normally feed between evening and early morning.",
            "Both the male and the female incubate the eggs and brood the chicks, greeting each other with calls and raised feathers when switching over duties. The young leave the nest at the age of 1 month and move through the vegetation on foot, forming nocturnal flocks in feeding areas. They learn to fly when they are 6 weeks old, and then disperse widely.",
            R.raw.black_crowned_night_heron))
        // Description paragraphs are single long literals. Wrapping them across lines would need
        // string templates or concatenation, because a plain string literal cannot contain a raw
        // line break.
        BirdsSupplier.birds.add(Bird(
            "Spot Billed Pelican",
            R.drawable.details_pelican_tn,
            R.drawable.details_pelican,
            "Aves",
            "Pelecaniformes",
            "Pelecanidae",
            "125 – 152 cms",
            "4.1 – 6 kgs",
            "shallow lowland freshwaters",
            "Flocks",
            "Carnivore",
            "10 - 15 years",
            "29 - 36 days",
            "1 - 4 eggs",
            "Spot Billed Pelican",
            "The spot-billed pelican or grey pelican (Pelecanus philippensis) is a member of the pelican family. It breeds in southern Asia from southern Pakistan across India east to Indonesia. It is a bird of large inland and coastal waters, especially large lakes. At a distance they are difficult to differentiate from other pelicans in the region although it is smaller but at close range the spots on the upper mandible, the lack of bright colours and the greyer plumage are distinctive. In some areas these birds nest in large colonies close to human habitations.",
            "The spot-billed pelican is a relatively small pelican but still a large bird. It is 125–152 cm (49–60 in) long and a weight of 4.1–6 kg (9.0–13.2 lb). It is mainly white, with a grey crest, hindneck and a brownish tail. The feathers on the hind neck are curly and form a greyish nape crest. The pouch is pink to purplish and has large pale spots, and is also spotted on the sides of the upper mandible. The tip of the bill (or nail) is yellow to orange. ",
            "Pelicans frequent inland and coastal waters, where they feed principally on fish, catching them at or near the water surface. They are gregarious birds, travelling in flocks, hunting cooperatively",
            "The birds nest in colonies and the nest is a thick platform of twigs placed on a low tree. The breeding season varies from October to May.The nests are usually built alongside other colonial waterbirds, particularly painted storks. Three to four chalky white eggs is the usual clutch. The eggs become dirty with age. Eggs hatch in about 30–33 days. The young stay in or near the nest from three to five months.",
            R.raw.pelican))
        // The description mixes measurements into the text. Those numbers are not linked to the
        // size and weight fields, so editing one does not update the other.
        BirdsSupplier.birds.add(Bird(
            "Palm Cockatoo",
            R.drawable.details_palm_cockatoo_tn,
            R.drawable.details_palm_cockatoo,
            "Aves",
            "Psittaciformes",
            "Cacatuidae",
            "55 to 60 cms",
            "910 – 1200 gms",
            "rainforests and woodlands",
            "Flocks",
            "Omnivore",
            "80 - 90 years",
            "30 days",
            "1 egg",
            "Palm Cockatoo",
            "The palm cockatoo is 55 to 60 cm in length and weighs 910–1200 gms. It may be the largest cockatoo species and largest parrot in Australia, although large races of yellow-tailed black cockatoos and sulphur-crested cockatoos broadly overlap in size.",
            "It is a distinctive bird with a large crest and has one of the largest bills of any parrot (only the hyacinth macaw's is larger). This powerful bill enables palm cockatoos not only to eat very hard nuts and seeds, but also enables males to break off thick (about 1 in) sticks from live trees to use for a drumming display.",
            "The palm cockatoo often feeds during the early hours of the day on a diet that consists mostly of wild growing pandanus palm fruit and nuts from the kanari tree, Canarium australasicum. They have also been seen eating fruit from Darwin stringy bark Eucalyptus tetradonta and nonda tree, as well as seeds from the cocky apple tree, beach almond, and black bean tree. They also sometimes consume insects and their larvae.",
            "Palm cockatoos only lay one egg every second year and have one of the lowest breeding success rates reported for any species of parrot. Offsetting this is their very long lifespan. Breeding takes place inside tree hollows that look like standing pipes",
            R.raw.palm_cockatoo))
        // The incubation string "1 month" uses a different unit from most entries. Any code
        // comparing incubation periods would have to convert units.
        BirdsSupplier.birds.add(Bird(
            "Painted Stork",
            R.drawable.details_painted_stork_tn,
            R.drawable.details_painted_stork,
            "Aves",
            "Ciconiiformes",
            "Ciconiidae",
            "93 – 102 cms",
            "2 – 3.5 kgs",
            "tropical moist lowland and tropical mangrove forests",
            "Group",
            "Carnivore",
            "28 years",
            "1 month",
            "3 - 4 eggs",
            "Painted Stork",
            "The painted stork has a heavy yellow beak with a down-curved tip that gives it a resemblance to an ibis. The head of the adult is bare and orange or reddish in colour. The long tertials are tipped in bright pink and at rest they extend over the back and rump. There is a distinctive black breast band with white scaly markings. For a stork, it is medium-sized, standing about 93–102 cm (36.5–40 in) tall, 150–160 cm (59–63 in) in wingspan and weighing 2–3.5 kg (4.4–7.7 lb). Males and females appear alike but the males of a pair are usually larger than the female.",
            "The Painted Stork frequents a variety of wet habitats such as marshes, lakes, ponds, freshwater swamp forest, and also flooded cultivated fields. It occurs mainly in lowlands, but it can be seen up to 1000 metres of elevation.",
            "Painted storks feed in groups in shallow wetlands, crop fields and irrigation canals. They feed mainly on small fish which they sense by touch while slowly sweeping their half open bill from side to side while it held submerged. They walk slowly and also disturb the water with their feet to flush fish. They also take frogs and the occasional snake.They forage mainly in the day but may forage late or even at night under exceptional conditions.",
            "The female lays 3-4 eggs and both adults incubate during one month. At hatching, the chicks are naked and with closed eyes. But later, they have whitish down overall, black face and bill, and dark wings, mostly brownish and black.They are fed by regurgitation by both parents, and each adult takes turns to feed them until they fledge, about two months after hatching.",
            R.raw.painted_stork))
        // Last add call, so this bird is last in BirdsSupplier.birds and in both companion lists,
        // and it appears at the bottom of the unfiltered list.
        BirdsSupplier.birds.add(Bird(
            "Red Lory",
            R.drawable.details_red_lory_tn,
            R.drawable.details_red_lory,
            "Aves",
            "Psittaciformes",
            "Psittaculidae",
            "31 cms",
            "160 gms",
            "Tropical mangrove forests",
            "Group",
            "Herbivore",
            "24 - 26 days",
            "1 month",
            "1 - 2 eggs",
            "Red Lory",
            "The red lory (Eos bornea) is a species of parrot in the family Psittaculidae. It is the second most commonly kept lory in captivity, after the rainbow lorikeet. The red lory is about 31 cm (12 in) long. They weigh 30-300 grams. It is mostly red and the plumage of the upper body is all red. There are red, blue, and black markings on the back and wings, and the tail is red-brown with blue under-tail coverts. The beak is orange and the legs are grey.",
            "Lories and Lorikeets live in Indonesia, New Guinea, Australia and the Pacific. The red lory in particular is endemic to the Moluccas and surrounding islands in Indonesia. Its natural habitats are tropical moist lowland forests and tropical mangrove forests. ",
            "In the wild, lories eat nectar, pollen, fruits, and occasional insects.",
            "Male’s display and approach females stretched to their full height. With the neck arched, they bob the head and hop along the perch, all the while emitting a low whistle. The pupils constantly dilate and contract during this process. The female's interest will depend on how near to nesting she is. They nest in hollows or cavities in trees, females lay between 1-2 eggs and are incubated for around 24 days. During incubation the male brings the female food and once the chicks hatch both parents will perform feeding duties. It is not unusual for pairs to produce two clutches per year. ",
            R.raw.red_lory))

        // A vertical LinearLayoutManager shows one bird per row, in list order. The RecyclerView
        // needs a layout manager before it can show any rows.
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        birds_recyclerView.layoutManager = manager
        // Both companion lists are cleared and then refilled from the freshly rebuilt
        // BirdsSupplier.birds. Their contents then match that list exactly, even if an earlier
        // instance or a search left other entries behind.
        displayList.clear()
        displayList.addAll(BirdsSupplier.birds)
        birdslist.clear()
        birdslist.addAll(BirdsSupplier.birds)
        // The adapter receives displayList itself. Search later changes that same object and then
        // calls notifyDataSetChanged on this adapter so the rows redraw.
        val adapter = BirdsAdapter(this, displayList)
        birds_recyclerView.adapter = adapter
    }

    /**
     * The annotation marks this override as needing Lollipop or later for lint. The method body
     * itself contains no version check.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.animal_search, menu)
        // menu!! throws if the framework passes null. findItem returns null when the inflated menu
        // has no item with this id, which the next check handles.
        val menuItem = menu!!.findItem(R.id.animal_menu_search)
        if (menuItem != null) {
            // The cast requires the menu item's action view to be the support-library SearchView.
            // Any other actionViewClass set in the menu XML would throw ClassCastException.
            val searchView: SearchView = menuItem.actionView as SearchView
            // search_src_text and search_close_btn are the support SearchView's own internal view
            // ids. The hint and the white tint are applied to those inner views directly.
            val editText: EditText = searchView.findViewById(R.id.search_src_text)
            editText.hint = "Search Birds...."
            editText.setHintTextColor(Color.WHITE)
            searchView.findViewById<ImageView>(R.id.search_close_btn)
                .setColorFilter(Color.WHITE)
            // Filtering runs on every keystroke in onQueryTextChange. Submitting does nothing
            // extra, because the list already reflects the typed text.
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    // newText!! throws if the framework passes null. Empty text falls to the else
                    // branch, which restores the full list.
                    if (newText!!.isNotEmpty()) {
                        // Matching is a case-insensitive substring test against each title. For
                        // query "Mac", search becomes "mac", and a title "Scarlet Macaw"
                        // lowercases to "scarlet macaw", which contains it. A title "Galah"
                        // becomes "galah" and does not. toLowerCase() uses the default locale for
                        // both sides.
                        displayList.clear()
                        val search: String = newText.toLowerCase()
                        birdslist.forEach {
                            val searchText = it.title.toLowerCase()
                            if (searchText.contains(search))
                                displayList.add(it)
                        }
                        // After displayList has been rebuilt in place, notifyDataSetChanged tells
                        // the adapter to redraw every row from the new contents.
                        this@BirdsActivity.birds_recyclerView!!.adapter!!.notifyDataSetChanged()
                    } else {
                        // The reset copies from BirdsSupplier.birds, while filtering copies from
                        // birdslist. Both were filled from the same source in onCreate, so an
                        // empty query shows all 30 entries.
                        displayList.clear()
                        displayList.addAll(BirdsSupplier.birds)
                        this@BirdsActivity.birds_recyclerView!!.adapter!!.notifyDataSetChanged()
                    }
                    // Returning true reports the change as handled by this listener.
                    return true
                }

                // Returning true tells SearchView that the submit was handled, so it skips its
                // default submit action.
                override fun onQueryTextSubmit(newText: String?): Boolean {
                    return true
                }

            })
        }
        // The search setup above runs before super is called, and super's return value decides
        // whether the menu is shown.
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The Up arrow goes through onBackPressed first. An open drawer is therefore closed before any
     * navigation happens.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        // Back closes an open start-side drawer instead of leaving the screen. Only when the
        // drawer is closed does the default back behaviour finish the activity.
        if (drawerlayout.isDrawerOpen(GravityCompat.START)) {
            drawerlayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The same interactivity check as in onCreate. A stop caused by the screen turning off leaves
     * the dialog and its runnable untouched.
     */
    override fun onStop() {
        var screenInteractive: Boolean = true
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH){
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            screenInteractive = powerManager.isInteractive
        }
        // The dialog is dismissed only when the screen is on, no rewarded video is loading, and
        // the dialog was assigned and is showing. The isInitialized test must come before
        // epicDialog.isShowing, because && stops at the first false and so the lateinit read is
        // never reached unassigned.
        if(screenInteractive && !RewardAdLoading && this::epicDialog.isInitialized && epicDialog.isShowing) {
            epicDialog.dismiss()
            // The pending runnable is removed only together with the dismissal above. That keeps
            // it from running later against a dialog that is already gone.
            if (this::mHandler.isInitialized && this::mRunnable.isInitialized){
                mHandler.removeCallbacks(mRunnable)
            }
        }
        // super.onStop runs after the cleanup on every path, including when nothing was dismissed.
        super.onStop()
    }

    override fun onDestroy() {
        // The rewarded ad lets go of this screen, so a load that ends after it offers nothing here.
        if (this::mRewardedVideoad.isInitialized) mRewardedVideoad.destroy(this)
        super.onDestroy()
    }

    /**
     * Sets the title of R.id.toolbar, not the support action bar, and only on Lollipop or later.
     * On older versions that toolbar keeps whatever title the layout gives it.
     */
    private fun SetupToolBarMenu() {
        val toolbar: Toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.title = "Navigation View"
        }
    }

    /**
     * R.id.birdtoolbar becomes the support action bar here. The search menu from
     * onCreateOptionsMenu and the Up arrow both attach to this toolbar.
     */
    private fun SetupToolBarSearchMenu() {
        val toolbar: Toolbar = findViewById<Toolbar>(R.id.birdtoolbar)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.title = "Birds"
        }
        // setSupportActionBar must run before supportActionBar is read. Otherwise supportActionBar
        // would be null and the !! on the next line would throw.
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The white title colour is applied on every API level, while the title text itself is set
        // only on Lollipop or later.
        toolbar.setTitleTextColor(Color.WHITE)
    }

    /**
     * The drawer is wired to R.id.toolbar, while the search and Up arrow live on the other
     * toolbar. The layout therefore carries two toolbars with separate jobs.
     */
    private fun SetupNavigationDrawerMenu() {
        val toolbar: Toolbar = findViewById<Toolbar>(R.id.toolbar)
        val navigationView: NavigationView = findViewById<NavigationView>(R.id.NavigationView)
        val drawerLayout: DrawerLayout = findViewById<DrawerLayout>(R.id.drawerlayout)
        // Given this toolbar, ActionBarDrawerToggle takes over the toolbar's navigation icon, so
        // tapping it opens and closes the drawer. The two string resources are the accessibility
        // descriptions for the open and close actions.
        val toggle: ActionBarDrawerToggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        // The toggle is registered as a drawer listener so its icon follows the drawer as it
        // slides. syncState then makes the icon match the drawer's current open or closed state.
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        // Item taps in the NavigationView are sent to onNavigationItemSelected on this activity.
        navigationView.setNavigationItemSelectedListener(this)
    }


    /**
     * Every branch returns true, which asks NavigationView to show the tapped item as selected.
     * Unknown ids close the drawer instead of starting a screen.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Each known item starts its activity on top of this one. This activity is not
            // finished and the drawer is not closed, so Back from the new screen returns here with
            // the drawer in the state it was left in.
            R.id.home -> {
                startActivity(Intent(this, HomeScreenActivity::class.java))
                true
            }
            R.id.aboutus -> {
                startActivity(Intent(this, AboutUsActivity::class.java))
                true
            }
            R.id.animals -> {
                startActivity(Intent(this, AnimalsActivity::class.java))
                true
            }
            R.id.safari -> {
                startActivity(Intent(this, SafariActivity::class.java))
                true
            }
            R.id.map -> {
                startActivity(Intent(this, ZooMapActivity::class.java))
                true
            }
            R.id.tariff -> {
                startActivity(Intent(this, TariffActivity::class.java))
                true
            }
            else -> {
                // For any item id not listed above, nothing is launched and the start drawer is
                // simply closed.
                drawerlayout.closeDrawer(GravityCompat.START)
                true
            }
        }
    }
}

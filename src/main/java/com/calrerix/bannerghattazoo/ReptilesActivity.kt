/*
 * Shows the zoo's reptiles in a searchable vertical list with a navigation drawer, and decides in
 * onCreate whether to show an ad. That decision runs only while the screen is on, and uses the
 * last ad time, last ad type and disable flag kept in MyApplication. It alternates between an
 * interstitial and a rewarded-video prompt once a delay has passed, and the ad callbacks write the
 * new time and type back. The list reads from companion lists filled from
 * ReptilesSupplier.reptiles on each creation, and the search listener edits displayList in place
 * before telling the adapter. onStop closes the reward prompt and cancels its timer, and onDestroy
 * releases the rewarded ad.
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
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener

import java.util.Calendar
import java.util.Date

/**
 * The activity is its own drawer listener: SetupNavigationDrawerMenu passes this to
 * setNavigationItemSelectedListener, so drawer taps arrive at onNavigationItemSelected below.
 */
class ReptilesActivity : AppCompatActivity(),NavigationView.OnNavigationItemSelectedListener {

    /**
     * Companion members belong to the class rather than to any one instance, so they outlive a
     * recreated activity. onCreate therefore clears both lists before refilling them.
     */
    companion object{
        const val ACTIVITY_COUNT=1
        /**
         * The full set of reptiles that every non-empty search query filters from; the search code
         * never changes it.
         */
        var reptileslist=ArrayList<Reptile>()
        /**
         * The list handed to ReptilesAdapter in onCreate. The search listener clears and refills
         * this same object and then calls notifyDataSetChanged, so no new adapter is needed.
         */
        var displayList=ArrayList<Reptile>()
    }

    // Start Ad Variables
    lateinit var adLoadTime:Date
    /**
     * Assigned only inside onRewardedVideoAdLoaded, so other code must check isInitialized first,
     * as onStop does.
     */
    private lateinit var epicDialog: Dialog
    /**
     * Created and asked to load on every screen-on pass of onCreate, but a listener that shows it
     * is attached only when the last ad type was REWARDED.
     */
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * Assigned only on the INTERSTITIAL branch, which is why onDestroy checks isInitialized before
     * destroying it.
     */
    lateinit var mRewardedVideoad: RewardedVideoAd
    /**
     * Created together with mRunnable inside onRewardedVideoAdLoaded. The close button and onStop
     * use the pair to cancel the pending ten-second auto-dismiss.
     */
    private lateinit var mHandler:Handler
    /**
     * Runs once through mHandler.postDelayed and closes the reward prompt if the user has not
     * already done so.
     */
    private lateinit var mRunnable:Runnable
    /**
     * Set to true once the rewarded loadAd call returns without throwing. Set back to false when
     * the ad loads, fails to load or completes. onStop leaves the dialog alone while it is true.
     */
    var RewardAdLoading=false


    /**
     * Runs the ad decision first, then sets up the toolbars and drawer, then rebuilds the reptile
     * data and the list. Only the ad part depends on the screen being on; the list setup below
     * always runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reptiles)

        // Step 1- check the screen is on, then load the last ad load time from the application
        var ScreenisOn=false
        // PowerManager.isInteractive exists from API 20 (KITKAT_WATCH). On older versions the
        // screen is treated as on, so the ad logic always runs there.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT_WATCH) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            ScreenisOn=powerManager.isInteractive()
        }else{
            ScreenisOn=true
        }
        // When the activity is created with the display off, no ad is loaded or shown and no ad
        // state is touched.
        if(ScreenisOn) {
            // The application object holds ad state across screens. The three values read here
            // decide the branch below, and the callbacks later write time, type and flag back
            // through the same object.
            val myapp = application as MyApplication
            val lastTimeloaded = myapp.getLastAdLoadTime()
            val lastTypeLoaded = myapp.getLastAdTypeLoaded()
            val adDisableFlag = myapp.getDisableAdsFlag()

// Step 2- Now check when was the last ad type loaded & calculate the difference b/w the current time and ad load time.
            val currentTime = Calendar.getInstance().getTime()
            // The stored time is a Calendar, so .time yields the Date compared below. With nothing
            // stored, adLoadTime becomes now, the elapsed time is 0 and diffMin is 0. The ad
            // branch then runs only if the chosen delay is below zero.
            if (lastTimeloaded != null) {
                adLoadTime = lastTimeloaded.time
            } else {
                val cal=Calendar.getInstance()
                adLoadTime=cal.time
            }
            // Elapsed milliseconds since the stored ad time. For example, 2 h 15 min is 8,100,000
            // ms, which gives diffMin 135.
            val diff = currentTime.time - adLoadTime.time

            // diffMin is the total elapsed minutes, which the delay check below compares.
            val diffMin = (diff / (60 * 1000)).toInt()

// Step 3- get the interstial ad ready for later use
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")
            // The interstitial is requested before the branch is known. On the INTERSTITIAL
            // branch, and when the delay has not passed, nothing shows the loaded ad.
            mInterstitialAd = InterstitialAd(this)
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
            mInterstitialAd.loadAd(AdRequest.Builder().build())

            // The disable flag is set by an ad click or a completed reward, and then the
            // ad-disabled delay applies. The check that follows is strict: with a delay of 120,
            // diffMin 120 shows nothing and 121 shows an ad. Because diffMin comes from
            // whole-number division, 120 min 59 s still counts as 120.
            val mydelay = if (!adDisableFlag) {
                myapp.getAdDelayTime_AdEnabled()
            } else {
                myapp.getAdDelayTime_AdDisabled() //Ad is disabled at this time
            }
// Step 5 - check if the ad delay time has passed since last ad was openend
            if (diffMin > mydelay) {
                // The flag is cleared once the delay has passed, so later passes use the
                // ad-enabled delay again unless a click or a completed reward sets it anew.
                myapp.setDisableAdsFlag(false)
                // Ad types alternate. After a rewarded prompt comes an interstitial, which records
                // INTERSTITIAL. After an interstitial comes the rewarded prompt, whose closing
                // paths record REWARDED. A stored type that is neither string, including none at
                // all, matches no branch, so no ad shows and nothing here writes a type.
                if (lastTypeLoaded == "REWARDED") { // Load Interstitial ad
                    mInterstitialAd.setAdListener(object : AdListener() {
                        // The ad is shown as soon as its load completes. The time and type are
                        // recorded at that moment, so the next delay counts from when the ad
                        // appeared.
                        override fun onAdLoaded() {
                            // The ad is checked again before show(), so the ad is displayed only
                            // if the interstitial reports a finished load.
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show()
                                myapp.setLastAdLoadTime(Calendar.getInstance())
                                myapp.setLastAdTypeLoaded("INTERSTITIAL")
                            }
                        }

                        // A click on the interstitial switches ads off for a while. The flag goes
                        // true and the time resets to now, so the next screen-on pass compares the
                        // minutes elapsed since the click against the ad-disabled delay.
                        override fun onAdClicked() {
                            // Passing a null parent means the layout root gets no parent layout
                            // params. The Toast then takes the inflated view as its own content.
                            val view = layoutInflater.inflate(R.layout.custom_reward_ad_toast_thanks, null)
                            view.setBackgroundColor(Color.parseColor("#FF6E40"))
                            val toastMessage = view.findViewById<TextView>(R.id.textView)
                            toastMessage.text = "THANK YOU. Ads have been disabled for 15 mts"
                            // Toast needs a Context. Inside the AdListener object a plain this
                            // would be the listener, so the activity is named explicitly.
                            val toast = Toast(this@ReptilesActivity) // we need the context, not the layout inflater
                            toast.duration = Toast.LENGTH_LONG
                            // The toast is centered vertically with no x or y offset.
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0,0)
                            toast.view = view
                            toast.show()
                            // The flag and the time are stored together, because the next pass
                            // reads both: the flag picks the delay and the time starts its count.
                            myapp.setDisableAdsFlag(true)
                            myapp.setLastAdLoadTime(Calendar.getInstance())

                            super.onAdClosed()
                        }
                    })

                } else if (lastTypeLoaded == "INTERSTITIAL") { // Load Rewarded Ad
                    // A rewarded ad is offered only on this branch. Its instance is fetched with
                    // the activity as context, and onDestroy releases it.
                    mRewardedVideoad = MobileAds.getRewardedVideoAdInstance(this)
                    try {
                        // If loadAd throws, RewardAdLoading stays false. The flag then marks only
                        // loads that actually started.
                        mRewardedVideoad.loadAd("ca-app-pub-0000000000000000/1111111111", AdRequest.Builder().build())
                        RewardAdLoading=true
                    } catch (e: Exception) {
                        RewardAdLoading=false
                    }
                    // Only the loaded, failed-to-load and completed callbacks change state; the
                    // other overrides are empty.
                    mRewardedVideoad.setRewardedVideoAdListener(object : RewardedVideoAdListener {
                        override fun onRewardedVideoAdLoaded() { // Ad is loaded & ready to play after a screen wait time
                            // Loading has ended, so from here onStop is allowed to dismiss the
                            // prompt.
                            RewardAdLoading=false


// Prepare the pop-up Dialog box ready to play after a screen wait time
                            epicDialog = Dialog(this@ReptilesActivity,R.style.DialogTheme)
                            // The custom layout must be set before the findViewById calls below,
                            // because they search the dialog's content view.
                            epicDialog.setContentView(R.layout.custom_reward_ad_toast)
                            if (this@ReptilesActivity::epicDialog.isInitialized)
                                epicDialog.show()
// Prepare the close button in the Reward Pop-up Dialog box & add a onClickListener on it
                            val close = epicDialog.findViewById<ImageView>(R.id.reward_close_button)
                            val viewAd = epicDialog.findViewById<Button>(R.id.btnViewAd)
                            // Closing records REWARDED and the current time, so the next pass
                            // offers an interstitial after the delay. It also removes the pending
                            // runnable so the timer does not act later. The listener reads
                            // mHandler and mRunnable only when tapped, by which time this callback
                            // has assigned both.
                            close.setOnClickListener {
                                epicDialog.dismiss()
                                myapp.setLastAdTypeLoaded("REWARDED")
                                myapp.setLastAdLoadTime(Calendar.getInstance())
                                mHandler.removeCallbacks(mRunnable)
                            }
// Prepare the action button in the Reward Pop-up Dialog box & add a onClickListener on it
                            viewAd.setOnClickListener {
                                // The video plays only if it is still loaded. The dialog stays
                                // open behind it, so the timer or onStop closes it. The type and
                                // time are recorded when the video starts, while the disable flag
                                // waits for onRewardedVideoCompleted.
                                if (mRewardedVideoad.isLoaded()) {
                                    mRewardedVideoad.show()
                                    myapp.setLastAdTypeLoaded("REWARDED")
                                    myapp.setLastAdLoadTime(Calendar.getInstance())
                                }
                            }

                            // Dismiss the pop-up automatically after 10 seconds
                            mHandler = Handler()
                            // The runnable acts only if the dialog is still visible. This skips a
                            // prompt already dismissed another way, such as with the back key,
                            // which cancels no callback.
                            mRunnable = Runnable {
                                if (epicDialog.isShowing) {
                                    epicDialog.dismiss()
                                    // The timer records the same REWARDED type and time as the
                                    // close button, so both paths lead to an interstitial next.
                                    myapp.setLastAdTypeLoaded("REWARDED")
                                    myapp.setLastAdLoadTime(Calendar.getInstance())
                                    mHandler.removeCallbacks(mRunnable)
                                }

                            }

                            // The dialog is closed 10,000 ms (ten seconds) after the ad finishes
                            // loading, unless the close button or onStop removes the runnable
                            // first.
                            mHandler.postDelayed(mRunnable, 10000)
                        }

                        // Opening, starting, the reward item, closing and leaving the app change
                        // no state here. The reward is acted on only in onRewardedVideoCompleted.
                        override fun onRewardedVideoAdOpened() {

                        }

                        override fun onRewardedVideoStarted() {

                        }

                        override fun onRewarded(rewardItem: RewardItem?) {

                        }

                        override fun onRewardedVideoAdClosed() {

                        }

                        override fun onRewardedVideoAdLeftApplication() {

                        }

                        // A failed load clears the loading flag so onStop is not held back. No
                        // dialog is built, so epicDialog may stay uninitialized.
                        override fun onRewardedVideoAdFailedToLoad(i: Int) {
                            RewardAdLoading=false

                        }

                        // A completed video counts as the reward. The flag goes true and the time
                        // resets, so the next pass waits for the ad-disabled delay measured from
                        // now. The type was already set to REWARDED when the video was started.
                        override fun onRewardedVideoCompleted() {
                            RewardAdLoading=false
                            val view = layoutInflater.inflate(R.layout.custom_reward_ad_toast_thanks, null)
                            view.setBackgroundColor(Color.parseColor("#FF6E40"))
                            val toastMessage = view.findViewById<TextView>(R.id.textView)
                            toastMessage.text = "You have been REWARDED successfully and Ads have been disabled for 15 mts"
                            val toast = Toast(this@ReptilesActivity) // we need the context, not the layout inflater
                            toast.duration = Toast.LENGTH_LONG
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0,0)
                            toast.view = view
                            toast.show()
                            // The flag and the time are written together, as in onAdClicked, so
                            // the disabled delay is measured from completion.
                            myapp.setDisableAdsFlag(true)
                            myapp.setLastAdLoadTime(Calendar.getInstance())

                        }

                    })

                }
            }
        }

        // SetupToolBarSearchMenu makes the reptile toolbar the action bar, so the search menu from
        // onCreateOptionsMenu and the up arrow appear there. The drawer toggle goes on the other
        // toolbar.
        SetupToolBarMenu()
        SetupToolBarSearchMenu()
        SetupNavigationDrawerMenu()
        // The shared supplier list is emptied first. Otherwise each new creation of this activity
        // would append the twelve entries below again and the list would show duplicates.
        ReptilesSupplier.reptiles.clear()
        // Reptile takes its values by position. Most of them are Strings, so two swapped arguments
        // still compile and show in the wrong place. Each new entry must follow the same order as
        // these.
        ReptilesSupplier.reptiles.add(Reptile("Iguana", R.drawable.details_iguana_tn,R.drawable.details_iguana,
                "Reptilia", "Squamata", "Iguanidae", "1.5 to 1.8 metres" , "4 - 8 kgs" , "Lowland tropical rainforest near water",
                "Solitary" , "Omnivore" , "15 - 20 years" , "70 - 105 days" , "litter of 3" ,"Iguana",
                "Iguanas are native to the jungles of central and south America, and the Caribbean. The iguana is a large docile species of lizard, meaning that iguanas are often a popular choice when keeping exotic pets. Iguanas have excellent sight allowing the iguana to detect movement from incredibly long distances. The iguana can use this skill to seek out prey and be aware of approaching predators often before the predator has even noticed the iguana.",
                "Iguanas can range from 1.5 to 1.8 metres (5 to 6 ft) in length, including their tail. The two species of lizard within the genus Iguana possess a dewlap, a row of spines running down their backs to their tails, and a tiny third eye on their heads. Iguanas have keen vision and can see shapes, shadows, colors, and movement at long distances. Their visual acuity enables them to navigate through crowded forests and to locate food. They employ visual signals to communicate with other members of the same species.",
                "Although iguanas are classed as omnivores, most iguana individuals in the wild, tend to enjoy a very herbivorous diet, with ripened fruit being one of the iguanas favourite foods along with leafy green plants. Iguanas do this well as the iguana blends extremely effectively into the surrounding forest and the iguana will then remain extremely still until the predator has passed. Iguanas will often choose basking spots on those tree branches that hang over water so that if the iguana does feel threated, the iguana can leap from the tree into the water and therefore the iguana can quickly escape oncoming danger.",
                "During the rainy season, males become territorial, and mating pairs are established. At the end of the rainy season, eggs are fertilized and then laid in clutches of 30 or 50 in the ground during the early dry season. After 70–105 days, the 7.6-cm- (3-inch-) long hatchlings emerge. During this time, eggs and young are vulnerable to predators such as coatis and other omnivores.",
                123
        ))


        ReptilesSupplier.reptiles.add(Reptile("Gharial Crocodile", R.drawable.details_gharial_crocodile_tn,R.drawable.details_gharial_crocodile,
                "Reptilia", "Crocodilia", "Gavialidae ", "4 - 5 metres" , "160 - 250 kgs"  , "Fast rivers and sandy or muddy banks",
                "Solitary" , "Carnivore" , "50 - 60 years"  , "60 - 90 days"  , "35 - 60 eggs"  ,"Gharial Crocodile" ,
                "Gharial, (Gavialis gangeticus), an exceptionally long and narrow-snouted crocodilian classified as the sole species in the separate family Gavialidae (order Crocodilia). The Gharial inhabits the rivers of northern India and Nepal. Like other crocodilians, it reproduces by means of hard-shelled eggs laid in nests built by the female. It is distinguished by its long, very slender, and sharp-toothed jaws, which it sweeps sideways in order to catch fish, its main prey. ",
                "The gharial is one of the longest crocodilians. Adult males can reach 16 to 20 feet. Females are smaller, reaching 13 feet. Weight averages 200 to 500 pounds but can be up to 1,000 pounds.Gharials have slender, elongated snouts. In mature males the snout is tipped with a large bulbous mass known as the ghara, after the Indian word for “pot,\" which it resembles. The ghara’s function is not known, but it is thought to produce a loud buzzing noise when vocalizing to attract females. The jaws are equipped with sharp pointed teeth.",
                "The gharial is efficient and well adapted at hunting fish under water, because of its sharp interdigitated teeth and long narrow snout that meets little resistance in the water. Juvenile gharials were observed to jerk their heads back to manoeuvre fish into their gullets, sliding them in head first. Young gharials feed on insects, tadpoles, small fish and frogs. Adults also feed on small crustaceans.",
                "Females reach sexual maturity at about 9 feet in length and usually over 10 years of age. Males guard a harem of several females. Mating period occurs for 2 months during November, December and January. Nesting is in March, April and May (the dry season), when hole nests are dug into sand banks. The eggs are deposited into the hole before it is covered carefully. Gharial eggs are the largest of any crocodilian species, weighing on average 5.6 ounces. After the incubation period of 60 to 90 days, juveniles emerge.",
                123
                ))


        ReptilesSupplier.reptiles.add(Reptile("Indian Star Tortoise", R.drawable.details_star_tortoise_tn,R.drawable.details_star_tortoise,
                "Reptilia", "Testudines", "Testudinidae" , "20cm - 30cm" , "1.3kg - 2.2kg" , "Dry scrub forest",
                "Solitary" , "Herbivore" , "30 - 80 years" , "100 to 180 days" , "7 eggs per clutch" , "Indian Star Tortoise" ,
                "The Indian star tortoise is a medium sized species of tortoise found in the dry and arid forests of both Indian and Sri Lanka. The Indian star tortoise is named for the star-like patterns on it's high-domed shell which are distinctive to both species of star tortoise.",
                "Indian star tortoises are of a medium size, with the average adult rarely growing to more than 30 cm in length. The protective shell of the Indian star tortoise also acts in the same to the shells of other tortoise species, allowing the Indian star tortoise to draw it's vulnerable head and limbs into it's shell for protection.",
                "Like many other species of tortoise around the world, the Indian star tortoise is a herbivorous animal that has a purely vegetarian diet. The Indian star tortoise browses in the dry forests of the Indian sub-continent in search of a wide variety of plant life from leaves, to fruits and berries and numerous different species of flower that are found growing in such arid environments.",
                "The Indian star tortoise begins its mating season with the coming of the monsoon, so the exact time is dependent on the area in which the individual lives. Female Indian star tortoise lay an average of 7 eggs per clutch although, this can be as many as 10.",
                123
        ))


        ReptilesSupplier.reptiles.add(Reptile("Red Eared Turtle", R.drawable.details_red_eared_turtle_tn,R.drawable.details_red_eared_turtle,
                "Reptilia", "Testudines", "Emydidae" , "15 to 20 cms" , "1.3 - 2.2 kgs" , "ponds, lakes, swamps, creeks & rivers." ,
                "Solitary" , "Herbivore" , "20 - 30 years" , "59 to 112 days" , "2 - 30 eggs" , "Red Eared Turtle" ,
                "The red-eared turtle, also known as the red-eared terrapin, is a semiaquatic turtle belonging to the family Emydidae. It is a subspecies of the pond slider.It is native to the southern United States and northern Mexico, but has become established in other places because of pet releases, and has become an invasive species.",
                "Red-eared sliders are strong swimmers and will spend a majority of their time in the water. They bask a lot, too, and during warm, sunny days, wild red-ears love to stack on top of each other while doing so. The slightest movement or sound will send them sliding off their rocks or logs and back into the water—this, coupled with the red ear mark on both sides of their heads, gives them their common name.",
                "The carapace of this species can reach more than 40 cms (16 in) in length, but the average length ranges from 15 to 20 cm (6 to 8 in). The females of the species are usually larger than the males. They typically live between 20 and 30 years. A female can lay between two and 30 eggs depending on body size and other factors.",
                "Red-eared slider turtles are the world’s most commonly traded reptile, due to their relatively low price, small size and easy maintenance. As with other turtles, tortoises, and box turtles, individuals that survive their first year or two can be expected to live generally around 30 years.",
                123
        ))

        ReptilesSupplier.reptiles.add(Reptile("Russell's Viper", R.drawable.details_russel_viper_tn,R.drawable.details_russel_viper,
                "Reptilia", "Squamata", "Viperidae" , "4 - 5.5 feet" , "1.3 - 2.2 kgs" ,"Open, Grassy or Bushy areas",
                "Solitary" , "Carnivore" , "15 years" , "6 months" , "20 to 40 offspring" , "Russel's Viper" ,
                "These are large snakes with an average length of about 4 feet (120 cm) on the mainland Asian populations, and a maximum length of around 5.5 ft (1.7 m). The Russell's viper head is and distinct from the neck with a long, flattened and triangular shape, and large, conspicuous nostrils on each side of the snout. The background color may vary from dark brown, brownish-yellow to a brownish-gray, with a dorsal pattern consisting of 3 rows of black or brown oval spots with black, white, or both edges.",
                "The quantity of venom produced by the russell's viper is considerable, with adult specimens injecting from 130 mg to 268 mg in a single bite. Necrosis isn't usually very deep and stays limited to the area of the bite, but in some cases, it may be severe.When bitten, humans will experience a wide variety of symptoms including pain, blistering and swelling at the bite location, bleeding (especially from the gums), vomiting, dizziness, blood in-coagulability and kidney failure.",
                "The russell's viper feeds primarily rodents and small mammals, especially murid species, they also feed on squirrels, shrews, land crabs, scorpions, birds, lizards or frogs. The juvenile specimens are crepuscular, and forage actively feeding mainly on lizards, but are also known to be cannibalistic.",
                "The russell's viper is ovoviviparous, producing eggs that hatch inside the body and the young are born alive. The species is a very prolific breeder, and litters of 20 to 40 offspring are common. At birth, the juveniles measure around 8.5 to 10.2 inches (215 to 260 mm). The breeding season generally occurs early in the year extending from April to July. The Russell's viper gestation period lasts more than 6 months.",
                123
        ))

        ReptilesSupplier.reptiles.add(Reptile("Rat Snake", R.drawable.details_rat_snake_tn,R.drawable.details_rat_snake,
                "Reptilia", "Squamata", "Colubridae" , "7 feet" , "0.5 to 2.2 kgs" , "Rainforest, scrub lands, semi-desert, dry, moist and mixed deciduous forests"  , "Solitary",
                "Carnivore" , "8 - 12 years" , "45 to 70 days" , "12 to 20 eggs"  , "Rat Snake",  "Rat snakes (or ratsnakes) are members – of the subfamily Colubrinae of the family Colubridae. They are medium to large constrictors and are found throughout much of the Northern Hemisphere. They feed primarily on rodents and birds. With some species exceeding 2.5 m (8 ft) in total length, they can occupy top levels of some food chains. Rat snake has very long body with dark color patterns on the whole dorsal surface are its general identification features.",
                "Remain hidden in dark and silent places like rat holes, termite mounds, wood caves, under rocks or any narrow and dark place. Distributed in variety of forests including rainforest, scrub lands, semi-desert, dry, moist and mixed deciduous forests, grasslands, mangroves, wetlands etc. Lives in almost all kinds of habitat due to its tendency to survive in tough conditions; this includes urban areas, dense & open forest, hills & plains, agricultural lands etc.",
                "Rat snakes often feed on small rodents, such as mice, rats, chipmunks and voles, but they are also known to eat frogs, lizards, birds and bird eggs. Juveniles are more likely to eat cold-blooded prey, while adults stick almost exclusively to warm-blooded animals.",
                "Rat snakes are oviparous, meaning they lay eggs that spend little to no time incubating inside the mother, said Savitzky. If conditions are right, females may lay two clutches of eggs per year. Five weeks later, females lay clutches of about 12 to 20 eggs in a hidden spot, such as in a hollow log or pile of compost.\n",
                123))


        ReptilesSupplier.reptiles.add(Reptile("Turtle", R.drawable.details_turtle_tn,R.drawable.details_turtle,
                "Reptilia", "Testudines", "Trionychidae" , "38 to 45 cms" , "" , "ponds, marshes streams, rivers and artificial water bodies" ,
                "Solitary" , "Carnivore" , "40 years" , "60–65 days" , "110 eggs" , "Turtle" ,
                "Turtles are reptiles with hard shells that protect them from predators. They are among the oldest and most primitive groups of reptiles, having evolved millions of years ago. Turtles live all over the world in almost every type of climate. There are approximately 356 species of turtles living on land in all continents except Antarctica and in both salt water and fresh water.",
                "Turtles spend most of their lives in water. They are adapted for aquatic life, with webbed feet or flippers and a streamlined body. Sea turtles rarely leave the ocean, except to lay eggs in the sand. Freshwater turtles live in ponds and lakes, and they climb out of the water onto logs or rocks to bask in the warm sun.",
                "A turtle's diet varies greatly depending on the environment in which it lives. Adult turtles typically eat aquatic plants, invertebrates such as insects, snails, and worms; and have been reported to occasionally eat dead marine animals. Several small freshwater species are carnivorous, eating small fish and a wide range of aquatic life. However, protein is essential to turtle growth and juvenile turtles are purely carnivorous. Sea turtles typically feed on jellyfish, sponges, and other soft-bodied organisms. Some species with stronger jaws have been observed to eat shellfish, while others, such as the green sea turtle, do not eat meat at all and, instead, have a diet largely made up of algae.",
                "Turtles lay eggs that are slightly soft and leathery. In some species, temperature determines whether an egg develops into a male or a female: a higher temperature causes a female, a lower temperature causes a male. Large numbers of eggs are deposited in holes dug into mud or sand. They are then covered and left to incubate by themselves. Depending on the species, the eggs will typically take 60–120 days to hatch. When the turtles hatch, they squirm their way to the surface and head toward the water. There are no known species in which the mother cares for her young.",
                123))


        ReptilesSupplier.reptiles.add(Reptile("King Cobra", R.drawable.details_king_cobra_tn,R.drawable.details_king_cobra,
                "Reptilia", "Squamata", "Elapidae" , "10.4 to 18 feet" , "6 kgs" , "dense highland forests" , "Solitary" ,
                "Carnivore" , "20 years" , "51 to 79 days" , "12 to 51 eggs" , "King Cobra" ,
                "The king cobra (Ophiophagus hannah), also known as the hamadryad, is a venomous snake species in the family Elapidae, endemic to forests from India through Southeast Asia. The reptile makes its home in forests and swamps. It can grow up to 18 feet long. And the animal's toxic bite is powerful enough to kill an elephant.",
                "The skin of king cobra is dark olive or brown with black bands and white or yellow cross bands. The head is black with two crossbars near the snout and two behind the eyes. Adult king cobras are 10.4 to 18 feet) long. The longest known individual measured 5.85 m (19.2 feet).The king cobra typically weighs about 6 kgs. ",
                "The king cobra's generic name, Ophiophagus is a Greek-derived word that means 'snake-eater'. Its diet consists primarily of other snakes, including rat snakes, pythons, and even other venomous snakes such as various members of the true cobras and the krait. Its most common prey is the rat snake, and it also hunts Malabar pit viper and hump-nosed pit viper by following the snakes' odour trails.",
                "The female is gravid for 50 to 59 days, after which she builds a nest, lays 12 to 51 eggs and guards it during the incubation period of about 51 to 79 days. The hatchlings are 31 to 73 cm (12 to 29 in) long and weigh 18.4 to 40 gms. The king cobra is unusual among snakes in that the female is a very dedicated parent. For the nest, the female scrapes up leaves and other debris into a mound, and stays in the nest until the young hatch. She guards the mound tenaciously, rearing up into a threat display if any large animal gets too close.",
                123))


        ReptilesSupplier.reptiles.add(Reptile("Cobra", R.drawable.details_cobra_tn,R.drawable.details_cobra,
                "Reptilia", "Squamata", "Elapidae" , "1 - 1.5 metres" , "" , "forest edges & Agriculture fields",
                "Solitary" , "Carnivore" , "17 - 23 years" , "50 - 70 days" , "8 - 45 eggs" , "Cobra" ,
                "The Indian cobra (Naja naja) is a highly venomous snake species of the genus Naja of the family Elapidae found in the Indian subcontinent. Indian cobras are found in a wide range of habitats throughout their extensive range. These snakes inhabit plains, dense or open forests, rocky terrain or wetlands, it's only absent from desert regions found in its range. They are often found in near water.",
                "The Indian cobra is one of the big four snakes of India, which are the snake species responsible for most of human fatalities by snake bite in India. The Indian cobra venom is highly neurotoxic and contains powerful post-synaptic neurotoxins and cardiotoxins, and other components like enzymes that help the venom to spread into the victim's body.",
                "The Indian cobra feeds on a variety of animals, but it preys mostly on rodents. This is why they are sometimes found near human dwellings, entering buildings, climbing on roof tops and trees in search of rodents. They also eat small mammals, birds and bird eggs, frogs, toads lizards and even snakes including other venomous snakes.",
                "The indian cobra is an oviparous snake and reproduces sexually, with males fertilizing the female's eggs. The females protect their eggs and will defend them fearlessly from potential predators only leaving the nest briefly to feed. The eggs are usually laid in termite mounds, hollow trees, rat holes or in the ground. The average clutch size ranges from 8 to 45 eggs. The eggs hatch after an incubation period of 50 to 70 days. After getting free from the eggs, the hatchlings are already capable of showing their parents signature threat display, rearing up and spreading the hood.",
                123))


        ReptilesSupplier.reptiles.add(Reptile("Dwarf Caiman Crocodile", R.drawable.details_caiman_tn,R.drawable.details_caiman,
                "Reptilia", "Crocodilia", "Alligatoridae" , "1.2 to 1.6 metres" , "6 - 7 kgs" , "Streams and rivers in the Amazon region"  , "Solitary",
                "Carnivore" , "20 - 40 years" , "6 weeks" , "10 - 50 eggs"  , "Dwarf Caiman Crocodile",
                "Dwarf caiman is a small crocodilian in the alligator family from northern and central South America. It is found in Bolivia, Brazil, Colombia, Ecuador, French Guiana, Guyana, Paraguay, Peru, Suriname, and Venezuela. It lives in riverine forests, flooded forests near lakes, and near fast-flowing rivers and streams. It can traverse dry land to reach temporary pools and tolerates colder water than other species of caimans. ",
                "Dwarf caiman is the smallest living New World crocodilian. Males grow to a maximum length around 1.6 m  while females do not usually exceed 1.2 m . An adult typically weighs around 6 to 7 kg , around the same weight as a 6– to 12-month-old specimen of several larger species of crocodilians.",
                "These caimans are mainly nocturnal. Adults feed on fish, amphibians, small mammals, birds, crabs, shrimp, molluscs, and other invertebrates, which they catch in the water or on land. Juveniles eat fewer fish, but also consume crustaceans, tadpoles, frogs, and snails, as well as land invertebrates, such as beetles. The prey is mostly swallowed whole and is ground up by stones in the gizzard.",
                "Female caimans build a large nest in which to lay their eggs, which can be more than 1.5 metres wide. Female caimans lay between 10 and 50 eggs which hatch within about 6 weeks. Once they have hatched, the mother caiman takes her young to a shallow pool of water where they can learn how to hunt and swim.",
                123))


        ReptilesSupplier.reptiles.add(Reptile("Black Spotted Pond Turtle", R.drawable.details_spotted_turtle_tn,R.drawable.details_spotted_turtle,
                "Reptilia", "Testudines", "Geoemydidae" , "41 cms" , "448-1100 gms" , "Ponds, marshes streams, and rivers"  , "Solitary" ,
                "Carnivore" , "15 to 20 years" , "60 – 65 days" , "6 to 10 eggs"  , "Black Spotted Pond Turtle" ,
                "The black pond turtle (Geoclemys hamiltonii ), also known as the spotted pond turtle or the Indian spotted turtle, is a species of freshwater turtle endemic to South Asia. Spotted pond turtles are found in large, deep rivers in northern India, Assam, southern Pakistan and Bangladesh. They are active baskers and can be seen catching rays on partially submerged logs, rocks, and even the edges of riverbanks.",
                "Adult female spotted pond turtles average 11 to 12 inches in total length; males are smaller, usually 7 to 8 inches. As with most turtles, males have longer, thicker tails than females. The males do not have concave plastrons, as are seen in some other species of turtles.",
                "In the wild they are reported to readily eat Snails, worms, slugs, tadpoles, fish, salamanders, spiders and fish. In nature they feed on fish, invertebrates and floating aquatic plants.",
                "Adults breed throughout the spring and a female will typically lay two clutches of six to 10 eggs each year. Hatchlings appear after 60 to 65 days.",
                123))


        ReptilesSupplier.reptiles.add(Reptile("Morelets Crocodile", R.drawable.details_crocodile_morelets_tn,R.drawable.details_crocodile_morelets,
                "Reptilia", "Crocodilia", "Crocodylidae" , "2.1 - 3 metres" , "38 – 58 kgs" , "freshwater swamps and marshes",
                "Solitary" , "Carnivore" , "30–40 years" , "80 days" , "20 - 45 eggs"  , "Morelets Crocodile" ,
                "Morelet's crocodile (Crocodylus moreletii), also known as the Mexican crocodile, is a modest-sized crocodilian found only in fresh waters of the Atlantic regions of Mexico, Belize and Guatemala.",
                "Morelet's crocodile has a very broad snout with 66 to 68 teeth when they are fully mature. They are dark grayish-brown in color with dark bands and spots on the body and the tail. Morelet’s crocodile is small compared to most other crocodiles. The average adult Morelet's crocodile is about 2.1 m (6.9 ft), with a typical length range of 1.5 to 2.7 m . Almost all crocodiles in excess of 2.5 m (8.2 ft) are males and at this advanced stage of maturity, the male goes through a significant change in skull osteological morphology as the skull appears to increase in broadness and robustness. Large adult males can attain a length of 3 m (9.8 ft).",
                "Like most crocodilians, Morelet's crocodiles are highly opportunistic and will prey on practically anything that they can overpower that comes in their territories. Juvenile crocodiles feed largely on fish and insects until they become bigger and more capable of bringing down larger prey. Adults largely prey on small mammals, birds, and other reptiles as well as gastropods, crustaceans and other invertebrates. These small mammals can include domesticated animals like cats and dogs.",
                "Breeding usually takes place between April and June and the eggs are laid before the start of the rainy season. Morelet's crocodiles are unique among North American crocodiles in that they build mound nests only, and not mound and hole nests.These mound nests are about 3 m (9.8 ft) wide and 1 m (3.3 ft) high and can be found near the water or on floating vegetation. A female crocodile can lay between 20 and 45 eggs and nests have been found containing eggs from more than one female. The eggs are buried and the nests are guarded by females. The eggs usually hatch after 80 days of incubation.",
                123))


        // A vertical LinearLayoutManager shows the reptiles as a single scrolling column.
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        val recyclerView = findViewById<RecyclerView>(R.id.reptiles_recyclerView)
        recyclerView.layoutManager = layoutManager

        // Clearing first drops whatever a previous instance or an earlier search left in the
        // shared list, so the screen opens showing every reptile.
        displayList.clear()

        displayList.addAll(ReptilesSupplier.reptiles)
        // reptileslist is refilled from the same source so that search queries filter the twelve
        // entries just added.
        reptileslist.clear()
        reptileslist.addAll(ReptilesSupplier.reptiles)

        // Filtering later edits displayList and calls notifyDataSetChanged on this adapter rather
        // than creating a new one.
        val adapter = ReptilesAdapter(this, displayList)
        recyclerView.adapter = adapter


    }

    /**
     * The menu is inflated into the support action bar, which SetupToolBarSearchMenu set to the
     * reptile toolbar during onCreate.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        menuInflater.inflate(R.menu.animal_search, menu)

        // findItem returns null if the inflated menu has no search item. In that case no search
        // listener is attached and the menu still shows.
        val search = menu!!.findItem(R.id.animal_menu_search)
        if (search != null) {
            val searchView = search.actionView as SearchView
            // search_src_text and search_close_btn are the SearchView's own child views. They are
            // looked up to recolour the hint text and the clear icon white.
            val searchEditText = searchView.findViewById<EditText>(R.id.search_src_text)
            searchEditText.setHint("Search Reptiles....")
            searchEditText.setHintTextColor(Color.WHITE)

            val close_search_btn = searchView.findViewById<ImageView>(R.id.search_close_btn)
            close_search_btn.setColorFilter(Color.WHITE)

            // Filtering runs on every change to the text, so the list updates while the user types
            // and submit has nothing left to do.
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

                override fun onQueryTextChange(p0: String?): Boolean {
                    // A non-empty query rebuilds displayList from reptileslist, keeping the
                    // entries whose title contains the query anywhere.
                    if (p0?.isNotEmpty()!!) {
                        displayList.clear()
                        // Both sides are lower-cased, so case is ignored. For example, "COBRA"
                        // becomes "cobra" and matches a title "King Cobra", whose lower-case form
                        // is "king cobra".
                        val s = p0.toLowerCase()
                        reptileslist.forEach() {
                            val title = it.title.toLowerCase()
                            if (title.contains(s)) {
                                displayList.add(it)
                            }
                        }

                        val recyclerView = findViewById<RecyclerView>(R.id.reptiles_recyclerView)
                        // The RecyclerView is looked up again and fully rebound, because
                        // displayList changed in place with no per-item notices.
                        recyclerView!!.adapter!!.notifyDataSetChanged()
                    } else {
                        // An emptied query restores every entry from ReptilesSupplier.reptiles.
                        // onCreate filled that list with the same entries as reptileslist.
                        displayList.clear()
                        displayList.addAll(ReptilesSupplier.reptiles)
                        val recyclerView = findViewById<RecyclerView>(R.id.reptiles_recyclerView)
                        recyclerView!!.adapter!!.notifyDataSetChanged()
                    }
                    // Returning true tells the SearchView that the change was handled.
                    return true
                }

                // Submit is consumed with no action, because each keystroke already filtered the
                // list.
                override fun onQueryTextSubmit(p0: String?): Boolean {
                    return true
                }

            })
        }
        return super.onCreateOptionsMenu(menu)

    }

    /**
     * The up arrow is sent through onBackPressed, so an open drawer closes first instead of
     * leaving the screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * Back closes the drawer if it is open. Otherwise the activity's default back handling runs.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawerlayout).isDrawerOpen(GravityCompat.START))
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
        else
            super.onBackPressed()
    }
    /**
     * While the screen is on and no rewarded load is pending, stopping closes the reward prompt
     * and cancels its timer. Unlike the close button and the timer, this records no type or time.
     * If no ad had been recorded since, the next pass still finds INTERSTITIAL and offers the
     * rewarded prompt again once the delay has passed.
     */
    override fun onStop() {
        var ScreenisOn=false
        // This repeats onCreate's screen check. On API 20 and above a stop with the display off
        // leaves the dialog and its timer in place.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT_WATCH) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            ScreenisOn=powerManager.isInteractive()
        }else{
            ScreenisOn=true
        }
        if(ScreenisOn) {
            if (RewardAdLoading == false) {
                // Both checks are needed: epicDialog exists only after a rewarded load, and it may
                // already have been dismissed.
                if (this::epicDialog.isInitialized && epicDialog.isShowing) {
                    epicDialog.dismiss()
                    // The handler and runnable are created in the same callback as the dialog, but
                    // their isInitialized checks still keep this line from reading an unset
                    // lateinit.
                    if (this::mHandler.isInitialized && this::mRunnable.isInitialized) {
                        mHandler.removeCallbacks(mRunnable)
                    }
                }
            }
        }
        // The superclass stop runs after the dialog work, whatever branch was taken.
        super.onStop()

    }

    override fun onDestroy() {
        // The rewarded ad lets go of this screen, so a load that ends after it offers nothing here.
        if (this::mRewardedVideoad.isInitialized) mRewardedVideoad.destroy(this)
        super.onDestroy()
    }

    /**
     * Only the drawer toolbar is given a title here, and only on Lollipop and above. It is never
     * made the action bar.
     */
    private fun SetupToolBarMenu() {
        var actbar: Toolbar = findViewById(R.id.toolbar)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            actbar.setTitle("Navigation View")
        }
    }

    /**
     * The reptile toolbar gets its title and becomes the support action bar. supportActionBar is
     * read after setSupportActionBar, so it refers to this toolbar.
     */
    private fun SetupToolBarSearchMenu() {
        var actbar: Toolbar = findViewById(R.id.reptiletoolbar)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            actbar.setTitle("Reptiles")
        }
        setSupportActionBar(actbar)
        // The up arrow shown here is handled by onSupportNavigateUp.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The title colour is set after the toolbar becomes the action bar and applies on every
        // API level, unlike the title text.
        actbar.setTitleTextColor(Color.WHITE)
    }

    private fun SetupNavigationDrawerMenu() {
        var actbar: Toolbar = findViewById(R.id.toolbar)
        var navigationView: NavigationView = findViewById(R.id.NavigationView)
        var drawerLayout: DrawerLayout = findViewById(R.id.drawerlayout)
        // The toggle ties the drawer to the navigation icon of R.id.toolbar. The two strings are
        // the accessibility descriptions for opening and closing.
        var abdt: ActionBarDrawerToggle = ActionBarDrawerToggle(
                this, drawerLayout, actbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawerLayout.addDrawerListener(abdt)
        // syncState runs after the listener is added, so the toggle icon matches whether the
        // drawer is currently open or closed.
        abdt.syncState()
        navigationView.setNavigationItemSelectedListener(this)
    }

    /**
     * Each listed item starts its screen on top of this one without finishing it or closing the
     * drawer. Any other id only closes the drawer. Returning true for every item shows it as
     * selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.home -> startActivity(Intent(this, HomeScreenActivity::class.java))
            R.id.animals -> startActivity(Intent(this, AnimalsActivity::class.java))
            R.id.safari -> startActivity(Intent(this, SafariActivity::class.java))
            R.id.tariff -> startActivity(Intent(this, TariffActivity::class.java))
            R.id.map -> startActivity(Intent(this, ZooMapActivity::class.java))
            R.id.aboutus -> startActivity(Intent(this, AboutUsActivity::class.java))
            else -> {
                findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
            }
        }

        return true
    }

}

/*
 * Shows a searchable, scrollable list of zoo mammals and, when the device screen is interactive,
 * decides which kind of ad to prepare from how long ago the last ad was recorded on the
 * application object. onCreate reads the last ad time, type and disable flag from MyApplication,
 * then either arms an interstitial that shows itself on load or starts loading a rewarded ad with
 * MammalsRewardedVideoListener. It then fills the shared MammalsSupplier.mammals list and copies
 * it into the companion lists animalslist (the master copy) and displayList (what the adapter
 * shows). The search box later rebuilds displayList from animalslist on every keystroke and
 * refreshes the adapter, so the list and adapter must be set up in onCreate before the menu is
 * built.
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
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardedVideoAd

import java.util.Calendar
import java.util.Date

/**
 * Screen for the mammal list that also serves as the listener for its own navigation drawer, so
 * drawer taps come back to onNavigationItemSelected in this class.
 */
class MammalsActivity : AppCompatActivity(),NavigationView.OnNavigationItemSelectedListener {
    /**
     * Assigned only inside the interactive-screen branch of onCreate; as a lateinit property,
     * reading it when the screen was off at creation would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * Assigned only on the INTERSTITIAL branch after the delay check passes, which is why
     * onDestroy tests isInitialized before touching it.
     */
    lateinit var mRewardedVideoad: RewardedVideoAd
    /**
     * onStop dismisses this dialog only while it is showing and no rewarded ad load is pending; it
     * stays null until something assigns it.
     */
    var epicDialog: Dialog?=null
    /**
     * Holds the moment the gap is measured from: the recorded load time when one exists, otherwise
     * the current time, so with nothing recorded the gap is close to zero minutes.
     */
    lateinit var adLoadTime : Date
    /**
     * mHandler and mRunnable are used together: onStop removes the runnable from the handler only
     * when both are non-null.
     */
    var mHandler: Handler? = null
    var mRunnable: Runnable? = null
    /**
     * Set true only when the rewarded loadAd call returns without throwing; while it is true,
     * onStop leaves epicDialog open.
     */
    var rewardAdLoading : Boolean = false

    /**
     * Runs the ad decision first, then the toolbars and drawer, then rebuilds the mammal data and
     * attaches the adapter; the search menu created later relies on that adapter already being on
     * the RecyclerView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mammals)

        // PowerManager.isInteractive exists only from API 20 (KITKAT_WATCH), so older devices are
        // treated as having the screen on and always take the ad path.
        val isScreenOn: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            (getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive
        } else {
            true
        }

        // All ad handling is skipped when the screen is not interactive, leaving mInterstitialAd
        // and mRewardedVideoad uninitialized for this instance.
        if (isScreenOn) {
            // The cast requires the manifest application class to be MyApplication; any other
            // class would throw ClassCastException here.
            val myApplication = application as MyApplication
            val timeLoaded: Calendar? = myApplication.lastAdLoadTime    // get the time when ad finished loading (onAdLoaded)
            val adType: String? = myApplication.lastAdTypeLoaded    // was it a Interstitial ad or reward ad
            val shouldDisable = myApplication.disableAdsFlag          // if true, disable all Ads

            // Starts at zero and is always overwritten by the millisecond gap below before it is
            // compared.
            var minutes: Int = 0

            // The current time is taken once and reused, so the gap below compares against a
            // single fixed instant.
            val calendar: Calendar = Calendar.getInstance()
            val timenow = calendar.time

            // Without a recorded load time, now is used as the reference, which makes the gap
            // about zero and keeps the minutes check below from passing for any delay of zero or
            // more.
            if (timeLoaded != null) {
                adLoadTime = timeLoaded.time
            } else {
                adLoadTime = Calendar.getInstance().time
            }

            // The gap is a Long in milliseconds; if the recorded time is later than now, it is
            // negative and the minutes value that follows is negative too, failing the delay
            // check.
            val different = timenow.time - adLoadTime.time // subtract current time with time when Ad was last loaded in milli sec

            // Minutes is a whole-number division of the millisecond gap, the whole gap in minutes.
            // For example, a gap of 7,500,000 ms gives minutes = 7,500,000 / 60,000 = 125.
            minutes = (different / (1000 * 60)).toInt();

            // The Mobile Ads SDK is initialized with the app id before any ad object below is
            // created or asked to load.
            MobileAds.initialize(this, "YOUR_ADMOB_APP_ID")
            // A new interstitial bound to this activity is built on every interactive creation of
            // the screen.
            mInterstitialAd = InterstitialAd(this)

            // The ad unit id must be set before loadAd is called, otherwise the request has no
            // unit to fill.
            mInterstitialAd.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"

            val adRequestInterstitial = AdRequest.Builder().build()
            // The interstitial is requested in every interactive case, but only the REWARDED
            // branch below attaches a listener that shows it; on other paths the loaded ad is not
            // shown by this screen.
            mInterstitialAd.loadAd(adRequestInterstitial)

            // Minutes that must pass before another ad, chosen from one of two settings on the
            // application object.
            val delay_time_toLoad_Ad: Int

            // While disableAdsFlag is true the disabled-state delay applies, otherwise the
            // enabled-state one; for example, if the enabled delay were 5 and the flag false, a
            // 6-minute gap would pass the check below.
            delay_time_toLoad_Ad = if(!shouldDisable) myApplication.adDelayTime_AdEnabled else myApplication.adDelayTime_AdDisabled

            // The comparison is strict and partial minutes are already dropped, so with a delay of
            // 10, a gap of 10 min 59 s gives minutes = 10 and fails, while 11 min passes.
            if (minutes > delay_time_toLoad_Ad) {
                // Once the wait has passed, the disable flag is cleared so later screens measure
                // against the enabled-state delay again.
                myApplication.disableAdsFlag = false
                // last ad was a rewarded one, so show an interstitial now
                if (adType == "REWARDED") {
                    // The listener is attached after loadAd was called; the SDK reports load
                    // results through callbacks, so onAdLoaded still reaches this listener when
                    // the load finishes.
                    mInterstitialAd.adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            // isLoaded is checked again before show, and the time and type are
                            // recorded only when the ad is actually shown, so the next screen
                            // takes the rewarded branch.
                            if (mInterstitialAd.isLoaded) {
                                mInterstitialAd.show()
                                // This recorded time becomes the reference for the next screen's
                                // minutes check.
                                myApplication.lastAdLoadTime = Calendar.getInstance()          // set time when ad finished loading
                                myApplication.lastAdTypeLoaded = "INTERSTITIAL"
                            }
                        }
                        // A click on the interstitial shows a thank-you toast and starts a
                        // disabled period: the flag switches the next delay to the disabled-state
                        // setting, measured from the click time stored below.
                        override fun onAdClicked() {
                            // SHOW "THANK YOU" TOAST - AS AD SHOULD BE DISABLED
                            val layout = layoutInflater.inflate(R.layout.custom_reward_ad_toast_thanks, null)
                            layout.setBackgroundColor(Color.parseColor("#FF6E40"))
                            val text = layout.findViewById<TextView>(R.id.textView)
                            text.text = "THANK YOU. Ads have been disabled for 15 mts"
                            // A Toast built with the constructor and setView shows the inflated
                            // custom layout instead of the plain text toast.
                            val toast = Toast(this@MammalsActivity)
                            toast.duration = Toast.LENGTH_LONG
                            // CENTER_VERTICAL with zero offsets places the toast in the middle of
                            // the screen height.
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                            toast.setView(layout)
                            toast.show()
                            // Setting the flag here makes the next screen use
                            // adDelayTime_AdDisabled as its wait.
                            myApplication.disableAdsFlag = true                               // disable ads
                            // Overwriting the load time with the click time restarts the wait from
                            // the click rather than from when the ad loaded.
                            myApplication.lastAdLoadTime = Calendar.getInstance()        // SET THE CURRENT TIME (TIME WHEN AD WAS CLICKED)
                            super.onAdClosed()
                        }
                    }
                } else if (adType == "INTERSTITIAL") {

                    // check for rewarded ad also - prepare
                    mRewardedVideoad = MobileAds.getRewardedVideoAdInstance(this)

                    // Any exception from loadAd is caught so the screen still opens;
                    // rewardAdLoading then records whether the request was accepted.
                    try {
                        mRewardedVideoad.loadAd("YOUR_REWARDED_AD_UNIT_ID", AdRequest.Builder().build())
                        rewardAdLoading = true
                    } catch (ex: Exception) {
                        rewardAdLoading = false
                    }

                    // The rewarded ad listener is given this activity and the application object,
                    // and is attached right after the load request on this branch only.
                    mRewardedVideoad.rewardedVideoAdListener = MammalsRewardedVideoListener(this,myApplication)

                }
            }
        }

        // The order matters: the search toolbar becomes the support action bar before the options
        // menu is created, and the drawer toggle is bound to the separate main toolbar.
        SetupToolBarMenu()
        SetupToolBarSearchMenu()
        SetupNavigationDrawerMenu()

        // MammalsSupplier.mammals is cleared before refilling, so running onCreate again rebuilds
        // the same entries instead of appending a second copy of each.
        MammalsSupplier.mammals.clear()
        // Each Mammal gets two drawable ids, a run of short facts (class, order, family, size,
        // weight, habitat, grouping, diet, lifespan, gestation, young), a name, four long text
        // paragraphs and a raw sound resource; the order of these add calls is the order the list
        // shows.
        MammalsSupplier.mammals.add(Mammal("Lion",R.drawable.details_lion_tn,R.drawable.details_lion,"Mammalia","Carnivora","Felidae","2.7 - 3.5 mtrs","150 - 250 kgs","Savannahs","Pride",
                "Carnivore","10-15 years","110 days","1 - 4 cubs","Lion","Lion, (Panthera Leo), large, powerfully built cat (family Felidae) that is second in size only to the tiger. The proverbial “king of beasts,” the lion has been one of the best-known wild animals since earliest times. Lions are most active at night and live in a variety of habitats but prefer grassland, savanna, dense scrub, and open woodland. Historically, they ranged across much of Europe, Asia, and Africa, but now they are found mainly in parts of Africa south of the Sahara. An isolated population of about 650 Asiatic lions constitute a slightly smaller race that lives under strict protection in India’s Gir National Park and Wildlife Sanctuary.",
                "The lion is a well-muscled cat with a long body, large head, and short legs. Size and appearance vary considerably between the sexes. The male’s outstanding characteristic is his mane, which varies between different individuals and populations. A full-grown male is about 1.8–2.5 meters (6–7 feet) long, excluding the 1-metre tail; he stands about 1.2 meters high at the shoulder and weighs 170–250 kgs. The female, or lioness, is smaller, with a body length of 1.5 meters, a shoulder height of 0.9–1.1 meters, and a weight of 120–180 kgs.",
                "Lions are unique among cats in that they live in a group, or pride. The members of a pride typically spend the day in several scattered groups that may unite to hunt or share a meal. A pride consists of several generations of lionesses, some of which are related, a smaller number of breeding males, and their cubs. Its prey consists mainly of mammals weighing 190–550 kg with a preference for blue wildebeest, plains zebra, African buffalo, gemsbok and giraffe. They usually avoid fully grown adult elephants, rhinoceroses and hippopotamus, as well as small prey like dik-dik, hyrax, hare and vervet monkey. Lions do hunt common warthog depending on availability, although the species is below the preferred weight range.",
                "Most lionesses reproduce by the time they are four years of age. The average gestation period is around 110 days; the female gives birth to a litter of between one and four cubs in a secluded den, which may be a thicket, a reed-bed, a cave, or some other sheltered area, usually away from the pride. She will often hunt alone while the cubs are still helpless, staying relatively close to the den. Lion cubs are born blind – their eyes open around seven days after birth. They weigh 1.2 – 2.1 kg at birth and are almost helpless, beginning to crawl a day or two after birth and walking around three weeks of age.",R.raw.lion_roar))
        // Entries are added one by one in a fixed order; since both display copies are taken from
        // this list in sequence, the search results also keep this order.
        MammalsSupplier.mammals.add(Mammal("Tiger",R.drawable.details_tiger_tn,R.drawable.details_tiger,"Mammalia","Carnivora", "Felidae","2.0 - 3.9 meters","65 - 306 kgs","Mangrove, Dry grasslands & Rainforest","Solitary",
                "Carnivore","10-15 years","110 days","1 -3 cubs","Tiger","Tiger, (Panthera tigris), largest member of the cat family (Felidae), rivaled only by the lion (Panthera leo) in strength and ferocity, most recognizable for its pattern of dark vertical stripes on reddish-orange fur with a lighter underside. Males are larger than females and may attain a shoulder height of about 1 metre and a length of about 2.2 metres, excluding a tail of about 1 metre, weight is 160–306 kgs.",
                "The tiger is endangered throughout its range, which stretches from the Russian Far East through parts of North Korea, China, India, and Southeast Asia to the Indonesian island of Sumatra. The Siberian, or Amur, tiger (P. tigris altaica) is the largest, measuring up to 4 metres (13 feet) in total length and weighing up to 300 kg (660 pounds). The Indian, or Bengal, tiger (P. tigris tigris) is the most numerous and accounts for about half of the total tiger population.",
                "It is an apex predator, usually hunts by night and preys on a variety of animals, but it prefers fairly large prey such as Sambar deer, chital, barasingha, wild boar, gaur, nilgai and both water buffalo, domestic buffalo and wild pigs. It is territorial and generally a solitary but social predator, often requiring large contiguous areas of habitat that support its prey requirements.",
                "The tiger mates all year round, but most cubs are born between March and June, with a second peak in September. Gestation ranges from 93 to 114 days, with an average of 103 to 105 days. Mating is frequent and noisy during that time. The female gives birth in a sheltered location such as in tall grass, in a dense thicket, cave or rocky crevice. The father generally takes no part in rearing. Litters consist of two or three cubs, rarely as many as six. Cubs weigh from 780 to 1,600 g each at birth, and are born with eyes closed.",R.raw.tiger_roar))
        // The sound resource for this entry is passed on its own line as the last constructor
        // argument.
        MammalsSupplier.mammals.add(Mammal("Zebra",R.drawable.details_zebra_tn,R.drawable.details_zebra,"Mammalia","Perissodactyla","Equidae","2.5 - 3.1 mtrs","350 kgs","grasslands, savannas & woodlands","Harems",
                "Herbivore","20 to 30 years","10 - 12 months","Single Foal","Zebra","Zebra, any of three species of strikingly black-and-white striped mammals of the horse family Equidae (genus Equus): the plains zebra (E. quagga), which is found in rich grasslands over much of eastern and southern Africa; Grevy’s zebra (E. grevyi), which lives in arid, sparsely wooded areas in Kenya and a few small areas in Ethiopia; and the mountain zebra (E. zebra), which inhabits dry upland plains in Namibia and a few scattered areas in western South Africa. Like most members of the horse family, zebras are highly social. Their social structure, however, depends on the species. Mountain zebras and plains zebras live in groups, known as 'harems', consisting of one stallion with up to six mares and their foals.",
                "The common plains zebra is about 1.2 – 1.3 m (47 – 51 in) at the shoulder with a body ranging from 2–2.6 m (6.6 – 8.5 ft) long with a 0.5 m (20 in) tail. It can weigh up to 350 kg, males being slightly bigger than females. Grévy's zebra is considerably larger, while the mountain zebra is somewhat smaller.",
                "Zebras feed almost entirely on grasses, but may occasionally eat shrubs, herbs, twigs, leaves and bark. Their digestive systems allow them to subsist on diets of lower nutritional quality than that necessary for other herbivores",
                "Female zebras mature earlier than the males, and a mare may have her first foal by the age of three. Males are not able to breed until the age of five or six. Mares may give birth to one foal every twelve months. She nurses the foal for up to a year. Like horses, zebras are able to stand, walk and suckle shortly after they are born. A zebra foal is brown and white instead of black and white at birth.",
                R.raw.zebra))
        // Text fields may contain typographic quotes and dashes; they are stored as they stand and
        // are not used for matching except through the name the search reads.
        MammalsSupplier.mammals.add(Mammal("Giraffe",R.drawable.details_giraffe_tn,R.drawable.details_giraffe,"Mammalia","Artiodactyla","Giraffidae","4.3 – 5.7 metres tall","828 - 1192 kgs","Savannahs and woodlands","Group",
                "Herbivore","25 years","400–460 days","Single Calf","Giraffe","Giraffe, (genus Giraffa), any of four species in the genus Giraffa of long-necked cud-chewing hoofed mammals of Africa, with long legs and a coat pattern of irregular brown patches on a light background. Giraffes are the tallest of all land animals, males (bulls) may exceed 5.5 metres (18 feet) in height, and the tallest females (cows) are about 4.5 metres. Using prehensile tongues almost half a metre long, they are able to browse foliage almost six metres from the ground.  Males weigh up to 1,930 kg (4,250 pounds), females up to 1,180 kg (2,600 pounds). The tail may be a metre in length and has a long black tuft on the end; there is also a short black mane.",
                "Giraffes are a common sight in grasslands and open woodlands in East Africa, where they can be seen in reserves such as Tanzania’s Serengeti National Park and Kenya’s Amboseli National Park.",
                "Giraffes prefer to eat new shoots and leaves, mainly from the thorny acacia tree. Cows in particular select high-energy low-fibre items. They are prodigious eaters, and a large male consumes about 65 kg (145 pounds) of food per day. The tongue and inside of the mouth are coated with tough tissue as protection. The giraffe grasps leaves with its prehensile lips or tongue and pulls them into the mouth. If the foliage is not thorny, the giraffe “combs” leaves from the stem by pulling it across the lower canine and incisor teeth. Giraffes obtain most water from their food, though in the dry season they drink at least every three days. They must spread the forelegs apart in order to reach the ground with the head.",
                "Reproduction in giraffes is broadly polygamous: a few older males mate with the fertile females. Male giraffes assess female fertility by tasting the female's urine to detect oestrus, in a multi-step process known as the flehmen response. Giraffe gestation lasts 400–460 days, after which a single calf is normally born, although twins occur on rare occasions. A newborn giraffe is 1.7 – 2 m (5.6 – 6.6 ft) tall. Within a few hours of birth, the calf can run around and is almost indistinguishable from a one-week-old.",R.raw.giraffe))
        // Family and paragraph strings here include a trailing space and a trailing newline; these
        // characters are kept in the stored values as written.
        MammalsSupplier.mammals.add(Mammal("Hippopotamus",R.drawable.details_hippo_tn,R.drawable.details_hippo,"Mammalia","Artiodactyla","Hippopotamidae ","2.45 - 3.5 metres","1500 - 3200 kgs","Savannah and Forest areas","schools, bloats, pods or sieges",
                "Herbivore","36 years","8 months","Single Calf","Hippopotamus","Hippopotamus, (Hippopotamus amphibius), also called hippo or water horse, amphibious African ungulate mammal. Often considered to be the third largest land animal (after the elephant and rhinoceros). Hippopotamuses are often seen basking on the banks or sleeping in the waters of rivers, lakes, and swamps next to grasslands. Because of their great size and aquatic habits, they are safe from most predators.Common hippos are recognizable by their barrel-shaped torsos, wide-opening mouths revealing large canine tusks, nearly hairless bodies, columnar legs and large size; adults average 1,500 kg (3,310 lb) and 1,300 kg (2,870 lb) for males and females respectively. Despite its stocky shape and short legs, it is capable of running 30 km/h (19 mph) over short distances.",
                "The common hippopotamus inhabits rivers, lakes and mangrove swamps, where territorial bulls preside over a stretch of river and groups of five to thirty females and young. During the day, they remain cool by staying in the water or mud; reproduction and childbirth both occur in water. They emerge at dusk to graze on grasses. While hippopotamuses rest near each other in the water, grazing is a solitary activity and hippos are not territorial on land. The hippopotamus is among the most dangerous animals in the world as it is highly aggressive and unpredictable.",
                "Hippos prefer to graze on grass close to water beds. Because of the shape of their teeth, they seek out short, cropped patches of vegetation that is easily chewed. They may walk up to 6 miles or five hours in a loop overnight to find and devour the right stuff. They may consume fruit if happens to fall on the ground. With their sharp hearing, they can hear the sound of dropping fruit.\n",
                "Female hippos reach sexual maturity at five to six years and have a gestation period of eight months. A study of endocrine systems revealed that female hippopotamuses may begin puberty as early as three or four years. Males reach maturity at around 7.5 yr. Baby hippos are born underwater at a weight between 25 and 50 kg (55 and 110 lbs) and an average length of around 127 cm (4.17 ft), and must swim to the surface to take their first breaths. A mother typically gives birth to only one calf.",R.raw.hippo_snorting))
        // Each call constructs a new Mammal, so rebuilding the list in onCreate produces fresh
        // objects every time the screen is created.
        MammalsSupplier.mammals.add(Mammal("Leopard",R.drawable.details_leopard_tn,R.drawable.details_leopard,"Mammalia","Carnivora","Felidae","0.9 - 1.9 metres","28 - 90 kgs","Scrub Forests & Grassy Plains","Solitary",
                "Carnivore","12 - 17 years","90 – 105 days","2 - 4 cubs","Leopard","The leopard (Panthera pardus) is one of the five species in the genus Panthera, a member of the Felidae.The leopard occurs in a wide range in sub-Saharan Africa and parts of Asia.",
                "The leopard is sexually dimorphic, males are larger and heavier than females. It is muscular, with relatively short limbs and a broad head. Males stand 60–70 cm (24–28 in) at the shoulder, while females are 57–64 cm (22–25 in) tall. The head-and-body length is typically between 90 and 190 cm (35 and 75 in). While males weigh 37–90 kg (82–198 lb), females weigh 28–60 kg (62–132 lb).",
                "The leopard depends mainly on its acute senses of hearing and vision for hunting. It primarily hunts at night in most areas. The leopard is a carnivore that prefers medium-sized prey with a body mass ranging from 10–40 kg (22–88 lb). The leopard stalks the prey and tries to approach as close as possible, typically within 5 m (16 ft) to the target, and finally pounces on it and kills it by suffocation. It kills small prey with a bite on the back of the neck, but holds larger animals by the throat and strangles them.",
                "Depending on the region, leopards may mate all year round. The estrous cycle lasts about 46 days and the female usually is in heat for 6–7 days. Gestation lasts for 90 to 105 days.Cubs are usually born in a litter of 2–4 cubs.",R.raw.leopard))
        MammalsSupplier.mammals.add(Mammal("Nilgai",R.drawable.details_nilgai_tn,R.drawable.details_nilgai,"Mammalia","Artiodactyla","Bovidae","1 – 1.5 metres at shoulder","100 - 288 kgs","Scrub Forests and Grassy Plains","Herd",
                "Herbivore","10 years","110 days","Single Calf","Nilgai","The nilgai or blue bull (literally meaning 'blue cow' Boselaphus tragocamelus) is the largest Asian antelope and is endemic to the Indian subcontinent.",
                "It stands 1–1.5 metres (3.3–4.9 ft) at the shoulder, the head-and-body length is typically between 1.7–2.1 metres (5.6–6.9 ft). Males weigh 109–288 kilograms (240–635 lb); the maximum weight recorded is 308 kilograms (679 lb). Females are lighter, weighing 100–213 kilograms (220–470 lb). Sexual dimorphism is prominent; the males are larger than females and differ in colouration.",
                "Herbivores, the nilgai prefer grasses and herbs; woody plants are commonly eaten in the dry tropical forests of India. Nilgai prefer areas with short bushes and scattered trees in scrub forests and grassy plains.",
                "There is a mating peak in November and December, but calves are born in almost every month, after a gestation of more than eight months. Cows breed again soon after calving and may be followed by calves of different ages. Over half of nilgai births are of single calves, but triplets are not uncommon.",123))
        // Every entry follows the same argument order; swapping two string arguments would compile
        // but show the values under the wrong headings.
        MammalsSupplier.mammals.add(Mammal("Jungle Cat",R.drawable.details_junglecat_tn,R.drawable.details_junglecat,"Mammalia","Carnivora","Felidae","23 - 30 inches","2 – 16 kgs","Swamps,Wetlands,Grassland & Shrub","Solitary",
                "Carnivore","15 - 20 years","2 months","1 - 5 kittens","Jungle Cat","The jungle cat is a medium-sized, long-legged cat, and the largest of the extant Felis species. The head-and-body length is typically between 59 and 76 cm (23 and 30 in). This cat stands nearly 36 cm (14 in) at shoulder and weighs 2–16 kg (4.4–35.3 lb). The coat, sandy, reddish brown or grey, is uniformly coloured and lacks spots, melanistic and albino individuals have been reported from the Indian subcontinent.",
                "A habitat generalist, the jungle cat inhabits places with adequate water and dense vegetation, such as swamps, wetlands, littoral and riparian areas, grasslands and shrub. It is common in agricultural lands, such as fields of bean and sugarcane, across its range, and has often been sighted near human settlements.",
                "Primarily a carnivore, the jungle cat prefers small mammals such as gerbils, hares and rodents. It also hunts birds, fish, frogs, insects and small snakes. Its prey typically weighs less than 1 kg (2.2 lb), and occasionally includes mammals as large as young gazelles. The jungle cat is unusual in that it is partially omnivorous: it eats fruits, especially in winter. In a study carried out in Sariska Tiger Reserve, rodents were found to comprise as much as 95% of its diet.",
                "Both sexes become sexually mature by the time they are one year old. Females enter estrus lasting for about five days, from January to March. Gestation lasts nearly two months. Births take place between December and June, though this might vary geographically. Litters comprise one to five kittens, typically two to three kittens. Females can raise two litters in a year. Kittens weigh between 43 and 55 g at birth, tending to be much smaller in the wild than in captivity.",R.raw.jungle_cat))
        // Name fields and paragraph fields are independent strings, so the name shown and searched
        // for can differ from the first words of the description.
        MammalsSupplier.mammals.add(Mammal("Lion Tailed Macaque",R.drawable.details_lion_tailed_macaque_tn,R.drawable.details_lion_tailed_macaque,"Mammalia","Primates","Cercopithecidae","42 - 61 cms","2 - 10 kgs","Tropical moist evergreen forests","Group",
                "Omnivore","20 years","6 months","1 - 4 cubs","Lion in Zoo","The hair of the lion-tailed macaque is black. Its outstanding characteristic is the silver-white mane which surrounds the head from the cheeks down to its chin, which gives this monkey its German name Bartaffe - 'beard ape'. ",
                "The hairless face is black in colour. With a head-body length of 42 to 61 cm and a weight of 2 to 10 kg, it ranks among the smaller macaques. The tail is medium in length at about 25 cm, and has a black tuft at the end that is similar to a lion's tail, although this tuft is more pronounced in males than in females.",
                "It primarily eats indigenous fruits, leaves, buds, insects and small vertebrates in virgin forest.",
                "Gestation is approximately six months. The young are nursed for one year. Sexual maturity is reached at four years for females, and six years for males. The life expectancy in the wild is approximately 20 years, while in captivity is up to 30 years.",R.raw.lion_tailed_macaque))
        // The supplier list grows to its full length only after the last add call below finishes,
        // before any copy is taken.
        MammalsSupplier.mammals.add(Mammal("Hanuman Langur",R.drawable.details_hanuman_langur_tn,R.drawable.details_hanuman_langur,"Mammalia","Primates","Cercopithecidae","20 - 31 inches","11-18 kgs","Deserts,Rainforest,Coniferous & deciduous","Group",
                "Herbivore","18 - 30 years","200 days","Single Infant","Gray Langur","These langurs are largely gray (some more yellowish), with a black face and ears. Externally, the various species mainly differ in the darkness of the hands and feet, the overall color and the presence or absence of a crest.The head-and-body length is from 51 to 79 cm (20 to 31 in). Their tails, at 69 to 102 cm (27 to 40 in) are never longer than their bodies.Langurs can leap 3.6–4.7 m (12–15 ft) horizontally and 10.7–12.2 m (35–40 ft) in descending.",
                "The entire distribution of all gray langur species stretches from the Himalayas in the north to Sri Lanka in the south, and from Bangladesh in the east to Pakistan in the west.  They inhabit arid habitats like deserts, tropical habitats like tropical rainforests and temperate habitats like coniferous forests, deciduous habitats and mountains habitats.",
                "Gray langurs are primarily herbivores. However, unlike some other colobines they do not depend on leaves and leaf buds of herbs, but will also eat coniferous needles and cones, fruits and fruit buds, evergreen petioles, shoots and roots, seeds, grass, bamboo, fern rhizomes, mosses, and lichens. ",
                "In one-male groups, the resident male is usually the sole breeder of the females and sires all the young. In multiple-male groups, the highest-ranking male fathers most of the offspring, followed by the next-ranking males and even outside males will father young.Higher-ranking females are more reproductively successful than lower-ranking ones.",R.raw.langur))
        MammalsSupplier.mammals.add(Mammal("Porcupine",R.drawable.details_porcupine_tn,R.drawable.details_porcupine,"Mammalia","Rodentia","Thryonomyidae","25–36 Inches","5 – 16 kgs","Forests, Deserts and Grasslands","Group of 5 -6 ",
                "Herbivore","5 - 7 years","112 days","1 - 4 young","Porcupine","Porcupines vary in size considerably depending on species, however, they generally measure 60 – 90 centimetres (25 – 36 inches) in length (excluding tail which measures 20 – 25 centimetres (8 – 10 inches)) and weigh between 5 – 16 kilograms (12 – 35 pounds).",
                "Porcupines have rounded bodies covered with many spines or quills and can be grey, brown or white in colour. Their spines are modified hairs coated with thick plates of keratin that are used to defend them from predators. Porcupines have blunt muzzles and small eyes and ears. Their legs are short and sturdy and there are 5 toes on each foot with powerful claws at the ends.\n",
                "The spines of the New World porcupines have backward facing barbs on the ends that are painful and difficult to remove from skin when embedded. The spines are extremely sharp and will easily detach from the porcupine if touched.",
                "Porcupines are nocturnal herbivores and eat a large variety of vegetation including plants, shrubs and leaves. They will also gnaw on animal bones which provide them with a natural source of salt.After a gestation period of 112 days (around 3 months), 1 or 4 young are born, depending on species. Before giving birth, the female will line the maternal chamber of the burrow system with grass and leaves to make the nest comfortable.",R.raw.porcupine))
        // Paragraph order per entry is fixed by position, so the second and third paragraphs land
        // in whatever slots the constructor assigns to those positions.
        MammalsSupplier.mammals.add(Mammal("Striped Hyena",R.drawable.details_striped_hyena_tn,R.drawable.details_striped_hyena,"Mammalia","Carnivora","Hyaenidae","1 – 1.15 metres","22 to 55 kgs","Deserts and Woodlands","Group",
                "Carnivore","24 years","90 - 92 days","2 - 4 cubs","Striped Hyena","The Striped Hyena (Hyaena hyaena) is a medium sized, scavenging mammal found in Africa, the Middle East, West India and the Arabian Peninsula. Male and female Striped Hyenas are very similar in appearance, although males are slightly larger. Striped Hyenas generally measure between 1 – 1.15 metres in length excluding the tail (which measures 12.5 inches), and stand 0.66 – 0.75 metres at the shoulder. Males weigh between 26 – 41 kilograms (57 – 90 pounds) and females weigh 26 – 34 kilograms (57 – 75 pounds). Their coats are generally light grey to beige in colour and they have a black patch on their throat.",
                "Striped Hyenas are nocturnal omnivores and will feed upon small animals, insects, fruits (oil willow fruits), melons and dates. They regularly scavenge carrion and the remains of another animals kill. They use their powerful jaws to gnaw and crush bones.Hyenas are capable of digesting parts of prey other animals cannot. Parts such as hooves, horns, hair and ligaments are regurgitated into pellets. They often cache their food such as bones, pieces of flesh, or meat, in shallow holes dug with their snouts. They will also carry any surplus meat found at a scavenger site.",
                "The Striped Hyena typically inhabits deserts, semi deserts, scrub forests, woodlands, grasslands, acacia bushlands, rocky terrain and tropical savannas. Family groups live in dens which are usually caves with narrow entrances and are concealed with large boulders. Dens can extend over a distance of 4 – 5 metres.",
                "After a gestation period of 90 – 92 days a litter of 2 – 4 helpless cubs are born in nesting dens. Hyena cubs are born blind and their ear canals are closed. Their coats are white to grey with clear black stripes. After 7 – 8 days, the cubs are able to open their eyes and their teeth develop after 3 weeks.",R.raw.hyena))
        MammalsSupplier.mammals.add(Mammal("Dhole",R.drawable.details_dhole_tn,R.drawable.details_dhole,"Mammalia","Carnivora","Canidae","3 Feet","10 - 21 kgs","Forested areas and Plains","Clans",
                "Carnivore","15 – 16 years","60 – 63 days","4 - 6 pups","Dhole","In appearance, the dhole has been variously described as combining the physical characteristics of the gray wolf and the red fox, and as being \"cat-like\" on account of its long backbone and slender limbs.Adult females can weigh from 10 to 17 kg (22 to 37 lb), while the slightly larger male may weigh from 15 to 21 kg (33 to 46 lb). The mean weight of adults from three small samples was 15.1 kg (33 lb).Occasionally, dholes may be sympatric with the Indian wolf (Canis lupus pallipes), which is one of the smallest races of the gray wolf, but is still approximately 25% heavier on average.It stands 17–22 in (43–56 cm) at the shoulder and measures 3.0 ft (0.91 m) in body length.",
                "They occur in most of India south of the Ganges, particularly in the Central Indian Highlands and the Western and Eastern Ghats. They live in clans rather than packs, as the latter term refers to a group of animals that always hunt together. Clans typically number 5-12 individuals in India, though clans of 40 have been reported.",
                "Although not as fast as jackals and foxes, they can chase their prey for many hours.During a pursuit, one or more dholes may take over chasing their prey, while the rest of the pack keeps up at a steadier pace behind, taking over once the other group tires. Once large prey is caught, one dhole will grab the prey's nose, while the rest of the pack pulls the animal down by the flanks and hindquarters. They do not use a killing bite to the throat.Prey animals in India include chital, sambar deer, muntjac, mouse deer, barasingha, wild boar, gaur, water buffaloes, banteng, cattle, nilgai, goats, Indian hares, Himalayan field rats and langurs.",
                "The gestation period lasts 60–63 days, with litter sizes averaging four to six pups.Their growth rate is much faster than that of wolves, being similar in rate to that of coyotes. Pups are suckled at least 58 days. During this time, the pack feeds the mother at the den site. Once weaning begins, the adults of the clan will regurgitate food for the pups until they are old enough to join in hunting. They remain at the den site for 70–80 days. By the age of six months, pups accompany the adults on hunts and will assist in killing large prey such as sambar by the age of eight months.",123))
        MammalsSupplier.mammals.add(Mammal("Indian Wolf",R.drawable.details_indian_wolf_tn,R.drawable.details_indian_wolf,"Mammalia","Carnivora","Canidae","3 feet","55 kgs","scrub-lands, thorn forests, arid, and semi-arid grasslands","Packs",
                "Carnivore","13 years","62 - 75 days","5 - 6 pups","Indian Wolf","They are rather small, being around 3 ft (91 cm) in length. The tail adds about 11-20 in (29-50 cm).The pelage is reddish-white to grayish-red with grey hues in general. The back has grizzly black hair lending it a dark V-patch near the shoulders. The belly is almost entirely white. ",
                "These wolves can be found in India, Pakistan, Afghanistan, Nepal, Bhutan, Turkey, Iran, Syria, and Israel.They are social animals and live in small packs of up to 8 individuals.They inhabit scrub-lands, thorn forests, arid, and semi-arid grasslands. They are nocturnal, being active between dusk and dawn.",
                "They feed on hares, rodents, and antelopes. When hunting larger animals like antelopes, they hunt in pairs, where one acts as a decoy while the other jumps in from behind.",
                "The Indian wolf, similar to other grey wolves, is monogamous. Females come into heat in around late winter. The gestation period lasts for around 62-75 days. Litters contain an average of 5-6 pups. The pups are blind and deaf at birth. They gain eyesight after 9-12 days of birth. They become sexually mature after around 2 years. They live for around 5 to 6 years on average in the wild but may live to be 13 under favorable conditions.",R.raw.wolf))
        // Strings are stored exactly as written, including spelling, spacing and trailing
        // characters.
        MammalsSupplier.mammals.add(Mammal("Himalayan Bear",R.drawable.details_himalayan_bear_tn,R.drawable.details_himalayan_bear,"Mammalia","Carnnvora","Ursidae ","56 to 65 inches","91 - 120 kgs","Mountains and Tropical forests","Packs",
                "Carnivore","25 - 30 years","62 - 75 days","2 cubs","Himalayan Black Bear","During the summer, Himalayan black bears can be found in warmer areas in Nepal, China, Bhutan, India and Tibet at altitudes of 10,000 to 12,000 feet (3,000 to 3,700 m) up near the timberline. For winter, they descend as low as 5,000 feet, to more tropical forests. ",
                "On average, they measure from 56 to 65 inches (140 to 170 cm) nose to tail and weigh from 200 to 265 pounds (91 to 120 kg), though they may weigh as much as 400 pounds in the fall, when they are fattening up for hibernation.",
                "The bears are omnivorous although predominately herbivorous feeding on grasses, herbs, fruits, nuts including acorns, pine nuts, larvae, invertebrates, termites, small mammals, eggs, bees and honey.  They will also eat carrion when available and take grain from areas of cultivation and have been known to prey upon sheep, goats and cattle",
                "They reach sexual maturity at approximately three years. Mating occurs in October with usually two cubs born in February while the mother is still hibernating. The offspring usually stay with their mother into the second year.",R.raw.beargrowl))
        // Long texts are plain Kotlin string literals, so quotes inside them must be escaped as in
        // the entries that use \" .
        MammalsSupplier.mammals.add(Mammal("Asian Elephant",R.drawable.details_elephant_tn,R.drawable.details_elephant,"Mammalia","Proboscidea","Elephantidae","5.5 – 6.5 m","3000 - 4000 kgs","tropical evergreen, deciduous and dry thorn forests","Herd",
                "Herbivore","60 - 80 years","18 – 22 months","1 calf","Asian Elephant","The Asian elephant (Elephas maximus), also called Asiatic elephant, is the only living species of the genus Elephas and is distributed in the Indian subcontinent and Southeast Asia, from India and Nepal in the west to Borneo in the south. Three subspecies are recognised—E. m. maximus from Sri Lanka, E. m. indicus from mainland Asia and E. m. sumatranus from the island of Sumatra.The Asian elephant is the largest living land animal in Asia. On average, males are about 2.75 m (9.0 ft) tall at the shoulder and 4 t (4.4 short tons) in weight, while females are smaller at about 2.4 m (7.9 ft) at the shoulder and 2.7 t (3.0 short tons) in weight. Length of body and head including trunk is 5.5–6.5 m (18–21 ft) with the tail being 1.2–1.5 m (3.9–4.9 ft) long.",
                "Asian elephants inhabit grasslands, tropical evergreen forests, semi-evergreen forests, moist deciduous forests, dry deciduous forests and dry thorn forests, in addition to cultivated and secondary forests and scrublands.",
                "Elephants need to eat an average of 150 kg per day to survive. They can spend more than two thirds of each day feeding on grasses. But they also devour large amounts of bark, roots, leaves and stems. Cultivated crops such as bananas, rice and sugarcane are also favoured foods - sometimes bringing them into conflict with humans. They need to drink at least once a day so they are always close to a source of fresh water.",
                "The gestation period is 18–22 months, and the female gives birth to one calf, only occasionally twins. The calf is fully developed by the 19th month, but stays in the womb to grow so that it can reach its mother to feed. At birth, the calf weighs about 100 kg (220 lb), and is suckled for up to three years. Once a female gives birth, she usually does not breed again until the first calf is weaned, resulting in a four to five year birth interval. Females stay on with the herd, but mature males are chased away.",R.raw.elephant))
        MammalsSupplier.mammals.add(Mammal("Pigtail Macaque",R.drawable.details_pigtail_macaque_tn,R.drawable.details_pigtail_macaque,"Mammalia","Primates","Haplorhini","46.7 - 56.4 cms","4.7 - 14.5 kgs","lowland and hilly rainforests","Group",
                "Omnivore","26 years","5 - 7 months","1 Infant","Pigtail Macaque","Northern pigtail macaques have golden brown fur and the fur on the top of their heads is brown. They have red streaks of fur extending from the outer corner of each eye towards the ear. Pigtail macaques are sexually dimorphic with males measuring 495 to 564 mm (1.62 to 1.85 ft) and weighing 6.2 to 14.5 kg (13.7 to 32.0 lb) while females measure 467 to 564 mm (1.53 to 1.85 ft) and weigh between 4.7 and 10.9 kg (10.4 and 24.0 lb).",
                "Pigtail macaques are found in lowland and hilly primary rainforests and occasionally are found in swamp and secondary forests. They prefer undisturbed forests and are found in the highest densities in intact rainforests.",
                "Pigtail macaques are highly frugivorous, with 74% of their diet consisting of fruit, but they also consume a wide variety of foods including insects, seeds, young leaves, leaf stems, dirt, and fungus.",
                "Pigtail macaques are not seasonal breeders and mating occurs year-round thoughthere is a slight peak from January to May. Females reach sexual maturity at three years of age while Males mature later, reaching puberty between three and 4.5 years.  After a gestation period of 170 days, high-ranking females were more likely to gave birth to female infants while low-ranking females more often give birth to male infants.",123))
        MammalsSupplier.mammals.add(Mammal("Jackal",R.drawable.details_jackal_tn,R.drawable.details_jackal,"Mammalia","Carnivora","Canidae","70- 85 cms","8 - 10 kgs","Semi- desert, evergreen forests and savannas","Pack",
                "Carnivore","14 - 16 years","9 weeks","3 - 6 pups","Indian Jackal","Golden Jackal are 70- 85 cm long and weigh around 8 -10 kg. They are golden yellowish in colour with a reddish tail having a black tip. The tail itself measures up to 9 -14 inches. It has white mark on its throat and the back of the ears is darker in colour. Males are usually larger than the females.",
                "Golden Jackal are found in Kutch , Maharashtra, Rajasthan and Haryana. It can also be spotted in the Bandhavgarh and Bandipur National Park",
                "Golden Jackal are found in the variety of habitats. They are mostly spotted in the semi- desert, evergreen forests, savannas and agricultural areas. Golden Jackal are omnivorous. They feed on small mammals, insects, hares, fish, birds and fruits.",
                "Gestation period rests for nine weeks. Females give birth to 3-6 pups. During pregnancy males go out in search of food and the females rest at home. They weigh around 200 -250 g at birth. They open their eyes in about ten days. They are weaned in 4- 6 weeks. The females are sexually mature than in less than a year, the males closer to the two years. Golden Jackal lives upto 14 - 16 years of age.",R.raw.jackal))
        MammalsSupplier.mammals.add(Mammal("Hog Deer",R.drawable.details_hogdeer_tn,R.drawable.details_hogdeer,"Mammalia","Artiodactyla","Cervidae","105 - 115 cms","30  - 50 kgs","Floodplains and wet grasslands","Group",
                "Herbivore","20 years","220-230 days","Single or twin Calves","Hog Deer","Hog deer have a stout build with relatively short legs and raised hindquarters. Males are heavier than females, and have much thicker necks. Females are reddish-brown in summer, becoming duller in winter. Mature males are dark brown.A mature hog deer stag stands about 70 cm at the shoulder and weighs approximately 50 kg while hinds are much smaller, standing about 61 cm and weighing in the vicinity of 30 kg.",
                "Hog deer inhabits floodplains and wet grasslands in the foothills of the Himalayan Mountains, from Pakistan to Cambodia. Hog deer tend to avoid forest and cultivated areas.",
                "They feed mostly young grasses, but also young leaves, flowers, and fallen fruit.",
                "Hog deer breed seasonally, with the peak of rut occuring in September and October. Fawns weigh 2.0 - 2.74 kg at birth, and are marked with white spots.  Young spend the first few weeks of life tucked away in dense cover. They begin to accompany their mothers at 4-5 weeks after birth and are independent by one year.",123))
        MammalsSupplier.mammals.add(Mammal("Black Buck",R.drawable.details_blackbuck_tn,R.drawable.details_blackbuck,"Mammalia","Artiodactyla","Bovidae","120 cms","20 – 57 kgs","grassy plains, Scrublands and thinly forested areas","Herd",
                "Herbivore","10 - 15 years","6 months","Single Calf","Black Buck","The blackbuck is a moderately sized antelope. It stands up to 74 to 84 cms (29 to 33 in) high at the shoulder; the head-to-body length is nearly 120 cm (47 in). Females are lighter, weighing 20–33 kilograms (44–73 lb) or 27 kilograms (60 lb) on an average.",
                "Being herbivores, blackbuck graze on low grasses, occasionally browsing as well. They prefer sedges, fall witchgrass, mesquite, and live oak. They have occasionally been observed browsing on acacia trees in the Cholistan Desert.",
                "Blackbuck inhabits grassy plains and thinly forested areas where perennial water sources are available for its daily need to drink. Herds travel long distances to obtain water. Scrublands are a good source of forage and cover. Cold climates do not suit the blackbuck.",
                "Gestation is typically six months long, after which a single calf is born. Newborn are a light yellow; infant males may have a black patch on the head and the neck.",R.raw.blackbuck))
        // Times and numbers inside these paragraphs are plain text and are never parsed by this
        // screen.
        MammalsSupplier.mammals.add(Mammal("Sangai Deer",R.drawable.details_sangai_tn,R.drawable.details_sangai,"Mammalia","Artiodactyla","Cervidae","1.6 m","95 - 110 kgs","floating marshy grassland","Herd",
                "Herbivore","10 years","220- to 240 days","Single Calf","Sangai Deer","The sangai is an endemic and endangered subspecies of brow-antlered deer found only in Manipur, India. It is also the state animal of Manipur.Its common English name is Manipur brow-antlered deer or Eld's deer and the scientific name is Rucervus eldii eldii. Its original natural habitat is the floating marshy grasslands of the Keibul Lamjao National Park, located in the southern parts of the Loktak Lake, which is the largest freshwater lake in eastern India.",
                "The brow-antlered deer is a medium-sized deer, with uniquely distinctive antlers, measuring 100–110 cm. The sexes are moderately dimorphic in body size and weight. The height and weight of a fully grown stag may be approximately 115–125 cm at shoulder and 95 to 110 kg  respectively. The height and weight of the female are shorter and less as compared to the male counterpart. The length of the body from the base to the ear up to the tail is about 145 to 155 cm in both sexes. The tail is short and rump patch is not pronounced.",
                "Sangai feed on a variety of water living plants, grasses, herbaceous plants, and shoots. Zizania latifolia, Saccharum munja, S. bengalensis, Erianthus procerus, E. ravernnae, etc. are the favorite food plants of sangai. Feeding behavior of sangai can be easily seen over new shoots on freshly cut fire line area. Sangai starts grazing usually early morning approximately 4:30 am and generally continue up to 8:00 am. In the evening it starts at 3:00 pm and continue up to 6:00 pm. After feeding it takes rest. During day time it rests under thick and tall reeds and grasses. At night some of them even rest on the hillocks.",
                "Rutting takes place in the early spring months between February and May. Males compete with each other to gain control of a harem of females that they can then mate with. After a 220- to 240-day-long gestation period, normally a single calf is born. The young are spotted at birth; these spots fade as the animal grows. The young are weaned at 7 months of age, and becomes sexually mature from 18 months of age onwards.",123))
        MammalsSupplier.mammals.add(Mammal("Barking Deer",R.drawable.details_barkingdeer_tn,R.drawable.details_barkingdeer,"Mammalia","Artiodactyla","Cervidae ","89 – 135 cms","10 - 20 Kg","tropical and subtropical deciduous forests","Solitary",
                "Omnivore","15 - 20 years","6 - 7 months","Single Calf","Barking Deer","The Indian muntjac (Muntiacus muntjak), also called Southern red muntjac and barking deer, is a deer species native to South and Southeast Asia. This muntjac has soft, short, brownish or greyish hair, sometimes with creamy markings. It is among the smallest deer species. Its calls sound like barking, often when frightened by a predator and hence the common name \"barking deer\". Males have canines, short antlers that usually branch just once near the base, and a large postorbital scent gland used to mark territories.",
                "Male muntjacs have short antlers, about 10 cm (3-4 inches) long, that protrude from long body hair-covered pedicels above the eyes. Females have tufts of fur and small bony knobs instead of antlers. Males also have elongated (2 – 4 cm), slightly curved,upper canines. These canines can be used in male-male conflicts and inflict serious injury. The body length of muntjacs varies from 89–135 cm and height ranges from 40 – 65 cm.",
                "The Indian muntjacs are classified as omnivores. They are considered both browsers and grazers with a diet consisting of grasses, ivy, prickly bushes, low-growing leaves, bark, twigs, herbs, fruit, sprouts, seeds, tender shoots, bird eggs, and small warm-blooded animals. Indian muntjacs are typically found feeding at the edge of the forest or in abandoned clearings.",
                "The Indian muntjacs are polygamous animals. Females sexually mature during their first to second year of life. These females are polyestrous, with each cycle lasting about 14 to 21 days and an estrus lasting for 2 days. The gestation period is six to seven months and they usually bear one offspring at a time, but sometimes produce twins. Females usually give birth in dense growth so that they are hidden from the rest of the herd and predators.",R.raw.barking_deer))
        MammalsSupplier.mammals.add(Mammal("Rhesus Macaque",R.drawable.details_rhesus_macaque_tn,R.drawable.details_rhesus_macaque,"Mammalia","Primates","Cercopithecidae ","47 - 53 cms","5.3 - 7.7 kgs","tropical and temperate habitats","Group",
                "Omnivore","25 years","164 days","Single Young","Rhesus Macaque","The rhesus macaque is brown or grey in color and has a pink face, which is bereft of fur. Its tail is of medium length and averages between 20.7 and 22.9 cm (8.1 and 9.0 in). Adult males measure about 53 cm (21 in) on average and weigh about 7.7 kg (17 lb). Females are smaller, averaging 47 cm (19 in) in length and 5.3 kg (12 lb) in weight.",
                "The Northern portions of India are where you will find the Rhesus Macaque. Thailand, Vietnam, and South China are just a few of the places where they are found. They have the largest geographical location of any primate in the world other than humans. They enjoy open areas that are arid. However, they also live in the mountains at high elevations. They can also live in wooded regions as they have a diverse ability to live in many habitats.",
                "The rhesus macaque's typical diet includes roots, fruit, seeds, and bark, but also insects and small animals. Pine needles are part of their food supply. Roots, small insects, and leaves also make up their daily dietary intake. They are able to store food in the pouches of their cheeks. In many areas they have been known to go to humans for food that has been left out for them. ",
                "There isn’t a specific time of year for mating to occur with the Rhesus Macaque. As long as they have enough food and shelter it will be taking place. The females are mature around 3 years of age. It is about a year later for the males. After mating it takes about 164 days for the young to arrive.",R.raw.rhesus_macaque))
        MammalsSupplier.mammals.add(Mammal("Spectacled Langur",R.drawable.details_spectacled_langur_tn,R.drawable.details_spectacled_langur,"Mammalia","Primates","Cercopithecidae ","42 - 61 cms","5 - 9 kgs","Forests, scrublands, plantations","Group",
                "Herbivore","15.3 years","145 days","1 or 2 youngs","Spectacled Langur","These leaf-eating monkeys (also called dusky-leaf monkeys) still occur in safe numbers in Thailand and the Malay peninsula. Females remain in their birth group and the social bonds between the related females are quite strong. Infants are bright orange at birth, and are held and nurtured by other females. The length of the body falls in the range of 42-61cm. Including its tail, they measure up to 50-85cm. Male monkeys are heavier and larger than their female counterparts. The average lifespan of a female Spectacled Langur under captivity is measured to be around 15.3 years.",
                "As dusky leaf monkeys are arboreal, they prefer dwelling on tall trees in dense forests. These monkeys prefer also various other habitats which include the coastal forests, riverine, urban forests, botanical gardens and parks. The Spectacled Langur is found majorly on Malay Peninsula which includes few parts of Thailand and Southern Burma. They also inhabit the islands of Penang, Langkawi and Perhentian Besar.",
                "Dusky leaf monkeys are primarily folivorous (a herbivore specialized in eating leaves) and thrive on consumption of flowers, shoots, seedlings, leaves and fruits. They can also consume unripe fruits and plant leaves.",
                "These monkeys are polygynous breeders, which means that only the large, aggressive and powerful male fertilizes the females. The maturity of both male and female Spectacled Langurs enters in between 3 or 4 years. They have one or two offspring’s, of which usually only one survives. Menstruation of females was found to last for three weeks but this was limited to 2-3 days in captivity. Copulation in captivity starts on the first day after menstruation and continues for another 2 days. The gestation period is noted as 145 days on an average. Birth is usually observed during the months of January, February and March.",R.raw.spectacled_langur))
        // This is the last entry added; everything after it copies the finished supplier list into
        // the display lists.
        MammalsSupplier.mammals.add(Mammal("Spotted Deer",R.drawable.details_spotted_deer_tn,R.drawable.details_spotted_deer,"Mammalia","Artiodactyla","Cervidae ","90 - 140 cms","25 - 110 kgs","dense deciduous and open grasslands","Herd",
                "Herbivore","5 - 20 years","7 - 8 months","Single Fawn","Spotted Deer","The chital or cheetal also known as spotted deer or axis deer, is a species of deer that is native in the Indian subcontinent. The chital is a moderately sized deer. Males reach nearly 90 cm (35 in) and females 70 cm (28 in) at the shoulder; the head-and-body length is around 1.7 m (5.6 ft). While immature males weigh 30–75 kg (66–165 lb), the lighter females weigh 25–45 kg (55–99 lb). Mature males can weigh up to 98 to 110 kg (216 to 243 lb).The tail, 20 cm (7.9 in) long, is marked by a dark stripe that stretches along its length. The species is sexually dimorphic; males are larger than females, and antlers are present only on males.",
                "They prefer dense deciduous forests, semi-evergreen forests, and open grasslands. They also prefer heavy forest cover for shade. The highest numbers of spotted deers are found in the forests of India.Spotted deer is a social animal. They commonly occur in herds of 6 to 30, which may contain 2 or 3 stags. Herds are common and composed of adult females and their young from the present and previous year. Large dominant stags without velvet stay in the center of the herd and are surrounded by the females and their young.",
                "Grazers as well as browsers, the chital mainly feed on grasses throughout the year. They prefer young shoots, in the absence of which, tall and coarse grasses are nibbled off at the tips. Browse forms a major portion of the diet only in the winter-October to January-when the grasses, tall or dried up, are no longer palatable. Browse includes herbs, shrubs, foliage, and fruits.",
                "Breeding takes place throughout the year, with peaks that vary geographically. Sexually active males follow these groups during the mating season while less active males form bachelor herds. The pair will do several bouts of chasing and mutual licking before copulation. Females usually give birth to a single young, sometimes 2 fawns are born, after a gestation period of 7 to 8 months. Fawns are nursed by their mother until they reach 6 months old.",R.raw.chital_spotted_deer))


        // A vertical LinearLayoutManager lays the mammals out as a single scrolling column.
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        // findViewById returns a platform type here, and the !! makes a missing
        // mammals_recyclerView fail immediately with a NullPointerException.
        val recyclerView = findViewById<RecyclerView>(R.id.mammals_recyclerView)
        recyclerView!!.layoutManager = layoutManager

        // displayList is what the adapter shows and what search rewrites; it is cleared before
        // copying so a repeated onCreate does not double the entries.
        displayList.clear()
        displayList.addAll(MammalsSupplier.mammals)               // adding to displayList ------------------
        // animalslist is the unfiltered copy that search scans; it is filled from the same source
        // in the same order as displayList.
        animalslist.clear()
        animalslist.addAll(MammalsSupplier.mammals)               // adding to animalList ---------------

        // The adapter is given displayList; search later changes that list in place and calls
        // notifyDataSetChanged on this adapter to redraw.
        val adapter = MammalsAdapter(this,displayList)

        recyclerView.adapter = adapter

    } // OnCreate END



    // Toolbar menu
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu resource must contain an item with id animal_menu_search whose action view is
        // an AppCompat SearchView, as the cast below requires.
        menuInflater.inflate(R.menu.animal_search,menu)

        // The menu is assumed non-null; the !! throws if the framework ever passes null.
        val items: MenuItem?= menu!!.findItem(R.id.animal_menu_search)

        // If the search item is absent the menu is still shown, just without any search handling.
        if (items != null) {
            //get a reference to the search view
            val searchView:SearchView = items.actionView as SearchView
            // search_src_text and search_close_btn are the AppCompat SearchView's own internal
            // view ids, used to style the text hint and the close icon.
            val searchEditText = searchView.findViewById<EditText>(R.id.search_src_text)
            val close_search_btn = searchView.findViewById<ImageView>(R.id.search_close_btn)
            searchEditText.hint = "Search Mammals...."
            searchEditText.setHintTextColor(Color.WHITE)
            // A white color filter tints the close icon to match the white hint on the toolbar.
            close_search_btn.setColorFilter(Color.WHITE)
            //Add handing for user typing search text
            searchView.setOnQueryTextListener(object:SearchView.OnQueryTextListener {
                // Returning true reports the submit as handled, which stops the SearchView from
                // running its default search action.
                override fun onQueryTextSubmit(p0: String?): Boolean {

                    return true
                }

                //Text Listener
                override fun onQueryTextChange(p0: String?): Boolean {
                    // A null query would throw at the !!; any non-empty text filters, and an empty
                    // box restores the full list.
                    if (p0!!.length>0) {
                        // displayList is emptied and refilled from animalslist, so each keystroke
                        // filters the full master list rather than the previous result.
                        displayList.clear()
                        // Both the query and each title are lowercased, giving a case-insensitive
                        // substring match; for example, if a title were "Hog Deer", typing "DEER"
                        // becomes "deer" and matches "hog deer".
                        val search = p0.toLowerCase()
                        // Iterating animalslist in order keeps matches in the same order as the
                        // full list.
                        animalslist.forEach {
                            if (it.title.toLowerCase().contains((search))) {
                                displayList.add(it)
                            }
                        }
                        // The RecyclerView is found again here and its adapter is assumed set;
                        // both !! throw if onCreate had not attached them.
                        findViewById<RecyclerView>(R.id.mammals_recyclerView)!!.adapter!!.notifyDataSetChanged()
                    }
                    else {
                        // An empty box refills displayList from MammalsSupplier.mammals, which
                        // onCreate copied into animalslist, so both hold the same entries in the
                        // same order.
                        displayList.clear()
                        displayList.addAll(MammalsSupplier.mammals)
                        findViewById<RecyclerView>(R.id.mammals_recyclerView)!!.adapter!!.notifyDataSetChanged()
                    }
                    // Returning true marks the text change as handled by this listener.
                    return true
                }
            })
        }
        // The superclass result decides whether the menu is shown, after the search view has been
        // configured.
        return super.onCreateOptionsMenu(menu)    }

    // Toolbar for navigation bar
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }
    // Back button function for navigation bar
    override fun onBackPressed() {
        // When the drawer is open, Back only closes it; a second Back then leaves the screen
        // through the default behaviour.
        if (findViewById<DrawerLayout>(R.id.drawerlayout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }
    /**
     * The same interactive-screen test as onCreate is repeated, so stops caused by the screen
     * turning off keep the dialog and any pending runnable.
     */
    override fun onStop() {
        // isInteractive needs API 20; older devices are treated as screen-on, so their stops
        // always reach the dialog check.
        val isScreenOn: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            (getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive
        } else {
            true
        }
        if(isScreenOn) {
            // cancel dialog when user navigates away from activity - must be before super.onStop()
            if (!rewardAdLoading && epicDialog != null && epicDialog!!.isShowing) {
                // The dialog is dismissed before super.onStop(), and the pending runnable is
                // removed so it cannot run after the screen has stopped.
                epicDialog!!.dismiss()
                if (mHandler != null && mRunnable != null) {
                    mHandler!!.removeCallbacks(mRunnable)
                }
            }
        }
        // The superclass stop runs last, after the dialog and handler cleanup above.
        super.onStop()
    }

    override fun onDestroy() {
        // The rewarded ad lets go of this screen, so a load that ends after it offers nothing here.
        if (this::mRewardedVideoad.isInitialized) mRewardedVideoad.destroy(this)
        // The superclass destroy runs after the rewarded ad has been released.
        super.onDestroy()
    }

    // Toolbar menu
    private fun SetupToolBarMenu() {
        val toolBar = findViewById<Toolbar>(R.id.toolbar) // to find id of the  main toolbar near the hamburger
        // The title is set only from Lollipop up; on older versions the toolbar keeps whatever
        // title it already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolBar.setTitle("Navigation View")    // gives the title for hamburger menu
        }
    }
    // Toolbar menu
    private fun SetupToolBarSearchMenu() {
        val toolbar = findViewById<Toolbar>(R.id.mammaltoolbar)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setTitle("Mammals")
        }
        // setSupportActionBar must run before supportActionBar is read; after it, the !! below
        // does not fail.
        setSupportActionBar(toolbar)
        // Enabling home-as-up shows the arrow whose press reaches onSupportNavigateUp.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The title color is set after the toolbar becomes the action bar, so the white text
        // applies to the title shown there.
        toolbar.setTitleTextColor(Color.WHITE)
    }
    // Toolbar menu
    private fun SetupNavigationDrawerMenu() {
        val toolBar = findViewById<Toolbar>(R.id.toolbar) // to find id of the  main toolbar near the hamburger
        var drawerlayout = findViewById<DrawerLayout>(R.id.drawerlayout)
        // The toggle links the drawer to the main toolbar, not the mammal toolbar, and takes two
        // string resources that describe the open and close actions for accessibility.
        val actionBarToggle = ActionBarDrawerToggle(this,drawerlayout,toolBar,R.string.navigation_drawer_open,R.string.navigation_drawer_close)
        // Registering the toggle as a drawer listener lets it animate the icon as the drawer
        // slides.
        drawerlayout.addDrawerListener(actionBarToggle)
        // syncState makes the icon match whether the drawer is currently open or closed.
        actionBarToggle.syncState()
        // Clicks on NavigationView items are delivered to onNavigationItemSelected in this class.
        findViewById<NavigationView>(R.id.NavigationView).setNavigationItemSelectedListener(this)
    }
    /**
     * Each known item starts its screen with a new Intent without finishing this one, so Back
     * returns here; only ids not listed close the drawer.
     */
    override fun onNavigationItemSelected(item: MenuItem):Boolean {
        when(item.itemId) {
            R.id.home -> startActivity(Intent(this,HomeScreenActivity::class.java))
            R.id.animals -> startActivity(Intent(this,AnimalsActivity::class.java))
            R.id.safari -> startActivity(Intent(this, SafariActivity::class.java))
            R.id.tariff -> startActivity(Intent(this, TariffActivity::class.java))
            R.id.map -> startActivity(Intent(this, ZooMapActivity::class.java))
            R.id.aboutus -> startActivity(Intent(this, AboutUsActivity::class.java))
            else -> findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
        }
        // Returning true for every item tells NavigationView to show the tapped item as selected.
        return true
    }


    /**
     * The lists here belong to the class rather than an instance, so every MammalsActivity shares
     * them and onCreate of any instance refills them for all.
     */
    companion object {
        const val ACTIVITY_COUNT = 1
        /**
         * Master copy that search scans; it is only changed by onCreate, which clears and refills
         * it.
         */
        var animalslist = java.util.ArrayList<Mammal>()   // master list of animals
        /**
         * The list the adapter displays; onCreate fills it fully and search empties and refills it
         * with matches or the full list.
         */
        var displayList = java.util.ArrayList<Mammal>()       // displaylist from suppliers

    }


} // Class End

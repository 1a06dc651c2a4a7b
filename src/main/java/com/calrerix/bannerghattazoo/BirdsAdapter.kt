/*
 * Shows a list of Bird entries as RecyclerView rows, each with a title and an image, and opens
 * BirdsDetailActivity with every field of the tapped bird as an extra. onCreateViewHolder inflates
 * a row, and onBindViewHolder hands the bird at that position to SetData. SetData fills the views
 * and stores the bird in currentBird. The click listener, attached once when the holder is built,
 * reads currentBird at tap time. On Lollipop and above, the launch animates the image and title as
 * shared elements.
 */
package com.calrerix.bannerghattazoo

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v7.widget.RecyclerView
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

class BirdsAdapter(val context: Context, val birds: List<Bird>) : RecyclerView.Adapter<BirdsAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.birds_list_item, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return birds.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // This local shadows the list property and holds the single Bird at this position.
        val birds = birds[position]
        holder.SetData(birds, position)

    }

    /**
     * The holder is inner so the click listener can use the adapter's context to build the Intent
     * and start the activity.
     */
    inner class MyViewHolder : RecyclerView.ViewHolder {
        /**
         * This stays null until SetData runs, and the listener dereferences it with !!, so a tap
         * before the first bind throws.
         */
        var currentBird: Bird? = null
        var currentPosition: Int = 0


        /**
         * Holders are recycled, so the listener reads currentBird when the tap happens rather than
         * capturing a bird now; a tap therefore opens whichever bird was bound last.
         */
        constructor(itemView: View) : super(itemView) {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(context, BirdsDetailActivity::class.java)
                    intent.putExtra("name", currentBird!!.title)
                    intent.putExtra("image", currentBird!!.img)
                    intent.putExtra("image_detail", currentBird!!.img_detail)
                    intent.putExtra("animal_class", currentBird!!.animal_class)
                    intent.putExtra("animal_order", currentBird!!.animal_order)
                    intent.putExtra("animal_family", currentBird!!.animal_family)
                    intent.putExtra("length", currentBird!!.length)
                    intent.putExtra("weight", currentBird!!.weight)
                    intent.putExtra("habitat", currentBird!!.habitat)
                    intent.putExtra("sociallife", currentBird!!.sociallife)
                    intent.putExtra("diet", currentBird!!.diet)
                    intent.putExtra("lifespan", currentBird!!.lifespan)
                    intent.putExtra("gestation", currentBird!!.gestation)
                    intent.putExtra("offspring", currentBird!!.offspring)
                    intent.putExtra("short_desc", currentBird!!.short_desc)
                    intent.putExtra("desc", currentBird!!.desc)
                    intent.putExtra("desc1", currentBird!!.desc1)
                    intent.putExtra("desc2", currentBird!!.desc2)
                    intent.putExtra("desc3", currentBird!!.desc3)
                    intent.putExtra("audio", currentBird!!.audio)

                    // These are the same view ids that SetData fills, looked up again at click
                    // time to serve as the shared elements.
                    val animal_image = itemView.findViewById<ImageView>(R.id.imgShare)
                    val animal_name = itemView.findViewById<TextView>(R.id.txvTitle)

                    // Shared element transition for the image and the title
                    val pair1 = Pair.create<View, String>(animal_image, "animalimage_shared")
                    // Each view is paired with a transition name, and the started activity's
                    // element carrying the same name receives the animation.
                    val pair2 = Pair.create(animal_name as View, "animalname_shared")

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // This cast requires the row to be inflated from an Activity context,
                        // otherwise it throws ClassCastException.
                        val options = ActivityOptions.makeSceneTransitionAnimation(itemView.context as Activity, pair1, pair2)
                        context.startActivity(intent, options.toBundle())
                    } else {
                        // Below API 21 there are no scene transitions, so the activity starts
                        // without the options bundle.
                        context.startActivity(intent)
                    }
                }
            })
        }

        /**
         * A null bird throws at the title line, before either view or field is set.
         */
        fun SetData(birds: Bird?, pos: Int) {
            val txvTitle = itemView.findViewById<TextView>(R.id.txvTitle)
            txvTitle.text = birds!!.title
            val img = itemView.findViewById<ImageView>(R.id.imgShare)
            img.setImageResource(birds.img)

            this.currentBird = (birds)
            this.currentPosition = (pos)
        }
    }
}

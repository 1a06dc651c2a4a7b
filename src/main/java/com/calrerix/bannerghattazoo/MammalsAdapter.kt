/*
 * Shows a list of Mammal objects in a RecyclerView and opens a detail screen for the row that is
 * tapped. RecyclerView asks onCreateViewHolder for row views, then onBindViewHolder hands the
 * mammal at each position to its holder, which remembers it. The click listener is set once per
 * holder. On a click it reads the remembered mammal, copies its fields into an Intent and starts
 * MammalDetailActivity, using a shared-element transition where the platform supports one.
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
import java.util.ArrayList

/**
 * Rows are read from mammals by index on every bind, so changes to the list show only after the
 * adapter is notified.
 */
class MammalsAdapter(val context: Context, val mammals: ArrayList<Mammal>) :
    RecyclerView.Adapter<MammalsAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MammalsAdapter.MyViewHolder {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to RecyclerView.
        val view = LayoutInflater.from(context).inflate(R.layout.mammal_list_item, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mammals.size
    }

    override fun onBindViewHolder(holder: MammalsAdapter.MyViewHolder, position: Int) {
        holder.SetData(mammals[position], position)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Stays null until SetData runs, and the click handler dereferences it with !!.
         */
        var currentMammal: Mammal? = null
        var currentPosition: Int = 0
        /**
         * Holders are reused for different rows, so each bind overwrites both the views and the
         * remembered mammal. A null mammal throws at the title line.
         */
        fun SetData(mammals: Mammal?, pos: Int) {
            val txvTitle = itemView.findViewById<TextView>(R.id.txvTitle)
            txvTitle.text = mammals!!.title
            val imgShareIcon = itemView.findViewById<ImageView>(R.id.imgShare)
            imgShareIcon.setImageResource(mammals.img)
            this.currentMammal = mammals
            this.currentPosition = pos
        }

        /**
         * Because the listener reads currentMammal only when clicked, it acts on whichever mammal
         * was bound last, not the one present at creation.
         */
        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Each field travels as a separately keyed extra, so a reader of this Intent
                    // must use these exact key strings.
                    val intent = Intent(context, MammalDetailActivity::class.java)
                    intent.putExtra("name", currentMammal!!.title)
                    intent.putExtra("image", currentMammal!!.img)
                    intent.putExtra("image_detail", currentMammal!!.img_detail)
                    intent.putExtra("animal_class", currentMammal!!.animal_class)
                    intent.putExtra("animal_order", currentMammal!!.animal_order)
                    intent.putExtra("animal_family", currentMammal!!.animal_family)
                    intent.putExtra("length", currentMammal!!.length)
                    intent.putExtra("weight", currentMammal!!.weight)
                    intent.putExtra("habitat", currentMammal!!.habitat)
                    intent.putExtra("sociallife", currentMammal!!.sociallife)
                    intent.putExtra("diet", currentMammal!!.diet)
                    intent.putExtra("lifespan", currentMammal!!.lifespan)
                    intent.putExtra("gestation", currentMammal!!.gestation)
                    intent.putExtra("offspring", currentMammal!!.offspring)
                    intent.putExtra("short_desc", currentMammal!!.short_desc)
                    intent.putExtra("desc", currentMammal!!.desc)
                    intent.putExtra("desc1", currentMammal!!.desc1)
                    intent.putExtra("desc2", currentMammal!!.desc2)
                    intent.putExtra("desc3", currentMammal!!.desc3)
                    intent.putExtra("audio", currentMammal!!.audio)
                    val animalImage = itemView.findViewById<ImageView>(R.id.imgShare)
                    val animalName = itemView.findViewById<TextView>(R.id.txvTitle)
                    // The image and title are paired with transition names, which must match those
                    // on the detail screen's views for the shared animation to link them.
                    val pairs = arrayOf<Pair<View, String>>(Pair(animalImage, "animalimage_shared"), Pair(animalName, "animalname_shared"))

                    // Scene transitions exist only from Lollipop (API 21), so older devices start
                    // the screen without animation options.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                    {
                        context.startActivity(intent)
                    } else {
                        // The cast throws if the row was inflated from a context that is not an
                        // Activity.
                        val options = ActivityOptions.makeSceneTransitionAnimation(itemView.context as Activity, *pairs)
                        context.startActivity(intent, options.toBundle())
                    }
                }
            })
        }
    }
}

/*
 * Shows the reptile list as RecyclerView rows. A tap on a row packs every field of that reptile
 * into intent extras and starts ReptileDetailActivity with them. Each holder keeps the Reptile it
 * last bound, and its one click listener reads that at tap time. On Lollipop and later, the start
 * also carries a shared-element transition that pairs the row's thumbnail and title under fixed
 * transition names.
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
 * Lists reptiles in a RecyclerView. Tapping a row opens ReptileDetailActivity with that reptile's
 * fields as intent extras.
 */
class ReptilesAdapter(val context: Context, val reptiles: ArrayList<Reptile>) :
    RecyclerView.Adapter<ReptilesAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // This reuses the mammal row layout, which must contain txvTitle and imgShare for SetData
        // and the transition pairs.
        val view = LayoutInflater.from(context).inflate(R.layout.mammal_list_item, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return reptiles.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.SetData(reptiles[position])
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var currentReptile: Reptile? = null
        fun SetData(reptile: Reptile) {
            itemView.findViewById<TextView>(R.id.txvTitle).text = reptile.title
            itemView.findViewById<ImageView>(R.id.imgShare).setImageResource(reptile.img)
            this.currentReptile = reptile
        }

        init {
            itemView.setOnClickListener {
                // The !! needs SetData to have bound a reptile before the row can be tapped.
                val reptile = currentReptile!!
                val intent = Intent(context, ReptileDetailActivity::class.java)
                // These keys form the contract with the detail screen, which must read the same
                // names. The AdsTest build helper also supplies the same key set.
                intent.putExtra("name", reptile.title)
                intent.putExtra("image", reptile.img)
                intent.putExtra("image_detail", reptile.img_detail)
                intent.putExtra("animal_class", reptile.animal_class)
                intent.putExtra("animal_order", reptile.animal_order)
                intent.putExtra("animal_family", reptile.animal_family)
                intent.putExtra("length", reptile.length)
                intent.putExtra("weight", reptile.weight)
                intent.putExtra("habitat", reptile.habitat)
                intent.putExtra("sociallife", reptile.sociallife)
                intent.putExtra("diet", reptile.diet)
                intent.putExtra("lifespan", reptile.lifespan)
                intent.putExtra("gestation", reptile.gestation)
                intent.putExtra("offspring", reptile.offspring)
                intent.putExtra("short_desc", reptile.short_desc)
                intent.putExtra("desc", reptile.desc)
                intent.putExtra("desc1", reptile.desc1)
                intent.putExtra("desc2", reptile.desc2)
                intent.putExtra("desc3", reptile.desc3)
                // audio is put as an Int, so the reader must use an int getter. CatalogueTest
                // shows that a value of 123 hides the volume icon.
                intent.putExtra("audio", reptile.audio)
                // The string names must equal the transition names of the matching views on the
                // started screen for the animation to link them.
                val pairs = arrayOf<Pair<View, String>>(Pair(itemView.findViewById(R.id.imgShare), "animalimage_shared"),
                    Pair(itemView.findViewById(R.id.txvTitle), "animalname_shared"))
                // makeSceneTransitionAnimation needs API 21, so older devices get a plain start
                // with no shared elements.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    context.startActivity(intent)
                } else {
                    // itemView.context must be an Activity for this cast to succeed.
                    val options = ActivityOptions.makeSceneTransitionAnimation(itemView.context as Activity, *pairs)
                    context.startActivity(intent, options.toBundle())
                }
            }
        }
    }
}

/*
 * Shows the animal categories as RecyclerView rows and turns a tap on a row into the start of that
 * category's list screen. onCreateViewHolder inflates the shared row layout. onBindViewHolder
 * passes the category at that position to the holder, which shows its title and thumbnail and
 * keeps it. The click listener is set once per holder and reads the kept category at tap time, so
 * a recycled holder always acts on the row it last bound.
 */
package com.calrerix.bannerghattazoo

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import java.util.ArrayList

/**
 * Lists the animal categories. Tapping a row opens the list of that category.
 */
class AnimalsAdapter(val context: Context, val animals: ArrayList<Animal>) :
    RecyclerView.Adapter<AnimalsAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.mammal_list_item, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return animals.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.SetData(animals[position])
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var currentAnimal: Animal? = null
        fun SetData(animal: Animal) {
            itemView.findViewById<TextView>(R.id.txvTitle).text = animal.title
            itemView.findViewById<ImageView>(R.id.imgShare).setImageResource(animal.img)
            this.currentAnimal = animal
        }

        init {
            itemView.setOnClickListener {
                // The match is on the exact title text, so a title other than these three starts
                // nothing. The !! needs SetData to have bound a category before the row is tapped.
                when (currentAnimal!!.title) {
                    "Mammals" -> context.startActivity(Intent(context, MammalsActivity::class.java))
                    "Reptiles" -> context.startActivity(Intent(context, ReptilesActivity::class.java))
                    "Birds" -> context.startActivity(Intent(context, BirdsActivity::class.java))
                }
            }
        }
    }
}

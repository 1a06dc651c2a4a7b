/*
 * Shows the safari entries as list rows and turns a tap into the start of that safari's own
 * screen. Each holder shows the bound entry's title and thumbnail and keeps the entry for the
 * click listener, which is set once in init.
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
 * Lists the safaris. Tapping a row opens the page of that safari.
 */
class SafariAdapter(val context: Context, val safaris: ArrayList<Safari>) :
    RecyclerView.Adapter<SafariAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // This shares the mammal row layout, which provides the txvTitle and imgShare views that
        // SetData fills.
        val view = LayoutInflater.from(context).inflate(R.layout.mammal_list_item, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return safaris.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.SetData(safaris[position])
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var currentSafari: Safari? = null
        fun SetData(safari: Safari) {
            itemView.findViewById<TextView>(R.id.txvTitle).text = safari.title
            itemView.findViewById<ImageView>(R.id.imgShare).setImageResource(safari.img)
            this.currentSafari = safari
        }

        init {
            itemView.setOnClickListener {
                // The choice rests on the exact title. Only these four strings start a screen, and
                // any other title makes the tap do nothing.
                when (currentSafari!!.title) {
                    "Tiger Safari" -> context.startActivity(Intent(context, SafariTigerActivity::class.java))
                    "Lion Safari" -> context.startActivity(Intent(context, SafariLionActivity::class.java))
                    "Bear Safari" -> context.startActivity(Intent(context, SafariBearActivity::class.java))
                    "Herbivore Safari" -> context.startActivity(Intent(context, SafariHerbivoreActivity::class.java))
                }
            }
        }
    }
}

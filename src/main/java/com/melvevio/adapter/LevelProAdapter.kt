/*
 * Binds a list of Level_pro entries into collapsible collapsable_item_club rows of a RecyclerView.
 * onCreateViewHolder inflates and binds the layout, then wraps it with the parent's Context in a
 * LevelVH that caches the row's views. onBindViewHolder copies the item's title, points, benefits
 * text, background resources and colors into those views. It also wires the header so that it
 * shows or hides the benefits section.
 */
package com.melvevio.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvevio.data.Models.Level_pro
import com.renvovel.R
import com.renvovel.databinding.CollapsableItemClubBinding

class LevelProAdapter(var items:List<Level_pro>):RecyclerView.Adapter<LevelProAdapter.LevelVH>() {


    override fun getItemCount(): Int {
       return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelVH {
          // Inflating with the parent and attachToRoot false gives the row the parent's layout
          // params without adding it; RecyclerView attaches the row itself.
          val binding = CollapsableItemClubBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.collapsable_item_club,parent, false))
          return LevelVH(binding, parent.context)
      }

    override fun onBindViewHolder(holder: LevelVH, position: Int) {


       val item= items.get(position)
        Log.e("item"," "+item)

        holder.colorButton.setBackgroundResource(item.backgroundTitle)
        holder.title.text=item.title

        // Toggles the benefits section
        holder.colorButton.setOnClickListener {

            // Only VISIBLE counts as open, so a click on a section that is GONE or INVISIBLE shows
            // it.
            if(holder.containerDescription.visibility==View.VISIBLE )
                holder.containerDescription.visibility=View.GONE
            else holder.containerDescription.visibility=View.VISIBLE
        }
        holder.colorCard.setBackgroundResource(item.beneffitsBackground)
        holder.points.text=item.points
        // colorPoint and colorDescription are passed as color resource ids and resolved against
        // the holder's Context, so they must name color resources.
        holder.points.setTextColor(ContextCompat.getColor( holder.contex,item.colorPoint))
        holder.description.setTextColor(ContextCompat.getColor(holder.contex,item.colorDescription))
        holder.description.text=item.beneffits


      }


    inner class LevelVH( val item:CollapsableItemClubBinding,val contex: Context ):RecyclerView.ViewHolder(item.root)
    {
        var title: TextView = item.labelLevelClub
        val colorButton: ConstraintLayout = item.containerButtonLevel
        val colorCard: ConstraintLayout = item.containerLevelPro
        val actionArrow: ImageView = item.actionLevelPro
        val points: TextView = item.pointsToLeveup
        val description: TextView = item.Benefits
        val containerDescription: ConstraintLayout = item.containerDescription

    }
}

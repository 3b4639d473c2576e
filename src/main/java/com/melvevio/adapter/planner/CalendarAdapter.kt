/*
 * Builds the cells of a weekly or monthly calendar grid in a RecyclerView and marks each day with
 * indicators for the meals planned on it. When a holder is created and the planner list is not
 * empty, the list is grouped by its day string into two maps. Binding reads those maps with a key
 * built from the cell's year, month and day. Tapping a cell circles its day, clears the circle
 * from the last tapped holder, and reports the day, zero-based month and year to the
 * DayCalendarClick listener.
 */
package com.melvevio.adapter.planner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvevio.Utils.CalendarUtils
import com.melvevio.core.setViewVisible
import com.melvevio.data.Models.menu_planner.CalendarDates
import com.melvevio.data.Models.menu_planner.Planner
import com.renvovel.R
import com.renvovel.databinding.CalendarCellBinding
import java.util.Calendar

/**
 * Meal type codes compared with Planner.type to choose which indicator view becomes visible.
 */
const val BREAKFAST = "1"
const val LAUNCH = "2"
const val DINNER = "3"
const val SNACK = "4"
const val VIEW_HEADER_CELL = 1
const val VIEW_NORMAL_CELL = 2

class CalendarAdapter (
    private val daysOfMonth: CalendarDates,
    private val mode:Int,
    private val planner:List<Planner> = mutableListOf(),
    private val click: DayCalendarClick
    ): RecyclerView.Adapter<CalendarAdapter.VH>(){

    companion object {
        val WEEKLY=0
        val MONTHLY=1
    }

    /**
     * Holds the first Planner entry seen for each day string, keyed by Planner.day.
     */
    var datesInThePlanner:HashMap<String,Planner> = HashMap()
    var mealsInTheDay:HashMap<String,MutableList<Planner>> = HashMap()
    /**
     * Holder whose day text was last circled; its background is reset to transparent on the next
     * tap.
     */
    var previousPosition: VH? = null

    class VH  (view: CalendarCellBinding,parentContext: Context): RecyclerView.ViewHolder(view.root){
        val bindingCalendarCell=view
        val context=parentContext
    }

    /**
     * month comes from Calendar.MONTH, so it is zero-based, and in monthly mode it can be the
     * month before or after the one shown.
     */
    interface DayCalendarClick{
        fun date(day:Int,month:Int,year:Int)
    }

    /**
     * In weekly mode the first seven positions are headers; every other position, and every
     * position in monthly mode, is a normal cell.
     */
    override fun getItemViewType(position: Int): Int {
        if (mode== WEEKLY && position < 7 &&position>=0) {
            return VIEW_HEADER_CELL
        }
        return VIEW_NORMAL_CELL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view=LayoutInflater.from(parent.context).inflate(R.layout.calendar_cell,parent,false)
        val layoutParams = view.layoutParams
        // Cell height is a fixed fraction of the parent's height, larger in weekly mode; for a 900
        // px parent a monthly cell gets 159 px, because toInt truncates 159.99.
        layoutParams.height = (parent.height * (if(mode== WEEKLY )0.388888888 else 0.17777777)).toInt()
        val binding =CalendarCellBinding.bind(view)
        if (mode== WEEKLY)binding.cellParent.setBackgroundResource(android.R.color.transparent)
        if (planner.isNotEmpty()) handleData()
        return VH(binding ,parent.context)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        var itemCell = daysOfMonth.days[position]

        // Cells marked with an "a" or "b" prefix are shown greyed out and the prefix is stripped.
        // They belong to the month before or after, whose meals are not loaded, so they show none.
        val otherMonth = (itemCell.contains("b") || itemCell.contains("a")) && mode== MONTHLY
        // Cloned so the per-cell month shift does not change the shared calendar that every other
        // cell reads.
        val cellMonth = daysOfMonth.calendar.clone() as Calendar
        if (otherMonth) {
            // Cells with the before prefix move one month back, and every other marked cell moves
            // one month forward.
            cellMonth.add(Calendar.MONTH, if (itemCell.startsWith(CalendarUtils.PREFIX_BEFORE)) -1 else 1)
            holder.bindingCalendarCell.cellDayText.setTextColor(ContextCompat.getColor(holder.context,R.color.colorGray))
            // Only the first character is dropped, so the marker must be a single leading letter.
            itemCell = itemCell.removeRange(0,1).toString()
        }
        // A week's days below its first day number run on into the next month.
        if (mode == WEEKLY && position >= 7 && itemCell.toInt() < daysOfMonth.calendar.get(Calendar.DAY_OF_MONTH)) cellMonth.add(Calendar.MONTH, 1)

        if (!otherMonth) handleMeals(itemCell,holder,cellMonth)

        // The indicator area and the day number select the day in the same way.
        holder.bindingCalendarCell.foodIndicators.setOnClickListener {
            holder.bindingCalendarCell.cellDayText.background=(ContextCompat.getDrawable(holder.context,R.drawable.circle_indicator_calendar))
            try {
                click.date(itemCell.toInt(),cellMonth.get(Calendar.MONTH),cellMonth.get(Calendar.YEAR))
            }catch (e:Exception){

            }
            removeBeforeSelected(previousPosition)
            previousPosition=holder
        }

        holder.bindingCalendarCell.cellDayText.setOnClickListener {
            holder.bindingCalendarCell.cellDayText.background=(ContextCompat.getDrawable(holder.context,R.drawable.circle_indicator_calendar))
            try {
                click.date(itemCell.toInt(),cellMonth.get(Calendar.MONTH),cellMonth.get(Calendar.YEAR))
            }catch (e:Exception){

            }
            removeBeforeSelected(previousPosition)
            previousPosition=holder
        }

        // Set after the prefix was stripped, so only the bare day number is shown.
        holder.bindingCalendarCell.cellDayText.text = itemCell
    }

    private fun removeBeforeSelected(holder: VH?){
        holder?.bindingCalendarCell?.cellDayText?.setBackgroundResource(android.R.color.transparent)
    }

    override fun getItemCount(): Int {
       return daysOfMonth.days.size
    }

    /**
     * The first entry for a day goes only into datesInThePlanner, and each later one for that day
     * is appended to mealsInTheDay, so together the two maps cover every meal of a day.
     */
    private fun handleData(){
        planner.forEach {
            if (datesInThePlanner.containsKey(it.day)) {
                if (mealsInTheDay.containsKey(it.day)) {
                    val list=mealsInTheDay[it.day]
                    list?.add(it)
                    mealsInTheDay.put(it.day,list!!)
                }else{
                    mealsInTheDay.put(it.day, mutableListOf(it))
                }
            }
            // Runs after the check, so a day's first entry is stored only here and is not also
            // appended to mealsInTheDay.
            datesInThePlanner.putIfAbsent(it.day,it)
        }

    }

    private fun handleMeals(itemCell: String, holder: VH, cellMonth: Calendar){
        // The key is the cell's year and month, then the day padded to two digits, so "7" becomes
        // "07". It must match the format of Planner.day exactly, or no indicators appear.
        val indexData = "${cellMonth.get(Calendar.YEAR)}-${(cellMonth.get(Calendar.MONTH) + 1).toString().padStart(2, '0')}-" +
                if (itemCell.length <= 1)"0${itemCell}" else itemCell
        // The first entry lights its own indicator, and each further entry in mealsInTheDay lights
        // its own.
        if (datesInThePlanner.containsKey(indexData)) {
            setViewIndicatorsOfMeals(datesInThePlanner[indexData],holder)
        }

        if (mealsInTheDay.containsKey(indexData)){
            mealsInTheDay[indexData]?.forEach {
                setViewIndicatorsOfMeals(it,holder)
            }
        }

    }

    private fun setViewIndicatorsOfMeals(meals: Planner?,holder: VH){
        // A null entry, or a type outside the four codes, matches no branch and shows nothing.
        val type =meals?.type
        when(type){
            BREAKFAST-> setViewVisible(holder.bindingCalendarCell.breakfast)
            LAUNCH -> setViewVisible(holder.bindingCalendarCell.launch)
            DINNER -> setViewVisible(holder.bindingCalendarCell.dinner)
            SNACK ->setViewVisible(holder.bindingCalendarCell.snack)
        }
    }
}

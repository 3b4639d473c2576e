/*
 * Shows the planner as a weekly or monthly calendar with a list of planned meals under it, both
 * fed from PlannerViewModel. Each load gets the period around calendarUseOwned from CalendarUtils
 * and shows an empty calendar at once. It swaps in the calendar and meal list when getPlanner
 * succeeds, but only if no newer load has started. Calendar swipes move by week or month, and day
 * taps filter the meals by date. A left swipe on a meal deletes it on the server before the row is
 * removed.
 */
package com.melvevio.view.planner

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melvevio.Utils.CalendarUtils
import com.melvevio.Utils.TouchListenerSwipe
import com.melvevio.adapter.planner.AdapterFeed
import com.melvevio.adapter.planner.CalendarAdapter
import com.melvevio.adapter.planner.RecyclerItemTouchHelper
import com.melvevio.base.AlertDialogs
import com.melvevio.core.Resource
import com.melvevio.core.setViewGone
import com.melvevio.core.setViewVisible
import com.melvevio.data.Models.menu_planner.CalendarDates
import com.melvevio.data.Models.menu_planner.Planner
import com.melvevio.data.remote.planner.RemoteMenuPlanner
import com.melvevio.interfaces.MealsPlaner
import com.melvevio.interfaces.Swipe
import com.melvevio.repository.Gr_melvevio_V6
import com.melvevio.repository.menu_planner.PlannerRepository
import com.melvevio.repository.menu_planner.PlannerRepositoryImpl
import com.melvevio.view.Recipe
import com.melvevio.viewmodels.planner.PlannerFactoryViewModel
import com.melvevio.viewmodels.planner.PlannerViewModel
import com.renvovel.R
import com.renvovel.databinding.FragmentPlannerCalendarBinding
import com.renvovel.databinding.MessageOwnedMenuGeneratedBinding
import java.util.Calendar

const val WEEK = true

const val MONTH = false

class PlannerCalendar : Fragment(R.layout.fragment_planner_calendar), CalendarAdapter.DayCalendarClick,
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener,
    MealsPlaner {
    // The host MenuPlaner's pager and message. A page that the system re-creates gets no
    // constructor arguments, so it looks them up there.
    private val viewPagerPlanner: ViewPager2 get() = ActivityCompat.requireViewById(requireActivity(), R.id.view_pager_planner)
    /**
     * Binds a new MessageOwnedMenuGeneratedBinding on every read, looking the view up in the
     * activity each time.
     */
    private val messageMenuGenerated get() = MessageOwnedMenuGeneratedBinding.bind(ActivityCompat.requireViewById(requireActivity(), R.id.message_menu_generated))

    lateinit var binding: FragmentPlannerCalendarBinding
    /**
     * Anchor date for both views. Each load replaces it with the calendar returned by
     * CalendarUtils, so the next swipe moves on from the period last shown.
     */
    private var calendarUseOwned: Calendar = Calendar.getInstance()
    /**
     * Scoped to the activity, so this factory runs only if the activity has no PlannerViewModel
     * yet; later fragments reuse that instance.
     */
    private val viewModelPlanner: PlannerViewModel by activityViewModels{
        val client = Gr_melvevio_V6.ClientRetrofit.instanceService("https://gr.planner-api.example/v6/")
        val remote = RemoteMenuPlanner(client, requireContext())
        val repository: PlannerRepository = PlannerRepositoryImpl(remote)
        return@activityViewModels PlannerFactoryViewModel(repository)
    }
    lateinit var mealsAdapter: AdapterFeed
    /**
     * Each load takes the next number, and its Success branch applies data only while the counter
     * still holds that number. For example, if loads 3 and 4 are started, a late reply to 3 sees 3
     * != 4 and is dropped.
     */
    private var plannerRequest = 0
    /**
     * Created once and attached to the meal list on every successful load. Attaching it again to
     * the same RecyclerView has no effect. Swipes are reported to onSwipe.
     */
    private val feedSwipeHelper = ItemTouchHelper(RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this))

    override fun onResume() {
        super.onResume()
        // Paging by swipe is turned off while this page is shown, so horizontal swipes on the
        // calendar change dates instead of tabs.
        viewPagerPlanner.isUserInputEnabled = false
        messageMenuGenerated.root.let { if(it.isVisible) it.setViewGone() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPlannerCalendarBinding.bind(view)
        setupWeeklyView()

        binding.iconViewCalendar.setOnClickListener{
            // The weekly calendar's visibility marks the current mode, so each tap toggles between
            // the two views.
            if(binding.weekly.isVisible){
                setupMonthView()
            }else{
                setupWeeklyView()
            }
        }

        binding.iconMore.setOnClickListener{ AlertDialogs.showSelectRecipesToAdd(requireActivity(), lifecycle, parentFragmentManager)}
    }

    private fun setupWeeklyView() {
        binding.weekly.setViewVisible()
        binding.monthly.setViewGone()
        loadDataWeeKly()
        assignConstrain(true)
        binding.weekly.setOnTouchListener(TouchListenerSwipe(context, object : Swipe {
            override fun onSwipeTop() {}
            // The prefix goes to CalendarUtils.getWeek together with calendarUseOwned. Because the
            // callback stores model.calendar back, repeated swipes keep stepping from the week
            // last shown.
            override fun onSwipeRight() { loadDataWeeKly("b") }
            override fun onSwipeLeft() { loadDataWeeKly("a") }
            override fun onSwipeBottom() {}
        }))
    }

    private fun setupMonthView(){
        binding.monthly.setViewVisible()
        binding.weekly.setViewGone()
        loadDataMonthly()
        assignConstrain(false)
        binding.monthly.setOnTouchListener(TouchListenerSwipe(context, object : Swipe {
            override fun onSwipeTop() {}
            override fun onSwipeRight() {
                // A lenient Calendar normalizes out-of-range months: month 0 minus one gives -1,
                // which reads back as month 11 of the previous year.
                calendarUseOwned.set(Calendar.MONTH, calendarUseOwned.get(Calendar.MONTH)-1)
                loadDataMonthly()
            }
            override fun onSwipeLeft() {
                calendarUseOwned.set(Calendar.MONTH, calendarUseOwned.get(Calendar.MONTH)+1)
                loadDataMonthly()
            }
            override fun onSwipeBottom() {}
        }))
    }

    private fun loadDataWeeKly(prefix: String = ""){
        CalendarUtils.getWeek(calendarUseOwned, prefix){ model->
            binding.currentDate.text = "${model.starDate} - ${model.endDate}"
            // An adapter with no meals is set right away, so the period's days appear before the
            // server answers.
            var calendarAdapter = CalendarAdapter(model, CalendarAdapter.WEEKLY, listOf(), this)
            calendarUseOwned = model.calendar
            val request = ++plannerRequest
            // Observed with the view's lifecycle, so the observer goes away with the view. Failure
            // and Loading leave the empty calendar in place.
            viewModelPlanner.getPlanner(model.starDate.toString(), model.endDate.toString()).observe(viewLifecycleOwner){ result->
                when(result){
                    is Resource.Failure -> {}
                    is Resource.Loading -> {}
                    is Resource.Success -> if (request == plannerRequest) {
                        calendarAdapter = CalendarAdapter(model, CalendarAdapter.WEEKLY, result.data.planner, this)
                        binding.weekly.adapter = calendarAdapter
                        feedSwipeHelper.attachToRecyclerView(binding.feedCurrentPlanner)
                        // AdapterFeed gets its own mutable copy of the list, separate from the
                        // list the calendar adapter holds.
                        mealsAdapter = AdapterFeed(result.data.planner.toMutableList(), this)
                        binding.feedCurrentPlanner.adapter = mealsAdapter
                    }
                }
            }

            binding.weekly.adapter = calendarAdapter


        }
    }
    private fun loadDataMonthly(prefix: String = "") {
        CalendarUtils.getMonthWhitDays(calendarUseOwned) { model ->
            calendarUseOwned = model.calendar
            // Calendar months count from 0, so one is added and a single digit is padded: month
            // index 2 becomes "03".
            var mes = "${(model.calendar.get(Calendar.MONTH) + 1)}"
            if (mes.length == 1)  mes = "0$mes"
            val firstDayMonth = "${model.calendar.get(Calendar.YEAR)}-${mes}-01"
            // The day count from CalendarUtils.numberOfDaysInTheMonth, given the 0-based month and
            // the year, becomes the last day of the range sent to getPlanner.
            val lastDayMonth = "${model.calendar.get(Calendar.YEAR)}-${mes}-${CalendarUtils.numberOfDaysInTheMonth(model.calendar.get(Calendar.MONTH), model.calendar.get(Calendar.YEAR))}"
            // Month names come from the Months array, indexed by the 0-based month.
            binding.currentDate.text = "${model.calendar.get(Calendar.YEAR)} - ${context?.resources?.getStringArray(R.array.Months)?.get(model.calendar.get(Calendar.MONTH))}"
            var calendarDates  = CalendarDates(model.days, model.calendar, firstDayMonth, lastDayMonth)
            var calendarAdapter = CalendarAdapter(calendarDates, CalendarAdapter.MONTHLY, listOf(), this)

            val request = ++plannerRequest
            viewModelPlanner.getPlanner(firstDayMonth, lastDayMonth).observe(viewLifecycleOwner){ result ->
                when(result){
                    is Resource.Failure -> {}
                    is Resource.Loading -> {}
                    is Resource.Success -> if (request == plannerRequest) {
                        calendarDates  = CalendarDates(model.days, model.calendar, firstDayMonth, lastDayMonth)
                        calendarAdapter = CalendarAdapter(calendarDates, CalendarAdapter.MONTHLY, result.data.planner, this)
                        binding.monthly.adapter = calendarAdapter
                        feedSwipeHelper.attachToRecyclerView(binding.feedCurrentPlanner)
                        mealsAdapter = AdapterFeed(result.data.planner.toMutableList(), this)
                        binding.feedCurrentPlanner.adapter = mealsAdapter
                    }
                }
            }

            binding.monthly.adapter = calendarAdapter

        }
    }
    /**
     * Re-anchors the meal list's top and the date label's bottom to percent30 in weekly mode or
     * percent70 in monthly mode. requestLayout applies the changed params.
     */
    private fun assignConstrain(weeklyView: Boolean){
        val params = binding.feedCurrentPlanner.layoutParams as ConstraintLayout.LayoutParams
        params.topToBottom = if(weeklyView)  binding.percent30.id else binding.percent70.id
        binding.feedCurrentPlanner.requestLayout()
        val params2 = binding.currentDate.layoutParams as ConstraintLayout.LayoutParams
        params2.bottomToBottom = if(weeklyView) binding.percent30.id else binding.percent70.id
        binding.currentDate.requestLayout()
    }

    /**
     * Called by CalendarAdapter when a day is tapped, with the month 0-based. The label shows the
     * raw numbers. The filter key is a zero-padded year-month-day, so day 5 and month 2 give
     * "year-03-05".
     */
    override fun date(day: Int, month: Int, year: Int) {
        binding.currentDate.text = "$day  ${context?.resources?.getStringArray(R.array.Months)?.get(month)} $year"

        var dia = day.toString()
        var mes = (month+1).toString()
        if (dia.length == 1) dia = "0$dia"
        if (mes.length == 1) mes = "0$mes"

        // Before the first successful load there is no meal adapter, so a tap only updates the
        // label.
        if (::mealsAdapter.isInitialized) mealsAdapter.filter?.filter("$year-$mes-$dia")
    }

    override fun onSwipe(viewHolder: RecyclerView.ViewHolder?, direction: Int, position: Int) {
        // The meal at the holder's current position is deleted on the server. On Success with
        // status "ok", in any letter case, the row is removed. On Failure or any other status, the
        // row is redrawn so the swiped item comes back.
        viewHolder?.let { view ->
            val item = mealsAdapter.mealsList[view.bindingAdapterPosition] as Planner
            viewModelPlanner.deletedMeal(item.day, item.recipe.toString(), item.type.toInt(), item.order.toInt()).observe(viewLifecycleOwner){ result->
                when(result){
                    is Resource.Failure -> mealsAdapter.notifyItemChanged(view.bindingAdapterPosition)
                    is Resource.Loading -> {}
                    is Resource.Success -> { if(result.data.status.lowercase() == "ok") mealsAdapter.removeMeal(view.bindingAdapterPosition) else mealsAdapter.notifyItemChanged(view.bindingAdapterPosition) }
                }
            }
        }
    }
    override fun listener(recipe: Any) {
        // Only Planner items open a recipe, which is looked up by name and recipe id.
        if(recipe is Planner) Recipe.open(activity!!, recipe.name, recipe.recipe.toString(), false)
    }
}

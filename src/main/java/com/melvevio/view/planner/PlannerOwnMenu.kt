/*
 * A fragment page where the user builds a request for a custom weekly menu. The inputs are meal
 * checkboxes for each day, a prep-time bar, allergy checkboxes, and include/exclude ingredient
 * chips with server-backed autocomplete. Pressing the get-menu button turns these into
 * comma-joined strings plus a week JSON, sends them through the planner view model, and shows the
 * returned recipes in a swipeable list. The host activity's banner then saves every listed recipe
 * as a planned meal. After the last insert succeeds, the form is reset and the pager can return to
 * its first page. loadDataWeeKly must fill the column headers before getMealsOfWeek reads them.
 */
package com.melvevio.view.planner

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melvevio.Utils.CalendarUtils
import com.melvevio.Utils.KiwiLog
import com.melvevio.adapter.planner.AdapterOwnedMenu
import com.melvevio.adapter.planner.RecyclerItemTouchHelper
import com.melvevio.base.AlertDialogs
import com.melvevio.base.BaseAlertDialog
import com.melvevio.core.Resource
import com.melvevio.core.setViewGone
import com.melvevio.core.setViewVisible
import com.melvevio.data.Models.menu_planner.FoodInTimesOfTheDay
import com.melvevio.data.Models.menu_planner.MealsOfTheDayForService
import com.melvevio.data.Models.menu_planner.MealsOfTheWeekForService
import com.melvevio.data.Models.menu_planner.RecipeXX
import com.melvevio.data.Models.menu_planner.toJSON
import com.melvevio.data.remote.planner.RemoteMenuPlanner
import com.melvevio.data.remote.suggested.RemoteSuggestedDataSource
import com.melvevio.framework.MelvevioUtils
import com.melvevio.interfaces.MealsPlaner
import com.melvevio.repository.Gr_melvevio_V6
import com.melvevio.repository.menu_planner.PlannerRepositoryImpl
import com.melvevio.repository.suggested.SuggestedRepositoryImpl
import com.melvevio.view.Recipe
import com.melvevio.viewmodels.planner.PlannerFactoryViewModel
import com.melvevio.viewmodels.planner.PlannerViewModel
import com.melvevio.viewmodels.suggested.SuggestedViewModel
import com.melvevio.viewmodels.suggested.SuggestedViewModelFactory
import com.renvovel.R
import com.renvovel.databinding.FragmentPlannerOwnMenuBinding
import com.renvovel.databinding.ItemSelectionIngredientsBinding
import com.renvovel.databinding.MessageOwnedMenuGeneratedBinding
import java.util.Calendar

/**
 * Also serves as the MealsPlaner callback for taps on generated recipes (listener) and as the
 * swipe listener for the generated list (onSwipe).
 */
class PlannerOwnMenu : Fragment(R.layout.fragment_planner_own_menu), MealsPlaner, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    // The host MenuPlaner's pager and message. A page that the system re-creates gets no
    // constructor arguments, so it looks them up there.
    private val viewPagerPlanner: ViewPager2 get() = ActivityCompat.requireViewById(requireActivity(), R.id.view_pager_planner)
    private val messageMenuGenerated get() = MessageOwnedMenuGeneratedBinding.bind(ActivityCompat.requireViewById(requireActivity(), R.id.message_menu_generated))

    /**
     * Read when the fragment is constructed. It builds the header week in loadDataWeeKly and
     * supplies the year written into column content descriptions.
     */
    val calendar: Calendar? = Calendar.getInstance()

    /**
     * The seven day-header TextViews. loadDataWeeKly gives each one a visible day label as text
     * and a date tag as tag, and getMealsOfWeek pairs them by index with the meal rows.
     */
    private lateinit var columns: List<TextView>
    // No drag directions, swipe left only; a swipe is handled in onSwipe. One helper is kept so
    // each reload re-attaches it instead of stacking another.
    private val ownedMenuSwipeHelper = ItemTouchHelper(RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this))
    lateinit var binding: FragmentPlannerOwnMenuBinding
    /**
     * Request body for the menu call. Each run of getMealsOfWeek appends one entry per day row to
     * its week, and the object is serialized with toJSON.
     */
    val mealsOfTheWeek = MealsOfTheWeekForService()
    /**
     * Both autocomplete adapters are created over this array in setupAutocompletedTextsViews.
     */
    var suggestions: Array<String> = arrayOf("")
    /**
     * Ingredient names to include or exclude, kept in step with the chips in ingrediensListYes and
     * ingrediensListNo. Each list starts with one empty-string element until cleanViews clears it.
     */
    var ingredientsYes = mutableListOf("")
    var ingredientsNo = mutableListOf("")
    lateinit var adapterSuggestedYes: ArrayAdapter<String>
    lateinit var adapterSuggestedNo: ArrayAdapter<String>
    /**
     * Filled by getAllergies, so cleanViews depends on a menu request having run first. It has,
     * because saving is only reachable after a successful request.
     */
    private lateinit var allAllergies: ArrayList<CheckBox>
    /**
     * Assigned only when a menu request succeeds; until then, reading it throws an
     * uninitialized-property exception.
     */
    lateinit var adapter: AdapterOwnedMenu

    override fun onResume() {
        super.onResume()
        // Gives swiping back to the host pager whenever this page comes to the front.
        viewPagerPlanner.isUserInputEnabled = true
        try {
            // Brings the save banner back when the page resumes with generated recipes still
            // listed. Before the first successful request, reading adapter throws, and the catch
            // below absorbs that.
            if (messageMenuGenerated.root.visibility != View.VISIBLE && adapter.feed.isNotEmpty()) messageMenuGenerated.root.setViewVisible()
        } catch (e: Exception) {
        }
    }

    /**
     * Both view models are activity-scoped, so pages of the same activity share them. Each factory
     * wraps a repository over a remote source built on the Retrofit service.
     */
    private val viewModelPlanner by activityViewModels<PlannerViewModel> {
        PlannerFactoryViewModel(
            PlannerRepositoryImpl(
                RemoteMenuPlanner(
                    Gr_melvevio_V6.ClientRetrofit.instanceService("https://backend.example/v6/"),
                requireContext()
            )))
    }

    private val viewModelSuggested by activityViewModels<SuggestedViewModel> {
        SuggestedViewModelFactory(
            SuggestedRepositoryImpl(
                RemoteSuggestedDataSource(
                    Gr_melvevio_V6.ClientRetrofit.instanceService("https://backend.example/v6/"),
                requireContext()
            )))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPlannerOwnMenuBinding.bind(view)
        // columns must be filled before loadDataWeeKly runs, because that call writes header
        // labels and tags into this list.
        columns = arrayListOf(binding.mealsOfWeek.titleColumn1, binding.mealsOfWeek.titleColumn2,
            binding.mealsOfWeek.titleColumn3, binding.mealsOfWeek.titleColumn4, binding.mealsOfWeek.titleColumn5,
            binding.mealsOfWeek.titleColumn6, binding.mealsOfWeek.titleColumn7
        )

        loadDataWeeKly()



        binding.btnIngredientsGetMenu.setOnClickListener {

            // Collects the meal checkboxes first, then the other inputs; the week JSON below reads
            // what this step appended.
            getMealsOfWeek()
            val prepTime = getPrepTime()
            val allergies = getAllergies()
            val valueIngredientsYes = getIngredientsYesText()
            val valueIngredientsNo = getIngredientsNoText()

            // Each press adds a new observer to the LiveData returned for this request. Only
            // Success acts; Failure and Loading do nothing.
            viewModelPlanner. ownedMenu(mealsOfTheWeek.toJSON().toString(), prepTime, valueIngredientsYes, valueIngredientsNo, allergies).observe(viewLifecycleOwner, {

                when(it) {
                    is Resource.Failure -> {

                    }
                    is Resource.Loading -> {

                    }
                    is Resource.Success -> {
                        KiwiLog.e("succes", it.data.toString())
                        ownedMenuSwipeHelper.attachToRecyclerView(binding.generatedMenus)
                        // A fresh adapter replaces the list on every successful response, and
                        // setupButtonAddOwnedMenu then shows the save banner for it.
                        adapter = AdapterOwnedMenu(it.data.recipes, this)
                        binding.generatedMenus.adapter = adapter
                        setupButtonAddOwnedMenu()
                    }
                }
            })
        }
        ingredientSelectionSettings()
    }

    /**
     * Walks the children of the meals grid. Only LinearLayout rows whose tag is set and is not
     * "icons" count as days, and the nth such row is paired with columns[n]. The rows must
     * therefore be in header order and number at most seven, or the columns lookup goes out of
     * range.
     */
    private fun getMealsOfWeek() {
        var indexForColumns = 0
        (0 until binding.mealsOfWeek.root.childCount).forEach { indexFood ->
            if(binding.mealsOfWeek.root.getChildAt(indexFood) is LinearLayout && binding.mealsOfWeek.root.getChildAt(indexFood).tag != null
                && binding.mealsOfWeek.root.getChildAt(indexFood).tag.toString() != "icons"
            ) {
                // Each row's checkboxes set the four meal flags on this object according to each
                // checkbox's tag; any other tag is only logged.
                val day = FoodInTimesOfTheDay()
                (0 until (binding.mealsOfWeek.root.getChildAt(indexFood) as LinearLayout).childCount).forEach { indexCheckBox ->

                    if((binding.mealsOfWeek.root.getChildAt(indexFood) as LinearLayout).getChildAt(indexCheckBox) is TextView) {
                         // Runs once for every TextView in the row, always writing the same value.
                         // For example, a header with tag "d1" in a year Y gets "d1-mes-Y".
                         columns[indexForColumns].contentDescription = "${columns[indexForColumns].tag}-mes-${calendar?.get(Calendar.YEAR)}"
                    }

                   if((binding.mealsOfWeek.root.getChildAt(indexFood) as LinearLayout).getChildAt(indexCheckBox) is CheckBox) {
                           when((binding.mealsOfWeek.root.getChildAt(indexFood) as LinearLayout).getChildAt(indexCheckBox).tag.toString()) {
                               "breakfast" -> day.breakfast = ((binding.mealsOfWeek.root.getChildAt(indexFood) as LinearLayout).getChildAt(indexCheckBox) as CheckBox).isChecked
                               "dinner" -> day.dinner = ((binding.mealsOfWeek.root.getChildAt(indexFood) as LinearLayout).getChildAt(indexCheckBox) as CheckBox).isChecked
                               "lunch" -> day.lunch = ((binding.mealsOfWeek.root.getChildAt(indexFood) as LinearLayout).getChildAt(indexCheckBox) as CheckBox).isChecked
                               "snack" -> day.snack = ((binding.mealsOfWeek.root.getChildAt(indexFood) as LinearLayout).getChildAt(indexCheckBox) as CheckBox).isChecked
                               else -> KiwiLog.e("In when", (binding.mealsOfWeek.root.getChildAt(indexFood) as LinearLayout).getChildAt(indexCheckBox).tag.toString())
                           }
                   }
                }
                // Each entry carries the running index, the header's date tag, and the weekday
                // that CalendarUtils derives from the header's label text.
                mealsOfTheWeek.week.add(
                    MealsOfTheDayForService(
                        indexForColumns,
                        columns[indexForColumns].tag.toString(),
                        CalendarUtils.getDayOfTheCurrentLabelWeek(columns[indexForColumns].text.toString()),
                        day
                    )
                )
                indexForColumns  += 1
            }
        }
    }

    private fun getPrepTime():String {
        // Bar position 0 sends "30" and position 1 sends "60"; any other position sends an empty
        // string.
        return when(binding.preferences.desiredAmountBar.progress) {
            0 -> "30"
            1 -> "60"
            else -> ""
        }
    }

    private fun getAllergies():String {
        val stringBuilder: StringBuilder
        // Besides building the string, this stores the four checkboxes in allAllergies for
        // cleanViews to reset later.
        arrayOf(binding.preferences.soyAllergy, binding.preferences.glutenAllergy,
            binding.preferences.fagotsAllergy, binding.preferences.walnutsAllergy).also { allAllergies = arrayListOf(it[0], it[1], it[2], it[3])  }
        stringBuilder = StringBuilder("")
        // Appends each checked box's tag followed by a comma. For example, boxes tagged "a" and
        // "b" give "a,b,", and no checked boxes give an empty string.
        allAllergies.forEach {
            if(it.isChecked) {
                stringBuilder.append("${it.tag},")
            }
        }
       return stringBuilder.toString()
    }

    private fun getIngredientsYesText():String {
        val stringBuilder: StringBuilder
        stringBuilder = StringBuilder("")
        // Every element is followed by a comma, including the initial empty one. So after adding
        // "rice" the list is ["", "rice"] and the text is ",rice,"; after cleanViews, with one
        // item "rice", it is "rice,".
        ingredientsYes.forEach {
            stringBuilder.append("$it,")
        }
        return stringBuilder.toString()
    }

    private fun getIngredientsNoText():String {
        val stringBuilder: StringBuilder
        stringBuilder = StringBuilder("")
        ingredientsNo.forEach {
            stringBuilder.append("$it,")
        }
        return stringBuilder.toString()
    }

    private fun ingredientSelectionSettings() {
        setupAutocompletedTextsViews()
        setupIngredientsViews()
    }

    /**
     * Both buttons work the same way. A tap with non-empty text inflates a chip, records the text
     * in the matching list, adds the chip, clears the field and closes the keyboard. Tapping a
     * chip asks for confirmation before removing both the list entry and the chip.
     */
    private fun setupIngredientsViews() {

        binding.ingredients.btnIngredientsYes.setOnClickListener {
            if(binding.ingredients.edtIngredientsYes.text.toString().count() > 0 ) {

                ItemSelectionIngredientsBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_selection_ingredients, null )).run {
                    root.setOnClickListener { view ->
                        AlertDialogs.deletedIngredient(requireActivity()) { _, _ ->
                                deletedIngredientToList(nameIngredient.text.toString(), true)
                                binding.ingredients.ingrediensListYes.removeView(view)
                            }?.show()
                    }
                    nameIngredient.setText(binding.ingredients.edtIngredientsYes.text)
                    // The list entry and the chip text are the same string, which is what
                    // deletedIngredientToList matches on when the chip is deleted.
                    ingredientsYes.add(nameIngredient.text.toString())
                    binding.ingredients.ingrediensListYes.addView(root)
                    binding.ingredients.edtIngredientsYes.setText("")
                    MelvevioUtils.broadcastCloseKeyBoard(activity)
                }
            }
        }

        binding.ingredients.btnIngredientsNo.setOnClickListener {
            if(binding.ingredients.edtIngredientsNo.text.toString().count() > 0 ) {
                ItemSelectionIngredientsBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_selection_ingredients, null )).run {
                    nameIngredient.setText(binding.ingredients.edtIngredientsNo.text)
                    root.setOnClickListener { view ->
                        AlertDialogs.deletedIngredient(requireActivity()) { _, _ ->
                                deletedIngredientToList(nameIngredient.text.toString(), false)
                                binding.ingredients.ingrediensListNo.removeView(view)
                            }?.show()
                    }
                    // The No button sets the chip text before attaching the click listener, the
                    // reverse of the Yes order. The listener reads the text only when tapped, so
                    // the result is the same.
                    ingredientsNo.add(nameIngredient.text.toString())
                    binding.ingredients.ingrediensListNo.addView(root)
                    binding.ingredients.edtIngredientsNo.setText("")
                    MelvevioUtils.broadcastCloseKeyBoard(activity)
                }
            }
        }
    }

    /**
     * Every keystroke in either field starts a suggestion request through getSuggested. Its
     * results are appended to that field's adapter, so entries pile up across queries.
     */
    private fun setupAutocompletedTextsViews() {
        adapterSuggestedYes =
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, suggestions)
        adapterSuggestedNo =
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, suggestions)

        binding.ingredients.edtIngredientsYes.setAdapter(adapterSuggestedYes)
        binding.ingredients.edtIngredientsYes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let { getSuggested(it.toString(), true) }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.ingredients.edtIngredientsNo.setAdapter(adapterSuggestedNo)
        binding.ingredients.edtIngredientsNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
              s?.let { getSuggested(it.toString(), false) }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun loadDataWeeKly(prefix: String = "") {
        // size is the last column index. With seven columns it is 6, so days entries 0 to 6 become
        // header labels and entries 7 to 13 become the tags of columns 0 to 6.
        val size = columns.size - 1
        calendar?.let {
            CalendarUtils.getWeek(it, prefix, true) {

                // Entries past the last column hold the date tags of the columns
                it.days.forEachIndexed { i, regisType ->
                    if(i > size) {
                        // An entry i past the last column maps to column i - size - 1. For
                        // example, i = 9 with size = 6 tags columns[2].
                        columns[i - size - 1].tag = regisType
                    } else {
                        columns[i].text = regisType
                        columns[i].setOnClickListener {
                            // Tapping a header shows its date tag as a toast.
                            Toast.makeText(context, columns[i].tag.toString(), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the host banner. Back only hides it; addMenus saves every recipe currently in
     * adapter.feed through one insert call per recipe.
     */
    internal fun setupButtonAddOwnedMenu() {
         messageMenuGenerated.root.setViewVisible()
        messageMenuGenerated.back.setOnClickListener {

            messageMenuGenerated.root.setViewGone()
        }

        messageMenuGenerated.addMenus.setOnClickListener {
            ProgressDialog(requireContext()).run {
                onAttachedToWindow()
                setMessage(requireContext().resources.getString(R.string.cookbook_added_cookbook_to_superlist_message))
                this
            }.also { progressDialog ->
                adapter.feed.forEachIndexed { i, any ->
                    (any as RecipeXX).run {
                        // fecha must contain at least three dash-separated parts, and its order is
                        // reversed for the insert: "a-b-c" becomes "c-b-a". typemenu must be
                        // numeric text, or toInt throws.
                        val date = fecha.split("-")
                        viewModelPlanner.insertMeal("${date[2]}-${date[1]}-${date[0]}", recipe, typemenu.toInt()).observe(viewLifecycleOwner,{when(it) {
                            is Resource.Failure -> {}
                            is Resource.Loading -> {
                                // Any insert still loading shows the shared progress dialog.
                                progressDialog.show()
                            }
                            is Resource.Success -> {
                                // Closing the dialog, hiding the banner, resetting the form and
                                // offering navigation happen only on the Success for the last
                                // index in feed.
                                if(i == adapter.feed.size - 1) {
                                    progressDialog.dismiss()

                                    messageMenuGenerated.root.setViewGone()
                                    cleanViews()
                                    // Confirming this dialog moves the host pager to page 0.
                                    BaseAlertDialog.showGoToMenuPlanner(requireActivity()) { _, _ ->
                                        viewPagerPlanner.setCurrentItem(0)
                                    }.show()
                                }
                            }
                        }
                        })
                    }
                }
            }
        }
    }

    /**
     * Finds an entry equal to the given name and removes one occurrence from the include list
     * (true) or the exclude list (false). When the same name was added twice, one entry stays for
     * the remaining chip.
     */
    private fun deletedIngredientToList(ingredient:String, containingTheIngredients:Boolean ) {
        var ingredientEquals = ""
       if(containingTheIngredients) {
           ingredientsYes.forEach {
               if(ingredient == it) ingredientEquals = it
           }
           ingredientsYes.remove(ingredientEquals)
       } else {
           ingredientsNo.forEach {
               if(ingredient == it) ingredientEquals = it
           }
           ingredientsNo.remove(ingredientEquals)
       }
    }

    /**
     * Each call observes a new LiveData for the query. On Success every payload string is added to
     * the include adapter (true) or the exclude adapter (false); Failure and Loading are ignored.
     */
    private fun getSuggested(query: String, containingTheIngredients: Boolean) {
        viewModelSuggested.getSuggested(query).observe(viewLifecycleOwner, {
            when(it) {
                is Resource.Failure -> {

                }
                is Resource.Loading -> {

                }
                is Resource.Success -> {

                    if(containingTheIngredients) {
                        it.data.payload.forEach {
                            adapterSuggestedYes.add(it)
                        }
                    } else {
                        it.data.payload.forEach {
                            adapterSuggestedNo.add(it)
                        }
                    }
                }
            }
        })
    }

    /**
     * Items that are not RecipeXX are ignored. A recipe opens the Recipe screen with its recipe
     * value under "clave" and a "from_planner" extra.
     */
    override fun listener(item: Any) {
        (item as? RecipeXX)?.apply {
            startActivity(Intent(context, Recipe::class.java).putExtra("from_planner", "from_planer").putExtra("clave", recipe))
        }
    }

    /**
     * A left swipe on a generated row removes it through the adapter. The row's own bound position
     * is used for removal, not the position argument.
     */
    override fun onSwipe(viewHolder: RecyclerView.ViewHolder?, direction: Int, position: Int) {
        viewHolder?.let {
            val item = (adapter.feed[position] as RecipeXX)
            adapter.removeMeal(it.bindingAdapterPosition)

        }
    }

    /**
     * Resets the whole form after a save. It unchecks the meal grid and allergies, moves the bar
     * to position 0 ("30"), removes all chips, empties both ingredient lists and puts a new empty
     * adapter on the generated list.
     */
    internal fun cleanViews() {
        cleanMealsCheckBox()
        binding.preferences.desiredAmountBar.progress = 0

        allAllergies.forEach {
            it.isChecked = false
        }
        binding.ingredients.ingrediensListYes.removeAllViews()
        ingredientsYes.clear()
        binding.ingredients.ingrediensListNo.removeAllViews()
        ingredientsNo.clear()
        binding.generatedMenus.adapter = AdapterOwnedMenu(arrayListOf(), this)
    }

    /**
     * Uses the same row filter as getMealsOfWeek, so exactly the checkboxes read there are
     * unchecked here.
     */
    private fun cleanMealsCheckBox() {
        (0 until binding.mealsOfWeek.root.childCount).forEach { indexFood ->
            if(binding.mealsOfWeek.root.getChildAt(indexFood) is LinearLayout && binding.mealsOfWeek.root.getChildAt(indexFood).tag != null
                && binding.mealsOfWeek.root.getChildAt(indexFood).tag.toString() != "icons"
            ) {
                (0 until (binding.mealsOfWeek.root.getChildAt(indexFood) as LinearLayout).childCount).forEach { indexCheckBox ->
                    if((binding.mealsOfWeek.root.getChildAt(indexFood) as LinearLayout).getChildAt(indexCheckBox) is CheckBox) {
                        ((binding.mealsOfWeek.root.getChildAt(indexFood) as LinearLayout).getChildAt(indexCheckBox) as CheckBox).isChecked = false
                    }
                }
            }

        }
    }
}

/*
 * Shows a membership club screen that switches between a non-member page and a member page, loads
 * the member's info and referral code through a ClubViewModel backed by a remote data source, and
 * lets the user generate or copy that code. Three view-model flags (introductionView,
 * mainUserView, seeListView) record which state is on screen. setup, initInfo, initViewMemberCode
 * and initRecomemndedView change these flags, and the back-key listener set in onResume reads them
 * to step back one state. onViewCreated binds the views before setup runs, and onDestroyView
 * removes the toolbar logo that onCreateOptionsMenu adds.
 */
package com.melvevio.view

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melvevio.adapter.AdapterListRecommended
import com.melvevio.adapter.LevelProAdapter
import com.melvevio.base.BaseActivity
import com.melvevio.base.BaseFragment
import com.melvevio.composite.Login
import com.melvevio.core.Resource
import com.melvevio.core.setViewGone
import com.melvevio.core.setViewVisible
import com.melvevio.data.Models.LevelColor
import com.melvevio.data.Models.Level_pro
import com.melvevio.data.remote.clubpro.ClubDataSource
import com.melvevio.framework.ActionBarUtils
import com.melvevio.repository.Gr_melvevio_V6
import com.melvevio.repository.clubkiwi.ClubRepositoryImpl
import com.melvevio.view.autentication.LoginKL
import com.melvevio.viewmodels.ClubModelFactory
import com.melvevio.viewmodels.ClubViewModel
import com.renvovel.ActivationSubscription
import com.renvovel.MainActivity
import com.renvovel.R
import com.renvovel.databinding.FragmentKiwiProClubBinding
import java.util.Locale

class KiwiProClub : BaseFragment() {

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentKiwiProClubBinding
    private var toolbar: Toolbar? = null

    /**
     * Created in setup and attached to both the member and the non-member level lists, so both
     * show the same items.
     */
    lateinit var adapter: LevelProAdapter
    /**
     * Assigned only when the recommended payload is non-empty.
     */
    lateinit var adapterRecommended: AdapterListRecommended

    /**
     * The viewModels delegate builds the view model lazily on first access and keeps it across
     * configuration changes, so the three state flags and clubModelInfo outlive the view. The
     * factory's data-source and repository chain is built only when the view model is first
     * created.
     */
    private val viewModel: ClubViewModel by viewModels {
        ClubModelFactory(
            ClubRepositoryImpl(
                ClubDataSource(Gr_melvevio_V6.ClientRetrofit.instanceService("https://gr.recipes.example/v6/"),
                    requireContext()
                )
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar = getToolbar()

        // Seeds the flags only when they have never been set; a retained view model keeps its
        // values. setup sets the same flags again on every view creation.
        if (viewModel.introductionView.value == null && viewModel.mainUserView.value == null) {
            viewModel.introductionView.value = true
            viewModel.mainUserView.value = false
            viewModel.seeListView.value = false
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated here and bound in onViewCreated rather than through the binding's
        // inflate.
        return inflater.inflate(R.layout.fragment_kiwi_pro_club, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because initViews, clientStatusValidation and setup all read binding.
        binding = FragmentKiwiProClubBinding.bind(view)
        initViews(binding.root)
        clientStatusValidation()
        showProgress()
        setup(binding.root, savedInstanceState)
    }

    /**
     * The clientPro result picks the ImageView that receives the background. Non-members also get
     * a verification button whose target depends on login: a logged-in user goes to
     * ActivationSubscription, anyone else goes to LoginKL.
     */
    private fun clientStatusValidation() {

        if (clientPro(requireContext())) {
            // Both branches load the same image with full disk caching and fall back to
            // background_imagepro if the load fails; only the target view differs.
            Glide.with(requireContext())
                .load("https://cdn7.recipes.example/pages/pro/300x500/bg-pro-movil.jpg.webp")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.background_imagepro)
                .into(binding.backgroundClubKiwi)

        } else {
            ShowScreenProNoMember()
            Glide.with(requireContext())
                .load("https://cdn7.recipes.example/pages/pro/300x500/bg-pro-movil.jpg.webp")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.background_imagepro)
                .into(binding.notLoggedView.backgroundClubKiwi)
            if(Login.isLogged(activity))
            {
                binding.notLoggedView.textSeeVerificationButton.text = requireContext().getText(R.string.get_first_month)
                binding.notLoggedView.verificationButton.setOnClickListener {
                    startActivity(Intent(context, ActivationSubscription::class.java))
                }

            } else {
                binding.notLoggedView.textSeeVerificationButton.text = requireContext().getText(R.string.title_login)
                binding.notLoggedView.verificationButton.setOnClickListener {
                    startActivity(Intent(context, LoginKL::class.java))
                }
            }

        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun setup(rootView: View, savedInstanceState: Bundle?) {

        // Member info is fetched only when the user is both pro and logged in; any other
        // combination shows the non-member screen.
        if(clientPro(context) && Login.isLogged(activity)){
            initInfo()
        } else {
            ShowScreenProNoMember()
        }

        // Resets to the introduction state on every view creation. initInfo's observer delivers
        // only once the view lifecycle is started, so any switch to the member state happens after
        // this reset.
        viewModel.introductionView.value = true
        viewModel.mainUserView.value = false
        viewModel.seeListView.value = false

        binding.containerCodeUser.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(),R.color.color_code_pro_alpha))

        binding.containerCodeUser.setOnClickListener {
            // The tag is set by initInfo and fetchCodePro. "generate" requests a new code; any
            // other value, including an unset tag, copies the current code.
            if(binding.codeUser.tag == "generate")
                fetchCodePro()
            else
                copyTextToClipboard()
        }

        adapter = LevelProAdapter(fetchLevels())

        binding.levelsPro.adapter = adapter
        binding.notLoggedView.levelsPro.adapter = adapter

    }

    /**
     * Switches the flags to the member state and binds the member header to clubModelInfo. Each
     * call registers another observer on the same LiveData.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("SetTextI18n")
    private fun initViewMemberCode(){
        viewModel.introductionView.value = false
        viewModel.mainUserView.value = true

        setViewVisible(binding.headerMember.root)

        viewModel.clubModelInfo.observe(viewLifecycleOwner){
           // getNextLevel returns a map, and its "info" entry holds the level colour data. The
           // `!!` throws if a null info value was posted.
           val nextL = viewModel.getNextLevel(it!!.level)["info"] as LevelColor?

            binding.headerMember.nameUserTxt.text =BaseActivity.getProfileAvatarName()
            // Fills point_user with the points still needed (levelup) and the next level's name,
            // e.g. levelup 120 and next level "Gold".
            binding.headerMember.detailUserPoints.text =
                String.format(getString(R.string.point_user),
                    it.levelup.toString(), nextL?.nextLevel)

            // Throws if the map had no "info" entry. The level colour and label are applied only
            // when the entry is marked visible.
            if(nextL!!.visible){

                binding.headerMember.nameUser.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(),nextL.color))

                setViewVisible(binding.headerMember.icLabelPro)
                binding.headerMember.icLabelPro.setColorFilter(
                    ContextCompat.getColor(requireContext(),nextL.color))
                binding.headerMember.labelLevelClub.text = nextL.actualLevel
                binding.headerMember.labelLevelClub.setTextColor(
                    ContextCompat.getColor(requireContext(),nextL.color))
            }
        }

        binding.headerMember.textSeeList.setOnClickListener {
            initRecomemndedView()
        }

    }

    /**
     * Moves from the member state to the list state. The back handler reverses this by restoring
     * animator child 0 and setting mainUserView back to true.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun initRecomemndedView(){

        viewModel.seeListView.value = true
        viewModel.mainUserView.value = false
        binding.animator.displayedChild = 3

        // Each call starts a new request and adds a new observer, so tapping again refetches the
        // list.
        val data = viewModel.fetchRecommended()

        data.observe(viewLifecycleOwner, Observer {
            when(it){
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    // An empty payload shows the empty-message group and leaves any earlier
                    // adapter in place. Loading and Failure states change nothing.
                    if (it.data.payload.isNotEmpty()){
                        adapterRecommended = AdapterListRecommended(it.data.payload)
                        binding.recommendedView.rcvListRecommend.adapter = adapterRecommended
                    } else {
                        setViewVisible(binding.recommendedView.groupRecommendEmptyMessage)
                    }
                }
                is Resource.Failure -> {

                }
            }
        })

        // Reads the current value, which is null if initInfo has not delivered yet.
        binding.recommendedView.codeUserTxt.text = viewModel.clubModelInfo.value?.code

        binding.recommendedView.codeUser.setOnClickListener {
            copyTextToClipboard()
        }

    }




    /**
     * Builds the three levels in a fixed order (silver, gold, diamond). Each Level_pro combines a
     * name, a background drawable, point text and colour, and description text, colour and
     * background colour.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun fetchLevels():List<Level_pro>{
        val list = ArrayList<Level_pro>()
        list.add(Level_pro( getString(R.string.level_silver) ,R.drawable.background_silver,
            getString(R.string.point_silver),R.color.point_silver_c,
            getString(R.string.description_silver),R.color.description_silver_c,
            R.color.background_description_silver ))
        list.add(Level_pro( getString(R.string.level_gold) ,R.drawable.background_gold,
            getString(R.string.point_gold),R.color.point_gold_c,
            getString(R.string.description_gold),R.color.description_gold_c,
            R.color.background_description_gold ))
        list.add(Level_pro( getString(R.string.level_diamond) ,R.drawable.background_diamond,
            getString(R.string.point_diamont),R.color.point_diamond_c,
            getString(R.string.description_diamont),R.color.description_diamond_c,
            R.color.background_description_diamond ))

        return list
    }

    /**
     * Falls back to an empty string when no code is loaded, so the clipboard and the toast still
     * run. The result is always true, and callers here ignore it.
     */
    private fun copyTextToClipboard(): Boolean {

        val clipboardManager = requireContext()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val clipData = ClipData.newPlainText("codePro", viewModel.clubModelInfo.value?.code?:"")

        clipboardManager.setPrimaryClip(clipData)

        Toast.makeText(requireContext(),
            getString(R.string.copied_code) + " : " + (viewModel.clubModelInfo.value?.code?:"")
            , Toast.LENGTH_SHORT).show()
        return true
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onResume() {
        super.onResume()

        if (binding.root != null) {
            // The root must be focusable and focused to receive key events for the listener below.
            binding.root.isFocusableInTouchMode = true
            binding.root.requestFocus()
            // Back key steps back from the recommended list or member header instead of leaving
            binding.root.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (viewModel.introductionView.value != null){
                            // In the introduction state, back is not consumed, so it leaves the
                            // screen as usual.
                            if (viewModel.introductionView.value == true){
                                return@OnKeyListener false

                            } else if (viewModel.introductionView.value == false
                                && viewModel.mainUserView.value == true
                                && viewModel.seeListView.value == false) {
                                // In the member state, a code with usefor above zero lets back
                                // propagate. With usefor 0, the introduction header, title colours
                                // and level group are restored, the member header is hidden, and
                                // the key is consumed.
                                return@OnKeyListener if( viewModel.clubModelInfo.value?.usefor!! > 0){
                                    false
                                } else {
                                    viewModel.mainUserView.value = false
                                    viewModel.introductionView.value = true


                                    binding.groupTitleLevels.visibility = View.VISIBLE
                                    binding.firstGroupContentHeader.visibility = View.VISIBLE
                                    binding.headerMember.root.visibility = View.GONE
                                    binding.icAdmin.imageTintList = ColorStateList.valueOf(
                                        ContextCompat.getColor(requireContext(), R.color.colorWhite)
                                    )
                                    binding.titleSection.setTextColor(
                                        ColorStateList.valueOf(
                                            ContextCompat.getColor(requireContext(),
                                                R.color.colorWhite)
                                        )
                                    )
                                    true
                                }
                            } else if (viewModel.introductionView.value == false
                                && viewModel.mainUserView.value == false
                                && viewModel.seeListView.value == true){
                                // From the list state, the animator returns to child 0 and the
                                // flags return to the member state. mainUserView ends as true
                                // because the second assignment overrides the first.
                                binding.animator.displayedChild = 0
                                viewModel.mainUserView.value = false
                                viewModel.seeListView.value = false
                                viewModel.mainUserView.value = true
                                return@OnKeyListener true
                            }
                        }
                        // Any other flag combination, such as all three false, swallows the back
                        // key so nothing happens.
                        return@OnKeyListener true
                    }
                }
                // Keys other than back, and key-down events, are passed on.
                false
            })
        }
    }


    /**
     * Loads the member info and decides the code button's state from the result.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun initInfo(){
        val data = viewModel.fetchInfoUserPro()
        data.observe(viewLifecycleOwner) {
            when(it) {
                is Resource.Loading -> {
                    showProgress()
                }
                is Resource.Success -> {
                    // postValue updates clubModelInfo asynchronously, so observers such as the
                    // member header and later reads by copy or back see it afterwards.
                    viewModel.clubModelInfo.postValue(it.data)
                    showMainContainer()
                    // An empty message means a normal payload. With no code, the button offers
                    // generation. A code with usefor above zero switches to the member header and
                    // leaves the tag untouched. Any other code sets the tag to "code" so a tap
                    // copies it.
                    if(it.data.message.isNullOrEmpty()) {
                        if (it.data.code.isNullOrEmpty()){
                            binding.codeUser.text = resources.getText(R.string.generate_code)
                            binding.codeUser.tag = "generate"
                        } else {
                            binding.codeUser.text = it.data.code
                            if (it.data.usefor > 0){
                                setViewGone(binding.groupTitleLevels)
                                setViewGone(binding.firstGroupContentHeader)
                                initViewMemberCode()
                            }
                            else{
                                binding.codeUser.tag = "code"
                            }
                        }
                    } else {
                        // A message signals a problem, and the empty layout is shown. The
                        // exception is a message equal to message_not_code, ignoring case: it
                        // restores the main container with a generate button. Any other message
                        // text is shown in the empty layout.
                        showEmpty()
                        if (!it.data.message.isNullOrEmpty()) {
                            if (it.data.message.lowercase(Locale.ROOT) ==
                                getString(R.string.message_not_code)
                                    .lowercase(Locale.ROOT)) {
                                showMainContainer()
                                binding.codeUser.text = resources.getText(R.string.generate_code)
                                binding.codeUser.tag = "generate"
                            } else binding.emptyLayout.message.text = it.data.message
                        }
                    }
                }
                is Resource.Failure -> {
                    // A failed request also shows the empty layout.
                    showEmpty()
                }
            }
        }
    }

    /**
     * Requests a new code with an overlay progress bar shown while loading. On success it shows
     * the returned message, reloads the info through initInfo and marks the tag "code". initInfo's
     * later result may set the tag again.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun fetchCodePro(){
        val data = viewModel.generateCodePro()
        data.observe(viewLifecycleOwner){
            when(it){
                is Resource.Loading -> {
                    setViewVisible(binding.overlappingProgressBar)
                }
                is Resource.Success -> {
                    setViewGone(binding.overlappingProgressBar)
                    Toast.makeText(requireContext(), it.data.message.toString(), Toast.LENGTH_SHORT).show()
                    initInfo()
                    binding.codeUser.tag = "code"
                }
                is Resource.Failure -> {setViewGone(binding.overlappingProgressBar)}
                else -> {}
            }
        }
    }

    /**
     * Casts the host activity to MainActivity; the `!!` throws if the fragment is detached.
     */
    fun getToolbar(): Toolbar? = (activity as MainActivity?)!!.toolbar


    /**
     * The logo lives in the activity's toolbar, not in this fragment's view, so it must be removed
     * here or it stays after leaving the screen.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        removeLogo()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Sets the action bar title through ActionBarUtils with "." and the given flags before the
        // logo is added.
        ActionBarUtils.setTitle(
            activity,
            (activity as MainActivity?)!!.supportActionBar,
            ".", 0, false
        )

        getToolbar()?.let { toolbar ->
            if (toolbar.findViewById<View>(R.id.toolbar_logo) == null) {
                val toolbarLogo = ImageView(activity as Context)
                toolbarLogo.id = R.id.toolbar_logo

                toolbarLogo.setImageResource(
                    if (clientPro(context))
                        R.drawable.cic_title_logo
                    else
                        R.drawable.cic_title_logo
                )

                val lp =
                    Toolbar.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                // Left gravity places the logo at the left edge of the toolbar.
                lp.gravity = Gravity.LEFT
                toolbarLogo.layoutParams = lp
                toolbar.addView(toolbarLogo)
            }
        }
    }

    /**
     * Finds the logo by the id assigned in onCreateOptionsMenu and detaches it from the toolbar.
     */
    fun removeLogo() {
        getToolbar()?.let { toolbar ->
            val toolbarLogo = toolbar.findViewById<View?>(R.id.toolbar_logo)
            toolbar.removeView(toolbarLogo)
        }
    }

}

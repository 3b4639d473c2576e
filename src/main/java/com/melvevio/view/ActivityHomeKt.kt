/*
 * Shows a client's profile page inside a fragment, keyed by chefKey and the selfProfile flag.
 * onCreate restores both values from saved state and then from the arguments, and newInstance and
 * onSaveInstanceState write the same "self" and "key" entries. onViewCreated binds the layout and
 * then asks the view model for the client. On success, profiles not flagged as self get an
 * inflated header with avatar, name and followers, plus the tab pager and follow toggle; the
 * background image is loaded in every case. The follow label's text serves as the stored follow
 * state that the click handler reads.
 */
package com.melvevio.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.melvevio.Utils.KiwiLog
import com.melvevio.adapter.profiles.ProfileChef
import com.melvevio.composite.CircleTransform
import com.melvevio.core.Resource
import com.melvevio.data.Models.client.Client
import com.melvevio.data.remote.client.ClientRemoteDataSource
import com.melvevio.repository.Gr_melvevio_V6
import com.melvevio.repository.client.ClientRepositoryImpl
import com.melvevio.viewmodels.client.ClientViewModel
import com.melvevio.viewmodels.client.ClientViewModelFactory
import com.renvovel.R
import com.renvovel.databinding.ChefProfileBinding
import com.renvovel.databinding.FragmentActivityHomeKtBinding
import java.util.Locale

class ActivityHomeKt : Fragment(R.layout.fragment_activity_home_kt) {
    lateinit var binding:FragmentActivityHomeKtBinding
    private var frameLayout: FrameLayout? = null
    var selfProfile = false
    var chefKey = ""

    /**
     * Built lazily on first access, so it needs an attached context through requireContext; the
     * first use is in loadData, after the view exists.
     */
    private val clientViewModel by viewModels<ClientViewModel> {
        ClientViewModelFactory(  ClientRepositoryImpl( ClientRemoteDataSource(Gr_melvevio_V6.ClientRetrofit
            .instanceService("https://api.example/v6/"), requireContext())))
    }

    private val tagClass = "ActivityHome"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            selfProfile = savedInstanceState.getBoolean("self", false)
            chefKey = savedInstanceState.getString("key", "")
        }
        // Arguments are read after saved state, so when both hold the keys the argument values
        // win.
        val bundle = this.arguments
        if (bundle != null) {
            selfProfile = bundle.getBoolean("self", false)
            chefKey = bundle.getString("key", "")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentActivityHomeKtBinding.bind(view)

        loadData()
    }

    private fun loadData(){
        // Observed with the view lifecycle so updates stop with the view; Loading and Failure
        // leave the screen unchanged and only Success fills it.
        clientViewModel.fetchDataClient(chefKey).observe(viewLifecycleOwner){ event -> when(event) {
            is Resource.Loading<Client> -> {
            }
            is Resource.Failure -> {
            }
            is Resource.Success -> {
                setupProfile(event.data)
            }
        }}
    }

    private fun setupProfile(data:Client){

        // Assigned only in the non-self branch and used only there.
        lateinit var bindingProfile:ChefProfileBinding
        // Any exception in these steps ends setupProfile silently, so later steps such as the
        // background image are skipped.
        try {
            var color = "#000000"
            // Only values containing "#" that Color.parseColor accepts are used; any other value
            // keeps the default color.
            if (data.color.isNotEmpty() && data.color.contains("#") && runCatching { Color.parseColor(data.color) }.isSuccess) {
                color = data.color
            }

            // For example, quantityfollowers 12 gives "12 " followed by the followers label.
            val followersCount = "${data.quantityfollowers} ${activity?.getString(R.string.user_profile_followers)}"

            if (!selfProfile) {

                bindingProfile = ChefProfileBinding.bind(
                    LayoutInflater.from(binding.root.context)
                        .inflate(R.layout.chef_profile, binding.root, false)
                )
                // Images are served from the cdn7 host
                var picture = data.avatar
                if (picture.contains("cdn.")) {
                    picture = picture.replace("cdn.", "cdn7.")
                }
                Glide.with(requireContext()).load(picture)
                    .error(R.drawable.ic_user_placeholder)
                    .placeholder(R.drawable.ic_user_placeholder)
                    .transform(CircleTransform(activity))
                    .into(bindingProfile.chefUserImage)
                bindingProfile.nameChef.text = data.firstname
                bindingProfile.numberOfFollowers.text = followersCount
                // color was already checked with parseColor above, so these calls get either that
                // value or the default black.
                bindingProfile.nameChef.setTextColor(Color.parseColor(color))
                bindingProfile.numberOfFollowers.setTextColor(Color.parseColor(color))


                // The contains check is case-sensitive. A color of exactly "#ffffff" gets a black
                // shadow and any other value gets a white one; both labels end up with the same
                // choice.
                bindingProfile.nameChef.setShadowLayer(
                    30F, 0F, 0F,
                    if (color.contains("#ffffff")) Color.BLACK else Color.WHITE
                )
                bindingProfile.numberOfFollowers.setShadowLayer(
                    30F, 0F, 0F,
                    if (!color.contains("#ffffff")) Color.WHITE else Color.BLACK
                )

                // addView appends, so each Success delivered to the observer adds another header
                // to the container.
                binding.containerHeaderLayout.addView(bindingProfile.root)


                //Chef Profile Tabs
                setupViewPager(data)


                // fetchClientFollow writes the label text that setupActionFollow later compares,
                // so the label stays the single record of follow state.
                fetchClientFollow(bindingProfile.textLayoutFollow)
                setupActionFollow(bindingProfile.textLayoutFollow,bindingProfile.actionFollow)
            }
            var bgimage = data.bgimage
            if (bgimage.contains("cdn.")) {
                bgimage = bgimage.replace("cdn.", "cdn7.")
            }
            Glide.with(requireContext()).load(bgimage).into(binding.backgroundChefImage)

        } catch (ex: Exception) {

        }
    }

    private fun setupActionFollow(menu: TextView, edit_profile_user: LinearLayout) {
        edit_profile_user.setOnClickListener {
            // isFollow is true only when the label shows the "following" text, and it goes to
            // followClient as the current state.
            val isFollow = menu.text == resources.getText(R.string.user_profile_following)
            clientViewModel.followClient(chefKey, isFollow).observe(viewLifecycleOwner){
                event -> when(event) {
                    is Resource.Loading -> {
                    }
                    is Resource.Failure -> {
                        // The "CLIENT_NOT_LOGGED" message becomes a localized login prompt; any
                        // other failure message is shown as it is.
                        if(( event.exepcion.message == "CLIENT_NOT_LOGGED") ){
                            Toast.makeText(
                                context,
                                getString(R.string.login_for_action_required),
                                Toast.LENGTH_SHORT
                            ).show()
                        }else Toast.makeText(
                            context,
                            event.exepcion.message,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    is Resource.Success -> {
                        // On success the label flips: following becomes follow and follow becomes
                        // following, ready for the next click.
                        menu.text = if (isFollow)resources.getText(R.string.action_follow) else  resources.getText(R.string.user_profile_following)
                    }
                }
            }
        }
    }
    private fun setupViewPager(data:Client){
        try {
            // The pager adapter gets the client key, this fragment and the recipe count as a
            // string, for example "7".
            val adapter: ProfileChef = ProfileChef(
                chefKey,
                this,
                data.quantityrecipes.toString()
            )
            // Uppercased with the default locale; index 0 and 1 are the tab titles the mediator
            // picks by position.
            val titles = arrayOf(
                getString(R.string.cookcook_chef_cookbooks).uppercase(Locale.getDefault()),
                getString(R.string.cookcook_chef_collections).uppercase(Locale.getDefault())
            )
            binding.pager.adapter = adapter
            // attach links tabs to pager pages and calls the lambda once per tab to set its title.
            TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                KiwiLog.e(
                    msg = "  " + tab.toString() + " " + position + " " + titles + " \n"
                )
                tab.text = titles[position]
            }.attach()
        } catch (ex: Exception) {
        }

    }
    private fun fetchClientFollow( follow: TextView) {
        clientViewModel.doIFollowThisChef(chefKey).observe(viewLifecycleOwner){
            event -> when(event) {
                is Resource.Loading<Boolean> -> {
                }
                is Resource.Failure -> {
                }
                is Resource.Success -> {
                    // data is the Boolean answer for whether the current user follows this client.
                    if (event.data) {
                        follow.text = resources.getText(R.string.user_profile_following)
                    } else {
                        follow.text = resources.getText(R.string.action_follow)
                    }
                }
            }
        }
    }
    /**
     * Uses the same keys that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("self", selfProfile)
        outState.putString("key", chefKey)
    }

    companion object {
        /**
         * Packs the flag and key into the arguments so onCreate can read them, including after the
         * fragment is recreated.
         */
        fun newInstance(self: Boolean, key: String): ActivityHomeKt {
            val fragment = ActivityHomeKt()
            val args = Bundle()
            args.putBoolean("self", self)
            args.putString("key", key)
            fragment.arguments = args
            return fragment
        }
    }
}

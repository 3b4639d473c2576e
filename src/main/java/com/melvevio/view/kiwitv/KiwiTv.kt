/*
 * Shows a web page in a MainActivity fragment and restyles that activity's shared toolbar while
 * the fragment is open. onViewCreated picks one of two addresses by BaseActivity.clientPro, styles
 * the toolbar and adds a logo, and then loads the page. Link taps never navigate the WebView: one
 * pattern opens the subscription screen, another starts PlayerVideo, and other links are ignored.
 * onDestroy restores the main colors for non-pro users and then removes the logo.
 */
package com.melvevio.view.kiwitv

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.melvevio.base.BaseActivity
import com.melvevio.framework.MelvevioUtils
import com.melvevio.view.PlayerVideo
import com.renvovel.MainActivity
import com.renvovel.R
import com.renvovel.databinding.FragmentKiwiTvBinding

class KiwiTv : Fragment(R.layout.fragment_kiwi_tv) {
    var url = ""
    private lateinit var binding: FragmentKiwiTvBinding
    /**
     * Only assigned in initToolbar; if onDestroy runs first, reading it throws and the catch there
     * swallows the exception.
     */
    private lateinit var toolbar: Toolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentKiwiTvBinding.bind(view)



        //PRO
        url =
            if (BaseActivity.clientPro(requireContext())) "https://www.recipe-portal.example/pro/tv/fichas-tv-on" else "https://www.recipe-portal.example/pro/tv/fichas-tv-off"

        // url is already set here, because loadWebView passes it straight to loadUrl.
        initToolbar()

        loadWebView()
    }

    private fun loadWebView() {
        binding.webView.webViewClient = object : WebViewClient() {
            // Returning true for every link keeps the WebView on its current page; only the two
            // patterns below trigger an action.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.contains("https://www.recipe-portal.example/pro/suscripcion-pro")) {
                    BaseActivity.showSubscription(requireActivity())
                } else if (url.contains("https://recipe-app.example/id")) {
                    // The video id is the text after the first "/id=", so a link ending in
                    // "/id=42" passes "42".
                    val id = url.split("/id=")[1]
                    val intent = Intent(context, PlayerVideo::class.java)
                    intent.putExtra("videoID", id)
                    intent.putExtra("fromRecipe", true)
                    intent.putExtra("kiwi_tv", true)
                    // CLEAR_TOP closes any activities above an existing PlayerVideo in the task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    MelvevioUtils.startActivityAnimated(requireActivity(), intent)
                }
                return true
            }
        }
        binding.webView.loadUrl(url)
        binding.webView.settings.blockNetworkImage
        binding.webView.settings.domStorageEnabled = false
        binding.webView.settings.builtInZoomControls = false
        binding.webView.settings.defaultTextEncodingName = "utf-8"
        binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.setSupportZoom(true)
    }

    private fun initToolbar() {
        toolbar = getToolbar()
        toolbar.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.name_color_pro)
        )
        // Setting only this flag clears any other system UI flags and gives dark status bar icons
        // on the colored bar.
        requireActivity().window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        requireActivity().window.statusBarColor = ContextCompat.getColor(
            requireContext(),
            R.color.name_color_pro
        )
        val logo = ImageView(context)
        // removeLogo finds the logo by this id to take it off the shared toolbar.
        logo.id = R.id.toolbar_logo
        logo.scaleType = ImageView.ScaleType.FIT_CENTER
        logo.setImageResource(R.drawable.cic_title_logo)
        val layoutParams = android.widget.Toolbar.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        logo.layoutParams = layoutParams
        toolbar.addView(logo)
        toolbar.title = ""
    }

    fun getToolbar(): Toolbar {
        // Throws unless the fragment is attached to a MainActivity.
        return (activity as MainActivity?)!!.toolbar
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Pro users keep the pro colors. Any exception in this block is swallowed, and one
            // thrown before removeLogo skips the logo removal.
            if (!BaseActivity.clientPro(requireContext())) {
                toolbar.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.main_color)
                )
                requireActivity().window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                requireActivity().window.statusBarColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.main_color_secondary
                )
            }
            removeLogo()
        } catch (e: Exception) {
        }
    }

    fun removeLogo() {
        val logo = getToolbar()
        logo?.removeView(logo.findViewById(R.id.toolbar_logo))
    }
}

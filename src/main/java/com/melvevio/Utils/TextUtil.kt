/*
 * Styles a TextView as a padded label with white text, a custom typeface span and a fixed text
 * size, and can make it open a screen. The background depends on BaseActivity.clientPro for the
 * activity. When an intent is given, a click launches it through
 * MelvevioUtils.startActivityAnimated.
 */
package com.melvevio.Utils

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melvevio.base.BaseActivity
import com.melvevio.framework.MelvevioUtils
import com.melvevio.ui.TypefaceSpan
import com.renvovel.R

object TextUtil{

    fun textWithInteraction(spannableText: String, textview: TextView, activity: Activity, intent: Intent? = null){

        val spannableString: SpannableString = SpannableString(spannableText)
        spannableString.setSpan(
            TypefaceSpan(activity,"museo_sans_700", R.color.colorWhite), 0, spannableText.length,  Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Passing true makes the size 16 density-independent pixels rather than raw pixels.
        spannableString.setSpan(AbsoluteSizeSpan(16, true), 0, spannableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textview.text = spannableString
        textview.setTextColor(ContextCompat.getColor(activity,R.color.colorWhite))
        val dp = activity.resources.displayMetrics.density
        // Converts dp to pixels, rounding to nearest; at density 2.0 this gives 32 and 16 pixels.
        val int16 = (16 * dp + 0.5f).toInt()
        val int8 = (8 * dp + 0.5f).toInt()
        textview.setPadding(int16,int8,int16,int8)
        val drawable =
            if (BaseActivity.clientPro(activity)) R.drawable.simple_background_pro else R.drawable.simple_background_green
        textview.background = ContextCompat.getDrawable(activity,drawable)
        // Without an intent no click listener is set, so any listener already on the view stays.
        intent?.let {
            textview.setOnClickListener {
                MelvevioUtils.startActivityAnimated(activity, intent)
            }
        }
    }
}

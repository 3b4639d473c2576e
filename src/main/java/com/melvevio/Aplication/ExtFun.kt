/*
 * Extension helpers that show a short snackbar with a fixed green background or hide the soft
 * keyboard. The Fragment and Activity versions find a view and pass it to the Context version.
 */
package com.melvevio.Aplication

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.renvovel.R

fun View.snackBarMessage(context: Context, string: String = " ") {
    Snackbar.make(this, string, Snackbar.LENGTH_SHORT).apply {
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.greenColor))
        show()
    }
}

fun Fragment.hideKeyboard() {
    // Does nothing if the fragment has no view or is not attached to an activity.
    view?.let { activity?.hideKeyboard(it) }
}

fun AppCompatActivity.hideKeyboard() {
    // If nothing has focus, a new unattached View is used in its place.
    hideKeyboard(currentFocus ?: View(this))
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

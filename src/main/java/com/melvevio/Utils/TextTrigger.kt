/*
 * Wires text widgets for interaction. One path turns the first match of a substring into a
 * clickable span on a TextView, and the other chains keyboard actions across EditText fields.
 * listenerText builds the span with setupSpanText. That function gets the substring's bounds by
 * calling indexAtCompare twice, with the start and end flags. setupTextView then installs the span
 * with link movement so taps reach it. editorActionTextView gives each field a listener that shows
 * a trailing drawable or an error based on whether the field is empty, then moves focus or hides
 * the keyboard according to the IME action.
 */
package com.melvevio.Utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melvevio.interfaces.OnItemClick
import com.renvovel.R

object TextTrigger{

    fun listenerText(text:String,compare:String?,textView:TextView,click: OnItemClick?){
        val spannableString:SpannableString = setupSpanText(text, compare, click)
        setupTextView(textView, spannableString)
    }

     fun editorActionTextView(editTexts: Array<EditText?>, context:Context?){

             // The counter is copied into index on each pass so each listener captures its own
             // slot rather than the counter's final value.
             var position = 0
         for (view in editTexts){
              val index = position

              // Null entries get no listener but still advance position, so slot numbers stay
              // aligned with the array.
              view?.setOnEditorActionListener {

                      _view, actionId, _->

                  setDrawableLeft(view,view.text.length>0,context)

                  if (view.text.length == 0) {
                        view.error = context?.getText(R.string.no_empty_field_message)
                    }

                 // Returning true consumes the action; any other action returns false so the
                 // system handles it.
                 when (actionId) {

                     EditorInfo.IME_ACTION_DONE -> {
                         view.requestFocus()
                         // The safe cast and null context leave the keyboard open instead of
                         // throwing.
                         val imm = context?.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
                         imm?.hideSoftInputFromWindow(view.windowToken, 0)

                         true
                     }
                     EditorInfo.IME_ACTION_NEXT -> {
                         // From the last field, Next moves back one; with three fields, slot 2
                         // moves to slot 1. In a one-field array getOrNull(-1) gives null and
                         // focus stays put.
                         val nextView = if(index < editTexts.size - 1) editTexts[index+1] else editTexts.getOrNull(index-1)
                         nextView?.requestFocus()
                         true
                     }
                     else -> false
                 }
             }
             position += 1
         }
     }

    /**
     * The check drawable goes in the relative end slot, which is the right side in left-to-right
     * layouts. A null context leaves the drawables unchanged.
     */
    private fun setDrawableLeft(editText: EditText, valid:Boolean, context: Context?){

        context?.let {
            when {
                valid -> editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, com.renvovel.R.drawable.backgroud_checkbox_on),
                    null
                )
                else -> editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }
        }
    }

    private fun setupSpanText(text: String, compare: String?, click: OnItemClick?): SpannableString {
        val spannableString = SpannableString(text)
        // Every tap reports position 0 to the callback, and nothing happens when the callback is
        // null.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                click?.onItemClick(widget, 0)
            }
        }
        // With no compare text, or one not found in the text, the string stays plain and nothing becomes clickable.
        compare?.takeIf { text.contains(it) }?.let {
            // Both bounds come from separate scans of the same text, so each bound follows the
            // first occurrence only.
            spannableString.setSpan(
                clickableSpan,
                indexAtCompare(text, it, start),
                indexAtCompare(text, it, end),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    private fun setupTextView(textView: TextView, spanned: SpannableString) {
        textView.text = spanned
        textView.movementMethod = LinkMovementMethod.getInstance()
        // Green is the background shown briefly while the span is pressed.
        textView.setHighlightColor(Color.GREEN)
    }

    // Finds the start or end position of textToCompare within textToEvaluate.
    private fun indexAtCompare(textToEvaluate: String, textToCompare:String, position_index_required:Int):Int {

        // Example: text "ab xyz", compare "xy" gives start 3 and end 5. The index stops updating
        // once all compare characters have matched.
        var index = 0
        var indexToEvaluate = 0
        var indexToCompare = 0
        // An empty compare string makes maxIndex -1, so neither branch ever runs and both bounds
        // come out 0.
        val maxIndex = textToCompare.length - 1
        for (char in textToEvaluate){

            if(indexToCompare <= maxIndex) {
                if(position_index_required == start){
                    // The candidate start is the characters consumed minus the characters matched.
                    // In the "xy" example at 'y', this is 4 - 1 = 3, and end adds the length 2 to
                    // give 5.
                    index = indexToEvaluate - indexToCompare
                } else if(position_index_required == end) {
                    index = (indexToEvaluate - indexToCompare) + textToCompare.length
                }
            }

            // A mismatch keeps the longest compare prefix that still ends at the current character.
            if(indexToCompare <= (textToCompare.length - 1)){
                if(char == textToCompare[indexToCompare]) indexToCompare += 1 else {
                    val matched = textToCompare.substring(0, indexToCompare) + char
                    // k = 0 always matches the empty prefix, so first never throws and a total
                    // mismatch resets to 0.
                    indexToCompare = (indexToCompare downTo 0).first { k -> matched.endsWith(textToCompare.substring(0, k)) }
                }
            }
            indexToEvaluate += 1
        }
        return index
    }
}

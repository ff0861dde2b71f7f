/*
 * Focuses an EditText and opens the soft keyboard after a delay.
 */
package ch.admin.viam.vaccess.util

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.requestFocusAndShowSoftInput(delayMillis: Long = 300) {
    requestFocus()
    // The keyboard request runs delayMillis after focus, 300 ms by default; if there is no context
    // or InputMethodManager, nothing happens.
    postDelayed({
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }, delayMillis)
}

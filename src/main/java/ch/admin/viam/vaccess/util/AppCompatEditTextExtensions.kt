/*
 * Copies the field's text into a new char array without creating a String; it returns null when
 * text is null and an empty array when the text is empty.
 */
package ch.admin.viam.vaccess.util

import androidx.appcompat.widget.AppCompatEditText

val AppCompatEditText.textAsCharArray: CharArray?
    get() {
        val src = text ?: return null
        val length = this.length()
        val dst = CharArray(length)
        src.getChars(0, length, dst, 0)
        return dst
    }

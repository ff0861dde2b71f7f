/*
 * Formats log output: concat joins values with spaces, getOriginFromStack describes the first
 * caller frame outside Ln, and makeFullTag builds a tag of at most 23 characters. It holds no
 * state.
 */
package ch.admin.viam.vaccess.util

import kotlin.math.max
import kotlin.math.min

object LogHelper {
    private const val STACKTRACE_START_ELEMENT = 4

    /**
     * Each value, the last included, is followed by one space, so arrayOf(1, null) gives "1 null "
     * with a trailing blank.
     */
    fun concat(objects: Array<out Any?>): String {
        val builder = StringBuilder()
        objects.forEach {
            nullSafeBufferAppend(it, builder)
            builder.append(" ")
        }

        return builder.toString()
    }

    fun concat(first: Any?, more: Array<out Any?>): String {
        val builder = StringBuilder()
        nullSafeBufferAppend(first, builder)
        return builder.append(" ").toString() + concat(more)
    }

    private fun nullSafeBufferAppend(value: Any?, buf: StringBuilder) {
        when (value) {
            null -> buf.append("null")
            else -> buf.append(value.toString())
        }
    }

    fun getOriginFromStack(): String {
        val stackTrace = Thread.currentThread().stackTrace
        var idx = STACKTRACE_START_ELEMENT
        var element = stackTrace[STACKTRACE_START_ELEMENT]
        var searching = true
        // skip the frames of the logging facade to find the actual caller
        while (searching) {
            // Scanning starts at index 4, and the first frame whose class is not Ln wins.
            if (stackTrace[idx].className != Ln::class.java.name) {
                element = stackTrace[idx]
                searching = false
            }
            idx++
        }

        // Keeps the simple class name, cut at the last '$', so "a.b.Outer$Inner" becomes "Outer".
        var classStr = element.className.substring(element.className.lastIndexOf(".") + 1)
        if (classStr.contains("$")) {
            classStr = element.className.substring(
                element.className.lastIndexOf('.') + 1,
                element.className.lastIndexOf('$')
            )
        }
        return String.format(
            "%s.%s(%s.java:%s)",
            element.className, element.methodName, classStr, element.lineNumber
        )
    }

    fun makeFullTag(defaultTag: String, tag: String?): String {
        // A null or empty tag returns defaultTag as is; otherwise "defaultTag.tag" is cut to 23
        // characters.
        return if (tag.isNullOrEmpty()) defaultTag else substringBounded("$defaultTag.$tag", 0, 23)
    }

    /**
     * Clamps both bounds into 0..length, so a string shorter than end is returned whole instead of
     * throwing.
     */
    private fun substringBounded(s: String, start: Int, end: Int): String {
        return s.substring(
            min(max(0, start).toDouble(), s.length.toDouble()).toInt(),
            min(
                s.length.toDouble(),
                max(0, end).toDouble()
            ).toInt()
        )
    }

}

/*
 * Turns raw confirmation bytes into display text by reading them as UTF-8. Only text containing an
 * html element pair is sanitised and rendered as legacy-mode HTML; anything else is returned
 * unchanged. Sanitising keeps whitelisted tags but strips their attributes, and it deletes every
 * other tag.
 */
package ch.admin.viam.vaccess.util

import androidx.annotation.VisibleForTesting
import androidx.core.text.HtmlCompat
import ch.admin.viam.vaccess.BuildConfig
import javax.inject.Inject
import okio.ByteString.Companion.toByteString

class HtmlTextUtils @Inject constructor() {

    private val whiteListOfTagNames = BuildConfig.allowedHtmlTagWhiteList

    fun formatTransactionConfirmationData(rawData: ByteArray): CharSequence {
        return formatHtml(rawData.toByteString().utf8())
    }

    @VisibleForTesting
    internal fun isHtmlText(input: String): Boolean {
        // Because . does not match line breaks, the pair must enclose at least one character on a
        // single line.
        return htmlTagsRegex.toPattern().matcher(input).find()
    }

    @VisibleForTesting
    internal fun sanitizeHtml(input: String): String {
        var html = input
        // Matching runs on the untouched input while removals go to a copy, so match positions
        // stay valid. Each removal deletes every occurrence of that text. For <b id=1> with b
        // whitelisted, group 2 is " id=1", and removing it leaves <b>.
        val matcher = anyTagsRegex.toPattern().matcher(input)
        while (matcher.find()) {
            val elementName = matcher.group(1)
            var attribute: String? = matcher.group(0)
            elementName?.let {
                // Whitelisted tags only lose their attributes, any other tag is removed entirely
                if (elementName in whiteListOfTagNames) {
                    attribute = if (matcher.groupCount() >= 2) matcher.group(2) else null
                }
                if (attribute != null) {
                    html = html.replace(attribute!!, "")
                }
            }
        }
        return html
    }

    @VisibleForTesting
    internal fun formatHtml(input: String): CharSequence {
        return if (isHtmlText(input)) {
            HtmlCompat.fromHtml(sanitizeHtml(input), HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            input
        }
    }

    companion object {
        private const val htmlTagsRegex = "<html>(.+?)</html>"
        private const val anyTagsRegex = "</?([a-zA-Z]+)(\\s?[^<>]*)>"
    }
}

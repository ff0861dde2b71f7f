/*
 * Pairs a mode string with its content as one immutable value.
 */
package ch.admin.viam.vaccess.util

data class ChannelLinkingContent(
    val mode: String,
    val content: String,
)

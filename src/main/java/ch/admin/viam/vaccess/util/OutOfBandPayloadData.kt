/*
 * Carries the optional channel-linking content and correlation ID; either may be null.
 */
package ch.admin.viam.vaccess.util

data class OutOfBandPayloadData(val channelLinking: ChannelLinkingContent?, val correlationId: String?)

package ch.admin.viam.vaccess.util.uritemplate

/**
 * Indicates that the URI template contains a non-implemented feature. Contains the reason as [message].
 */
class UnimplementedUriTemplateFeatureException(message: String) : Exception(message)

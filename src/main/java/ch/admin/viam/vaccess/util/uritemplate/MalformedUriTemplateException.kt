package ch.admin.viam.vaccess.util.uritemplate

/**
 * Indicates that the URI template is malformed. Contains the reason as [message].
 */
class MalformedUriTemplateException(message: String) : Exception(message)

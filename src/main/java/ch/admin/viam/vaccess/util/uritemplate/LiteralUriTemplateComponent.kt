package ch.admin.viam.vaccess.util.uritemplate

/**
 * Represents a literal component of an URI expansion.
 */
internal class LiteralUriTemplateComponent : UriTemplateComponent {

    /**
     * Literal text is passed through unchanged and is not percent-encoded.
     */
    override fun expand(component: String, variables: Map<String, Any>): String {
        return component
    }
}

package ch.admin.viam.vaccess.util.uritemplate

/**
 * Represents a component of an URI expansion.
 */
interface UriTemplateComponent {
    /**
     * Expands a component with the given variables.
     *
     * @param component The component to expand
     * @param variables The variables to expand the component
     * @return The expanded component
     */
    @Throws(MalformedUriTemplateException::class, UnimplementedUriTemplateFeatureException::class)
    fun expand(component: String, variables: Map<String, Any>): String
}

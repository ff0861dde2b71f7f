package ch.admin.viam.vaccess.util

/**
 * @param resId string resource id in the values folder, i.e. strings.xml
 * @param msgArgs string arguments that can be integrated in the localized resource.
 *                This is analogous to String.format().
 */
class LocalizableResource (
    val resId: Int,
    vararg val msgArgs: String
)

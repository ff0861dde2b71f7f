/*
 * Runs the wrapped postFailure lambda each time it is invoked.
 */
package ch.admin.viam.vaccess.ui.mainactivity

internal class OutOfBandRegistrationFailureHandler(
    private val postFailure: () -> Unit
) : () -> Unit {
    override fun invoke() = postFailure()
}

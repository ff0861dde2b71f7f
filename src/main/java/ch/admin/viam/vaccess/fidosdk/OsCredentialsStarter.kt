package ch.admin.viam.vaccess.fidosdk

/**
 * Starts listening for OS managed credentials by calling the given function.
 */
internal class OsCredentialsStarter(private val startListeningForOsCredentials: () -> Unit) :
    () -> Unit {
    /**
     * Each call starts listening again; this class does not guard against repeated calls.
     */
    override fun invoke() {
        startListeningForOsCredentials()
    }
}

package ch.admin.viam.vaccess.ui.mainactivity.fragments.home

/**
 * The different action types for which a [HomeButtonCommand] can handle
 * [NAVIGATE]: Will navigate to a new fragment
 * [AUTHENTICATE_IN_BAND]: Will redirect to [InBandAuthenticationActivity]
 */
enum class HomeButtonCommandType {
    /**
     * AUTHENTICATE_IN_BAND ignores the command data, so such commands can carry NONE as their
     * destination.
     */
    AUTHENTICATE_IN_BAND,
    NAVIGATE,
}

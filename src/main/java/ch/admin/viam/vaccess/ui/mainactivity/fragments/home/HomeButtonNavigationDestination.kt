package ch.admin.viam.vaccess.ui.mainactivity.fragments.home

import ch.admin.viam.vaccess.R

/**
 * The destinations for the type of [HomeButtonCommandType.NAVIGATE]
 * It represents a destination to navigate to in case the [HomeButtonCommandType] requires it
 * @param navigationId The id of the navigation destination.
 * If [navigationId] is `-1`, it means that the destination is not set
 */
enum class HomeButtonNavigationDestination(val navigationId: Int) {
    SCAN_QR(R.id.qrCodeFragment),
    /**
     * NONE has no navigation target; passing it with a NAVIGATE command would hand -1 to the nav
     * controller.
     */
    NONE(-1),
}

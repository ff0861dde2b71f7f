/*
 * Injectable singleton that reports whether the device runs at or above Android 8.0, 10, 12 or 13,
 * by comparing Build.VERSION.SDK_INT with the matching version code.
 */
package ch.admin.viam.vaccess.util

import android.os.Build
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AndroidApiUtils @Inject constructor() {
    fun isApi26OrLater() =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    fun isApi29OrLater() =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun isApi31OrLater() =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    fun isApi33OrLater() =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

}

package ch.admin.viam.vaccess.network

import android.os.Build
import java.util.Locale
import javax.inject.Inject

/**
 * Helps creating a device model description by accessing information of the mobile device. A
 * description typically identifies the manufacturer and the name of the device.
 */
class DeviceDescriptionProvider @Inject constructor() {

    /**
     * Generates description of the device. The description is typically made of the manufacturer and
     * the name of the device. If only one of manufacturer and model is known, that one is returned;
     * if neither is known, [notAvailable] is returned. If the device name starts with the
     * manufacturer name, the device name is returned. Otherwise, a concatenation of manufacturer
     * and name is returned.
     *
     * @param notAvailable Passed on by the invoking site to configure the return value in case no
     * description and model identification could be generated.
     * @return Device description or [notAvailable]
     */
    fun get(notAvailable: String): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return when {
            manufacturer == null -> model ?: notAvailable
            model == null -> manufacturer
            // The case-insensitive prefix check avoids repeating the maker. Maker "Abc" with model
            // "ABC 1" gives "ABC 1", while model "X1" gives "Abc X1". Locale.ROOT keeps the
            // comparison independent of the device locale.
            model.lowercase(Locale.ROOT).startsWith(manufacturer.lowercase(Locale.ROOT)) -> model
            else -> "$manufacturer $model"
        }
    }
}

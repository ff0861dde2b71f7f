package ch.admin.viam.vaccess.util

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The translator helps to display translated strings in view models.
 */
class Translator @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Gets the translation for a given key from the app resources.
     *
     * @param key The key for the translation.
     * @return The translated string.
     */
    fun translationForKey(key: Int): String = context.getString(key)

    /**
     * Gets the translation for a given key from the app resources with string formatting.
     *
     * @param resId The key for the translation.
     * @param formatArgs The arguments to format the string.
     * @return The translated and formatted string.
     */
    fun translationForKey(resId: Int, vararg formatArgs: Any): String = context.getString(resId, *formatArgs)
}

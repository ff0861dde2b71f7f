/*
 * Creates Toast instances from the injected application context, so callers need no Context of
 * their own; each toast appears only once the caller invokes show().
 */
package ch.admin.viam.vaccess.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Convenience class for toast management across the application.
 */
@Singleton
class Toaster @Inject constructor(
    @param:ApplicationContext private val context: Context
) {
    fun makeText(text: CharSequence, duration: Int): Toast {
        return Toast.makeText(context, text, duration)
    }

    fun makeText(@StringRes resId: Int, duration: Int): Toast {
        return Toast.makeText(context, resId, duration)
    }
}

package ch.admin.viam.vaccess.util

import android.content.Context
import androidx.lifecycle.Lifecycle

/**
 * Factory used to instantiate a [UserNotifier].
 * */
interface UserNotifierFactory {
    /**
     * Factory method to produce a [UserNotifier] instance.
     */
    fun create(lifecycle: Lifecycle, context: Context): UserNotifier
}

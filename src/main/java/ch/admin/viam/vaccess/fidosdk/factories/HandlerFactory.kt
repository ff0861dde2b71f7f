package ch.admin.viam.vaccess.fidosdk.factories

import android.os.Handler
import android.os.Looper
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Provides [Handler]s, so that posting to a looper can be replaced in tests.
 */
@Singleton
class HandlerFactory @Inject constructor() {
    fun getMainLooperHandler(): Handler = Handler(Looper.getMainLooper())
}

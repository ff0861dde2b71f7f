/*
 * Routes all app logging through android.util.Log, filtered by a numeric threshold, and optionally
 * sends analytics events to AppCenter. Each level has two overloads. Both check the matching
 * is…Enabled flag and then call log. log splits long messages into chunks, adds a call-site
 * prefix, and picks the Log method for the level. Analytics events are only sent after
 * startAppCenterIfNeeded has stored Settings, and only while both cloud logging and
 * sendDiagnostics are on.
 */
package ch.admin.viam.vaccess.util

import android.app.Application
import android.util.Log
import ch.admin.viam.vaccess.base.Settings
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider
import ch.nevis.mobile.sdk.api.Configuration
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes

object Ln {
    /**
     * A logLevel of 99 suppresses all logging. This is the default log level.
     */
    var logLevel = 99
    private const val DEFAULT_TAG = "AccessApp"
    /**
     * Messages longer than this many characters go through handleLongLogMessage instead of being
     * logged whole.
     */
    private const val MSG_LENGTH_LIMIT = 3900
    /**
     * This stays null until startAppCenterIfNeeded runs, so isSendDiagnosticsEnabled is false
     * until then.
     */
    private var settings: Settings? = null

    /**
     * A level is enabled when logLevel is at or below its Log constant. With logLevel set to
     * Log.DEBUG (3), debug through error are logged but verbose (2) is not.
     */
    val isVerboseEnabled: Boolean
        get() = logLevel <= Log.VERBOSE

    val isDebugEnabled: Boolean
        get() = logLevel <= Log.DEBUG

    val isInfoEnabled: Boolean
        get() = logLevel <= Log.INFO

    val isWarningEnabled: Boolean
        get() = logLevel <= Log.WARN

    val isErrorEnabled: Boolean
        get() = logLevel <= Log.ERROR

    val isSendDiagnosticsEnabled: Boolean
        get() = (settings?.isCloudLoggingEnabled() ?: false) && (settings?.sendDiagnostics ?: false)

    /**
     * Overloads that take the message first join msg with otherMsgs. Overloads that take the
     * throwable first join only msgs and pass the throwable on to Log.
     */
    fun v(tag: String, msg: Any?, vararg otherMsgs: Any?) = if (isVerboseEnabled) {
        log(tag, LogHelper.concat(msg, otherMsgs), Log.VERBOSE)
    } else {
        Unit
    }

    fun v(tag: String, throwable: Throwable?, vararg msgs: Any?) = if (isVerboseEnabled) {
        log(tag, LogHelper.concat(msgs), Log.VERBOSE, throwable)
    } else {
        Unit
    }

    fun d(tag: String, msg: Any?, vararg otherMsgs: Any?) = if (isDebugEnabled) {
        log(tag, LogHelper.concat(msg, otherMsgs), Log.DEBUG)
    } else {
        Unit
    }

    fun d(tag: String, throwable: Throwable?, vararg msgs: Any?) = if (isDebugEnabled) {
        log(tag, LogHelper.concat(msgs), Log.DEBUG, throwable)
    } else {
        Unit
    }

    fun i(tag: String, msg: Any?, vararg otherMsgs: Any?) = if (isInfoEnabled) {
        log(tag, LogHelper.concat(msg, otherMsgs), Log.INFO)
    } else {
        Unit
    }

    fun i(tag: String, throwable: Throwable?, vararg msgs: Any?) = if (isInfoEnabled) {
        log(tag, LogHelper.concat(msgs), Log.INFO, throwable)
    } else {
        Unit
    }

    fun w(tag: String, msg: Any?, vararg otherMsgs: Any?) = if (isWarningEnabled) {
        log(tag, LogHelper.concat(msg, otherMsgs), Log.WARN)
    } else {
        Unit
    }

    fun w(tag: String, throwable: Throwable?, vararg msgs: Any?) = if (isWarningEnabled) {
        log(tag, LogHelper.concat(msgs), Log.WARN, throwable)
    } else {
        Unit
    }

    fun e(tag: String, msg: Any?, vararg otherMsgs: Any?) = if (isErrorEnabled) {
        log(tag, LogHelper.concat(msg, otherMsgs), Log.ERROR)
    } else {
        Unit
    }

    fun e(tag: String, throwable: Throwable?, vararg msgs: Any?) = if (isErrorEnabled) {
        log(tag, LogHelper.concat(msgs), Log.ERROR, throwable)
    } else {
        Unit
    }

    /**
     * When diagnostics are off, the event is dropped and no Analytics call is made.
     */
    fun appCenterEvent(event: AppCenterEvent) = if (isSendDiagnosticsEnabled) {
        Analytics.trackEvent(event.name, event.properties)
    } else {
        Unit
    }

    fun startAppCenterIfNeeded(
        application: Application,
        settings: Settings,
        sdkConfiguration: Configuration,
        customUserAgentHeaderProvider: CustomUserAgentHeaderProvider,
        crashesManager: CrashesManager
    ) {
        // Settings is stored before the lock and even when cloud logging is off, so later
        // diagnostics checks read the current Settings state.
        this.settings = settings

        // The lock keeps two concurrent callers from both finding AppCenter unconfigured and
        // starting it twice.
        synchronized(this) {
            if (settings.isCloudLoggingEnabled() &&
                !AppCenter.isConfigured()
            ) {
                d(DEFAULT_TAG, "Starting AppCenter")
                // The crash listener is registered before AppCenter.start.
                Crashes.setListener(crashesManager)
                AppCenter.start(application, "null", Analytics::class.java, Crashes::class.java)
                // This event also passes through appCenterEvent, so it is only tracked if
                // sendDiagnostics is on as well.
                appCenterEvent(
                    AppCenterEvent.AppStarted(sdkConfiguration.baseUrl().host, customUserAgentHeaderProvider.userAgent())
                )
            }
        }
    }

    private fun log(tag: String?, msg: String, logLevel: Int, throwable: Throwable? = null) {
        // Long messages are split before the prefix is added. Each chunk then comes back through
        // log and gets its own prefix.
        if (msg.length > MSG_LENGTH_LIMIT) {
            handleLongLogMessage(tag, msg, logLevel, throwable)
            return
        }
        val modifiedMsg = "${LogHelper.getOriginFromStack()}: $msg"
        try {
            when (logLevel) {
                Log.VERBOSE -> Log.v(LogHelper.makeFullTag(DEFAULT_TAG, tag), modifiedMsg, throwable)
                Log.DEBUG -> Log.d(LogHelper.makeFullTag(DEFAULT_TAG, tag), modifiedMsg, throwable)
                Log.INFO -> Log.i(LogHelper.makeFullTag(DEFAULT_TAG, tag), modifiedMsg, throwable)
                Log.WARN -> Log.w(LogHelper.makeFullTag(DEFAULT_TAG, tag), modifiedMsg, throwable)
                // An unknown level number falls through to Log.e.
                Log.ERROR -> Log.e(LogHelper.makeFullTag(DEFAULT_TAG, tag), modifiedMsg, throwable)
                else -> Log.e(LogHelper.makeFullTag(DEFAULT_TAG, tag), modifiedMsg, throwable)
            }
        } catch (e: Exception) {
            // An exception thrown by Log is never rethrown. Only the case where android.util.Log
            // is not mocked produces any output.
            handleNonMockedException(tag, throwable, modifiedMsg, e)
        }
    }

    /**
     * If the log message is too long it will be cut down in smaller
     * chunks and logged separately.
     *
     * @param tag
     *        used to identify the source of a log message
     * @param msg
     *        the message to log
     * @param logLevel
     *        the logging level to log the message
     * @param throwable
     *        if not null the throwable is logged after the message chunks
     */
    private fun handleLongLogMessage(tag: String?, msg: String, logLevel: Int, throwable: Throwable?) {
        var remaining = msg
        var msgChunk: String
        // Perform logging in chunks
        while (remaining.length > MSG_LENGTH_LIMIT) {
            msgChunk = remaining.substring(0, MSG_LENGTH_LIMIT)
            log(tag, msgChunk, logLevel)
            remaining = remaining.substring(MSG_LENGTH_LIMIT)
        }

        // Log the remaining chunk
        if (remaining.isNotEmpty()) {
            log(tag, remaining, logLevel)
        }

        if (throwable != null) {
            // The throwable is logged last with an empty message. Length 0 takes the short path in
            // log, so this call does not recurse.
            log(tag, "", logLevel, throwable)
        }
    }

    /**
     * When android.util.Log is not mocked (e.g. in unit tests), the message is printed to stdout
     * together with the stack trace of the throwable.
     *
     * @param tag
     *        used to identify the source of a log message
     */
    private fun handleNonMockedException(
        tag: String?,
        throwable: Throwable?,
        actual: String,
        e: Exception
    ) {
        // Any other exception type or message is dropped without output.
        if (e is RuntimeException && e.message!!.contains(
                "in android.util.Log not mocked. See http://g.co/androidstudio/not-mocked for details."
            )
        ) {
            println(LogHelper.makeFullTag(DEFAULT_TAG, tag) + actual)
            throwable?.printStackTrace(System.out)
        }
    }
}

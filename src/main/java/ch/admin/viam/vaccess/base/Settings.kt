/*
 * Settings are kept as typed properties and get/set pairs over AppSharedPreferences. Each one
 * reads its own private key with a fixed default, so a key that was never written reads as that
 * default. Writing sendDiagnostics also deletes the stored crash mode, so getSendCrashMode works
 * out its value again from the new diagnostics flag. A few startup and update markers are written
 * with the store's synchronous put methods rather than the plain ones. clearAllPreferences wipes
 * the store, after which every property falls back to its default.
 */
package ch.admin.viam.vaccess.base

import android.content.res.Resources
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.network.DeviceDescriptionProvider
import ch.admin.viam.vaccess.util.AppSharedPreferences
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

/**
 * Built by injection. It keeps no values of its own: every read and write goes straight to the
 * preference store, so separate instances see the same data.
 */
class Settings
@Inject
constructor(
  private val resources: Resources,
  private val sharedPreferences: AppSharedPreferences,
  private val deviceDescriptionProvider: DeviceDescriptionProvider
) {

  // These strings are the keys stored on the device, so renaming one leaves its saved value behind
  // and the property reads its default again.
  private object PreferenceKeys {
    const val LOCKED_BASE_URL_IN_APP_PRE_2_8 = "settingsBackendBaseUrl"
    const val SETTINGS_DEVICE_NAME = "dispatchTargetName"
    const val MAXIMUM_ACCOUNT_NUMBER = "maximumAccountNumber"
    const val ALLOW_CLASS2_SENSORS = "allowClass2Sensors"
    const val ALLOW_DEVICE_PASSCODE_AS_FALLBACK = "allowDevicePasscodeAsFallback"
    const val BIOMETRIC_CREDENTIALS_REMOVED_UPON_CHANGE = "biometricCredentialsRemovedUponChange"
    const val ADVANCED_SETTINGS_MENU_ENABLED = "advancedSettingsMenuEnabled"
    const val SEND_DIAGNOSTICS = "sendDiagnostics"
    const val SEND_CRASH_MODE = "sendCrashMode"
    const val CALLBACK_URL_TIMEOUT_IN_SECONDS = "callbackUrlTimeout"
    const val ADDITIONAL_HEADERS = "additionalHeaders"
    const val PIN_MIN_LENGTH = "pinMinLength"
    const val PIN_MAX_LENGTH = "pinMaxLength"
    const val ALLOW_PASSWORD_AUTHENTICATOR = "allowPasswordAuthenticator"
    const val ALLOW_DEVICE_PASSCODE_AUTHENTICATOR = "allowDevicePasscodeAuthenticator"
    const val PREVIOUS_TAMPERING_INITIALIZATION_ERROR = "previousTamperingInitializationError"
    const val PREVIOUS_APP_RESET = "previousAppReset"
    const val LAST_STARTUP_APP_VERSION = "lastStartupAppVersion"
    const val AGENT_UPDATED_SUCCESSFULLY = "agentUpdatedSuccessfully"
    const val UPDATE_CORRELATION_ID = "updateCorrelationId"
    const val FIREBASE_TOKEN = "firebaseToken"
  }

  // The getter's default is null, so callers can tell a key that was never written apart from a
  // stored value.
  var lockedBaseUrlInAppPre28: String?
    get() = sharedPreferences.getString(PreferenceKeys.LOCKED_BASE_URL_IN_APP_PRE_2_8, null)
    set(value) {
      sharedPreferences.putString(PreferenceKeys.LOCKED_BASE_URL_IN_APP_PRE_2_8, value)
    }

  // An unset name reads as the empty string. The !! throws if the store returns null anyway.
  var deviceName: String
    get() = sharedPreferences.getString(PreferenceKeys.SETTINGS_DEVICE_NAME, "")!!
    set(value) {
      sharedPreferences.putString(PreferenceKeys.SETTINGS_DEVICE_NAME, value)
    }

  // With nothing stored, at most one account is allowed.
  var maximumAccountNumber: Int
    get() = sharedPreferences.getInt(PreferenceKeys.MAXIMUM_ACCOUNT_NUMBER, 1)
    set(value) {
      sharedPreferences.putInt(PreferenceKeys.MAXIMUM_ACCOUNT_NUMBER, value)
    }

  // This defaults to true, unlike the authenticator flags further down, which default to false.
  var allowClass2Sensors: Boolean
    get() = sharedPreferences.getBoolean(PreferenceKeys.ALLOW_CLASS2_SENSORS, true)
    set(value) {
      sharedPreferences.putBoolean(PreferenceKeys.ALLOW_CLASS2_SENSORS, value)
    }

  var allowDevicePasscodeAsFallback: Boolean
    get() = sharedPreferences.getBoolean(PreferenceKeys.ALLOW_DEVICE_PASSCODE_AS_FALLBACK, true)
    set(value) {
      sharedPreferences.putBoolean(PreferenceKeys.ALLOW_DEVICE_PASSCODE_AS_FALLBACK, value)
    }

  var biometricCredentialsRemovedUponChange: Boolean
    get() =
      sharedPreferences.getBoolean(PreferenceKeys.BIOMETRIC_CREDENTIALS_REMOVED_UPON_CHANGE, false)
    set(value) {
      sharedPreferences.putBoolean(PreferenceKeys.BIOMETRIC_CREDENTIALS_REMOVED_UPON_CHANGE, value)
    }

  var isAdvancedSettingsMenuEnabled: Boolean
    get() = sharedPreferences.getBoolean(PreferenceKeys.ADVANCED_SETTINGS_MENU_ENABLED, false)
    set(value) {
      sharedPreferences.putBoolean(PreferenceKeys.ADVANCED_SETTINGS_MENU_ENABLED, value)
    }

  var allowDevicePasscodeAuthenticator: Boolean
    get() = sharedPreferences.getBoolean(PreferenceKeys.ALLOW_DEVICE_PASSCODE_AUTHENTICATOR, false)
    set(value) {
      sharedPreferences.putBoolean(PreferenceKeys.ALLOW_DEVICE_PASSCODE_AUTHENTICATOR, value)
    }

  var allowPasswordAuthenticator: Boolean
    get() = sharedPreferences.getBoolean(PreferenceKeys.ALLOW_PASSWORD_AUTHENTICATOR, false)
    set(value) {
      sharedPreferences.putBoolean(PreferenceKeys.ALLOW_PASSWORD_AUTHENTICATOR, value)
    }

  // This returns a constant false, so sendDiagnostics defaults to false and getSendCrashMode
  // returns DO_NOT_SEND_CRASH before it reads any stored mode.
  fun isCloudLoggingEnabled(): Boolean = false

  var sendDiagnostics: Boolean
    get() = sharedPreferences.getBoolean(PreferenceKeys.SEND_DIAGNOSTICS, isCloudLoggingEnabled())
    set(value) {
      // The crash mode is removed right after the write so that the next getSendCrashMode call
      // falls back to a default based on this new value instead of a stale choice.
      sharedPreferences.putBoolean(PreferenceKeys.SEND_DIAGNOSTICS, value)
      // clear crash reporting preference
      sharedPreferences.remove(PreferenceKeys.SEND_CRASH_MODE)
    }

  fun getSendCrashMode(): String {
    if (!isCloudLoggingEnabled()) {
      return DO_NOT_SEND_CRASH
    }
    // The default applies only while no crash mode is stored. With diagnostics on it is
    // SEND_CRASH; with diagnostics off it is ASK_USER_TO_SEND_CRASH. A stored value always wins.
    val defaultSendMode = if (sendDiagnostics) SEND_CRASH else ASK_USER_TO_SEND_CRASH
    return sharedPreferences.getString(PreferenceKeys.SEND_CRASH_MODE, defaultSendMode)!!
  }

  fun setSendCrashMode(value: String) {
    sharedPreferences.putString(PreferenceKeys.SEND_CRASH_MODE, value)
  }

  // If no timeout is stored, 5 seconds is used.
  fun getCallbackUrlTimeoutInSeconds(): Int =
    sharedPreferences.getInt(PreferenceKeys.CALLBACK_URL_TIMEOUT_IN_SECONDS, 5)

  fun setCallbackUrlTimeoutInSeconds(value: Int) {
    sharedPreferences.putInt(PreferenceKeys.CALLBACK_URL_TIMEOUT_IN_SECONDS, value)
  }

  // All the extra headers are kept as one raw string, empty by default; this class does no parsing
  // or checking.
  fun getRequestHeaders(): String =
    sharedPreferences.getString(PreferenceKeys.ADDITIONAL_HEADERS, "")!!

  fun setRequestHeaders(value: String) {
    sharedPreferences.putString(PreferenceKeys.ADDITIONAL_HEADERS, value)
  }

  // Both PIN bounds default to 6, so an unconfigured PIN must be exactly 6 long. The setters do
  // not check that the minimum stays at or below the maximum.
  var pinMinLength: Int
    get() = sharedPreferences.getInt(PreferenceKeys.PIN_MIN_LENGTH, 6)
    set(value) {
      sharedPreferences.putInt(PreferenceKeys.PIN_MIN_LENGTH, value)
    }

  var pinMaxLength: Int
    get() = sharedPreferences.getInt(PreferenceKeys.PIN_MAX_LENGTH, 6)
    set(value) {
      sharedPreferences.putInt(PreferenceKeys.PIN_MAX_LENGTH, value)
    }

  var previousTamperingInitializationError: String
    get() =
      sharedPreferences.getString(PreferenceKeys.PREVIOUS_TAMPERING_INITIALIZATION_ERROR, "")!!
    set(value) {
      // Unlike most setters here, this one and the next four use the store's synchronous write
      // methods.
      sharedPreferences.synchronousPutString(
        PreferenceKeys.PREVIOUS_TAMPERING_INITIALIZATION_ERROR,
        value
      )
    }

  var previousAppReset: String
    get() = sharedPreferences.getString(PreferenceKeys.PREVIOUS_APP_RESET, "")!!
    set(value) {
      sharedPreferences.synchronousPutString(PreferenceKeys.PREVIOUS_APP_RESET, value)
    }

  var lastStartupAppVersion: String
    get() = sharedPreferences.getString(PreferenceKeys.LAST_STARTUP_APP_VERSION, "")!!
    set(value) {
      sharedPreferences.synchronousPutString(PreferenceKeys.LAST_STARTUP_APP_VERSION, value)
    }

  var agentUpdatedSuccessfullyInBackend: Boolean
    get() = sharedPreferences.getBoolean(PreferenceKeys.AGENT_UPDATED_SUCCESSFULLY, false)
    set(value) {
      sharedPreferences.synchronousPutBoolean(PreferenceKeys.AGENT_UPDATED_SUCCESSFULLY, value)
    }

  var updateCorrelationId: String
    get() = sharedPreferences.getString(PreferenceKeys.UPDATE_CORRELATION_ID, "")!!
    set(value) {
      sharedPreferences.synchronousPutString(PreferenceKeys.UPDATE_CORRELATION_ID, value)
    }

  // The label is "Android", then the model from the provider (or the unknown_model resource if the
  // provider falls back to it), then the local time as "dd MMM yyyy HH:mm:ss". The en-US locale
  // keeps the month abbreviations in English whatever the device language.
  fun createDeviceName(): String {
    val date = LocalDateTime.now()
    val formattedDate =
      date.format(
        DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm:ss", Locale("en", "US"))
      )
    val unknownDeviceModel = resources.getString(R.string.unknown_model)
    val deviceName = deviceDescriptionProvider.get(unknownDeviceModel)
    return "Android $deviceName $formattedDate"
  }

  var firebaseToken: String
    get() = sharedPreferences.getString(PreferenceKeys.FIREBASE_TOKEN, "")!!
    set(value) {
      sharedPreferences.putString(PreferenceKeys.FIREBASE_TOKEN, value)
    }

  // Every key in the store is removed, including the ones outside PreferenceKeys, so all the
  // properties above go back to their defaults.
  fun clearAllPreferences() {
    sharedPreferences.clear()
  }

  fun updateWithDeviceInformation(deviceInformation: DeviceInformation?) {
    // A null device information clears the stored name to the empty string. Otherwise the SDK's
    // name is copied in.
    deviceName = if (deviceInformation == null) "" else deviceInformation.name()
  }

  // These are the values getSendCrashMode can default to. setSendCrashMode accepts any string, so
  // callers are expected to pass one of these.
  companion object {
    const val DO_NOT_SEND_CRASH = "DoNotSendCrash"
    const val ASK_USER_TO_SEND_CRASH = "AskUserToSendCrash"
    const val SEND_CRASH = "SendCrash"
  }
}

/*
 * Moves account data that older releases kept in a plain SharedPreferences file, named after the
 * package with a _preferences suffix, into the current account store and app preferences. That
 * legacy file is opened once at construction and kept only if it holds entries, and each step does
 * nothing when it is absent. The pre-1.9 step builds Account records from SDK authenticators and
 * device information, then removes the old keys. The pre-2.8 step adds a server base URL to the
 * stored JSON account records. The pre-2.9 step sets a PIN length on them, copies the entries into
 * AppSharedPreferences and clears the legacy file.
 */
package ch.admin.viam.vaccess.services.migration

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import ch.admin.viam.vaccess.base.Settings
import ch.admin.viam.vaccess.services.account.Account
import ch.admin.viam.vaccess.services.account.AccountDescriptionProvider
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.services.account.AccountUtil
import ch.admin.viam.vaccess.util.AppSharedPreferences
import ch.admin.viam.vaccess.util.EnrollmentExtensions.Companion.isEnrolled
import ch.admin.viam.vaccess.util.Ln
import ch.nevis.mobile.sdk.api.Configuration
import ch.nevis.mobile.sdk.api.localdata.Authenticator
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Instant
import javax.inject.Inject

class SettingsMigrator @Inject constructor(
    private val accountStore: AccountStore,
    private val appSharedPreferences: AppSharedPreferences,
    private val accountDescriptionProvider: AccountDescriptionProvider,
    private val sdkConfiguration: Configuration,
    private val settings: Settings,
    private val gson: Gson,
    @ApplicationContext private val context: Context
) : Migrator {

    /**
     * Null when the file has no entries, as on a fresh install or after the pre-2.9 step cleared
     * it. It is read once, so clearing the file later does not make this field null in the same
     * instance.
     */
    private val pre29SharedPreferences: SharedPreferences? = context
        .getSharedPreferences(
            "${context.packageName}_preferences",
            Context.MODE_PRIVATE
        ).takeIf { it.all.isNotEmpty() }

    companion object {
        private val TAG = "javaClass"
        /**
         * Marker written into the legacy file after the pre-2.8 step, so that step rewrites the
         * records at most once.
         */
        const val MIGRATION_FROM_PRE_2_8_DONE = "migrationFromPre28Done"

        // Just for migration purpose
        const val PRE_1_9_USER_REGISTRATION_KEY = "userRegistration"
        const val PRE_1_9_USERNAME_KEY = "username"
        const val PRE_1_9_REGISTERED_AUTHENTICATOR_AAID = "registeredAuthenticatorAaid"
        /**
         * PRE_2_9_PIN_LENGTH is given to new accounts in the pre-1.9 step and to every JSON record
         * in the pre-2.9 step.
         */
        const val PRE_1_9_PIN_ENROLLED = "pinEnrolled"

        // Just for migration purpose
        const val PRE_2_9_PIN_LENGTH = 6

    }

    /**
     * Migrate account data from [Settings] to [Account].
     * This migration concerns version ≤ 1.8
     */
    override fun migrateIfNeededFromPre19(
        authenticators: Set<Authenticator>,
        deviceInformation: DeviceInformation?
    ) {
        // Any one of the four old keys triggers the migration. Their values are never read,
        // because accounts are built only from the SDK authenticators.
        if (containsPre19Preferences()) {
            Ln.d(TAG, "Migrating Settings to AccountStore")
            val registeredUsernameMap =
                AccountUtil.registeredUsernameMap(authenticators = authenticators)
            Ln.d(TAG, "registeredUsernameMap: $registeredUsernameMap")
            val newAccounts = mutableSetOf<Account>()
            // Each username in the map, with its authenticators, yields exactly one new account.
            registeredUsernameMap.forEach { (username: String, authenticatorSet: Set<Authenticator>) ->
                val registeredAuthenticatorAaidSet = authenticatorSet
                    .filter { authenticator: Authenticator -> authenticator.registration().isRegistered(username) }
                    .map { it.aaid() }
                // Registered and enrolled AAIDs are collected separately, so an authenticator can
                // be registered for a user without counting as enrolled. The enrollment check also
                // receives the current class-2 sensor setting.
                val enrolledAuthenticatorAaidSet = authenticatorSet
                    .filter { authenticator: Authenticator ->
                        authenticator.userEnrollment().isEnrolled(
                            username,
                            settings.allowClass2Sensors
                        )
                    }
                    .map { it.aaid() }
                // The description depends on the accounts already created in this loop.
                // dispatchTargetId is the id of the first device pair whose username matches, or
                // null when none matches or there is no device information.
                val newAccount = Account(
                    username = username,
                    serverBaseUrl = sdkConfiguration.baseUrl(),
                    description = accountDescriptionProvider.descriptionForNewAccount(newAccounts),
                    registeredAuthenticators = registeredAuthenticatorAaidSet.toSortedSet(),
                    enrolledAuthenticators = enrolledAuthenticatorAaidSet.toSortedSet(),
                    dispatchTargetId = deviceInformation?.idUsernamePairs()?.asSequence()
                        ?.filter { it.username() == username }
                        ?.map { it.id() }
                        ?.firstOrNull(),
                    creationTimeInMillis = Instant.now().toEpochMilli(),
                    pinLength = PRE_2_9_PIN_LENGTH
                )
                // Added before the next username is handled, so the next description takes this
                // account into account.
                newAccounts += newAccount
                Ln.d(TAG, "newAccounts: $newAccounts")
                accountStore.storeNewAccount(newAccount)
            }
            // Old keys are removed only after every account is stored. If storing throws, the keys
            // remain and the check at the top passes again on the next call.
            cleanUpPre19Preferences()
        } else Ln.d(TAG, "Migration from Settings to AccountStore not required")
    }

    /**
     * Add the server base URL to stored account records that lack it
     */
    @SuppressLint("ApplySharedPref")
    override fun migrateIfNeededFromPre28() {
        // Runs only when the legacy file exists and lacks the done marker.
        if (hasPre29SharedPreferences()) {
            pre29SharedPreferences!!.run {
                if (!contains(MIGRATION_FROM_PRE_2_8_DONE)) {
                    val jsonString =
                        pre29SharedPreferences.getString("accountRecords", "[]")
                    val jsonArray = gson.fromJson(jsonString, JsonArray::class.java)
                    var changed = false

                    jsonArray.asList().forEach { element ->
                        val jsonObject = element as JsonObject
                        // Records that already have a URL are left unchanged. For example, with
                        // three records of which one lacks the field, one property is added and a
                        // single write follows.
                        if (!jsonObject.has("serverBaseUrl")) {
                            jsonObject.addProperty(
                                "serverBaseUrl",
                                sdkConfiguration.baseUrl().toString()
                            )
                            changed = true
                        }
                    }

                    if (changed) {
                        edit().putString("accountRecords", jsonArray.toString()).commit()
                    }

                    // Written even when nothing changed, so this step does not parse the records
                    // again.
                    edit().putString(MIGRATION_FROM_PRE_2_8_DONE, "true").commit()
                }
            }
        }
    }

    /**
     * Migrate SharedPreferences to EncryptedSharedPreferences
     */
    @SuppressLint("ApplySharedPref")
    override fun migrateIfNeededFromPre29() {
        if (hasPre29SharedPreferences()) {
            Ln.d(
                TAG,
                "Migrating SharedPreferences to EncryptedPreferences from pre 2.9.0"
            )
            pre29SharedPreferences?.run {
                // version 2.9.0 -> encrypted preferences are introduced => migration
                if (this.contains("accountRecords")) {
                    val jsonString = this.getString("accountRecords", "[]")
                    val jsonArray = gson.fromJson(jsonString, JsonArray::class.java)
                    jsonArray.asList().forEach { element ->
                        val jsonObject = element as JsonObject
                        jsonObject.addProperty("pinLength", PRE_2_9_PIN_LENGTH)
                    }
                    // An empty array is not written back.
                    if (!jsonArray.isEmpty()) this.edit()
                        .putString("accountRecords", gson.toJson(jsonArray)).commit()
                }
                // The copy happens after the JSON rewrite, so the copied records carry pinLength.
                // Because the service runs the pre-2.8 step first, they also carry serverBaseUrl.
                pre29SharedPreferences!!.copyTo(appSharedPreferences)
                // Clearing leaves the file empty, so an instance created later gets null for the
                // legacy field and all three steps skip.
                pre29SharedPreferences!!.edit().clear().commit()
            }
        } else {
            Ln.d(TAG, "Preferences already migrated from 2.9.0")
        }
    }

    /**
     * Returns false when the legacy file is absent.
     */
    private fun containsPre19Preferences(): Boolean {
        pre29SharedPreferences?.also {
            if (it.contains(PRE_1_9_USER_REGISTRATION_KEY) || it.contains(
                    PRE_1_9_REGISTERED_AUTHENTICATOR_AAID
                ) || it.contains(PRE_1_9_PIN_ENROLLED) || it.contains(PRE_1_9_USERNAME_KEY)
            ) return true
        }
        return false
    }

    private fun cleanUpPre19Preferences() {
        pre29SharedPreferences!!.edit().remove(PRE_1_9_USER_REGISTRATION_KEY)
            .remove(PRE_1_9_REGISTERED_AUTHENTICATOR_AAID).remove(PRE_1_9_PIN_ENROLLED)
            .remove(PRE_1_9_USERNAME_KEY)
            .commit()
    }

    /**
     * Synchronous writes make every value stored before the caller clears the source. Null values
     * and types other than String, Int and Boolean, such as Long, Float or string sets, are not
     * copied.
     */
    private fun SharedPreferences.copyTo(dest: AppSharedPreferences) {
        val allEntries = this.all
        for ((key, value) in allEntries) {
            if (value != null) {
                when (value) {
                    is String -> dest.synchronousPutString(key, value)
                    is Int -> dest.synchronousPutInt(key, value)
                    is Boolean -> dest.synchronousPutBoolean(key, value)
                }
            }
        }
    }

    private fun hasPre29SharedPreferences(): Boolean {
        return pre29SharedPreferences != null
    }
}

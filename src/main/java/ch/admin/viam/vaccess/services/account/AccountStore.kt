package ch.admin.viam.vaccess.services.account

import ch.admin.viam.vaccess.base.Settings
import ch.admin.viam.vaccess.util.AppSharedPreferences
import ch.admin.viam.vaccess.util.EnrollmentExtensions
import ch.admin.viam.vaccess.util.Ln
import ch.nevis.mobile.sdk.api.localdata.Authenticator
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation
import ch.nevis.mobile.sdk.api.localdata.LocalData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.net.URI
import java.util.Collections

/**
 * Stores all information about the user accounts used for the AppSDK and provides them when needed.
 */
class AccountStore(
    private val preferences: AppSharedPreferences,
    private val gson: Gson,
    private val localDataProvider: () -> LocalData,
    private val settings: Settings
) {
    /**
     * Both caches start null and are filled lazily; a null cachedAccounts means the accounts have
     * not yet been rebuilt from the SDK's local data in this instance.
     */
    private var cachedAccountRecords: Set<AccountRecord>? = null
    private var cachedAccounts: Set<Account>? = null
    /**
     * Gson needs the parameterized Set<AccountRecord> type, because a plain Set class would
     * deserialize the elements as untyped maps.
     */
    private val type: Type = TypeToken.getParameterized(Set::class.java, AccountRecord::class.java).type

    /**
     * All known accounts. On first access they are synchronized with the AppSDK's local data via
     * [synchronizeWithLocalData].
     */
    val accounts: Set<Account>
        @JvmName("accountsSet") get() {
            if (cachedAccounts == null) {
                synchronizeWithLocalData()
            }
            // Safe to force-unwrap because synchronizeWithLocalData always ends with
            // cachedAccounts set, or throws.
            return cachedAccounts!!
        }

    fun getAccounts(): Set<Account> = accounts

    fun noUserRegistered(): Boolean = accounts.isEmpty()

    /**
     * Stores a new account but only if no other account with the same username or
     * description exists.
     *
     * @param account The account to be stored.
     * @throws IllegalArgumentException If there is already an account with the same username or description.
     */
    @Throws(IllegalArgumentException::class)
    fun storeNewAccount(account: Account) {
        val startTime = System.currentTimeMillis()
        checkNewAccountIsValid(account)
        // The record is persisted before the in-memory account set is rebuilt, so a failure after
        // this point leaves preferences ahead of the cache.
        val mutableAccountRecords = accountRecords().toMutableSet()
        mutableAccountRecords.add(account.toAccountRecord())
        cachedAccountRecords = mutableAccountRecords
        preferences.putString(ACCOUNT_RECORDS_KEY, gson.toJson(mutableAccountRecords))
        // Reading accounts here may trigger a full synchronization, which only keeps accounts the
        // SDK knows, before the new one is added.
        val mutableAccountList = accounts.toSortedSet()
        mutableAccountList.add(account)
        // Icons follow sorted position, so adding one account can change the icon of every account
        // sorted after it.
        cachedAccounts = mutableAccountList.mapIndexed { index, account1 ->
            account1.copy(icon = Account.iconForIndex(index))
        }.toSet()
        val time = System.currentTimeMillis() - startTime
        Ln.d(TAG, "Time required to store account: $time ms")
    }

    /**
     * Updates the description for a given account.
     *
     * @param username The username of the account which has its description updated.
     * @param newDescription The new description of the account.
     */
    fun updateAccountDescription(username: String, newDescription: String) {
        val mutableAccountList = accounts.toMutableSet()
        // Throws for an unknown username rather than returning, so callers must pass a registered
        // account.
        val account = mutableAccountList.firstOrNull { it.username == username }
            ?: throw IllegalArgumentException("No account for username \"$username\"")
        if (account.description == newDescription) {
            // Description is the same, so we leave early
            return
        }
        // This runs after the equality check above, so an account keeping its own description is
        // never rejected as a duplicate of itself.
        val foundAccountWithSameDescription = mutableAccountList.any { it.description == newDescription }
        if (foundAccountWithSameDescription) {
            throw IllegalArgumentException("Account with description \"$newDescription\" already exists")
        }
        val newAccount = account.copy(description = newDescription)
        // The old instance is removed before the copy is added; data class equality includes the
        // changed field, so add alone would keep both.
        mutableAccountList.remove(account)
        mutableAccountList.add(newAccount)
        sortCacheAndStoreAccounts(mutableAccountList)
    }

    /**
     * Updates the pin length for a given account.
     *
     * @param username The username of the account which has its pin length updated.
     * @param pinLength The pin Length of the account.
     */
    fun updateAccountPinLength(username: String, pinLength: Int) {
        val mutableAccountList = accounts.toMutableSet()
        val account = mutableAccountList.firstOrNull { it.username == username }
            ?: throw IllegalArgumentException("No account for username \"$username\"")
        // No early return here, unlike the other updates; sortCacheAndStoreAccounts still skips
        // the write when the records are unchanged.
        val newAccount = account.copy(pinLength = pinLength)
        mutableAccountList.remove(account)
        mutableAccountList.add(newAccount)
        sortCacheAndStoreAccounts(mutableAccountList)
    }

    /**
     * Updates whether class 2 sensors are allowed for the given username's account.
     *
     * @param username The username for which the setting is updated.
     * @param allowClass2Sensors Whether class 2 sensors are allowed.
     */
    fun updateAllowClass2Sensors(username: String, allowClass2Sensors: Boolean) {
        val mutableAccountList = accounts.toMutableSet()
        val account = mutableAccountList.firstOrNull { it.username == username }
            ?: throw IllegalArgumentException("No account for username \"$username\"")
        if (account.allowClass2Sensors == allowClass2Sensors) {
            // The updated value is equal to the old value, so we leave early
            return
        }
        val newAccount = account.copy(allowClass2Sensors = allowClass2Sensors)
        mutableAccountList.remove(account)
        mutableAccountList.add(newAccount)
        sortCacheAndStoreAccounts(mutableAccountList)
    }

    /**
     * Synchronizes all known accounts with the user registrations and authenticators known to the
     * AppSDK. It also updates all authenticators which are in use by each account.
     */
    fun synchronizeWithLocalData() {
        val startTime = System.currentTimeMillis()
        val localData = localDataProvider()
        val authenticators = localData.authenticators()
        val deviceInfo = localData.deviceInformation().orElse(null)
        val authenticatorsForUsername = AccountUtil.registeredUsernameMap(authenticators)
        val accountRecords = accountRecords()
        val alreadyRegisteredUsers = mutableSetOf<Account>()
        // Only usernames with at least one SDK registration become accounts, so stored records
        // without a registration drop out on the next store.
        authenticatorsForUsername.forEach { (username, authenticators) ->
            val accountRecord = findAccountRecordForUsername(accountRecords, username)
                ?: throw IllegalStateException("Unknown username: $username")
            val account = createUpdatedAccount(accountRecord, authenticators, deviceInfo)
            alreadyRegisteredUsers.add(account)
        }
        // On first access cachedAccounts is null, so this always stores once; later calls write
        // only when the rebuilt set differs.
        if (cachedAccounts != alreadyRegisteredUsers) {
            sortCacheAndStoreAccounts(alreadyRegisteredUsers)
        }
        val time = System.currentTimeMillis() - startTime
        Ln.d(TAG, "Time required to update accounts with SDK authenticators: $time ms")
    }

    /**
     * Initializes all properties holding the stored data. Also deletes all stored data.
     */
    fun cleanup() {
        // Storing an empty set overwrites the persisted records with an empty JSON array rather
        // than removing the key.
        sortCacheAndStoreAccounts(Collections.emptySet())
    }

    private fun checkNewAccountIsValid(account: Account) {
        val accountRecords = accountRecords()
        val existingAccountWithSameUsername = findAccountRecordForUsername(accountRecords, account.username)
        if (existingAccountWithSameUsername != null) {
            throw IllegalArgumentException(
                "There is already an account for username \"${account.username}\""
            )
        }
        // Description uniqueness is checked against stored records, which may include records for
        // usernames no longer registered in the SDK.
        val foundAccountWithSameDescription = accountRecords.any { it.description == account.description }
        if (foundAccountWithSameDescription) {
            throw IllegalArgumentException(
                "There is already an account with description \"${account.description}\""
            )
        }
    }

    private fun createUpdatedAccount(
        accountRecord: AccountRecord,
        registeredAuthenticators: Set<Authenticator>,
        deviceInformation: DeviceInformation?
    ): Account {
        val username = accountRecord.username
        // authenticatorsInUse lists authenticators registered for the user, while the enrolled
        // list depends on the global settings flag, not the account's own allowClass2Sensors.
        val authenticatorsInUse = registeredAuthenticators
            .filter { it.registration().isRegistered(username) }
            .map { it.aaid() }
        val enrolledAuthenticators = registeredAuthenticators
            .filter { with(EnrollmentExtensions) { it.userEnrollment().isEnrolled(username, settings.allowClass2Sensors) } }
            .map { it.aaid() }
        val pinLength = accountRecord.pinLength

        val dispatchTargetId = dispatchTargetIdForUsername(username, deviceInformation)

        // The icon is not passed here; sortCacheAndStoreAccounts assigns it by sorted position.
        return Account(
            accountRecord.username,
            URI.create(accountRecord.serverBaseUrl),
            accountRecord.description,
            creationTimeInMillis = accountRecord.creationTimeInMillis,
            allowClass2Sensors = accountRecord.allowClass2Sensors,
            registeredAuthenticators = authenticatorsInUse.toSortedSet(),
            enrolledAuthenticators = enrolledAuthenticators.toSortedSet(),
            pinLength = pinLength,
            dispatchTargetId = dispatchTargetId
        )
    }

    private fun findAccountRecordForUsername(accounts: Set<AccountRecord>, username: String): AccountRecord? {
        return accounts.firstOrNull { it.username == username }
    }

    private fun sortCacheAndStoreAccounts(accounts: Set<Account>) {
        // Sorting uses Account's natural order, and the icon index is reassigned on every store.
        val sortedAccounts = accounts.toSortedSet().mapIndexed { index, account1 ->
            account1.copy(icon = Account.iconForIndex(index))
        }.toSet()
        cachedAccounts = sortedAccounts
        val accountRecordsToStore = sortedAccounts.map { it.toAccountRecord() }.toSet()
        // Comparing with cachedAccountRecords avoids rewriting preferences when nothing persisted
        // changed, for example when only authenticators differ.
        if (cachedAccountRecords != accountRecordsToStore) {
            preferences.putString(ACCOUNT_RECORDS_KEY, gson.toJson(accountRecordsToStore))
            cachedAccountRecords = accountRecordsToStore
        }
    }

    private fun Account.toAccountRecord() =
        AccountRecord(username, description, serverBaseUrl.toString(), creationTimeInMillis, allowClass2Sensors, pinLength)

    private fun accountRecords(): Set<AccountRecord> {
        val startTime = System.currentTimeMillis()
        // The cache wins over preferences; once loaded, preferences are only read again if the
        // cache is reset to null.
        val records = cachedAccountRecords ?: (if (preferences.contains(ACCOUNT_RECORDS_KEY)) {
            val json = preferences.getString(ACCOUNT_RECORDS_KEY, null)
            val fromJson: Set<AccountRecord>? = gson.fromJson(json, type)
            // A present key whose JSON parses to null fails here with a NullPointerException
            // instead of being treated as empty.
            fromJson!!
        } else {
            emptySet()
        })
        val time = System.currentTimeMillis() - startTime
        cachedAccountRecords = records
        Ln.d(TAG, "Time required to read accounts from preferences $time ms")
        return records
    }

    private fun dispatchTargetIdForUsername(username: String, deviceInformation: DeviceInformation?): String? {
        // If a username has several pairs, the first id in the SDK's order is used; no device
        // information gives null.
        return deviceInformation?.idUsernamePairs()?.filter { it.username() == username }?.map { it.id() }?.firstOrNull()
    }

    companion object {
        private const val TAG = "javaClass"
        const val ACCOUNT_RECORDS_KEY = "accountRecords"
    }
}

package ch.admin.viam.vaccess.services.account

import ch.admin.viam.vaccess.R
import ch.nevis.mobile.sdk.api.localdata.Authenticator

/**
 * Contains utility functions for account processing.
 */
object AccountUtil {

    /**
     * Creates a map which contains all registered usernames from the given authenticators as keys,
     * and their respective authenticators as values. One authenticator can be listed multiple times.
     *
     * @param authenticators The list of authenticators from which we want to extract the usernames.
     * @return The registered username map.
     */
    fun registeredUsernameMap(authenticators: Collection<Authenticator>): Map<String, Set<Authenticator>> {
        // A set per username keeps each authenticator once per user, while the same authenticator
        // can appear under several users.
        val usernameMap = mutableMapOf<String, MutableSet<Authenticator>>()
        for (authenticator in authenticators) {
            val usernames = registeredUsernames(authenticator)
            usernames.forEach { username ->
                val authenticatorSet = usernameMap.getOrPut(username) { mutableSetOf() }
                authenticatorSet.add(authenticator)
            }
        }
        return usernameMap
    }

    /**
     * Validates if the account description is valid.
     *
     * @param newDescription The validated description.
     * @param username The username for which we validate the description.
     * @param accounts A list of all existing accounts.
     * @return The ID to the error message if an error occurs, null otherwise.
     */
    fun errorForNewDescription(newDescription: String?, username: String, accounts: Set<Account>): Int? {
        // An unknown username is a programming error and throws, whereas invalid user input is
        // reported as a string resource id.
        if (usernameIsUnknown(username, accounts)) {
            throw IllegalArgumentException("Unknown username \"$username\"")
        }
        // Null, empty and whitespace-only descriptions all give the same error, checked before
        // uniqueness.
        return if (newDescription.isNullOrBlank()) {
            R.string.account_naming_screen_error_no_description_provided
        } else if (descriptionExistsForAnotherAccount(username, newDescription, accounts)) {
            R.string.account_naming_screen_error_description_already_exists
        } else {
            null
        }
    }

    /**
     * Indicates whether the given description differs from the account's current description.
     *
     * @param username The username of the account to compare against.
     * @param desc The description to compare.
     * @param accounts A list of all existing accounts.
     * @return True, if the description differs from the current one, false otherwise.
     */
    fun descriptionChanged(username: String, desc: String, accounts: Set<Account>): Boolean {
        // first throws NoSuchElementException if the username is not among the accounts.
        return accounts.first { it.username == username }.description != desc
    }

    private fun registeredUsernames(authenticator: Authenticator): Set<String> {
        // toSet collapses repeated usernames within one authenticator's registrations.
        return authenticator.registration().registeredAccounts().map { it.username() }.toSet()
    }

    private fun usernameIsUnknown(username: String, accounts: Set<Account>): Boolean {
        return accounts.none { it.username == username }
    }

    private fun descriptionExistsForAnotherAccount(username: String, desc: String, accounts: Set<Account>): Boolean {
        // The account being renamed is excluded, so keeping its current description is not
        // reported as a duplicate.
        return accounts.any { it.username != username && it.description == desc }
    }
}

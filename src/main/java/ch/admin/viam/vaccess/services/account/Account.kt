/*
 * Holds one account's server, description, icon, authenticator sets and PIN settings, and gives
 * accounts an ordering: creation time first, then scalar fields, then the registered and the
 * enrolled authenticator sets.
 */
package ch.admin.viam.vaccess.services.account

import ch.admin.viam.vaccess.R
import java.net.URI

data class Account(
    val username: String,
    val serverBaseUrl: URI,
    val description: String,
    val icon: Int = iconForIndex(0),
    val registeredAuthenticators: Set<String>,
    val enrolledAuthenticators: Set<String>,
    val dispatchTargetId: String? = null,
    val creationTimeInMillis: Long = System.currentTimeMillis(),
    val allowClass2Sensors: Boolean = false,
    val pinLength: Int
) : Comparable<Account> {
    init {
        // Throws IllegalArgumentException when the set is empty, so every Account has at least one
        // registered authenticator.
        require(registeredAuthenticators.isNotEmpty()) { "Registered authenticators are required" }
    }

    override fun compareTo(other: Account): Int {
        // The same instance always compares as equal.
        if (this === other) return 0

        // compareValuesBy tries each selector in order and returns the first non-zero result; a
        // null dispatchTargetId sorts before any non-null one.
        compareValuesBy(this, other,
                { it.creationTimeInMillis },
                { it.description },
                { it.serverBaseUrl },
                { it.icon },
                { it.dispatchTargetId },
                { it.pinLength }
        ).run {
            if (this != 0) return this
        }
        compare(this.registeredAuthenticators, other.registeredAuthenticators).run {
            if (this != 0) return this
        }
        return compare(this.enrolledAuthenticators, other.enrolledAuthenticators)
    }

    /**
     * The larger set sorts after the smaller; equal-size sets are compared element by element
     * after sorting, e.g. {"b","a"} against {"a","c"} ties on "a", then "b" < "c" gives a negative
     * result.
     */
    private fun compare(set1: Set<String>, set2: Set<String>): Int {
        if (set1.size > set2.size) {
            return 1
        } else if (set1.size < set2.size) {
            return -1
        }

        val s1 = set1.toSortedSet()
        val s2 = set2.toSortedSet()

        s1.zip(s2).forEach { (i1, i2) ->
            i1.compareTo(i2).run {
                if (this != 0) return this
            }
        }

        return 0
    }

    companion object {
        fun iconForIndex(accountIndex: Int): Int {
            // Icons repeat every five accounts, e.g. index 7 gives 7 % 5 = 2, the third drawable;
            // a negative index gives a negative remainder and reaches the else branch.
            return when (accountIndex % 5) {
                0 -> R.drawable.common_account_1
                1 -> R.drawable.common_account_2
                2 -> R.drawable.common_account_3
                3 -> R.drawable.common_account_4
                4 -> R.drawable.common_account_5
                else -> throw IllegalStateException()
            }
        }
    }
}

/*
 * Fragment manager helpers: find the first child of the navigation host, and start a transaction
 * for showing a tagged dialog.
 */
package ch.admin.viam.vaccess.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Null when there is no primary navigation fragment; first() throws if that fragment has no
 * children.
 */
val FragmentManager.currentNavigationFragment: Fragment?
    get() = primaryNavigationFragment?.childFragmentManager?.fragments?.first()

/**
 * Begins a back-stack transaction, removing any fragment already added with this tag.
 */
fun FragmentManager.beginTransactionForDialog(tag: String): FragmentTransaction {
    val transaction = beginTransaction()
    val prev = findFragmentByTag(tag)
    if (prev != null) {
        transaction.remove(prev)
    }
    // The back stack entry has no name, and a back press undoes the removal along with whatever
    // the caller adds.
    transaction.addToBackStack(null)
    return transaction
}

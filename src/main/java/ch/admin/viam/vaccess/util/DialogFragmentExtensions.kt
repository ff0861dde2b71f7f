package ch.admin.viam.vaccess.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Version of [DialogFragment.show] which is safe to use even after the Activity state has been saved.
 */
fun DialogFragment.showAllowingStateLoss(manager: FragmentManager, tag: String) {
    // Commits even after onSaveInstanceState, where show() would throw; the dialog may be lost if
    // state is restored.
    val ft: FragmentTransaction = manager.beginTransaction()
    ft.add(this, tag)
    ft.commitAllowingStateLoss()
}

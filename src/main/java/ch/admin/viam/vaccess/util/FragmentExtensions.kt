/*
 * Builds a view binding delegate for a fragment from a factory that maps its root View to the
 * binding.
 */
package ch.admin.viam.vaccess.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> Fragment.viewBindings(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegateImpl(this, viewBindingFactory)

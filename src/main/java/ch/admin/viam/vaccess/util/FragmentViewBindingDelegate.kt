/*
 * Read-only property delegate that gives a fragment its view binding of type T.
 */
package ch.admin.viam.vaccess.util

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

interface FragmentViewBindingDelegate<T : ViewBinding> : ReadOnlyProperty<Fragment, T>

/*
 * Lazily creates a fragment's view binding and caches it for the life of the current view. An
 * observer added when the fragment is created hooks each new view lifecycle and clears the cache
 * when that view is destroyed.
 */
package ch.admin.viam.vaccess.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class FragmentViewBindingDelegateImpl<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T
) : FragmentViewBindingDelegate<T> {
    /**
     * Null until the first read while a view exists, and null again after each view is destroyed.
     */
    private var binding: T? = null

    init {
        // Drops the cached binding once the fragment's view is destroyed
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Comparing the root also rejects a binding left over from an earlier view of the same
        // fragment.
        if (binding != null && binding!!.root == thisRef.view) return binding!!

        val view = thisRef.view
        // The view null check has to come first, because viewLifecycleOwner throws when the
        // fragment has no view.
        if (view == null || !fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Attempted to get Fragment binding while it's not initialized!")
        }
        try {
            binding = viewBindingFactory(view)
            return binding!!
        } catch (exception: Exception) {
            throw IllegalStateException("Attempted to get Fragment binding while it cannot be initialized!")
        }
    }

}

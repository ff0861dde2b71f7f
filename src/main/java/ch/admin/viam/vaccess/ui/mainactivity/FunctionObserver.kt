/*
 * Adapts a plain lambda into a LiveData Observer, forwarding every changed value.
 */
package ch.admin.viam.vaccess.ui.mainactivity

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) = function(value)
}

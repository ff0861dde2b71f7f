/*
 * LiveData that hands each set value to observers only once, so a value is not redelivered when an
 * observer subscribes again. setValue raises mPending, and the wrapping observer clears it
 * atomically before delivering. With several observers, only the first to run receives the value.
 */
package ch.admin.viam.vaccess.util

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Deliver a value only once per setValue call
        super.observe(owner, Observer { value: T? ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(value as T)
            }
        })
    }

    @MainThread
    public override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }

    @MainThread
    fun call() {
        // Fires an event without payload; observers receive null.
        this.value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}

package ch.admin.viam.vaccess.base

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import ch.admin.viam.vaccess.BR

/**
 * Default [NotifiableObservable]: keeps the callbacks and reports changes with the delegator as
 * the source.
 */
class BaseNotifiableObservable : NotifiableObservable {
    private val callbacks = PropertyChangeRegistry()
    private var delegator: NotifiableObservable = this

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    override fun notifyChange() {
        callbacks.notifyCallbacks(delegator, BR._all, null)
    }

    override fun notifyPropertyChanged(propertyId: Int) {
        callbacks.notifyCallbacks(delegator, propertyId, null)
    }

    override fun setDelegator(notifiableObservable: NotifiableObservable) {
        delegator = notifiableObservable
    }
}

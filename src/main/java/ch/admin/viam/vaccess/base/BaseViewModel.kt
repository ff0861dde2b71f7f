/*
 * Combines an Android ViewModel with data-binding observability by forwarding every Observable and
 * NotifiableObservable call to a BaseNotifiableObservable field. The init block registers this
 * view model as the delegate's delegator, so changes are reported on its behalf.
 */
package ch.admin.viam.vaccess.base

import androidx.databinding.Observable
import androidx.lifecycle.ViewModel

/**
 * Base [ViewModel] that supports bindable observable properties.
 * @see NotifiableObservable
 *
 */
open class BaseViewModel : ViewModel(), NotifiableObservable {

    private val delegate = BaseNotifiableObservable()

    init {
        setDelegator(this)
    }

    /**
     * The callback is force-unwrapped, so passing null throws a NullPointerException instead of
     * being ignored.
     */
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) =
        delegate.addOnPropertyChangedCallback(callback!!)

    override fun <T : Any> bindable(
        initialValue: T,
        propertyId: Int,
        onValueChanged: ((T, T) -> Unit)?
    ) = delegate.bindable(initialValue, propertyId, onValueChanged)

    override fun notifyChange() = delegate.notifyChange()

    override fun notifyPropertyChanged(propertyId: Int) = delegate.notifyPropertyChanged(propertyId)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) =
        delegate.removeOnPropertyChangedCallback(callback!!)

    override fun setDelegator(notifiableObservable: NotifiableObservable) =
        delegate.setDelegator(notifiableObservable)
}

package ch.admin.viam.vaccess.base

import androidx.databinding.Observable
import androidx.lifecycle.LifecycleObserver

/**
 * Interface for updatable and notifiable objects.
 *
 */
interface NotifiableObservable : Observable, LifecycleObserver {

    /**
     * Creates a new [BindableProperty] property of type [T], setting initial value to [initialValue]
     * and linking it to this observable, which is notified with [propertyId] on every change.
     */
    fun <T : Any> bindable(
        initialValue: T,
        propertyId: Int,
        onValueChanged: ((T, T) -> Unit)? = null
    ): BindableProperty<T> = BindableProperty(
        initialValue,
        this,
        propertyId,
        onValueChanged
    )

    /**
     * Forces `Observable` properties and/or any internal content which depends on other's updates
     * to notify any view component.
     */
    fun notifyChange()

    /**
     * Forces `Observable` properties to notify their views (if any) that they've been changed.
     *
     * ## Usage
     * ```
     * var someField: T
     *     get() = internalProperty
     *     set(value) {
     *         if (internalProperty != value) {
     *             internalProperty = value
     *             notifyPropertyChanged(BR.someField)
     *         }
     *     }
     * ```
     */
    fun notifyPropertyChanged(propertyId: Int)

    /**
     * Sets the [Observable] which would be called to notify view components for properties' changes.
     * It might be the same observable that invoked this method, or a different one as well.
     */
    fun setDelegator(notifiableObservable: NotifiableObservable)
}

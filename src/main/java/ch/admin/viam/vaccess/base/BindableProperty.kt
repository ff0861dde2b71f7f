package ch.admin.viam.vaccess.base

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Observable property tied to [observable]. When this property is updated, then notifies [observable]
 * of property change by passing [propertyId].
 *
 */
class BindableProperty<T : Any>(
    initialValue: T,
    private val observable: NotifiableObservable,
    private val propertyId: Int,
    private val onValueChanged: ((T, T) -> Unit)? = null
) : ObservableProperty<T>(initialValue) {

    /**
     * Equal values are rejected here, so assigning the same value neither stores it nor notifies.
     */
    override fun beforeChange(
        property: KProperty<*>,
        oldValue: T,
        newValue: T
    ): Boolean = oldValue != newValue

    /**
     * Listeners are notified before onValueChanged runs, so bound views see the new value first.
     */
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        observable.notifyPropertyChanged(propertyId)
        onValueChanged?.invoke(oldValue, newValue)
    }
}

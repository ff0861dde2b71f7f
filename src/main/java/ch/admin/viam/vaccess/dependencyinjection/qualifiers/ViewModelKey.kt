/*
 * Dagger map key with one member and default unwrapping, so the KClass itself becomes the key;
 * runtime retention keeps it readable by reflection.
 */
package ch.admin.viam.vaccess.dependencyinjection.qualifiers

import androidx.lifecycle.ViewModel

import dagger.MapKey

import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.reflect.KClass

@MustBeDocumented
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class ViewModelKey(val value: KClass<out ViewModel>)

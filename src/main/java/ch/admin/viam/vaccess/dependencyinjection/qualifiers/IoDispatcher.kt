/*
 * Qualifier letting this binding coexist with others of the same type.
 */
package ch.admin.viam.vaccess.dependencyinjection.qualifiers

import javax.inject.Qualifier

@Qualifier
annotation class IoDispatcher

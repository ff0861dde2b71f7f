/*
 * Qualifier marking one binding among several of the same type.
 */
package ch.admin.viam.vaccess.dependencyinjection.qualifiers

import javax.inject.Qualifier

@Qualifier
annotation class RegistrationAuthenticatorFilter

/*
 * Qualifier telling this binding apart from others of the same type.
 */
package ch.admin.viam.vaccess.dependencyinjection.qualifiers

import javax.inject.Qualifier

@Qualifier
annotation class AuthenticationAuthenticatorFilter

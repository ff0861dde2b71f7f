/*
 * Qualifier that separates this binding from other bindings of its type.
 */
package ch.admin.viam.vaccess.dependencyinjection.qualifiers

import javax.inject.Qualifier

@Qualifier
annotation class DefaultExecutorService

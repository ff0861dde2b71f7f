/*
 * Qualifier whose string value tells apart bindings of one type.
 */
package ch.admin.viam.vaccess.dependencyinjection.qualifiers

import javax.inject.Qualifier

@Qualifier
annotation class PermissionHandling(val value: String)

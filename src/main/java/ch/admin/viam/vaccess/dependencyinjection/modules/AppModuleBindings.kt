/*
 * Makes Hilt supply DefaultXCallBackURIConfiguration wherever XCallBackURIConfiguration is
 * injected. @Binds adds no scope, so the implementation's own annotation decides whether instances
 * are shared.
 */
package ch.admin.viam.vaccess.dependencyinjection.modules

import ch.admin.viam.vaccess.util.DefaultXCallBackURIConfiguration
import ch.admin.viam.vaccess.util.XCallBackURIConfiguration
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
interface AppModuleBindings {
    @Binds
    fun provideXCallBackURLConfiguration(defaultXCallBackURIConfiguration: DefaultXCallBackURIConfiguration): XCallBackURIConfiguration
}

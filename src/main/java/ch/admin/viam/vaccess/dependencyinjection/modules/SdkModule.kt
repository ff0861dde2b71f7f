/*
 * Maps the SDK's Configuration interface to DefaultSdkConfiguration, and
 * AppUserInteractionDelegate to DefaultUserInteractionDelegate. Code that injects either interface
 * therefore gets the app's implementation without naming it.
 */
package ch.admin.viam.vaccess.dependencyinjection.modules

import ch.admin.viam.vaccess.fidosdk.AppUserInteractionDelegate
import ch.admin.viam.vaccess.fidosdk.DefaultUserInteractionDelegate
import ch.admin.viam.vaccess.fidosdk.configuration.DefaultSdkConfiguration
import ch.nevis.mobile.sdk.api.Configuration
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, the component that lists it, so singletons can use these SDK
 * bindings.
 */
@InstallIn(SingletonComponent::class)
@Module
interface SdkModule {
    @Binds
    fun bindSdkConfiguration(defaultSdkConfiguration: DefaultSdkConfiguration): Configuration

    @Binds
    fun bindAppUserInteractionDelegate(defaultUserInteractionDelegate: DefaultUserInteractionDelegate): AppUserInteractionDelegate
}

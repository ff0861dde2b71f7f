/*
 * Supplies DefaultOkHttpApiWrapper as the app-wide OkHttpApiWrapper. The provider is unscoped, so
 * each injection point receives its own new instance.
 */
package ch.admin.viam.vaccess.dependencyinjection.modules

import ch.admin.viam.vaccess.network.DefaultOkHttpApiWrapper
import ch.admin.viam.vaccess.network.OkHttpApiWrapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ReleaseModule {
    @Provides
    fun provideOkHttpApiWrapper(): OkHttpApiWrapper {
        return DefaultOkHttpApiWrapper()
    }
}

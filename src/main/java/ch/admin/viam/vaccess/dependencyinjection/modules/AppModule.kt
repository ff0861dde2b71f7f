/*
 * Provides the app-wide singletons that Hilt cannot build from constructors alone: Android system
 * objects, configured library clients, and objects whose constructors take lambdas or need
 * qualifiers. AccountStore is built from preferences, Gson and settings, then fed into
 * LocalCleanUpUtils and the registration filter, so all three share one instance. AccountStore and
 * LocalCleanUpUtils each receive a lambda instead of the local data itself, so the mobile
 * authentication client is only asked for it when that lambda runs.
 */
package ch.admin.viam.vaccess.dependencyinjection.modules

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import ch.admin.viam.vaccess.base.Settings
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.AuthenticationAuthenticatorFilter
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.DefaultExecutorService
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.IoDispatcher
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.RegistrationAuthenticatorFilter
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.util.AndroidApiUtils
import ch.admin.viam.vaccess.util.AppSharedPreferences
import ch.admin.viam.vaccess.util.AuthenticatorFilter
import ch.admin.viam.vaccess.util.BiometricUtils
import ch.admin.viam.vaccess.util.IntentProcessor
import ch.admin.viam.vaccess.util.LocalCleanUpUtils
import ch.admin.viam.vaccess.util.UserNotifier
import ch.admin.viam.vaccess.util.UserNotifierFactory
import ch.admin.viam.vaccess.util.UserNotifierImpl
import androidx.lifecycle.Lifecycle
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Singleton
    @Provides
    fun provideResources(@ApplicationContext context: Context): Resources {
        return context.resources
    }

    @Singleton
    @Provides
    fun provideClipboardManager(@ApplicationContext context: Context): ClipboardManager {
        // The cast assumes the system returns a ClipboardManager for CLIPBOARD_SERVICE; a null
        // result would make the cast throw when this is first injected.
        return context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    @Singleton
    @Provides
    fun provideGson(): Gson {
        return GsonBuilder().disableHtmlEscaping().create()
    }

    @Singleton
    @Provides
    @DefaultExecutorService
    fun provideDefaultExecutor(): ScheduledExecutorService {
        // There is only one worker thread, so submitted and scheduled tasks run one at a time and
        // tasks sharing this executor never overlap.
        return Executors.newSingleThreadScheduledExecutor()
    }


    @Singleton
    @Provides
    fun provideAppUpdateManager(
        @ApplicationContext context: Context,
    ): AppUpdateManager {
        return AppUpdateManagerFactory.create(context)
    }

    @Singleton
    @Provides
    fun provideBarcodeScanner(): BarcodeScanner {
        // Only QR codes are enabled, so other barcode formats in a frame are not reported.
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()

        return BarcodeScanning.getClient(options)
    }

    @Singleton
    @Provides
    fun provideAccountStore(
        preferences: AppSharedPreferences,
        gson: Gson,
        mobileAuthenticationClientFactory: MobileAuthenticationClientFactory,
        settings: Settings,
    ): AccountStore {
        return AccountStore(
            preferences,
            gson,
            { mobileAuthenticationClientFactory.mobileAuthenticationClient().localData() },
            settings
        )
    }

    @Singleton
    @Provides
    fun provideLocalCleanUpUtils(
        mobileAuthenticationClientFactory: MobileAuthenticationClientFactory,
        accountStore: AccountStore,
        settings: Settings,
    ): LocalCleanUpUtils {
        return LocalCleanUpUtils(
            { mobileAuthenticationClientFactory.mobileAuthenticationClient().localData() },
            accountStore,
            settings
        )
    }

    @Singleton
    @Provides
    fun provideBiometricUtils(
        @ApplicationContext context: Context,
        androidApiUtils: AndroidApiUtils,
    ): BiometricUtils {

        return BiometricUtils(
            context,
            androidApiUtils
        )
    }

    @Singleton
    @Provides
    fun provideUserNotifierFactory(androidApiUtils: AndroidApiUtils): UserNotifierFactory {
        // The factory captures androidApiUtils once, while lifecycle and context come with each
        // call, so each call yields a new UserNotifierImpl bound to that caller's lifecycle and
        // context.
        return object : UserNotifierFactory {
            override fun create(lifecycle: Lifecycle, context: Context): UserNotifier {
                return UserNotifierImpl(lifecycle, context, androidApiUtils)
            }
        }
    }

    @Singleton
    @Provides
    fun provideIntentProcessor(): IntentProcessor {
        return IntentProcessor()
    }

    /**
     * Two AuthenticatorFilter bindings of the same type exist, so every injection site must name
     * one of the two qualifiers. The registration variant also receives the AccountStore.
     */
    @RegistrationAuthenticatorFilter
    @Singleton
    @Provides
    fun provideRegistrationAuthenticatorValidator(
        accountStore: AccountStore,
        settings: Settings,
    ): AuthenticatorFilter {
        // The fully qualified name is needed because the imported qualifier annotation has the
        // same simple name.
        return ch.admin.viam.vaccess.util.RegistrationAuthenticatorFilter(accountStore, settings)
    }

    @AuthenticationAuthenticatorFilter
    @Singleton
    @Provides
    fun provideAuthenticationAuthenticatorValidator(settings: Settings): AuthenticatorFilter {
        return ch.admin.viam.vaccess.util.AuthenticationAuthenticatorFilter(settings)
    }

    /**
     * Leaving this unscoped is enough, because Dispatchers.IO is already one shared object and
     * every injection returns the same dispatcher.
     */
    @IoDispatcher
    @Provides
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}

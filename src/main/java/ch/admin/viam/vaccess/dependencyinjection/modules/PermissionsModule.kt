/*
 * Registers, per activity, the texts and navigation for the camera and notification permission
 * screens, and builds one PermissionHandlerFactory per permission. Each view model provider adds
 * an entry to a multibound map. Its key is the PermissionCase annotation itself: a permission
 * string plus whether the rationale or the denied state is shown. Both handler factories receive
 * that same map with all four entries and differ only in the permission string passed alongside
 * it.
 */
package ch.admin.viam.vaccess.dependencyinjection.modules

import android.Manifest
import android.content.res.Resources
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.PermissionCase
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.PermissionHandling
import ch.admin.viam.vaccess.services.permissions.PermissionHandlerFactory
import ch.admin.viam.vaccess.services.permissions.PermissionNavigationDestination
import ch.admin.viam.vaccess.services.permissions.PermissionUIVisible
import ch.admin.viam.vaccess.ui.mainactivity.fragments.permissions.PermissionFragmentViewModel
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.multibindings.IntoMap

@Module
@InstallIn(ActivityComponent::class)
object PermissionsModule {
    /**
     * In the rationale case the button leads to PROVIDE_PERMISSIONS, while the denied case below
     * uses GO_TO_SETTINGS. Both pass R.id.toQrCodeFragment as the final navigation id.
     */
    @PermissionCase(
        Manifest.permission.CAMERA,
        PermissionUIVisible.RATIONALE,
    )
    @Provides
    @IntoMap
    fun provideCameraRationaleViewModel(resources: Resources): PermissionFragmentViewModel {
        // model is reachable only inside with(CREATOR), where it is an extension on the permission
        // string. Its arguments are title, text, button label, destination and navigation action
        // id.
        return with(PermissionFragmentViewModel.CREATOR) {
            Manifest.permission.CAMERA.model(
                resources.getString(R.string.permission_screen_camera_rationale_title),
                resources.getString(R.string.permission_screen_camera_rationale_text),
                resources.getString(R.string.permission_screen_camera_rationale_provide_permissions),
                PermissionNavigationDestination.PROVIDE_PERMISSIONS,
                R.id.toQrCodeFragment
            )
        }
    }

    /**
     * This uses the same permission as above but with DENIED, so the key differs. Two providers
     * with an identical PermissionCase would be rejected by Dagger as a duplicate map key.
     */
    @PermissionCase(
        Manifest.permission.CAMERA,
        PermissionUIVisible.DENIED,
    )
    @Provides
    @IntoMap
    fun provideCameraDeniedViewModel(resources: Resources): PermissionFragmentViewModel {
        return with(PermissionFragmentViewModel.CREATOR) {
            Manifest.permission.CAMERA.model(
                resources.getString(R.string.scanner_screen_access_denied_title),
                resources.getString(R.string.scanner_screen_access_denied_description),
                resources.getString(R.string.scanner_screen_access_denied_settings),
                PermissionNavigationDestination.GO_TO_SETTINGS,
                R.id.toQrCodeFragment
            )
        }
    }

    @PermissionHandling(Manifest.permission.CAMERA)
    @Provides
    fun provideCameraPermissionHandlerFactory(
        viewModelMap: Map<PermissionCase, @JvmSuppressWildcards PermissionFragmentViewModel>,
    ): PermissionHandlerFactory {
        return PermissionHandlerFactory(Manifest.permission.CAMERA, viewModelMap)
    }

    @PermissionCase(
        "android.permission.POST_NOTIFICATIONS",
        PermissionUIVisible.RATIONALE,
    )
    @Provides
    @IntoMap
    fun providePushNotificationRationaleViewModel(resources: Resources): PermissionFragmentViewModel {
        // The notification screens pass R.id.backToHomeFragment, where the camera screens pass
        // R.id.toQrCodeFragment.
        return with(PermissionFragmentViewModel.CREATOR) {
            "android.permission.POST_NOTIFICATIONS".model(
                resources.getString(R.string.push_screen_rationale_title),
                resources.getString(R.string.push_screen_rationale_text),
                resources.getString(R.string.push_screen_rationale_provide_permissions),
                PermissionNavigationDestination.PROVIDE_PERMISSIONS,
                R.id.backToHomeFragment
            )
        }
    }

    @PermissionCase(
        "android.permission.POST_NOTIFICATIONS",
        PermissionUIVisible.DENIED,
    )
    @Provides
    @IntoMap
    fun providePushNotificationDeniedViewModel(resources: Resources): PermissionFragmentViewModel {
        return with(PermissionFragmentViewModel.CREATOR) {
            "android.permission.POST_NOTIFICATIONS".model(
                resources.getString(R.string.push_screen_access_denied_title),
                resources.getString(R.string.push_screen_access_denied_description),
                resources.getString(R.string.push_screen_access_denied_settings),
                PermissionNavigationDestination.GO_TO_SETTINGS,
                R.id.backToHomeFragment
            )
        }
    }

    /**
     * This provider is unscoped, so each injection builds a new PermissionHandlerFactory around
     * the activity's map.
     */
    @PermissionHandling("android.permission.POST_NOTIFICATIONS")
    @Provides
    fun providePushNotificationPermissionHandlerFactory(
        viewModelMap: Map<PermissionCase, @JvmSuppressWildcards PermissionFragmentViewModel>,
    ): PermissionHandlerFactory {
        return PermissionHandlerFactory("android.permission.POST_NOTIFICATIONS", viewModelMap)
    }
}

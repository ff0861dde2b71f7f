/*
 * Fills three injected fields of a QrCodeFragment from stored providers: a permission handler
 * factory, a scheduled executor for camera work, and camera capabilities. injectMembers asks each
 * provider for a value and hands it to a static setter. Each setter writes one field and carries
 * the qualifier that selects its binding. The three writes do not depend on each other's order.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.qrcode;

import android.Manifest;

import ch.admin.viam.vaccess.dependencyinjection.qualifiers.DefaultExecutorService;
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.PermissionHandling;
import ch.admin.viam.vaccess.services.permissions.PermissionHandlerFactory;
import ch.admin.viam.vaccess.services.qrcode.CameraCapabilities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QrCodeFragment_MembersInjector implements MembersInjector<QrCodeFragment> {
  // Supplies the permission handler factory bound under the camera permission qualifier shown on
  // its setter.
  private final Provider<PermissionHandlerFactory> permissionHandlerFactoryProvider;

  // Supplies the executor bound under DefaultExecutorService, which the fragment stores as
  // cameraExecutor.
  private final Provider<ScheduledExecutorService> cameraExecutorProvider;

  private final Provider<CameraCapabilities> cameraCapabilitiesProvider;

  public QrCodeFragment_MembersInjector(
      Provider<PermissionHandlerFactory> permissionHandlerFactoryProvider,
      Provider<ScheduledExecutorService> cameraExecutorProvider,
      Provider<CameraCapabilities> cameraCapabilitiesProvider) {
    this.permissionHandlerFactoryProvider = permissionHandlerFactoryProvider;
    this.cameraExecutorProvider = cameraExecutorProvider;
    this.cameraCapabilitiesProvider = cameraCapabilitiesProvider;
  }

  public static MembersInjector<QrCodeFragment> create(
      Provider<PermissionHandlerFactory> permissionHandlerFactoryProvider,
      Provider<ScheduledExecutorService> cameraExecutorProvider,
      Provider<CameraCapabilities> cameraCapabilitiesProvider) {
    return new QrCodeFragment_MembersInjector(permissionHandlerFactoryProvider, cameraExecutorProvider, cameraCapabilitiesProvider);
  }

  @Override
  public void injectMembers(QrCodeFragment instance) {
    // Each provider is asked anew on every injection, so whether the values are shared or new
    // depends on the scope of each binding.
    injectPermissionHandlerFactory(instance, permissionHandlerFactoryProvider.get());
    injectCameraExecutor(instance, cameraExecutorProvider.get());
    injectCameraCapabilities(instance, cameraCapabilitiesProvider.get());
  }

  @InjectedFieldSignature("ch.admin.viam.vaccess.ui.mainactivity.fragments.qrcode.QrCodeFragment.permissionHandlerFactory")
  @PermissionHandling(value = Manifest.permission.CAMERA)
  public static void injectPermissionHandlerFactory(QrCodeFragment instance,
      PermissionHandlerFactory permissionHandlerFactory) {
    instance.permissionHandlerFactory = permissionHandlerFactory;
  }

  @InjectedFieldSignature("ch.admin.viam.vaccess.ui.mainactivity.fragments.qrcode.QrCodeFragment.cameraExecutor")
  @DefaultExecutorService
  public static void injectCameraExecutor(QrCodeFragment instance,
      ScheduledExecutorService cameraExecutor) {
    instance.cameraExecutor = cameraExecutor;
  }

  @InjectedFieldSignature("ch.admin.viam.vaccess.ui.mainactivity.fragments.qrcode.QrCodeFragment.cameraCapabilities")
  public static void injectCameraCapabilities(QrCodeFragment instance,
      CameraCapabilities cameraCapabilities) {
    // Unqualified, so the plain CameraCapabilities binding is used.
    instance.cameraCapabilities = cameraCapabilities;
  }
}

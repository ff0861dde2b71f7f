package ch.admin.viam.vaccess.ui.mainactivity.fragments.qrcode;

import ch.admin.viam.vaccess.services.qrcode.CameraCalculationUtil;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QrCodeFragmentViewModel_Factory implements Factory<QrCodeFragmentViewModel> {
  private final Provider<CameraCalculationUtil> cameraCalculationUtilProvider;

  private final Provider<BarcodeScanner> barcodeDetectorProvider;

  public QrCodeFragmentViewModel_Factory(
      Provider<CameraCalculationUtil> cameraCalculationUtilProvider,
      Provider<BarcodeScanner> barcodeDetectorProvider) {
    this.cameraCalculationUtilProvider = cameraCalculationUtilProvider;
    this.barcodeDetectorProvider = barcodeDetectorProvider;
  }

  @Override
  public QrCodeFragmentViewModel get() {
    return newInstance(cameraCalculationUtilProvider.get(), barcodeDetectorProvider.get());
  }

  public static QrCodeFragmentViewModel_Factory create(
      Provider<CameraCalculationUtil> cameraCalculationUtilProvider,
      Provider<BarcodeScanner> barcodeDetectorProvider) {
    return new QrCodeFragmentViewModel_Factory(cameraCalculationUtilProvider, barcodeDetectorProvider);
  }

  public static QrCodeFragmentViewModel newInstance(CameraCalculationUtil cameraCalculationUtil,
      BarcodeScanner barcodeDetector) {
    return new QrCodeFragmentViewModel(cameraCalculationUtil, barcodeDetector);
  }
}

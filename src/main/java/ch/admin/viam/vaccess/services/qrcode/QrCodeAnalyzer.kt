package ch.admin.viam.vaccess.services.qrcode

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage

/**
 * Looks for a QR code in each camera frame; [onQrCodeFound] is called for the first one found.
 */
class QrCodeAnalyzer(
    private val barcodeScanner: BarcodeScanner,
    private val onQrCodeFound: (QrCodeResult) -> Unit,
    private val onQrCodeError: (Exception) -> Unit,
) : ImageAnalysis.Analyzer {
    private var qrCodeFound = false

    @OptIn(markerClass = [ExperimentalGetImage::class])
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage == null || qrCodeFound) {
            imageProxy.close()
            return
        }
        val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        barcodeScanner.process(image)
            .addOnSuccessListener { barcodes ->
                val data = barcodes.firstNotNullOfOrNull { it.rawValue }
                if (data != null && !qrCodeFound) {
                    qrCodeFound = true
                    onQrCodeFound(QrCodeResult(data))
                }
            }
            .addOnFailureListener { onQrCodeError(it) }
            .addOnCompleteListener { imageProxy.close() }
    }
}

/*
 * Turns camera permission changes and QR scan results into view commands for the fragment, all
 * posted on one MediatorLiveData. The fragment builds CameraX preview and analysis use cases here,
 * and frames go to QrCodeAnalyzer. On success, that analyzer's callback unbinds the camera,
 * extracts a payload and passes it to mainActivityViewModel. On failure, it posts an error
 * command. mainActivityViewModel must be set before a code is found, or the payload is silently
 * dropped.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.qrcode

import android.net.Uri
import android.util.DisplayMetrics
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import ch.admin.viam.vaccess.services.permissions.PermissionUIVisible
import ch.admin.viam.vaccess.services.qrcode.CameraCalculationUtil
import ch.admin.viam.vaccess.services.qrcode.CameraNotAvailableException
import ch.admin.viam.vaccess.services.qrcode.QrCodeAnalyzer
import ch.admin.viam.vaccess.services.qrcode.QrCodeResult
import ch.admin.viam.vaccess.ui.mainactivity.MainActivityViewModel
import ch.admin.viam.vaccess.util.Ln
import com.google.mlkit.vision.barcode.BarcodeScanner
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.Executor
import javax.inject.Inject

@HiltViewModel
class QrCodeFragmentViewModel @Inject constructor(
    private val cameraCalculationUtil: CameraCalculationUtil,
    private val barcodeDetector: BarcodeScanner,
) : ViewModel() {
    val qrCodeViewCommandMediatorLiveData = MediatorLiveData<QrCodeViewCommand>()
    var mainActivityViewModel: MainActivityViewModel? = null

    /**
     * A new lambda is made on each call, so adding the same LiveData twice without
     * stopObservingPermissions in between makes MediatorLiveData throw.
     */
    fun observePermissions(permissionStateLiveData: LiveData<PermissionUIVisible>) {
        qrCodeViewCommandMediatorLiveData.addSource(permissionStateLiveData) { onPermissionChangeOccurred(it) }
    }

    fun stopObservingPermissions(permissionStateLiveData: LiveData<PermissionUIVisible>) {
        qrCodeViewCommandMediatorLiveData.removeSource(permissionStateLiveData)
    }

    /**
     * Only GRANTED yields a command; UNDEFINED is logged at debug and any other state is logged as
     * an error, leaving the view unchanged.
     */
    private fun onPermissionChangeOccurred(permissionUIVisible: PermissionUIVisible) {
        when (permissionUIVisible) {
            // postValue lets this run off the main thread; the command is delivered later on it.
            PermissionUIVisible.GRANTED -> qrCodeViewCommandMediatorLiveData.postValue(QrCodeViewCommand.SetupCameraPreview)
            PermissionUIVisible.UNDEFINED -> Ln.d(TAG, "Undefined permission value.")
            else -> Ln.e(TAG, "Unhandled permission value: ", permissionUIVisible)
        }
    }

    fun buildCameraPreviewObject(metrics: DisplayMetrics, rotation: Int): Preview =
        Preview.Builder()
            .setResolutionSelector(createResolutionSelector(metrics))
            .setTargetRotation(rotation)
            .build()

    fun buildImageAnalysis(
        metrics: DisplayMetrics,
        rotation: Int,
        executor: Executor
    ): ImageAnalysis {
        // The 1280x720 default resolution is combined with the display-based aspect-ratio strategy
        // from createResolutionSelector.
        return ImageAnalysis.Builder()
            .setDefaultResolution(Size(MINIMUM_WIDTH, MINIMUM_HEIGHT))
            .setResolutionSelector(createResolutionSelector(metrics))
            .setTargetRotation(rotation)
            .build()
            .apply {
                // The analyzer runs on the given executor and reports back through these two
                // method references.
                setAnalyzer(executor, QrCodeAnalyzer(barcodeDetector, ::onQrCodeFound, ::onQrCodeError))
            }
    }

    internal fun onQrCodeFound(result: QrCodeResult) {
        // setValue, unlike postValue, throws off the main thread, so this callback must arrive on
        // it.
        qrCodeViewCommandMediatorLiveData.value = QrCodeViewCommand.UnbindCamera
        val convergencePayload = extractOutOfBandPayload(result.data)
        mainActivityViewModel?.doOutOfBandOperation(convergencePayload, true)
    }

    /**
     * CameraNotAvailableException maps to the camera error; any other exception is treated as an
     * unrecognized code.
     */
    fun onQrCodeError(e: Exception) {
        if (e is CameraNotAvailableException) {
            qrCodeViewCommandMediatorLiveData.postValue(QrCodeViewCommand.ShowCameraNotAvailableError())
        } else {
            qrCodeViewCommandMediatorLiveData.postValue(QrCodeViewCommand.CodeNotRecognized())
        }
    }

    private fun extractOutOfBandPayload(qrCodeData: String): String {
        return Uri.parse(qrCodeData).let {
            if (it.isOpaque) {
                Ln.d(TAG, "Could not parse qrCodeData as a URL, returning qrCodeData as result.")
                qrCodeData
            } else {
                it.getQueryParameter(DATA_PARAMETER) ?: qrCodeData.also { _ ->
                    Ln.d(TAG, "Could not parse qrCodeData as a URL, returning qrCodeData as result.")
                }
            }
        }
    }

    /**
     * FALLBACK_RULE_AUTO lets CameraX choose the nearest supported ratio when the computed one is
     * unavailable.
     */
    private fun createResolutionSelector(metrics: DisplayMetrics) =
        ResolutionSelector.Builder().setAspectRatioStrategy(
            AspectRatioStrategy(
                cameraCalculationUtil.calculateAspectRatio(metrics.widthPixels, metrics.heightPixels),
                AspectRatioStrategy.FALLBACK_RULE_AUTO
            )
        ).build()

    companion object {
        private const val MINIMUM_WIDTH = 1280
        private const val MINIMUM_HEIGHT = 720
        // Query parameter whose value is taken as the payload of a URL-shaped QR code.
        private const val DATA_PARAMETER = "dispatchTokenResponse"
        private const val TAG = "QrCodeFragmentViewModel"
    }
}

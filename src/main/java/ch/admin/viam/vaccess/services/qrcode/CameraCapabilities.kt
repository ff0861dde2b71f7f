package ch.admin.viam.vaccess.services.qrcode

import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import javax.inject.Inject

/**
 * Finds the camera to scan with.
 */
class CameraCapabilities @Inject constructor() {
    /**
     * The back camera when there is one, else the front camera.
     *
     * @throws CameraNotAvailableException If the device has neither.
     */
    @Throws(CameraNotAvailableException::class)
    fun getAvailableCameraLens(cameraProvider: ProcessCameraProvider): Int =
        when {
            hasCamera(cameraProvider, CameraSelector.DEFAULT_BACK_CAMERA) -> CameraSelector.LENS_FACING_BACK
            hasCamera(cameraProvider, CameraSelector.DEFAULT_FRONT_CAMERA) -> CameraSelector.LENS_FACING_FRONT
            else -> throw CameraNotAvailableException("No camera available")
        }

    private fun hasCamera(cameraProvider: ProcessCameraProvider, cameraSelector: CameraSelector): Boolean =
        try {
            cameraProvider.hasCamera(cameraSelector)
        } catch (e: CameraInfoUnavailableException) {
            false
        }
}

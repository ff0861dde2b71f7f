package ch.admin.viam.vaccess.services.qrcode

/**
 * Thrown when the device has no camera that can scan QR codes.
 */
class CameraNotAvailableException(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause)

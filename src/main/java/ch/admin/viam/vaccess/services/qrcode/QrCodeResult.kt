package ch.admin.viam.vaccess.services.qrcode

/**
 * The raw text of a scanned QR code.
 */
data class QrCodeResult(val data: String)

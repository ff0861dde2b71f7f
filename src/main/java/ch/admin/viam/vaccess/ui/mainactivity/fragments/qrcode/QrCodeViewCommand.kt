/*
 * Commands the QR view model posts for the fragment to apply to the camera or screen.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.qrcode

sealed class QrCodeViewCommand {
    class ShowCameraNotAvailableError : QrCodeViewCommand()
    class CodeNotRecognized : QrCodeViewCommand()
    object UnbindCamera : QrCodeViewCommand()
    object SetupCameraPreview : QrCodeViewCommand()
}

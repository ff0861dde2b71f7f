/*
 * Runs a camera screen that scans QR codes, turning commands from its view model into camera and
 * navigation actions. onViewCreated gives the activity-wide view model to the fragment's view
 * model and builds the camera permission handler and the command observer. onResume attaches both
 * and starts a permission check, and onPause detaches them, so commands are handled only while the
 * fragment is resumed. SetupCameraPreview binds preview and image analysis to this fragment's
 * lifecycle, UnbindCamera releases them, and both error commands open an operation result screen
 * that leads back home.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.qrcode

import android.Manifest
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.ToolbarConfiguration
import ch.admin.viam.vaccess.databinding.QrcodeFragmentBinding
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.DefaultExecutorService
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.PermissionHandling
import ch.admin.viam.vaccess.services.permissions.PermissionHandler
import ch.admin.viam.vaccess.services.permissions.PermissionHandlerFactory
import ch.admin.viam.vaccess.services.qrcode.CameraCapabilities
import ch.admin.viam.vaccess.services.qrcode.CameraNotAvailableException
import ch.admin.viam.vaccess.ui.base.OperationResultFragmentArgs
import ch.admin.viam.vaccess.ui.base.OperationResultType
import ch.admin.viam.vaccess.ui.mainactivity.MainActivityViewModel
import ch.admin.viam.vaccess.util.viewBindings
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ScheduledExecutorService
import javax.inject.Inject

/**
 * Fragment scanning a QR code with the device camera
 *
 * @constructor
 *
 * Create a QrCodeFragment
 */
@AndroidEntryPoint
class QrCodeFragment : Hilt_QrCodeFragment(R.layout.qrcode_fragment) {
    /**
     * Qualified for the CAMERA permission; turned into a handler bound to this fragment in
     * onViewCreated.
     */
    @Inject
    @PermissionHandling(Manifest.permission.CAMERA)
    internal lateinit var permissionHandlerFactory: PermissionHandlerFactory

    @Inject
    lateinit var cameraCapabilities: CameraCapabilities

    /**
     * Created in onViewCreated, but only registered from onResume until onPause.
     */
    private lateinit var qrCodeLiveDataObserver: Observer<QrCodeViewCommand>

    /**
     * Scoped to the activity and shared with other screens; handed to the fragment's view model
     * before any command can arrive.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: QrCodeFragmentViewModel by viewModels()
    private val binding by viewBindings(QrcodeFragmentBinding::bind)
    /**
     * Assigned only inside the previewCamera listener, so UnbindCamera assumes a preview was set
     * up earlier.
     */
    private lateinit var cameraProvider: ProcessCameraProvider

    private lateinit var permissionHandler: PermissionHandler

    /**
     * Passed to the view model's image analysis builder as the executor for frame analysis.
     */
    @Inject
    @DefaultExecutorService
    internal lateinit var cameraExecutor: ScheduledExecutorService

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.mainActivityViewModel = mainActivityViewModel
        permissionHandler = permissionHandlerFactory.create(this)
        qrCodeLiveDataObserver =
            Observer {
                when (it) {
                    is QrCodeViewCommand.SetupCameraPreview -> {
                        previewCamera()
                    }
                    is QrCodeViewCommand.UnbindCamera -> {
                        unbindCamera()
                    }
                    is QrCodeViewCommand.CodeNotRecognized -> {
                        showNotRecognizedErrorScreen()
                    }
                    is QrCodeViewCommand.ShowCameraNotAvailableError -> {
                        showCameraNotAvailableScreen()
                    }
                }
            }
    }

    private fun showCameraNotAvailableScreen() {
        navigateToErrorDialog(R.string.error_screen_title, R.string.error_screen_message)
    }

    private fun showNotRecognizedErrorScreen() {
        navigateToErrorDialog(R.string.scanner_screen_decoding_error_title, R.string.scanner_screen_decoding_error_description)
    }

    private fun navigateToErrorDialog(
        title: Int,
        description: Int,
    ) {
        // The listener is tied to the activity's lifecycle, so it stays registered after
        // navigation replaces this fragment with the result screen. It removes itself on the first
        // result, then navigates home.
        val fragmentManager = parentFragmentManager
        fragmentManager.setFragmentResultListener("OperationResultFragment.requestKey", requireActivity()) { _, _ ->
            fragmentManager.clearFragmentResultListener("OperationResultFragment.requestKey")
            findNavController().navigate(R.id.backToHomeFragment)
        }
        val args =
            OperationResultFragmentArgs.Builder(
                getString(title),
                getString(description),
                null,
                OperationResultType.ERROR,
            ).build()
        findNavController().navigate(R.id.toOperationResultFragment, args.toBundle())
    }

    private fun unbindCamera() {
        cameraProvider.unbindAll()
    }

    private fun previewCamera() {
        // getInstance returns a future. The listener runs on the main executor, so the binding and
        // view display are read on the main thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            {
                try {
                    // Used to bind the lifecycle of camera to the lifecycle owner
                    cameraProvider = cameraProviderFuture.get()

                    // The lens comes from cameraCapabilities; the catch below handles
                    // CameraNotAvailableException.
                    val cameraSelector =
                        CameraSelector.Builder()
                            .requireLensFacing(cameraCapabilities.getAvailableCameraLens(cameraProvider))
                            .build()

                    // Both use cases get the same real display metrics and rotation, so preview
                    // and analysis share size and orientation.
                    val metrics = DisplayMetrics().also { binding.viewFinder.display.getRealMetrics(it) }
                    val rotation = binding.viewFinder.display.rotation
                    val preview: Preview = viewModel.buildCameraPreviewObject(metrics, rotation)
                    val imageAnalysis: ImageAnalysis = viewModel.buildImageAnalysis(metrics, rotation, cameraExecutor)

                    // Must unbind the use-cases before rebinding them
                    unbindCamera()
                    // A variable number of use-cases can be passed here -
                    // camera provides access to CameraControl & CameraInfo
                    cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis)

                    // Attach the viewfinder's surface provider to preview use case
                    preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
                } catch (e: CameraNotAvailableException) {
                    // Only CameraNotAvailableException is caught here; the view model turns it
                    // into an error command for this fragment.
                    viewModel.onQrCodeError(e)
                }
            },
            ContextCompat.getMainExecutor(requireContext()),
        )
    }

    override fun onResume() {
        super.onResume()
        // Tied to viewLifecycleOwner and removed again in onPause, so each resume adds exactly one
        // observer.
        viewModel.qrCodeViewCommandMediatorLiveData.observe(viewLifecycleOwner, qrCodeLiveDataObserver)
        // The view model starts observing permission state before checkPermission runs, so the
        // check's outcome reaches an active observer.
        viewModel.observePermissions(permissionHandler.permissionUILiveData)
        permissionHandler.checkPermission()
    }

    override fun getToolbarConfiguration(): ToolbarConfiguration {
        return ToolbarConfiguration.TOOLBAR_WITH_HOME_AS_UP
    }

    /**
     * Back goes home through the same action the error screen's result listener uses.
     */
    override fun onBackClicked(): () -> Unit =
        {
            findNavController().navigate(R.id.backToHomeFragment)
        }

    /**
     * Undoes the onResume registrations before the superclass pause, so no command is handled
     * while paused.
     */
    override fun onPause() {
        viewModel.stopObservingPermissions(permissionHandler.permissionUILiveData)
        viewModel.qrCodeViewCommandMediatorLiveData.removeObserver(qrCodeLiveDataObserver)
        super.onPause()
    }
}

/*
 * Drives the fingerprint verification screen's bindable colour, message and icon, switching
 * between a waiting look and an error look. initWithBundle picks the look from the fragment
 * arguments. While the screen is resumed, a callback handed to mainActivityViewModel sends later
 * argument bundles back through that same path, and onPause clears it again. A cancel click goes
 * out as a single event.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticator.fingerprint

import android.os.Bundle

import androidx.databinding.Bindable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import ch.admin.viam.vaccess.BR
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.BaseViewModel
import ch.admin.viam.vaccess.ui.mainactivity.MainActivityViewModel
import ch.admin.viam.vaccess.util.SingleLiveEvent
import ch.admin.viam.vaccess.util.Translator

import javax.inject.Inject

class FingerprintVerificationViewModel @Inject constructor(
    private val translator: Translator
) : BaseViewModel(), DefaultLifecycleObserver {

    /**
     * Must be assigned before onResume. While it is null, registering and clearing the argument
     * callback, and the loading-screen reset, are skipped silently.
     */
    var mainActivityViewModel: MainActivityViewModel? = null

    /* single events */
    private val _cancellationEvent = SingleLiveEvent<Void>()

    val cancellationEvent: LiveData<Void>
        get() = _cancellationEvent

    /* observables */

    @get:Bindable
    var messageResource: String = ""
        set(value) {
            // Each setter stores the value and then notifies the binding under its BR id, so bound
            // views refresh. Assigning an equal value still notifies.
            field = value
            notifyPropertyChanged(BR.messageResource)
        }

    @get:Bindable
    var colorResource: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.colorResource)
        }

    @get:Bindable
    var imageResource: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.imageResource)
        }

    private fun setWaitingState() {
        colorResource = R.color.primary
        messageResource =
            translator.translationForKey(R.string.fingerprint_verification_screen_text)
        imageResource = R.drawable.fingerprint_icon
    }

    /**
     * Shows the given text as is, not a translation key, together with the error colour and error
     * icon.
     */
    fun setErrorState(systemErrorMessage: String) {
        colorResource = R.color.error
        messageResource = systemErrorMessage
        imageResource = R.drawable.fingerprint_error_icon
    }

    /* callbacks */

    fun onCancelButtonClicked() {
        _cancellationEvent.call()
    }

    /* Lifecycle */

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The callback is registered on every resume and cleared on every pause, so argument
        // updates reach this screen only while it is in the foreground.
        setObservers()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Pausing also switches off the loading screen.
        mainActivityViewModel?.setNeedsLoadingScreen(false)
        mainActivityViewModel?.resetFingerprintArgsUpdateCallback()
    }

    /* helpers */

    fun initWithBundle(arguments: Bundle) {
        val bundle = FingerprintVerificationFragmentArgs.fromBundle(arguments)
        // A non-null recoverableError wins. For example, "Too many attempts" gives the error state
        // with that text, and null gives the waiting state with the translated prompt.
        // setErrorState returns Unit, never null, so the elvis branch runs only when there is no
        // error.
        bundle.recoverableError?.let { setErrorState(it) } ?: setWaitingState()
    }

    private fun setObservers() {
        mainActivityViewModel?.setFingerprintArgsUpdateCallback(::onFragmentArgsUpdated)
    }

    /* Callback */
    private fun onFragmentArgsUpdated(arguments: Bundle) {
        initWithBundle(arguments)
    }

    companion object {
        /**
         * Resolves to "FingerprintVerificationViewModel".
         */
        val TAG: String = FingerprintVerificationViewModel::class.java.simpleName
    }
}

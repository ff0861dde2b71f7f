/*
 * Holds the data and callbacks for one biometric user-verification prompt.
 * askBiometricForUserVerification must run first: it builds the account banner model from the
 * username and operation and stores the resume, pause and cancel callbacks. As a lifecycle
 * observer, the model then forwards onResume and onPause to those callbacks, and onBackClicked
 * forwards to the cancel callback.
 */
package ch.admin.viam.vaccess.ui.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import ch.admin.viam.vaccess.base.AccountBannerModel
import ch.admin.viam.vaccess.dependencyinjection.factories.AccountBannerModelFactory
import ch.admin.viam.vaccess.fidosdk.FidoUafOperation
import javax.inject.Inject

class BiometricVerificationViewModel
    @Inject
    constructor(
        private val accountBannerModelFactory: AccountBannerModelFactory,
    ) : ViewModel(),
        DefaultLifecycleObserver {
        // This stays null until askBiometricForUserVerification runs, and only that method can set
        // it.
        var accountBannerModel: AccountBannerModel? = null
            private set

        // These are lateinit, so a lifecycle event or back click that comes before
        // askBiometricForUserVerification throws UninitializedPropertyAccessException. Each new
        // call replaces all three callbacks.
        private lateinit var onResume: () -> Unit
        private lateinit var onPause: () -> Unit
        private lateinit var onCancel: () -> Unit

        fun askBiometricForUserVerification(
            username: String,
            fidoUafOperation: FidoUafOperation,
            onResume: () -> Unit,
            onPause: () -> Unit,
            onCancel: () -> Unit,
        ) {
            // The FIDO UAF operation is mapped to the banner's own Operation type before the
            // factory builds the model.
            accountBannerModel =
                accountBannerModelFactory.create(
                    operation = AccountBannerModel.Operation.fromFidoUafOperation(fidoUafOperation),
                    username = username,
                )

            this.onResume = onResume
            this.onPause = onPause
            this.onCancel = onCancel
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            onResume.invoke()
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            onPause.invoke()
        }

        fun onBackClicked() {
            onCancel.invoke()
        }
    }

/*
 * Assisted factory that builds an AuthenticatorListAdapter from caller-supplied items, selection
 * event, translator and biometricUtils, while Dagger supplies the holder factory.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticatorselection

import ch.admin.viam.vaccess.fidosdk.data.Authenticator
import ch.admin.viam.vaccess.util.BiometricUtils
import ch.admin.viam.vaccess.util.SingleLiveEvent
import ch.admin.viam.vaccess.util.Translator

import dagger.assisted.AssistedFactory

@AssistedFactory
interface AuthenticatorListAdapterFactory {
    fun create(
        authenticatorListItemViewModels: Array<AuthenticatorListItemViewModel>,
        authenticatorSelectionLiveData: SingleLiveEvent<Authenticator>,
        translator: Translator,
        biometricUtils: BiometricUtils
    ): AuthenticatorListAdapter
}

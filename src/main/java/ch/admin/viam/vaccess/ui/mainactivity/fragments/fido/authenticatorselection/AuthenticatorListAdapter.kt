/*
 * Shows an array of item view models in a RecyclerView, one row per element, each row inflated
 * from one layout. Rows are wrapped through the injected holder factory. The first four
 * constructor values come from the caller via AuthenticatorListAdapterFactory; only the holder
 * factory is injected. Every bind passes the shared selection event, translator and biometricUtils
 * on to the row.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticatorselection

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.fidosdk.data.Authenticator
import ch.admin.viam.vaccess.util.BiometricUtils
import ch.admin.viam.vaccess.util.SingleLiveEvent
import ch.admin.viam.vaccess.util.Translator

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class AuthenticatorListAdapter @AssistedInject constructor(
    @Assisted private val viewModels: Array<AuthenticatorListItemViewModel>,
    @Assisted private val authenticatorLiveData: SingleLiveEvent<Authenticator>,
    @Assisted private val translator: Translator,
    @Assisted private val biometricUtils: BiometricUtils,
    private val factory: AuthenticatorListItemViewHolderFactory
) : RecyclerView.Adapter<AuthenticatorListItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthenticatorListItemViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_authenticator_selection_fragment,
            parent,
            false
        )
        // The non-null assertion throws if inflate returns null.
        return factory.create(binding!!)
    }

    override fun onBindViewHolder(holder: AuthenticatorListItemViewHolder, position: Int) {
        val authenticatorModel = viewModels[position]
        holder.bind(
            authenticatorModel,
            authenticatorLiveData,
            translator,
            biometricUtils
        )
        // The row view takes the id of whichever authenticator it currently shows, so a recycled
        // row changes id on each rebind.
        holder.itemView.id = authenticatorModel.containerId()
    }

    override fun getItemCount(): Int {
        // The row count equals the array size, so an empty array shows no rows.
        return viewModels.size
    }
}

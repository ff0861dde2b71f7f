/*
 * Lists the authenticator item view models of a selection view model in a RecyclerView. Each bind
 * copies one model's enabled state, text, icon and styles into a row and gives the model the
 * shared selectionListener, so tapping the row reports that authenticator's aaid. The assisted
 * factory supplies both constructor arguments.
 */
package ch.admin.viam.vaccess.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.admin.viam.vaccess.databinding.ListItemAuthenticatorSelectionFragmentBinding

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class AuthenticatorListAdapter @AssistedInject constructor(
    @Assisted private val viewModel: AuthenticatorSelectionViewModel,
    @Assisted private val selectionListener: (String) -> Unit,
) : RecyclerView.Adapter<AuthenticatorListAdapter.AuthenticatorListItemViewHolder>() {

    /**
     * Read once, when the adapter is built; binding and getItemCount both use this reference.
     */
    private val viewModels = viewModel.itemViewModels()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthenticatorListItemViewHolder {
        val binding = ListItemAuthenticatorSelectionFragmentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return AuthenticatorListItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AuthenticatorListItemViewHolder, position: Int) {
        val model = viewModels[position]
        // Assigned on every bind, so the lateinit listener is set before this row's click handler
        // can run.
        model.selectionListener = selectionListener
        with(holder.binding) {
            // Enabled state goes on the layout and on each child so all of them draw in the same
            // state; a disabled layout does not deliver clicks, so the click listener below only
            // fires for enabled rows.
            authenticatorLayout.isEnabled = model.isEnabled()
            imageView.isEnabled = model.isEnabled()
            authenticatorTitle.isEnabled = model.isEnabled()
            authenticatorDescription.isEnabled = model.isEnabled()
            imageView.setImageResource(model.icon())
            authenticatorTitle.text = model.title()
            authenticatorTitle.setTextAppearance(model.titleTextAppearance())
            authenticatorDescription.text = model.description()
            authenticatorDescription.setTextAppearance(model.descriptionTextAppearance())
            authenticatorLayout.setOnClickListener { model.onItemClicked() }
        }
        // The row id comes from the authenticator type, so each row has an id that can be found by
        // lookup.
        holder.itemView.id = model.containerId()
    }

    override fun getItemCount(): Int = viewModels.size

    inner class AuthenticatorListItemViewHolder(val binding: ListItemAuthenticatorSelectionFragmentBinding) :
        RecyclerView.ViewHolder(binding.root)
}

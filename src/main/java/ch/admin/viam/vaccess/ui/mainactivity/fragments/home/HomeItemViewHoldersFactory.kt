package ch.admin.viam.vaccess.ui.mainactivity.fragments.home

import androidx.databinding.ViewDataBinding
import dagger.assisted.AssistedFactory

/**
 * Assisted inject creation class for [HomeItemViewHolder]
 */
@AssistedFactory
interface HomeItemViewHoldersFactory {
    /**
     * [HomeItemViewHolder] generator from [dataBinding]
     */
    fun create(dataBinding: ViewDataBinding): HomeItemViewHolder
}

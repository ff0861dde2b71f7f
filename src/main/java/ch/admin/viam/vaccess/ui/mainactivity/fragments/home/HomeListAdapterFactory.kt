/*
 * Lets Dagger build a HomeListAdapter from a view model and Resources supplied at runtime.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.home

import android.content.res.Resources
import dagger.assisted.AssistedFactory

@AssistedFactory
interface HomeListAdapterFactory {
    fun create(homeFragmentViewModel: HomeFragmentViewModel, resources: Resources): HomeListAdapter
}

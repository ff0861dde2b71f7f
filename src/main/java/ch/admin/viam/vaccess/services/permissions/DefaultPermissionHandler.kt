package ch.admin.viam.vaccess.services.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.PermissionCase
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.PermissionCaseCreator
import ch.admin.viam.vaccess.ui.mainactivity.fragments.permissions.PermissionFragmentArgs
import ch.admin.viam.vaccess.ui.mainactivity.fragments.permissions.PermissionFragmentViewModel

/**
 * Reports a granted permission, otherwise opens the permission screen: the rationale while the
 * system can still ask, the way to the system settings once the user refused for good.
 */
class DefaultPermissionHandler(
    private val currentPermission: String,
    private val modelMap: Map<PermissionCase, PermissionFragmentViewModel>,
    private val backstackFragment: Fragment,
) : PermissionHandler {
    private val permissionUIMutableLiveData = MutableLiveData(PermissionUIVisible.UNDEFINED)

    override val permissionUILiveData: LiveData<PermissionUIVisible>
        get() = permissionUIMutableLiveData

    override fun checkPermission() {
        val context = backstackFragment.requireContext()
        val permissionUIVisible = when {
            ContextCompat.checkSelfPermission(context, currentPermission) ==
                PackageManager.PERMISSION_GRANTED -> PermissionUIVisible.GRANTED
            backstackFragment.shouldShowRequestPermissionRationale(currentPermission) -> {
                // The system asked before and may ask again; a later refusal without rationale
                // therefore means the user refused for good.
                preferences(context).edit().putBoolean(currentPermission, true).apply()
                PermissionUIVisible.RATIONALE
            }
            preferences(context).getBoolean(currentPermission, false) -> PermissionUIVisible.DENIED
            else -> PermissionUIVisible.RATIONALE
        }
        if (permissionUIVisible == PermissionUIVisible.GRANTED) {
            permissionUIMutableLiveData.postValue(permissionUIVisible)
            return
        }
        val viewModel =
            modelMap[PermissionCaseCreator.createPermissionCase(currentPermission, permissionUIVisible)] ?: return
        backstackFragment.findNavController().navigate(
            R.id.permissionFragment,
            PermissionFragmentArgs.Builder(viewModel).build().toBundle(),
        )
    }

    private fun preferences(context: Context) =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val PREFERENCES_NAME = "permission_requests"
    }
}

/*
 * Holds the permission name, screen texts and navigation targets for a permission screen, and is
 * Parcelable so it can travel in navigation arguments. Button clicks post a
 * PermissionNavigationDestination to a SingleLiveEvent that the fragment observes.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.permissions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import ch.admin.viam.vaccess.services.permissions.PermissionNavigationDestination
import ch.admin.viam.vaccess.util.SingleLiveEvent

class PermissionFragmentViewModel(
    val permission: String,
    val title: String,
    val explanation: String,
    val actionButtonText: String?,
    val navigationDestination: PermissionNavigationDestination,
    @IdRes val destinationIfPermissionGranted: Int
) : ViewModel(), Parcelable, LifecycleObserver {

    /**
     * postValue is used, so delivery happens later on the main thread rather than during the click
     * call.
     */
    var navigationEvent = SingleLiveEvent<PermissionNavigationDestination>()

    fun onActionButtonClicked() {
        navigationEvent.postValue(navigationDestination)
    }

    fun onNoButtonClicked() {
        navigationEvent.postValue(PermissionNavigationDestination.GO_BACK)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel. The enum is written by its
     * name, so valueOf throws if that name no longer matches a constant.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(permission)
            writeString(title)
            writeString(explanation)
            writeString(actionButtonText)
            writeString(navigationDestination.name)
            writeInt(destinationIfPermissionGranted)
        }
    }

    class Creator : Parcelable.Creator<PermissionFragmentViewModel> {
        override fun createFromParcel(parcel: Parcel): PermissionFragmentViewModel {
            // Only actionButtonText is read as nullable; !! makes a null in any of the other three
            // strings throw.
            return PermissionFragmentViewModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                PermissionNavigationDestination.valueOf(parcel.readString()!!),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PermissionFragmentViewModel?> {
            return arrayOfNulls(size)
        }

        /**
         * Member extension, callable only where a Creator instance is the receiver in scope; the
         * receiver string becomes the permission.
         */
        fun String.model(
            title: String,
            explanation: String,
            actionButtonText: String?,
            navigationDestination: PermissionNavigationDestination,
            @IdRes destinationIfPermissionGranted: Int
        ) = PermissionFragmentViewModel(
            this, title, explanation, actionButtonText, navigationDestination, destinationIfPermissionGranted
        )
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}

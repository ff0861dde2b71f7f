/*
 * Reads the Firebase project id, returning null when no FirebaseApp exists for this context, so
 * getInstance is only reached after that check.
 */
package ch.admin.viam.vaccess.util

import android.content.Context
import com.google.firebase.FirebaseApp
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseInformationProvider @Inject constructor(@ApplicationContext private val context: Context) {
    fun getProjectId(): String? = FirebaseApp.getApps(context).takeIf {
        it.isNotEmpty()
    }?.run {
        FirebaseApp.getInstance().options.projectId
    }
}

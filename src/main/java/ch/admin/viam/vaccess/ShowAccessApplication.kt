/*
 * Application entry point for Hilt dependency injection; on creation it registers activity
 * lifecycle callbacks built on DefaultActivityLifecycleCallbacks.
 */
package ch.admin.viam.vaccess

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ch.admin.viam.vaccess.util.DefaultActivityLifecycleCallbacks
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
open class ShowAccessApplication : Hilt_ShowAccessApplication() {

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(object : DefaultActivityLifecycleCallbacks() {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }
        })
    }
}

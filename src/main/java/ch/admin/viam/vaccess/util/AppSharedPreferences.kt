/*
 * Keeps app values in an encrypted SharedPreferences file, with keys encrypted by AES256-SIV and
 * values by AES256-GCM under an AES256-GCM master key. The plain put, remove and clear methods
 * write asynchronously through apply. The synchronousPut methods block on commit and retry it.
 * Reads go straight to the decrypted preferences.
 */
package ch.admin.viam.vaccess.util

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AppSharedPreferences @Inject constructor(@ApplicationContext context: Context) {
    companion object {
        private val TAG = "AppSharedPreferences"
    }
    private val sharedPreferences: SharedPreferences

    init {
        val masterKeyAlias = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        sharedPreferences = EncryptedSharedPreferences.create(
            context,
            context.packageName + "encrypted_preferences",
            masterKeyAlias,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun getString(key: String?, defaultValue: String?): String? = sharedPreferences.getString(key, defaultValue)

    /**
     * apply returns at once; later reads in this process see the value, but the disk write may
     * still be pending.
     */
    fun putString(key: String?, value: String?): Unit = sharedPreferences.edit().putString(key, value).apply()

    fun synchronousPutString(key: String?, value: String?) {
        sharedPreferences.edit().putString(key, value).also { editor ->
            commit(editor)
        }
    }

    fun getInt(key: String, defaultValue: Int): Int = sharedPreferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int): Unit = sharedPreferences.edit().putInt(key, value).apply()

    fun synchronousPutInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).also { editor ->
            commit(editor)
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = sharedPreferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean): Unit = sharedPreferences.edit().putBoolean(key, value).apply()

    fun synchronousPutBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).also { editor ->
            commit(editor)
        }
    }

    // Retries a synchronous commit up to five times before giving up
    private fun commit(editor: SharedPreferences.Editor) {
        var remainingTries = 5
        // commit is tried at most five times; the counter drops only on failure, so a success on
        // any try leaves the loop with tries left.
        while (remainingTries > 0 && !editor.commit()) {
            Ln.e(TAG, "commit to ${javaClass.simpleName} failed.  remainingTries: $remainingTries")
            remainingTries--
        }
        // Reached only after five failed commits; nothing is thrown, so callers are not told that
        // the value was not written.
        if (remainingTries == 0) {
            Ln.e(TAG, "Could not apply changes to ${javaClass.simpleName}")
        }
    }

    fun remove(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    fun contains(key: String): Boolean = sharedPreferences.contains(key)

    fun clear(): Unit = sharedPreferences.edit().clear().apply()
}

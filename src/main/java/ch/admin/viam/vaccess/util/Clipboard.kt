/*
 * Wraps the system clipboard manager so callers copy, read, clear and watch the clipboard through
 * one injected singleton. Each method forwards straight to the manager, and setPrimaryClip alone
 * adds a short toast, but only below API 33.
 */
package ch.admin.viam.vaccess.util

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.ClipboardManager.OnPrimaryClipChangedListener
import android.widget.Toast
import ch.admin.viam.vaccess.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Clipboard @Inject constructor(
    private val clipboardManager: ClipboardManager,
    private val androidApiUtils: AndroidApiUtils,
    private val toaster: Toaster,
) {

    fun setPrimaryClip(clipData: ClipData) {
        clipboardManager.setPrimaryClip(clipData)

        // Inform the user if the OS has not done it for us
        if (!androidApiUtils.isApi33OrLater()) {
            toaster.makeText(R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
        }
    }

    fun clearPrimaryClip() {
        clipboardManager.clearPrimaryClip()
    }

    /**
     * Returns null when the clipboard holds no clip.
     */
    fun getPrimaryClip(): ClipData? = clipboardManager.primaryClip

    fun getPrimaryClipDescription(): ClipDescription? =
        clipboardManager.primaryClipDescription

    fun hasPrimaryClip(): Boolean = clipboardManager.hasPrimaryClip()

    /**
     * Callers should later pass this same listener object to removePrimaryClipChangedListener to
     * stop its callbacks.
     */
    fun addPrimaryClipChangedListener(what: OnPrimaryClipChangedListener) {
        clipboardManager.addPrimaryClipChangedListener(what)
    }

    fun removePrimaryClipChangedListener(what: OnPrimaryClipChangedListener) {
        clipboardManager.removePrimaryClipChangedListener(what)
    }
}

/*
 * Supplies fixed WebView settings: the injected client, safe browsing on, media that waits for a
 * user gesture, JavaScript on, and file access and debugging off.
 */
package ch.admin.viam.vaccess.util.webview

import android.webkit.WebViewClient

import javax.inject.Inject

/**
 * The default [SecureWebViewConfiguration].
 */
class DefaultWebViewConfiguration @Inject constructor(
    private val webViewClient: WebViewClient
) : SecureWebViewConfiguration {

    /**
     * Returns the same injected client on every call.
     */
    override fun webViewClient() = webViewClient

    override fun safeBrowsingEnabled() = true

    override fun mediaPlaybackRequiresUserGesture() = true

    override fun javaScriptEnabled() = true

    override fun fileAccessAllowed() = false

    override fun debuggingEnabled() = false
}

package ch.admin.viam.vaccess.util.webview

import android.webkit.WebViewClient

/**
 * Configuration for a secure [android.webkit.WebView].
 */
interface SecureWebViewConfiguration {
    /**
     * The [android.webkit.WebViewClient] to use.
     */
    fun webViewClient(): WebViewClient

    /**
     * Whether safe browsing should be enabled.
     *
     * Safe browsing defends against multiple attacks, like phishing.
     */
    fun safeBrowsingEnabled(): Boolean

    /**
     * Whether media playback requires a user gesture.
     */
    fun mediaPlaybackRequiresUserGesture(): Boolean

    /**
     * Whether JavaScript should be enabled.
     */
    fun javaScriptEnabled(): Boolean

    /**
     * Whether file access should be allowed.
     */
    fun fileAccessAllowed(): Boolean

    /**
     * Whether WebView debugging via Google Chrome DevTools should be enabled.
     */
    fun debuggingEnabled(): Boolean
}

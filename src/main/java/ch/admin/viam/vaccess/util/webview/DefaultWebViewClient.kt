/*
 * Returning true for any "http" URI stops the WebView from loading it. Both callback variants go
 * through one check.
 */
package ch.admin.viam.vaccess.util.webview

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri

/**
 * Default web view client that does not load plain HTTP URLs.
 */
class DefaultWebViewClient : WebViewClient() {

  /**
   * A null URI or scheme gives false, so the WebView loads it normally; "https" also passes.
   */
  private fun shouldOverrideUrlLoading(uri: Uri?) = uri?.scheme == "http"

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ) = shouldOverrideUrlLoading(request?.url)


    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) =
        shouldOverrideUrlLoading(url?.toUri())
}

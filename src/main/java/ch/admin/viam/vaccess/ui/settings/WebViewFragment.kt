/*
 * Shows the URL passed in its navigation arguments in a WebView. onViewCreated applies the
 * injected SecureWebViewConfiguration before onResume loads anything. onResume loads the page only
 * the first time and skips plain http URLs. Without arguments, nothing is configured or loaded.
 */
package ch.admin.viam.vaccess.ui.settings

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.ToolbarConfiguration
import ch.admin.viam.vaccess.databinding.WebviewFragmentBinding
import ch.admin.viam.vaccess.util.Ln
import ch.admin.viam.vaccess.util.viewBindings
import ch.admin.viam.vaccess.util.webview.SecureWebViewConfiguration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment(R.layout.webview_fragment) {
    private companion object {
        private val TAG = "WebViewFragment"
    }

    @Inject
    lateinit var webViewConfiguration: SecureWebViewConfiguration

    private val binding by viewBindings(WebviewFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Settings are applied only when arguments exist, and onResume then loads nothing either,
        // so the view stays blank.
        if (arguments != null) {
            binding.webView.webViewClient = webViewConfiguration.webViewClient()
            binding.webView.settings.allowFileAccess = webViewConfiguration.fileAccessAllowed()
            binding.webView.settings.javaScriptEnabled = webViewConfiguration.javaScriptEnabled()
            binding.webView.settings.mediaPlaybackRequiresUserGesture = webViewConfiguration.mediaPlaybackRequiresUserGesture()
            // This static call switches content debugging for every WebView in the process, not
            // only this one.
            WebView.setWebContentsDebuggingEnabled(webViewConfiguration.debuggingEnabled())

            // The safeBrowsingEnabled setter exists only from API 26, so older devices keep the
            // platform default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.webView.settings.safeBrowsingEnabled = webViewConfiguration.safeBrowsingEnabled()
            }
        } else {
            Ln.w(TAG, "no arguments arrived!")
        }
    }

    override fun onResume() {
        super.onResume()
        // reload page only if it has not been loaded before
        if (binding.webView.url == null) {
            arguments?.let {
                val url = WebViewFragmentArgs.fromBundle(it).url
                // avoid loading pages with scheme "http://"
                if (Uri.parse(url).scheme != "http") {
                    binding.webView.loadUrl(url)
                }
            }
        }
    }

    override fun getToolbarConfiguration() = ToolbarConfiguration.TOOLBAR_WITH_HOME_AS_UP
}

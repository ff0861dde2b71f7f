/*
 * Supplies WebView setup to fragments. Neither provider is scoped, so every request builds a fresh
 * DefaultWebViewClient and wraps it in a new DefaultWebViewConfiguration.
 */
package ch.admin.viam.vaccess.dependencyinjection.modules

import android.webkit.WebViewClient
import ch.admin.viam.vaccess.util.webview.DefaultWebViewClient
import ch.admin.viam.vaccess.util.webview.DefaultWebViewConfiguration
import ch.admin.viam.vaccess.util.webview.SecureWebViewConfiguration
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
object AppWebViewModule {

    /**
     * The client comes from the fragment component's WebViewClient binding, which is
     * provideWebViewClient below, so each configuration owns its own client.
     */
    @Provides
    fun bindWebView(webViewClient: WebViewClient): SecureWebViewConfiguration {
        return DefaultWebViewConfiguration(webViewClient)
    }

    @Provides
    fun provideWebViewClient(): WebViewClient {
        return DefaultWebViewClient()
    }
}

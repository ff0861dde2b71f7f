package ch.admin.viam.vaccess.dependencyinjection.modules

import android.webkit.WebViewClient
import ch.admin.viam.vaccess.util.webview.DefaultWebViewClient
import ch.admin.viam.vaccess.util.webview.DefaultWebViewConfiguration
import ch.admin.viam.vaccess.util.webview.SecureWebViewConfiguration
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Neither binding is scoped, so each injection gets a new client and a new configuration wrapping
 * it.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppWebViewModule {

    @Provides
    fun bindWebView(webViewClient: WebViewClient): SecureWebViewConfiguration {
        return DefaultWebViewConfiguration(webViewClient)
    }

    @Provides
    fun provideWebViewClient(): WebViewClient {
        return DefaultWebViewClient()
    }
}

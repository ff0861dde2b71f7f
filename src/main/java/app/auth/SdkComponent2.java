/*
 * Dagger component scoped to the SDK and built from SdkModule2; its provideResult default returns
 * the engine from provideEngine.
 */
package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.SdkScoped;

import dagger.Component;

@SdkScoped
@Component(
    modules = {SdkModule2.class}
)
public interface SdkComponent2 extends ResultProvider {
   ComponentBuilder2 provideEngine();

   @Override
   default SdkConfigurator provideResult() {
      return provideEngine();
   }
}

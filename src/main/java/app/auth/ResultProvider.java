/*
 * Declares a single method that supplies an SdkConfigurator.
 */
package app.auth;

public interface ResultProvider {
  SdkConfigurator provideResult();
}

/*
 * Declares the injection entry point for InBandAuthenticationActivity.
 */
package ch.admin.viam.vaccess.ui.authentication;

public interface InBandAuthenticationActivity_GeneratedInjector {
  void injectInBandAuthenticationActivity(
      InBandAuthenticationActivity inBandAuthenticationActivity);
}

/*
 * Cast target for generatedComponent(), used to inject an InBandRegistrationActivity.
 */
package ch.admin.viam.vaccess.ui.registration;

public interface InBandRegistrationActivity_GeneratedInjector {
  void injectInBandRegistrationActivity(InBandRegistrationActivity inBandRegistrationActivity);
}

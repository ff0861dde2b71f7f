/*
 * Declares the hook through which an injector fills the fields of a
 * ShowaccessFirebaseMessagingService.
 */
package ch.admin.viam.vaccess.services;

public interface ShowaccessFirebaseMessagingService_GeneratedInjector {
  void injectShowaccessFirebaseMessagingService(ShowaccessFirebaseMessagingService showaccessFirebaseMessagingService);
}

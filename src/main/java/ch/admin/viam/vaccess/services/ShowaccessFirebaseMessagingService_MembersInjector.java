/*
 * Fills the firebaseTokenManager field of an existing ShowaccessFirebaseMessagingService instead
 * of constructing the service. injectMembers gets a FirebaseTokenManager from the stored provider
 * and delegates to the static injectFirebaseTokenManager, which writes the field directly.
 */
package ch.admin.viam.vaccess.services;

import ch.admin.viam.vaccess.FirebaseTokenManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowaccessFirebaseMessagingService_MembersInjector implements MembersInjector<ShowaccessFirebaseMessagingService> {
  private final Provider<FirebaseTokenManager> firebaseTokenManagerProvider;

  public ShowaccessFirebaseMessagingService_MembersInjector(
      Provider<FirebaseTokenManager> firebaseTokenManagerProvider) {
    this.firebaseTokenManagerProvider = firebaseTokenManagerProvider;
  }

  public static MembersInjector<ShowaccessFirebaseMessagingService> create(
      Provider<FirebaseTokenManager> firebaseTokenManagerProvider) {
    return new ShowaccessFirebaseMessagingService_MembersInjector(firebaseTokenManagerProvider);
  }

  @Override
  public void injectMembers(ShowaccessFirebaseMessagingService instance) {
    injectFirebaseTokenManager(instance, firebaseTokenManagerProvider.get());
  }

  public static void injectFirebaseTokenManager(ShowaccessFirebaseMessagingService instance,
      FirebaseTokenManager firebaseTokenManager) {
    // This is a direct field write from the same package, so the field cannot be private. Any code
    // that reads it before injection runs sees whatever value it held before.
    instance.firebaseTokenManager = firebaseTokenManager;
  }
}

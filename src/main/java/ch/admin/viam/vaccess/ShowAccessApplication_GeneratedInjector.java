package ch.admin.viam.vaccess;

/**
 * Entry point through which the singleton component injects the application.
 */
public interface ShowAccessApplication_GeneratedInjector {
  void injectShowAccessApplication(ShowAccessApplication showAccessApplication);
}

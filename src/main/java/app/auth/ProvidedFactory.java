/*
 * Dagger factory for KeyStoreManager. Each get() pulls a FileStore from its provider and builds a
 * new manager, so no instance is shared between calls; create() and provide() are static entry
 * points.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvidedFactory implements Factory<KeyStoreManager> {
  private final Provider<FileStore> fileStoreProvider;

  public ProvidedFactory(Provider<FileStore> fileStoreProvider) {
    this.fileStoreProvider = fileStoreProvider;
  }

  @Override
  public KeyStoreManager get() {
    return provide(fileStoreProvider.get());
  }

  public static ProvidedFactory create(Provider<FileStore> fileStoreProvider) {
    return new ProvidedFactory(fileStoreProvider);
  }

  public static KeyStoreManager provide(FileStore provided) {
    return new KeyStoreManager(provided);
  }
}

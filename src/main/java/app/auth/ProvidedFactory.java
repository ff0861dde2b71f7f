package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvidedFactory implements Factory<KeyStoreManager> {
  private final Provider<FileStore> provider;

  public ProvidedFactory(Provider<FileStore> provider) {
    this.provider = provider;
  }

  @Override
  public KeyStoreManager get() {
    return provide(provider.get());
  }

  public static ProvidedFactory create(Provider<FileStore> provider) {
    return new ProvidedFactory(provider);
  }

  public static KeyStoreManager provide(FileStore provided) {
    return new KeyStoreManager(provided);
  }
}

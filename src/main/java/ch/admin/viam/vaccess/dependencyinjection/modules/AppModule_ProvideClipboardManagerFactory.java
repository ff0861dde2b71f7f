package ch.admin.viam.vaccess.dependencyinjection.modules;

import android.content.Context;
import android.content.ClipboardManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "nullness:type.argument",
  "nullness:dereference.of.nullable",
  "nullness:argument"
})
public final class AppModule_ProvideClipboardManagerFactory implements Factory<ClipboardManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideClipboardManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ClipboardManager get() {
    return provideClipboardManager(contextProvider.get());
  }

  public static AppModule_ProvideClipboardManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideClipboardManagerFactory(contextProvider);
  }

  public static ClipboardManager provideClipboardManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideClipboardManager(context));
  }
}

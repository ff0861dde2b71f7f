/*
 * Dagger factory that supplies an IntentProcessor from AppModule with no inputs. One stateless
 * factory instance is shared through a lazily initialised holder.
 */
package ch.admin.viam.vaccess.dependencyinjection.modules;

import ch.admin.viam.vaccess.util.IntentProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "nullness:type.argument",
  "nullness:dereference.of.nullable",
  "nullness:argument"
})
public final class AppModule_ProvideIntentProcessorFactory implements Factory<IntentProcessor> {
  @Override
  public IntentProcessor get() {
    // Each get calls the module again. Sharing the factory does not share the processor.
    return provideIntentProcessor();
  }

  public static AppModule_ProvideIntentProcessorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IntentProcessor provideIntentProcessor() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIntentProcessor());
  }

  // Initialised once, on the first create call, under the JVM's class-initialisation rules.
  private static final class InstanceHolder {
    private static final AppModule_ProvideIntentProcessorFactory INSTANCE = new AppModule_ProvideIntentProcessorFactory();
  }
}

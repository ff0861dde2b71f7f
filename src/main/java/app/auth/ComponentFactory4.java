/*
 * Builds FacetVerifier objects for dependency injection: get asks each of the four providers for a
 * value and passes the results to newInstance, which calls the FacetVerifier constructor. Nothing
 * is cached, so every get returns a new object. invokeStatic and invoke reach the same
 * construction paths through an integer code instead of a method name.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentFactory4 implements Factory<FacetVerifier> {
  /**
   * These are kept for the factory's lifetime; get queries each one once per call, left to right
   * in argument order.
   */
  private final Provider<ConfigReader> configReaderProvider;
  private final Provider<StringProvider> stringProviderProvider;
  private final Provider<SessionAuthorizer> sessionAuthorizerProvider;
  private final Provider<TaskRunner> taskRunnerProvider;

  public ComponentFactory4(Provider<ConfigReader> configReaderProvider, Provider<StringProvider> stringProviderProvider, Provider<SessionAuthorizer> sessionAuthorizerProvider, Provider<TaskRunner> taskRunnerProvider) {
    this.configReaderProvider = configReaderProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.sessionAuthorizerProvider = sessionAuthorizerProvider;
    this.taskRunnerProvider = taskRunnerProvider;
  }

  @Override
  public FacetVerifier get() {
    return newInstance(this.configReaderProvider.get(), this.stringProviderProvider.get(), this.sessionAuthorizerProvider.get(), this.taskRunnerProvider.get());
  }

  public static ComponentFactory4 create(Provider<ConfigReader> configReaderProvider, Provider<StringProvider> stringProviderProvider, Provider<SessionAuthorizer> sessionAuthorizerProvider, Provider<TaskRunner> taskRunnerProvider) {
    return new ComponentFactory4(configReaderProvider, stringProviderProvider, sessionAuthorizerProvider, taskRunnerProvider);
  }

  public static FacetVerifier newInstance(ConfigReader configReader, StringProvider stringProvider, SessionAuthorizer sessionAuthorizer, TaskRunner taskRunner) {
    return new FacetVerifier(configReader, stringProvider, sessionAuthorizer, taskRunner);
  }

  // Dispatches by code to create and newInstance.
  public static Object invokeStatic(int code, Object... args) {
    // The case comes from the code's remainder modulo a value derived from
    // SeedGenerator3.getSeed(), so a code reaches a case only under that seed; a zero or negative
    // code gives a non-positive remainder and returns null. Arguments are cast unchecked by
    // position, so a wrong type fails with ClassCastException and too few arguments with
    // ArrayIndexOutOfBoundsException.
    switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3:
        return create((Provider<ConfigReader>) args[0], (Provider<StringProvider>) args[1], (Provider<SessionAuthorizer>) args[2], (Provider<TaskRunner>) args[3]);
      case 4:
        return newInstance((ConfigReader) args[0], (StringProvider) args[1], (SessionAuthorizer) args[2], (TaskRunner) args[3]);
      default:
        return null;
    }
  }

  // Dispatches by code to the instance builders.
  public Object invoke(int code, Object... args) {
    // Cases 1 and 647 both end in newInstance with fresh provider values, so each returns an
    // equivalent new FacetVerifier; any other remainder returns null.
    switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
        return newInstance(this.configReaderProvider.get(), this.stringProviderProvider.get(), this.sessionAuthorizerProvider.get(), this.taskRunnerProvider.get());
      case 647:
        return get();
      default:
        return null;
    }
  }
}

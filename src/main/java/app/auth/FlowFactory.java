/*
 * Dagger-style factory for AuthEventDispatcher holding five providers. get() goes through
 * dispatchInstance, which asks each provider for one value and passes them to newInstance.
 * newInstance then goes through dispatchStatic to call the AuthEventDispatcher constructor. The
 * static create and newInstance and the instance get and getFlow all end in two switch methods
 * keyed by the opcode's remainder modulo a seed-derived divisor. The fixed opcode at each call
 * site therefore decides which case runs, and unmatched remainders yield null.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowFactory implements Factory {
  /**
   * Providers are kept rather than their values, so each get call asks every provider again for
   * its dependency.
   */
  private final Provider<SessionSyncer> sessionProvider;

  private final Provider<MobileAuthenticationClient2> clientSessionProvider;

  private final Provider<FlowServiceC> managerProvider;

  private final Provider<SecureStoreCleaner> storeCleanerProvider;

  private final Provider<FlowServiceE> loginFilterProvider;

  public FlowFactory(Provider<SessionSyncer> sessionProvider,
      Provider<MobileAuthenticationClient2> clientSessionProvider,
      Provider<FlowServiceC> managerProvider,
      Provider<SecureStoreCleaner> storeCleanerProvider,
      Provider<FlowServiceE> loginFilterProvider) {
    this.sessionProvider = sessionProvider;
    this.clientSessionProvider = clientSessionProvider;
    this.managerProvider = managerProvider;
    this.storeCleanerProvider = storeCleanerProvider;
    this.loginFilterProvider = loginFilterProvider;
  }

  @Override
  public Object get() {
    return dispatchInstance(198226);
  }

  public static FlowFactory create(Provider<SessionSyncer> sessionProvider,
      Provider<MobileAuthenticationClient2> clientSessionProvider,
      Provider<FlowServiceC> managerProvider,
      Provider<SecureStoreCleaner> storeCleanerProvider,
      Provider<FlowServiceE> loginFilterProvider) {
    // Reaches case 3 of dispatchStatic; the five providers must stay in this order because that
    // case reads them by position.
    return (FlowFactory) dispatchStatic(10007, sessionProvider, clientSessionProvider, managerProvider, storeCleanerProvider, loginFilterProvider);
  }

  public static AuthEventDispatcher newInstance(SessionSyncer sessionManager,
      MobileAuthenticationClient2 clientSession,
      FlowServiceC manager, SecureStoreCleaner storeCleaner,
      FlowServiceE loginFilter) {
    // Reaches case 4 of dispatchStatic, which casts each argument to its declared type before
    // calling the AuthEventDispatcher constructor.
    return (AuthEventDispatcher) dispatchStatic(245102, sessionManager, clientSession, manager, storeCleaner, loginFilter);
  }

  /**
   * Both static cases read exactly five positional arguments; too few throws
   * ArrayIndexOutOfBoundsException and a wrong type throws ClassCastException.
   */
  public static Object dispatchStatic(final int opCode, Object... args) {
    switch (opCode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3:
        final Provider sessionProvider = (Provider) args[0];
        final Provider clientSessionProvider = (Provider) args[1];
        final Provider managerProvider = (Provider) args[2];
        final Provider storeCleanerProvider = (Provider) args[3];
        final Provider loginFilterProvider = (Provider) args[4];
        return new FlowFactory(sessionProvider, clientSessionProvider, managerProvider, storeCleanerProvider, loginFilterProvider);
      case 4:
        final SessionSyncer sessionManager = (SessionSyncer) args[0];
        final MobileAuthenticationClient2 clientSession = (MobileAuthenticationClient2) args[1];
        final FlowServiceC manager = (FlowServiceC) args[2];
        final SecureStoreCleaner storeCleaner = (SecureStoreCleaner) args[3];
        final FlowServiceE loginFilter = (FlowServiceE) args[4];
        return new AuthEventDispatcher(sessionManager, clientSession, manager, storeCleaner, loginFilter);
      default:
        return null;
    }
  }

  public Object invoke(final int opCode, Object... args) {
    return dispatchInstance(opCode, args);
  }

  /**
   * Case 1 is the step that builds the dispatcher. Case 647 calls getFlow, which re-enters this
   * method with its own opcode, so what getFlow returns depends on which case that opcode reaches.
   */
  private Object dispatchInstance(final int opCode, Object... args) {
    switch (opCode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 647:
        return getFlow();
      case 1:
        // Provider values are fetched in the same order as newInstance's parameters: session
        // syncer, client, FlowServiceC, store cleaner, FlowServiceE.
        return newInstance(sessionProvider.get(), clientSessionProvider.get(), managerProvider.get(), storeCleanerProvider.get(), loginFilterProvider.get());
      default:
        return null;
    }
  }

  public AuthEventDispatcher getFlow() {
    return (AuthEventDispatcher) dispatchInstance(242598);
  }
}

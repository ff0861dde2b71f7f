package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowFactory implements Factory {
  private final Provider<SessionSyncer> sessionProvider;

  private final Provider<MobileAuthenticationClient2> secondProvider;

  private final Provider<FlowServiceC> thirdProvider;

  private final Provider<SecureStoreCleaner> fourthProvider;

  private final Provider<FlowServiceE> fifthProvider;

  public FlowFactory(Provider<SessionSyncer> sessionProvider,
      Provider<MobileAuthenticationClient2> secondProvider,
      Provider<FlowServiceC> thirdProvider,
      Provider<SecureStoreCleaner> fourthProvider,
      Provider<FlowServiceE> fifthProvider) {
    this.sessionProvider = sessionProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public Object get() {
    return dispatchInstance(198226);
  }

  public static FlowFactory create(Provider<SessionSyncer> sessionProvider,
      Provider<MobileAuthenticationClient2> secondProvider,
      Provider<FlowServiceC> thirdProvider,
      Provider<SecureStoreCleaner> fourthProvider,
      Provider<FlowServiceE> fifthProvider) {
    return (FlowFactory) dispatchStatic(10007, sessionProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  public static AuthEventDispatcher newInstance(SessionSyncer sessionManager,
      MobileAuthenticationClient2 clientSession,
      FlowServiceC manager, SecureStoreCleaner storeCleaner,
      FlowServiceE loginFilter) {
    return (AuthEventDispatcher) dispatchStatic(245102, sessionManager, clientSession, manager, storeCleaner, loginFilter);
  }

  public static Object dispatchStatic(final int opCode, Object... args) {
    switch (opCode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3:
        final Provider sessionProvider = (Provider) args[0];
        final Provider secondProvider = (Provider) args[1];
        final Provider thirdProvider = (Provider) args[2];
        final Provider fourthProvider = (Provider) args[3];
        final Provider fifthProvider = (Provider) args[4];
        return new FlowFactory(sessionProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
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

  private Object dispatchInstance(final int opCode, Object... args) {
    switch (opCode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 647:
        return getFlow();
      case 1:
        return newInstance(sessionProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
      default:
        return null;
    }
  }

  public AuthEventDispatcher getFlow() {
    return (AuthEventDispatcher) dispatchInstance(242598);
  }
}

package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.OsAuthenticationListenHandler;

import java.util.Objects;

class VerificationListener<T> implements OsAuthenticationListenHandler {
    protected final ProviderLike<T> authenticator;
    protected final T options;
    protected final AuthCallbacks listener;
    private ResultCallback session;
    protected boolean stopped;

    VerificationListener(ProviderLike<T> authenticator, ResultCallback session, T options, AuthCallbacks listener) {
        this.authenticator = Objects.requireNonNull(authenticator);
        this.session = session;
        this.options = options;
        this.listener = Objects.requireNonNull(listener);
    }

    protected synchronized ResultCallback getSession() {
        return session;
    }

    @Override
    public synchronized void cancelAuthentication() {
        if (stopped) {
            return;
        }
        if (session != null) {
            session.onComplete();
            session = null;
        }
        stopped = true;
        listener.onSignCancelled();
    }

    @Override
    public synchronized OsAuthenticationListenHandler pauseListening() {
        if (!stopped && session != null) {
            session.onComplete();
            session = null;
        }
        return this;
    }

    @Override
    public synchronized OsAuthenticationListenHandler resumeListening() {
        if (!stopped && session == null) {
            try {
                OsAuthenticationListenHandler handler = authenticator.authenticate(options, listener);
                if (handler instanceof VerificationListener) {
                    session = ((VerificationListener<?>) handler).getSession();
                }
            } catch (OperationException3 | AuthenticatorException e) {
                throw new IllegalStateException(e);
            }
        }
        return this;
    }

    public Object invoke(int code, Object... args) {
        return null;
    }
}

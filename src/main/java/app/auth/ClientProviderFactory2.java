package app.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory whose get supplies an ErrorMapper2 through a chain of code-selected calls. get
 * and provideSession go through the instance handle, whose cases lead to the static provideClient
 * or back to provideSession. provideClient goes through handleStatic, whose cases return a shared
 * holder instance or the AuthModule token store. The branch a code reaches depends on its
 * remainder by a divisor derived from SeedGenerator3, and unmatched codes return null.
 */
public final class ClientProviderFactory2 implements Factory {
    private Object handle(int code, Object... args) {
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return provideClient();
            case 647:
                return provideSession();
            default:
                return null;
        }
    }

    public static ClientProviderFactory2 create() {
        return (ClientProviderFactory2) handleStatic(27514, new Object[0]);
    }

    public static Object handleStatic(int code, Object... args) {
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                return SharedInstanceHolder4.getInstance();
            case 4:
                // checkNotNullFromProvides throws if provideTokenStore returns null, so this case
                // never yields null.
                return (ErrorMapper2) Preconditions.checkNotNullFromProvides(AuthModule.provideTokenStore());
            default:
                return null;
        }
    }

    @Override
    public Object get() {
        return handle(210731, new Object[0]);
    }

    public static ErrorMapper2 provideClient() {
        return (ErrorMapper2) handleStatic(207587, new Object[0]);
    }

    public ErrorMapper2 provideSession() {
        return (ErrorMapper2) handle(135055, new Object[0]);
    }

    public Object dispatch(int opCode, Object... args) {
        return handle(opCode, args);
    }
}

/*
 * A Dagger Factory whose get() and newInstance() yield an OperationResponseMapper through
 * remainder-based dispatch. One static case returns SingletonHolder25's shared instance and the
 * other constructs a new OperationResponseMapper. The instance cases forward to createInstance or
 * newInstance, which dispatch again. Any code whose remainder matches no case returns null.
 */
package app.auth;

import dagger.internal.Factory;

public final class DeregistrationProviderFactory implements Factory {

    // Runs the static operation selected by the call code.
    public static Object invokeStatic(int i, Object... objArr) {
        Object newInstance;
        switch (i % (EnvironmentChecker.getState() ^ 0xed2504f1)) {
            case 3:
                newInstance = SingletonHolder25.getInstance();
                break;
            case 4:
                newInstance = new OperationResponseMapper();
                break;
            default:
                return null;
        }
        // Each result is returned as an untyped Object, and the static wrappers cast it to their
        // own return types.
        return newInstance;
    }

    // Runs the instance operation selected by the call code.
    private Object invoke(int i, Object... objArr) {
        OperationResponseMapper newInstance;
        switch (i % (EnvironmentChecker.getState() ^ 0xed2504f1)) {
            case 1:
                newInstance = createInstance();
                break;
            case 647:
                // Calls the public newInstance, which re-enters this dispatch with its own code.
                newInstance = newInstance();
                break;
            default:
                return null;
        }
        return newInstance;
    }

    @Override
    public Object get() {
        return invoke(60671, new Object[0]);
    }

    public static OperationResponseMapper createInstance() {
        return (OperationResponseMapper) invokeStatic(247603, new Object[0]);
    }

    public static DeregistrationProviderFactory create() {
        return (DeregistrationProviderFactory) invokeStatic(170071, new Object[0]);
    }

    public Object call(int i, Object... objArr) {
        return invoke(i, objArr);
    }

    public OperationResponseMapper newInstance() {
        return (OperationResponseMapper) invoke(147560, new Object[0]);
    }
}

/*
 * Supplies ReflectiveInitializer7 objects as a dependency-injection factory. The instance calls
 * get and newInstance enter a private dispatcher, which either re-enters itself through
 * newInstance or hands off to the static dispatcher through createDefault. The static dispatcher
 * either builds a new ReflectiveInitializer7 or returns SingletonHolder4.getInstance(). Each
 * branch is picked by the call's code modulo the seed XOR a constant.
 */
package app.auth;

import dagger.internal.Factory;

public final class NewInstanceFactory3 implements Factory {
    public static Object dispatchStatic(int code, Object... args) {
        // Residue 3 returns SingletonHolder4.getInstance(), 4 returns a new
        // ReflectiveInitializer7, and anything else returns null.
        int op = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object result;
        if (op != 3) {
            if (op != 4) {
                return null;
            }
            result = new ReflectiveInitializer7();
        } else {
            result = SingletonHolder4.getInstance();
        }
        return result;
    }

    public static NewInstanceFactory3 create() {
        return (NewInstanceFactory3) dispatchStatic(215089);
    }

    public static ReflectiveInitializer7 createDefault() {
        return (ReflectiveInitializer7) dispatchStatic(107547);
    }

    private Object dispatchInstance(int code, Object... args) {
        int op = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        ReflectiveInitializer7 instance;
        // Residue 1 crosses to the static dispatcher via createDefault, and 647 calls newInstance,
        // which re-enters here with its own code.
        if (op != 1) {
            if (op != 647) {
                return null;
            }
            instance = newInstance();
        } else {
            instance = createDefault();
        }
        return instance;
    }

    @Override
    public Object get() {
        return dispatchInstance(130699);
    }

    public Object dispatch(int code, Object... args) {
        return dispatchInstance(code, args);
    }

    public ReflectiveInitializer7 newInstance() {
        return (ReflectiveInitializer7) dispatchInstance(180073);
    }
}

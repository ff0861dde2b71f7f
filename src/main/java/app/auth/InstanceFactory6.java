/*
 * Dagger factory for HiddenMethodInvoker, which needs no dependencies. get and provideInstance go
 * through resolve to create, and create goes to the static dispatcher, which builds a new
 * HiddenMethodInvoker on each call. getInstance returns the InstanceHolder19 instance through the
 * same dispatcher.
 */
package app.auth;

import dagger.internal.Factory;

public final class InstanceFactory6 implements Factory {

    public HiddenMethodInvoker provideInstance() {
        return (HiddenMethodInvoker) resolve(147560);
    }

    public static InstanceFactory6 getInstance() {
        return (InstanceFactory6) dispatchStatic(195081);
    }

    public static HiddenMethodInvoker create() {
        return (HiddenMethodInvoker) dispatchStatic(27515);
    }

    /**
     * Builds a new invoker or fetches the holder's instance, depending on the remainder. Any other
     * remainder returns null.
     */
    public static Object dispatchStatic(int op, Object... params) {
        HiddenMethodInvoker result;
        switch (op % (KeyProvider2.getSeed() ^ 0xed2504f1)){

        case 4:
            return new HiddenMethodInvoker();

        case 3:
            return InstanceHolder19.getInstance();
        }
        result = null;
        return result;
    }

    private Object resolve(int code, Object ... args) {
        Object result;
        switch (code % (KeyProvider2.getSeed() ^ 0xed2504f1)){

        case 647:
            return this.provideInstance();

        case 1:
            return InstanceFactory6.create();
        }
        result = null;
        return result;
    }

    /**
     * Each call yields a fresh invoker, because create constructs one every time and nothing is
     * cached.
     */
    @Override
    public Object get() {
        return resolve(168214);
    }

    public Object invoke(int code, Object ... args) {
        return resolve(code, args);
    }
}

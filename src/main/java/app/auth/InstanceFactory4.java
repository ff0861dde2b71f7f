package app.auth;

import dagger.internal.Factory;

/**
 * Factory whose get, newInstance and createInstance all route through dispatch.
 */
public final class InstanceFactory4 implements Factory {
    public ReflectiveInitHook newInstance() {
        return (ReflectiveInitHook) dispatch(187576);
    }

    public static InstanceFactory4 getInstance() {
        return (InstanceFactory4) dispatchStatic(132556);
    }

    public static ReflectiveInitHook createInstance() {
        return (ReflectiveInitHook) dispatchStatic(107547);
    }

    @Override
    public Object get() {
        // A selector with no slot makes get return null, which callers must handle.
        return dispatch(100687);
    }

    public Object dispatch(int disp, Object... args) {
        // The selector is reduced by the runtime key: 647 goes to newInstance, 1 to createInstance.
        switch (disp % (DispatchKey.value() ^ 0xed2504f1)) {
            case 647:
                // Routes back to newInstance, which itself dispatches again, so the two selectors
                // must not reduce to this same slot or the call recurses without end.
                return this.newInstance();
            case 1:
                return createInstance();

        }
        
        return null;
    }

    public static Object dispatchStatic(int disp, Object... args) {
        // The selector is reduced by the runtime key: 3 returns the shared factory, 4 a new hook.
        switch (disp % (DispatchKey.value() ^ 0xed2504f1)) {
            case 3:
                // Returns ConfigHolder2's shared instance, cast by getInstance to
                // InstanceFactory4.
                return ConfigHolder2.getInstance();
            case 4:
                // A fresh hook each time; instances are never shared.
                return new ReflectiveInitHook();

        }
        
        return null;
    }

}

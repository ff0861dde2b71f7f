/*
 * Serves as a Dagger Factory whose get() and helper methods pass action codes to a local or static
 * switch. The cases delegate to newResult or createResult, construct a new ReflectiveHookInvoker,
 * or return InstanceHolderC.getInstance(); codes that match no case return null.
 */
package app.auth;

import dagger.internal.Factory;

public final class ResultFactory6 implements Factory {

    /**
     * Instance cases only delegate: 1 goes to the static createResult and 647 to newResult, so
     * both paths eventually go through a switch again.
     */
    private Object dispatchLocal(int actionCode, Object... params) {
        // The action code selects the operation
        int currentKey = actionCode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (currentKey) {
            case 1:
                return createResult();
            case 647:
                return newResult();
        }
        return null;
    }

    @Override
    public Object get() {
        return dispatchLocal(185721);
    }

    public ReflectiveHookInvoker newResult() {
        return (ReflectiveHookInvoker) dispatchLocal(85035);
    }

    public static Object dispatchStatic(int actionCode, Object... params) {
        // The action code selects the operation
        int currentKey = actionCode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (currentKey) {
            case 3:
                return InstanceHolderC.getInstance();
            case 4:
                return new ReflectiveHookInvoker();
        }
        return null;
    }

    public static ResultFactory6 create() {
        return (ResultFactory6) dispatchStatic(57526);
    }

    public static ReflectiveHookInvoker createResult() {
        return (ReflectiveHookInvoker) dispatchStatic(10008);
    }

    public Object invokeDispatch(int actionCode, Object... params) {
        return dispatchLocal(actionCode, params);
    }
}

/*
 * Dagger factory for AuthWorker whose instance and static entry points each go through an opcode
 * router. get sends an opcode that can reach createService, which re-enters invoke and can reach
 * provideInstance. provideInstance asks the static router, which answers with
 * InstanceHolderA.getInstance() for code 3 or a new AuthWorker for code 4.
 */
package app.auth;

import dagger.internal.Factory;

public final class ServiceFactory13 implements Factory {
    // Routes an opcode, reduced by the runtime key, to the matching member.
    private Object invoke(int opCode, Object... args) {
        int code = opCode % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        AuthWorker worker;
        if (code != 1) {
            if (code != 647) {
                // Codes other than 1 and 647 give null, which get passes straight back to its
                // caller.
                return null;
            }
            worker = createService();
        } else {
            worker = provideInstance();
        }
        return worker;
    }

    public static Object dispatchStatic(int opCode, Object... args) {
        int code = opCode % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        Object result;
        if (code != 3) {
            if (code != 4) {
                // Codes other than 3 and 4 give null, so provideInstance and create would return
                // null.
                return null;
            }
            result = new AuthWorker();
        } else {
            result = InstanceHolderA.getInstance();
        }
        return result;
    }

    @Override
    public Object get() {
        return invoke(188222);
    }

    public static AuthWorker provideInstance() {
        return (AuthWorker) dispatchStatic(127555);
    }

    public AuthWorker createService() {
        return (AuthWorker) invoke(75031);
    }

    public static ServiceFactory13 create() {
        return (ServiceFactory13) dispatchStatic(132556);
    }

    public Object dispatch(int opCode, Object... args) {
        return invoke(opCode, args);
    }
}

/*
 * Wraps a CallbackData so that its cleanUp can be handed out as a Runnable, with run forwarding
 * through route.
 */
package app.auth;

public final class CleanupTask5 implements Runnable {
    public final CallbackData target;

    public CleanupTask5(CallbackData target) {
        this.target = target;
    }

    private Object route(int opcode, Object... operands) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1968: // run
                target.cleanUp();
                break;
        }
        return null;
    }

    @Override
    public final void run() {
        // cleanUp runs only if 204549 reaches case 1968 under the current seed divisor.
        route(204549);
    }

    public Object dispatch(int opcode, Object... operands) {
        return route(opcode, operands);
    }
}

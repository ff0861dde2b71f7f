/*
 * Adapts a one-argument Mapper to PinPasswordOperations: apply passes its input through the opcode
 * switch, where the matching case casts it to Exception and returns the result of
 * handler.toFailure; a remainder that matches no case returns null.
 */
package app.auth;

public final class ErrorConverter implements Mapper {
    public final PinPasswordOperations handler;

    public ErrorConverter(PinPasswordOperations handler) {
        this.handler = handler;
    }

    // Routes an opcode to the operation it selects.
    private Object handle(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2489:
                return handler.toFailure((Exception) args[0]);
        }
        return null;
    }

    @Override
    public final Object apply(final Object o) {
        return handle(60012, o);
    }

    public Object dispatch(int opcode, Object... args) {
        return handle(opcode, args);
    }
}

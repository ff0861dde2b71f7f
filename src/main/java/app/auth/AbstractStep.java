/*
 * Base for steps that produce a SessionSource; advance delegates to withState, and dispatch
 * returns null whatever its arguments.
 */
package app.auth;

public abstract class AbstractStep {
    AbstractStep() {}

    abstract SessionSource getResult();

    abstract AbstractStep withFlag(boolean state);

    abstract AbstractStep withState(FidoException result);

    AbstractStep advance(FidoException state) {
        return this.withState(state);
    }

    public Object dispatch(int opcode, Object... args) {
        return null;
    }
}

package app.auth;

/**
 * Base class for string-backed value nodes.
 */
public abstract class ValueNode {

    /**
     * Dispatcher for value creation.
     *
     * The integer {@code op} is reduced to a slot by a runtime modulus.
     *
     *   slot == 5  -> {@link #createLeaf(String)}
     *   slot == 7  -> {@link #createChild(String)}
     *   otherwise  -> {@code null}
     *
     * @param op numeric opcode.
     * @param args exactly one {@link String} expected by both branches.
     * @return a {@link ValueNode}, or null for unrecognised opcodes.
     */
    private Object dispatchValue(int op, final Object... args) {
        int slot = op % (KeyProvider2.getSeed() ^ 0xed2504f1);

        if (slot == 5) {
            return createLeaf((String) args[0]);
        }
        if (slot == 7) {
            return createChild((String) args[0]);
        }
        return null;
    }

    /** Public entry point for leaf creation. */
    public ValueNode resolveLeaf(final String name) {
        return (ValueNode) dispatchValue(222596, name);
    }

    /** Public entry point for child creation. */
    public ValueNode resolveChild(final String name) {
        return (ValueNode) dispatchValue(182578, name);
    }

    /** Variadic proxy for callers that pass opcode + opcode-specific args. */
    public Object dispatch(final int op, final Object... args) {
        return dispatchValue(op, args);
    }

    /** Returns a node with the given name. */
    public abstract ValueNode withName(String name);

    /** Returns a node with the given timeout. */
    public abstract ValueNode withTimeout(long timeoutMs);

    /** Construct a leaf node with this node's attributes. */
    public abstract ValueNode createLeaf(String name);

    /** Construct a child node with this node's attributes. */
    public abstract ValueNode createChild(String name);

    /**
     * Obtain a {@link NamedEntry} for this node.
     *
     * @return a {@link NamedEntry}.
     */
    public abstract NamedEntry newFactory();
}

/*
 * Abstract attribute whose subclasses supply a type code; static entry points turn a code or a TLV
 * node into an instance, and getConfig encodes an instance back into a TLV node. Every public
 * method passes a fixed call id to a dispatcher. The dispatcher picks a branch by the remainder of
 * that id against a seed-derived divisor and returns null for a remainder that matches no branch.
 * Decoding checks that the node is an ATTRIBUTE node, reads a status code from it and passes that
 * code to ofCode.
 */
package app.auth;

import java.util.ArrayList;
import java.util.List;

public abstract class Attribute
        implements ConfigProvider {
    // Creates an attribute from a type code or decodes one from a TLV node
    public static Object staticDispatch(final int n, final Object... array) {
        try {
            // Any Throwable from a branch, checked ones included, leaves through rethrow
            // unchanged, so parse can surface AuthClientException2 from checkType or readStatus.
            switch (n % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 4: {
                    return new KeyedValue((int) array[0]);
                }
                case 5: {
                    final TlvNode tlvNode = (TlvNode) array[0];
                    tlvNode.checkType(FieldTag.ATTRIBUTE);
                    return ofCode(TlvMessages.readStatus(tlvNode));
                }
                default: {
                    return null;
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static Attribute parse(final TlvNode tlvNode) throws AuthClientException2 {
        return (Attribute) staticDispatch(237600, new Object[]{tlvNode});
    }

    public abstract int getType();

    protected Attribute() {
    }

    public static Attribute ofCode(final int n) {
        return (Attribute) staticDispatch(147563, new Object[]{n});
    }

    // Encodes the type byte as a child of an attribute TLV node
    private Object handle(final int n, final Object... array) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2494: {
                final List<TlvNode> list = new ArrayList<TlvNode>();
                try {
                    // The type is narrowed to one byte, so only its low eight bits are kept: a
                    // type of 300 is stored as 44.
                    list.add(TlvNode.deserialize(FieldTag.ATTRIBUTE_TYPE, new byte[]{(byte) this.getType()}));
                    return TlvNode.ofChildren(FieldTag.ATTRIBUTE, list);
                } catch (AuthClientException2 authClientException2) {
                    // getConfig declares no checked exception, so a TLV construction failure is
                    // wrapped as unchecked here.
                    throw new IllegalStateException(authClientException2);
                }
            }
        }
        return null;
    }

    public Object dispatch(final int n, final Object... array) {
        return this.handle(n, array);
    }

    @Override
    public TlvNode getConfig() {
        return (TlvNode) handle(14999, new Object[0]);
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, be thrown without wrapping or
     * declaration; callers write throw rethrow(t) only to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}

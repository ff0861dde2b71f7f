/*
 * Holds a key Message and a signature byte array and converts the pair to and from a TlvNode tree.
 * The public factories and getConfig each call a dispatcher with a fixed integer key. The
 * dispatcher reduces that key modulo a seed-derived divisor and runs the branch matching the
 * remainder, returning null for any other remainder. Parsing checks for the ROOT tag, reads the
 * KEY and SIGNATURE children and hands them to the same builder fromBytes uses. Serializing
 * reverses this by emitting the key's own config node followed by a SIGNATURE node.
 */
package app.auth;

import java.util.ArrayList;
import java.util.List;

public abstract class AuthCredential implements ConfigProvider {
    public abstract Message getKey();

    public abstract byte[] getSignature();

    protected AuthCredential() {
    }

    public static AuthCredential fromBytes(Message key, byte[] signature) {
        // The branch that builds the credential creates a TypedBytes from the two arguments in
        // this order: key first, then signature.
        return (AuthCredential) dispatchStatic(107547, new Object[]{key, signature});
    }

    public static AuthCredential fromJson(TlvNode json) throws AuthClientException2 {
        return (AuthCredential) dispatchStatic(55027, new Object[]{json});
    }

    @Override
    public TlvNode getConfig() {
        return (TlvNode) dispatchInternal(245091, new Object[0]);
    }

    // Routes a static factory call by key; checked exceptions pass through undeclared.
    public static Object dispatchStatic(int dispatchKey, Object... dispatchArgs) {
        try {
            // The divisor is read from SeedGenerator3 on every call, so which branch a caller's
            // fixed key reaches depends on that seed value.
            switch (dispatchKey % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 4:
                    return new TypedBytes((Message) dispatchArgs[0], (byte[]) dispatchArgs[1]);
                case 5:
                    TlvNode json = (TlvNode) dispatchArgs[0];
                    // The tag is checked before any child is read, so a node of the wrong type
                    // fails before the key is parsed.
                    json.checkType(FieldTag.ROOT);
                    // The parsed key and the raw SIGNATURE value are passed back through
                    // fromBytes, so both factories end in the same construction branch.
                    return AuthCredential.fromBytes(Message.parseFrom(json.getRequiredChild(FieldTag.KEY)), json.getRequiredChild(FieldTag.SIGNATURE).getValue());
                default:
                    return null;
            }
        } catch (Throwable t) {
            // rethrow always throws, so this return never completes; it lets a checked
            // AuthClientException2 from the parsing branch leave a method that declares no checked
            // exceptions.
            throw rethrow(t);
        }
    }

    // Serializes the key and signature into a root node when the key selects it.
    private Object dispatchInternal(int dispatchKey, Object... dispatchArgs) {
        switch (dispatchKey % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2494:
                try {
                    // The key node is added before the signature node, and the ROOT node keeps the
                    // children in list order, so a reader expecting KEY first depends on this
                    // sequence.
                    TlvNode keyTlv = getKey().getConfig();
                    TlvNode signature = TlvNode.deserialize(FieldTag.SIGNATURE, getSignature());
                    List<TlvNode> arrayList = new ArrayList<>();
                    arrayList.add(keyTlv);
                    arrayList.add(signature);
                    return TlvNode.ofChildren(FieldTag.ROOT, arrayList);
                } catch (AuthClientException2 e) {
                    // getConfig declares no checked exception, so a serialization failure is
                    // wrapped as an IllegalStateException that keeps the original as its cause.
                    throw new IllegalStateException(e);
                }
            default:
                return null;
        }
    }

    public Object invoke(int dispatchKey, Object... dispatchArgs) {
        return dispatchInternal(dispatchKey, dispatchArgs);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

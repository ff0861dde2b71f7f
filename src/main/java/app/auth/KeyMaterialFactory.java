/*
 * Abstract factory of key material whose parse, wrap and size methods each return another factory;
 * decodeKeyBlob and decodeSignature go through a private dispatcher that calls decodeBlock or
 * decodeWrapped by key remainder.
 */
package app.auth;

public abstract class KeyMaterialFactory {

    private Object dispatch(int key, Object ... args) {
        // The key modulo KeyProvider2.getSeed() XOR a constant picks the decoder: remainder 1 or
        // 10 decodes args[0] as bytes, and any other remainder yields null.
        switch (key % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                return decodeBlock((byte[]) args[0]);
            case 10:
                return decodeWrapped((byte[]) args[0]);
            default:
                return null;
        }
    }

    public abstract KeyMaterialFactory wrapKey(AuthenticatorId authenticatorId);

    public abstract KeyMaterialFactory parseEncoded(byte[] data);

    public Object invoke(int op, Object ... arguments) { return dispatch(op, arguments); }

    public abstract KeyMaterialFactory parseRaw(byte[] input);

    abstract KeyMaterialFactory decodeBlock(byte[] byteResponse);

    public abstract KeyMaterialFactory withSize(final int size);

    abstract KeyMaterialFactory decodeWrapped(byte[] byteResponse);

    public abstract KeyMaterialFactory parseSealed(byte[] input);

    public KeyMaterialFactory decodeKeyBlob(final byte[] bytes) { return (KeyMaterialFactory) dispatch(207593, bytes); }

    public KeyMaterialFactory decodeSignature(byte[] byteResponse) { return (KeyMaterialFactory) dispatch(35015, byteResponse); }

    public abstract EncryptedPayloadBase getEncoder();
}

/*
 * Models a message kept as a tree of TlvNode children under a ROOT node. The static parse reads
 * the status, payload, nonce, key id and optional salt, AAD, extension and tag from that tree. It
 * feeds them into the builder returned by builder() and returns the built TokenFields. getConfig
 * goes the other way and rebuilds a ROOT node from the accessors in a fixed child order. The
 * Optional getters wrap abstract raw getters, and isValid checks the body and tag lengths. Every
 * call routes through dispatchStatic or dispatchAccessor by its code modulo the seed XOR a
 * constant.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.ArrayList;
import java.util.List;

public abstract class TokenFields implements ConfigProvider {
    protected TokenFields() {
    }

    /**
     * Any Throwable, including the checked AuthClientException2 declared by parse, leaves through
     * rethrow as the same object, unwrapped.
     */
    public static Object dispatchStatic(int code, Object... args) {
        try {
            int op = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            Object result;
            if (op != 18) {
                byte[] none = null;
                if (op != 19) {
                    return null;
                }
                TlvNode node = (TlvNode) args[0];
                // The node is checked against FieldTag.ROOT before any child is read.
                node.checkType(FieldTag.ROOT);
                int status = TlvMessages.readStatus(node);
                // The payload becomes null when extractPayload yields nothing.
                byte[] payload = (byte[]) TlvMessages.extractPayload(node).orElse(null);
                // The nonce and key id are read with getRequiredChild. Salt, AAD, extension and
                // tag are looked up with findChild and become null when absent.
                byte[] nonce = node.getRequiredChild(FieldTag.NONCE).getValue();
                Optional<TlvNode> saltOpt = node.findChild(FieldTag.SALT);
                byte[] salt = saltOpt.isPresent() ? saltOpt.get().getValue() : null;
                Optional<TlvNode> aadOpt = node.findChild(FieldTag.AAD);
                byte[] aad = aadOpt.isPresent() ? aadOpt.get().getValue() : null;
                TlvNode keyId = node.getRequiredChild(FieldTag.KEY_ID);
                // A key id of up to 32 bytes is accepted. A 40-byte id fails with KEY_ID_TOO_LONG,
                // and 40 is placed between the two decoded parts of the message.
                if (keyId.getValue().length > 32) {
                    StringBuilder builder = new StringBuilder()
                            .append(EnvironmentChecker.decodeText("",
                                    (short) (ConstantsA.getValue() ^ 0x2c19))).append(keyId.getValue().length);
                    short base = (short) (SeedGenerator2.getIntValue() ^ 0x12b6);
                    int[] chars = new int[2];
                    CodePointIterator cursor = new CodePointIterator("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        chars[count] = codec.decodeChar(codec.encodeChar(codePoint) - (base + base + base + count));
                        count++;
                    }
                    String message = builder.append(new String(chars, 0, count)).toString();
                    throw new AuthClientException2(ErrorCode.KEY_ID_TOO_LONG, message);
                }
                byte[] keyIdBytes = keyId.getValue();
                Optional<TlvNode> extensionOpt = node.findChild(FieldTag.EXTENSION);
                byte[] extension = extensionOpt.isPresent() ? extensionOpt.get().getValue() : null;
                Optional<TlvNode> tagOpt = node.findChild(FieldTag.TAG);
                // none is null on this path, so a missing tag yields null like the other optional
                // children.
                byte[] tag = tagOpt.isPresent() ? tagOpt.get().getValue() : none;
                // Each parsed value goes to the builder in this chain order, and getFormat's
                // result is what parse casts to TokenFields.
                result = builder().decodeThird(payload).withLength(status).decodeSixth(nonce).decodeFourth(tag).decodeSeventh(keyIdBytes).decodeFirst(salt).decodeSecond(aad).decodeFifth(extension).getFormat();
            } else {
                // Residue 18 returns a new PayloadBuilder3 on every call, and builder() casts it
                // to ByteCodec.
                result = new PayloadBuilder3();
            }
            return result;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static TokenFields parse(TlvNode node) throws AuthClientException2 {
        return (TokenFields) dispatchStatic(105061, node);
    }

    public static ByteCodec builder() {
        return (ByteCodec) dispatchStatic(205100);
    }

    private Object dispatchAccessor(int code, Object... args) {
        int op = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        boolean valid = true;
        Object result;
        if (op != 1) {
            if (op != 2494) {
                if (op != 9) {
                    if (op != 10) {
                        switch (op) {
                            case 12:
                                result = Optional.ofNullable(getPublicKey());
                                break;
                            case 13:
                                result = Optional.ofNullable(getCipher());
                                break;
                            case 14:
                                result = Optional.ofNullable(getTag());
                                break;
                            default:
                                return null;
                        }
                    } else {
                        result = Optional.ofNullable(getPrivateKey());
                    }
                } else {
                    // Because && binds tighter than ||, this is false when the body is empty or
                    // when a present tag has zero length, and true otherwise. A 3-byte body with
                    // no tag gives true. The same body with an empty tag gives false.
                    result = getBody().length == 0 || getOptionalTag().isPresent() && ((byte[]) getOptionalTag().get()).length == 0 ? false : valid;
                }
            } else {
                try {
                    // The commands built from the version, the certificate (or null) and the body
                    // come first. They are copied into a new ArrayList so the remaining children
                    // can be appended.
                    List list = new ArrayList<>(TlvMessages.buildCommands(getVersion(), (byte[]) getCertificate().orElse(null), getBody()));
                    if (getSalt().isPresent()) {
                        list.add(TlvNode.deserialize(FieldTag.SALT, (byte[]) getSalt().get()));
                    }
                    if (getAad().isPresent()) {
                        list.add(TlvNode.deserialize(FieldTag.AAD, (byte[]) getAad().get()));
                    }
                    // The key id child is added unconditionally, between AAD and extension. Salt,
                    // AAD, extension and tag appear only when present.
                    list.add(TlvNode.deserialize(FieldTag.KEY_ID, getKeyId()));
                    if (getExtension().isPresent()) {
                        list.add(TlvNode.deserialize(FieldTag.EXTENSION, (byte[]) getExtension().get()));
                    }
                    if (getOptionalTag().isPresent()) {
                        list.add(TlvNode.deserialize(FieldTag.TAG, (byte[]) getOptionalTag().get()));
                    }
                    result = TlvNode.ofChildren(FieldTag.ROOT, list);
                } catch (AuthClientException2 e) {
                    // Serialization failures become unchecked, so getConfig never surfaces
                    // AuthClientException2 directly.
                    throw new IllegalStateException(e);
                }
            }
        } else {
            // Residue 1 wraps getHeader's raw bytes, so a null header becomes an empty Optional
            // rather than an error.
            result = Optional.ofNullable(getHeader());
        }
        return result;
    }

    public Optional<byte[]> getAad() {
        return (Optional) dispatchAccessor(165079);
    }

    abstract byte[] getHeader();

    public abstract byte[] getBody();

    public Object dispatch(int code, Object... args) {
        return dispatchAccessor(code, args);
    }

    public abstract byte[] getKeyId();

    abstract byte[] getCipher();

    public abstract int getVersion();

    public Optional<byte[]> getOptionalTag() {
        return (Optional) dispatchAccessor(125060);
    }

    public boolean isValid() {
        return (Boolean) dispatchAccessor(27520);
    }

    abstract byte[] getTag();

    public Optional<byte[]> getSalt() {
        return (Optional) dispatchAccessor(135066);
    }

    abstract byte[] getPublicKey();

    abstract byte[] getPrivateKey();

    public Optional<byte[]> getExtension() {
        return (Optional) dispatchAccessor(85048);
    }

    public Optional<byte[]> getCertificate() {
        return (Optional) dispatchAccessor(242598);
    }

    @Override
    public TlvNode getConfig() {
        return (TlvNode) dispatchAccessor(50013);
    }

    /**
     * The cast to the type parameter is unchecked and erased at run time, so the original
     * throwable is thrown as-is. The RuntimeException return type lets callers write throw
     * rethrow(e) to end their flow.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Models an authentication request built from a required header and three optional parts (a core
 * key, additional key material and extension data), and converts it to and from a tagged node
 * tree. Subclasses supply the parts through the abstract getters. The public methods pass fixed
 * action codes to dispatchStatic or dispatchInstance, and a switch there chooses the work. One
 * case reads a ROOT node back into a request through an OperationChain builder. Another writes the
 * header, followed by whichever optional parts are present, as children of a new ROOT node.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.ArrayList;
import java.util.List;

public abstract class OperationRequestBase implements ConfigProvider {

    /**
     * Set once by the static initializer before any static method of the class can run; one
     * dispatchStatic case returns it.
     */
    private static String label;

    static {
        label = "";
        // Decodes the label
        short shift = (short) (SeedGenerator2.getIntValue() ^ 0x7f46);
        short offset = (short) (SeedGenerator2.getIntValue() ^ 0x1d64);
        int[] codes = new int[21];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[length] = mapper.fromValue(shift + length + mapper.toValue(codePoint) - offset);
            length++;
        }
        label = new String(codes, 0, length);
    }

    static String getLabel() {
        return (String) dispatchStatic(77541);
    }

    public static OperationRequestBase fromState(TlvNode stream) throws AuthClientException2 {
        return (OperationRequestBase) dispatchStatic(195092, stream);
    }

    public static OperationChain builder() {
        return (OperationChain) dispatchStatic(5015);
    }

    public abstract SealedPayloadBase getRequestHeader();

    public Optional<EncodedKey> getOptionalCore() {
        return (Optional<EncodedKey>) dispatchInstance(202582);
    }

    abstract EncodedKey getCore();

    public Optional<KeyMaterial> getOptionalPart() {
        return (Optional<KeyMaterial>) dispatchInstance(50023);
    }

    abstract KeyMaterial getAdditionalPart();

    public Optional<TlvMessage> getOptionalExtension() {
        return (Optional<TlvMessage>) dispatchInstance(135056);
    }

    abstract TlvMessage getExtensionData();

    @Override
    public TlvNode getConfig() {
        return (TlvNode) dispatchInstance(200073);
    }

    protected OperationRequestBase() {
    }

    /**
     * Reduces the action code modulo SeedGenerator3.getSeed() ^ 0xed2504f1. Every code passed in
     * this class is positive, and Java's % takes the sign of the dividend, so the remainder is
     * never negative. A code that lands on no case returns null, and any throwable from a case
     * leaves through rethrow without being wrapped.
     */
    public static Object dispatchStatic(int actionCode, Object... params) {
        try {
            // The action code selects the operation
            int currentKey = actionCode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            switch (currentKey) {
                case 10:
                    return label;
                case 13:
                    return new OperationBuilder10();
                case 14:
                    // Children are read by tag, not by position. The header child is required,
                    // while the MESSAGE, KEY_MATERIAL and KEY children may each be missing; a
                    // missing child leaves null, which is passed into the builder chain unchanged.
                    TlvNode data = (TlvNode) params[0];
                    data.checkType(FieldTag.ROOT);
                    SealedPayloadBase header = SealedPayloadBase.parse(data.getRequiredChild(FieldTag.ROOT));
                    Optional<TlvNode> spec = data.findChild(FieldTag.MESSAGE);
                    TlvMessage alg = null;
                    if (spec.isPresent()) {
                        alg = TlvMessage.parse(spec.get());
                    }
                    Optional<TlvNode> sourceConfig = data.findChild(FieldTag.KEY_MATERIAL);
                    KeyMaterial source = null;
                    if (sourceConfig.isPresent()) {
                        source = KeyMaterial.fromStream(sourceConfig.get());
                    }
                    Optional<TlvNode> record = data.findChild(FieldTag.KEY);
                    EncodedKey key = null;
                    if (record.isPresent()) {
                        key = EncodedKey.read(record.get());
                    }
                    return builder().chainFromRequest(header).chainFromSpec(alg).withSource(source).withRecord(key).resolve();

                default:
                    return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Unlike dispatchStatic, this method has no catch, so exceptions from the subclass getters
     * propagate exactly as thrown.
     */
    private Object dispatchInstance(int actionCode, Object... params) {
        // The action code selects the operation
        int currentKey = actionCode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (currentKey) {
            case 1:
                return Optional.ofNullable(getCore());
            case 2:
                return Optional.ofNullable(getExtensionData());
            case 3:
                return Optional.ofNullable(getAdditionalPart());
            // The header is always the first child. The extension, part and core follow in that
            // order, each only when present. Each optional getter runs twice (once for isPresent
            // and once for get), so the abstract getter behind it is called twice.
            case 2494:
                List<TlvNode> children = new ArrayList<>();
                children.add(getRequestHeader().getConfig());
                if (getOptionalExtension().isPresent()) {
                    children.add(getOptionalExtension().get().getConfig());
                }
                if (getOptionalPart().isPresent()) {
                    children.add(getOptionalPart().get().getConfig());
                }
                if (getOptionalCore().isPresent()) {
                    children.add(getOptionalCore().get().getConfig());
                }
                return TlvNode.ofChildren(FieldTag.ROOT, children);
        }
        return null;
    }

    public Object invokeDispatch(int actionCode, Object... params) {
        return dispatchInstance(actionCode, params);
    }

    /**
     * The unchecked cast to the type parameter makes the compiler treat the throw as unchecked.
     * This lets checked exceptions leave the dispatch methods without a throws clause or a
     * wrapper.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

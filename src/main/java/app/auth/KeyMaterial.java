package app.auth;

public abstract class KeyMaterial implements ConfigProvider {

    public abstract byte[] getBytes();

    protected KeyMaterial() {
    }

    @Override
    public TlvNode getConfig() {
        return TlvMessages.createMessage(FieldTag.KEY_MATERIAL, getBytes());
    }

    public static KeyMaterial of(byte[] bytes) {
        return new ByteArrayWrapper(bytes);
    }

    public static KeyMaterial fromStream(TlvNode config) throws AuthClientException2 {
        config.checkType(FieldTag.KEY_MATERIAL);
        TlvNode value = config.getRequiredChild(FieldTag.KEY_VALUE);
        return of(value.getValue());
    }

    public static String decode(String value, short key) {
        return value;
    }

    public Object dispatch(int code, Object... args) {
        return null;
    }
}

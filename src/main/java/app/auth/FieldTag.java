package app.auth;

public enum FieldTag {
    AAD(1),
    ADDITIONAL_DATA(2),
    ATTESTATION(3),
    ATTRIBUTE(4),
    ATTRIBUTE_TYPE(5),
    AUTH_TAG(6),
    BYTES(7),
    CHILDREN(8),
    CIPHER_TEXT(9),
    DATA(10),
    DEVICE_INFO(11),
    ENCODED_KEY(12),
    ENCRYPTED_KEY(13),
    EPHEMERAL_KEY(14),
    EXTENSION(15),
    EXTRA(16),
    FIRST(17),
    FLAG(18),
    HEADER(19),
    IV(20),
    JWK(21),
    KEY(22),
    KEY_DATA(23),
    KEY_ID(24),
    KEY_MATERIAL(25),
    MAC_TAG(27),
    MESSAGE(28),
    NAME(29),
    NONCE(30),
    OPERATION(31),
    PAYLOAD(32),
    PUBLIC_KEY(33),
    RESPONSE(34),
    ROOT(35),
    SALT(36),
    SECOND(37),
    SIGNATURE(38),
    SIGNED_ENVELOPE(39),
    SPEC(40),
    STATUS(41),
    STATUS_CODE(42),
    STATUS_TAG(43),
    TAG(44),
    THIRD(45),
    VERSION(47);

    public static final FieldTag children = CHILDREN;
    public static final FieldTag statusCode = STATUS_CODE;
    public static final FieldTag KEY_VALUE = PAYLOAD;
    public static final FieldTag VALUE = PAYLOAD;

    private final int number;

    FieldTag(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public boolean isConstructed() {
        switch (this) {
            case ATTESTATION:
            case ATTRIBUTE:
            case CHILDREN:
            case FLAG:
            case KEY:
            case KEY_MATERIAL:
            case MESSAGE:
            case RESPONSE:
            case ROOT:
                return true;
            default:
                return false;
        }
    }

    public static FieldTag fromCode(int code) {
        for (FieldTag tag : values()) {
            if (tag.number == code) {
                return tag;
            }
        }
        throw new RecordFormatException(String.valueOf(code));
    }

    public static FieldTag fromBytes(byte[] bytes) {
        return fromCode(ByteUtils.unsignedBytesToInt(bytes));
    }
}

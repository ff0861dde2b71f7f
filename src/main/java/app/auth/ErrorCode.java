package app.auth;

public enum ErrorCode {
    ACCESS_DENIED,
    AUTHENTICATOR,
    ACCESS_FAILED,
    CERTIFICATE_ERROR,
    DECODING_FAILED,
    DECRYPTION_FAILED,
    DECRYPT_FAILURE,
    DELETE_FAILED,
    DETAILED,
    ENCODING_FAILED,
    ENCRYPT_FAILURE,
    ERROR,
    FAILURE,
    GENERAL,
    GENERATION_FAILED,
    GENERIC,
    GENERIC_ERROR,
    INTERNAL,
    INTERNAL_ERROR,
    INVALID_DATA,
    INVALID_DATA_LENGTH,
    INVALID_INPUT,
    INVALID_LENGTH,
    INVALID_RESPONSE,
    KEY_ERROR,
    KEY_GENERATION_FAILURE,
    KEY_ID_TOO_LONG,
    KEY_LOOKUP_FAILURE,
    KEY_STORE_ERROR,
    LOAD_FAILED,
    MALFORMED_DATA,
    MISSING_DATA,
    NOT_FOUND,
    PARSE_FAILED,
    PARSE_FAILURE,
    REPORTED,
    RETRIEVAL_FAILED,
    SIGNING_FAILED,
    STORE_FAILED,
    STORE_FAILURE,
    TRANSPORT,
    TYPE_MISMATCH,
    UNKNOWN,
    USER_CANCELLED,
    USER_NOT_ENROLLED;

    public static final ErrorCode category = GENERAL;
    public static final ErrorCode defaultCode = UNKNOWN;

    public int code() {
        return ordinal();
    }

    public int getCode() {
        return code();
    }

    public String describe() {
        return name();
    }

    public String description() {
        return describe();
    }

    public String getDescription() {
        return describe();
    }

    public String getMessage() {
        return describe();
    }

    public String toText() {
        return describe();
    }

    public String getPrefix() {
        return String.valueOf(code());
    }

    public String getSuffix() {
        return describe();
    }

    public Object[] toArray() {
        return new Object[]{code()};
    }
}

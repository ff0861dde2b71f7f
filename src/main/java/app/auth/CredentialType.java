package app.auth;

public enum CredentialType {
    FIRST(1),
    SECOND(2),
    THIRD(3),
    INSTANCE(4);

    public final int code;
    public final int id;
    public final int value;

    CredentialType(int code) {
        this.code = code;
        this.id = code;
        this.value = code;
    }

    public static CredentialType fromValue(int code) {
        for (CredentialType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        throw new IllegalArgumentException(String.valueOf(code));
    }

    public static CredentialType fromValue(String name) {
        return fromName(name);
    }

    public static CredentialType fromName(String name) {
        for (CredentialType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        throw new IllegalArgumentException(name);
    }
}

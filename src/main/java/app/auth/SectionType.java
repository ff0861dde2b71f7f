package app.auth;

public enum SectionType {
    INDEX_A(2),
    STRINGS(3),
    INDEX_B(11),
    OTHER(-1);

    private final int code;

    SectionType(int code) {
        this.code = code;
    }

    public static SectionType fromCode(int code) {
        for (SectionType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return OTHER;
    }
}

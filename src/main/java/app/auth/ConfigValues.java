package app.auth;

public final class ConfigValues {
    public static int getInt() {
        return 0;
    }

    public static int getSeedHash() {
        return 0;
    }

    public static int getValue() {
        return 0;
    }

    public static int nextInt() {
        return EntropySource.randomInt();
    }

    public static int randomInt() {
        return EntropySource.randomInt();
    }

    public static int value() {
        return 0;
    }

    public static String decodeString(String text, short key) {
        return text;
    }
}

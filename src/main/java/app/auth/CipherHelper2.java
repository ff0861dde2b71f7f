package app.auth;

public final class CipherHelper2 {
    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key, short key2) {
        return text;
    }

    public static boolean isEnabled() {
        return ConfigCheck.verifyState();
    }

    public static int[][] buildPrefixTable(ByteArrayKey[] patterns) {
        int[][] tables = new int[patterns.length][];
        for (int i = 0; i < patterns.length; i++) {
            byte[] bytes = patterns[i].bytes;
            int[] table = new int[bytes.length];
            int length = 0;
            for (int j = 1; j < bytes.length; j++) {
                while (length > 0 && bytes[j] != bytes[length]) {
                    length = table[length - 1];
                }
                if (bytes[j] == bytes[length]) {
                    length++;
                }
                table[j] = length;
            }
            tables[i] = table;
        }
        return tables;
    }

    public static int[][] buildSearchTable(ByteArrayKey[] patterns) {
        return buildPrefixTable(patterns);
    }

    public static void reportFailure(FieldInjector injector) {
        CipherHelper.reportStatus(injector);
    }
}

package app.auth;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class EnvironmentChecker {
    public static int getState() {
        return SeedGenerator3.getSeed();
    }

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeStr(String text, short key, short key2) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key, short key2) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }

    public static boolean isEnabled() {
        return ConfigCheck.verifyState();
    }

    public static boolean isSupported() {
        return ConfigCheck.verifyState();
    }

    public static boolean isFlagSet() {
        return ConfigCheck.verifyState();
    }

    public static boolean probeEnvironment() {
        return false;
    }

    public static int resolveFlags(int flag, int type, int flags, JsonStorage counter, boolean last) {
        return flags;
    }

    public static int[][] buildPrefixTable(ByteArrayKey[] patterns) {
        return CipherHelper2.buildPrefixTable(patterns);
    }

    public static List<ProcMapEntry> readEntries() throws IOException {
        List<ProcMapEntry> entries = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                try {
                    entries.add(new ProcMapEntry(line));
                } catch (RuntimeException e) {
                    // skip lines that do not parse
                }
            }
        }
        return entries;
    }
}

package app.auth;

public final class SettingsSeed {
    public static int getSeed() {
        return 0;
    }
}

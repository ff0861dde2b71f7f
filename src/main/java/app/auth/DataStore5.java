package app.auth;

public final class DataStore5 {

    static int region;

    private DataStore5() {
    }

    public static void incrementRegion() {
        region++;
    }
}

package app.auth;

public final class WeatherReporter {
    public static int getMask() {
        return 0;
    }
}

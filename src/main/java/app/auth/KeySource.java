package app.auth;

public interface KeySource extends KeyProvider {
    static int getKey() {
        return 0;
    }

    static int getSeed() {
        return 0;
    }

    static int getValue() {
        return 0;
    }

    static int next() {
        return 0;
    }

    static int value() {
        return SeedGenerator3.getSeed();
    }
}

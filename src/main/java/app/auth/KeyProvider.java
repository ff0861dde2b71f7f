/*
 * Supplies a Key that can later be destroyed. All four static helpers return SeedGenerator3's seed
 * unchanged.
 */
package app.auth;

import java.security.Key;

public interface KeyProvider {
    Key getKey2() throws OperationException3;
    void destroy();

    static int value() {
        return SeedGenerator3.getSeed();
    }

    static int key() {
        return SeedGenerator3.getSeed();
    }

    static int getSeed() {
        return SeedGenerator3.getSeed();
    }

    static int getKey() {
        return SeedGenerator3.getSeed();
    }
}

/*
 * Backs InitialAuthRequest with a list of key entries and an optional label, supplying its getters
 * plus value-based equals, hashCode and toString over those two final fields.
 */
package app.auth;

import java.util.List;

abstract class AbstractChallengeResult extends InitialAuthRequest {

    private final List<KeyEntry> items;
    private final String label;

    /**
     * A null entry list is rejected with NullPointerException before any field is set. A null
     * label is accepted, and equals and hashCode handle it.
     */
    AbstractChallengeResult(final List<KeyEntry> entries, final String value) {
        if (entries == null)
            throw new NullPointerException(TextDecoder.decode("", (short)(RandomSource.nextInt2() ^ 0x73c2), (short)(RandomSource.nextInt2() ^ 0x1823)));
        items = entries;
        this.label = value;
    }

    @Override
    public String getName() {
        return label;
    }

    @Override
    public List<KeyEntry> getEntries() {
        return items;
    }

    @Override
    public boolean equals(final Object item) {
        if (item == this) {
            return true;
        } else if (item instanceof InitialAuthRequest) {
            final InitialAuthRequest other = (InitialAuthRequest)item;
            // Compares through the other object's getters, so any InitialAuthRequest with equal
            // entries and name counts as equal. A null label equals only a null name.
            return items.equals(other.getEntries()) && (label == null ? other.getName() == null : label.equals(other.getName()));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // With a null label the result is (1000003 ^ items.hashCode()) * 1000003, since the last
        // XOR adds 0.
        int value = 1000003;
        value ^= items.hashCode();
        value *= 1000003;
        value ^= label == null ? 0 : label.hashCode();
        return value;
    }

    @Override
    public String toString() {
        return app.auth.ClassProbe.decodeString("", (short)(app.auth.StateMixer.getSeedHash() ^ 0x6ee7), (short)(app.auth.StateMixer.getSeedHash() ^ 0x2480)) + items + app.auth.EnvironmentChecker.decodeString("", (short)(app.auth.SeedGenerator.getSeedInt() ^ 0xffff9abf), (short)(app.auth.SeedGenerator.getSeedInt() ^ 0xffff9e3f)) + label + app.auth.SdkBootstrap.buildText("", (short)(app.auth.RandomSource.nextInt2() ^ 19672), (short)(app.auth.RandomSource.nextInt2() ^ 22447));
    }

}

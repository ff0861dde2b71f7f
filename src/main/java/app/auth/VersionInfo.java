/*
 * Immutable version value with major and minor stored as shorts and patch and build stored as
 * longs, exposed through AbstractVersion. The accessors, equals and hashCode send fixed ids to
 * invoke. invoke reduces each id modulo the SeedGenerator3 value, answers the field, equality and
 * hash cases, and passes any other remainder to the superclass.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.metadata.Version;

final class VersionInfo extends AbstractVersion {

    private final short major;
    private final short minor;
    private final long patchNumber;
    private final long build;

    VersionInfo(
            final short major,
            final short minor,
            final long patchNumber,
            final long buildNumber
    ) {
        this.major = major;
        this.minor = minor;
        this.patchNumber = patchNumber;
        this.build = buildNumber;
    }

    @Override
    public short major() {
        return ((Short) this.invoke(218987));
    }

    @Override
    public short minor() {
        return ((Short) this.invoke(234021));
    }

    @Override
    public long patch() {
        return ((Long) this.invoke(14227));
    }

    @Override
    public long buildNumber() {
        return ((Long) this.invoke(240351));
    }

    @Override
    public boolean equals(Object o) {
        return ((Boolean) this.invoke(123096, o));
    }

    @Override
    public int hashCode() {
        return ((Integer) this.invoke(123717));
    }

    @Override
    public Object invoke(int method, Object... args) {
        int op = method % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (op) {
            case 255:
                return this.build;
            case 547:
                Object var7 = args[0];
                boolean result;
                if (this == var7) {
                    result = true;
                } else if (!(var7 instanceof AbstractVersion)) {
                    result = false;
                } else {
                    // All four parts are compared through the other object's accessors, so any
                    // AbstractVersion with the same numbers counts as equal.
                    Version that = (AbstractVersion) var7;

                    result = this.major == that.major()
                            && this.minor == that.minor()
                            && this.patchNumber == that.patch()
                            && this.build == that.buildNumber();
                }

                return result;
            case 1168:
                // Uses the same multiply-and-XOR hash. Each long is folded into an int by XORing
                // its high and low halves: a patch of 5 contributes 5, and a patch of 1L << 32
                // contributes 1.
                int h = 1;
                h *= 1000003;
                h ^= this.major;
                h *= 1000003;
                h ^= this.minor;
                h *= 1000003;
                h ^= (int) (this.patchNumber ^ this.patchNumber >>> 32);
                h *= 1000003;
                h ^= (int) (this.build ^ this.build >>> 32);

                return h;
            case 1400:
                return this.major;
            case 1428:
                return this.minor;
            case 1722:
                return this.patchNumber;
        }

        return super.invoke(op, args);
    }
}

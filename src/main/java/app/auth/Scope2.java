package app.auth;

import java.util.Set;

public enum Scope2 {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    SIXTH,
    SEVENTH;

    public int getFlagBit() {
        return 1 << ordinal();
    }

    public Integer resolve() {
        return getFlagBit();
    }

    public static Set<Scope2> fromBits(int bits) {
        return SignatureHasher.fromFlags(Scope2.class, new ResultExtractor2(), bits);
    }
}

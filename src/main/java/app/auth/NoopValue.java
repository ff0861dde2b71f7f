package app.auth;

/**
 * Stateless UnlockedStatus whose equality treats every UnlockedStatus as equal, with a constant
 * hash and fixed text, all served through a selector dispatcher.
 */
final class NoopValue extends UnlockedStatus {
    NoopValue() {
    }

    // Resolves a selector to the member it stands for.
    private Object dispatch(int i, Object... args) {
        int seed = SeedGenerator3.getSeed();
        switch (i % (seed ^ 0xed2504f1)) {
            case 547:
                // Any UnlockedStatus matches here, so equal objects must share a hash, and the
                // constant 1 below keeps that contract.
                return Boolean.valueOf((args[0] == this) || (args[0] instanceof UnlockedStatus));
            case 1168:
                return 1;
            case 2190:
                // The text is the same for every instance.
                return HookLauncher.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x74a));
            default:
                return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return ((Boolean) dispatch(5549, obj)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatch(221256, new Object[0])).intValue();
    }

    @Override
    public String toString() {
        return (String) dispatch(184763, new Object[0]);
    }

    public Object invoke(int selector, Object... args) {
        return dispatch(selector, args);
    }
}

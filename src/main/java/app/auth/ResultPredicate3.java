package app.auth;

public final class ResultPredicate3 implements Filter
{
    public final AbstractUsernamePair source;

    public ResultPredicate3(final AbstractUsernamePair source) {
        this.source = source;
    }
    
    // Runs the check only for the matching selector.
    private Object handle(final int n, final Object... array) {
        if (n % (SeedGenerator3.getSeed() ^ 0xED2504F1) != 2429) {
            return null;
        }
        return DeviceInformationMismatchDetector.pairSourceMatches(this.source, (TargetConfig)array[0]);
    }
    
    public Object dispatch(final int n, final Object... array) {
        return this.handle(n, array);
    }
    
    @Override
    public final boolean test(final Object o) {
        return (boolean)this.handle(157491, o);
    }
}

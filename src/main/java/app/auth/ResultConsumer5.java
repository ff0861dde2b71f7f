package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ResultConsumer5 implements Consumer
{
    public final OutOfBandOperations owner;
    public final FidoException callback;

    public ResultConsumer5(final OutOfBandOperations owner, final FidoException callback) {
        this.owner = owner;
        this.callback = callback;
    }
    
    // Runs the callback only for the matching selector.
    private Object handle(final int n, final Object... array) {
        if (n % (SeedGenerator3.getSeed() ^ 0xED2504F1) != 111) {
            return null;
        }
        final OutOfBandAuthenticationOperation outOfBandAuthenticationOperation = (OutOfBandAuthenticationOperation)array[0];
        OutOfBandOperations.postAuthenticationFailure(this.owner, this.callback, outOfBandAuthenticationOperation);
        return null;
    }
    
    @Override
    public final void accept(final Object o) {
        this.handle(205193, o);
    }
    
    public Object dispatch(final int n, final Object... array) {
        return this.handle(n, array);
    }
}

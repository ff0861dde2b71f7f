/*
 * Serves as the abstract base whose subclasses produce TimeSource values from an
 * AuthenticatorResult2, an OperationRequestBase or raw bytes, and describe themselves as an
 * AuthenticatorResponse. The public parseBytes and from pass codes to dispatch, whose cases call
 * the package-private abstract fromSource and fromBytes. Subclasses therefore implement those two
 * while callers use the public entry points. A code whose remainder matches no case yields null.
 */
package app.auth;

public abstract class TimeSource
{
    public abstract TimeSource parse(final AuthenticatorResult2 json);
    
    public TimeSource parseBytes(final byte[] bytes) {
        return (TimeSource)this.dispatch(67533, new Object[]{bytes});
    }
    
    abstract TimeSource fromSource(final OperationRequestBase source);
    
    public TimeSource from(final OperationRequestBase source) {
        return (TimeSource)this.dispatch(87536, source);
    }
    
    abstract TimeSource fromBytes(final byte[] bytes);
    
    public abstract AuthenticatorResponse toDescriptor();
    
    public Object invoke(final int n, final Object... v) {
        return this.dispatch(n, v);
    }
    
    // Selects the operation by the remainder of the operation code.
    private Object dispatch(final int n, final Object... v) {
        Object fromBytes = null;
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1: {
                fromBytes = this.fromSource((OperationRequestBase)v[0]);
                break;
            }
            case 6: {
                fromBytes = this.fromBytes((byte[])v[0]);
                break;
            }
        }
        return fromBytes;
    }
}

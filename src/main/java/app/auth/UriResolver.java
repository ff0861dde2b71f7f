/*
 * Declares an abstract resolver with four abstract methods that each take a string and return a
 * UriResolver. The four public resolve methods pass fixed codes to one selector, which forwards to
 * resolveQuery, resolveSegment, resolveParent or resolveFragment for remainders 2, 7, 8 and 9.
 * Subclasses also supply ChannelBindingData through getConfig.
 */
package app.auth;

public abstract class UriResolver {

    public UriResolver resolveAlias(String str) {
        return (UriResolver) dispatch(87542, str);
    }

    // Selects the operation by the remainder of the given code
    private Object dispatch(int i, Object... objArr) {
        // Any other remainder returns null, which the public resolve methods then return as a null
        // resolver.
        int seed6 = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (seed6 == 2) {
            return resolveQuery((String) objArr[0]);
        }
        if (seed6 == 7) {
            return resolveSegment((String) objArr[0]);
        }
        if (seed6 == 8) {
            return resolveParent((String) objArr[0]);
        }
        if (seed6 == 9) {
            return resolveFragment((String) objArr[0]);
        }
        return null;
    }

    public abstract UriResolver resolveFragment(String str);

    public abstract UriResolver resolveParent(String str);

    public abstract UriResolver resolveQuery(String str);

    public abstract UriResolver resolveSegment(String str);

    /**
     * Which abstract method runs depends only on this fixed code's remainder, not on the method's
     * name.
     */
    public UriResolver resolvePrevious(String str) {
        return (UriResolver) dispatch(245106, str);
    }

    public UriResolver resolveChild(String str) {
        return (UriResolver) dispatch(232595, str);
    }

    public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
    }

    public abstract ChannelBindingData getConfig();

    public UriResolver resolveNext(String str) {
        return (UriResolver) dispatch(15015, str);
    }
}

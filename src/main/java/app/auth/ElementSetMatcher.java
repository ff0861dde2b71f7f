/*
 * Filter that tests an AuthenticatorMetadata candidate against the element set given at
 * construction, using CertificatePinChecker.allowsAnyName. test() passes a fixed id to an
 * id-routed dispatch, and an id that reaches no branch yields null.
 */
package app.auth;

import java.util.Set;

public final class ElementSetMatcher implements Filter {

    public final Set elements;

    public ElementSetMatcher(Set elements) {
        // The set is stored by reference and the field is public, so later changes to that set
        // affect the results of test.
        this.elements = elements;
    }

    private Object dispatch(int id, Object... args) {

        int index = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object result;
        if(index != 2429) {
            result = null;
        } else {
            Object candidate = args[0];
            result = CertificatePinChecker.allowsAnyName(this.elements, (AuthenticatorMetadata) candidate);
        }

        return result;


    }

    public Object invoke(int id, Object... args) {
        return dispatch(id, args);
    }
    
    @Override
    public final boolean test(Object candidate) {

        return (Boolean) dispatch(210012, candidate);
    }
}

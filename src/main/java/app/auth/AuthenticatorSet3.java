/*
 * Holds the injected authenticators as a set ordered by each device's maximum version. The
 * constructor copies the input through toSortedSet. The comparison helpers and the authenticators
 * getter all pass a code to either the static or the instance dispatch switch. Each switch picks a
 * case from the code's remainder modulo a seed-derived divisor.
 */
package app.auth;

import java.util.Collection;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

public class AuthenticatorSet3
        implements AuthenticatorSet
 {

    /**
     * Ordered copy that is built once at construction and not replaced afterwards.
     */
    private final Set<BiometricDevice> authenticators;

    @Inject
    AuthenticatorSet3(final Set<BiometricDevice> authenticators) {
        this.authenticators = toSortedSet(authenticators);
    }

    private static Set<BiometricDevice> toSortedSet(final Collection<BiometricDevice> authenticators) {
        return (Set<BiometricDevice>) dispatchStatic(122553, authenticators);
    }

    private static int comparePriority(final BiometricDevice one, final BiometricDevice two) {
        return (int) dispatchStatic(65029, one, two);
    }

    /**
     * Compares two authenticators by their maximum version.
     *
     * @param one The first authenticator.
     * @param two The second authenticator.
     * @return {@code 0} if both have the same maximum version; a value less than {@code 0}
     *     if {@code one} has the lower one; and a value greater than {@code 0} otherwise.
     */
    public static int compareAuthenticators(final BiometricDevice one, final BiometricDevice two) {
        return (int) dispatchStatic(237596, one, two);
    }

    public static Object dispatchStatic(int _dispatchCase, final Object... _dispatchArgs) {
        // Routes an encoded member id to its implementation.
        switch (_dispatchCase % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 4: {
                // Fills a new TreeSet ordered by compareAuthenticators, so later changes to the
                // injected collection are not seen here. Devices with equal maximum versions count
                // as duplicates and only the first one added is kept. For example, versions 3, 1
                // and 3 give a set of two devices, ordered 1 then 3.
                final Collection<BiometricDevice> authenticators = (Collection<BiometricDevice>) _dispatchArgs[0];
                final TreeSet<BiometricDevice> _result =
                    new TreeSet<BiometricDevice>(new Comparator<BiometricDevice>() {
                        @Override
                        public int compare(BiometricDevice one, BiometricDevice two) {
                            return compareAuthenticators(one, two);
                        }
                    });
                _result.addAll(authenticators);
                return _result;
            }
            case 3: {
                final BiometricDevice one = (BiometricDevice) _dispatchArgs[0];
                final BiometricDevice two = (BiometricDevice) _dispatchArgs[1];
                // Integer.compare returns negative, zero or positive without the overflow that
                // subtracting two versions could cause.
                Object _result = 
                    Integer.compare(one.getMaxVersion(), two.getMaxVersion());
                return _result;
            }
            case 1: {
                final BiometricDevice one = (BiometricDevice) _dispatchArgs[0];
                final BiometricDevice two = (BiometricDevice) _dispatchArgs[1];
                // Delegates to comparePriority, which enters dispatchStatic again with its own
                // code.
                Object _result = 
                    comparePriority(one, two);
                return _result;
            }
        }
        // An unmatched remainder yields null, and a caller that casts the result to int then fails
        // with NullPointerException when it unboxes.
        return null;
    }

    private Object dispatch(int _dispatchCase, Object... _dispatchArgs) {
        switch (_dispatchCase % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            // Returns the stored ordered set itself, not a copy.
            case 209: {
                Object _result = 
                    authenticators;
                return _result;
            }
        }
        return null;
    }

    @Override
    public Set<BiometricDevice> authenticators() {
        return (Set<BiometricDevice>) dispatch(85243);
    }

    public Object invoke(
        int code,
        Object... args
    ) {
        return dispatch(code, args);
    }

}

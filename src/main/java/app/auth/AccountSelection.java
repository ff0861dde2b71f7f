package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;
import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext;
import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Objects;
import java.util.Set;

public abstract class AccountSelection implements AuthenticatorSelectionContext {

    protected AccountSelection() {
    }

    public static AccountSelection create(Account firstAccount, Set<Authenticator> preselectedAuthenticators, byte[] optionalChallenge, Mapper<String, Optional<Boolean>> resultLookup) {
        return new OsAuthenticationRequest(firstAccount, preselectedAuthenticators, Optional.of(optionalChallenge), resultLookup);
    }

    public static AccountSelection createWithoutBytes(Account firstAccount, Set<Authenticator> preselectedAuthenticators, Mapper<String, Optional<Boolean>> resultLookup) {
        return new OsAuthenticationRequest(firstAccount, preselectedAuthenticators, Optional.empty(), resultLookup);
    }

    public static Mapper<String, Optional<Boolean>> buildLookup(Set<CompositeKey> satisfied, Set<CompositeKey> all) {
        return id -> findEnabled(satisfied, all, id);
    }

    private static Optional<Boolean> findEnabled(Set<CompositeKey> satisfied, Set<CompositeKey> all, String id) {
        for (CompositeKey s : satisfied) {
            if (s.toString().equalsIgnoreCase(id)) {
                return Optional.of(true);
            }
        }
        for (CompositeKey c : all) {
            if (c.toString().equalsIgnoreCase(id)) {
                return Optional.of(false);
            }
        }
        return Optional.empty();
    }

    public static Optional<Boolean> checkEnabled(Set<CompositeKey> satisfied, Set<CompositeKey> all, String id) {
        for (CompositeKey composite : satisfied) {
            if (composite.toString().equalsIgnoreCase(id)) {
                return Optional.of(true);
            }
        }

        for (CompositeKey otherComposite : all) {
            if (otherComposite.toString().equalsIgnoreCase(id)) {
                return Optional.of(false);
            }
        }

        return Optional.empty();
    }

    @Override
    public boolean isPolicyCompliant(String authenticatorPolicyId) {
        Objects.requireNonNull(authenticatorPolicyId);
        Optional<Boolean> lookupResult = resultLookup().apply(authenticatorPolicyId);
        if (lookupResult.isPresent()) {
            return lookupResult.get();
        }

        throw new IllegalArgumentException(StringDecoder.decode("",
                (short) (ConstantsA.getConstant() ^ 0x3e40), (short) (ConstantsA.getConstant() ^ 0x7296)) + authenticatorPolicyId);
    }

    abstract Mapper<String, Optional<Boolean>> resultLookup();

}

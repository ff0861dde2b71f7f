/*
 * Serves the SDK's LocalData view by combining three injected collaborators: AuthenticatorProvider
 * supplies the authenticators, AuthSessionStore supplies session and device data, and
 * AccountRevoker revokes accounts. Each public method that needs authenticators reloads them
 * instead of caching them. Checked failures are logged and turned into IllegalStateException:
 * loadAuthenticators converts a FidoException into an IOException, and wrapUnchecked then wraps
 * that. Deletion revokes accounts per authenticator before passing the user name to
 * removeAuthenticatorData.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;
import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.localdata.LocalData;
import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;
import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.io.IOException;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class LocalDataImpl implements LocalData {

    /**
     * Log tag used by all logging in this class, decoded once in the static block below.
     */
    private static final String TAG;

    private final AuthenticatorProvider authenticatorSource;
    private final AuthSessionStore accountSource;
    private final AccountRevoker registrationStore;

    static {
        // Decodes the log tag
        short key = (short) (SaltSeed.value() ^ 0x35ea);
        // Code points are shifted back by the key plus their position and collected. The array
        // length is the most the tag can hold.
        int[] codePoints = new int[16];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            GlyphMap map = GlyphMap.forCodePoint(codePoint);
            codePoints[length] = map.fromIndex(map.toIndex(codePoint) - (key + length));
            length++;
        }
        TAG = new String(codePoints, 0, length);
    }

    @Inject
    public LocalDataImpl(AuthenticatorProvider authenticatorSource,
                         AuthSessionStore accountSource,
                         AccountRevoker registrationStore) {
        this.authenticatorSource = authenticatorSource;
        this.accountSource = accountSource;
        this.registrationStore = registrationStore;
    }

    /**
     * Returns a set of configured authentication mechanisms.
     */
    @Override
    public Set<Authenticator> authenticators() {
        try {
            // Loads the raw enrollment statuses and lets the provider convert them. An IOException
            // becomes an IllegalStateException.
            return authenticatorSource.toAuthenticators(loadAuthenticators());
        } catch (IOException e) {
            throw wrapUnchecked(e);
        }
    }

    /**
     * Deletes information related to an authentication mechanism.
     */
    @Override
    public void deleteAuthenticator(String username) {
        try {
            // Revokes accounts only on authenticators where the user is found. The user's data is
            // then cleared unconditionally, even when no authenticator matched.
            for (EnrollmentStatus authenticator : loadAuthenticators()) {
                if (isRegisteredWith(authenticator, username)) {
                    registrationStore.revokeAccountsFor(username, authenticator);
                }
            }
        } catch (IOException e) {
            throw wrapUnchecked(e);
        }
        removeAuthenticatorData(username);
    }

    @Override
    public void deleteAuthenticator(String username, String name) {
        Set<EnrollmentStatus> allAuthenticators;
        try {
            allAuthenticators = loadAuthenticators();

            // The lookup compares policy endpoint text case-insensitively. An unknown name
            // therefore throws IllegalArgumentException before anything is revoked.
            EnrollmentStatus authenticatorToDelete = findAuthenticatorByName(name, allAuthenticators)
                    .orElse(null);

            if (authenticatorToDelete == null) {
                throw new IllegalArgumentException(MessageCodec.decode("",
                        (short) (SaltSeed.value() ^ 0x3352), (short) (SaltSeed.value() ^ 0x347e)) + name);
            }

            // If the user is not found on this authenticator, that is only logged at debug level,
            // and processing continues to the data cleanup check.
            if (isRegisteredWith(authenticatorToDelete, username)) {
                registrationStore.revokeAccountsFor(username, authenticatorToDelete);
            } else {
                // Decodes the message parts placed before the user name and before the authenticator name
                short shift = (short) (OffsetSeed.value() ^ 0xffffa37c);
                short offset = (short) (OffsetSeed.value() ^ 0xffffe19b);
                int[] prefixPoints = new int[41];
                CodePointReader prefixReader = new CodePointReader("");
                int prefixLength = 0;
                while (prefixReader.hasNext()) {
                    int codePoint = prefixReader.nextCodePoint();
                    GlyphMap map = GlyphMap.forCodePoint(codePoint);
                    prefixPoints[prefixLength] = map.fromIndex(map.toIndex(codePoint) - (shift + prefixLength) + offset);
                    prefixLength++;
                }
                short mask = (short) (PadSeed.value() ^ 0xfffffcd3);
                int[] infixPoints = new int[11];
                CodePointReader infixReader = new CodePointReader("");
                int infixLength = 0;
                while (infixReader.hasNext()) {
                    int codePoint = infixReader.nextCodePoint();
                    GlyphMap map = GlyphMap.forCodePoint(codePoint);
                    int index = map.toIndex(codePoint);
                    infixPoints[infixLength] = map.fromIndex(
                            (KeyTable.VALUES[infixLength % KeyTable.VALUES.length] ^ mask + mask + infixLength)
                                    + index);
                    infixLength++;
                }
                Logger.debug(TAG, new String(prefixPoints, 0, prefixLength) + username
                        + new String(infixPoints, 0, infixLength) + name);
            }

            // Works on a copy so the loaded set stays intact. The data is cleared only when none
            // of the remaining authenticators still registers the user. Example: with
            // authenticators A and B, deleting A for a user that B still lists keeps the data.
            Set<EnrollmentStatus> otherAuthenticators = new LinkedHashSet<>(allAuthenticators);
            otherAuthenticators.remove(authenticatorToDelete);

            // This check uses only getSource().isRegistered, not the enrollment fallback in
            // isRegisteredWith.
            if (isNotRegisteredWithAny(username, otherAuthenticators)) {
                removeAuthenticatorData(username);
            }

        } catch (IOException e) {
            throw wrapUnchecked(e);
        }
    }

    @Override
    public Optional<DeviceInformation> deviceInformation() {
        // With no stored session there is no known device, so an empty Optional is returned
        // instead of an error.
        Optional<RedeemRequest> session = accountSource.getSession();
        if (!session.isPresent()) {
            return Optional.empty();
        }

        try {
            return Optional.of(createDeviceInformation(session.get(), accountSource.getDeviceId()));
        } catch (OperationException3 e) {
            throw new IllegalStateException(LabelCodec.decode("",
                    (short) (ShiftSeed.value() ^ 0x7c6b), (short) (ShiftSeed.value() ^ 0x162f)) + e, e);
        }
    }

    /**
     * Returns a set containing information about all currently active accounts.
     */
    @Override
    public Set<Account> accounts() {
        // A LinkedHashSet drops accounts listed by several authenticators and keeps first-seen
        // order. Any failure in authenticators() propagates as an IllegalStateException.
        Set<Account> accounts = new LinkedHashSet<>();
        for (Authenticator authenticator : authenticators()) {
            accounts.addAll(authenticator.registration().registeredAccounts());
        }
        return accounts;
    }

    private boolean isNotRegisteredWithAny(String username, Set<EnrollmentStatus> authenticators) {
        // Stops at the first authenticator whose source registers the user. An empty set yields
        // true.
        return authenticators.stream().noneMatch(auth -> auth.getSource().isRegistered(username));
    }

    private boolean isRegisteredWith(EnrollmentStatus auth, String username) {
        // Checks the registration source first. The enrollment record is consulted only as a
        // fallback, for two specific policy names.
        AbstractRegistrationInfo source = auth.getSource();
        if (source.isRegistered(username)) {
            return true;
        }
        final String policyName = auth.getPolicy().getEndpoint().toString();
        short key = (short) (OffsetSeed.value() ^ 0xffffd05c);
        int[] codePoints = new int[9];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            GlyphMap map = GlyphMap.forCodePoint(codePoint);
            codePoints[length] = map.fromIndex(map.toIndex(codePoint) - (key + key + key + length));
            length++;
        }
        // Policy names are compared case-sensitively here, unlike in findAuthenticatorByName. For
        // these policies the enrollment must be an SdkUserEnrollment, otherwise the cast throws
        // ClassCastException.
        if (policyName.equals(new String(codePoints, 0, length))
                || policyName.equals(NameCodec.decode("", (short) (PadSeed.value() ^ 0xffffee58)))) {
            return ((UserEnrollment.SdkUserEnrollment) auth.getEnrollment()).isEnrolled(username);
        }
        return false;
    }

    private void removeAuthenticatorData(String username) {
        try {
            // A failure is logged and rethrown as IllegalStateException, so a deletion never
            // finishes silently after revocation has already happened.
            accountSource.setUsername(username);
        } catch (OperationException3 e) {
            Logger.logThrowable(TAG, e, TextCodec.decode("", (short) (MaskSeed.value() ^ 0x6a25)) + e);
            throw new IllegalStateException(e);
        }
    }

    private Set<EnrollmentStatus> loadAuthenticators() throws IOException {
        try {
            // A FidoException is logged and converted to an IOException, so callers handle a
            // single checked type.
            return authenticatorSource.listAuthenticatorKeys();
        } catch (FidoException e) {
            short key = (short) (TweakSeed.value() ^ 0x627a);
            int[] codePoints = new int[28];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                GlyphMap map = GlyphMap.forCodePoint(codePoint);
                codePoints[length] = map.fromIndex(key + length + map.toIndex(codePoint));
                length++;
            }
            Logger.logThrowable(TAG, e, new String(codePoints, 0, length), e);
            throw new IOException(e);
        }
    }

    private static Optional<EnrollmentStatus> findAuthenticatorByName(String name,
            Collection<EnrollmentStatus> allAuthenticators) {
        for (EnrollmentStatus auth : allAuthenticators) {
            // If several endpoints differ only in case, returns the first match in the
            // collection's iteration order.
            if (auth.getPolicy().getEndpoint().toString().equalsIgnoreCase(name)) {
                return Optional.of(auth);
            }
        }
        return Optional.empty();
    }

    private static DeviceInformation createDeviceInformation(RedeemRequest request, String deviceId) {
        // An absent target becomes a null FCM token. The items are placed in a new LinkedHashSet,
        // so the record does not hold the request's own collection.
        return DeviceInfo.newBuilder()
                .withName(request.getLabel())
                .withId(deviceId)
                .withFcmToken(request.getOptionalTarget().orElse(null))
                .withIdUsernamePairs(new LinkedHashSet<>(request.getItems()))
                .build();
    }

    /**
     * Logs the failure and returns the IllegalStateException rather than throwing it. Callers
     * write throw wrapUnchecked(e), so the compiler sees that branch end.
     */
    private static RuntimeException wrapUnchecked(IOException e) {
        short shift = (short) (PadSeed.value() ^ 0xffffb7bb);
        short offset = (short) (PadSeed.value() ^ 0xffffc5f1);
        int[] codePoints = new int[34];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            GlyphMap map = GlyphMap.forCodePoint(codePoint);
            codePoints[length] = map.fromIndex(map.toIndex(codePoint) - (shift + length) - offset);
            length++;
        }
        Logger.logThrowable(TAG, e, new String(codePoints, 0, length) + e);
        return new IllegalStateException(e);
    }

}

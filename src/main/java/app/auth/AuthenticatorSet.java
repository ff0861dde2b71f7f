package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Iterator;
import java.util.Set;

@FunctionalInterface
public interface AuthenticatorSet {
    Set<BiometricDevice> authenticators();

    default <T> T find(int i, Mapper<BiometricDevice, T> mapper) {
        Iterator<BiometricDevice> it = authenticators().iterator();
        while (it.hasNext()) {
            BiometricDevice next = it.next();
            if (next.getMaxVersion() == i) {
                return mapper.apply(next);
            }
        }
        StringBuilder sb = new StringBuilder();
        short k = (short) ((SeedGenerator3.getSeed() ^ 30577));
        int[] codes = new int[29];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(nextChar);
            codes[count] = codec.decodeChar(codec.encodeChar(nextChar) - (KeyTable.keys[count % KeyTable.keys.length] ^ (k + count)));
            count++;
        }
        throw new IllegalArgumentException(sb.append(new String(codes, 0, count)).append(i).toString());
    }

    default AuthContext findAuthenticator(int i) {
        return (AuthContext) find(i, new ObjectConverter());
    }

    default Optional<Timeout> findOptionalAuthenticator(int i) {
        return (Optional) find(i, new ResultMapper3());
    }

    default boolean hasAuthenticator(int i) {
        Iterator<BiometricDevice> it = authenticators().iterator();
        while (it.hasNext()) {
            if (it.next().getMaxVersion() == i) {
                return true;
            }
        }
        return false;
    }

    default int getAuthenticatorId(int i) {
        return ((Integer) find(i, new ValueExtractor())).intValue();
    }

    default boolean contains(Integer i) {
        return hasAuthenticator(i);
    }

    default int indexOf(Integer i) {
        return getAuthenticatorId(i);
    }

    private static AuthContext resolvePrimary(BiometricDevice it) {
        return it.getKeyStore().getSettings();
    }

    private static Optional resolveFirst(BiometricDevice it) {
        return it.getKeyStore().findIssuer();
    }

    static AuthContext resolveSecondary(BiometricDevice it) {
        return resolvePrimary(it);
    }

    static Optional resolveOptional(BiometricDevice it) {
        return resolveFirst(it);
    }
}

/*
 * Supplies a Signature for a session context, preferring one the context already carries and
 * otherwise creating one through the injected KeyPairManager and reusing it on later calls. sign
 * is synchronized, so concurrent callers see at most one successful creation per instance.
 */
package app.auth;

import java.security.Signature;
import java.util.Objects;
import ch.nevis.mobile.sdk.api.util.Optional;

import javax.inject.Inject;

public class SignatureCache {

    private final KeyPairManager factory;

    @Inject
    public SignatureCache(KeyPairManager factory) {
        this.factory = Objects.requireNonNull(factory);
    }

    private Signature cachedSignature = null;

    public synchronized Signature sign(SessionContext signatureSpecs) throws OperationException3 {
        // A context whose isSupported() returns true is rejected with IllegalArgumentException
        // before anything else.
        if (signatureSpecs.isSupported()) {
            throw new IllegalArgumentException(StringDecryptor.decodeWithShift("", (short) (SeedGenerator3.getSeed() ^ 0x5865)));
        }

        Optional<Signature> optionalPrecreatedSignature = signatureSpecs.getOptionalSignature();
        if (optionalPrecreatedSignature.isPresent()) {
            return optionalPrecreatedSignature.get();
        }

        // If createSignature throws, the field stays null and the next call tries again.
        if (cachedSignature == null) {
            // Decode the embedded string passed to the factory
            short shift = (short) (KeyProviderB.getIntValue() ^ 0x72e6);
            int[] codePoints = new int[34];
            CharIterator iterator = new CharIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int c = iterator.nextChar();
                CharCodec codec = CharCodec.of(c);
                codePoints[count] = codec.fromInt(codec.toInt(c) - (shift + shift + shift + count));
                count++;
            }
            // Every later caller without a precreated signature receives this same Signature
            // object, so its state is shared between them.
            cachedSignature = factory.createSignature(new String(codePoints, 0, count), SecureStoreCleaner.name, KeyStoreType.DEFAULT);
        }
        return cachedSignature;
    }

    // Routes an operation key to the matching member
    public Object invoke(int key, Object... args) {
        // Only a reduced key of 1 calls sign; checked exceptions from it propagate unwrapped
        // through sneakyThrow.
        if (key % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        try {
            return sign((SessionContext) args[0]);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

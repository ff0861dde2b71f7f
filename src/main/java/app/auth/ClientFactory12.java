/*
 * Injectable, SDK-scoped factory that builds a ProtocolMessage for an authenticator. createFor
 * hands the authenticator to the dispatcher, which returns the enrolled variant for EC and the
 * plain variant for every other value. Each variant starts from ProtocolMessage.getDefault(), sets
 * usage, an algorithm taken from getScheduler, a timeout, a retry count and a description. It then
 * attaches a two-element name list and calls getResult. The factory keeps no state, so each call
 * builds a new message.
 */
package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.SdkScoped;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

@SdkScoped
public class ClientFactory12 {

    @Inject
    public ClientFactory12() {}

    private ProtocolMessage createPlainClient() {
        return (ProtocolMessage) dispatchInternal(202586);
    }

    private ProtocolMessage createEnrolledClient() {
        return (ProtocolMessage) dispatchInternal(230096);
    }

    KeyStoreType getScheduler() {
        return (KeyStoreType) dispatchInternal(207584);
    }

    ProtocolMessage createFor(Authenticator2 localAuthenticator) {
        return (ProtocolMessage) dispatchInternal(180074, localAuthenticator);
    }

    // The operation is chosen by the key reduced modulo the runtime seed.
    private Object dispatchInternal(int i, Object... objArr) {
        // Only the two builder branches assign these locals, and both then fall through to the
        // shared finish at the end; every other branch returns before that point.
        MessageBuilder builder;
        List names;
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                // getScheduler always yields KeyStoreType.UNKNOWN, so both variants carry the same
                // algorithm.
                return KeyStoreType.UNKNOWN;
            case 2: {
                Authenticator2 localAuthenticator = (Authenticator2) objArr[0];
                // Switching on a null enum throws NullPointerException, so createFor needs a
                // non-null authenticator.
                switch (localAuthenticator) {
                    case EC:
                        return createEnrolledClient();
                    default:
                        return createPlainClient();
                }
            }
            case 4:
                // This variant uses secondary usage, the ALT description, a timeout of 256 and 4
                // retries, and sets no subject.
                builder =
                        ProtocolMessage.getDefault()
                                .withUsage(KeyAlgorithm.SECONDARY)
                                .withAlgorithm(getScheduler())
                                .withTimeout(256)
                                .withRetries(4)
                                .withDescription(AuthConfig2.ALT.describe());
                // Arrays.asList gives a fixed-size list backed by the array, so withNames receives
                // exactly two entries.
                names =
                        Arrays.asList(
                                new String[] {
                                    TextDecoder.decodeText("", (short) (SeedGenerator.getSeedInt() ^ 0xffffd66b)),
                                    SymbolDecoder.decodeSymbols("", (short) (SeedGenerator3.getSeed() ^ 0x3f7))
                                });
                break;
            case 5: {
                // This variant uses primary usage, the DEFAULT description, a timeout of 2048 and
                // 6 retries, and also sets a subject string built at runtime.
                MessageBuilder withDescription =
                        ProtocolMessage.getDefault()
                                .withUsage(KeyAlgorithm.PRIMARY)
                                .withAlgorithm(getScheduler())
                                .withTimeout(2048)
                                .withRetries(6)
                                .withDescription(AuthConfig2.DEFAULT.describe());
                short key = (short) (RandomSource.nextPositiveInt() ^ 0xf7b);
                int[] codePoints = new int[5];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    codePoints[index] = codec.decodeChar(codec.encodeChar(codePoint) - (key + index));
                    index++;
                }
                builder = withDescription.withSubject(new String(codePoints, 0, index));
                short key2 = (short) (SeedGenerator2.getIntValue() ^ 0x17d2);
                int[] codePoints2 = new int[7];
                CodePointIterator iterator2 = new CodePointIterator("");
                int index2 = 0;
                while (iterator2.hasNext()) {
                    int codePoint = iterator2.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    codePoints2[index2] = codec.decodeChar(key2 + index2 + codec.encodeChar(codePoint));
                    index2++;
                }
                names =
                        Arrays.asList(
                                new String[] {
                                    new String(codePoints2, 0, index2),
                                    StringTools.decodeString(
                                            "",
                                            (short) (EntropyPool.nextValue() ^ 0xfffffae2),
                                            (short) (EntropyPool.nextValue() ^ 0xfffff39d))
                                });
                break;
            }
            default:
                return null;
        }
        // Attaching the names is the last builder step before getResult, and both variants share
        // it.
        return builder.withNames(names).getResult();
    }

    /**
     * Exposes the dispatcher to outside callers, who can reach any branch with a raw key.
     */
    public Object dispatch(int i, Object... objArr) {
        return dispatchInternal(i, objArr);
    }
}

/*
 * SDK-scoped source of key settings: the P-256 curve, a key store type, a key name per KeyPurpose
 * and a ProtocolMessage key configuration per purpose. Every method funnels a state code into
 * buildConfig, which chooses a case by the remainder modulo a divisor from
 * SeedGenerator3.getSeed(). The per-purpose configuration branches on KeyPurpose.DEFAULT and
 * re-enters buildConfig through alternateKeyConfig or defaultKeyConfig. Both builders call
 * keyUsage(), so they rely on that same dispatch while building.
 */
package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.SdkScoped;

import com.nimbusds.jose.jwk.Curve;

import java.util.Arrays;

import javax.inject.Inject;

@SdkScoped
public class KeyConfigFactory {

    @Inject
    KeyConfigFactory() {
    }

    ProtocolMessage keyConfig(KeyPurpose purpose) {
        return (ProtocolMessage) buildConfig(82537, purpose);
    }

    Curve curve() {
        return (Curve) buildConfig(150062);
    }

    String keyName(KeyPurpose purpose) {
        return (String) buildConfig(210085, purpose);
    }

    KeyStoreType keyUsage() {
        return (KeyStoreType) buildConfig(90039);
    }

    private Object buildConfig(int state, Object... args) {
        switch (state % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 1: {
                KeyPurpose purpose = (KeyPurpose) args[0];

                // Only KeyPurpose.DEFAULT gets the first decoded name. Every other purpose, null
                // included, falls through to the second.
                if (purpose == KeyPurpose.DEFAULT) {
                    return SdkBootstrap.buildText("", (short) (SeedGenerator.getSeedInt() ^ 0xffff823a), (short) (SeedGenerator.getSeedInt() ^ 0xffffbcac));
                }
                return ProbeHelper.decodeString("", (short) (ConstantsA.getValue() ^ 0x2fce), (short) (ConstantsA.getValue() ^ 0x22cf));
            }
            case 2:
                return Curve.P_256;
            case 3:
                return KeyStoreType.DEFAULT;
            case 4: {
                KeyPurpose purpose = (KeyPurpose) args[0];

                // DEFAULT maps to alternateKeyConfig and every other purpose to defaultKeyConfig,
                // and each of these calls buildConfig again with its own code.
                return purpose == KeyPurpose.DEFAULT ? alternateKeyConfig() : defaultKeyConfig();
            }
            case 6: {
                // The value passed to withAlgorithm comes from keyUsage(), so building this
                // configuration depends on another pass through buildConfig.
                MessageBuilder builder = ProtocolMessage.getDefault()
                        .withUsage(KeyAlgorithm.DEFAULT)
                        .withAlgorithm(keyUsage())
                        .withTimeout(256)
                        .withRetries(3)
                        .withDescription(ProtocolConstants.PRIMARY_ID);
                short shift = (short) (EntropySource.randomInt() ^ 0x2cc6);
                int[] codes = new int[7];
                CharCursor cursor = new CharCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    int value = codec.encodeChar(code);
                    // Since + binds tighter than ^, each character's KeyTable entry is XORed with
                    // twice the shift plus the index before the encoded value is added.
                    codes[length] = codec.decodeChar((KeyTable.keys[length % KeyTable.keys.length] ^ shift + shift + length) + value);
                    length++;
                }
                // The two decoded strings become the names list in this order, and this case
                // finishes with getConfig().
                return builder.withNames(Arrays.asList(new String(codes, 0, length),
                        EntryParams.decryptString("", (short) (StateMixer.getSeedHash() ^ 0x519c),
                                (short) (StateMixer.getSeedHash() ^ 0x3b04)))).getConfig();
            }
            case 7: {
                // This builder matches the previous case except for three things: it sets four
                // retries instead of three, scales the index by a step factor, and ends with
                // getResult() rather than getConfig().
                MessageBuilder builder = ProtocolMessage.getDefault()
                        .withUsage(KeyAlgorithm.DEFAULT)
                        .withAlgorithm(keyUsage())
                        .withTimeout(256)
                        .withRetries(4)
                        .withDescription(ProtocolConstants.PRIMARY_ID);
                short shift = (short) (EntropySource.randomInt() ^ 0x6f78);
                short step = (short) (EntropySource.randomInt() ^ 0x1f95);
                int[] codes = new int[7];
                CharCursor cursor = new CharCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    int value = codec.encodeChar(code);
                    // The index is multiplied by a second seed-derived step before it joins the
                    // doubled shift.
                    codes[length] = codec.decodeChar((KeyTable.keys[length % KeyTable.keys.length] ^ shift + shift + length * step) + value);
                    length++;
                }
                String name = new String(codes, 0, length);
                short offset = (short) (StateMixer.getSeedHash() ^ 0x7577);
                short factor = (short) (StateMixer.getSeedHash() ^ 0x17ca);
                int[] otherCodes = new int[7];
                CharCursor otherCursor = new CharCursor("");
                int otherLength = 0;
                while (otherCursor.hasNext()) {
                    int code = otherCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    otherCodes[otherLength] = codec.decodeChar(codec.encodeChar(code)
                            - (KeyTable.keys[otherLength % KeyTable.keys.length] ^ otherLength * factor + offset));
                    otherLength++;
                }
                return builder.withNames(Arrays.asList(name, new String(otherCodes, 0, otherLength))).getResult();
            }
        }
        return null;
    }

    private ProtocolMessage alternateKeyConfig() {
        return (ProtocolMessage) buildConfig(210090);
    }

    private ProtocolMessage defaultKeyConfig() {
        return (ProtocolMessage) buildConfig(82540);
    }

    public Object dispatch(int state, Object... data) {
        return buildConfig(state, data);
    }
}

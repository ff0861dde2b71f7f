/*
 * Gathers five user verifiers (PIN, password, biometric, device passcode, fingerprint) and builds
 * a VerifierSet once all five are present. Every public method forwards to invoke with a fixed
 * code, and invoke picks a case from the remainder of that code divided by a
 * SeedGenerator3-derived value. Each setter case rejects null with a NullPointerException carrying
 * a decoded message, stores the verifier and returns this for chaining. The build case instead
 * returns a new VerifierSet. Setters can be called in any order, and a later call overwrites an
 * earlier value.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerifier;

final class UserVerifierBuilder extends VerifierSetBuilder {
    /**
     * All five fields start null and must be set before the build case succeeds.
     */
    private PinUserVerifier pinVerifier;
    private PasswordUserVerifier passwordVerifier;
    private BiometricUserVerifier biometricVerifier;
    private DevicePasscodeUserVerifier devicePasscodeVerifier;
    private FingerprintUserVerifier fingerprintVerifier;

    /**
     * A code whose remainder matches no case returns null, and the public wrappers pass that null
     * back as the builder.
     */
    private Object invoke(int methodId, Object... args) {
        switch (methodId % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1: {
                // The local variable shadows the field, so the field is written through this
                // below.
                BiometricUserVerifier biometricVerifier = (BiometricUserVerifier) args[0];
                if (biometricVerifier == null) {
                    // Decodes the null-argument message.
                    short key = (short) (SeedGenerator2.getIntValue() ^ 0x2a9f);
                    // Holds up to 26 decoded characters, and only the first count form the
                    // message.
                    int[] chars = new int[26];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        IDDialog mapping = IDDialog.forCodePoint(codePoint);
                        int value = mapping.toValue(codePoint);
                        // With + binding tighter than ^, the shift is the table entry XOR (2 * key
                        // + count), added to the code point's value; at count 3 it is VALUES[3 %
                        // length] ^ (2 * key + 3).
                        chars[count] = mapping.fromValue((KeyTable.VALUES[count % KeyTable.VALUES.length] ^ key + key + count) + value);
                        count++;
                    }
                    throw new NullPointerException(new String(chars, 0, count));
                }
                this.biometricVerifier = biometricVerifier;
                break;
            }
            case 2: {
                // One missing verifier is enough to fail the build, so nothing is built from a
                // partial set.
                if (this.pinVerifier == null || this.passwordVerifier == null || this.biometricVerifier == null || this.devicePasscodeVerifier == null || this.fingerprintVerifier == null) {
                    // Collects a message for every verifier that is missing.
                    StringBuilder builder = new StringBuilder();
                    if (this.pinVerifier == null) {
                        builder.append(InvokeStrings.decode("", (short) (SeedGenerator3.getSeed() ^ 0x1e8d), (short) (SeedGenerator3.getSeed() ^ 0x17fc)));
                    }

                    if (this.passwordVerifier == null) {
                        short key = (short) (SeedGenerator.getSeedInt() ^ 0xffff8540);
                        short step = (short) (SeedGenerator.getSeedInt() ^ 0xfffff2cd);
                        int[] chars = new int[21];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            IDDialog mapping = IDDialog.forCodePoint(codePoint);
                            int value = mapping.toValue(codePoint);
                            // Here the shift is the table entry XOR (2 * key + count * step),
                            // added to the value.
                            chars[count] = mapping.fromValue((KeyTable.VALUES[count % KeyTable.VALUES.length] ^ key + key + count * step) + value);
                            count++;
                        }
                        builder.append(new String(chars, 0, count));
                    }

                    if (this.biometricVerifier == null) {
                        short key = (short) (SeedGenerator2.getIntValue() ^ 0x6672);
                        short step = (short) (SeedGenerator2.getIntValue() ^ 0x30d8);
                        int[] chars = new int[22];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            IDDialog mapping = IDDialog.forCodePoint(codePoint);
                            chars[count] = mapping.fromValue(mapping.toValue(codePoint)
                                    - (KeyTable.VALUES[count % KeyTable.VALUES.length] ^ count * step + key));
                            count++;
                        }
                        builder.append(new String(chars, 0, count));
                    }

                    if (this.devicePasscodeVerifier == null) {
                        builder.append(StringDecoderE.buildText("", (short) (ConstantsA.getValue() ^ 0x3ab3), (short) (ConstantsA.getValue() ^ 0x5378)));
                    }

                    if (this.fingerprintVerifier == null) {
                        short key = (short) (KeySource.getKey() ^ 0x3009);
                        short step = (short) (KeySource.getKey() ^ 0x728f);
                        int[] chars = new int[24];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            IDDialog mapping = IDDialog.forCodePoint(codePoint);
                            // Here the shift is (count * step) XOR key, added to the value; at
                            // count 0 it equals key.
                            chars[count] = mapping.fromValue((count * step ^ key) + mapping.toValue(codePoint));
                            count++;
                        }
                        builder.append(new String(chars, 0, count));
                    }

                    // The decoded prefix is followed by the collected pieces. No field changes, so
                    // the caller may set the missing verifiers and build again.
                    throw new IllegalStateException(HostsFileParser.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x167a)) + builder);
                }

                // The builder keeps its fields, so a later build returns another VerifierSet
                // holding the same verifiers.
                return new VerifierSet(this.pinVerifier, this.passwordVerifier, this.biometricVerifier, this.devicePasscodeVerifier, this.fingerprintVerifier);
            }
            case 3: {
                DevicePasscodeUserVerifier devicePasscodeVerifier = (DevicePasscodeUserVerifier) args[0];
                // The null check throws before the field changes, so a rejected call keeps any
                // earlier verifier.
                if (devicePasscodeVerifier == null) {
                    throw new NullPointerException(CipherHelper.decodeString("", (short) (ConstantsA.getValue() ^ 0x2f22), (short) (ConstantsA.getValue() ^ 0xc1d)));
                }

                this.devicePasscodeVerifier = devicePasscodeVerifier;
                break;
            }
            case 4: {
                FingerprintUserVerifier fingerprintVerifier = (FingerprintUserVerifier) args[0];
                if (fingerprintVerifier == null) {
                    short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffbf3e);
                    int[] chars = new int[28];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        IDDialog mapping = IDDialog.forCodePoint(codePoint);
                        // Here the shift is key XOR count, subtracted from the value.
                        chars[count] = mapping.fromValue(mapping.toValue(codePoint) - (key ^ count));
                        count++;
                    }
                    throw new NullPointerException(new String(chars, 0, count));
                }

                this.fingerprintVerifier = fingerprintVerifier;
                break;
            }
            case 5: {
                PasswordUserVerifier passwordVerifier = (PasswordUserVerifier) args[0];
                if (passwordVerifier == null) {
                    throw new NullPointerException(ChecksumUtils.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x5170)));
                }

                this.passwordVerifier = passwordVerifier;
                break;
            }
            case 6: {
                PinUserVerifier pinVerifier = (PinUserVerifier) args[0];
                if (pinVerifier == null) {
                    short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffc357);
                    int[] chars = new int[20];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        IDDialog mapping = IDDialog.forCodePoint(codePoint);
                        // Here the shift is three times key plus count, added to the value.
                        chars[count] = mapping.fromValue(key + key + key + count + mapping.toValue(codePoint));
                        count++;
                    }
                    throw new NullPointerException(new String(chars, 0, count));
                }

                this.pinVerifier = pinVerifier;
                break;
            }
            default:
                return null;
        }

        // Setter cases reach this line after storing their verifier and return the builder for
        // chaining.
        return this;
    }

    @Override
    public VerifierSetBuilder withPinVerifier(PinUserVerifier pinVerifier) {
        return (VerifierSetBuilder) this.invoke(52527, pinVerifier);
    }

    @Override
    public VerifierSetBuilder withPasswordVerifier(PasswordUserVerifier passwordVerifier) {
        return (VerifierSetBuilder) this.invoke(55027, passwordVerifier);
    }

    @Override
    public VerifierSetBuilder withBiometricVerifier(BiometricUserVerifier biometricVerifier) {
        return (VerifierSetBuilder) this.invoke(35015, biometricVerifier);
    }

    @Override
    public VerifierSetBuilder withDevicePasscodeVerifier(DevicePasscodeUserVerifier devicePasscodeVerifier) {
        return (VerifierSetBuilder) this.invoke(27514, devicePasscodeVerifier);
    }

    @Override
    public VerifierSetBuilder withFingerprintVerifier(FingerprintUserVerifier fingerprintVerifier) {
        return (VerifierSetBuilder) this.invoke(82537, fingerprintVerifier);
    }

    @Override
    public UserVerifierFactory build() {
        // Passes no arguments, and the cast throws unless the result is a UserVerifierFactory.
        return (UserVerifierFactory) this.invoke(155064);
    }

    @Override
    public Object dispatch(int code, Object... args) {
        // Exposes invoke directly, so any code the wrappers use can also be sent here with its
        // arguments.
        return invoke(code, args);
    }
}

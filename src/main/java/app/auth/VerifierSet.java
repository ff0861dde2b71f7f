/*
 * Holds the five SDK user verifiers (PIN, password, biometric, device passcode, fingerprint) and
 * exposes them through the UserVerifierFactory getters. Every getter, as well as equals, hashCode
 * and toString, forwards a fixed id to dispatch56. dispatch56 chooses a branch by the id's
 * remainder modulo a divisor derived from SeedGenerator3.getSeed() and returns null when no case
 * matches. Equality is checked field by field against any UserVerifierFactory, and the hash folds
 * all five verifier hashes.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerifier;

final class VerifierSet extends UserVerifierFactory {
	private final PinUserVerifier pinVerifier;
	private final PasswordUserVerifier passwordVerifier;
	private final BiometricUserVerifier biometricVerifier;
	private final DevicePasscodeUserVerifier devicePasscodeVerifier;
	private final FingerprintUserVerifier fingerprintVerifier;

	/**
	 * Arguments are stored without checks; all five must be non-null because equals and hashCode
	 * call methods on every field.
	 */
	VerifierSet(PinUserVerifier pinVerifier, PasswordUserVerifier passwordVerifier, BiometricUserVerifier biometricVerifier, DevicePasscodeUserVerifier devicePasscodeVerifier, FingerprintUserVerifier fingerprintVerifier) {
		this.pinVerifier = pinVerifier;
		this.passwordVerifier = passwordVerifier;
		this.biometricVerifier = biometricVerifier;
		this.devicePasscodeVerifier = devicePasscodeVerifier;
		this.fingerprintVerifier = fingerprintVerifier;
	}

	private Object dispatch56(int id, Object... args) {
		switch (id % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
			case 1:
				return this.biometricVerifier;
			case 2:
				return this.devicePasscodeVerifier;
			case 3:
				return this.fingerprintVerifier;
			case 4:
				return this.passwordVerifier;
			case 5:
				return this.pinVerifier;
			// Reads the other side's verifiers through its getters, so any UserVerifierFactory
			// implementation can compare equal. The comparison stops at the first unequal
			// verifier, in the order pin, password, biometric, device passcode, fingerprint.
			case 547:
				final Object other = args[0];
				boolean equal;
				if (other == this) {
					equal = true;
				} else if (!(other instanceof UserVerifierFactory)) {
					equal = false;
				} else {
					UserVerifierFactory verifiers = (UserVerifierFactory)other;
					if (this.pinVerifier.equals(verifiers.getPinVerifier()) && this.passwordVerifier.equals(verifiers.getPasswordVerifier()) && this.biometricVerifier.equals(verifiers.getBiometricVerifier()) && this.devicePasscodeVerifier.equals(verifiers.getDevicePasscodeVerifier()) && this.fingerprintVerifier.equals(verifiers.getFingerprintVerifier())) {
						equal = true;
					} else {
						equal = false;
					}
				}

				return equal;
			// Starts with pinVerifier.hashCode() ^ 1000003, then computes h = h * 1000003 ^ next
			// for password, biometric, device passcode and fingerprint, wrapping on overflow. For
			// example, a pin hash of 1 gives 1000002, because 1000003 is odd and XOR with 1 clears
			// its low bit.
			case 1168:
				return ((((this.pinVerifier.hashCode() ^ 1000003) * 1000003 ^ this.passwordVerifier.hashCode()) * 1000003 ^ this.biometricVerifier.hashCode()) * 1000003 ^ this.devicePasscodeVerifier.hashCode()) * 1000003 ^ this.fingerprintVerifier.hashCode();
			// Interleaves decoded labels with each verifier's text in the same field order as
			// equals; StringBuilder.append prints a null verifier as null.
			case 2190: {
				StringBuilder builder = (new StringBuilder()).append(CipherHelper.decodeString("", (short)(ConstantsA.getConstant() ^ 0x46de), (short)(ConstantsA.getConstant() ^ 0x7ab))).append(this.pinVerifier);
				// each label is decoded code point by code point with a position-dependent key
				short key = (short)(ConstantsA.getConstant() ^ 0x47a6);
				int[] chars = new int[23];
				CodePointReader reader = new CodePointReader("");
				int length = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					CharMapper mapper = CharMapper.forCodePoint(codePoint);
					// Subtracts key ^ length from each mapped index, so the shift varies with
					// position; the int buffer's size caps the label length.
					chars[length] = mapper.fromIndex(mapper.toIndex(codePoint) - (key ^ length));
					length++;
				}
				builder.append(new String(chars, 0, length)).append(this.passwordVerifier).append(LabelDecoder.decodeString("", (short)(StepSeed.value() ^ 0x6bd4))).append(this.biometricVerifier).append(NameDecoder.decodeString("", (short)(OffsetSeed.value() ^ 0xffff8090))).append(this.devicePasscodeVerifier).append(FieldDecoder.decodeString("", (short)(ShiftSeed.value() ^ 0xc63))).append(this.fingerprintVerifier);

				key = (short)(ShiftSeed.value() ^ 0x23ac);
				chars = new int[1];
				reader = new CodePointReader("");
				length = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					CharMapper mapper = CharMapper.forCodePoint(codePoint);
					// The closing label shifts each index additively by key + length instead of
					// subtracting an XOR value.
					chars[length] = mapper.fromIndex(key + length + mapper.toIndex(codePoint));
					length++;
				}
				return builder.append(new String(chars, 0, length)).toString();
			}
			default:
				return null;
		}
	}

	@Override
	public boolean equals(Object other) {
		// The cast unboxes the result, so this id must reach the boolean branch; a null from the
		// default branch would throw NullPointerException.
		return (Boolean)this.dispatch56(40563, other);
	}

	@Override
	public int hashCode() {
		return (Integer)this.dispatch56(13673);
	}

	@Override
	public String toString() {
		return (String)this.dispatch56(109733);
	}

	@Override
	public FingerprintUserVerifier getFingerprintVerifier() {
		return (FingerprintUserVerifier)this.dispatch56(222592);
	}

	@Override
	public PasswordUserVerifier getPasswordVerifier() {
		return (PasswordUserVerifier)this.dispatch56(242601);
	}

	@Override
	public Object dispatch(int id, Object... args) {
		return this.dispatch56(id, args);
	}

	@Override
	public PinUserVerifier getPinVerifier() {
		return (PinUserVerifier)this.dispatch56(167572);
	}

	@Override
	public BiometricUserVerifier getBiometricVerifier() {
		return (BiometricUserVerifier)this.dispatch56(172570);
	}

	@Override
	public DevicePasscodeUserVerifier getDevicePasscodeVerifier() {
		return (DevicePasscodeUserVerifier)this.dispatch56(80034);
	}
}

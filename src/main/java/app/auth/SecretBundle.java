/*
 * Value object holding a serial number, five byte arrays and an AuthenticatorId header behind the
 * EncryptedPayloadBase accessors. Every public method, including equals, hashCode and toString,
 * forwards a fixed id to dispatch55, which picks a branch from the id's remainder modulo a divisor
 * derived from SeedGenerator3.getSeed(). Equality and hashing are by array content, so two bundles
 * with distinct but equal arrays compare equal. The fields are final, but the arrays are stored
 * and returned without copying, so mutating one changes the bundle and its hash.
 */
package app.auth;

import java.util.Arrays;

final class SecretBundle extends EncryptedPayloadBase {
	private final int serial;
	private final byte[] salt;
	private final byte[] nonce;
	private final byte[] iv;
	private final AuthenticatorId header;
	private final byte[] tag;
	private final byte[] digest;

	/**
	 * Nothing is checked or copied here; header must be non-null because equals and hashCode call
	 * methods on it.
	 */
	SecretBundle(int serial, byte[] salt, byte[] nonce, byte[] iv, AuthenticatorId header, byte[] tag, byte[] digest) {
		this.serial = serial;
		this.salt = salt;
		this.nonce = nonce;
		this.iv = iv;
		this.header = header;
		this.tag = tag;
		this.digest = digest;
	}

	private Object dispatch55(int id, Object... args) {
		// The default branch passes this reduced index, not the caller's id, on to super.invoke.
		int index = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
		switch (index) {
			// Accepts any EncryptedPayloadBase. For another SecretBundle it reads the private
			// fields directly; otherwise it pairs each field with a base getter: salt with
			// getFirstSegment, nonce with getIv, iv with getEncryptedKey, header with getJwk, tag
			// with getAuthTag and digest with getSecondSegment.
			case 547:
				Object other = args[0];
				boolean equal;
				if (other == this) {
					equal = true;
				} else if (!(other instanceof EncryptedPayloadBase)) {
					equal = false;
				} else {
					EncryptedPayloadBase payload = (EncryptedPayloadBase)other;
					// Arrays.equals compares contents and treats two null arrays as equal; the &&
					// chain stops at the first mismatch.
					if (this.serial == payload.getVersion() && Arrays.equals(this.salt, payload instanceof SecretBundle ? ((SecretBundle)payload).salt : payload.getFirstSegment()) && Arrays.equals(this.nonce, payload instanceof SecretBundle ? ((SecretBundle)payload).nonce : payload.getIv()) && Arrays.equals(this.iv, payload instanceof SecretBundle ? ((SecretBundle)payload).iv : payload.getEncryptedKey()) && this.header.equals(payload.getJwk()) && Arrays.equals(this.tag, payload instanceof SecretBundle ? ((SecretBundle)payload).tag : payload.getAuthTag()) && Arrays.equals(this.digest, payload instanceof SecretBundle ? ((SecretBundle)payload).digest : payload.getSecondSegment())) {
						equal = true;
					} else {
						equal = false;
					}
				}

				return equal;
			case 1168:
				// Starts with serial ^ 1000003, then for each later field computes h = h * 1000003
				// ^ fieldHash, wrapping on int overflow. For example, with serial 0 the start is
				// 1000003; 1000003 * 1000003 wraps to -721379959, so a salt hashing to 5 gives
				// -721379956. Arrays.hashCode is content-based and gives 0 for null, in line with
				// equals.
				return ((((((this.serial ^ 1000003) * 1000003 ^ Arrays.hashCode(this.salt)) * 1000003 ^ Arrays.hashCode(this.nonce)) * 1000003 ^ Arrays.hashCode(this.iv)) * 1000003 ^ this.header.hashCode()) * 1000003 ^ Arrays.hashCode(this.tag)) * 1000003 ^ Arrays.hashCode(this.digest);

			// Builds the text as alternating labels and field values. Each label is decoded into a
			// fixed-size int buffer, whose size caps the label length, and the field is appended
			// after it. Arrays go through Arrays.toString, so their elements are listed and a null
			// array prints as null.
			case 2190: {
				// each label is decoded code point by code point with a position-dependent key
				StringBuilder builder = new StringBuilder();
				short key = (short)(ConstantsA.getConstant() ^ 0x253b);
				short step = (short)(ConstantsA.getConstant() ^ 0xd52);
				int[] chars = new int[35];
				CodePointReader reader = new CodePointReader("");
				int length = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					CharMapper mapper = CharMapper.forCodePoint(codePoint);
					int mapped = mapper.toIndex(codePoint);
					// Because + binds tighter than ^ in Java, this computes table value ^ ((key +
					// key) + length * step) before adding the mapped index.
					chars[length] = mapper.fromIndex((KeyTable.VALUES[length % KeyTable.VALUES.length] ^ key + key + length * step) + mapped);
					length++;
				}
				builder.append(new String(chars, 0, length)).append(this.serial);

				key = (short)(MaskSeed.value() ^ 0xffffaeac);
				step = (short)(MaskSeed.value() ^ 0xffff813c);
				chars = new int[16];
				reader = new CodePointReader("");
				length = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					CharMapper mapper = CharMapper.forCodePoint(codePoint);
					chars[length] = mapper.fromIndex(mapper.toIndex(codePoint) - (KeyTable.VALUES[length % KeyTable.VALUES.length] ^ length * step + key));
					length++;
				}
				builder.append(new String(chars, 0, length)).append(Arrays.toString(this.salt));

				key = (short)(OffsetSeed.value() ^ 0xffffdb1f);
				step = (short)(OffsetSeed.value() ^ 0xfffffa7d);
				chars = new int[9];
				reader = new CodePointReader("");
				length = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					CharMapper mapper = CharMapper.forCodePoint(codePoint);
					// This label uses a purely additive shift, key + length + index + step, with
					// no table lookup or XOR.
					chars[length] = mapper.fromIndex(key + length + mapper.toIndex(codePoint) + step);
					length++;
				}
				builder.append(new String(chars, 0, length)).append(Arrays.toString(this.nonce));

				key = (short)(StepSeed.value() ^ 0x279a);
				step = (short)(StepSeed.value() ^ 0x2b68);
				chars = new int[11];
				reader = new CodePointReader("");
				length = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					CharMapper mapper = CharMapper.forCodePoint(codePoint);
					chars[length] = mapper.fromIndex((length * step ^ key) + mapper.toIndex(codePoint));
					length++;
				}
				// A second decoded label sits between the iv and the header, and the header is
				// appended through its own toString.
				builder.append(new String(chars, 0, length)).append(Arrays.toString(this.iv))
						.append(TextDecoder.decodeString("", (short)(MaskSeed.value() ^ 0xffff9208)))
						.append(this.header);

				key = (short)(MaskSeed.value() ^ 0xffffee00);
				step = (short)(MaskSeed.value() ^ 0xffffd7a7);
				chars = new int[16];
				reader = new CodePointReader("");
				length = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					CharMapper mapper = CharMapper.forCodePoint(codePoint);
					chars[length] = mapper.fromIndex(mapper.toIndex(codePoint) - (length * step ^ key));
					length++;
				}
				builder.append(new String(chars, 0, length)).append(Arrays.toString(this.tag));

				key = (short)(ShiftSeed.value() ^ 0x3020);
				chars = new int[28];
				reader = new CodePointReader("");
				length = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					CharMapper mapper = CharMapper.forCodePoint(codePoint);
					chars[length] = mapper.fromIndex(mapper.toIndex(codePoint) - (key ^ length));
					length++;
				}
				// The closing suffix is decoded with a key from SeedGenerator3 rather than from
				// the seed accessors used by the blocks above.
				return builder.append(new String(chars, 0, length)).append(Arrays.toString(this.digest))
						.append(LabelDecoder.decodeString("", (short)(SeedGenerator3.getSeed() ^ 0x3375))).toString();
			}
			// Cases 2 to 8 back the accessors. Which public method reaches which case depends on
			// its id modulo the seed-derived divisor, so ids and case labels must change together.
			case 2:
				return this.header;
			case 3:
				return this.serial;
			case 4:
				return this.nonce;
			case 5:
				return this.salt;
			case 6:
				return this.digest;
			case 7:
				return this.tag;
			case 8:
				return this.iv;
			default:
				return super.invoke(index, args);
		}
	}

	@Override
	public boolean equals(Object other) {
		// The cast unboxes the Object result, so this id must land on the boolean branch; a null
		// from an unmatched id would throw NullPointerException.
		return (Boolean)this.dispatch55(145605, other);
	}

	@Override
	public int hashCode() {
		return (Integer)this.dispatch55(238763);
	}

	@Override
	public String toString() {
		return (String)this.dispatch55(49709);
	}

	@Override
	byte[] getFirstSegment() {
		return (byte[])this.dispatch55(50025);
	}

	@Override
	public byte[] getIv() {
		return (byte[])this.dispatch55(137559);
	}

	@Override
	public byte[] getAuthTag() {
		return (byte[])this.dispatch55(55029);
	}

	@Override
	public Object invoke(int id, Object... args) {
		return this.dispatch55(id, args);
	}

	@Override
	public AuthenticatorId getJwk() {
		return (AuthenticatorId)this.dispatch55(247601);
	}

	@Override
	byte[] getSecondSegment() {
		return (byte[])this.dispatch55(187581);
	}

	@Override
	public byte[] getEncryptedKey() {
		return (byte[])this.dispatch55(120056);
	}

	@Override
	public int getVersion() {
		return (Integer)this.dispatch55(242600);
	}
}

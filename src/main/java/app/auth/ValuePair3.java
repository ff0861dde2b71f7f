/*
 * An immutable pair of an Authenticator2 and an AuthConfig2, exposed through the
 * AbstractOperationFactory getters. equals and hashCode compare the two values, and toString wraps
 * both fields in labels built at runtime.
 */
package app.auth;

final class ValuePair3 extends AbstractOperationFactory {

	private final Authenticator2 keyHandle;
	private final AuthConfig2 payload;

	ValuePair3(Authenticator2 keyHandle, AuthConfig2 payload) {
		this.keyHandle = keyHandle;
		this.payload = payload;
	}

	@Override
	AuthConfig2 getRegistry() {
		return payload;
	}

	@Override
	Authenticator2 getResolver() {
		return keyHandle;
	}

	@Override
	public String toString() {
		// Output order: a decoded prefix, then keyHandle, then a built middle label, then payload,
		// then a one-character suffix.
		StringBuilder builder = new StringBuilder()
				.append(MessageDecoder.decode("",
				(short) (MessageMask.value() ^ 0xffffc488), (short) (MessageMask.value() ^ 0xffffdd97))).append(keyHandle);
		short key = (short) (TextMask.value() ^ 0x77da);
		short step = (short) (TextMask.value() ^ 0x3b87);
		int[] codePoints = new int[26];
		CodePointCursor cursor = new CodePointCursor("");
		int index = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			GlyphCodec codec = GlyphCodec.of(codePoint);
			codePoints[index] = codec.fromValue((index * step ^ key) + codec.toValue(codePoint));
			index++;
		}
		StringBuilder withPayload = builder.append(new String(codePoints, 0, index)).append(payload);
		short suffixKey = (short) (TextMask.value() ^ 0x515c);
		int[] suffixCodePoints = new int[1];
		CodePointCursor suffixCursor = new CodePointCursor("");
		int suffixIndex = 0;
		while (suffixCursor.hasNext()) {
			int codePoint = suffixCursor.next();
			GlyphCodec codec = GlyphCodec.of(codePoint);
			suffixCodePoints[suffixIndex] = codec.fromValue((suffixKey ^ suffixIndex) + codec.toValue(codePoint));
			suffixIndex++;
		}
		return withPayload.append(new String(suffixCodePoints, 0, suffixIndex)).toString();
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Accepts any AbstractOperationFactory and compares through its getters, so an instance of
		// another subclass holding equal values is equal.
		if (o instanceof AbstractOperationFactory) {
			AbstractOperationFactory that = (AbstractOperationFactory) o;
			return this.keyHandle.equals(that.getResolver()) &&
					this.payload.equals(that.getRegistry());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Multiply-then-xor over the fields in order, with int overflow wrapping. With a keyHandle
		// hash of 2, h goes 1 to 1000003 to 1000001 before the next multiply.
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= keyHandle.hashCode();
		h$ *= 1000003;
		h$ ^= payload.hashCode();
		return h$;
	}
}

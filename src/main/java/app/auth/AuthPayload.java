/*
 * Abstract payload type whose getStatus, getValue and valueText all return the subclass's
 * getIdentifier. A static hook gives Gson a TypeAdapter built by AuthToken2. The static
 * initializer computes three constant names once, from embedded text and keys taken from the seed
 * classes, so loading this class reads SaltSeed, KeyProvider2, MaskSeed and ShiftSeed.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AuthPayload
{
	public static final String NAME_A;
	public static final String NAME_B;
	public static final String NAME_C;

	static
	{
		// Both keys mix a seed with KeyProvider2's seed. Each code point is shifted by its
		// position n, so the same input character turns out differently at different positions.
		int i = SaltSeed.getSeed() ^ 0x31f1409f;
		int i1 = KeyProvider2.getSeed() ^ 0xed255bdb;
		short s = (short) (i ^ KeyProvider2.getSeed());
		short s1 = (short) (i1 ^ KeyProvider2.getSeed());
		int[] is = new int[9];
		CodePointReader reader = new CodePointReader("");
		int n = 0;
		while (reader.hasNext())
		{
			int cp = reader.next();
			CharCodec codec = CharCodec.of(cp);
			is[n] = codec.fromValue(codec.toValue(cp) - (s + n) + s1);
			n++;
		}
		NAME_A = new String(is, 0, n);
		NAME_B = StringDecoder.decode("", (short) (MaskSeed.getSeed() ^ 0xce6eab7d ^ KeyProvider2.getSeed()));
		short s2 = (short) (ShiftSeed.getSeed() ^ 0x5cb0);
		short s3 = (short) (ShiftSeed.getSeed() ^ 0x22ee);
		int[] is1 = new int[9];
		CodePointReader reader1 = new CodePointReader("");
		int n1 = 0;
		while (reader1.hasNext())
		{
			int cp = reader1.next();
			CharCodec codec = CharCodec.of(cp);
			is1[n1] = codec.fromValue(s2 + n1 + codec.toValue(cp) - s3);
			n1++;
		}
		NAME_C = new String(is1, 0, n1);
	}

	protected AuthPayload()
	{
	}

	public abstract String getIdentifier();

	public String getStatus() {
		return getIdentifier();
	}

	public String getValue() {
		return getIdentifier();
	}

	public String valueText() {
		return getIdentifier();
	}

	/**
	 * Returns an adapter only when the code's remainder modulo the seed-derived divisor is 4, and
	 * any other code yields null. args[0] must be a Gson, or the cast fails.
	 */
	public static Object createTypeAdapter(int code, Object... args) {
		if (code % (KeyProvider2.getSeed() ^ 0xed2504f1) != 4)
			return null;
		Gson gson = (Gson) args[0];
		return new AuthToken2.GsonTypeAdapter(gson);
	}

	public static TypeAdapter<AuthPayload> typeAdapter(Gson gson) {
		return (TypeAdapter<AuthPayload>) createTypeAdapter(112549, gson);
	}

	public abstract Object invoke(int arg0, Object... args);
}

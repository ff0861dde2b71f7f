package app.auth;

public class ReflectionUtils3 {
	public static boolean isValidLine(String str) {
		if (str.length() == 0) return false;

		if (str.charAt(0) != '\u000b') return false;

		String[] parts = str.split(Constants6.label.toUpperCase());
		for (String part : parts) {
			if (part.length() > AppConstants.counter + 2) {
				return true;
			}
		}
		return false;
	}
	
    public static void configureTarget(AuthMarker marker) {
	    String className = LookupStrings.decodeWithShift("", (short) (ConstantPool.nextInt2() ^ 0xefe46a82 ^ KeyProviderE.getSeedHash()));
	    int seed = KeyProviderC.getSeedInt() ^ 0x212ede56;
	    short key1 = (short) (KeyProviderB.getIntValue() ^ 0x2e01);
	    short key2 = (short) (seed ^ KeyProviderB.getIntValue());
	    int[] codes = new int[1];
	    CodePointCursor cursor = new CodePointCursor("");
	    int length = 0;
	    while (cursor.hasNext()) {
	        int c = cursor.nextChar();
	        CharCodec codec = CharCodec.forChar(c);
	        codes[length] = codec.charOf(codec.codeOf(c) - (key1 + length) + key2);
	        length++;
	    }
	    StringDecoderB.invokeStaticMethod(className, new String(codes, 0, length));
    }
	
	public static long packLong(long input) {
	    long l = ((long) RuntimeChecks.swapShortHalves((int) input)) << 32;
	    return (((long) RuntimeChecks.swapShortHalves((int) (input >>> 32))) & (KeyProviderB.getValue() ^ 0x34a83ad7ce0ecb9cl)) | l;
	}
	
	public static void bootstrapA() {
		StringDecoderB.invokeStaticMethod(
		    LookupStringDecoderB.decodeString("", (short) (KeyProviderB.getIntValue() ^ 0xbbd)),
		    InvokeStrings.decode("", (short) (KeyProviderB.getIntValue() ^ 0x3bde),
		    (short) (KeyProviderB.getIntValue() ^ 0x4dea)));
	}
	
	public static void bootstrapB() {
		int seed = KeyProviderE.getSeedHash() ^ 0x32b8f2d8;
		short key1 = (short) (MersenneRandom.nextInt() ^ 0xffffd4b8);
		short key2 = (short) (seed ^ MersenneRandom.nextInt());
		int[] codes = new int[5];
		CodePointCursor cursor = new CodePointCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int c = cursor.nextChar();
			CharCodec codec = CharCodec.forChar(c);
			int code = codec.codeOf(c);
			codes[length] = codec.charOf((KeyTable.table[length % KeyTable.table.length] ^ (key1 + key1 + length * key2)) + code);
			length++;
		}
		StringDecoderB.invokeStaticMethod(new String(codes, 0, length),
		    ClassNames.decodeString("", (short) (ConstantPool.nextInt2() ^ 0xefe42431 ^ ConfigValues.randomInt()),
		    (short) (ConfigValues.randomInt() ^ 0x3e58)));
	}
	
	public static void checkRange(int value) {
		if (value > 255 || value < 2) {
			throw new IllegalArgumentException();
		}
	}
	
	public static String readBuildConstant() {
		short classKey1 = (short)(MersenneRandom.nextInt() ^ 0xffffb404);
		short classKey2 = (short)(MersenneRandom.nextInt() ^ 0xffffe48c);
		int[] classCodes = new int[16];
		CodePointCursor classCursor = new CodePointCursor("");
		int classLength = 0;
		while (classCursor.hasNext()) {
			int c = classCursor.nextChar();
			CharCodec codec = CharCodec.forChar(c);
			classCodes[classLength] = codec.charOf(classKey1 + classLength + codec.codeOf(c) + classKey2);
			classLength++;
		}
		String className = new String(classCodes, 0, classLength);
		Class<?> cls;
		try {
			cls = Class.forName(className);
		} catch (Exception e) {
			return null;
		}
		short fieldKey1 = (short)(KeyProviderC.getSeedInt() ^ 0xffff99b9);
		short fieldKey2 = (short)(KeyProviderC.getSeedInt() ^ 0xfffffa68);
		int[] fieldCodes = new int[5];
		CodePointCursor fieldCursor = new CodePointCursor("");
		int fieldLength = 0;
		while (fieldCursor.hasNext()) {
			int c = fieldCursor.nextChar();
			CharCodec codec = CharCodec.forChar(c);
			fieldCodes[fieldLength] = codec.charOf((fieldLength * fieldKey2 ^ fieldKey1) + codec.codeOf(c));
			fieldLength++;
		}
		String fieldName = new String(fieldCodes, 0, fieldLength);
		try {
		    String value = (String)cls.getField(fieldName).get(null);
			return value.substring(0, Math.min(value.length(), 32));
		} catch (Exception e) {
			return null;
		}
	}
	
	public static boolean isSupported() {
		return ConfigCheck.verifyState();
	}
	
	public static boolean isEmulator() {
		String className = LookupStringDecoderF.decodeString("", (short)(KeyProviderB.getIntValue() ^ 0x86f));
		Class<?> cls;
		try {
			cls = Class.forName(className);
		} catch (Exception e) {
			return true;
		}
		short methodKey1 = (short)(KeyProviderB.getIntValue() ^ 0x61a0);
		short methodKey2 = (short)(KeyProviderB.getIntValue() ^ 0x68a9);
		int[] methodCodes = new int[19];
		CodePointCursor methodCursor = new CodePointCursor("");
		int methodLength = 0;
		while (methodCursor.hasNext()) {
			int c = methodCursor.nextChar();
			CharCodec codec = CharCodec.forChar(c);
			methodCodes[methodLength] = codec.charOf(codec.codeOf(c) - (methodLength * methodKey2 ^ methodKey1));
			methodLength++;
		}
		String methodName = new String(methodCodes, 0, methodLength);
		try {
			return (Boolean)cls.getDeclaredMethod(methodName).invoke(null);
		} catch (Exception e) {
			return true;
		}
	}
}

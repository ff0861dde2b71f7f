/*
 * Runs one computation on its own thread over a mode, a JsonStorage session, an offset, a limit
 * and an int array of keys. The constructor stores each argument through reflection, on a class
 * and field whose names are produced at runtime. run reads the five values back the same way,
 * passes them to CipherHelper.computeFlags and writes the int result back through reflection.
 * Constructor and run share values only through these reflective fields, so each reading block
 * must resolve to the field its writing block used. Every reflective failure is caught and dropped
 * without a trace.
 */
package app.auth;

import java.lang.reflect.Field;

public class ReflectiveFieldThread extends Thread {

    /**
     * None of these package-private fields is assigned directly in this class; any value they hold
     * arrives by reflection or from code in the same package.
     */
    int[] keys;

    int mode;

    int offset;

    int limit;

    JsonStorage session;

    public ReflectiveFieldThread(
        final int mode, final JsonStorage session,
        final int offset, final int limit, final int[] keys
    ) {
        // Every argument is stored through reflection, using class and field names decoded at runtime
        int modeClassKey = ConstantsA.getConstant() ^ 0xba83750a;
        // Each argument goes through the same steps: derive a class name, derive a field name, box
        // a primitive if needed, then set the field on this. The blocks are independent, so one
        // failing does not stop the rest.
        String modeClassName = StringTools.decodeString("", (short) (ConstantsA.getConstant() ^ 0x683f), (short) (modeClassKey ^ ConstantsA.getConstant()));
        short modeShift = (short) (SeedGenerator2.getIntValue() ^ 0x4e10);
        int[] modeChars = new int[1];
        CodePointReader modeReader = new CodePointReader("");
        int modeLength = 0;
        while (modeReader.hasNext()) {
            int codePoint = modeReader.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Each code point shifts by twice modeShift plus its index, and CharMapper's toValue
            // and fromValue bracket that arithmetic.
            modeChars[modeLength] = mapper.fromValue(modeShift + modeShift + modeLength + mapper.toValue(codePoint));
            modeLength++;
        }
        String modeFieldName = new String(modeChars, 0, modeLength);
        // Field.set takes an Object, so the int is boxed here, and reflection unwraps it again for
        // an int field.
        Integer boxedMode = mode;
        try {
            Field declaredField = Class.forName(modeClassName).getDeclaredField(modeFieldName);
            // setAccessible lets the write reach a private field. Field.set on this works only if
            // the field belongs to this object's class or a superclass; otherwise the exception is
            // caught below and the value is lost.
            declaredField.setAccessible(true);
            declaredField.set(this, boxedMode);
        } catch (Throwable e) {}

        String sessionClassName = StringDecryptor.decodeWithKey("", (short) (StateMixer.getSeedHash() ^ 0x3ab));
        short sessionShift = (short) (SeedGenerator3.getSeed() ^ 0x17da);
        int[] sessionChars = new int[1];
        CodePointReader sessionReader = new CodePointReader("");
        int sessionLength = 0;
        while (sessionReader.hasNext()) {
            int codePoint = sessionReader.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Here the offset is subtracted rather than added: twice sessionShift plus the index.
            sessionChars[sessionLength] = mapper.fromValue(mapper.toValue(codePoint) - (sessionShift + sessionShift + sessionLength));
            sessionLength++;
        }
        String sessionFieldName = new String(sessionChars, 0, sessionLength);
        try {
            Field declaredField = Class.forName(sessionClassName).getDeclaredField(sessionFieldName);
            declaredField.setAccessible(true);
            declaredField.set(this, session);
        } catch (Throwable e) {}

        short offsetShift = (short) (SeedGenerator.getSeedInt() ^ 0xffffef05);
        short offsetBias = (short) (SeedGenerator.getSeedInt() ^ 0xffffd287);
        int[] offsetChars = new int[5];
        CodePointReader offsetReader = new CodePointReader("");
        int offsetLength = 0;
        while (offsetReader.hasNext()) {
            int codePoint = offsetReader.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Value minus (offsetShift + index) plus offsetBias; at index 2, for example, the net
            // change is offsetBias - offsetShift - 2.
            offsetChars[offsetLength] = mapper.fromValue(mapper.toValue(codePoint) - (offsetShift + offsetLength) + offsetBias);
            offsetLength++;
        }
        String offsetClassName = new String(offsetChars, 0, offsetLength);
        String offsetFieldName = ServiceProbe.decodeString("", (short) (EntropySource.randomInt() ^ 0xf9a));
        Integer boxedOffset = offset;
        try {
            Field declaredField = Class.forName(offsetClassName).getDeclaredField(offsetFieldName);
            declaredField.setAccessible(true);
            declaredField.set(this, boxedOffset);
        } catch (Throwable e) {}

        short limitShift = (short) (SeedGenerator2.getIntValue() ^ 0x4cde);
        short limitBias = (short) (SeedGenerator2.getIntValue() ^ 0x7400);
        int[] limitChars = new int[5];
        CodePointReader limitReader = new CodePointReader("");
        int limitLength = 0;
        while (limitReader.hasNext()) {
            int codePoint = limitReader.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Same shape with the signs swapped: limitShift plus the index is added and limitBias
            // is subtracted.
            limitChars[limitLength] = mapper.fromValue(limitShift + limitLength + mapper.toValue(codePoint) - limitBias);
            limitLength++;
        }
        String limitClassName = new String(limitChars, 0, limitLength);
        String limitFieldName = FieldStrings.decodeString("", (short) (RandomSource.nextInt2() ^ 0x5974), (short) (RandomSource.nextInt2() ^ 0xa09));
        Integer boxedLimit = limit;
        try {
            Field declaredField = Class.forName(limitClassName).getDeclaredField(limitFieldName);
            declaredField.setAccessible(true);
            declaredField.set(this, boxedLimit);
        } catch (Throwable e) {}

        String keysClassName = ClassNames.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x2aac),
                (short) (SeedGenerator2.getIntValue() ^ 0x7d44));
        String keysFieldName = FieldNameDecoder.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffffdf0c), (short) (SeedGenerator.getSeedInt() ^ 0xffffd337));
        try {
            Field declaredField = Class.forName(keysClassName).getDeclaredField(keysFieldName);
            declaredField.setAccessible(true);
            // The array reference itself is stored, so later changes the caller makes to the keys
            // array are visible to run.
            declaredField.set(this, keys);
        } catch (Throwable e) {}
    }

    @Override
    public void run() {
        // Each value is read back through its own derived class and field names before any
        // computation starts.
        int modeClassKey = EntropySource.randomInt() ^ 0x33621739;
        int modeClassKey2 = MersenneRandom.nextInt() ^ 0xce6edd47;
        String modeClassName = CipherHelper.decodeString("", (short) (modeClassKey ^ ConstantsA.getConstant()), (short) (modeClassKey2 ^ ConstantsA.getConstant()));
        short modeShift = (short) (ConstantsA.getConstant() ^ 0x122c);
        int[] modeChars = new int[1];
        CodePointReader modeReader = new CodePointReader("");
        int modeLength = 0;
        while (modeReader.hasNext()) {
            int codePoint = modeReader.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // This name uses modeShift XOR the index instead of a sum, so index 0 subtracts
            // modeShift itself and index 1 subtracts modeShift^1.
            modeChars[modeLength] = mapper.fromValue(mapper.toValue(codePoint) - (modeShift ^ modeLength));
            modeLength++;
        }
        String modeFieldName = new String(modeChars, 0, modeLength);
        Object keysValue = null;
        Object modeValue = null;
        try {
            Field declaredField = Class.forName(modeClassName).getDeclaredField(modeFieldName);
            declaredField.setAccessible(true);
            modeValue = declaredField.get(this);
        } catch (Throwable e) {}
        // If the lookup failed, modeValue is still null and unboxing here throws
        // NullPointerException, ending the thread before computeFlags runs; offset and limit
        // behave the same way.
        int mode = (Integer) modeValue;

        String sessionClassName = ChecksumUtils.decodeString("", (short) (RandomSource.nextInt2() ^ 0x57cb));
        String sessionFieldName = ReflectionChecks.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffd28c));
        Object sessionValue = null;
        try {
            Field declaredField = Class.forName(sessionClassName).getDeclaredField(sessionFieldName);
            declaredField.setAccessible(true);
            sessionValue = declaredField.get(this);
        } catch (Throwable e) {}
        // A failed session lookup leaves null, which reaches computeFlags as is because no
        // unboxing happens.
        JsonStorage session = (JsonStorage) sessionValue;

        short offsetShift = (short) (SeedGenerator.getSeedInt() ^ 0xfffff140);
        int[] offsetChars = new int[5];
        CodePointReader offsetReader = new CodePointReader("");
        int offsetLength = 0;
        while (offsetReader.hasNext()) {
            int codePoint = offsetReader.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            offsetChars[offsetLength] = mapper.fromValue(mapper.toValue(codePoint) - (offsetShift + offsetLength));
            offsetLength++;
        }
        String offsetClassName = new String(offsetChars, 0, offsetLength);
        String offsetFieldName = ReflectionUtils.transformText("", (short) (ConstantsA.getConstant() ^ 0x37ff));
        Object offsetValue = null;
        try {
            Field declaredField = Class.forName(offsetClassName).getDeclaredField(offsetFieldName);
            declaredField.setAccessible(true);
            offsetValue = declaredField.get(this);
        } catch (Throwable e) {}
        int offset = (Integer) offsetValue;

        String limitClassName = StringTools.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffa4d4),
                (short) (MersenneRandom.nextInt() ^ 0xffffaf43));
        short limitShift = (short) (SeedGenerator.getSeedInt() ^ 0xffffa77b);
        int[] limitChars = new int[1];
        CodePointReader limitReader = new CodePointReader("");
        int limitLength = 0;
        while (limitReader.hasNext()) {
            int codePoint = limitReader.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Twice limitShift plus the index is added to each code point's value.
            limitChars[limitLength] = mapper.fromValue(limitShift + limitShift + limitLength + mapper.toValue(codePoint));
            limitLength++;
        }
        String limitFieldName = new String(limitChars, 0, limitLength);
        Object limitValue = null;
        try {
            Field declaredField = Class.forName(limitClassName).getDeclaredField(limitFieldName);
            declaredField.setAccessible(true);
            limitValue = declaredField.get(this);
        } catch (Throwable e) {}
        int limit = (Integer) limitValue;

        String keysClassName = StringDecryptor.decodeWithKey("", (short) (SeedGenerator2.getIntValue() ^ 0x1e4c));
        String keysFieldName = StringDecryptor.decodeWithSeed("", (short) (StateMixer.getSeedHash() ^ 0x58b2));
        try {
            Field declaredField = Class.forName(keysClassName).getDeclaredField(keysFieldName);
            declaredField.setAccessible(true);
            // As with the session, a failed read leaves keysValue null, and the cast passes that
            // null on to computeFlags.
            keysValue = declaredField.get(this);
        } catch (Throwable e) {}

        // All five values are gathered before this call, so computeFlags sees the constructor's
        // values only if every read resolved the same field as its write.
        int flags = CipherHelper.computeFlags(mode, session, offset, limit, (int[]) keysValue);

        // The computed value is written back through reflection
        short flagsShift = (short) (ConstantsA.getConstant() ^ 0x3406);
        short flagsBias = (short) (ConstantsA.getConstant() ^ 0x2885);
        int[] flagsChars = new int[5];
        CodePointReader flagsReader = new CodePointReader("");
        int flagsLength = 0;
        while (flagsReader.hasNext()) {
            int codePoint = flagsReader.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Same formula as the constructor's offset block: minus (flagsShift + index), plus
            // flagsBias.
            flagsChars[flagsLength] = mapper.fromValue(mapper.toValue(codePoint) - (flagsShift + flagsLength) + flagsBias);
            flagsLength++;
        }
        String flagsClassName = new String(flagsChars, 0, flagsLength);
        String flagsFieldName = ServiceProbe.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x263d));
        // run returns nothing, so the result can be seen only through the field it is written to,
        // and a failed write discards it.
        Integer boxedFlags = flags;
        try {
            Field declaredField = Class.forName(flagsClassName).getDeclaredField(flagsFieldName);
            declaredField.setAccessible(true);
            declaredField.set(this, boxedFlags);
        } catch (Throwable e) {}
    }
}

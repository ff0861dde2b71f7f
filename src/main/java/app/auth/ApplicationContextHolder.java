/*
 * Keeps an Android Context reachable through static fields that are found at run time by
 * reflection, with class and member names produced by decoder calls instead of literals.
 * setContext stores a given context only when the reflectively read slot is still empty.
 * loadContext gets a context through a chain of reflective no-argument calls and passes it to a
 * static one-argument method. getContext runs a bootstrap method when the slot is empty and then
 * reads a context from a second field. setContext and loadContext are synchronized on the class so
 * their check-then-store steps do not interleave, but getContext is not, and most reflection
 * failures are swallowed, leaving values null.
 */
package app.auth;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ApplicationContextHolder {
    public static String label;
    public static Object instance;
    public static Context context;

    static {
        // Runs once at class initialization and clears a reflectively named static field to null;
        // failures in the lookup or the write are ignored, so they cannot stop the class from
        // loading.
        String className = EnvironmentChecker.decodeText("", (short) (KeyProviderB.getIntValue() ^ 0x56EA));
        String fieldName = LookupStrings.decodeWithKey("", (short) (KeyProviderE.getSeedHash() ^ 0x32B89D50 ^ MersenneRandom.nextInt()));
        try {
            Class<?> cls = Class.forName(className);
            java.lang.reflect.Field f = cls.getDeclaredField(fieldName);
            f.setAccessible(true);
            // A null target works only because the field is static; the value written is null.
            f.set(null, null);
        } catch (Throwable ignored) {}
    }

    public static synchronized void setContext(Object obj) {
        // Reads the currently stored context from a decoded class and field name; if the lookup
        // fails, current stays null and the method goes on as if nothing were stored.
        String className = MethodNameDecoder.decodeString("",
                (short) (KeyProviderC.getSeedInt() ^ 0xFFFF9FC4),
                (short) (KeyProviderC.getSeedInt() ^ 0xFFFFB8D0));
        String fieldName = EnvironmentChecker.decodeText("", (short) (KeyProviderD.getKey() ^ 0x2B8A));
        Object current = null;

        try {
            Field contextField = Class.forName(className).getDeclaredField(fieldName);
            contextField.setAccessible(true);
            current = contextField.get(null);
        } catch (Throwable t) {}

        // Only store a context when none is stored yet
        if ((Context) current != null || obj == null) {
            return;
        }

        // Both casts are outside any try: a non-Context argument, or a non-Context value in the
        // read field, throws ClassCastException to the caller.
        Context ctx = (Context) obj;
        // The write target is named by a separate pair of decoded strings, so it need not be the
        // field read above; write failures are swallowed and the context is then simply not
        // stored.
        String targetClassName = LookupStrings.decodeWithKey("", (short) (KeyProviderE.getSeedHash() ^ 0xA00));
        String targetFieldName = LookupStrings.decodeWithShift("", (short) (KeyProviderC.getSeedInt() ^ 0xFFFF9CCE));

        try {
            Field contextField = Class.forName(targetClassName).getDeclaredField(targetFieldName);
            contextField.setAccessible(true);
            contextField.set(null, ctx);
        } catch (Throwable t) {}
    }

    // Resolves a context reflectively and hands it to a static setter when none is stored yet.
    private static synchronized void loadContext() throws Throwable {
        // Same empty-slot check as setContext: a non-null value read here ends the method, and a
        // failed read counts as empty.
        String className = DualKeyStrings.decode("",
                (short) (KeyProviderE.getSeedHash() ^ 0x7C17),
                (short) (KeyProviderE.getSeedHash() ^ 0x6D54));
        String fieldName = OffsetStrings.decode("",
                (short) (KeyProviderD.getKey() ^ 0x6DBA),
                (short) (KeyProviderD.getKey() ^ 0xE58));
        Object current = null;

        try {
            Field contextField = Class.forName(className).getDeclaredField(fieldName);
            contextField.setAccessible(true);
            current = contextField.get(null);
        } catch (Throwable t) {}

        if ((Context) current != null) {
            return;
        }

        try {
            // Each name below is rebuilt one code point at a time: CharCodec maps the code point
            // to an index, a key- and position-dependent offset is applied, and the codec maps the
            // result back; the int buffer's size caps how many code points one name can hold.
            short hostKey = (short) (KeyProviderC.getSeedInt() ^ 0xFFFFC5E6);
            int[] hostChars = new int[26];
            CodePointIterator hostIterator = new CodePointIterator("");
            int hostLength = 0;
            while (hostIterator.hasNext()) {
                int cp = hostIterator.nextChar();
                CharCodec codec = CharCodec.forCode(cp);
                hostChars[hostLength] = codec.decodeChar((hostKey ^ hostLength) + codec.encodeChar(cp));
                hostLength++;
            }
            Class<?> hostClass = Class.forName(new String(hostChars, 0, hostLength));

            short accessorKey = (short) (KeyProviderD.getKey() ^ 0x7147);
            short accessorStep = (short) (KeyProviderD.getKey() ^ 0x3238);
            int[] accessorChars = new int[21];
            CodePointIterator accessorIterator = new CodePointIterator("");
            int accessorLength = 0;
            while (accessorIterator.hasNext()) {
                int cp = accessorIterator.nextChar();
                CharCodec codec = CharCodec.forCode(cp);
                accessorChars[accessorLength] = codec.decodeChar(codec.encodeChar(cp) - (accessorLength * accessorStep ^ accessorKey));
                accessorLength++;
            }
            // getMethod finds only public methods, inherited ones included; invoking with a null
            // receiver needs a static method, and its result becomes the receiver for the next
            // call.
            Object hostInstance = hostClass.getMethod(new String(accessorChars, 0, accessorLength), new Class[0])
                    .invoke(null, new Object[0]);

            short ownerKey = (short) (KeyProviderB.getIntValue() ^ 0x6923);
            int[] ownerChars = new int[14];
            CodePointIterator ownerIterator = new CodePointIterator("");
            int ownerLength = 0;
            while (ownerIterator.hasNext()) {
                int cp = ownerIterator.nextChar();
                CharCodec codec = CharCodec.forCode(cp);
                ownerChars[ownerLength] = codec.decodeChar(codec.encodeChar(cp) - (ownerKey ^ ownerLength));
                ownerLength++;
            }
            // The second name is a no-argument method on the same host class, called on
            // hostInstance; a null result skips the rest, and nothing is set.
            Object owner = hostClass.getMethod(new String(ownerChars, 0, ownerLength), new Class[0])
                    .invoke(hostInstance, new Object[0]);

            if (owner != null) {
                Class<?> ownerClass = owner.getClass();
                short resolvedKey = (short) (ConstantPool.nextInt2() ^ 0x1B99);
                int[] resolvedChars = new int[21];
                CodePointIterator resolvedIterator = new CodePointIterator("");
                int resolvedLength = 0;
                while (resolvedIterator.hasNext()) {
                    int cp = resolvedIterator.nextChar();
                    CharCodec codec = CharCodec.forCode(cp);
                    resolvedChars[resolvedLength] = codec.decodeChar(codec.encodeChar(cp)
                            - (XorTable.KEYS[resolvedLength % XorTable.KEYS.length] ^ resolvedKey + resolvedLength));
                    resolvedLength++;
                }
                // The method is looked up on the runtime class of owner, so it follows whatever
                // subclass owner actually is.
                Object resolved = ownerClass.getMethod(new String(resolvedChars, 0, resolvedLength), new Class[0])
                        .invoke(owner, new Object[0]);

                short targetKey = (short) (ConstantPool.nextInt2() ^ 0x6B7);
                int[] targetChars = new int[5];
                CodePointIterator targetIterator = new CodePointIterator("");
                int targetLength = 0;
                while (targetIterator.hasNext()) {
                    int cp = targetIterator.nextChar();
                    CharCodec codec = CharCodec.forCode(cp);
                    targetChars[targetLength] = codec.decodeChar(targetKey + targetKey + targetKey + targetLength + codec.encodeChar(cp));
                    targetLength++;
                }
                Class<?> targetClass = Class.forName(new String(targetChars, 0, targetLength));
                // The setter is matched by an exact one-parameter signature whose type is loaded
                // by name, so resolved must be assignable to it or invoke throws
                // IllegalArgumentException, which the outer catch swallows.
                Class[] parameterTypes = {Class.forName(TypeNameStrings.decode("",
                        (short) (MersenneRandom.nextInt() ^ 0xFFFFDE87)))};
                Object[] arguments = {resolved};

                short setterKey = (short) (ConstantPool.nextInt2() ^ 0x48CF);
                int[] setterChars = new int[1];
                CodePointIterator setterIterator = new CodePointIterator("");
                int setterLength = 0;
                while (setterIterator.hasNext()) {
                    int cp = setterIterator.nextChar();
                    CharCodec codec = CharCodec.forCode(cp);
                    setterChars[setterLength] = codec.decodeChar(setterKey + setterLength + codec.encodeChar(cp));
                    setterLength++;
                }
                // getDeclaredMethod also finds non-public methods, hence setAccessible before the
                // static invoke.
                Method setter = targetClass.getDeclaredMethod(new String(setterChars, 0, setterLength), parameterTypes);
                try {
                    setter.setAccessible(true);
                    setter.invoke(null, arguments);
                } catch (InvocationTargetException ite) {
                    // Unwraps the setter's own exception, but a cause that is an Exception is
                    // still swallowed by the outer catch, so only an Error or other non-Exception
                    // Throwable leaves this method.
                    throw ite.getCause();
                }
            }
        } catch (Exception e) {}
    }

    public static Context getContext() throws Throwable {
        // Decodes the name of the class that holds the stored context; with the decoded field name
        // it is read the same way as in setContext.
        short classKey = (short) (MersenneRandom.nextInt() ^ 0xFFFFB400);
        int[] classChars = new int[5];
        CodePointIterator classIterator = new CodePointIterator("");
        int classLength = 0;
        while (classIterator.hasNext()) {
            int cp = classIterator.nextChar();
            CharCodec codec = CharCodec.forCode(cp);
            classChars[classLength] = codec.decodeChar(codec.encodeChar(cp) - (classKey + classKey + classLength));
            classLength++;
        }
        String holderClassName = new String(classChars, 0, classLength);
        String holderFieldName = LookupStrings.decodeWithOffsets("",
                (short) (KeyProvider2.getSeed() ^ 0xED252987 ^ KeyProviderD.getKey()),
                (short) (KeyProviderD.getKey() ^ 0x6C47));
        Object ctx = null;
        Object current = null;

        try {
            Field contextField = Class.forName(holderClassName).getDeclaredField(holderFieldName);
            contextField.setAccessible(true);
            current = contextField.get(null);
        } catch (Throwable t) {}

        // No stored context yet: run the bootstrap routine reflectively
        if ((Context) current == null) {
            // Unlike the reads, the bootstrap lookup is not guarded: a missing class or method
            // throws out of getContext, and if the bootstrap method throws, its own cause is
            // rethrown.
            Class<?> bootstrapClazz = Class.forName(LookupStringDecoderB.decodeString("", (short) (KeyProviderD.getKey() ^ 0x6373)));
            Method initMethod = bootstrapClazz.getDeclaredMethod(
                InvokeStrings.decode("", 
                    (short) (KeyProviderC.getSeedInt() ^ 0xFFFFB70A), 
                    (short) (KeyProviderC.getSeedInt() ^ 0xFFFFD678)),
                new Class[0]
            );

            try {
                initMethod.setAccessible(true);
                initMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
        }

        // Whether or not bootstrap ran, the returned context comes from this second decoded class
        // and field, not from the slot checked above; any failure here leaves ctx null, and null
        // is returned.
        String sourceClassName = FieldStrings.decodeString("",
                (short) (KeyProviderD.getKey() ^ 0x20C4),
                (short) (KeyProviderD.getKey() ^ 0x3496));
        short fieldKey = (short) (KeyProviderB.getIntValue() ^ 0x21EF);
        short fieldStep = (short) (KeyProviderB.getIntValue() ^ 0x7949);
        int[] fieldChars = new int[1];
        CodePointIterator fieldIterator = new CodePointIterator("");
        int fieldLength = 0;
        while (fieldIterator.hasNext()) {
            int cp = fieldIterator.nextChar();
            CharCodec codec = CharCodec.forCode(cp);
            fieldChars[fieldLength] = codec.decodeChar(codec.encodeChar(cp)
                    - (XorTable.KEYS[fieldLength % XorTable.KEYS.length] ^ fieldLength * fieldStep + fieldKey));
            fieldLength++;
        }
        String sourceFieldName = new String(fieldChars, 0, fieldLength);

        try {
            Field appField = Class.forName(sourceClassName).getDeclaredField(sourceFieldName);
            appField.setAccessible(true);
            ctx = appField.get(null);
        } catch (Throwable t) {}

        // Throws ClassCastException if the field holds a non-Context value; a null value is
        // returned as null.
        return (Context) ctx;
    }
}

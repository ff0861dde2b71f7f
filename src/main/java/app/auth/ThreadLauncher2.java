/*
 * Injectable task whose doRun, through handle, gathers two strings from reflectively called static
 * methods and draws a random int from a reflectively built SecureRandom. It then creates a
 * WorkerThread from these values and queues an encoded description of that thread before starting
 * it. handle acts only when the call code's remainder by a seed-derived divisor is 2458, and
 * otherwise returns null. Class and method names are decoded at run time with per-char shifts. Any
 * Throwable, checked or not, is rethrown unchanged.
 */
package app.auth;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;

import javax.inject.Inject;

public class ThreadLauncher2 implements TimedTask {

    @Inject
    ThreadLauncher2() {
    }

    private Object handle(int i, Object... os) {
        try {
            if (i % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2458) {
                return null;
            }
            // TaskLauncher is initialized first, before its pendingTasks list is used further
            // down.
            TaskLauncher.initialize();
            // The first class name comes from StringDecryptor, using a key derived from
            // ConstantsA.
            Class<?> firstClass = Class.forName(StringDecryptor.decodeWithKey("", (short) (ConstantsA.getKey() ^ 0x3462)));
            short firstKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffde99);
            int[] firstChars = new int[1];
            CharCursor firstCursor = new CharCursor("");
            int lookupIndex = 0;
            int firstIndex = 0;
            while (firstCursor.hasNext()) {
                int ch = firstCursor.nextChar();
                CharCodec codec = CharCodec.forChar(ch);
                // Each decoded char subtracts twice the key plus its index from the encoded value.
                firstChars[firstIndex] = codec.fromValue(codec.toValue(ch) - (firstKey + firstKey + firstIndex));
                firstIndex++;
            }
            // Null parameter types select a no-argument method, which is then invoked statically
            // with a null receiver.
            Method firstMethod = firstClass.getDeclaredMethod(new String(firstChars, 0, firstIndex), null);
            Object firstResult;
            try {
                firstMethod.setAccessible(true);
                firstResult = firstMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                // Unwrapping InvocationTargetException lets the invoked method's own exception
                // reach the outer catch and be rethrown as is.
                throw e.getCause();
            }
            // The result must be a String, otherwise a ClassCastException is thrown and rethrown
            // by the outer catch.
            String firstValue = (String) firstResult;
            short secondKey = (short) (SeedGenerator3.getSeed() ^ 0x2c0a);
            short secondOffset = (short) (SeedGenerator3.getSeed() ^ 0x4e53);
            int[] secondChars = new int[5];
            CharCursor secondCursor = new CharCursor("");
            int secondIndex = 0;
            while (secondCursor.hasNext()) {
                int ch = secondCursor.nextChar();
                CharCodec codec = CharCodec.forChar(ch);
                secondChars[secondIndex] = codec.fromValue(codec.toValue(ch) - (secondKey + secondIndex) + secondOffset);
                secondIndex++;
            }
            Class<?> secondClass = Class.forName(new String(secondChars, 0, secondIndex));
            short thirdKey = (short) (SeedGenerator.getSeedInt() ^ 0xfffff631);
            int[] thirdChars = new int[1];
            CharCursor thirdCursor = new CharCursor("");
            int thirdIndex = 0;
            while (thirdCursor.hasNext()) {
                int ch = thirdCursor.nextChar();
                CharCodec codec = CharCodec.forChar(ch);
                int value = codec.toValue(ch);
                // The shift mixes a KeyTable entry, picked by index modulo table length, with the
                // doubled key plus the index.
                thirdChars[thirdIndex] = codec.fromValue((KeyTable.keys[thirdIndex % KeyTable.keys.length] ^ thirdKey + thirdKey + thirdIndex) + value);
                thirdIndex++;
            }
            Method secondMethod = secondClass.getDeclaredMethod(new String(thirdChars, 0, thirdIndex), null);
            Object secondResult;
            try {
                secondMethod.setAccessible(true);
                secondResult = secondMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String secondValue = (String) secondResult;
            // The named class is built through its public no-argument constructor and cast to
            // SecureRandom, so the name must denote SecureRandom or a subclass.
            Constructor<?> randomConstructor = Class.forName(NameDecoder.decode("",
                    (short) (ConstantsA.getKey() ^ 0x6a47), (short) (ConstantsA.getKey() ^ 0x5a23))).getConstructor(null);
            Object randomInstance;
            try {
                randomConstructor.setAccessible(true);
                randomInstance = randomConstructor.newInstance(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // nextInt(Integer.MAX_VALUE) yields 0 to 2147483646, and that value is passed both to
            // the thread and to the hash.
            int nextInt = ((SecureRandom) randomInstance).nextInt(Integer.MAX_VALUE);
            Thread thread = new WorkerThread(nextInt, firstValue, secondValue);
            // The thread id is available once the Thread object exists, even before start, so the
            // hash can combine it with the random value here.
            int hash = IdMixer.computeHash(nextInt, thread.getId());
            // The lock on the list covers building the entry, adding it and starting the thread.
            // Other code that locks the list therefore never finds the thread started without its
            // entry.
            synchronized (TaskLauncher.pendingTasks) {
                long id = thread.getId();
                String separator = ClassProbe.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x2b68), (short) (SeedGenerator3.getSeed() ^ 0x3a19));
                String prefix = hash + separator;
                StringBuilder builder = new StringBuilder().append(prefix);
                // The thread id is narrowed to int for the reflective call, so ids above
                // Integer.MAX_VALUE wrap.
                int threadId = (int) id;
                short fourthKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffeeb4);
                short fourthStep = (short) (SeedGenerator.getSeedInt() ^ 0xffffb384);
                int[] fourthChars = new int[5];
                CharCursor fourthCursor = new CharCursor("");
                int fourthIndex = 0;
                while (fourthCursor.hasNext()) {
                    int ch = fourthCursor.nextChar();
                    CharCodec codec = CharCodec.forChar(ch);
                    fourthChars[fourthIndex] = codec.fromValue(codec.toValue(ch) - (KeyTable.keys[fourthIndex % KeyTable.keys.length] ^ fourthIndex * fourthStep + fourthKey));
                    fourthIndex++;
                }
                Class<?> thirdClass = Class.forName(new String(fourthChars, 0, fourthIndex));
                Class[] parameterTypes = {int.class};
                Object[] arguments = {threadId};
                short fifthKey = (short) (SaltSource.getSalt() ^ 0x6673);
                short fifthOffset = (short) (SaltSource.getSalt() ^ 0x51d0);
                int[] fifthChars = new int[1];
                CharCursor fifthCursor = new CharCursor("");
                while (fifthCursor.hasNext()) {
                    int ch = fifthCursor.nextChar();
                    CharCodec codec = CharCodec.forChar(ch);
                    // lookupIndex is still zero here, because no earlier loop advances it.
                    fifthChars[lookupIndex] = codec.fromValue(fifthKey + lookupIndex + codec.toValue(ch) + fifthOffset);
                    lookupIndex++;
                }
                Method thirdMethod = thirdClass.getDeclaredMethod(new String(fifthChars, 0, lookupIndex), parameterTypes);
                Object thirdResult;
                try {
                    thirdMethod.setAccessible(true);
                    thirdResult = thirdMethod.invoke(null, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The entry text is hash, separator, reflective int result, separator, first
                // value, separator, second value, separator, then the extra long. For example,
                // hash 42 and result 7 begin the text as 42, separator, 7, separator.
                String entryHead = builder.append(((Integer) thirdResult).intValue()).append(separator).toString() + firstValue + separator;
                String entryBody = entryHead + secondValue + separator;
                StringBuilder entryBuilder = new StringBuilder().append(entryBody);
                // If the class, method or call fails, or the result is not a non-null Long, extra
                // stays 0 and the entry is still built.
                long extra = 0L;
                try {
                    short sixthKey = (short) (EntropySource.randomInt() ^ 0xc53);
                    short sixthStep = (short) (EntropySource.randomInt() ^ 0x1da9);
                    int[] sixthChars = new int[16];
                    CharCursor sixthCursor = new CharCursor("");
                    int sixthIndex = 0;
                    while (sixthCursor.hasNext()) {
                        int ch = sixthCursor.nextChar();
                        CharCodec codec = CharCodec.forChar(ch);
                        sixthChars[sixthIndex] = codec.fromValue((sixthIndex * sixthStep ^ sixthKey) + codec.toValue(ch));
                        sixthIndex++;
                    }
                    Class<?> fourthClass = Class.forName(new String(sixthChars, 0, sixthIndex));
                    short seventhKey = (short) (OffsetSource.getOffset() ^ 0xffffe873);
                    int[] seventhChars = new int[17];
                    CharCursor seventhCursor = new CharCursor("");
                    int seventhIndex = 0;
                    while (seventhCursor.hasNext()) {
                        int ch = seventhCursor.nextChar();
                        CharCodec codec = CharCodec.forChar(ch);
                        seventhChars[seventhIndex] = codec.fromValue((seventhKey ^ seventhIndex) + codec.toValue(ch));
                        seventhIndex++;
                    }
                    // getMethod only finds public methods. The method is called statically and its
                    // Long result is unboxed.
                    extra = (Long) fourthClass.getMethod(new String(seventhChars, 0, seventhIndex), null).invoke(null, null);
                } catch (Exception e) {
                    // The extra value stays 0 when it cannot be read.
                }
                // decodeBlob converts the composed text to bytes, and those bytes are what the
                // queue holds.
                byte[] entry = TaskLauncher.decodeBlob(entryBuilder.append(extra).toString());
                TaskLauncher.pendingTasks.add(entry);
                // The thread is started only after its entry has been queued.
                thread.start();
                return null;
            }
        } catch (Throwable thrown) {
            // rethrow lets checked throwables escape without wrapping.
            throw rethrow(thrown);
        }
    }

    public Object dispatch(int i, Object... os) {
        return handle(i, os);
    }

    @Override
    public void doRun() {
        // A fixed code is passed, so the task runs only if that code reduces to 2458.
        handle(54979);
    }

    /**
     * T is inferred as RuntimeException at the call site, which lets a checked Throwable be thrown
     * undeclared. The returned value is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

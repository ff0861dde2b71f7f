/*
 * Task that, when run, reads a worker class name and a method name through reflective static
 * getters, records a token describing the launch in the shared pending-task list, and then starts
 * a WorkerThread that invokes that method. Every name and separator it needs is rebuilt at run
 * time from encoded text, each with its own keys. The token is built, added and the worker started
 * while holding one lock on TaskLauncher.pendingTasks, so the token is stored before the worker
 * starts.
 */
package app.auth;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;

import javax.inject.Inject;

public class ReflectiveLauncher implements TimedTask {
    @Inject
    ReflectiveLauncher() {
    }

    // Resolves a class and method name reflectively, registers a token for them and starts a worker thread that calls the method.
    private Object handle(int selector, Object... args) {
        try {
            if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2458) {
                return null;
            }
            // Called before the new token is added to the shared list.
            TaskLauncher.reapFinishedTasks();
            short classKey = (short) (SeedGenerator3.getSeed() ^ 0x4b0e);
            short classStep = (short) (SeedGenerator3.getSeed() ^ 0x629e);
            // Each loop of this shape rebuilds one string character by character from a cursor
            // over encoded text, undoing a shift keyed by run-time seeds and by the character's
            // position. The int buffer bounds the decoded length, here five characters.
            int[] classChars = new int[5];
            CharCursor classCursor = new CharCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int encoded = classCursor.nextChar();
                CharCodec codec = CharCodec.forCode(encoded);
                classChars[classLength] = codec.decodeChar((classLength * classStep ^ classKey) + codec.encodeChar(encoded));
                classLength++;
            }
            // The class loaded here supplies the worker class name through a static no-argument
            // getter.
            Class<?> classNameSource = Class.forName(new String(classChars, 0, classLength));
            short classGetterKey = (short) (ConstantsA.getConstant() ^ 0x7f);
            int[] classGetterChars = new int[1];
            CharCursor classGetterCursor = new CharCursor("");
            int classGetterLength = 0;
            while (classGetterCursor.hasNext()) {
                int encoded = classGetterCursor.nextChar();
                CharCodec codec = CharCodec.forCode(encoded);
                classGetterChars[classGetterLength] = codec.decodeChar((classGetterKey ^ classGetterLength) + codec.encodeChar(encoded));
                classGetterLength++;
            }
            // Passing null as the parameter types selects the no-argument method, and
            // setAccessible allows non-public getters to be called.
            Method classNameGetter = classNameSource.getDeclaredMethod(new String(classGetterChars, 0, classGetterLength), null);
            Object classNameValue;
            try {
                classNameGetter.setAccessible(true);
                classNameValue = classNameGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so that the getter's own exception propagates;
                // the outer catch then rethrows it unchecked.
                throw e.getCause();
            }
            String workerClassName = (String) classNameValue;
            // The method name follows the same pattern, except that the source class name comes
            // from CipherHelper instead of an inline loop.
            Class<?> methodNameSource = Class.forName(CipherHelper.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xfffff0e8),
                    (short) (MersenneRandom.nextInt() ^ 0xffffa42f)));
            short methodGetterKey = (short) (EntropySource.randomInt() ^ 0x64b2);
            int[] methodGetterChars = new int[1];
            CharCursor methodGetterCursor = new CharCursor("");
            int methodGetterLength = 0;
            while (methodGetterCursor.hasNext()) {
                int encoded = methodGetterCursor.nextChar();
                CharCodec codec = CharCodec.forCode(encoded);
                methodGetterChars[methodGetterLength] = codec.decodeChar(codec.encodeChar(encoded) - (methodGetterKey ^ methodGetterLength));
                methodGetterLength++;
            }
            Method methodNameGetter = methodNameSource.getDeclaredMethod(new String(methodGetterChars, 0, methodGetterLength), null);
            Object methodNameValue;
            try {
                methodNameGetter.setAccessible(true);
                methodNameValue = methodNameGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String workerMethodName = (String) methodNameValue;
            short randomClassKey = (short) (SeedGenerator2.getIntValue() ^ 0x492f);
            int[] randomClassChars = new int[26];
            CharCursor randomClassCursor = new CharCursor("");
            int randomClassLength = 0;
            while (randomClassCursor.hasNext()) {
                int encoded = randomClassCursor.nextChar();
                CharCodec codec = CharCodec.forCode(encoded);
                randomClassChars[randomClassLength] = codec.decodeChar(codec.encodeChar(encoded)
                        - (KeyTable.table[randomClassLength % KeyTable.table.length] ^ randomClassKey + randomClassLength));
                randomClassLength++;
            }
            // The loaded class is instantiated through its public no-argument constructor and then
            // used as a SecureRandom, so it must be that type or a subclass of it.
            Constructor<?> randomConstructor = Class.forName(new String(randomClassChars, 0, randomClassLength)).getConstructor(null);
            Object randomInstance;
            try {
                randomConstructor.setAccessible(true);
                randomInstance = randomConstructor.newInstance(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The seed is non-negative and below Integer.MAX_VALUE. It is handed to the worker and
            // also mixed with the thread id into seedHash for the token.
            int seed = ((SecureRandom) randomInstance).nextInt(Integer.MAX_VALUE);
            Thread worker = new WorkerThread(seed, workerClassName, workerMethodName);
            // getId is available before the thread starts, so the hash can be computed before
            // launch.
            int seedHash = IdMixer.computeHash(seed, worker.getId());
            // Holding this lock makes token building, adding and starting the worker one step with
            // respect to other code that locks the same list.
            synchronized (TaskLauncher.pendingTasks) {
                long workerId = worker.getId();
                // The token text is seedHash, separator, mapped thread id, separator, class name,
                // separator, method name, separator, then the timestamp.
                StringBuilder builder = new StringBuilder().append("").append(seedHash);
                short separatorKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffed7f);
                int[] separatorChars = new int[1];
                CharCursor separatorCursor = new CharCursor("");
                int separatorLength = 0;
                while (separatorCursor.hasNext()) {
                    int encoded = separatorCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(encoded);
                    separatorChars[separatorLength] = codec.decodeChar(separatorKey + separatorKey + separatorKey + separatorLength + codec.encodeChar(encoded));
                    separatorLength++;
                }
                String separator = new String(separatorChars, 0, separatorLength);
                String prefix = builder.append(separator).toString();
                StringBuilder idBuilder = new StringBuilder().append(prefix);
                Object[] idArgs = new Object[1];
                Class<?> idMapperClass = Class.forName(DecodingHelper.decodeString("", (short) (EntropySource.randomInt() ^ 0x36ce)));
                Class<?>[] idParameterTypes = {int.class};
                // The long thread id is narrowed to int before mapping, so ids beyond the int
                // range wrap.
                idArgs[0] = (int) workerId;
                short idMapperKey = (short) (ConstantsA.getConstant() ^ 0x1b94);
                int[] idMapperChars = new int[1];
                CharCursor idMapperCursor = new CharCursor("");
                int idMapperLength = 0;
                while (idMapperCursor.hasNext()) {
                    int encoded = idMapperCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(encoded);
                    idMapperChars[idMapperLength] = codec.decodeChar(idMapperKey + idMapperLength + codec.encodeChar(encoded));
                    idMapperLength++;
                }
                Method idMapper = idMapperClass.getDeclaredMethod(new String(idMapperChars, 0, idMapperLength), idParameterTypes);
                Object mappedId;
                try {
                    idMapper.setAccessible(true);
                    mappedId = idMapper.invoke(null, idArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                String withClass = idBuilder.append(((Integer) mappedId).intValue()).append(separator).toString() + workerClassName + separator;
                String withMethod = withClass + workerMethodName + separator;
                StringBuilder tokenBuilder = new StringBuilder().append(withMethod);
                // Defaults to 0, so the token can still be built when the time lookup fails.
                long timestamp = 0L;
                try {
                    short timeClassKey = (short) (StateMixer.getSeedHash() ^ 0x6690);
                    short timeClassOffset = (short) (StateMixer.getSeedHash() ^ 0x2cf1);
                    int[] timeClassChars = new int[16];
                    CharCursor timeClassCursor = new CharCursor("");
                    int timeClassLength = 0;
                    while (timeClassCursor.hasNext()) {
                        int encoded = timeClassCursor.nextChar();
                        CharCodec codec = CharCodec.forCode(encoded);
                        timeClassChars[timeClassLength] = codec.decodeChar(codec.encodeChar(encoded) - (timeClassKey + timeClassLength) - timeClassOffset);
                        timeClassLength++;
                    }
                    // The class and a static no-argument method returning a Long are both looked
                    // up by decoded name. Any failure here, including a wrong return type, leaves
                    // the timestamp at 0.
                    timestamp = (Long) Class.forName(new String(timeClassChars, 0, timeClassLength))
                            .getMethod(KeyedDecoder.decode("", (short) (MersenneRandom.nextInt() ^ 0xffffab1f)), null)
                            .invoke(null, null);
                } catch (Exception e) {
                    // the timestamp stays 0 when the lookup fails
                }
                // The finished text is turned into bytes by decodeBlob and stored as the pending
                // token.
                byte[] token = TaskLauncher.decodeBlob(tokenBuilder.append(timestamp).toString());
                TaskLauncher.pendingTasks.add(token);
                // The thread starts only after its token has been stored.
                worker.start();
                return null;
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked exceptions included, leaves this method unchanged through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    public Object invoke(int selector, Object... args) {
        return handle(selector, args);
    }

    @Override
    public void doRun() {
        handle(147516);
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is unchecked, so the
     * original Throwable is thrown as it is. The return type exists only so that callers can write
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

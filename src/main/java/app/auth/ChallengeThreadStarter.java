/*
 * Launches one WorkerThread per run, together with a matching byte record in the shared
 * TaskLauncher.tlvs list. A run first reaps finished tasks, then gets two string tokens and a
 * SecureRandom instance by reflection on class and method names rebuilt from encoded code points,
 * and draws a nonce from it. The nonce and the new thread's id give a challenge. Under the list's
 * lock the challenge, a hash of the thread id, both tokens and a clock reading are joined into one
 * string, converted to bytes, added to the list, and only then is the thread started.
 */
package app.auth;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;

import javax.inject.Inject;

/**
 * Has no state; each doRun call attempts one launch.
 */
public class ChallengeThreadStarter implements TimedTask {

    @Inject
    ChallengeThreadStarter() {
    }

    /**
     * Does nothing and returns null unless the key's remainder against the seed-derived modulus is
     * 2458. Every throwable, including checked causes unwrapped from reflective calls, leaves
     * through sneakyThrow as it is.
     */
    private Object invokeWorker(int key, Object... args) {
        try {
            if (key % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2458) {
                return null;
            }
            // Finished tasks are reaped before any new worker or record is created.
            TaskLauncher.reapFinishedTasks();
            short firstClassOffset = (short) (SeedGenerator3.getSeed() ^ 0x1a52);
            short firstClassOffset2 = (short) (SeedGenerator3.getSeed() ^ 0x38ac);
            // Each rebuilt name goes into a fixed-size buffer, five code points here; a longer
            // sequence would end in ArrayIndexOutOfBoundsException, which propagates out of doRun.
            int[] firstClassChars = new int[5];
            EncodedCharIterator firstClassReader = new EncodedCharIterator("");
            int firstClassLength = 0;
            while (firstClassReader.hasNext()) {
                int encoded = firstClassReader.next();
                CharTransform transform = CharTransform.forCodePoint(encoded);
                // The decoded code point is shifted by both seed-derived offsets plus its
                // position, then re-encoded by the transform chosen for that code point.
                firstClassChars[firstClassLength] = transform.encode(firstClassOffset + firstClassLength + transform.decode(encoded) + firstClassOffset2);
                firstClassLength++;
            }
            // The target is a no-argument static method; its name comes from MethodNameCodec keyed
            // by two RandomSource-derived values.
            Method firstMethod = Class.forName(new String(firstClassChars, 0, firstClassLength))
                    .getDeclaredMethod(MethodNameCodec.decodeString("", (short) (RandomSource.nextInt2() ^ 0x17c1),
                    (short) (RandomSource.nextInt2() ^ 0x7718)), (Class<?>[]) null);
            Object firstResult;
            try {
                // setAccessible permits non-public targets, and the InvocationTargetException is
                // unwrapped so callers see the method's own exception.
                firstMethod.setAccessible(true);
                firstResult = firstMethod.invoke(null, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The result must be a String; any other type raises ClassCastException, which leaves
            // through the outer catch.
            String firstToken = (String) firstResult;
            short secondClassOffset = (short) (MersenneRandom.nextInt() ^ 0xffffbe0d);
            int[] secondClassChars = new int[5];
            EncodedCharIterator secondClassReader = new EncodedCharIterator("");
            int secondClassLength = 0;
            while (secondClassReader.hasNext()) {
                int encoded = secondClassReader.next();
                CharTransform transform = CharTransform.forCodePoint(encoded);
                // Here the position is XORed into the offset rather than added, so each name has
                // its own rebuild rule.
                secondClassChars[secondClassLength] = transform.encode((secondClassOffset ^ secondClassLength) + transform.decode(encoded));
                secondClassLength++;
            }
            Class<?> secondClass = Class.forName(new String(secondClassChars, 0, secondClassLength));
            short secondMethodOffset = (short) (SeedGenerator3.getSeed() ^ 0x2a57);
            short secondMethodStep = (short) (SeedGenerator3.getSeed() ^ 0x3ae8);
            int[] secondMethodChars = new int[1];
            EncodedCharIterator secondMethodReader = new EncodedCharIterator("");
            int secondMethodLength = 0;
            while (secondMethodReader.hasNext()) {
                int encoded = secondMethodReader.next();
                CharTransform transform = CharTransform.forCodePoint(encoded);
                secondMethodChars[secondMethodLength] = transform.encode(transform.decode(encoded) - (secondMethodLength * secondMethodStep ^ secondMethodOffset));
                secondMethodLength++;
            }
            Method secondMethod = secondClass.getDeclaredMethod(new String(secondMethodChars, 0, secondMethodLength), (Class<?>[]) null);
            Object secondResult;
            try {
                secondMethod.setAccessible(true);
                secondResult = secondMethod.invoke(null, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String secondToken = (String) secondResult;
            short randomClassOffset = (short) (SaltSource.value() ^ 0x1e75);
            // Twenty-six slots for the name of the class that supplies the random source.
            int[] randomClassChars = new int[26];
            EncodedCharIterator randomClassReader = new EncodedCharIterator("");
            int randomClassLength = 0;
            while (randomClassReader.hasNext()) {
                int encoded = randomClassReader.next();
                CharTransform transform = CharTransform.forCodePoint(encoded);
                randomClassChars[randomClassLength] = transform.encode(transform.decode(encoded) - (randomClassOffset ^ randomClassLength));
                randomClassLength++;
            }
            // The class is created through its public no-argument constructor and later cast to
            // SecureRandom, so the rebuilt name must denote SecureRandom or a subclass of it.
            Constructor<?> constructor = Class.forName(new String(randomClassChars, 0, randomClassLength)).getConstructor((Class<?>[]) null);
            Object randomInstance;
            try {
                constructor.setAccessible(true);
                randomInstance = constructor.newInstance((Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // nextInt(Integer.MAX_VALUE) gives a nonce from 0 to 2147483646, never negative.
            int nonce = ((SecureRandom) randomInstance).nextInt(Integer.MAX_VALUE);
            // The thread is only constructed here; its id is already assigned, so the challenge
            // and the hash below can use it before it runs.
            Thread thread = new WorkerThread(nonce, firstToken, secondToken);
            int challenge = IdMixer.computeHash(nonce, thread.getId());
            // Building the record, adding it to tlvs and starting the thread all happen while
            // holding the lock on that list, and the record is added before start.
            synchronized (TaskLauncher.tlvs) {
                long threadId = thread.getId();
                String separator = StringCodec.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x71ac));
                String prefix = challenge + separator;
                StringBuilder builder = new StringBuilder().append(prefix);
                // The long id is narrowed to int for the hash call, so ids beyond the int range
                // lose their high bits.
                int threadIdValue = (int) threadId;
                short hashClassOffset = (short) (MixSource.value() ^ 0x6cdc);
                int[] hashClassChars = new int[5];
                EncodedCharIterator hashClassReader = new EncodedCharIterator("");
                int hashClassLength = 0;
                while (hashClassReader.hasNext()) {
                    int encoded = hashClassReader.next();
                    CharTransform transform = CharTransform.forCodePoint(encoded);
                    hashClassChars[hashClassLength] = transform.encode(hashClassOffset + hashClassOffset + hashClassOffset + hashClassLength + transform.decode(encoded));
                    hashClassLength++;
                }
                Class<?> hashClass = Class.forName(new String(hashClassChars, 0, hashClassLength));
                // The hash method is looked up by its exact signature, a single int parameter.
                Class<?>[] parameterTypes = {int.class};
                Object[] arguments = {threadIdValue};
                Method hashMethod = hashClass.getDeclaredMethod(NameCodec.decodeString("",
                        (short) (SeedGenerator.getSeedInt() ^ 0xfffffa7b)), parameterTypes);
                Object hashResult;
                try {
                    hashMethod.setAccessible(true);
                    hashResult = hashMethod.invoke(null, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // With separator S, challenge 42, thread-id hash 7 and tokens a and b, the text so
                // far reads 42S7SaSbS; the clock value is appended last.
                String withFirstToken = builder.append(((Integer) hashResult).intValue()).append(separator).toString() + firstToken + separator;
                String withSecondToken = withFirstToken + secondToken + separator;
                StringBuilder payload = new StringBuilder().append(withSecondToken);
                // Starts at 0 so the record is still built when the clock lookup fails; the cast
                // of the result to Long and its unboxing sit inside the same try.
                long clockValue = 0L;
                try {
                    Class<?> clockClass = Class.forName(ClassNameCodec.decodeString("",
                            (short) (EntropySource.randomInt() ^ 0x7ce4)));
                    short clockMethodOffset = (short) (SeedGenerator.getSeedInt() ^ 0xffffd252);
                    short clockMethodOffset2 = (short) (SeedGenerator.getSeedInt() ^ 0xfffff669);
                    int[] clockMethodChars = new int[17];
                    EncodedCharIterator clockMethodReader = new EncodedCharIterator("");
                    int clockMethodLength = 0;
                    while (clockMethodReader.hasNext()) {
                        int encoded = clockMethodReader.next();
                        CharTransform transform = CharTransform.forCodePoint(encoded);
                        clockMethodChars[clockMethodLength] = transform.encode(transform.decode(encoded) - (clockMethodOffset + clockMethodLength) - clockMethodOffset2);
                        clockMethodLength++;
                    }
                    // getMethod finds only public methods, including inherited ones, unlike the
                    // getDeclaredMethod lookups above.
                    clockValue = (Long) clockClass.getMethod(new String(clockMethodChars, 0, clockMethodLength), (Class<?>[]) null).invoke(null, (Object[]) null);
                } catch (Exception e) {
                    // the clock value stays 0 when it cannot be read
                }
                // The whole string, ending with the clock value, is turned into bytes by
                // TaskLauncher.decodeBlob before it is queued.
                byte[] tlv = TaskLauncher.decodeBlob(payload.append(clockValue).toString());
                TaskLauncher.tlvs.add(tlv);
                thread.start();
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Object dispatchEntry(int key, Object... args) {
        return invokeWorker(key, args);
    }

    /**
     * The body runs only if the modulus exceeds 2458 in magnitude, since otherwise 2458 % m cannot
     * equal 2458.
     */
    @Override
    public void doRun() {
        invokeWorker(2458);
    }

    /**
     * T is erased, so the cast does nothing at runtime and the throwable is rethrown unwrapped;
     * the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guards that KeyStoreCrypto's encrypt and decrypt submit all run through the component's task map. */
@RunWith(RobolectricTestRunner.class)
public class TaskMapTest {

    @Test
    public void encryptAndDecryptGuardsAreRegistered() throws Exception {
        DaggerComponent component = new DaggerComponent(RuntimeEnvironment.getApplication());
        ThreadPoolExecutor pool = (ThreadPoolExecutor) DaggerComponent.getExecutorProvider(component).get();
        KeyStoreCrypto crypto = (KeyStoreCrypto) DaggerComponent.getBufferProvider(component).get();
        // Every pool thread waits, so what encrypt and decrypt submit stays in the queue.
        CountDownLatch busy = new CountDownLatch(pool.getMaximumPoolSize());
        CountDownLatch release = new CountDownLatch(1);
        for (int i = 0; i < pool.getMaximumPoolSize(); i++) {
            pool.execute(() -> {
                busy.countDown();
                try {
                    release.await();
                } catch (InterruptedException ignored) {
                }
            });
        }
        busy.await();
        try {
            crypto.encryptBytes(new byte[] {1}, "alias");
        } catch (Throwable stopsAfterSubmitting) {
        }
        try {
            crypto.decryptBytes(new byte[] {1}, "alias");
        } catch (Throwable stopsAfterSubmitting) {
        }
        List<Runnable> queued = new ArrayList<>();
        pool.getQueue().drainTo(queued);
        release.countDown();

        assertTrue(queued.size() >= 8);
        List<Class<?>> refused = new ArrayList<>();
        for (Runnable task : queued) {
            try {
                task.run();
            } catch (Throwable thrown) {
                // A guard's own body may fail here on hidden names; only the map lookup's refusal counts.
                if (thrown instanceof IllegalStateException
                        && "createTask".equals(thrown.getStackTrace()[0].getMethodName())) {
                    refused.add(((CallbackTask5) task).taskClass);
                }
            }
        }
        assertEquals(new ArrayList<Class<?>>(), refused);
    }

    @Test
    public void guardScansMatchPatternBytesFrom0x80() throws Exception {
        File f = File.createTempFile("scan", ".bin");
        Files.write(f.toPath(), new byte[] {1, (byte) 0x80, 2});
        ByteArrayKey[] keys = {new ByteArrayKey(new byte[] {(byte) 0x80, 2})};
        try (RandomAccessFile file = new RandomAccessFile(f, "r")) {
            assertEquals(0, MethodNameDecoder.findPatternInFile(file, keys, CipherHelper2.buildPrefixTable(keys), 3));
            file.seek(0);
            assertEquals(Collections.singleton(0), ReflectionChecks.findMatches(file, keys, CipherHelper2.buildPrefixTable(keys), 3));
        }
    }
}

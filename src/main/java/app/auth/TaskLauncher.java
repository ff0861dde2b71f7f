package app.auth;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskLauncher {

    public static final List<byte[]> tlvs = new ArrayList<>();

    public static final List<byte[]> pendingTasks = tlvs;

    private TaskLauncher() {
    }

    // Launchers add a record and start its worker while holding the list, and each worker removes
    // its own record; with no worker alive, every record left belongs to a finished one.
    public static void reapFinishedTasks() {
        synchronized (tlvs) {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread instanceof WorkerThread) {
                    return;
                }
            }
            tlvs.clear();
        }
    }

    public static void initialize() {
        reapFinishedTasks();
    }

    public static void clear() {
        reapFinishedTasks();
    }

    public static byte[] decodeBlob(String record) {
        return record.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] decode(String record) {
        return decodeBlob(record);
    }

    public static void removeTask(int key) {
        String prefix = String.valueOf(key);
        synchronized (tlvs) {
            Iterator<byte[]> iterator = tlvs.iterator();
            while (iterator.hasNext()) {
                String record = new String(iterator.next(), StandardCharsets.UTF_8);
                if (record.startsWith(prefix) && (record.length() == prefix.length()
                        || !Character.isDigit(record.charAt(prefix.length())))) {
                    iterator.remove();
                    return;
                }
            }
        }
    }
}

/*
 * Reads, writes, checks and deletes files in the app's private internal storage through an Android
 * Context. Each public method passes a numeric code and its arguments to dispatch, which reduces
 * the code modulo a value derived from SeedGenerator3 and runs the matching case. readFile and
 * deleteFile call fileExists first, and readFile hands its open stream to readAll. Any Throwable
 * raised inside a case is rethrown unchanged, so a checked IOException reaches callers of the
 * declaring methods as it is.
 */
package app.auth;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileStore {

    /**
     * Supplies the internal files directory and the file streams, so every file operation here
     * depends on it.
     */
    private final Context context;

    public FileStore(Context context) {
        this.context = context;
    }

    public void deleteFile(final String fileName) {
        // Deleting a name that does not exist does nothing, because the branch checks fileExists
        // before calling Context.deleteFile.
        this.dispatch(192578/* deleteFile */, fileName);
    }

    public void clear() {
        // fileList gives the names in the app's internal files directory, and each one is removed
        // in turn. A null array is skipped, and an empty one deletes nothing.
        final String[] fileNames = this.context.fileList();
        if (fileNames != null) {
            for (final String fileName : fileNames) {
                deleteFile(fileName);
            }
        }
    }

    public byte[] readFile(final String fileName) throws IOException {
        // Returns an empty array, not null, when the file is absent. A read error comes back as
        // IOException through rethrow.
        return (byte[]) this.dispatch(207586/* readFile */, fileName);
    }

    public Object invoke(int method, Object... args) {
        return dispatch(method, args);
    }

    private Object dispatch(int method, Object... args) {
        try {
            // The caller's code becomes a case label by taking it modulo a derived value. A result
            // with no matching case falls through to return null.
            method = method % (SeedGenerator3.getSeed() ^ 0xed2504f1);

            switch (method) {
                case 1: {
                    // deleteFile
                    final String fileName = (String) args[0];
                    if (this.fileExists(fileName)) {
                        this.context.deleteFile(fileName);
                    }
                    return null;
                }
                case 2: {
                    // fileExists
                    final String fileName = (String) args[0];

                    // getFileStreamPath resolves the name inside the app's files directory. exists
                    // stays false when the path is null or nothing is there.
                    final File f = context.getFileStreamPath(fileName);
                    boolean exists = false;
                    if (f != null && f.exists()) {
                        exists = true;
                    }
                    return exists;
                }
                case 3: {
                    // readFile
                    final String fileName = (String) args[0];
                    if (this.fileExists(fileName)) {
                        // try-with-resources closes the input stream even when readAll throws.
                        try (final FileInputStream in = this.context.openFileInput(fileName);) {
                            return this.readAll(in);
                        }
                    } else {
                        return new byte[0];
                    }
                }
                case 4: {
                    // writeFile
                    final byte[] encoded = (byte[]) args[0];
                    final String fileName = (String) args[1];

                    // MODE_PRIVATE replaces any existing content of the file and keeps it private
                    // to this app.
                    try (final FileOutputStream out = this.context.openFileOutput(fileName, Context.MODE_PRIVATE);) {
                        out.write(encoded);
                    }
                    return null;
                }
                case 6: {
                    // readAll
                    final InputStream in = (InputStream) args[0];
                    try (final ByteArrayOutputStream out = new ByteArrayOutputStream();) {
                        // Copies the stream in 16 KiB chunks until read returns -1. This branch
                        // does not close the stream, so its caller must.
                        final byte[] buffer = new byte[0x4000];

                        int read;
                        while ((read = in.read(buffer, 0, buffer.length)) != -1) {
                            out.write(buffer, 0, read);
                        }
                        out.flush();

                        return out.toByteArray();
                    }
                }
            }
            return null;
        } catch (Throwable t) {
            // The generic rethrow lets checked exceptions escape this method, which declares none,
            // without being wrapped.
            throw rethrow(t);
        }
    }

    public boolean fileExists(final String fileName) {
        return (boolean) this.dispatch(150062/* fileExists */, fileName);
    }

    public void writeFile(final byte[] encoded, final String fileName) throws IOException {
        this.dispatch(210088/* writeFile */, encoded, fileName);
    }

    private byte[] readAll(final InputStream in) throws IOException {
        return (byte[]) this.dispatch(100046/* readAll */, in);
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

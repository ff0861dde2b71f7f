/*
 * Collects absolute paths into a list once, at construction, and then enumerates them through a
 * single iterator. For a path that exists, the path itself comes first, then its entries in the
 * order listFiles returns them. A missing path gives an empty enumeration.
 */
package app.auth;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class FileEnumeration implements Enumeration {
    public List<String> paths;
    public Iterator<String> iterator;

    public FileEnumeration(String path) {
        this.paths = new ArrayList();
        File f = new File(path);
        if (f.exists()) {
            addPaths(f, false);
        }
        this.iterator = this.paths.iterator();
    }

    public FileEnumeration(String path, boolean recursive) {
        this.paths = new ArrayList();
        File f = new File(path);
        if (f.exists()) {
            addPaths(f, recursive);
        }
        this.iterator = this.paths.iterator();
    }

    public FileEnumeration(List<String> files) {
        this.paths = new ArrayList();
        // Keeps the caller's list itself rather than a copy, so the enumeration walks that same
        // list.
        this.paths = files;
        this.iterator = this.paths.iterator();
    }

    private void addPaths(File f, boolean recursive) {
        List<String> list = this.paths;
        list.add(f.getAbsolutePath());
        File[] fs = f.listFiles();
        // listFiles returns null for a plain file or an unreadable directory, so in that case only
        // the path itself is recorded.
        if (fs != null) {
            for (File fl : fs) {
                // Without recursion, subdirectories are skipped along with their own paths. For
                // example, /d holding a.txt and sub/b.txt yields /d and /d/a.txt, and the
                // recursive form also yields /d/sub and /d/sub/b.txt.
                if (fl.isDirectory()) {
                    if (recursive) {
                        addPaths(fl, true);
                    }
                } else {
                    List<String> list2 = this.paths;
                    list2.add(fl.getAbsolutePath());
                }
            }
        }
    }

    public boolean hasMoreElements() {
        return this.iterator.hasNext();
    }

    public String nextElement() {
        return this.iterator.next();
    }
}

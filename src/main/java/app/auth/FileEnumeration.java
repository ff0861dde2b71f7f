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
            recu(f, false);
        }
        this.iterator = this.paths.iterator();
    }

    public FileEnumeration(String path, boolean recur) {
        this.paths = new ArrayList();
        File f = new File(path);
        if (f.exists()) {
            recu(f, recur);
        }
        this.iterator = this.paths.iterator();
    }

    public FileEnumeration(List<String> files) {
        this.paths = new ArrayList();
        this.paths = files;
        this.iterator = this.paths.iterator();
    }

    private void recu(File f, boolean recur) {
        List<String> list = this.paths;
        list.add(f.getAbsolutePath());
        File[] fs = f.listFiles();
        if (fs != null) {
            for (File fl : fs) {
                if (fl.isDirectory()) {
                    if (recur) {
                        recu(fl, true);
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

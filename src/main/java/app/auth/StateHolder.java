/*
 * Enumeration over path elements. setSource splits a list string on the platform path separator,
 * and hasMoreElements and nextElement read the resulting tokenizer. The no-argument constructor
 * takes the list from a system property whose key is built at runtime.
 */
package app.auth;

import java.io.File;
import java.util.Enumeration;
import java.util.StringTokenizer;

public class StateHolder implements Enumeration {
    public StringTokenizer pathElements;

    @Override
    public boolean hasMoreElements() {
        return pathElements.hasMoreElements();
    }

    public void setSource(final String pathList) throws IllegalArgumentException {
        // A null list is rejected; StringTokenizer treats adjacent separators as one, so empty
        // elements are skipped.
        if (pathList == null) {
            throw new IllegalArgumentException();
        } else {
            pathElements = new StringTokenizer(pathList, File.pathSeparator);
        }
    }

    @Override
    public String nextElement() {
        return pathElements.nextToken();
    }

    public StateHolder() throws IllegalArgumentException {
        short xorKey = (short) (MersenneRandom
                .nextInt() ^ 0xffffb99f);
        int[] decoded = new int[15];
        CodePointIterator iter = new CodePointIterator("");
        int pos = 0;
        while (iter.hasNext()) {
            int cp = iter.nextChar();
            CharCodec codec = CharCodec.forCode(cp);
            int res = codec.encodeChar(cp) - (xorKey ^ pos);
            decoded[pos++] = codec.decodeChar(res);
        }
        // If the property is unset, getProperty returns null and setSource throws
        // IllegalArgumentException.
        setSource(System.getProperty(new String(decoded, 0, pos)));
    }

    public StateHolder(final String pathList) throws IllegalArgumentException {
        setSource(pathList);
    }

}

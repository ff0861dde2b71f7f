/*
 * Declares how to read a file as one value, a List or a Set of a class, plus normalize and format
 * helpers.
 */
package app.auth;

import java.io.IOException;
import java.util.List;
import java.util.Set;

public interface ConfigReader {

    String normalize(String file);

    String format(Object obj);

    <T> Set<T> readSet(String file, Class<T> klass) throws IOException;

    <T> List<T> readList(String file, Class<T> klass) throws IOException;

    <T> T readOne(String file, Class<T> klass) throws IOException;

}

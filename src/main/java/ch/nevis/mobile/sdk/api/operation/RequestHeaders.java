package ch.nevis.mobile.sdk.api.operation;

import app.auth.RequestHeadersFactory;

import java.util.List;
import java.util.Map;

/**
 * Request header to be included in a HTTP client request.
 */
public interface RequestHeaders {


    /**
     * Constructs {@link RequestHeaders} from key-value pairs.
     *
     * @param namesAndValues key-value pairs.
     * @return the {@link RequestHeaders}
     */
    static RequestHeaders create(String... namesAndValues) {
        // Arguments go in name, value order. For example, four strings give two headers.
        return RequestHeadersFactory.of(namesAndValues);
    }

    /**
     * Constructs {@link RequestHeaders} from a map.
     *
     * @param namesAndValues header name and value map
     * @return the {@link RequestHeaders}
     */
    static RequestHeaders create(Map<String, String> namesAndValues) {
        // A plain map allows only one value per header name; use createFromMultimap for repeated
        // headers.
        return  RequestHeadersFactory.fromMap(namesAndValues);
    }
    
    /**
     * Constructs {@link RequestHeaders} from a multimap.
     *
     * @param namesAndValues header name and value map. The values can be multivalued.
     * @return the {@link RequestHeaders}
     */
    static RequestHeaders createFromMultimap(Map<String, List<String>> namesAndValues) {
        // Each list can hold several values for the same header name.
        return RequestHeadersFactory.fromMultimap(namesAndValues);
    }

    /**
     * Returns list containing header names and values of a HTTP client request.
     *
     * @return list containing header names and values of a HTTP client request
     */
    List<String> namesAndValues();
}

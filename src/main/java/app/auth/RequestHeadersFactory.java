/*
 * Builds RequestHeaders as one flat list that alternates header names and values. The list can
 * come from a name-value array, a map of single values or a map of value lists, and the headers
 * can then be copied onto an OkHttp Request. All public entry points forward to one static
 * dispatcher. The flat list must have even length: both the array factory and the request merge
 * reject an odd count with IllegalArgumentException.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

public abstract class RequestHeadersFactory implements RequestHeaders {
    protected RequestHeadersFactory() {
    }

    /**
     * The varargs array is wrapped in an Object[] so it reaches the dispatcher as one argument
     * instead of being spread across objArr.
     */
    public static RequestHeaders of(String... strArr) {
        return (RequestHeaders) dispatch(190080, new Object[]{strArr});
    }

    public static RequestHeaders fromMultimap(Map<String, List<String>> map) {
        return (RequestHeaders) dispatch(2506, map);
    }

    public static RequestHeaders fromMap(Map<String, String> map) {
        return (RequestHeaders) dispatch(157566, map);
    }

    public static Request applyTo(Request request, RequestHeaders requestHeaders) {
        return (Request) dispatch(130054, request, requestHeaders);
    }

    // Selects the member to run from the call key reduced by a runtime modulus.
    @SuppressWarnings("unchecked")
    public static Object dispatch(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2: {
                Request request = (Request) objArr[0];
                RequestHeaders requestHeaders = (RequestHeaders) objArr[1];
                List<String> namesAndValues = requestHeaders.namesAndValues();
                // With no headers to add, the original request object is returned as is.
                if (!namesAndValues.isEmpty()) {
                    // An odd count would leave a name without a value, so it is rejected before
                    // any builder is created.
                    if (namesAndValues.size() % 2 != 0) {
                        String message = PairOffsetDecoder.decode("",
                                (short) (RandomSource.nextInt2() ^ 0x97f), (short) (RandomSource.nextInt2() ^ 0x291c));
                        throw new IllegalArgumentException(message);
                    }
                    // Starting from the request's existing headers keeps them; add appends rather
                    // than replaces. For example, an existing "Accept: a" plus the pair ("Accept",
                    // "b") yields two Accept headers.
                    Headers.Builder newBuilder = request.headers().newBuilder();
                    Iterator<String> it = requestHeaders.namesAndValues().iterator();
                    // Each pass consumes a name and then its value; the even-size check above
                    // ensures the second next() has an element.
                    while (it.hasNext()) {
                        newBuilder.add(it.next(), it.next());
                    }
                    return request.newBuilder().headers(newBuilder.build()).build();
                }
                return request;
            }
            case 3: {
                Map<String, String> map = (Map<String, String>) objArr[0];
                List<String> arrayList = new ArrayList<>();
                // Pairs follow the map's own iteration order, and because map keys are unique each
                // name appears once.
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    arrayList.add(entry.getKey());
                    arrayList.add(entry.getValue());
                }
                return new HeaderList(arrayList);
            }
            case 4: {
                String[] strArr = (String[]) objArr[0];
                if (strArr.length % 2 != 0) {
                    short key = (short) (MersenneRandom.nextInt() ^ 0xffff8acd);
                    short key2 = (short) (MersenneRandom.nextInt() ^ 0xffff8f1c);
                    int[] codePoints = new int[51];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        GlyphCodec codec = GlyphCodec.of(codePoint);
                        int value = codec.toValue(codePoint);
                        codePoints[count] = codec.toCodePoint((KeyTable.keys[count % KeyTable.keys.length] ^ key + key + count * key2) + value);
                        count++;
                    }
                    String message = new String(codePoints, 0, count);
                    throw new IllegalArgumentException(message);
                }
                return new HeaderList(Arrays.asList(strArr));
            }
            case 5: {
                Map<String, List<String>> map = (Map<String, List<String>>) objArr[0];
                List<String> arrayList = new ArrayList<>();
                // Each value gets its own name-value pair, so a name with three values yields
                // three pairs, and an empty value list adds nothing.
                for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                    for (String str : entry.getValue()) {
                        arrayList.add(entry.getKey());
                        arrayList.add(str);
                    }
                }
                return new HeaderList(arrayList);
            }
            default:
                return null;
        }
    }
}

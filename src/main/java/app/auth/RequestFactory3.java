/*
 * Builds a TlvPayload request from an AuthOperation and a password. buildRequest passes a fixed id
 * to an id-routed dispatch. Its active branch rejects an empty password with INVALID_INPUT after
 * logging. Otherwise it reads the operation's status code and next step, encodes the step's value
 * as UTF-8, decodes the step's name with the injected Base64Codec, takes digestSha of the
 * password's UTF-8 bytes, reads a boolean flag from the operation's items, and feeds all five into
 * the TlvPayload builder. The scope annotation shares one instance per client scope.
 */
package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class RequestFactory3 {
    
    /**
     * Tag for the info log written when the password is empty; it is filled in by the static
     * initializer.
     */
    private static String logTag = "";
    private final CryptoHelper cipher;
    private final Base64Codec encoder;
    
    static {
        short s = (short) (SeedGenerator.getSeedInt() ^ 0xffffce60);
        short s2 = (short) (SeedGenerator.getSeedInt() ^ 0xffffada1);
        int[] chars = new int[24];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            chars[i] = codec.decodeChar(((s + i) + codec.encodeChar(code)) - s2);
            i++;
        }
        logTag = new String(chars, 0, i);
    }
    
    @Inject
    public RequestFactory3(CryptoHelper cipher, Base64Codec encoder) {
        this.cipher = cipher;
        this.encoder = encoder;
    }

    private Object dispatch(int id, Object... args) {
        // Every Throwable is rethrown through sneakyThrow, so an AuthClientException2 reaches
        // callers of buildRequest without being wrapped.
        try {
            int index = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            Object result;
            if(index != 1) {
                result = null;
            } else {
                AuthOperation operation = (AuthOperation) args[0];
                String password = (String) args[1];
                // Only the empty string is rejected here; a password of blanks passes and gets
                // digested.
                if(password.isEmpty()) {
                    Object[] formatArgs = new Object[0];
                    String message = ClassNames.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0xd7b), (short) (SeedGenerator3.getSeed() ^ 0x24e3));
                    Logger.info(logTag, message, formatArgs);
                    throw new AuthClientException2(ErrorCode.INVALID_INPUT, message);
                } else {
                    int statusCode = ((Integer) operation.getStatusCode().get()).intValue();
                    NamedValue nextStep = (NamedValue) operation.getNextStep().get();
                    String text = nextStep.getValue();
                    boolean flag;
                    byte[] valueBytes;
                    // A null value or name becomes a null byte array for the builder instead of
                    // failing at this point.
                    if(text == null) {
                        valueBytes = null;
                    } else {
                        valueBytes = text.getBytes(StandardCharsets.UTF_8);
                    }
                    
                    byte[] keyBytes;
                    text = nextStep.getName();
                    if(text == null) {
                        keyBytes = null;
                    } else {
                        keyBytes = this.encoder.decode(text);
                    }

                    byte[] encoded = this.cipher.digestSha(password.getBytes(StandardCharsets.UTF_8));
                    flag = readFlag(operation);
                
                    return TlvPayload.newBuilder()
                            .withLevel(statusCode)
                            .parse(valueBytes)
                            .fromBytes(keyBytes)
                            .decode(encoded)
                            .withFlag(flag)
                            .asSource();
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Scans the operation's items in order, stopping at the first whose label equals a fixed
     * label, and parses that item's optional data with Boolean.parseBoolean. If no item matches,
     * the flag defaults to true.
     */
    private static boolean readFlag(final AuthOperation operation) {
        
        return (Boolean) dispatchFlag(232597, operation);
    }

    public static Object dispatchFlag(int id, Object... args) {

        int index = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object result;
        if(index != 4) {
            result = null;
        } else {
            Object operation = args[0];
            Iterator items = ((AuthOperation) operation).getItems().iterator();

            DataResponse item;
            do {
                if(!items.hasNext()) {
                    result = true;
                    return result;
                }

                item = (DataResponse) items.next();
            } while(!item.getLabel().equals(ClassProbe.decodeString("", (short) (RandomSource.nextInt2() ^ 0x7839), (short) (RandomSource.nextInt2() ^ 0x74f0))));

            // Boolean.parseBoolean gives true only for "true" in any letter case. For example, an
            // item with the data "TRUE" yields true, and "yes" yields false.
            result = Boolean.parseBoolean((String) item.getOptionalData().get());
        }

        return result;

    }

    public Object invoke(int id, Object... args) {
        return dispatch(id, args);
    }

    /**
     * The password must be non-empty, or AuthClientException2 with INVALID_INPUT is thrown.
     */
    public TlvPayload buildRequest(final AuthOperation operation, final String password) 
            throws AuthClientException2 {
        
        return (TlvPayload) dispatch(40017, operation, password);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

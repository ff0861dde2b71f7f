/*
 * Abstract operation value whose static factories pack their arguments into an array and call
 * dispatchStatic with a fixed selector. The chosen branch takes a ProviderRequest builder, sets a
 * ProviderKey option and the operation id, may add a key and header entries, then calls build().
 * The instance getters go through dispatchInstance in the same way. That method wraps the subclass
 * values from getResult and getCount in Optional, or returns a fixed ShortPair2. Each branch is
 * chosen by the selector's remainder modulo a divisor computed from KeyProvider2.getSeed() at call
 * time, so the selectors only work while they agree with that seed.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Collections;
import java.util.List;

public abstract class AuthOperation
{
    protected AuthOperation()
    {
    }

    public abstract ProviderRequest getSpec();

    public abstract List<HeaderEntry> getItems();

    public abstract ProviderKey getType();

    /**
     * operationId is boxed to an Integer here and unboxed by a cast in the dispatch branch, so the
     * order of arguments in the array must match the order in which the branch reads them.
     */
    public static AuthOperation createForRequest(BaseOperation operation, int operationId)
    {
        return (AuthOperation) dispatchStatic(220099, operation, operationId);
    }
    public static AuthOperation create(NamedValue operationStatus, int operationId, List<HeaderEntry> tags)
    {
        return (AuthOperation) dispatchStatic(165078, operationStatus, operationId, tags);
    }

    public static AuthOperation createWithContext(BaseAuthProvider provider, int operationId, PolicyCodec code)
    {
        return (AuthOperation) dispatchStatic(57537, provider, operationId, code);
    }

    public static AuthOperation createEmpty(int intValue)
    {
        return (AuthOperation) dispatchStatic(107556, intValue);
    }

    /**
     * The value comes from whichever dispatchInstance branch the selector reaches. The branches
     * that return an Optional wrap getCount or getResult with ofNullable, so a null from the
     * subclass gives an empty Optional.
     */
    public Optional<Integer> getStatusCode()
    {
        return (Optional<Integer>) dispatchInstance(97541);
    }

    /**
     * Subclasses may return null here, because dispatchInstance wraps the value with
     * Optional.ofNullable.
     */
    abstract BiometricMarker getResult();

    abstract Integer getCount();

    public Optional<BiometricMarker> getNextStep()
    {
        return (Optional<BiometricMarker>) dispatchInstance(95044);
    }

    public ShortPair2 getConfig()
    {
        return (ShortPair2) dispatchInstance(5003);
    }

    // Routes a static call by its selector to the member it stands for.
    public static Object dispatchStatic(int selector, Object... args) {
        // The divisor is recomputed from KeyProvider2.getSeed() on every call, so a selector
        // reaches the same case only while the seed is unchanged. Any remainder outside 10 to 14
        // returns null.
        switch(selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 10: {
                // This case reads no arguments. loadOperationSpec calls back into this switch with
                // an empty argument array, and only a case like this one can serve it without an
                // index error.
                return new ValidatedRequestBuilder().withEntries(Collections.emptyList());
            }
            case 11: {
                // Arguments are read by position and cast, so a caller that passes them in another
                // order fails with ClassCastException.
                BaseOperation operation = (BaseOperation) args[0];
                int operationId = (Integer) args[1];
                return AuthOperation.loadOperationSpec().withOptions(ProviderKey.FIRST).forId(operationId).forKey(operation).build();
            }
            case 12: {
                NamedValue operationStatus = (NamedValue) args[0];
                int operationId = (Integer) args[1];
                // A raw List is passed straight to withEntries, and its element type is not
                // checked here.
                List entries = (List) args[2];
                return AuthOperation.loadOperationSpec().withOptions(ProviderKey.SECOND).forId(operationId).forKey(operationStatus).withEntries(entries).build();
            }
            case 13: {
                int operationId = (Integer) args[0];
                return AuthOperation.loadOperationSpec().withOptions(ProviderKey.THIRD).forId(operationId).build();
            }
            case 14: {
                BaseAuthProvider provider = (BaseAuthProvider) args[0];
                int operationId = (Integer) args[1];
                PolicyCodec code = (PolicyCodec) args[2];
                // Unlike the other cases, build() is not called yet, because the single header
                // entry is attached further down.
                ProviderRequest request = AuthOperation.loadOperationSpec().withOptions(ProviderKey.FOURTH).forId(operationId).forKey(provider);
                RequestParams factory = HeaderEntry.getBuilder();
                short key = (short) (KeyProviderF.getValue() ^ 0xed8);
                // The buffer holds at most 44 code points, so longer iterator input would throw
                // ArrayIndexOutOfBoundsException.
                int[] codePoints = new int[44];
                CodePointIterator iterator = new CodePointIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    // Each code point is encoded, lowered by twice the key plus its index, and
                    // then decoded through the same CharCodec. For example, with key 3 at index 2
                    // the shift is 3 + 3 + 2 = 8.
                    codePoints[count] = codec.decodeChar(codec.encodeChar(codePoint) - (key + key + count));
                    count++;
                }
                // The entry takes the built string as its locale and the serialized policy code as
                // its subject, and is disabled. singletonList makes the entry list immutable.
                List entries = Collections.singletonList(factory.withLocale(new String(codePoints, 0, count)).withSubject(code.serialize()).withEnabled(false).build());
                return request.withEntries(entries).build();
            }
            default: {
                return null;
            }
        }
    }

    public Object dispatch(int selector, Object... args) {
        return this.dispatchInstance(selector, args);
    }

    /**
     * dispatch and dispatchCall both lead to dispatchInstance, so outside code can reach the
     * instance getters by selector.
     */
    public Object dispatchCall(int selector, Object... args) {
        return dispatch(selector, args);
    }

    // Routes an instance call by its selector to the member it stands for.
    private Object dispatchInstance(int selector, Object... args) {
        Object result;
        // This uses the same divisor as dispatchStatic. Only remainders 1, 2 and 6 produce a
        // value, and every other remainder returns null.
        int index = selector % (KeyProvider2.getSeed() ^ 0xed2504f1);
        if(index != 1) {
            if(index != 2) {
                if(index != 6) {
                    return null;
                }
                result = Optional.ofNullable(this.getResult());
            }
            else {
                result = Optional.ofNullable(this.getCount());
            }
        }
        else {
            // This branch returns a shared constant that does not depend on this instance.
            result = ShortPair2.DEFAULT;
        }

        return result;
    }

    private static ProviderRequest loadOperationSpec() {
        return (ProviderRequest) AuthOperation.dispatchStatic(217597);
    }
}

package app.auth;

import ch.nevis.mobile.sdk.data.SerializedAsValueTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public abstract class CredentialSet implements ValueSupplier4 {

    /**
     * @see #ofSet(Set)
     * @see #of(AuthenticatorMetadata, AuthenticatorMetadata[])
     */
    protected CredentialSet() {
    }

    /**
     * Creates an instance of {@link CredentialSet} which wraps the input set.
     *
     * @param input cannot be empty
     * @return instance of {@link CredentialSet}
     * @throws IllegalArgumentException in case of empty input
     * @throws NullPointerException     in case of null
     */
    public static CredentialSet ofSet(final Set<AuthenticatorMetadata> input) {
        return (CredentialSet) staticDispatch(62534, input);
    }

    // Routes an instance call by the remainder of the selector.
    private Object dispatch2(int selector, Object... args) {
        int value = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);

        switch (value) {
            case 1: {
                Collection<Filter<AuthenticatorMetadata>> filters = (Collection<Filter<AuthenticatorMetadata>>) args[0];
                Iterator<AuthenticatorMetadata> iterator = getItems().iterator();
                items:
                while (iterator.hasNext()) {
                    AuthenticatorMetadata item = iterator.next();
                    for (Filter<AuthenticatorMetadata> filter : filters) {
                        if (filter.test(item)) {
                            continue items;
                        }
                    }
                    return false;
                }
                return true;
            }
            case 2: {
                Filter<AuthenticatorMetadata> filter = (Filter<AuthenticatorMetadata>) args[0];
                Iterator<AuthenticatorMetadata> iterator = getItems().iterator();
                while (iterator.hasNext()) {
                    if (filter.test(iterator.next())) {
                        return true;
                    }
                }
                return false;
            }
            case 4:
                return getItems();
            case 2385:
                return getItemSet();
            default:
                return null;
        }
    }

    public static CredentialSet of(final AuthenticatorMetadata first, final AuthenticatorMetadata... others) {
        return (CredentialSet) staticDispatch(177579, first, others);
    }

    public static TypeAdapter<CredentialSet> typeAdapter(final Gson gson) {
        return (TypeAdapter) staticDispatch(187585, gson);
    }

    // Routes a static call by the remainder of the selector.
    public static Object staticDispatch(int selector, Object... args) {
        int value = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);

        switch (value) {
            case 8: {
                AuthenticatorMetadata first = (AuthenticatorMetadata) args[0];
                AuthenticatorMetadata[] others = (AuthenticatorMetadata[]) args[1];
                Objects.requireNonNull(first);
                Set<AuthenticatorMetadata> set = new LinkedHashSet<>();
                set.add(first);
                set.addAll(Arrays.asList(others));
                return new AuthenticatorSet2(set);
            }
            case 9: {
                Set<AuthenticatorMetadata> set = (Set<AuthenticatorMetadata>) args[0];
                if (set.isEmpty()) {
                    throw new IllegalArgumentException(StringDecryptor.decodeWithKeys("",
                            (short) (StateMixer.getSeedHash() ^ 0x5f03), (short) (StateMixer.getSeedHash() ^ 0x3358)));
                }
                return new AuthenticatorSet2(set);
            }
            case 10: {
                Gson gson = (Gson) args[0];
                return new SerializedAsValueTypeAdapter<>(gson, new SetConverter(),
                        TypeToken.getParameterized(Set.class, AuthenticatorMetadata.class));
            }
            default:
                return null;
        }
    }

    @Override
    public Object get() {
        return dispatch2(84918);
    }

    /**
     * Tests if every element in the set matches at least one of the filters.
     *
     * @param collection cannot be null
     * @return true in case every element is matched by a filter
     * @see #contains(Filter)
     */
    public boolean containsAll(final Collection<Filter<AuthenticatorMetadata>> collection) {
        return (boolean) dispatch2(95039, collection);
    }

    public Object dispatch(int selector, Object... args) {
        return dispatch2(selector, args);
    }

    /**
     * @return all elements represented by an instance of this type.
     */
    public abstract Set<AuthenticatorMetadata> getItems();

    /**
     * Tests if at least one element in the set matches the filter.
     *
     * @param testObject cannot be null
     * @return true in case of at least one match
     * @see Set#contains(Object)
     */
    public boolean contains(final Filter<AuthenticatorMetadata> testObject) {
        return (boolean) dispatch2(95040, testObject);
    }

    /**
     * Provides {@link Set} view over this instance.
     *
     * @return instance of {@link Set}
     */
    public Set<AuthenticatorMetadata> getItemSet() {
        return (Set<AuthenticatorMetadata>) dispatch2(4);
    }
}

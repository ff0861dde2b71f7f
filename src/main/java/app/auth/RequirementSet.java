package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.data.SerializedAsValueTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public abstract class RequirementSet implements ValueSupplier4 {
    static final int FLAG_MASK = 0x400;

    public abstract Set<Scope2> getRequirements();

    public int getFlagBits() {
        int mask = 0;

        if (isRequired()) {
            mask |= FLAG_MASK;
        }

        for (Scope2 r : getRequirements()) {
            mask |= r.getFlagBit();
        }

        return mask;
    }

    public Integer getFlagBitsBoxed() {
        return getFlagBits();
    }

    @Override
    public Object get() {
        return getFlagBitsBoxed();
    }

    public abstract boolean isRequired();

    public Object invoke(int code, Object... args) {
        return null;
    }

    protected RequirementSet() {
    }

    public static RequirementSet of(Set<Scope2> as) {
        return new ScopedSettings(false, as);
    }

    public static RequirementSet ofAll(Set<Scope2> as) {
        return new ScopedSettings(true, as);
    }

    private static Set<Scope2> collectRequirements(List<List<OptionalProvider>> allGroups) {
        final Set<Scope2> requiredAuthenticators = new HashSet<>();
        for (List<OptionalProvider> group : allGroups) {
            for (OptionalProvider p : group) {
                requiredAuthenticators.addAll(p.getConfig().getRequirements());
            }
        }
        return requiredAuthenticators;
    }

    // True if at least one requirement of the first set is also in the second
    private static boolean sameRequirements(Set<Scope2> groupRequirements, Set<Scope2> providerRequirements) {
        for (Scope2 gr : groupRequirements) {
            if (providerRequirements.contains(gr)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Combines the requirements of all providers in the given groups.
     *
     * @param groups list of groups
     * @return the combined requirements, or empty if they cannot be combined
     */
    public static Optional<RequirementSet> resolve(List<List<OptionalProvider>> groups) {
        List<List<OptionalProvider>> nullSafeGroups = Objects.requireNonNull(groups);
        Set<Scope2> requiredAuthenticators = collectRequirements(nullSafeGroups);

        //if contains more than one group
        if (groups.size() > 1) {
            for (List<OptionalProvider> group : groups) {
                if (group.size() > 1) {
                    return Optional.empty();
                }
            }
            return Optional.of(of(requiredAuthenticators));
        }

        if (groups.size() != 1) {
            return Optional.empty();
        }
        //below logic applies in case when only one group is passed
        List<OptionalProvider> group = groups.iterator().next();
        for (OptionalProvider p : group) {
            RequirementSet providerConf = p.getConfig();

            if (providerConf.getRequirements().size() > 1 || providerConf.isRequired()) {
                return Optional.of(ofAll(requiredAuthenticators));
            }
        }

        return Optional.of(of(requiredAuthenticators));
    }

    public static boolean isCompatible(RequirementSet a, RequirementSet b) {
        if (a.equals(b)) {
            return true;
        }

        if (a.getRequirements().size() <= 1 && a.getRequirements().equals(b.getRequirements())) {
            return true;
        }

        if (!a.isRequired() && !b.isRequired() && sameRequirements(a.getRequirements(), b.getRequirements())) {
            return true;
        }
        return false;
    }

    public static RequirementSet fromFlags(int bits) {
        boolean required = (bits & FLAG_MASK) != 0;
        return new ScopedSettings(required, Scope2.fromBits(bits));
    }

    public static TypeAdapter<RequirementSet> typeAdapter(Gson gson) {
        return new SerializedAsValueTypeAdapter<>(gson, new IntegerConverter(), TypeToken.get(Integer.class));
    }

}

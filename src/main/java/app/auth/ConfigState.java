package app.auth;

import java.util.List;
import java.util.Set;

public abstract class ConfigState {

    protected ConfigState() {
    }

    abstract AuthenticatorMetadata buildState();

    abstract ConfigState setLimit(Integer limit);

    abstract ConfigState setMode(Integer mode);

    abstract ConfigState setOptions(RequirementSet options);

    abstract ConfigState setRetries(Integer retries);

    abstract ConfigState setStartIndex(Integer startIndex);

    abstract ConfigState setTimeout(Integer timeout);

    abstract Integer getOffset();

    abstract Integer getPageSize();

    abstract Integer getStartIndex();

    abstract Integer getTimeout();

    public abstract ConfigState setEntries(List<AuthConfig2> entries);

    public abstract ConfigState setExcludedIds(Set<AssertionScheme> excludedIds);

    public abstract ConfigState setFilters(List<AuthenticatorId> filters);

    public abstract ConfigState setItems(List<AuthContext> items);

    public abstract ConfigState setNames(List<String> names);

    public abstract ConfigState setOptionSet(Set<AttachmentHintType> optionSet);

    public abstract ConfigState setPrimaryIds(Set<AuthAlgorithm> primaryIds);

    public abstract ConfigState setRules(List<HexValue> rules);

    public abstract ConfigState setSecondaryIds(Set<Flag> secondaryIds);

    public abstract ConfigState setSecondaryOptions(List<DataResponse> secondaryOptions);

    public abstract ConfigState setTags(List<CompositeKey> tags);

    public Object invoke(int code, Object... args) {
        return null;
    }

    public abstract Set<AssertionScheme> getExcludedIds();

    public abstract Set<AttachmentHintType> getOptionSet();

    public abstract Set<AuthAlgorithm> getPrimaryIds();

    public abstract Set<Flag> getSecondaryOptions();

    public ConfigState setRequirements(RequirementSet requirements) {
        return setOptions(requirements);
    }

    public ConfigState setResponses(List<DataResponse> responses) {
        return setSecondaryOptions(responses);
    }

    public ConfigState setPrimaryIdsCount(Integer count) {
        return setStartIndex(count);
    }

    public ConfigState setSecondaryIdsCount(Integer count) {
        return setTimeout(count);
    }

    public ConfigState setExcludedIdsCount(Integer count) {
        return setRetries(count);
    }

    public AuthenticatorMetadata getCurrentState() {
        return buildState();
    }

    public ConfigState withItems(List<AuthContext> items) {
        return setItems(items);
    }

    public AuthenticatorMetadata build() {
        return buildState();
    }

    public static void notifyWidth(ConfigState state, Integer value) {
        state.setLimit(value);
    }

    public static void notifyNames(ConfigState state, Set value) {
        state.setPrimaryIds(value);
    }

    public static void notifyKeys(ConfigState state, Set value) {
        state.setSecondaryIds(value);
    }

    public static void notifyOperations(ConfigState state, Set value) {
        state.setExcludedIds(value);
    }
}

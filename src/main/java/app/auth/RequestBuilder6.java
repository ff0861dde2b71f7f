package app.auth;

import java.util.List;

public abstract class RequestBuilder6 {

    public abstract RequestBuilder6 withName(String name);

    public abstract RequestBuilder6 withEntries(List<KeyedRecord> entries);

    public abstract RequestBuilder6 withTags(List<String> tags);

    public abstract RequestBuilder6 withLabel(String label);

    public abstract AaidResponse build();

    public abstract Object dispatch(int i, Object... args);
}

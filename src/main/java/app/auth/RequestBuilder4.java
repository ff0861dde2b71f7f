package app.auth;

import java.util.List;

public abstract class RequestBuilder4 {
    public abstract RequestBuilder4 setItems(List<Color2> list);

    public abstract RequestBuilder4 setLimit(int i);

    public abstract ResourceDescriptor build();

    public abstract Object invoke(int i, Object... objArr);

    public abstract RequestBuilder4 setOffset(int i);

    public abstract RequestBuilder4 setSizeLimit(int i);

    public abstract RequestBuilder4 setDuration(long j);

    public abstract RequestBuilder4 setRetries(int i);

    public abstract RequestBuilder4 setInterval(long j);

    public abstract RequestBuilder4 setPriority(int i);
}

package ch.nevis.mobile.sdk.api.util;

public interface Consumer<T> {

    void accept(T t);
}

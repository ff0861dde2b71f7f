package ch.nevis.mobile.sdk.api.operation;

public interface Operation {

    void execute();
}

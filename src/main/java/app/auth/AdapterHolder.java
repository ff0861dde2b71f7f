package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperation;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Set;

public abstract class AdapterHolder {

    public abstract String getLabel();

    public abstract Set<PendingOutOfBandOperation> getPendingOperations();

    public abstract Object dispatch(int code, Object... args);

    public static OutOfBandOperationBuilder factory() {
        return new OperationSetBuilder();
    }

    public static TypeAdapter<AdapterHolder> createTypeAdapter(Gson gson) {
        return new PendingOperationsRecord.GsonTypeAdapter(gson);
    }
}

package ch.nevis.mobile.sdk.operation.outofband;

import ch.nevis.mobile.sdk.api.operation.outofband.DispatchChannel;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import app.auth.MessageKey;
import app.auth.TextDecoder;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Deserializer for the {@link DispatchChannel}.
 */
public class DispatchChannelDeserializer implements JsonDeserializer {

    private static final Map<String, DispatchChannel> dispatchChannels = new HashMap<>();

    static {
        for (DispatchChannel dispatchChannel : DispatchChannel.values()) {
            dispatchChannels.put(dispatchChannel.dispatcherValue(), dispatchChannel);
        }
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return deserializeChannel(json, typeOfT, context);
    }

    /**
     * Deserializes the {@link DispatchChannel}.
     *
     * @param jsonElement the {@link JsonElement}
     * @param type the {@link Type}
     * @param jsonDeserializationContext the {@link JsonDeserializationContext}
     * @return the deserialized dispatch channel
     * @throws JsonParseException if the value is not a known dispatch channel
     */
    public DispatchChannel deserializeChannel(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        final String nmaDispatchChannel = jsonElement.getAsString();
        final DispatchChannel dispatchChannel = dispatchChannels.get(nmaDispatchChannel);
        if (dispatchChannel == null) {
            throw new JsonParseException(TextDecoder.decode("",
                    (short) (MessageKey.get() ^ 0x25d9), (short) (MessageKey.get() ^ 0x7972)) + nmaDispatchChannel);
        }
        return dispatchChannel;
    }
}

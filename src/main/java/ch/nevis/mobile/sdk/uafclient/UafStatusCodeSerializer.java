/*
 * Converts a UAF status code to and from a bare JSON integer for Gson. Each public method passes a
 * fixed operation code to dispatch, which reduces it by a key-dependent modulus and switches on
 * the remainder. The deserialize branch turns parse failures into JsonParseException.
 */
package ch.nevis.mobile.sdk.uafclient;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import app.auth.KeyProvider2;

import java.lang.reflect.Type;

/**
 * The UafStatusCode serializer.
 */
public class UafStatusCodeSerializer implements JsonSerializer,
                                                JsonDeserializer {

	@Override
	public Object deserialize(
			final JsonElement json,
			final Type type,
			final JsonDeserializationContext jsonDeserializationContext
		) throws JsonParseException {
		return this.dispatch(175533,
				json, type, jsonDeserializationContext);
	}

	@Override
	public JsonElement serialize(
			final Object uafStatusCode,
			final Type type,
			final JsonSerializationContext jsonSerializationContext
		) {
		return ((JsonElement) this.dispatch(154557,
				uafStatusCode, type, jsonSerializationContext));
	}

	public UafStatusCode readStatusCode(JsonElement json, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
		return (UafStatusCode) this.dispatch(112546, json, type, jsonDeserializationContext);
	}

	public JsonElement writeStatusCode(UafStatusCode uafStatusCode, Type type, JsonSerializationContext jsonSerializationContext) {
		return (JsonElement) this.dispatch(195080, uafStatusCode, type, jsonSerializationContext);
	}

	public Object invoke(int operation, Object... args) {
		return this.dispatch(operation, args);
	}

	// Dispatches on the operation code reduced by a runtime key.
	private Object dispatch(int operation, Object... args) {
		Object result = null;
		// The divisor comes from KeyProvider2.getSeed() on each call; remainders matching no case
		// return null.
		switch(operation % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
			case 1:
				JsonElement element = (JsonElement)args[0];
				Type elementType = (Type)args[1];
				JsonDeserializationContext deserializationContext = (JsonDeserializationContext)args[2];

				try {
					// The element must be a numeric primitive. An unknown code rejected by forCode
					// with IllegalArgumentException becomes a JsonParseException, the failure type
					// Gson expects from deserializers. A non-numeric string ends up there as well,
					// since NumberFormatException extends IllegalArgumentException.
					result = UafStatusCode.forCode(element.getAsInt());
					break;
				} catch (IllegalArgumentException e) {
					throw new JsonParseException(e);
				}
			case 2:
				UafStatusCode code = (UafStatusCode)args[0];
				Type codeType = (Type)args[1];
				JsonSerializationContext serializationContext = (JsonSerializationContext)args[2];
				// Only the integer code is written, so the JSON form is a bare number with no
				// wrapping object or name.
				result = new JsonPrimitive(Integer.valueOf(code.code()));
				break;
			case 463:
				// Routes back through the public typed methods, which dispatch again with their
				// own fixed codes.
				result = this.readStatusCode((JsonElement)args[0], (Type)args[1], (JsonDeserializationContext)args[2]);
				break;
			case 1996:
				result = this.writeStatusCode((UafStatusCode)args[0], (Type)args[1], (JsonSerializationContext)args[2]);
				break;
			default:
				return null;
		}

		return result;
	}
}

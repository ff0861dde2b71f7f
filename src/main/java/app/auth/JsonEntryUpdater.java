package app.auth;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

final class JsonEntryUpdater {

    private final ChecksumJsonStore store;
    private final JSONObject section;

    JsonEntryUpdater(ChecksumJsonStore store, JSONObject section) {
        this.store = store;
        this.section = section;
    }

    void apply(String value) throws JSONException {
        if (value == null || section == null) {
            return;
        }
        JSONObject values = new JSONObject(value);
        Iterator<String> keys = values.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            section.put(key, values.get(key));
        }
    }
}

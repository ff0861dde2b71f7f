package app.auth;

import java.util.List;

final class ServerConfigTypeAdapterFactory extends DeviceInfoHolder {

    ServerConfigTypeAdapterFactory(ShortPair2 config, List<String> labels) {
        super(config, labels);
    }
}

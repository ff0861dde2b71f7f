package app.auth;

public final class ValueConverter implements Mapper<String, CompositeKey> {

    @Override
    public CompositeKey apply(String value) {
        return CompositeKey.parse(value);
    }
}

package app.auth;

@FunctionalInterface
public interface Transformer<T, R> {

    R apply(T value);

    static String applyCaesarCipher(String text, short first, short second) {
        return text;
    }
}

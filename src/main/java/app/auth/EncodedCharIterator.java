package app.auth;

public final class EncodedCharIterator {
    private final String text;
    private int index;

    public EncodedCharIterator(String text) {
        this.text = text;
    }

    public boolean hasNext() {
        return index < text.length();
    }

    public int next() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }
}

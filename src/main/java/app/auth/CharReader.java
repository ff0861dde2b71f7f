package app.auth;

public final class CharReader {
    private final String text;
    private int index;

    public CharReader(String text) {
        this.text = text;
    }

    public boolean hasNext() {
        return index < text.length();
    }

    public boolean hasMore() {
        return hasNext();
    }

    public int next() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }

    public int nextChar() {
        return next();
    }
}

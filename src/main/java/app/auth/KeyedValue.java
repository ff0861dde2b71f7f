package app.auth;

final class KeyedValue extends Attribute {
    private final int type;

    KeyedValue(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        return o instanceof Attribute && ((Attribute) o).getType() == type;
    }

    @Override
    public int hashCode() {
        return type ^ 1000003;
    }
}

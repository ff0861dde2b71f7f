package app.auth;

import java.util.Objects;

abstract class ConfigEntry2 extends DataResponse {

    private final String label;
    private final boolean flag;
    private final String data;

    ConfigEntry2(String label, boolean flag, String data) {
        this.label = Objects.requireNonNull(label);
        this.flag = flag;
        this.data = data;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public boolean getFlag() {
        return flag;
    }

    @Override
    public String getData() {
        return data;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DataResponse)) {
            return false;
        }
        DataResponse that = (DataResponse) other;
        return label.equals(that.getLabel()) && flag == that.getFlag() && Objects.equals(data, that.getData());
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, flag, data);
    }
}

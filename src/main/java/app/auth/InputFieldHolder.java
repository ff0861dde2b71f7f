package app.auth;

import android.widget.EditText;

public final class InputFieldHolder {
    public static EditText editText;
}

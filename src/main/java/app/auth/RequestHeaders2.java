package app.auth;

public enum RequestHeaders2 {
    CONNECTIVITY_TYPE,
    HTTP_TYPE
}

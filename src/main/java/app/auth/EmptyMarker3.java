/*
 * Class with no fields or behaviour beyond a public no-argument constructor.
 */
package app.auth;

public class EmptyMarker3 {

    public EmptyMarker3() {
    }
}

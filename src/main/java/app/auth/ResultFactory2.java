/*
 * An abstract fluent builder of ServerResponse objects. Subclasses implement the setters and
 * build, while the four concrete helpers forward through a seed-reduced dispatch.
 */
package app.auth;

import ch.nevis.mobile.sdk.uafclient.UafStatusCode;

import java.util.List;

public abstract class ResultFactory2 {

    public abstract ResultFactory2 withTitle(String title);

    public abstract ResultFactory2 withNote(String note);

    public abstract ResultFactory2 withSummary(String summary);

    public abstract ResultFactory2 withItems(List<Element> elements);

    public abstract ResultFactory2 withStatus(UafStatusCode statusCode);

    public abstract ResultFactory2 withErrorText(String errorText);

    public ResultFactory2 withErrorInfo(String errorInfo) {
        // Returns null if the code's remainder matches none of dispatch's cases, so a further
        // chained call would throw NullPointerException.
        return (ResultFactory2) dispatch(125053, errorInfo);
    }

    public abstract ServerResponse build();

    public ResultFactory2 withText(String s) {
        return (ResultFactory2) dispatch(127561, s);
    }

    public ResultFactory2 withHeading(String s) {
        return (ResultFactory2) dispatch(132562, s);
    }

    public ResultFactory2 withDetail(String s) {
        return (ResultFactory2) dispatch(27519, s);
    }

    public Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }

    private Object dispatch(int code, Object... args) {
        Object result;
        // Each case passes args[0] as a String to one abstract setter: 3 to withTitle, 8 to
        // withNote, 9 to withSummary and 10 to withErrorText. withItems, withStatus and build have
        // no case.
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)){
            case 3:
                result = withTitle((String)args[0]);
                break;
            case 8:
                result = withNote((String)args[0]);
                break;
            case 9:
                result = withSummary((String)args[0]);
                break;
            case 10:
                result = withErrorText((String)args[0]);
                break;
            default:
                result = null;
                break;
        }
        return result;
    }
}

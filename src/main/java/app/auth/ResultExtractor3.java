/*
 * A Mapper whose only branch casts its argument to AuthAlgorithm and returns its extractResult().
 * Any other remainder of the code returns null, so apply yields null unless the code reaches that
 * branch.
 */
package app.auth;

public final class ResultExtractor3 implements Mapper {
    private Object dispatchExtract(int i, Object... objArr) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 2489:
                return ((AuthAlgorithm) objArr[0]).extractResult();
            default:
                return null;
        }
    }

    public Object dispatch(int i, Object... objArr) {
        return dispatchExtract(i, objArr);
    }

    @Override
    public final Object apply(Object abstractAuthRequest) {
        return dispatchExtract(17495, abstractAuthRequest);
    }
}

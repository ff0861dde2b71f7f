/*
 * Abstract builder contract: each setter returns the builder for chaining, build() produces a
 * SerializableInfo, and invoke offers a generic operation-code entry point.
 */
package app.auth;

import java.util.List;

public abstract class ChallengeBuilder3 {
    public abstract ChallengeBuilder3 setName(String name);

    public abstract ChallengeBuilder3 setSteps(List<DataResponse> steps);

    public abstract ChallengeBuilder3 setPolicy(AuthContext policy);

    public abstract SerializableInfo build();

    public abstract Object invoke(int op, Object... args);
}

package ch.nevis.mobile.sdk.api.operation;

import app.auth.DefaultRetryPolicy;
import app.auth.NoRetryPolicy;
import app.auth.ExponentialRetryBase;

/**
 * Three kinds exist: NoRetry, Constant and Exponential. Each one has a static factory, so callers
 * never name an implementation class.
 */
public interface RetryPolicy {

    interface NoRetry extends RetryPolicy {

        /**
         * @return the {@link NoRetry}
         */
        static RetryPolicy.NoRetry instance() {
            return NoRetryPolicy.getInstance();
        }
    }

    interface Constant extends RetryPolicy {

        /**
         * @return the builder for the constant RetryPolicy.
         */
        static Builder builder() {
            return DefaultRetryPolicy.createDefault();
        }

        /**
         * @return the delay between retries in seconds.
         */
        long delayInSeconds();

        /**
         * @return the max number of retry attempts.
         */
        int maxRetries();

        interface Builder {

            Builder delayInSeconds(long delay);

            Builder maxRetries(int maxRetries);

            Constant build();
        }
    }

    /**
     * The delay grows by the multiplier and is capped at the maximum. For example, initial 2 s,
     * multiplier 2 and maximum 10 s give waits of 2, 4, 8, 10, 10.
     */
    interface Exponential extends RetryPolicy {

        /**
         * @return the builder for the exponential RetryPolicy.
         */
        static Builder builder() {
            return ExponentialRetryBase.defaultInstance();
        }

        /**
         * @return the initial delay between retries in seconds.
         */
        long initialDelayInSeconds();

        /**
         * @return the multiplier applied to the delay between retries.
         */
        double multiplier();

        /**
         * @return the maximum delay between retries in seconds.
         */
        long maximumDelayInSeconds();

        /**
         * @return the max number of retry attempts.
         */
        int maxRetries();

        interface Builder {

            Builder initialDelayInSeconds(long delay);

            Builder multiplier(double multiplier);

            Builder maximumDelayInSeconds(long delay);

            Builder maxRetries(int maxRetries);

            Exponential build();
        }
    }
}

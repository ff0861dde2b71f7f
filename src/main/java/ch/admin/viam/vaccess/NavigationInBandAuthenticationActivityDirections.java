/*
 * Builds navigation requests for the in-band authentication screens as action IDs plus argument
 * bundles for the AndroidX Navigation library. Most targets need no data and are returned as
 * argument-less action directions. The operation-result target carries a title, description,
 * technical error, result type and an optional countdown. These values are stored in a map,
 * validated when set, and turned into a `Bundle` only when `getArguments` is called.
 */
package ch.admin.viam.vaccess;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ch.admin.viam.vaccess.ui.base.OperationResultType;

import java.io.Serializable;
import java.util.HashMap;

public class NavigationInBandAuthenticationActivityDirections {
    /**
     * The private constructor blocks instantiation; only the static factory methods are meant to
     * be used.
     */
    private NavigationInBandAuthenticationActivityDirections() {
    }

    /**
     * This and the five methods below each return a fresh direction holding only an action ID, so
     * the target screen gets no arguments from here.
     */
    public static NavDirections toTransactionConfirmationFragment() {
        return new ActionOnlyNavDirections(R.id.toTransactionConfirmationFragment);
    }

    public static NavDirections toAuthenticatorSelectionFragment() {
        return new ActionOnlyNavDirections(R.id.toAuthenticatorSelectionFragment);
    }

    public static NavDirections toPinVerificationFragment() {
        return new ActionOnlyNavDirections(R.id.toPinVerificationFragment);
    }

    public static NavDirections toFingerprintVerificationFragment() {
        return new ActionOnlyNavDirections(R.id.toFingerprintVerificationFragment);
    }

    public static NavDirections toBiometricVerificationFragment() {
        return new ActionOnlyNavDirections(R.id.toBiometricVerificationFragment);
    }

    public static NavDirections toPasswordVerificationFragment() {
        return new ActionOnlyNavDirections(R.id.toPasswordVerificationFragment);
    }

    /**
     * `title` and `resultType` must be non-null or the constructor throws, while `description` and
     * `technicalError` may be null. The countdown is left unset and can be added with
     * `setCountDownTime`.
     */
    public static ToOperationResultFragment toOperationResultFragment(String title, String description, String technicalError, OperationResultType resultType) {
        return new ToOperationResultFragment(title, description, technicalError, resultType);
    }

    public static class ToOperationResultFragment implements NavDirections {

        /**
         * Raw map from argument name to value. Whether a key is present is significant: `equals`
         * and `getArguments` both check presence as well as value.
         */
        private final HashMap arguments = new HashMap();

        /**
         * `description` and `technicalError` are stored even when null, so their keys are always
         * present and `getArguments` writes them as null strings.
         */
        private ToOperationResultFragment(String title, String description, String technicalError, OperationResultType resultType) {
            if (title != null) {
                this.arguments.put("title", title);
                this.arguments.put("description", description);
                this.arguments.put("technicalError", technicalError);
                if (resultType != null) {
                    this.arguments.put("resultType", resultType);
                    return;
                }
                throw new IllegalArgumentException("Argument \"resultType\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }

        /**
         * Setters return `this` so calls can be chained. A null title is rejected here just as in
         * the constructor.
         */
        public ToOperationResultFragment setTitle(String title) {
            if (title != null) {
                this.arguments.put("title", title);
                return this;
            }
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }

        /**
         * Null is accepted and stored under its key.
         */
        public ToOperationResultFragment setDescription(String description) {
            this.arguments.put("description", description);
            return this;
        }

        public ToOperationResultFragment setTechnicalError(String technicalError) {
            this.arguments.put("technicalError", technicalError);
            return this;
        }

        public ToOperationResultFragment setResultType(OperationResultType resultType) {
            if (resultType != null) {
                this.arguments.put("resultType", resultType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"resultType\" is marked as non-null but was passed a null value.");
        }

        /**
         * Once called, the key is present even for 0. Such an instance is unequal to one whose
         * countdown was never set, although both report 0 and have the same hash code.
         */
        public ToOperationResultFragment setCountDownTime(int countDownTime) {
            this.arguments.put("countDownTime", Integer.valueOf(countDownTime));
            return this;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            // The bundle is rebuilt from the map on each call, so later setter calls show up in
            // later bundles.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("title")) {
                __result.putString("title", (String) this.arguments.get("title"));
            }
            if (this.arguments.containsKey("description")) {
                __result.putString("description", (String) this.arguments.get("description"));
            }
            if (this.arguments.containsKey("technicalError")) {
                __result.putString("technicalError", (String) this.arguments.get("technicalError"));
            }
            if (this.arguments.containsKey("resultType")) {
                OperationResultType resultType = (OperationResultType) this.arguments.get("resultType");
                // Parcelable is tried first, and a null value also takes this branch and is stored
                // as a null parcelable. Otherwise a Serializable type goes into the bundle as
                // serializable, and any other type throws at this point rather than when the
                // argument is set.
                if (!Parcelable.class.isAssignableFrom(OperationResultType.class) && resultType != null) {
                    if (Serializable.class.isAssignableFrom(OperationResultType.class)) {
                        __result.putSerializable("resultType", (Serializable) Serializable.class.cast(resultType));
                    } else {
                        throw new UnsupportedOperationException(OperationResultType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    __result.putParcelable("resultType", (Parcelable) Parcelable.class.cast(resultType));
                }
            }
            if (this.arguments.containsKey("countDownTime")) {
                __result.putInt("countDownTime", ((Integer) this.arguments.get("countDownTime")).intValue());
            } else {
                // When the countdown was never set, the bundle still gets 0, so the receiving
                // screen always finds the key.
                __result.putInt("countDownTime", 0);
            }
            return __result;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.toOperationResultFragment;
        }

        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        public String getDescription() {
            return (String) this.arguments.get("description");
        }

        public String getTechnicalError() {
            return (String) this.arguments.get("technicalError");
        }

        public OperationResultType getResultType() {
            return (OperationResultType) this.arguments.get("resultType");
        }

        /**
         * Returns the same 0 default that `getArguments` writes when the key is absent.
         */
        public int getCountDownTime() {
            if (!this.arguments.containsKey("countDownTime")) {
                return 0;
            }
            return ((Integer) this.arguments.get("countDownTime")).intValue();
        }

        /**
         * Two directions are equal only when each key is present in both or absent in both, the
         * values match (null equals null), the countdowns match and the action IDs match.
         * Comparing key presence is why an explicit countdown of 0 differs from an unset one.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToOperationResultFragment that = (ToOperationResultFragment) object;
            if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            if (this.arguments.containsKey("description") != that.arguments.containsKey("description")) {
                return false;
            }
            if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
                return false;
            }
            if (this.arguments.containsKey("technicalError") != that.arguments.containsKey("technicalError")) {
                return false;
            }
            if (getTechnicalError() != null ? !getTechnicalError().equals(that.getTechnicalError()) : that.getTechnicalError() != null) {
                return false;
            }
            if (this.arguments.containsKey("resultType") != that.arguments.containsKey("resultType")) {
                return false;
            }
            if (getResultType() != null ? !getResultType().equals(that.getResultType()) : that.getResultType() != null) {
                return false;
            }
            if (this.arguments.containsKey("countDownTime") != that.arguments.containsKey("countDownTime")) {
                return false;
            }
            return getCountDownTime() == that.getCountDownTime() && getActionId() == that.getActionId();
        }

        public int hashCode() {
            // This equals starting from 1 and folding each value in as `result * 31 + hash`, in
            // order: title, description, technical error, result type, countdown and action ID.
            // Null values count as 0 and int overflow wraps. For example, a title hash of 5 gives
            // (5 + 31) * 31 = 1116 before the description hash is added.
            return (((((((((((getTitle() != null ? getTitle().hashCode() : 0) + 31) * 31) + (getDescription() != null ? getDescription().hashCode() : 0)) * 31) + (getTechnicalError() != null ? getTechnicalError().hashCode() : 0)) * 31) + (getResultType() != null ? getResultType().hashCode() : 0)) * 31) + getCountDownTime()) * 31) + getActionId();
        }

        public String toString() {
            // Reports the getter values, so an unset countdown prints as 0 and is
            // indistinguishable from one set to 0.
            return "ToOperationResultFragment(actionId=" + getActionId() + "){title=" + getTitle() + ", description=" + getDescription() + ", technicalError=" + getTechnicalError() + ", resultType=" + getResultType() + ", countDownTime=" + getCountDownTime() + "}";
        }
    }
}

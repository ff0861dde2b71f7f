package ch.admin.viam.vaccess;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ch.admin.viam.vaccess.ui.base.OperationResultType;

import java.io.Serializable;
import java.util.HashMap;

public class NavigationSettingsActivityDirections {
    private NavigationSettingsActivityDirections() {
    }

    /**
     * These destinations take no arguments, so only the action id is carried.
     */
    public static NavDirections cleanStackAndShowEmptyFragment() {
        return new ActionOnlyNavDirections(R.id.cleanStackAndShowEmptyFragment);
    }

    public static NavDirections toSettingsFragment() {
        return new ActionOnlyNavDirections(R.id.toSettingsFragment);
    }

    public static NavDirections toDeviceInformationFragment() {
        return new ActionOnlyNavDirections(R.id.toDeviceInformationFragment);
    }

    public static NavDirections toNumberMatchingFragment() {
        return new ActionOnlyNavDirections(R.id.toNumberMatchingFragment);
    }

    public static NavDirections toTransactionConfirmationFragment() {
        return new ActionOnlyNavDirections(R.id.toTransactionConfirmationFragment);
    }

    public static NavDirections toAuthenticatorSelectionFragment() {
        return new ActionOnlyNavDirections(R.id.toAuthenticatorSelectionFragment);
    }

    public static NavDirections toSetPinFragment() {
        return new ActionOnlyNavDirections(R.id.toSetPinFragment);
    }

    public static NavDirections toSetPasswordFragment() {
        return new ActionOnlyNavDirections(R.id.toSetPasswordFragment);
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

    public static ToAccountFragment toAccountFragment(String username) {
        return new ToAccountFragment(username);
    }

    public static ToConfirmationFragmentToRemoveDataLocally toConfirmationFragmentToRemoveDataLocally(String message, String technicalError) {
        return new ToConfirmationFragmentToRemoveDataLocally(message, technicalError);
    }

    public static ToOperationResultFragment toOperationResultFragment(String title, String description, String technicalError, OperationResultType resultType) {
        return new ToOperationResultFragment(title, description, technicalError, resultType);
    }

    public static class ToOperationResultFragment implements NavDirections {

        private final HashMap arguments = new HashMap();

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

        public ToOperationResultFragment setTitle(String title) {
            if (title != null) {
                this.arguments.put("title", title);
                return this;
            }
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }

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

        public ToOperationResultFragment setCountDownTime(int countDownTime) {
            this.arguments.put("countDownTime", Integer.valueOf(countDownTime));
            return this;
        }

        @Override
        public Bundle getArguments() {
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
                __result.putInt("countDownTime", 0);
            }
            return __result;
        }

        @Override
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

        public int getCountDownTime() {
            return ((Integer) this.arguments.get("countDownTime")).intValue();
        }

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
            return (((((((((((getTitle() != null ? getTitle().hashCode() : 0) + 31) * 31) + (getDescription() != null ? getDescription().hashCode() : 0)) * 31) + (getTechnicalError() != null ? getTechnicalError().hashCode() : 0)) * 31) + (getResultType() != null ? getResultType().hashCode() : 0)) * 31) + getCountDownTime()) * 31) + getActionId();
        }

        public String toString() {
            return "ToOperationResultFragment(actionId=" + getActionId() + "){title=" + getTitle() + ", description=" + getDescription() + ", technicalError=" + getTechnicalError() + ", resultType=" + getResultType() + ", countDownTime=" + getCountDownTime() + "}";
        }
    }

    public static class ToAccountFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToAccountFragment(String username) {
            if (username == null) {
                throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("username", username);
        }

        public ToAccountFragment setUsername(String username) {
            if (username == null) {
                throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("username", username);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("username")) {
                __result.putString("username", (String) this.arguments.get("username"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toAccountFragment;
        }

        public String getUsername() {
            return (String) this.arguments.get("username");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToAccountFragment that = (ToAccountFragment) object;
            if (this.arguments.containsKey("username") != that.arguments.containsKey("username")) {
                return false;
            }
            if (getUsername() != null ? !getUsername().equals(that.getUsername()) : that.getUsername() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        public int hashCode() {
            int result = 1;
            result = (result * 31) + (getUsername() != null ? getUsername().hashCode() : 0);
            return (result * 31) + getActionId();
        }

        public String toString() {
            return "ToAccountFragment(actionId=" + getActionId() + "){username=" + getUsername() + "}";
        }
    }

    public static class ToConfirmationFragmentToRemoveDataLocally implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToConfirmationFragmentToRemoveDataLocally(String message, String technicalError) {
            if (message == null) {
                throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("message", message);
            if (technicalError == null) {
                throw new IllegalArgumentException("Argument \"technicalError\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("technicalError", technicalError);
        }

        public ToConfirmationFragmentToRemoveDataLocally setMessage(String message) {
            if (message == null) {
                throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("message", message);
            return this;
        }

        public ToConfirmationFragmentToRemoveDataLocally setTechnicalError(String technicalError) {
            if (technicalError == null) {
                throw new IllegalArgumentException("Argument \"technicalError\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("technicalError", technicalError);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("message")) {
                __result.putString("message", (String) this.arguments.get("message"));
            }
            if (this.arguments.containsKey("technicalError")) {
                __result.putString("technicalError", (String) this.arguments.get("technicalError"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toConfirmationFragmentToRemoveDataLocally;
        }

        public String getMessage() {
            return (String) this.arguments.get("message");
        }

        public String getTechnicalError() {
            return (String) this.arguments.get("technicalError");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToConfirmationFragmentToRemoveDataLocally that = (ToConfirmationFragmentToRemoveDataLocally) object;
            if (this.arguments.containsKey("message") != that.arguments.containsKey("message")) {
                return false;
            }
            if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
                return false;
            }
            if (this.arguments.containsKey("technicalError") != that.arguments.containsKey("technicalError")) {
                return false;
            }
            if (getTechnicalError() != null ? !getTechnicalError().equals(that.getTechnicalError()) : that.getTechnicalError() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        public int hashCode() {
            int result = 1;
            result = (result * 31) + (getMessage() != null ? getMessage().hashCode() : 0);
            result = (result * 31) + (getTechnicalError() != null ? getTechnicalError().hashCode() : 0);
            return (result * 31) + getActionId();
        }

        public String toString() {
            return "ToConfirmationFragmentToRemoveDataLocally(actionId=" + getActionId() + "){message=" + getMessage() + ", technicalError=" + getTechnicalError() + "}";
        }
    }
}

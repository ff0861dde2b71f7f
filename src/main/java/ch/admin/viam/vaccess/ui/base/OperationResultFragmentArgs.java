/*
 * Holds the five arguments of the operation result screen in one untyped map and moves them
 * between that map, an Android Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle
 * each fill a new instance. They throw IllegalArgumentException when title, description,
 * technicalError or resultType is missing, or when title or resultType is null. countDownTime is
 * optional and falls back to 0. toBundle and toSavedStateHandle write back each key the map holds
 * and always include countDownTime. The nested Builder assembles a map with the same null checks
 * and hands it to the private constructor, which copies it. equals, hashCode and toString all read
 * through the getters.
 */
package ch.admin.viam.vaccess.ui.base;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Instances are only created through fromBundle, fromSavedStateHandle or Builder.build(), since
 * both constructors are private. The class has no setters, so a built instance keeps its values.
 */
public class OperationResultFragmentArgs implements NavArgs {

    /**
     * Raw map from argument name to value. Each getter casts its entry back, so a value of the
     * wrong type stored under a key only fails later, as a ClassCastException in that getter.
     */
    private final HashMap arguments = new HashMap<>();

    private OperationResultFragmentArgs() {
    }

    /**
     * Copies the entries, so later changes to the Builder's map do not reach this instance.
     */
    private OperationResultFragmentArgs(@NonNull HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    public static OperationResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OperationResultFragmentArgs __result = new OperationResultFragmentArgs();
        // Setting this class's loader before reading lets the Bundle unmarshal a Parcelable or
        // Serializable resultType of an application class.
        bundle.setClassLoader(OperationResultFragmentArgs.class.getClassLoader());
        // title must be both present and non-null; a missing key and a null value raise
        // IllegalArgumentException with different messages.
        if (bundle.containsKey("title")) {
            String title;
            title = bundle.getString("title");
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("title", title);
        } else {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        // description and technicalError must be present as keys but may map to null. A Bundle
        // holding description=null passes, while one without the key throws.
        if (bundle.containsKey("description")) {
            String description;
            description = bundle.getString("description");
            __result.arguments.put("description", description);
        } else {
            throw new IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("technicalError")) {
            String technicalError;
            technicalError = bundle.getString("technicalError");
            __result.arguments.put("technicalError", technicalError);
        } else {
            throw new IllegalArgumentException("Required argument \"technicalError\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("resultType")) {
            OperationResultType resultType;
            // The test looks at the declared class, not at the stored value. Any Java enum passes
            // because enums are Serializable, so the UnsupportedOperationException branch only
            // fires for a type with neither interface.
            if (Parcelable.class.isAssignableFrom(OperationResultType.class) || Serializable.class.isAssignableFrom(OperationResultType.class)) {
                // The untyped get() returns whatever is stored, and a value of another type fails
                // the cast with ClassCastException.
                resultType = (OperationResultType) bundle.get("resultType");
            } else {
                throw new UnsupportedOperationException(OperationResultType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (resultType == null) {
                throw new IllegalArgumentException("Argument \"resultType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("resultType", resultType);
        } else {
            throw new IllegalArgumentException("Required argument \"resultType\" is missing and does not have an android:defaultValue");
        }
        // countDownTime is the one optional argument: with the key absent the result holds 0, so
        // fromBundle never leaves the map without this entry.
        if (bundle.containsKey("countDownTime")) {
            int countDownTime;
            countDownTime = bundle.getInt("countDownTime");
            __result.arguments.put("countDownTime", countDownTime);
        } else {
            __result.arguments.put("countDownTime", 0);
        }
        return __result;
    }

    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static OperationResultFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        // Mirrors fromBundle for a SavedStateHandle, with the same required keys, the same null
        // rules and the same default of 0. There is no class loader step and no Parcelable or
        // Serializable check here; resultType is read with a plain typed get().
        OperationResultFragmentArgs __result = new OperationResultFragmentArgs();
        if (savedStateHandle.contains("title")) {
            String title;
            title = savedStateHandle.get("title");
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("title", title);
        } else {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("description")) {
            String description;
            description = savedStateHandle.get("description");
            __result.arguments.put("description", description);
        } else {
            throw new IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("technicalError")) {
            String technicalError;
            technicalError = savedStateHandle.get("technicalError");
            __result.arguments.put("technicalError", technicalError);
        } else {
            throw new IllegalArgumentException("Required argument \"technicalError\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("resultType")) {
            OperationResultType resultType;
            resultType = savedStateHandle.get("resultType");
            if (resultType == null) {
                throw new IllegalArgumentException("Argument \"resultType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("resultType", resultType);
        } else {
            throw new IllegalArgumentException("Required argument \"resultType\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("countDownTime")) {
            int countDownTime;
            // The stored value is unboxed into an int, so it must be a non-null Integer; a key
            // present with a null value ends in NullPointerException rather than the default.
            countDownTime = savedStateHandle.get("countDownTime");
            __result.arguments.put("countDownTime", countDownTime);
        } else {
            __result.arguments.put("countDownTime", 0);
        }
        return __result;
    }

    @NonNull
    public String getTitle() {
        // The getters cast the raw map entries without checks. Every creation path fills all five
        // keys, so no key is absent when they run.
        return (String) arguments.get("title");
    }

    @NonNull
    public String getDescription() {
        return (String) arguments.get("description");
    }

    @NonNull
    public String getTechnicalError() {
        return (String) arguments.get("technicalError");
    }

    @NonNull
    public OperationResultType getResultType() {
        return (OperationResultType) arguments.get("resultType");
    }

    @SuppressWarnings("unchecked")
    public int getCountDownTime() {
        // Unboxing works here because each reader, both Builder constructors and build() leave
        // countDownTime in the map.
        return (int) arguments.get("countDownTime");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // Writes only the keys the map holds, except countDownTime, which is written as 0 when
        // absent so the Bundle always carries it.
        Bundle __result = new Bundle();
        if (arguments.containsKey("title")) {
            String title = (String) arguments.get("title");
            __result.putString("title", title);
        }
        if (arguments.containsKey("description")) {
            String description = (String) arguments.get("description");
            __result.putString("description", description);
        }
        if (arguments.containsKey("technicalError")) {
            String technicalError = (String) arguments.get("technicalError");
            __result.putString("technicalError", technicalError);
        }
        if (arguments.containsKey("resultType")) {
            OperationResultType resultType = (OperationResultType) arguments.get("resultType");
            // A null resultType takes the Parcelable branch, since casting null to Parcelable
            // succeeds and putParcelable accepts it. A non-null enum goes through putSerializable
            // instead.
            if (Parcelable.class.isAssignableFrom(OperationResultType.class) || resultType == null) {
                __result.putParcelable("resultType", Parcelable.class.cast(resultType));
            } else if (Serializable.class.isAssignableFrom(OperationResultType.class)) {
                __result.putSerializable("resultType", Serializable.class.cast(resultType));
            } else {
                throw new UnsupportedOperationException(OperationResultType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("countDownTime")) {
            int countDownTime = (int) arguments.get("countDownTime");
            __result.putInt("countDownTime", countDownTime);
        } else {
            __result.putInt("countDownTime", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Uses the same branching as toBundle, but set() stores the object itself; the casts to
        // Parcelable or Serializable only check the type and do not change the value.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("title")) {
            String title = (String) arguments.get("title");
            __result.set("title", title);
        }
        if (arguments.containsKey("description")) {
            String description = (String) arguments.get("description");
            __result.set("description", description);
        }
        if (arguments.containsKey("technicalError")) {
            String technicalError = (String) arguments.get("technicalError");
            __result.set("technicalError", technicalError);
        }
        if (arguments.containsKey("resultType")) {
            OperationResultType resultType = (OperationResultType) arguments.get("resultType");
            if (Parcelable.class.isAssignableFrom(OperationResultType.class) || resultType == null) {
                __result.set("resultType", Parcelable.class.cast(resultType));
            } else if (Serializable.class.isAssignableFrom(OperationResultType.class)) {
                __result.set("resultType", Serializable.class.cast(resultType));
            } else {
                throw new UnsupportedOperationException(OperationResultType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("countDownTime")) {
            int countDownTime = (int) arguments.get("countDownTime");
            __result.set("countDownTime", countDownTime);
        } else {
            __result.set("countDownTime", 0);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        // Two instances are equal when, for each of the five keys, both hold or both lack the key
        // and the values match. A subclass instance never equals this class because getClass() is
        // compared.
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OperationResultFragmentArgs that = (OperationResultFragmentArgs) object;
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        // Null-safe comparison: two null titles count as equal, while a null title against a
        // non-null one does not.
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (arguments.containsKey("description") != that.arguments.containsKey("description")) {
            return false;
        }
        if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
            return false;
        }
        if (arguments.containsKey("technicalError") != that.arguments.containsKey("technicalError")) {
            return false;
        }
        if (getTechnicalError() != null ? !getTechnicalError().equals(that.getTechnicalError()) : that.getTechnicalError() != null) {
            return false;
        }
        if (arguments.containsKey("resultType") != that.arguments.containsKey("resultType")) {
            return false;
        }
        if (getResultType() != null ? !getResultType().equals(that.getResultType()) : that.getResultType() != null) {
            return false;
        }
        if (arguments.containsKey("countDownTime") != that.arguments.containsKey("countDownTime")) {
            return false;
        }
        // countDownTime is compared as an int, so a 0 set explicitly and a 0 from the default are
        // equal.
        if (getCountDownTime() != that.getCountDownTime()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same five values as equals, in the same order, with multiplier 31 and null
        // counting as 0. For example, all four objects null and countDownTime 5 give 31^5 + 5 =
        // 28629156.
        int result = 1;
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getTechnicalError() != null ? getTechnicalError().hashCode() : 0);
        result = 31 * result + (getResultType() != null ? getResultType().hashCode() : 0);
        result = 31 * result + getCountDownTime();
        return result;
    }

    @Override
    public String toString() {
        // Prints every argument through its getter; a null description or technicalError appears
        // as the text null.
        return "OperationResultFragmentArgs{"
                + "title=" + getTitle()
                + ", description=" + getDescription()
                + ", technicalError=" + getTechnicalError()
                + ", resultType=" + getResultType()
                + ", countDownTime=" + getCountDownTime()
                + "}";
    }

    /**
     * Accumulates arguments in its own map. build() can be called repeatedly, and each call
     * produces an independent instance from the current values.
     */
    public static final class Builder {

        private final HashMap arguments = new HashMap<>();

        public Builder(OperationResultFragmentArgs original) {
            // Starts from a copy of existing arguments, so a caller can change one field and build
            // a new instance while the original stays unchanged. A null original throws
            // NullPointerException.
            arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String title, @Nullable String description,
                @Nullable String technicalError, @NonNull OperationResultType resultType) {
            // title and resultType are checked for null. description and technicalError are stored
            // even when null so their keys exist, which lets toBundle write them and fromBundle's
            // presence checks accept them.
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            this.arguments.put("description", description);
            this.arguments.put("technicalError", technicalError);
            if (resultType == null) {
                throw new IllegalArgumentException("Argument \"resultType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("resultType", resultType);
            // Sets the default countDownTime, matching the 0 the readers use when the key is
            // absent.
            this.arguments.put("countDownTime", 0);
        }

        @NonNull
        public OperationResultFragmentArgs build() {
            // The private constructor copies the map, so setters called after build() affect only
            // later builds.
            OperationResultFragmentArgs result = new OperationResultFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setTitle(@NonNull String title) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            return this;
        }

        @NonNull
        public Builder setDescription(@Nullable String description) {
            this.arguments.put("description", description);
            return this;
        }

        @NonNull
        public Builder setTechnicalError(@Nullable String technicalError) {
            this.arguments.put("technicalError", technicalError);
            return this;
        }

        @NonNull
        public Builder setResultType(@NonNull OperationResultType resultType) {
            if (resultType == null) {
                throw new IllegalArgumentException("Argument \"resultType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("resultType", resultType);
            return this;
        }

        /**
         * Leaving this unset keeps the default of 0, or the value copied from the original args.
         */
        @NonNull
        public Builder setCountDownTime(int countDownTime) {
            this.arguments.put("countDownTime", countDownTime);
            return this;
        }

        @NonNull
        public String getTitle() {
            return (String) arguments.get("title");
        }

        @NonNull
        public String getDescription() {
            return (String) arguments.get("description");
        }

        @NonNull
        public String getTechnicalError() {
            return (String) arguments.get("technicalError");
        }

        @NonNull
        public OperationResultType getResultType() {
            return (OperationResultType) arguments.get("resultType");
        }

        /**
         * Throws NullPointerException if countDownTime is absent from this builder's map.
         */
        @SuppressWarnings("unchecked")
        public int getCountDownTime() {
            return (int) arguments.get("countDownTime");
        }
    }
}

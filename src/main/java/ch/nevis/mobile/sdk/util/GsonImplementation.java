package ch.nevis.mobile.sdk.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the implementation class whose Gson type adapter is used for the annotated type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface GsonImplementation {
    /**
     * Type whose adapter is looked up in place of the annotated type. It should be a concrete
     * subtype, so adapted values can be assigned back.
     */
    Class<?> clazz();
}

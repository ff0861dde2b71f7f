/*
 * Dagger map key that keys multibound map entries by a TimedTask subclass; it is kept at runtime
 * and may only be placed on methods, such as provider methods.
 */
package ch.nevis.mobile.sdk.dependencyinjection.config.qualifiers.hardening;

import dagger.MapKey;

import app.auth.TimedTask;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Map key for the {@link TimedTask}s.
 */
@MapKey
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HardeningGuard {
    Class<? extends TimedTask> value();
}

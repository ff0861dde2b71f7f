/*
 * Describes a comparable version made of major, minor, patch and build numbers.
 */
package ch.nevis.mobile.sdk.api.metadata;

public interface Version extends Comparable<Version> {

    short major();

    short minor();

    long patch();

    long buildNumber();
}

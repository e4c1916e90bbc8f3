/*
 * A single-method source of the current time in milliseconds.
 */
package androidx;

public interface TimeSource {
    long currentTimeMillis();
}

/*
 * An empty interface: implementing it adds no methods to a type.
 */
package androidx;

public interface MarkerInterface {
}

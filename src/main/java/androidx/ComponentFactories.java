/*
 * Holds a fixed array of two key entries, one of each concrete kind.
 */
package androidx;

public abstract class ComponentFactories {

    public static final KeyEntry[] COMPONENTS = {
            new FirstKeyEntry(KeyEntry.fromString("")),
            new SecondKeyEntry(KeyEntry.fromString(""))
    };

}

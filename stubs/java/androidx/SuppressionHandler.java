// Stand-in for a suppression strategy.
package androidx;
public abstract class SuppressionHandler { public abstract void addSuppressed(Throwable a, Throwable b); }

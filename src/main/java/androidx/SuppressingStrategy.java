/*
 * addSuppressed does nothing, so suppressed throwables are simply discarded.
 */
package androidx;

public final class SuppressingStrategy extends SuppressionHandler {
  @Override
  public final void addSuppressed(Throwable caughtThrowable, Throwable thrown) {}
}

// Stand-in for TaskCompletionSource.
package androidx;
public class TaskCompletion {
  public boolean done; public Exception error;
  /**
   * Repeat calls overwrite; TaskCompletionSource throws instead.
   */
  public void fail(Exception e) { error = e; done = true; }
}

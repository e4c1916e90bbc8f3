// Stand-in for a queued request.
package androidx;
public interface DispatchRequest extends Runnable {}

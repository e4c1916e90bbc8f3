// Stand-in for a request dispatcher.
package androidx;
public class RequestDispatcher { public void dispatch(DispatchRequest r) { r.run(); } }

/*
 * Wraps one request so that owner.dispatch runs later, on whatever thread or executor receives
 * this runnable.
 */
package androidx;

public class DispatchRunnable implements Runnable {

    public final RequestDispatcher owner;
    public final DispatchRequest request;

    public DispatchRunnable(RequestDispatcher owner, DispatchRequest request){
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        owner.dispatch(request);
    }
}

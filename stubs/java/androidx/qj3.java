// Stand-in for Remote Config's step that ends the fetch chain.
package androidx;

public class qj3
{
	public static final SuccessContinuation a = result -> qv.x(null);
}

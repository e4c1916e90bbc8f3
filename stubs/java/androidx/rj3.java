// Stand-in for Remote Config's step that ends the set-defaults chain.
package androidx;

public class rj3
{
	public static final SuccessContinuation a = result -> qv.x(null);
}

// Stand-in for Remote Config's step that ends the fetch chain.
package androidx;

public class FetchDoneStep
{
	public static final SuccessContinuation a = result -> Tasks.forResult(null);
}

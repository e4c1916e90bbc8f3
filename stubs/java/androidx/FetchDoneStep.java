// Stand-in for Remote Config's step that ends the fetch chain.
package androidx;

public class FetchDoneStep
{
	public static final SuccessContinuation INSTANCE = result -> Tasks.forResult(null);
}

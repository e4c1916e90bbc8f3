// Stand-in for Remote Config's step that ends the set-defaults chain.
package androidx;

public class DefaultsDoneStep
{
	public static final SuccessContinuation INSTANCE = result -> Tasks.forResult(null);
}

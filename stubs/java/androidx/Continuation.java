// Stand-in for Play services' Continuation (continueWithTask).
package androidx;

public interface Continuation
{
	Task then(Task task) throws Exception;
}

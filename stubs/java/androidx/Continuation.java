// Stand-in for Play services' Continuation (continueWithTask).
package androidx;

public interface Continuation
{
	ak2 then(ak2 task) throws Exception;
}

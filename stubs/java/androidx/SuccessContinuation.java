// Stand-in for Play services' SuccessContinuation (onSuccessTask).
package androidx;

public interface SuccessContinuation
{
	Task then(Object result) throws Exception;
}

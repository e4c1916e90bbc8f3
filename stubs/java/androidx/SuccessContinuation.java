// Stand-in for Play services' SuccessContinuation (onSuccessTask).
package androidx;

public interface SuccessContinuation
{
	ak2 then(Object result) throws Exception;
}

// Stand-in for Play services' OnCompleteListener.
package androidx;

public interface TaskCompleteListener
{
	void onComplete(Task task);
}

// Stand-in for Remote Config's settings builder.
package androidx;

public class fk3
{
	// minimum fetch interval in seconds
	public long a = vk3.a;
}

// Stand-in for Firebase's default app (FirebaseApp.initializeApp).
package androidx;

import android.content.Context;

public class FirebaseApp
{
	static Context context;

	/**
	 * Only keeps the context; Firebase's version builds and returns the default app.
	 */
	public static void initializeApp(Context c) { context = c.getApplicationContext(); }
}

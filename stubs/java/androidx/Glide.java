// Stand-in for Glide (image loader): the singleton and its bitmap memory cache.
package androidx;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Holds only an LRU bitmap cache sized in bytes; unlike Glide, nothing is loaded, decoded or
 * cached on disk.
 */
public class Glide
{
	static Glide instance;
	public final LruCache<String, Bitmap> memoryCache;

	Glide(Context c)
	{
		// an eighth of the app's memory class, in bytes
		int max = ((ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() << 17;
		memoryCache = new LruCache<String, Bitmap>(max)
		{
			protected int sizeOf(String key, Bitmap b) { return b.getByteCount(); }
		};
	}

	public static synchronized Glide get(Context c)
	{
		if (instance == null) instance = new Glide(c.getApplicationContext());
		return instance;
	}

	public void onLowMemory() { memoryCache.evictAll(); }

	public void trimMemory(int level)
	{
		if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) memoryCache.evictAll();
		else if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) memoryCache.trimToSize(memoryCache.maxSize() / 2);
	}
}

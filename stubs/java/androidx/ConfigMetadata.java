// Stand-in for Remote Config's fetch metadata, kept in SharedPreferences.
package androidx;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigMetadata
{
	public final SharedPreferences a_2;

	public ConfigMetadata(Context c) { a_2 = c.getSharedPreferences("remote_config_metadata", Context.MODE_PRIVATE); }
}

// Stand-in for Remote Config's fetch metadata, kept in SharedPreferences.
package androidx;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigMetadata
{
	public final SharedPreferences preferences;

	public ConfigMetadata(Context c) { preferences = c.getSharedPreferences("remote_config_metadata", Context.MODE_PRIVATE); }
}

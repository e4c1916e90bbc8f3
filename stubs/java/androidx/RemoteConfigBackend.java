// Stand-in for the Remote Config server: holds nothing unless a test's own call puts a value.
package androidx;

import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class RemoteConfigBackend
{
	static final Map<String, String> values = new HashMap<>();

	// a null value drops the key
	public static synchronized void put(String key, String value) { if (value == null) values.remove(key); else values.put(key, value); }

	public static synchronized JSONObject fetch() { return new JSONObject(values); }
}

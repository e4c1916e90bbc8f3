// Stand-in for the push core (no tags).
package androidx;
public class PushCore {
  public static final LibLogger logger = new LibLogger();
  public static void getTags(TagsRequest r) { r.onTags(new org.json.JSONObject()); }
}

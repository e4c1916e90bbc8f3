// Stand-in for a push get-tags request.
package androidx;
public interface TagsRequest { void onTags(org.json.JSONObject tags); }

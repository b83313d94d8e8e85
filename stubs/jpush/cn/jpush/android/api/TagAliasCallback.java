// Stand-in for JPush's cn.jpush.android.api.TagAliasCallback (closed SDK, not served): the result
// callback of the old setAlias(Context, String, TagAliasCallback).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}

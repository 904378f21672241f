// Stand-in for the JPush client's TagAliasCallback.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
	void gotResult(int status, String alias, Set<String> tags);
}

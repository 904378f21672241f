// Stand-in for the JPush client's JPushInterface: records the push state, alias and tags it is given.
package cn.jpush.android.api;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
	public static boolean stopped;
	public static String alias;
	public static Set<String> tags;

	public static void setDebugMode(boolean debug) {
	}

	/**
	 * Empty in this stub, whereas the JPush client's init starts its push service, so nothing is
	 * registered during a run.
	 */
	public static void init(Context context) {
	}

	public static void stopPush(Context context) {
		stopped = true;
	}

	public static void resumePush(Context context) {
		stopped = false;
	}

	public static boolean isPushStopped(Context context) {
		return stopped;
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static Set<String> filterValidTags(Set<String> tags) {
		Set<String> valid = new LinkedHashSet<>();
		for (String t : tags)
			if (t != null && !t.isEmpty() && t.length() <= 40)
				valid.add(t);
		return valid;
	}

	public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
		JPushInterface.alias = alias;
		JPushInterface.tags = tags;
		callback.gotResult(0, alias, tags);
	}
}

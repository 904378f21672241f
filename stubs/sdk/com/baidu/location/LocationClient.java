// Stand-in for the Baidu location SDK's LocationClient: hands its listeners, on the main thread, the fix a run or test sets with setFix; only clients of the latest app are live.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	static BDLocation fix;
	static final List<LocationClient> started = new ArrayList<>();
	public final List<BDLocationListener> listeners = new ArrayList<>();
	public LocationClientOption option;
	private final Context app;

	public LocationClient(Context context) {
		app = context.getApplicationContext();
		started.removeIf(c -> c.app != app);
	}

	public static void setFix(BDLocation location) {
		fix = location;
		for (LocationClient c : new ArrayList<>(started))
			c.deliver();
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (!started.contains(this))
			started.add(this);
		deliver();
	}

	public void stop() {
		started.remove(this);
	}

	void deliver() {
		final BDLocation f = fix;
		if (f != null)
			new Handler(Looper.getMainLooper()).post(() -> {
				if (started.contains(this))
					for (BDLocationListener l : new ArrayList<>(listeners))
						l.onReceiveLocation(f);
			});
	}
}

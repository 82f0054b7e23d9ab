/*
 * Stand-in for the ad SDK's entry point, which no registry serves: it lets the app build and run
 * here. No ads are fetched. The online setting always answers "1", so the points gate stays on.
 */
package net.slidingmenu.tools;

import android.content.Context;

import net.slidingmenu.tools.onlineconfig.slidingbqxc;

public class slidingafxc {
	public static slidingafxc getInstance(Context context) {
		return new slidingafxc();
	}

	public void init(String appId, String appSecret) {
	}

	/** Online setting: answers at once with "1" (ads and the points gate on). */
	public void slidisd(String key, slidingbqxc listener) {
		listener.slifmsd(key, "1");
	}
}

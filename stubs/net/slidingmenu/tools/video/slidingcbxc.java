/*
 * Stand-in for the ad SDK's rewarded video: no video is shown. A video counts as not watched to
 * the end unless a test sets watched.
 */
package net.slidingmenu.tools.video;

import android.content.Context;

public class slidingcbxc {
	/** Set only by a test: the next videos count as watched. */
	public static boolean watched = false;

	public static slidingcbxc getInstance(Context context) {
		return new slidingcbxc();
	}

	public void slibzsd(slidingccxc listener) {
	}

	public void slibksd() {
	}

	public void slidfsd(Context context, slidingcaxc listener) {
		if (watched) {
			listener.slibvsd();
		} else {
			listener.slibxsd();
		}
	}
}

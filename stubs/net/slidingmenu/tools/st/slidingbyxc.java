/* Stand-in for the ad SDK's spot-ad manager: no ad is shown. */
package net.slidingmenu.tools.st;

import android.content.Context;

public class slidingbyxc {
	public static slidingbyxc sliawsd(Context context) {
		return new slidingbyxc();
	}

	public void slibssd() {
	}
}

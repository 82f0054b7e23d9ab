/* Stand-in for the ad SDK's offer wall: no wall is shown here. */
package net.slidingmenu.tools.os;

import android.content.Context;

public class slidingbnxc {
	public static slidingbnxc getInstance(Context context) {
		return new slidingbnxc();
	}

	public void slifgsd() {
	}

	public void sligqsd() {
	}

	public void sliffsd() {
	}
}

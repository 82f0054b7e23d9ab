/*
 * Stand-in for the ad SDK's points account: one account for the process, starting at 0 (unpaid).
 * Only a test's own call to slidjsd puts points there.
 */
package net.slidingmenu.tools.os;

import android.content.Context;

public class slidingbtxc {
	private static final slidingbtxc account = new slidingbtxc();
	private float points = 0;

	public static slidingbtxc getInstance(Context context) {
		return account;
	}

	/** The balance. */
	public float slifysd() {
		return points;
	}

	/** Spends points; refuses more than the balance. */
	public void sligusd(int amount) {
		if (amount <= points) {
			points -= amount;
		}
	}

	/** Awards points. */
	public void slidjsd(int amount) {
		points += amount;
	}
}

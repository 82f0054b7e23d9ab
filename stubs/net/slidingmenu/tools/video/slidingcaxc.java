/* Stand-in for the ad SDK's rewarded-video result callback (see slidingcbxc). */
package net.slidingmenu.tools.video;

public interface slidingcaxc {
	void slibvsd();

	void slibxsd();

	void slibwsd();

	void slibusd(boolean isLoaded);
}

/* Stand-in for the ad SDK's rewarded-video loading callback (see slidingcbxc). */
package net.slidingmenu.tools.video;

public interface slidingccxc {
	void slibosd();

	void slibnsd(int errorCode);
}

/* Stand-in for the ad SDK's online-setting callback (see net.slidingmenu.tools.slidingafxc). */
package net.slidingmenu.tools.onlineconfig;

public interface slidingbqxc {
	void slifmsd(String cacheKey, String value);

	void sliflsd(String cacheKey);
}

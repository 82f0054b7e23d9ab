/*
 * Drives the add-album button while public_interface.isAdCanShow is true, which startMain leaves
 * it, and checks which dialog comes up and what the buttons do. With the example album and one
 * added album present, a further add shows a points dialog instead of the name dialog. The tests
 * cover a zero balance and a balance of 30, reading the value through slidingbtxc.
 */
package com.tool.jipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import java.io.File;

import net.slidingmenu.tools.os.slidingbtxc;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** From the third album on, a new album costs 30 points while the points gate is on. */
public class AlbumGateTest extends AppTest {
	private MainActivity main;

	/**
	 * Returns the message of whatever dialog the add button opened; the name dialog's message is
	 * empty.
	 */
	private String pressAdd() {
		click(main, R.id.main_button_add);
		return shadowOf(dialog()).getMessage().toString();
	}

	private void addAlbum(String name) {
		// An empty message means the plain name dialog came up, not a points dialog.
		assertEquals("", pressAdd());
		((EditText) dialog().findViewById(R.id.editext_add)).setText(name);
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(new File(jipin + name).isDirectory());
	}

	private float balance() {
		// Reads slifysd on the slidingbtxc instance, the value the tests compare with the points
		// the dialog shows.
		return slidingbtxc.getInstance(RuntimeEnvironment.getApplication()).slifysd();
	}

	@Test
	public void withoutPointsThePointsDialogShows() {
		main = startMain();
		assertTrue(public_interface.isAdCanShow);
		addAlbum("二");
		assertTrue(pressAdd().startsWith("当前积分:0"));
		// With zero points, the positive button neither starts an activity nor leaves the dialog
		// open.
		press(AlertDialog.BUTTON_POSITIVE);
		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(dialog().isShowing());

		pressAdd();
		press(AlertDialog.BUTTON_NEGATIVE);
		// With slidingcbxc.watched left false by resetApp, the negative button toasts that the
		// video did not finish and the balance stays 0.
		assertEquals("视频未播放完成，无法获取奖励", ShadowToast.getTextOfLatestToast());
		assertEquals(0f, balance(), 0);
	}

	@Test
	public void thirtyPointsBuyOneMoreAlbum() {
		// slidjsd(30) runs before the main screen starts, so the first points dialog reads 30.
		slidingbtxc.getInstance(RuntimeEnvironment.getApplication()).slidjsd(30);
		main = startMain();
		addAlbum("二");
		assertTrue(pressAdd().startsWith("您目前拥有积分数为：30个"));
		// Declining keeps all 30 points.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(30f, balance(), 0);
		assertFalse(dialog().isShowing());
		assertTrue(pressAdd().startsWith("您目前拥有积分数为：30个"));

		// Accepting brings the balance from 30 to 0, so after one more album the zero-points
		// dialog comes back.
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("消费成功", ShadowToast.getTextOfLatestToast());
		assertEquals(0f, balance(), 0);
		addAlbum("三");
		assertTrue(pressAdd().startsWith("当前积分:0"));
	}
}

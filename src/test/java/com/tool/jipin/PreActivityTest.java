/*
 * Drives the effects screen under Robolectric after the setup picks the first album. Switching
 * effects off must leave their animation and sound out of the show. The frame list stays behind a
 * points dialog until 50 points are spent. The stubbed ad SDK supplies the points account and the
 * video result that these tests set.
 */
package com.tool.jipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.AnimationDrawable;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.GridView;

import java.io.File;

import net.slidingmenu.tools.os.slidingbtxc;
import net.slidingmenu.tools.video.slidingcbxc;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PreActivityTest extends AppTest {
	@Before
	public void pickTheExampleAlbum() {
		startMain();
		tapCell((GridView) main.findViewById(R.id.main_grid), 0);
	}

	private PreActivity effects() {
		click(main, R.id.main_button_effect);
		return next(main, PreActivity.class);
	}

	private void tap(PreActivity pre, String key) {
		Preference preference = pre.findPreference(key);
		// Clicks the row at the preference's order index, which assumes each preference's order
		// equals its row in the list.
		pre.getListView().performItemClick(null, preference.getOrder(), 0);
		idle();
	}

	private ListPreference frames(PreActivity pre) {
		return (ListPreference) pre.findPreference("list_choose");
	}

	@Test
	public void switchedOffEffectsAreLeftOutOfTheShow() {
		PreActivity pre = effects();
		tap(pre, "check_welcom");
		tap(pre, "check_heart");
		tap(pre, "check_voice");
		PhotoActivity photo = play();
		// With the welcome effect off, its view keeps a static drawable instead of an animation.
		assertFalse(photo.findViewById(R.id.anim_welcom).getBackground() instanceof AnimationDrawable);
		assertEquals(R.drawable.welcom_temp, background(photo, R.id.anim_welcom));
		assertEquals(R.drawable.heart_temp, background(photo, R.id.anim_yanhua5));
		assertFalse(players.get(0).isPlaying());
	}

	@Test
	public void framesAreLockedUntilFiftyPointsAreSpent() {
		PreActivity pre = effects();
		tap(pre, "list_choose");
		// Locked frames open no list dialog; a points message dialog with a preview image shows
		// instead.
		assertNull(frames(pre).getDialog());
		String message = shadowOf(dialog()).getMessage().toString();
		assertTrue(message.startsWith("当前积分:0") && message.contains("只需50积分即可解锁全部相框"));
		assertNotNull(dialog().findViewById(R.id.pre_pic));

		// Makes the stub rewarded video report watched, so its listener gets the finished
		// callback.
		slidingcbxc.watched = true;
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("您获得了5个金币的奖励", ShadowToast.getTextOfLatestToast());
		assertEquals(5f, public_interface.balance, 0);
		// Five points fall short of fifty, so no lock_pre file is expected under filePath.
		assertFalse(new File(public_interface.filePath, public_interface.lock_pre).exists());
	}

	@Test
	public void unlockedFramesStayUnlockedAndTheChosenOneIsShown() {
		// The stub points account is one object for the whole process, so these 50 points are what
		// the dialog reports.
		slidingbtxc.getInstance(RuntimeEnvironment.getApplication()).slidjsd(50);
		returnToMain();
		PreActivity pre = effects();
		tap(pre, "list_choose");
		assertTrue(shadowOf(dialog()).getMessage().toString().startsWith("您目前拥有积分数为：50个"));
		press(AlertDialog.BUTTON_POSITIVE);
		// The positive button spends all 50 points, leaving 0.
		assertEquals(0f, public_interface.balance, 0);

		// A fresh main screen checks that the unlock outlasts the first launch.
		main = startMain();
		pre = effects();
		tap(pre, "list_choose");
		assertTrue(frames(pre).getDialog().isShowing());
		((AlertDialog) frames(pre).getDialog()).getListView().performItemClick(null, 2, 0);
		idle();
		// Row 2 counts from zero, so it picks value 3 and the photo_bg3 background.
		assertEquals("3", frames(pre).getValue());
		assertEquals(R.drawable.photo_bg3, background(play(), R.id.photo_bg));
	}
}

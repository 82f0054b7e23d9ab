/*
 * Robolectric tests of the main screen. They cover the example album copied on first start,
 * picking an album, and adding, deleting and editing albums. They also cover the speed setting,
 * help, pressing back twice to exit, and pressed button images. Each test starts MainActivity
 * through AppTest, so it begins with no album picked and with the example album that the first
 * start copies under jipin.
 */
package com.tool.jipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {
	/**
	 * Text of a view inside one grid cell; the grid must be laid out, so callers idle first.
	 */
	private String cellText(GridView grid, int position, int id) {
		return ((TextView) grid.getChildAt(position).findViewById(id)).getText().toString();
	}

	@Test
	public void firstStartCopiesTheExampleAlbumOnce() {
		MainActivity main = startMain();
		// All four example pictures must exist and have content.
		for (String name : new String[] {"a.jpg", "b.jpg", "c.jpg", "d.jpg"})
			assertTrue(name, new File(jipin + "示例相册/" + name).length() > 0);
		assertTrue(new File(jipin + "song.mp3").length() > 0);
		GridView grid = (GridView) main.findViewById(R.id.main_grid);
		idle();
		assertEquals("示例相册", cellText(grid, 0, R.id.main_grid_name));
		assertEquals("( 4 )", cellText(grid, 0, R.id.main_grid_number));
		assertNotNull(((BitmapDrawable) ((ImageView) grid.getChildAt(0).findViewById(R.id.main_grid_imag)).getDrawable()).getBitmap());

		// A second start must not copy again: the deleted example picture stays gone.
		assertTrue(new File(jipin + "示例相册/b.jpg").delete());
		startMain();
		assertFalse(new File(jipin + "示例相册/b.jpg").exists());
	}

	@Test
	public void albumButtonsNeedAPickedAlbumAndATapPicksIt() {
		MainActivity main = startMain();
		// Without a picked album, each of these four buttons toasts the same prompt and opens
		// nothing.
		for (int id : new int[] {R.id.main_button_update, R.id.main_button_delete, R.id.main_button_insert, R.id.main_button_play}) {
			click(main, id);
			assertEquals("请先选择相册", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(main).getNextStartedActivity());
		}
		GridView grid = (GridView) main.findViewById(R.id.main_grid);
		tapCell(grid, 0);
		assertEquals(new File(jipin + "示例相册"), new File(public_interface.albumPath));
		// The picked cell's background becomes the bg_album colour.
		assertEquals(main.getResources().getColor(R.color.bg_album), ((ColorDrawable) grid.getChildAt(0).getBackground()).getColor());
	}

	private void newAlbum(MainActivity main, String name) {
		click(main, R.id.main_button_add);
		((EditText) dialog().findViewById(R.id.editext_add)).setText(name);
		press(AlertDialog.BUTTON_POSITIVE);
	}

	@Test
	public void newAlbumMakesAFolderAndACell() {
		MainActivity main = startMain();
		GridView grid = (GridView) main.findViewById(R.id.main_grid);
		// A name containing .. leaves the grid at its single cell.
		newAlbum(main, "../外面");
		assertEquals(1, grid.getCount());
		newAlbum(main, "旅行");
		assertTrue(new File(jipin + "旅行").isDirectory());
		idle();
		assertEquals(2, grid.getCount());
		// A new album starts empty, shown as "( 0 )".
		assertEquals("( 0 )", cellText(grid, 1, R.id.main_grid_number));

		// After the folder is removed and the app restarts, an empty name must create no folder,
		// leaving only the example album.
		new File(jipin + "旅行").delete();
		newAlbum(startMain(), "");
		assertEquals(1, new File(jipin).list((dir, name) -> new File(dir, name).isDirectory()).length);
	}

	@Test
	public void deleteAlbumAsksFirst() {
		MainActivity main = startMain();
		GridView grid = (GridView) main.findViewById(R.id.main_grid);
		tapCell(grid, 0);
		click(main, R.id.main_button_delete);
		// Cancel keeps the album and its pictures.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(new File(jipin + "示例相册/a.jpg").exists());
		click(main, R.id.main_button_delete);
		// Confirm removes the folder and its cell, and clears the picked album path.
		press(AlertDialog.BUTTON_POSITIVE);
		assertFalse(new File(jipin + "示例相册").exists());
		assertEquals(0, grid.getCount());
		assertNull(public_interface.albumPath);
	}

	@Test
	public void editAlbumListsAndDeletesPictures() {
		MainActivity main = startMain();
		tapCell((GridView) main.findViewById(R.id.main_grid), 0);
		click(main, R.id.main_button_update);
		UpdateActivity update = next(main, UpdateActivity.class);
		ListView list = (ListView) update.findViewById(R.id.update_list);
		idle();
		assertEquals(4, list.getCount());
		View row = list.getChildAt(0);
		String name = ((TextView) row.findViewById(R.id.list_text_update)).getText().toString();
		// Row order is not fixed, so any of the four example names is accepted.
		assertTrue(name.matches("[abcd]\\.jpg"));
		assertNotNull(((ImageView) row.findViewById(R.id.list_image_update)).getDrawable());
		row.findViewById(R.id.button_update_delete).performClick();
		// Confirming the row's delete dialog removes the file and the row: 4 rows become 3.
		press(AlertDialog.BUTTON_POSITIVE);
		assertFalse(new File(jipin + "示例相册/" + name).exists());
		assertEquals(3, list.getCount());

		// An empty folder set as the picked album makes UpdateActivity toast that it has no
		// pictures.
		new File(jipin + "空").mkdir();
		public_interface.albumPath = jipin + "空";
		click(main, R.id.main_button_update);
		next(main, UpdateActivity.class);
		assertEquals("该相册没有图片资源，请添加……", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void speedIsSetInSecondsAndDefaultsToThree() {
		MainActivity main = startMain();
		click(main, R.id.main_button_setting);
		((EditText) dialog().findViewById(R.id.editext_setting)).setText("5");
		press(AlertDialog.BUTTON_POSITIVE);
		// Input is in seconds: 5 becomes 5000 ms.
		assertEquals(5000, public_interface.interval);
		click(main, R.id.main_button_setting);
		// A blank field gives 3000.
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(3000, public_interface.interval);
		// The 11-digit value does not fit an int, and 3000000 seconds times 1000 is 3,000,000,000
		// ms, beyond the int maximum of 2,147,483,647; after each, interval reads 3000.
		for (String tooLarge : new String[] {"99999999999", "3000000"}) {
			click(main, R.id.main_button_setting);
			((EditText) dialog().findViewById(R.id.editext_setting)).setText(tooLarge);
			press(AlertDialog.BUTTON_POSITIVE);
			assertEquals(3000, public_interface.interval);
		}
	}

	@Test
	public void helpShowsTheInstructions() {
		MainActivity main = startMain();
		click(main, R.id.main_button_info);
		assertTrue(shadowOf(dialog()).getMessage().toString().startsWith("使用说明"));
	}

	@Test
	public void secondBackPressExits() {
		MainActivity main = startMain();
		// The first back press only warns.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
		// The second press finishes the activity and kills the process.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void touchingAButtonShowsItsPressedImage() {
		MainActivity main = startMain();
		Button add = (Button) main.findViewById(R.id.main_button_add);
		long t = SystemClock.uptimeMillis();
		// ACTION_DOWN swaps in the pressed image main_add2, and ACTION_UP restores main_add1.
		add.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(R.drawable.main_add2, shadowOf(add.getBackground()).getCreatedFromResId());
		add.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals(R.drawable.main_add1, shadowOf(add.getBackground()).getCreatedFromResId());
	}
}

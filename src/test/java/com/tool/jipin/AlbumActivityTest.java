/*
 * Robolectric tests of the picture-adding path: from the main screen's first album, through
 * AlbumActivity and GridActivity, to the files copied into that album. Files with picture-like
 * names and short text bodies are written under external storage. The test expects 1.jpg, 2.PNG
 * and 3.gif to count in Camera but not notes.txt. A second test checks that with only the app's
 * own folder on storage, nothing is offered and the not-found toast shows.
 */
package com.tool.jipin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AlbumActivityTest extends AppTest {
	/**
	 * Parent folders are created first, so a path of any depth under external storage works.
	 */
	private File write(String path, String content) throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content.getBytes("UTF-8"));
		return file;
	}

	/**
	 * Resource id from which the cell's selection-mark drawable was built.
	 */
	private int mark(GridView pics, int position) {
		return shadowOf(((ImageView) pics.getChildAt(position).findViewById(R.id.grid_select)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void chosenPicturesAreCopiedIntoThePickedAlbum() throws Exception {
		File camera = write("DCIM/Camera/1.jpg", "one").getParentFile();
		write("DCIM/Camera/2.PNG", "two");
		write("DCIM/Camera/3.gif", "three");
		write("DCIM/Camera/notes.txt", "not a picture");
		write("Pictures/4.jpeg", "four");
		MainActivity main = startMain();
		GridView mainGrid = (GridView) main.findViewById(R.id.main_grid);
		tapCell(mainGrid, 0);

		click(main, R.id.main_button_insert);
		AlbumActivity album = next(main, AlbumActivity.class);
		ListView list = (ListView) album.findViewById(R.id.pic_list);
		idle();
		// Two rows, Camera and Pictures; the jipin tree holding the example album is skipped.
		assertEquals(2, list.getCount());
		int row = -1;
		// Row order follows the scan order, so the Camera row is found by its text.
		for (int i = 0; i < 2; i++)
			if (((TextView) list.getChildAt(i).findViewById(R.id.list_text_album)).getText().toString().equals("Camera ( 3 )"))
				row = i;
		list.performItemClick(list.getChildAt(row), row, 0);
		assertEquals(camera, new File(public_interface.gridPath));

		GridActivity grid = next(album, GridActivity.class);
		// AlbumActivity finishes right after starting the grid.
		assertTrue(album.isFinishing());
		GridView pics = (GridView) grid.findViewById(R.id.gridview);
		idle();
		assertEquals(3, pics.getCount());
		tapCell(pics, 0);
		tapCell(pics, 1);
		tapCell(pics, 2);
		// Tapping cell 1 a second time deselects it, leaving cells 0 and 2 chosen.
		tapCell(pics, 1);
		assertEquals(R.drawable.select_yes, mark(pics, 0));
		assertEquals(R.drawable.select_no, mark(pics, 1));
		click(grid, R.id.button_ok);
		assertEquals("成功添加2张图片", ShadowToast.getTextOfLatestToast());
		assertTrue(grid.isFinishing());

		// This takes the grid's order to be the order of Camera's non-.txt listing, so shown[0]
		// and shown[2] are the names in the chosen cells.
		String[] shown = camera.list((dir, name) -> !name.endsWith(".txt"));
		String[] chosen = {shown[0], shown[2]};
		for (String name : camera.list()) {
			File copy = new File(jipin + "示例相册/" + name);
			// Every Camera file is checked: exactly the two chosen ones exist in the example
			// album, with identical bytes.
			assertEquals(name, Arrays.asList(chosen).contains(name), copy.exists());
			if (copy.exists())
				assertArrayEquals(Files.readAllBytes(new File(camera, name).toPath()), Files.readAllBytes(copy.toPath()));
		}
		returnToMain();
		// The example album's 4 pictures plus the 2 copied give "( 6 )" once MainActivity has come
		// back to the front.
		assertEquals("( 6 )", ((TextView) mainGrid.getChildAt(0).findViewById(R.id.main_grid_number)).getText().toString());
	}

	@Test
	public void theAppsOwnAlbumsAreNotOffered() {
		startMain();
		tapCell((GridView) main.findViewById(R.id.main_grid), 0);
		click(main, R.id.main_button_insert);
		AlbumActivity album = next(main, AlbumActivity.class);
		assertEquals(0, ((ListView) album.findViewById(R.id.pic_list)).getCount());
		assertEquals("没有找到您手机中的图片", ShadowToast.getTextOfLatestToast());
	}
}

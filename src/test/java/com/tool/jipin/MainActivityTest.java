package com.tool.jipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;

public class MainActivityTest extends AppTest {
	@Test
	public void firstStartCopiesTheExampleAlbumOnce() {
		MainActivity main = startMain();
		for (String name : new String[] {"a.jpg", "b.jpg", "c.jpg", "d.jpg"})
			assertTrue(name, new File(jipin + "示例相册/" + name).length() > 0);
		assertTrue(new File(jipin + "song.mp3").length() > 0);
		GridView grid = (GridView) main.findViewById(R.id.main_grid);
		idle();
		assertEquals("示例相册", ((TextView) grid.getChildAt(0).findViewById(R.id.main_grid_name)).getText().toString());
		assertEquals("( 4 )", ((TextView) grid.getChildAt(0).findViewById(R.id.main_grid_number)).getText().toString());
		assertNotNull(((BitmapDrawable) ((ImageView) grid.getChildAt(0).findViewById(R.id.main_grid_imag)).getDrawable()).getBitmap());

		assertTrue(new File(jipin + "示例相册/b.jpg").delete());
		startMain();
		assertFalse(new File(jipin + "示例相册/b.jpg").exists());
		assertEquals(3, new File(jipin + "示例相册").list().length);
	}
}

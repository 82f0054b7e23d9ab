/*
 * Tests the music picker. Files ending in .mp3 in any case are listed by name and others are not.
 * Picking one sets public_interface.musicPath and closes the picker, and the slideshow then plays
 * that file. A second test removes song.mp3, which the first start copied and which is the only
 * mp3 left, and expects the not-found toast.
 */
package com.tool.jipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class MusicActivityTest extends AppTest {
	@Test
	public void pickedMp3IsPlayedInTheSlideshow() throws Exception {
		File music = new File(Environment.getExternalStorageDirectory(), "Music/周末.MP3");
		music.getParentFile().mkdirs();
		// Empty files are enough, since the scan reads only names.
		music.createNewFile();
		new File(Environment.getExternalStorageDirectory(), "铃声.mp3").createNewFile();
		new File(Environment.getExternalStorageDirectory(), "歌词.txt").createNewFile();
		startMain();
		click(main, R.id.main_button_music);
		MusicActivity picker = next(main, MusicActivity.class);
		ListView list = (ListView) picker.findViewById(R.id.music_list);
		idle();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++)
			names.add(((TextView) list.getChildAt(i).findViewById(R.id.list_text_music)).getText().toString());
		// Row order follows the walk, so names are checked by membership; the list itself is the
		// failure message.
		assertTrue(names.toString(), names.contains("周末.MP3") && names.contains("铃声.mp3") && !names.contains("歌词.txt"));
		int row = names.indexOf("周末.MP3");
		list.performItemClick(list.getChildAt(row), row, 0);
		assertEquals(music.getAbsolutePath(), public_interface.musicPath);
		assertTrue(picker.isFinishing());

		// ShadowMediaPlayer needs media info for this path before the slideshow can prepare it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
		tapCell((GridView) main.findViewById(R.id.main_grid), 0);
		play();
		// This test creates only one player, the slideshow's, so index 0 is it.
		assertEquals(DataSource.toDataSource(music.getAbsolutePath()), shadowOf(players.get(0)).getDataSource());
		assertTrue(players.get(0).isPlaying());
	}

	@Test
	public void noMp3SaysSo() {
		startMain();
		// Deleted after startMain, because the first start is what copies song.mp3.
		new File(jipin + "song.mp3").delete();
		click(main, R.id.main_button_music);
		next(main, MusicActivity.class);
		assertEquals("没有找到您手机中mp3格式的音乐", ShadowToast.getTextOfLatestToast());
	}
}

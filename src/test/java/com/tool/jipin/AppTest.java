/*
 * Base for the app's Robolectric tests. Before each test, resetApp puts every public_interface
 * static and the slidingbtxc balance back, and registers the example song with ShadowMediaPlayer.
 * The helpers act as a user would and flush the main looper afterwards, so posted work has run
 * before assertions. next turns the intent one activity fired into a running activity, because
 * Robolectric does not launch it on its own.
 */
package com.tool.jipin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import net.slidingmenu.tools.os.slidingbtxc;
import net.slidingmenu.tools.video.slidingcbxc;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The app's statics and the stand-in's points outlive a test; each test starts from a clean state. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * The app's root folder on external storage, with a trailing slash; tests append album names
	 * to it.
	 */
	protected String jipin;
	protected MainActivity main;
	private ActivityController<MainActivity> mainController;
	/**
	 * Every MediaPlayer created during the test, in creation order, so players.get(0) belongs to
	 * the first show.
	 */
	protected final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	@Before
	public void resetApp() {
		jipin = Environment.getExternalStorageDirectory().getAbsolutePath() + "/jipin/";
		// Set before any activity starts, so every test works under the same folder tree.
		public_interface.mainPath = jipin;
		public_interface.exPath = jipin + "示例相册/";
		public_interface.filePath = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath() + "/";
		public_interface.albumPath = null;
		public_interface.gridPath = null;
		public_interface.musicPath = null;
		// 3000 ms is the default that MainActivityTest expects the speed setting to fall back to.
		public_interface.interval = 3000;
		public_interface.isAdCanShow = false;
		public_interface.isConsume = false;
		public_interface.balance = 0;
		slidingbtxc account = slidingbtxc.getInstance(RuntimeEnvironment.getApplication());
		// Passes the current slifysd value to sligusd, which AlbumGateTest relies on to start each
		// test at a balance of 0.
		account.sligusd((int) account.slifysd());
		slidingcbxc.watched = false;
		// ShadowMediaPlayer must know a data source's media info before that source can be
		// prepared; this one declares a 1000 ms duration for the copied song.mp3.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(jipin + "song.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	protected MainActivity startMain() {
		// setup runs create, start, resume and the other startup steps; the controller is kept so
		// returnToMain can cycle this same instance.
		mainController = Robolectric.buildActivity(MainActivity.class).setup();
		return main = mainController.get();
	}

	/** The user leaves MainActivity for another screen and comes back to it. */
	protected void returnToMain() {
		// Stops and restarts the same instance so its on-return callbacks run, then flushes the
		// work they posted.
		mainController.pause().stop().restart().start().resume();
		idle();
	}

	/** Starts the activity that the given one asked for, as the system would. */
	protected <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails at once if the activity asked for a different screen.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The play button, with an album picked. */
	protected PhotoActivity play() {
		click(main, R.id.main_button_play);
		return next(main, PhotoActivity.class);
	}

	protected int background(Activity activity, int id) {
		// Resource id from which the view's background drawable was created, read through the
		// shadow.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	protected void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	protected void tapCell(GridView grid, int position) {
		idle();
		// Idles first as well, so the grid has laid out its children and getChildAt(position) is
		// not null.
		grid.performItemClick(grid.getChildAt(position), position, 0);
		idle();
	}

	protected AlertDialog dialog() {
		// The latest dialog shown anywhere, so callers must open the one they want just before
		// using it.
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	protected void press(int which) {
		dialog().getButton(which).performClick();
		idle();
	}

	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}

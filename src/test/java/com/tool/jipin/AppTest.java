package com.tool.jipin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import net.slidingmenu.tools.os.slidingbtxc;
import net.slidingmenu.tools.video.slidingcbxc;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The app's statics and the stand-in's points outlive a test; each test starts from a clean state. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected String jipin;

	@Before
	public void resetApp() {
		jipin = Environment.getExternalStorageDirectory().getAbsolutePath() + "/jipin/";
		public_interface.mainPath = jipin;
		public_interface.exPath = jipin + "示例相册/";
		public_interface.filePath = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath() + "/";
		public_interface.albumPath = null;
		public_interface.gridPath = null;
		public_interface.musicPath = null;
		public_interface.value = 3000;
		public_interface.isAdCanShow = false;
		public_interface.isConsume = false;
		public_interface.balacne = 0;
		slidingbtxc account = slidingbtxc.getInstance(RuntimeEnvironment.getApplication());
		account.sligusd((int) account.slifysd());
		slidingcbxc.watched = false;
	}

	protected MainActivity startMain() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Starts the activity that the given one asked for, as the system would. */
	protected <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	protected void tapCell(GridView grid, int position) {
		idle();
		grid.performItemClick(grid.getChildAt(position), position, 0);
		idle();
	}

	protected AlertDialog dialog() {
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

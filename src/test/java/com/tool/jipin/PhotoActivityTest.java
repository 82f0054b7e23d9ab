/*
 * Tests the slideshow PhotoActivity on the example album: effect and picture timing against
 * public_interface.interval, and the frame animations, background and music at start. Other tests
 * cover an empty album, a shake that vibrates and changes the effect, and stopping from the menu
 * or with back. They also check that the wake lock, sensor listener, player and timers are
 * released when the system destroys the show. Choreographer frames are paused and the main looper
 * clock is moved by hand, so effect counts change only at the times the tests name.
 */
package com.tool.jipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class PhotoActivityTest extends AppTest {
	@Before
	public void pickTheExampleAlbum() {
		// Picks the example album so play() has one to show.
		startMain();
		tapCell((GridView) main.findViewById(R.id.main_grid), 0);
		// Frames are not drawn on their own, so the clock moves only as the test advances it.
		ShadowChoreographer.setPaused(true);
	}

	/**
	 * Moves the main looper's clock forward by ms and runs every task that falls due.
	 */
	private void advance(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The colour of the picture shown: each example picture has its own. */
	private int picture(PhotoActivity photo) {
		// Top-left pixel of the shown bitmap; comparing two reads tells whether the picture
		// changed.
		return ((BitmapDrawable) ((ImageView) photo.findViewById(R.id.photo_album)).getDrawable()).getBitmap().getPixel(0, 0);
	}

	private List<Animation> effects(PhotoActivity photo) {
		// Every animation started on the picture view, in order; the list size is the number of
		// effects shown so far.
		return shadowOf((View) photo.findViewById(R.id.photo_album)).getAnimations();
	}

	private Class<?> lastEffect(PhotoActivity photo) {
		List<Animation> shown = effects(photo);
		// Each effect is wrapped in an AnimationSet whose first child is the effect itself.
		return ((AnimationSet) shown.get(shown.size() - 1)).getAnimations().get(0).getClass();
	}

	@Test
	public void albumIsPlayedInTurnAtTheSetSpeedWithEffectsFrameAndMusic() {
		// With a 2000 ms interval, the assertions below put the first step at 3000 ms and the next
		// at 5000 ms.
		public_interface.interval = 2000;
		PhotoActivity photo = play();
		int first = picture(photo);
		assertEquals(1, effects(photo).size());
		assertEquals(Rotate3dAnimation.class, lastEffect(photo));
		assertTrue(((AnimationDrawable) photo.findViewById(R.id.anim_welcom).getBackground()).isRunning());
		assertTrue(((AnimationDrawable) photo.findViewById(R.id.anim_yanhua3).getBackground()).isRunning());
		assertEquals(R.drawable.photo_bg1, background(photo, R.id.photo_bg));
		assertEquals(DataSource.toDataSource(jipin + "song.mp3"), shadowOf(players.get(0)).getDataSource());
		assertTrue(players.get(0).isPlaying());

		// At 2999 ms there is still one effect; one more ms starts the second.
		advance(2999);
		assertEquals(1, effects(photo).size());
		advance(1);
		assertEquals(2, effects(photo).size());
		assertEquals(Rotate3dAnimation.class, lastEffect(photo));
		// The second effect still shows the first picture; the picture changes at the following
		// step, 2000 ms later.
		assertEquals(first, picture(photo));
		advance(2000);
		assertEquals(3, effects(photo).size());
		assertNotEquals(first, picture(photo));
	}

	@Test
	public void emptyAlbumShowsNothing() {
		new File(jipin + "空").mkdir();
		public_interface.albumPath = jipin + "空";
		PhotoActivity photo = play();
		assertTrue(ShadowToast.showedToast("该相册没有图片资源，请添加……"));
		// Ten seconds with an empty album never set a picture.
		advance(10000);
		assertNull(((ImageView) photo.findViewById(R.id.photo_album)).getDrawable());
	}

	@Test
	public void shakeVibratesAndMovesToTheNextEffect() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		PhotoActivity photo = play();

		// A reading of 17 on every axis does not vibrate, but 18 on a single axis does.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {17, 17, -17}).build());
		assertFalse(shadowOf(vibrator).isVibrating());
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, -18}).build());
		assertTrue(shadowOf(vibrator).isVibrating());
		// Entry 1 of the pattern, the first vibration length, is 300 ms.
		assertEquals(300, shadowOf(vibrator).getPattern()[1]);
		// A further shake reading on x, then 4000 ms, leaves TranslateAnimation as the latest
		// effect.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {18, 0, 0}).build());
		advance(4000);
		assertEquals(TranslateAnimation.class, lastEffect(photo));
	}

	@Test
	public void stopFromTheMenuOrBackEndsTheShow() {
		PhotoActivity photo = play();
		photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		RoboMenu menu = new RoboMenu(photo);
		photo.onCreateOptionsMenu(menu);
		assertEquals("停止", menu.findItem(1).getTitle().toString());
		// Selects menu item 1, the stop item, through the window, as a tap on the options menu
		// would.
		assertTrue(photo.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, 1, 0));
		assertStopped(photo, players.get(0));

		photo = play();
		// The back key must stop the second show the same way.
		photo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertStopped(photo, players.get(1));
	}

	@Test
	public void aShowDestroyedByTheSystemLetsGoOfLockSensorMusicAndTimers() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		click(main, R.id.main_button_play);
		ActivityController<PhotoActivity> show = Robolectric.buildActivity(PhotoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
		PhotoActivity photo = show.get();
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		// Pausing and resuming must take the wake lock again.
		show.pause().resume();
		assertTrue(lock.isHeld());
		show.pause();
		// Pausing alone releases it.
		assertFalse(lock.isHeld());
		// After a full teardown the lock stays released, the sensor listener is gone, and the
		// player has reached END, the state after release.
		show.resume().pause().stop().destroy();
		assertFalse(lock.isHeld());
		assertFalse(shadowOf(sensors).hasListener(photo));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
		int shown = effects(photo).size();
		// No new effects over ten seconds means the show's timers stopped.
		advance(10000);
		assertEquals(shown, effects(photo).size());
	}

	private void assertStopped(PhotoActivity photo, MediaPlayer player) {
		assertFalse(player.isPlaying());
		assertTrue(photo.isFinishing());
		// Stopping also kills the process.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		int shown = effects(photo).size();
		advance(10000);
		assertEquals(shown, effects(photo).size());
		// Clears the killed record, so a second stop in the same test is checked afresh.
		ShadowProcess.clearKilledProcesses();
	}
}

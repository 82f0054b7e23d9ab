/*
 * Runs a full-screen slideshow of the pictures in the album folder. onCreate lists the file names,
 * then two runnables on one Handler take turns: threadBegin shows the current picture with an
 * entry animation, and threadEnd plays the matching exit animation and advances the index. The
 * effect is picked from num, which each hard shake seen by the accelerometer increments, so
 * shaking changes later transitions. onResume applies the stored settings for the welcome and
 * heart frame animations, the background frame and looping music, and holds a wake lock until
 * onPause. Back and the stop menu item tear all of this down and kill the process.
 */
package com.tool.jipin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

public class PhotoActivity extends Activity implements SensorEventListener {
	// =====变量声明
	private int pic_size, currentPicIndex = 0, num = 0, lenth = 0;
	private public_interface inter;

	private Handler handler;

	private Vibrator vibrator = null;
	private SensorManager sensorManager = null;
	private PowerManager powerManager = null;
	private WakeLock wakeLock = null;

	private ArrayList<String> picFiles;

	private AnimationSet animationSetBegin;
	private AnimationSet animationSetEnd;

	private ImageView photo_album, photo_bg;
	private ImageView anim_welcom;
	private ImageView anim_yanhua1;
	private ImageView anim_yanhua2;
	private ImageView anim_yanhua3;
	private ImageView anim_yanhua4;
	private ImageView anim_yanhua5;

	private AnimationDrawable drawable_welcom;
	private AnimationDrawable drawable_yanhua1;
	private AnimationDrawable drawable_yanhua2;
	private AnimationDrawable drawable_yanhua3;
	private AnimationDrawable drawable_yanhua4;
	private AnimationDrawable drawable_yanhua5;

	private MediaPlayer myPlayer;

	private boolean is_check_welcom, is_check_heart, is_check_voice;

	private int choose_bg;

	// 该类SharedPreferences是android中的一种保存少量数据的方法，主要用来保留一些操作界面的状态。
	private SharedPreferences preference;

	// =====onCreate
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_photo);

		// For example, a screen width of 720 gives 1080, which is passed as the size argument to
		// getOptBitmap for every picture.
		pic_size = (int) (public_interface.screen_width * 1.5);
		inter = new public_interface();
		picFiles = new ArrayList<String>();

		// 获得SharedPreferences对象
		preference = PreferenceManager.getDefaultSharedPreferences(this);

		photo_album = findViewById(R.id.photo_album);
		photo_bg = findViewById(R.id.photo_bg);
		anim_yanhua1 = findViewById(R.id.anim_yanhua1);
		anim_yanhua2 = findViewById(R.id.anim_yanhua2);
		anim_yanhua3 = findViewById(R.id.anim_yanhua3);
		anim_yanhua4 = findViewById(R.id.anim_yanhua4);
		anim_yanhua5 = findViewById(R.id.anim_yanhua5);
		anim_welcom = findViewById(R.id.anim_welcom);

		drawable_welcom = (AnimationDrawable) anim_welcom.getBackground();
		drawable_yanhua1 = (AnimationDrawable) anim_yanhua1.getBackground();
		drawable_yanhua2 = (AnimationDrawable) anim_yanhua2.getBackground();
		drawable_yanhua3 = (AnimationDrawable) anim_yanhua3.getBackground();
		drawable_yanhua4 = (AnimationDrawable) anim_yanhua4.getBackground();
		drawable_yanhua5 = (AnimationDrawable) anim_yanhua5.getBackground();

		// =====相关各种初始化
		// 初始化vibrator对象
		vibrator = (Vibrator) getApplication().getSystemService(
				Service.VIBRATOR_SERVICE);
		// 初始化传感器对象 SensorManager完成对传感器的管理
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// 注册加速度传感器监听，采用普通采样频率
		sensorManager.registerListener(this, sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);

		// 初始化wakeLock对象
		// 电源管理
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// 创建一个新的wakeLock
		// FULL_WAKE_LOCK：保持屏幕和键盘背光全亮
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
		myPlayer = new MediaPlayer();
		handler = new Handler();

		// The list must be filled before lenth is read, and the slideshow starts only when the
		// list is non-empty, since both runnables take currentPicIndex % lenth, which would divide
		// by zero for an empty album.
		getPicFiles();
		lenth = picFiles.size();
		if (lenth == 0) {
			Toast.makeText(PhotoActivity.this, "该相册没有图片资源，请添加……",
					Toast.LENGTH_LONG).show();
		} else {
			handler.post(threadBegin);
		}

		Toast.makeText(PhotoActivity.this, "摇一摇更换动画效果", Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * 相册开始动画 Runnable
	 * */
	Runnable threadBegin = new Runnable() {
		@Override
		public void run() {
			// A fresh set is built on each run so animations from earlier cycles do not pile up.
			// The picture at currentPicIndex is loaded before the entry effect starts.
			animationSetBegin = new AnimationSet(true);
			animationSetBegin.reset();
			photo_album.setImageBitmap(inter.getOptBitmap(
					public_interface.albumPath + File.separator
							+ picFiles.get(currentPicIndex % lenth), pic_size,
					false));

			// num % 4 picks the effect: 0 is the X-axis 3D rotation, 1 the Y-axis 3D rotation, 2 a
			// slide up from below, and 3 a combined spin, grow and fade in. num is read again in
			// threadEnd, so a shake between the two runs can pair an entry with a different exit.
			switch (num % 4) {
			case 0:
				animationSetBegin.addAnimation(X_3dAnimation(1));
				break;
			case 1:
				animationSetBegin.addAnimation(Y_3dAnimation(1));
				break;
			case 2:
				animationSetBegin.addAnimation(translateAnimation_down(1));
				break;
			case 3:
				animationSetBegin.addAnimation(rotateAnimation(1));
				animationSetBegin.addAnimation(scaleAnimation(1));
				animationSetBegin.addAnimation(alphaAnimation(1));
				break;
			default:
				break;
			}

			photo_album.startAnimation(animationSetBegin);
			// threadEnd is posted interval + 1000 ms later, and the entry animation lasts interval
			// ms, so the picture rests for one second before leaving. For example, an interval of
			// 3000 starts the exit 4000 ms after this run.
			animationSetBegin.start();

			// 用postDelayed实现延时操作,第一个参数是要运行的操作。第二个则是延迟的时间，单位是毫秒
			handler.postDelayed(threadEnd, public_interface.interval + 1000);
		}
	};

	/**
	 * 相册结束动画 Runnable
	 * */
	Runnable threadEnd = new Runnable() {
		@Override
		public void run() {
			animationSetEnd = new AnimationSet(true);
			animationSetEnd.reset();
			// The index has not been advanced yet, so this reloads the same picture threadBegin
			// showed, and the exit effect plays on it.
			photo_album.setImageBitmap(inter.getOptBitmap(
					public_interface.albumPath + File.separator
							+ picFiles.get(currentPicIndex % lenth), pic_size,
					false));

			switch (num % 4) {
			case 0:
				animationSetEnd.addAnimation(X_3dAnimation(2));
				break;
			case 1:
				animationSetEnd.addAnimation(Y_3dAnimation(2));
				break;
			case 2:
				animationSetEnd.addAnimation(translateAnimation_down(2));
				break;
			case 3:
				animationSetEnd.addAnimation(rotateAnimation(2));
				// Passing 3 selects the shrink-to-nothing branch of scaleAnimation.
				animationSetEnd.addAnimation(scaleAnimation(3));
				animationSetEnd.addAnimation(alphaAnimation(2));
				break;
			default:
				break;
			}
			// The index advances only after the picture is loaded, so the next threadBegin shows
			// the following file. With 3 pictures, index 3 wraps back to the first.
			currentPicIndex++;
			photo_album.startAnimation(animationSetEnd);

			// threadBegin is posted after interval ms, the length of the exit animation, so the
			// next picture appears as the old one finishes leaving.
			animationSetEnd.start();

			// 用postDelayed实现延时操作,第一个参数是要运行的操作。第二个则是延迟的时间，单位是毫秒
			handler.postDelayed(threadBegin, public_interface.interval);
		}
	};

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// A device at rest reads about 9.8 m/s² from gravity alone, so a threshold of 17 on any
		// single axis takes a deliberate shake.
		int sensorType = event.sensor.getType();
		// values[0]:X轴 values[1]：Y轴 values[2]：Z轴
		float[] values = event.values;
		// 任一轴加速度超过阈值即视为摇动
		if ((sensorType == Sensor.TYPE_ACCELEROMETER)
				&& ((Math.abs(values[0]) > 17)
						|| (Math.abs(values[1]) > 17) || (Math
							.abs(values[2]) > 17))) {
			vibrator.vibrate(new long[] { 0, 300 }, -1); // 立即震动300ms，不重复
			// Every reading above the threshold advances num by one, so a shake spanning several
			// readings can skip over styles.
			num++;
		}
	}

	// 读取需要展示的图片存入数组
	@SuppressLint("DefaultLocale")
	public void getPicFiles() {
		// Clearing first makes repeated calls replace the list rather than append to it. The bare
		// name of every entry is stored, with no filtering by type, and is later joined to
		// albumPath. listFiles returns null when the folder is missing or unreadable, which leaves
		// the list empty, and the order it returns is not guaranteed.
		picFiles.clear();
		File[] files = new File(public_interface.albumPath).listFiles();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				picFiles.add(files[i].getName());
			}
		} else {
			return;
		}
	}

	/**
	 * X轴3D动画
	 * 
	 * @param temp
	 */
	public Animation X_3dAnimation(int temp) {
		Rotate3dAnimation rotation;
		// temp 1 builds the entry form with angles -90 to 0, and any other value builds the exit
		// form with 0 to 90. Both are centred on the screen and last interval ms.
		if (temp == 1) {
			rotation = new Rotate3dAnimation(-90, 0,
					public_interface.screen_width / 2,
					public_interface.screen_height / 2, 500, false, 1);
			rotation.setDuration(public_interface.interval);
		} else {
			rotation = new Rotate3dAnimation(0, 90,
					public_interface.screen_width / 2,
					public_interface.screen_height / 2, 500, true, 1);
			rotation.setDuration(public_interface.interval);
		}
		return rotation;
	}

	/**
	 * Y轴3D动画
	 * 
	 * @param temp
	 */
	public Animation Y_3dAnimation(int temp) {
		Rotate3dAnimation rotation;
		// Same as X_3dAnimation except that the last constructor argument is 2 instead of 1.
		if (temp == 1) {
			rotation = new Rotate3dAnimation(-90, 0,
					public_interface.screen_width / 2,
					public_interface.screen_height / 2, 500, false, 2);
			rotation.setDuration(public_interface.interval);
		} else {
			rotation = new Rotate3dAnimation(0, 90,
					public_interface.screen_width / 2,
					public_interface.screen_height / 2, 500, true, 2);
			rotation.setDuration(public_interface.interval);
		}
		return rotation;
	}

	/**
	 * alphaAnimation
	 * 
	 * @param temp
	 */
	public Animation alphaAnimation(int temp) {
		AlphaAnimation alphaIn;
		// The entry form fades from 0.1 to full opacity, and any other temp fades out completely.
		if (temp == 1) {
			alphaIn = new AlphaAnimation(0.1f, 1.0f);
			alphaIn.setDuration(public_interface.interval);
		} else {
			alphaIn = new AlphaAnimation(1.0f, 0f);
			alphaIn.setDuration(public_interface.interval);
		}
		return alphaIn;
	}

	/**
	 * rotateAnimation
	 * 
	 * @param temp
	 */
	public Animation rotateAnimation(int temp) {
		RotateAnimation rotation;
		// Both forms turn half a circle about the view's own centre: entry from 180 to 0 degrees,
		// exit from 0 to -180, so the picture keeps turning the same way across the change.
		if (temp == 1) {
			rotation = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF,
					0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			rotation.setDuration(public_interface.interval);
		} else {
			rotation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF,
					0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			rotation.setDuration(public_interface.interval);
		}
		return rotation;
	}

	/**
	 * scaleAnimation
	 * 
	 * @param temp
	 */
	public Animation scaleAnimation(int temp) {
		ScaleAnimation scale;
		// temp 1 grows from nothing to full size, temp 2 shrinks from double size to full size,
		// and any other value shrinks to nothing. All forms pivot on the view's centre.
		if (temp == 1) {
			scale = new ScaleAnimation(0f, 1f, 0f, 1f, RotateAnimation.RELATIVE_TO_SELF,
					0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		}
		else if(temp == 2){
			scale = new ScaleAnimation(2f, 1f, 2f, 1f, RotateAnimation.RELATIVE_TO_SELF,
					0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		}
		else {
			scale = new ScaleAnimation(1f, 0f, 1f, 0f, RotateAnimation.RELATIVE_TO_SELF,
					0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		}
		scale.setDuration(public_interface.interval);
		return scale;
	}

	/**
	 * translateAnimation (down to up)
	 * 
	 * @param temp
	 */
	public Animation translateAnimation_down(int temp) {
		TranslateAnimation translationUp;
		// Offsets are fractions of the view's own height. The entry form moves from one height
		// below up to rest, and the exit form moves from rest to one height above.
		if (temp == 1) {
			translationUp = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 1,
					TranslateAnimation.RELATIVE_TO_SELF, 0f);
		} 
		else {
			translationUp = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, -1f);
		}
		translationUp.setDuration(public_interface.interval);
		return translationUp;
	}
	
	/**
	 * translateAnimation (left to right)
	 * 
	 * @param temp
	 */
	public Animation translateAnimation_left(int temp) {
		TranslateAnimation translationLeft;
		// Offsets are fractions of the view's own width. The entry form moves in from one width to
		// the left, and the exit form moves out one width to the right.
		if (temp == 1) {
			translationLeft = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, -1,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0,
					TranslateAnimation.RELATIVE_TO_SELF, 0);
		} 
		else {
			translationLeft = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
					TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0,
					TranslateAnimation.RELATIVE_TO_SELF, 0);
		}
		translationLeft.setDuration(public_interface.interval);
		return translationLeft;
	}

	public void PlayMusic() {
		// A null path falls back to song.mp3 under mainPath, and that fallback is written back
		// into the shared static field. If the file does not exist, nothing plays.
		if (public_interface.musicPath == null)
			public_interface.musicPath = public_interface.mainPath + "song.mp3";

		File musicFile = new File(public_interface.musicPath);
		if (musicFile.exists()) {
			try {
				// reset returns a playing player to its idle state, which is the state
				// setDataSource needs.
				if (myPlayer.isPlaying()) {
					myPlayer.reset();
				}
				myPlayer.setDataSource(public_interface.musicPath);
				myPlayer.prepare();

				// The completion listener starts the same prepared player again, so the track
				// loops until it is reset.
				myPlayer.start();
				// 播放结束后重新开始，实现循环播放
				myPlayer.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						myPlayer.start();
					}
				});
			} catch (Exception e) {
				// Any failure during setup is only logged, and the slideshow carries on without
				// sound.
				e.printStackTrace();
				return;
			}
		}
	}

	public void StopMusic() {
		try {
			// Resetting rather than stopping leaves the player idle, so a later PlayMusic can load
			// the track again. A player that is not playing is left as it is.
			if (myPlayer.isPlaying()) {
				myPlayer.reset();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// MotionEvent类用于封装移动事件的处理,该类包括了事件类型和事件发生的坐标等各种属性
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch opens the options menu that holds the stop item. Returning false leaves the
		// event unconsumed.
		this.openOptionsMenu();
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is the id that onOptionsItemSelected matches.
		menu.add(Menu.NONE, 1, 0, "停止").setIcon(R.drawable.exit);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {

		case 1:
			// Pending runnables are removed so no transition fires after finish. The frame
			// animations are stopped only when the flags read in the last onResume show they were
			// started. The process is then killed outright.
			StopMusic();
			handler.removeCallbacks(threadBegin);
			handler.removeCallbacks(threadEnd);
			sensorManager.unregisterListener(this);
			if (is_check_welcom)
				drawable_welcom.stop();
			if (is_check_heart) {
				drawable_yanhua1.stop();
				drawable_yanhua2.stop();
				drawable_yanhua3.stop();
				drawable_yanhua4.stop();
				drawable_yanhua5.stop();
			}

			this.finish();
			android.os.Process.killProcess(android.os.Process.myPid());
			break;
		}
		return true;
	}

	// 点击返回健
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Same teardown as the stop menu item. Other keys get the default handling.
			StopMusic();
			handler.removeCallbacks(threadBegin);
			handler.removeCallbacks(threadEnd);
			sensorManager.unregisterListener(this);
			if (is_check_welcom)
				drawable_welcom.stop();
			if (is_check_heart) {
				drawable_yanhua1.stop();
				drawable_yanhua2.stop();
				drawable_yanhua3.stop();
				drawable_yanhua4.stop();
				drawable_yanhua5.stop();
			}

			this.finish();
			android.os.Process.killProcess(android.os.Process.myPid());
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	// 恢复界面时读取设置，启动动画、背景和音乐
	@Override
	protected void onResume() {
		// The lock is taken on every resume and released on every pause, so acquisitions on this
		// reference-counted lock never stack.
		wakeLock.acquire(); // 启用WakeLock，保持屏幕常亮
		super.onResume();

		// Every switch defaults to on and the frame choice defaults to "1". The list stores its
		// value as a string, so it is parsed here, and a non-numeric value would throw
		// NumberFormatException.
		is_check_welcom = preference.getBoolean("check_welcom", true);
		is_check_heart = preference.getBoolean("check_heart", true);
		is_check_voice = preference.getBoolean("check_voice", true);
		choose_bg = Integer.parseInt(preference.getString("list_choose", "1"));

		if (is_check_welcom) {
			// When the animation is off, the background is replaced with a still image, so the
			// cached AnimationDrawable is put back before it starts.
			anim_welcom.setBackgroundDrawable(drawable_welcom);
			drawable_welcom.start();
		} else
			anim_welcom.setBackgroundResource(R.drawable.welcom_temp);

		// The heart views follow the same restore-or-replace approach as the welcome view.
		if (is_check_heart) {
			anim_yanhua1.setBackgroundDrawable(drawable_yanhua1);
			anim_yanhua2.setBackgroundDrawable(drawable_yanhua2);
			anim_yanhua3.setBackgroundDrawable(drawable_yanhua3);
			anim_yanhua4.setBackgroundDrawable(drawable_yanhua4);
			anim_yanhua5.setBackgroundDrawable(drawable_yanhua5);
			drawable_yanhua1.start();
			drawable_yanhua2.start();
			drawable_yanhua3.start();
			drawable_yanhua4.start();
			drawable_yanhua5.start();
		} else {
			anim_yanhua1.setBackgroundResource(R.drawable.heart_temp);
			anim_yanhua2.setBackgroundResource(R.drawable.heart_temp);
			anim_yanhua3.setBackgroundResource(R.drawable.heart_temp);
			anim_yanhua4.setBackgroundResource(R.drawable.heart_temp);
			anim_yanhua5.setBackgroundResource(R.drawable.heart_temp);
		}

		// Values outside 1 to 5 leave the current background unchanged.
		switch (choose_bg) {
		case 1:
			photo_bg.setBackgroundResource(R.drawable.photo_bg1);
			break;
		case 2:
			photo_bg.setBackgroundResource(R.drawable.photo_bg2);
			break;
		case 3:
			photo_bg.setBackgroundResource(R.drawable.photo_bg3);
			break;
		case 4:
			photo_bg.setBackgroundResource(R.drawable.photo_bg4);
			break;
		case 5:
			photo_bg.setBackgroundResource(R.drawable.photo_bg5);
			break;
		}

		// Music starts on each resume when enabled. PlayMusic resets a playing player first, so a
		// repeated resume restarts the track instead of layering it.
		if (is_check_voice) 
			PlayMusic();
		
	}

	@Override
	protected void onPause() {
		// Once the lock is released, the screen may sleep again while another screen is in front.
		wakeLock.release(); // 离开界面时释放WakeLock
		super.onPause();
	}

	// 被系统销毁（如旋转屏幕）时停止放映、传感器监听和音乐
	@Override
	protected void onDestroy() {
		// Callbacks and the listener are removed so nothing calls back into this destroyed
		// activity. After release the player cannot be used again, which is fine because each new
		// activity builds its own in onCreate.
		handler.removeCallbacks(threadBegin);
		handler.removeCallbacks(threadEnd);
		sensorManager.unregisterListener(this);
		myPlayer.release();
		super.onDestroy();
	}
}

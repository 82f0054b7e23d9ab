/*
 * Shows a grid of album folders that sit directly under public_interface.mainPath, with each
 * folder's entry count and a thumbnail, and lets the user select, create or delete albums or open
 * other screens for the selected one. onResume rebuilds three parallel lists by calling
 * getPicFiles and then getPicNumber, reattaches the adapter and the item-click listener, and
 * refreshes the grid. A grid tap stores the chosen folder path in public_interface.albumPath, and
 * the edit, delete, insert and play buttons read it and refuse to act while it is null. Creating
 * an album past the first two can be gated on a points balance kept in public_interface.
 */
package com.tool.jipin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import net.slidingmenu.tools.os.slidingbnxc;
import net.slidingmenu.tools.slidingafxc;
import net.slidingmenu.tools.st.slidingbyxc;
import net.slidingmenu.tools.video.slidingcbxc;
import net.slidingmenu.tools.video.slidingccxc;

public class MainActivity extends Activity {
	private GridView main_grid;
	/**
	 * Album folder names; albumNumber and albumIcon hold matching entries at the same index, and
	 * the adapter reads all three by one position, so the lists must stay equal in length and
	 * order.
	 */
	private ArrayList<String> albumFile;
	/**
	 * Display strings in the form "( n )", for example "( 4 )" for a folder that holds four
	 * entries.
	 */
	private ArrayList<String> albumNumber;
	/**
	 * Absolute path of the picture drawn for each album: the first entry listFiles returns for the
	 * folder, or icon.png in mainPath when the folder is empty.
	 */
	private ArrayList<String> albumIcon;
    private Button main_button_add,main_button_info,main_button_play,main_button_setting;
    private Button main_button_update,main_button_delete,main_button_insert,main_button_music,main_button_effect;
	private public_interface inter;
	/**
	 * proDialog is shown before AlbumActivity starts and updateDialog before UpdateActivity;
	 * onStop dismisses both, so they close once the new screen covers this one.
	 */
	private ProgressDialog proDialog;
	private ProgressDialog updateDialog;
	private albumAdapter adapter;
	/**
	 * Counts back presses: 1 shows a hint toast, 2 ends the app and resets the count.
	 */
	private int back = 0;
	/**
	 * Builds the views and listeners, then prepares the data directory: CheckFilePath runs first,
	 * filePath becomes the app's private files directory with a trailing separator, and a null
	 * ReadFile result for the copy file triggers copyExzample. The grid itself is filled later by
	 * onResume, which always follows onCreate.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		slidingafxc.getInstance(this).init("YOUR_APP_ID", "YOUR_APP_SECRET");
		slidingbnxc.getInstance(MainActivity.this).slifgsd();
		
		inter = new public_interface();
        proDialog = new ProgressDialog(this);
        updateDialog = new ProgressDialog(this);
        albumFile = new ArrayList<String>();
        albumNumber = new ArrayList<String>();
        albumIcon = new ArrayList<String>();
        adapter = new albumAdapter(this);
        
        main_button_add = findViewById(R.id.main_button_add);
        main_button_info = findViewById(R.id.main_button_info);
        main_button_play = findViewById(R.id.main_button_play);
        main_button_update = findViewById(R.id.main_button_update);
        main_button_delete = findViewById(R.id.main_button_delete);
        main_button_insert = findViewById(R.id.main_button_insert);
        main_button_music = findViewById(R.id.main_button_music);
        main_button_effect = findViewById(R.id.main_button_effect);
        main_button_setting = findViewById(R.id.main_button_setting);
        main_grid = findViewById(R.id.main_grid);
        
        // ButtonClick keeps no state and switches on the view id, so each button can take its own
        // instance.
        main_button_add.setOnClickListener(new ButtonClick());
        main_button_info.setOnClickListener(new ButtonClick());
        main_button_play.setOnClickListener(new ButtonClick());
        main_button_update.setOnClickListener(new ButtonClick());
        main_button_delete.setOnClickListener(new ButtonClick());
        main_button_insert.setOnClickListener(new ButtonClick());
        main_button_music.setOnClickListener(new ButtonClick());
        main_button_effect.setOnClickListener(new ButtonClick());
        main_button_setting.setOnClickListener(new ButtonClick());
        
        // TouchListener swaps the pressed and normal backgrounds and returns false, so the click
        // listener above still gets the tap.
        main_button_add.setOnTouchListener(new TouchListener());
        main_button_info.setOnTouchListener(new TouchListener());
        main_button_play.setOnTouchListener(new TouchListener());
        main_button_update.setOnTouchListener(new TouchListener());
        main_button_delete.setOnTouchListener(new TouchListener());
        main_button_insert.setOnTouchListener(new TouchListener());
        main_button_music.setOnTouchListener(new TouchListener());
        main_button_effect.setOnTouchListener(new TouchListener());
        main_button_setting.setOnTouchListener(new TouchListener());
        
        inter.CheckFilePath();
        public_interface.filePath = getFilesDir().getAbsolutePath() + File.separator;
        String read = inter.ReadFile(public_interface.filePath,public_interface.copy,this);
        if(read == null){
        	inter.copyExzample(this);
        }
        
        inter.GetScreenSize(MainActivity.this);
        inter.getOnlineValue(MainActivity.this);
	}
	/**
	 * 监听相册列表点击事件
	 */
	public void onListClick(){
	    // The album path is built from the tapped row's displayed name rather than from position,
	    // so it names the same folder the adapter wrote into main_grid_name; setSeclection then
	    // records position so getView paints that row as selected.
	    main_grid.setOnItemClickListener(new AdapterView.OnItemClickListener(){		
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				TextView text = view.findViewById(R.id.main_grid_name);
				public_interface.albumPath = public_interface.mainPath + File.separator + text.getText();
				adapter.setSeclection(position);
				adapter.notifyDataSetChanged();
			}
		});
		
	}
	/**
	 * 获取相册文件夹列表,只获取文件夹
	 */
	@SuppressLint("DefaultLocale")
	public void getPicFiles() {
		// Cleared first so a second call, after a delete or on resume, does not append duplicates.
		// Only direct subdirectories count; plain files are skipped, and a null listFiles result,
		// as for a missing path, leaves the list empty.
		albumFile.clear();
		File file = new File(public_interface.mainPath);
		File[] tempList = file.listFiles();
		if(tempList != null){
			for (int i = 0; i < tempList.length; i++) {
				if (tempList[i].isDirectory()) {
					albumFile.add(tempList[i].getName());
				}
			}
		}
	}
	/**
	 * 获取相册文件夹下文件数目，获取文件夹下第一个图片的绝对路径
	 */
	public void getPicNumber() {
		// Walks albumFile in order so each count and icon lands at its album's index. The count
		// takes every entry, files and subfolders alike: a folder with a.jpg and b.jpg gives "( 2
		// )" and, as icon, whichever entry listFiles returns first, since that order is not
		// guaranteed to be sorted.
		albumNumber.clear();
		albumIcon.clear();
		for(int i = 0;i<albumFile.size();i++){
			File file = new File(public_interface.mainPath+File.separator+albumFile.get(i));
			File[] tempList = file.listFiles();
			if(tempList.length == 0){
				albumNumber.add("( 0 )");
				albumIcon.add(public_interface.mainPath+File.separator+"icon.png");
			}else{
				albumNumber.add("( "+tempList.length+" )");
				albumIcon.add(tempList[0].getAbsolutePath());			
			}
		}
	}
	
	/**
	 * 添加相册对话框
	 */
	public void AddDialog(){
		// Inflates the add-album layout and reads the typed name when OK is pressed; there is no
		// cancel button, so leaving the dialog is done by back or by tapping outside.
		AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.dialog_main_add, null);
		dialog.setView(layout);
		dialog.setTitle(R.string.mention);
		dialog.setIcon(R.drawable.mention);
		final EditText text = layout.findViewById(R.id.editext_add);
		dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String str = text.getText().toString();
				// An empty name does nothing; a non-empty one calls AddAlbum and sets isConsume to
				// false, so the next paid add goes through the points check again.
				if(str.length() != 0){
					AddAlbum(str);
					public_interface.isConsume = false;
				}
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
	/**
	 * 添加相册
	 * @param str 相册名称
	 */
	public void AddAlbum(String str){
		// Example: the name "trip/day1" resolves to a parent of mainPath/trip, which differs from
		// mainPath, so nothing is created. On success the new entry is appended to all three lists
		// at once, keeping them aligned, and the grid is refreshed without rereading the disk.
		File file = new File(public_interface.mainPath + File.separator + str);
		// 只在相册文件夹下新建一级文件夹；名称已存在或文件夹建不成时不加入列表
		if(!file.getParentFile().equals(new File(public_interface.mainPath)) || !file.mkdir()){
			return;
		}
		albumFile.add(str);
		albumNumber.add("( 0 )");
		albumIcon.add(public_interface.mainPath+File.separator+"icon.png");
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * 按路径删除相册
	 */
	public void DeleteAlbum(String filePath){
		// After removal the lists are rebuilt from disk rather than edited in place, the selection
		// is set to -1 so no row stays highlighted, and the adapter and click listener are
		// attached again.
		File file = new File(filePath);
		if(file.exists()){
			delete(file);
		}
		getPicFiles();
	    getPicNumber();
	    adapter.setSeclection(-1);
	    main_grid.setAdapter(adapter);
	    onListClick();
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * 递归删除文件夹及其文件
	 */
	public void delete(File file) {
		// Depth first: children are removed before their directory because File.delete does not
		// remove a directory that still has entries. A path that is neither a file nor a
		// directory, such as one already gone, is left alone.
		if (file.isFile()){
			file.delete();
		} else if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files == null || files.length == 0) {
				file.delete();
			} else {
				for (int i = 0; i < files.length; i++) {
					delete(files[i]);
				}
				file.delete();
			}
		}
	}
	
	/**
	 * 获取压缩后的照片
	 * @param path 照片在SD卡的绝对路径
	 */
	public Bitmap getScalePic(String path){
		// Every picture is decoded scaled down to about 150 by 150 pixels and then cut to a 150 by
		// 150 thumbnail centred on the image.
		Bitmap bit = inter.getOptBitmap(path, 150, false);
		// getView calls this once for every row it builds, so each grid redraw decodes every
		// visible album icon again.
		return ThumbnailUtils.extractThumbnail(bit, 150, 150);
	}
	
	/**
	 * 按键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Returning true for back stops the default handling, so the first press only shows the
    	// toast instead of closing the activity; every other key goes to the superclass.
    	boolean result = true;
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		back++;
    		switch (back) {
    		case 1:
    			Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_LONG).show();
    			break;
    		case 2:
    			back = 0;
    			finish();
    			// finish closes this activity and killProcess then ends the whole app process,
    			// including any other activities of the app.
    			android.os.Process.killProcess(android.os.Process.myPid());
    			break;
    		}
    	}else{
    		result = super.onKeyDown(keyCode, event);
    	}
    	return result;
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Both callback methods passed here are empty, so neither outcome changes this screen. The
		// lists are then rebuilt on every resume, which picks up folder changes made while this
		// activity was stopped.
		inter.get_money(this);
		slidingcbxc.getInstance(MainActivity.this).slibzsd(new slidingccxc() {
			
			@Override
			public void slibosd() {
			}
			
			@Override
			public void slibnsd(int errorCode) {
			}
		});
		getPicFiles();
	    getPicNumber();
	    main_grid.setAdapter(adapter);
	    onListClick();
		adapter.notifyDataSetChanged();
	}
	@Override
	protected void onStop() {
		if(proDialog.isShowing()){
			proDialog.dismiss();
		}
		if(updateDialog.isShowing()){
			updateDialog.dismiss();
		}
		 slidingbyxc.sliawsd(this).slibssd();
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		slidingbnxc.getInstance(MainActivity.this).sliffsd();
		slidingcbxc.getInstance(MainActivity.this).slibksd();
		super.onDestroy();
	}
	
	/**
	 * 按钮点击事件的内部类
	 */
	public class ButtonClick implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.main_button_add:
				// When isAdCanShow is false, adding is always allowed. Otherwise an album count of
				// 0 or 1 adds freely, isConsume true allows one more, a balance of 30 or more goes
				// to consume with a cost of 30, and a lower balance opens WallDialog. Example:
				// with 2 albums, isConsume false and a balance of 45, the tap goes to consume and
				// no name dialog opens here.
				if(public_interface.isAdCanShow == false){
					AddDialog();
				}else{
					if(albumFile.size() < 2){
						AddDialog();
					}else if(public_interface.isConsume == true){
						AddDialog();
					}else if(public_interface.balance >= 30){
						inter.consume(public_interface.balance, 30, "no", MainActivity.this);
					}else{
						inter.WallDialog(public_interface.balance,"再次新建一个相册仅需30积分即可。", MainActivity.this,1);
					}
				}
				break;
			case R.id.main_button_delete:
				// A null albumPath means no album is selected; the path is set back to null after
				// a delete, so a removed folder cannot be acted on again.
				if(public_interface.albumPath == null){
					Toast.makeText(MainActivity.this, "请先选择相册", Toast.LENGTH_SHORT).show();
					break;
				}else{
					AlertDialog.Builder deleteDialog = new AlertDialog.Builder(MainActivity.this);
					LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.dialog_update_delete, null);
					deleteDialog.setView(layout);
					deleteDialog.setTitle(R.string.mention);
					deleteDialog.setIcon(R.drawable.exit);
					deleteDialog.setMessage("确认要删除此相册吗？");
					deleteDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Deletes and rebuilds the grid first, then clears the selection path
							// that the other buttons check.
							DeleteAlbum(public_interface.albumPath);
							public_interface.albumPath = null;
							dialog.dismiss();
						}
					});
					deleteDialog.setNegativeButton(R.string.nok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					deleteDialog.show();
				}
				break;
			case R.id.main_button_update:
				if(public_interface.albumPath == null){
					Toast.makeText(MainActivity.this, "请先选择相册", Toast.LENGTH_SHORT).show();
					break;
				}else{
					// The spinner is cancelable and stays up until onStop dismisses it after
					// UpdateActivity covers this screen.
					updateDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					updateDialog.setCancelable(true);
					updateDialog.setIcon(R.drawable.waitting);
					updateDialog.setTitle("提示");
					updateDialog.setMessage("请稍等，正在读取……");
					updateDialog.show();
					
					Intent intent = new Intent();
					intent.setClass(MainActivity.this, UpdateActivity.class);
					startActivity(intent);
				}
				break;
			
			case R.id.main_button_info:
				AlertDialog.Builder infoDialog = new AlertDialog.Builder(MainActivity.this);
				infoDialog.setTitle(R.string.mention);
					infoDialog.setIcon(R.drawable.mention);
					infoDialog.setMessage("使用说明\n\n     新建相册：点击右上角的按钮，输入相册名称即可新增一个相册，相册数量将不受限制。\n\n"
							+"     编辑相册：先选取相册，然后点击下方的【编辑】按钮，即可对相册中的图片进行管理。\n\n"
							+"     删除相册：先选取相册，然后点击下方的【删除】按钮，即可删除该相册,删除后将无法恢复。\n\n"
							+"     添加图片：先选取相册，然后点击下方的【添加】按钮，软件会自动扫描您手机中的图片，您只需"
							+"将您喜欢的图片添加至该相册即可。\n\n"
							+"     播放相册：先选取相册，然后点击下方的【播放】按钮，即可对该相册中的所有图片进行循环播放，摇一摇手机即可更换动画效果。\n\n"
							+"     背景音乐：点击下方的【音乐】按钮，软件会自动扫描您手机中mp3格式的音乐，您只需选取您喜欢的音乐即可作为播放时的背景音乐。\n\n"
							+"     特效选择：点击下方的【特效】按钮，可以设置背景音乐是否静音、相框选择、动态特效选择等。\n\n"
							+"     设置速率：点击下方的【设置】按钮，即可设置播放的速率。你只需在弹出的对话框中输入数字即可，单位为秒，默认是3秒");
	
					infoDialog.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,int which) {
									dialog.dismiss();
								}
							});
					infoDialog.show();
				break;
			case R.id.main_button_insert:
				if(public_interface.albumPath == null){
					Toast.makeText(MainActivity.this, "请先选择相册", Toast.LENGTH_SHORT).show();
					break;
				}else{
					// Same pattern as the edit button: the spinner shows while AlbumActivity
					// starts and onStop closes it.
					proDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					proDialog.setCancelable(true);
					proDialog.setIcon(R.drawable.waitting);
					proDialog.setTitle("提示");
					proDialog.setMessage("正在查找您手机中的图片\n请稍等……");
					proDialog.show();
					
					Intent intent = new Intent();
					intent.setClass(MainActivity.this, AlbumActivity.class);
					startActivity(intent);
				}
				break;
			case R.id.main_button_play:
				// Play, like edit, delete and insert, needs a selected album; music, effect, info
				// and setting work without one.
				if(public_interface.albumPath == null){
					Toast.makeText(MainActivity.this, "请先选择相册", Toast.LENGTH_SHORT).show();
					break;
				}else{
					Intent intent = new Intent();
					intent.setClass(MainActivity.this, PhotoActivity.class);
					startActivity(intent);
				}
				break;
			case R.id.main_button_music:
				Intent intent1 = new Intent();
				intent1.setClass(MainActivity.this, MusicActivity.class);
				startActivity(intent1);
				break;
			case R.id.main_button_effect:
				Intent intent2 = new Intent();
				intent2.setClass(MainActivity.this, PreActivity.class);
				startActivity(intent2);
				break;
			case R.id.main_button_setting:
				AlertDialog.Builder setDialog = new AlertDialog.Builder(MainActivity.this);
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.dialog_main_setting, null);
				setDialog.setView(layout);
				setDialog.setTitle(R.string.mention);
				setDialog.setIcon(R.drawable.setting);
				setDialog.setMessage("请输入播放频率，单位为秒");
				final EditText editext = layout.findViewById(R.id.editext_setting);
				setDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Input is taken when OK is pressed; the dialog has no cancel button.
						String intervalTime = editext.getText().toString();
						// 默认3秒
						if(intervalTime.length() == 0){
							intervalTime = "3";
						}
						// The interval is stored in milliseconds, for example an input of "3" becomes
						// 3000; an empty input falls back to 3 seconds, and a number too large for
						// milliseconds keeps the speed as it was.
						try {
							public_interface.interval = Math.multiplyExact(Integer.parseInt(intervalTime), 1000);
						} catch (ArithmeticException | NumberFormatException e) {
						}
						dialog.dismiss();
					}
				});
				setDialog.show();
				break;
			
		}
	}
	}
	/**
	 * Static because it uses no activity state, only the view id. Each button maps to a pair of
	 * drawables: ACTION_DOWN sets the "2" image and ACTION_UP restores the "1" image, while other
	 * actions such as move or cancel leave the background unchanged. An unknown id returns false
	 * before touching anything.
	 */
	public static  class TouchListener implements View.OnTouchListener{
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			int id_f = 0,id_b = 0;
			switch(view.getId()){
			case R.id.main_button_add:
				id_f = R.drawable.main_add1;
				id_b = R.drawable.main_add2;
				break;
			case R.id.main_button_info:
				id_f = R.drawable.main_info1;
				id_b = R.drawable.main_info2;
				break;
			case R.id.main_button_update:
				id_f = R.drawable.main_update1;
				id_b = R.drawable.main_update2;
				break;
			case R.id.main_button_delete:
				id_f = R.drawable.main_delete1;
				id_b = R.drawable.main_delete2;
				break;
			case R.id.main_button_insert:
				id_f = R.drawable.main_insert1;
				id_b = R.drawable.main_insert2;
				break;
			case R.id.main_button_play:
				id_f = R.drawable.main_play1;
				id_b = R.drawable.main_play2;
				break;
			case R.id.main_button_music:
				id_f = R.drawable.main_music1;
				id_b = R.drawable.main_music2;
				break;
			case R.id.main_button_effect:
				id_f = R.drawable.main_effect1;
				id_b = R.drawable.main_effect2;
				break;
			case R.id.main_button_setting:
				id_f = R.drawable.main_setting1;
				id_b = R.drawable.main_setting2;
				break;
			default:
				return false;
			}
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				view.setBackgroundResource(id_b);
			}else if(event.getAction() == MotionEvent.ACTION_UP){
				view.setBackgroundResource(id_f);
			}
			return false;
		}
	} 
	/**
	 * Reads the activity's three lists directly, so getCount follows albumFile. getItem returns
	 * null and getItemId returns 0, so grid clicks identify an album through the row text rather
	 * than through these. clickTemp of -1 means no row is highlighted.
	 */
	public class albumAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private int clickTemp = -1;
		public albumAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}
		public void setSeclection(int position) {
			clickTemp = position;
		}
		@Override
		public int getCount() {
			return albumFile.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Every call inflates a new row and decodes a fresh thumbnail from albumIcon;
			// convertView is not reused.
			View myView = inflater.inflate(R.layout.grid_main_item, null);
			TextView text_name = myView.findViewById(R.id.main_grid_name);
			TextView text_number = myView.findViewById(R.id.main_grid_number);
			ImageView photo_imag = myView.findViewById(R.id.main_grid_imag);
			
			text_name.setText(albumFile.get(position));
			text_number.setText(albumNumber.get(position));
			photo_imag.setImageBitmap(getScalePic(albumIcon.get(position)));
			// Only the row matching the selected position gets bg_album; the others keep the
			// layout's own background because each row is newly inflated.
			if(clickTemp == position){
				myView.setBackgroundResource(R.color.bg_album);
			}
			return myView;
		}	
	}
}

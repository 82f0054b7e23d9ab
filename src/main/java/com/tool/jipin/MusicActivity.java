/*
 * Collects every file under external storage whose name ends in .mp3 in any letter case, and lists
 * the files by name. Tapping a row stores its absolute path in public_interface.musicPath,
 * confirms with a toast naming the file, and closes the screen; the slideshow later plays that
 * path. When nothing is found, the list stays empty and a long toast says no mp3 music was found.
 */
package com.tool.jipin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

/**
 * 扫描手机中的mp3音乐，选中的作为播放相册时的背景音乐
 */
@SuppressLint("DefaultLocale")
public class MusicActivity extends Activity{

	private ListView music_list;
	/**
	 * Absolute paths in the order the recursive walk meets them; row i shows the file name of
	 * entry i.
	 */
	private ArrayList<String> musicFile;
	private MusicAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_music);
		music_list=findViewById(R.id.music_list);
		musicFile=new ArrayList<String>();
		adapter=new MusicAdapter(this);
		// Scanned fully on the main thread before the adapter is set, so the empty check below
		// sees the final size.
		getMusicFile(Environment.getExternalStorageDirectory());
		music_list.setAdapter(adapter);
		music_list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				public_interface.musicPath=musicFile.get(position);
				Toast.makeText(MusicActivity.this, "背景音乐已设置为："+new File(musicFile.get(position)).getName(), Toast.LENGTH_SHORT).show();
				finish();
			}
		});
		if(musicFile.size()==0)
			Toast.makeText(this, "没有找到您手机中mp3格式的音乐", Toast.LENGTH_LONG).show();
	}
	
	/**
	 * 递归查找mp3文件
	 */
	public void getMusicFile(File folder) {
		// A null listing, from an unreadable path or a non-directory, ends this branch of the
		// walk.
		File[] files = folder.listFiles();
		if (files == null)
			return;
		for (int i = 0; i < files.length; i++) {
			// Directories are entered with no exclusion, so mp3 files in the app's own folder,
			// such as its song.mp3, are listed too. The toLowerCase call without a locale is what
			// the class's DefaultLocale suppression covers; "Song.MP3" matches, "song.mp3.txt"
			// does not.
			if(files[i].isDirectory())
				getMusicFile(files[i]);
			else if(files[i].getName().toLowerCase().endsWith(".mp3"))
				musicFile.add(files[i].getAbsolutePath());
		}
	}
	
	public class MusicAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public MusicAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return musicFile.size();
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
			View myView = inflater.inflate(R.layout.list_music_item, null);
			TextView textView = myView.findViewById(R.id.list_text_music);
			textView.setText(new File(musicFile.get(position)).getName());
			return myView;
		}
	}
}

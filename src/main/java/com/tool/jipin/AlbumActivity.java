/*
 * Walks external storage recursively and collects each folder that directly holds pictures,
 * skipping the app's own album root at public_interface.mainPath. Each folder is listed with its
 * first picture as a thumbnail and with its picture count. folderPath, folderNumber and folderIcon
 * are filled together, so one index means the same folder in all three, and the adapter reads them
 * by position. Tapping a row stores that folder in public_interface.gridPath, which GridActivity
 * reads when it starts, then opens GridActivity and closes this screen.
 */
package com.tool.jipin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

/**
 * 扫描手机中含有图片的文件夹，选中后进入GridActivity挑选图片
 */
@SuppressLint("DefaultLocale")
public class AlbumActivity extends Activity{

	private ListView pic_list;
	/**
	 * These three lists run in parallel: entry i of each describes the same folder, because
	 * getPicFolder appends to all three in one step.
	 */
	private ArrayList<String> folderPath;
	private ArrayList<String> folderNumber;
	private ArrayList<String> folderIcon;
	private AlbumAdapter adapter;
	private public_interface inter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_album);
		pic_list=findViewById(R.id.pic_list);
		inter=new public_interface();
		folderPath=new ArrayList<String>();
		folderNumber=new ArrayList<String>();
		folderIcon=new ArrayList<String>();
		adapter=new AlbumAdapter(this);
		// The scan runs to the end on the main thread before the adapter is attached. The list is
		// therefore complete when first drawn, and the empty check below sees the final count.
		getPicFolder(Environment.getExternalStorageDirectory());
		pic_list.setAdapter(adapter);
		pic_list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				public_interface.gridPath=folderPath.get(position);
				Intent intent = new Intent();
				intent.setClass(AlbumActivity.this, GridActivity.class);
				startActivity(intent);
				// 选完图片后直接回到主界面
				finish();
			}
		});
		// Zero here means no folder outside mainPath held a file that isPic accepted.
		if(folderPath.size()==0)
			Toast.makeText(this, "没有找到您手机中的图片", Toast.LENGTH_LONG).show();
	}
	
	/**
	 * 递归查找含有图片的文件夹，跳过本软件的相册文件夹
	 */
	public void getPicFolder(File folder) {
		// listFiles gives null for an unreadable path or a non-directory, and that branch of the
		// walk ends quietly.
		File[] files = folder.listFiles();
		if (files == null)
			return;
		int number=0;
		String icon=null;
		for (int i = 0; i < files.length; i++) {
			if(files[i].isDirectory()){
				// File.equals compares pathnames, so only a folder whose path matches mainPath is
				// skipped. Nothing under it, including the app's albums, is scanned.
				if(!files[i].equals(new File(public_interface.mainPath)))
					getPicFolder(files[i]);
			}else if(inter.isPic(files[i].getName())){
				// The first picture in listFiles order becomes the icon, and that order is not
				// sorted.
				if(number==0)
					icon=files[i].getAbsolutePath();
				number++;
			}
		}
		// Only pictures lying directly in this folder are counted, and a folder is added after its
		// subfolders. For example, DCIM with no pictures of its own but Camera with 3 gives the
		// single row "Camera ( 3 )".
		if(number>0){
			folderPath.add(folder.getAbsolutePath());
			folderNumber.add("( "+number+" )");
			folderIcon.add(icon);
		}
	}
	
	public class AlbumAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public AlbumAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return folderPath.size();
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
			View myView = inflater.inflate(R.layout.list_album_item, null);
			ImageView photo_imag=myView.findViewById(R.id.list_image_album);
			TextView textView = myView.findViewById(R.id.list_text_album);
			photo_imag.setImageBitmap(inter.getOptBitmap(folderIcon.get(position), 100, true));
			// The row text is the folder's last name segment plus the count string, e.g. "Camera (
			// 3 )", which AlbumActivityTest matches exactly.
			textView.setText(new File(folderPath.get(position)).getName()+" "+folderNumber.get(position));
			return myView;
		}
	}
}

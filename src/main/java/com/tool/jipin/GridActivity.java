/*
 * Shows, as a grid, the pictures lying directly in public_interface.gridPath, lets the user toggle
 * each one, and on confirm copies the chosen files into public_interface.albumPath under their own
 * names. gridPath must be non-null before this screen starts, as AlbumActivity ensures, and
 * albumPath names the target album. selectFile holds the chosen absolute paths, and the adapter
 * marks each cell whose path it contains.
 */
package com.tool.jipin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

/**
 * 显示gridPath中的图片，点击选中或取消，确定后复制到当前相册
 */
public class GridActivity extends Activity{

	private GridView gridview;
	private Button button_ok;
	private ArrayList<String> picFile;
	/**
	 * Used as a toggle set: a path is in it at most once, because a tap either removes it or adds
	 * it.
	 */
	private ArrayList<String> selectFile;
	private GridAdapter adapter;
	private public_interface inter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_grid);
		gridview=findViewById(R.id.gridview);
		button_ok=findViewById(R.id.button_ok);
		inter=new public_interface();
		picFile=new ArrayList<String>();
		selectFile=new ArrayList<String>();
		adapter=new GridAdapter(this);
		getPicFile(public_interface.gridPath);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				String path=picFile.get(position);
				// remove returns false when the path was not chosen, and only then is it added.
				// For example, taps on cells 0, 1, 2, 1 leave 0 and 2 chosen.
				if(!selectFile.remove(path))
					selectFile.add(path);
				// Redraws every cell so getView re-checks the selection mark.
				adapter.notifyDataSetChanged();
			}
		});
		button_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Copies run in selection order on the main thread. Each target is albumPath
				// joined with the source's own file name. The toast reports how many were chosen,
				// not how many copies were confirmed.
				for(int i=0;i<selectFile.size();i++){
					File file=new File(selectFile.get(i));
					inter.copyFile(file.getAbsolutePath(), public_interface.albumPath+File.separator+file.getName());
				}
				Toast.makeText(GridActivity.this, "成功添加"+selectFile.size()+"张图片", Toast.LENGTH_SHORT).show();
				finish();
			}
		});
	}
	
	public void getPicFile(String SDpath) {
		File[] files = (new File(SDpath)).listFiles();
		if (files == null)
			return;
		for (int i = 0; i < files.length; i++) {
			// Subfolders are ignored; only files whose name isPic accepts are listed.
			if(files[i].isFile() && inter.isPic(files[i].getName()))
				picFile.add(files[i].getAbsolutePath());
		}
	}
	
	public class GridAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public GridAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return picFile.size();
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
			View myView = inflater.inflate(R.layout.grid_pic_item, null);
			ImageView photo_imag=myView.findViewById(R.id.grid_imageView);
			ImageView select_imag=myView.findViewById(R.id.grid_select);
			// A fresh view is inflated for each call, so an unchosen cell shows the layout's own
			// grid_select image. Only chosen cells replace it with select_yes.
			photo_imag.setImageBitmap(inter.getOptBitmap(picFile.get(position), 100, true));
			// 选中的图片显示选中标记
			if(selectFile.contains(picFile.get(position)))
				select_imag.setImageResource(R.drawable.select_yes);
			return myView;
		}
	}
}

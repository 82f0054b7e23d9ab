/*
 * Lists every entry of the directory at public_interface.albumPath as a row showing its name, a
 * thumbnail and a delete button, and deletes a picture after the user confirms. onCreate fills the
 * shared updateFile list before the adapter is attached; the adapter reads that list directly for
 * its count and rows. A confirmed delete removes the file, drops its path from the list and tells
 * the adapter to redraw.
 */
package com.tool.jipin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("DefaultLocale")
public class UpdateActivity extends Activity{

	private ListView update_list;
	/**
	 * Absolute paths in the order listFiles returned them; a row's position is its index here.
	 */
	private ArrayList<String> updateFile;
	private UpdateAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_update);
		update_list=findViewById(R.id.update_list);
		// The list must exist before getupdateFile runs, since that method clears it and adds to
		// it.
		updateFile=new ArrayList<String>();
		adapter=new UpdateAdapter(this);
		updateFile.clear();
		getupdateFile(public_interface.albumPath);
		update_list.setAdapter(adapter);
		// Size zero covers both an empty directory and a path that listFiles could not read.
		if(updateFile.size()==0)
			Toast.makeText(this, "该相册没有图片资源，请添加……", Toast.LENGTH_LONG).show();
	}
	
	// Returns the part of the path after the last '/'
	public String CutName(String name){
		int cnt=0;
		// Counts the characters after the last '/', looking no further back than index 1;
		// "a/b.jpg" gives cnt 5 and "b.jpg".
		for(int i=name.length()-1;i>0;--i){
			if(name.charAt(i)=='/')
				break;
			++cnt;
		}
		return name.substring(name.length()-cnt, name.length());
	}

	public Bitmap getScalePic(String filePathAndName) {
		Bitmap bitmap = new public_interface().getOptBitmap(filePathAndName, 100, false);
		// Crops and scales to a 100x100 thumbnail for the row image; the file is decoded scaled
		// down to about that size first, so large pictures are never fully loaded.
		return ThumbnailUtils.extractThumbnail(bitmap, 100, 100);
	}
	
	/**
	 * Adds every entry, subdirectories included, with no check on file type.
	 */
	public void getupdateFile(String SDpath) {
		updateFile.clear();
		File[] files = (new File(SDpath)).listFiles();
		// listFiles gives null when the path is not a directory or cannot be read, leaving the
		// list empty.
		if (files == null)
			return;
		for (int i = 0; i < files.length; i++) {
			updateFile.add(files[i].getAbsolutePath());
		}
	}
	
	public class UpdateAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public UpdateAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return updateFile.size();
		}

		/**
		 * Rows are looked up by position in updateFile, so item and id are never needed here.
		 */
		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A new row is inflated on each call and convertView goes unused, so each redraw
			// decodes the thumbnail again.
			View myView = inflater.inflate(R.layout.list_update_item, null);
			TextView textView = myView.findViewById(R.id.list_text_update);
			ImageView photo_imag=myView.findViewById(R.id.list_image_update);
			Button button_update_delete=myView.findViewById(R.id.button_update_delete);
			textView.setText(CutName(updateFile.get(position)));
			photo_imag.setImageBitmap(getScalePic(updateFile.get(position)));
			// Swaps the background between the pressed and normal images. Returning false leaves
			// the event unconsumed, so the click listener below still fires.
			button_update_delete.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction()==MotionEvent.ACTION_DOWN)
					  v.setBackgroundResource(R.drawable.delete2);
					else if(event.getAction()==MotionEvent.ACTION_UP)
					  v.setBackgroundResource(R.drawable.delete1);
					return false;
				}
			});
			button_update_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AlertDialog.Builder dialog=new AlertDialog.Builder(UpdateActivity.this);
				    // The dialog shows this inflated layout along with the title, icon and message
				    // set below.
				    RelativeLayout layout = (RelativeLayout) (((LayoutInflater) 
				       		  getSystemService( Context.LAYOUT_INFLATER_SERVICE )).inflate( R.layout.dialog_update_delete, null ));
				      dialog.setView(layout);
								dialog.setTitle(R.string.mention);
						      dialog.setIcon(R.drawable.exit);
						      dialog.setMessage("确认要删除此张图片吗？");
		              dialog.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener(){
		            	@Override
						      public void onClick(DialogInterface dialog, int which){
		            		// position is the one captured when this row was built.
		            		// notifyDataSetChanged rebuilds the rows, so later clicks use the new
		            		// indexes.
		            		String filename=updateFile.get(position);
		            		// The row leaves the list only once the file is gone, so a failed
		            		// delete keeps the picture shown.
  	            	File f=new File(filename);
  	            	// A path that no longer exists counts as deleted, so its stale row is dropped
  	            	// as well.
  	            	if(!f.exists() || f.delete()){
		            		updateFile.remove(position);
  		            adapter.notifyDataSetChanged();
  	            	}
  	            	dialog.dismiss();
		            	}
						      });
		            dialog.setNegativeButton(R.string.nok,new DialogInterface.OnClickListener(){
				            	@Override
								      public void onClick(DialogInterface dialog, int which){
				            		dialog.dismiss();
				            	}
								      });
		            dialog.show();
				}
			});
			myView.setBackgroundDrawable(getResources().getDrawable(R.drawable.list_selector));
			return myView;
		}
	}
}

/*
 * Keeps app-wide static state (screen size, point balance, unlock and ad flags, storage paths,
 * play interval) and offers helpers that activities call with their Activity as context. The point
 * balance in balance is refreshed by get_money, which consume calls after deducting and the
 * setVideoAd reward callback calls after adding. The flag isAdCanShow is filled in later by
 * getOnlineValue's callback, and it controls whether WallDialog's first button and setVideoAd do
 * anything. Small flag files in private storage go through WriteFile and ReadFile, and image
 * loading uses a bounds-only pass to pick a sample size. CheckFilePath must run before
 * copyExzample, or the sample album and song are not copied.
 */
package com.tool.jipin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import net.slidingmenu.tools.onlineconfig.slidingbqxc;
import net.slidingmenu.tools.os.slidingbnxc;
import net.slidingmenu.tools.os.slidingbtxc;
import net.slidingmenu.tools.slidingafxc;
import net.slidingmenu.tools.video.slidingcaxc;
import net.slidingmenu.tools.video.slidingcbxc;

public class public_interface {
	
	/**
	 * Both values are filled by GetScreenSize from the default display's pixel metrics and stay 0
	 * until it runs.
	 */
	public static int screen_height;//屏幕高度
	public static int screen_width;//屏幕宽度
	/**
	 * Holds the value last fetched by get_money.
	 */
	public static float balance=0;//当前积分
	/**
	 * consume sets this to true only when the user confirms with filename "no", and sets it to
	 * false on cancel; confirming with a real file name leaves it unchanged.
	 */
	public static Boolean isConsume=false;//判断是否解锁成功
	/**
	 * This stays false until getOnlineValue's callback delivers the online value, so until then
	 * WallDialog's first button and setVideoAd do nothing.
	 */
	public static Boolean isAdCanShow=false;
	
	/**
	 * exPath is a subfolder of mainPath, and both are created with a single-level mkdir, so exPath
	 * can only be made once mainPath exists.
	 */
	public static  String mainPath=Environment.getExternalStorageDirectory().getAbsolutePath()+"/jipin/";
	public static  String exPath=Environment.getExternalStorageDirectory().getAbsolutePath()+"/jipin/示例相册/";
	public static  String gridPath=null;
	public static  String albumPath=null; 
	public static  String musicPath=null;
	public static int interval=3000;//播放间隔，单位毫秒
	/**
	 * copy and lock_pre are bare file names under the private files directory, meant for WriteFile
	 * and ReadFile; copyExzample writes "1" to copy.
	 */
	public static  String copy="copy.txt";
	public static  String lock_pre="lock_pre.txt";
	// The app's private files directory; MainActivity.onCreate sets it from getFilesDir().
	@SuppressLint("SdCardPath")
	public static String filePath="/data/data/com.tool.jipin/files/";
	
	//说明
	public void AboutDialog (int info,final Activity temp){
		// info is a string resource id, so the setMessage(int) overload resolves it; the single OK
		// button only dismisses the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(temp);	
		 builder.setMessage(info);
		 builder.setTitle("说明");
		 builder.setIcon(R.drawable.mention);
		 builder.setPositiveButton(R.string.ok,
		  new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int id) {
		     dialog.dismiss();
		    }
		  });
		    builder.create().show();

	}
	
	//读取文件
	public String ReadFile(String filePath,String filename,Activity temp){
	 // cfg stays null when the file is absent or the read throws, so callers must handle a null
	 // result.
	 String cfg = null;
	 FileInputStream  myFileStream = null;
	 InputStreamReader myReader = null;
	 char[] inputBuffer = new char[255];
	 String target =filePath+filename;
	 File d = new File(target);
	 if(d.exists())
	 {
	   try
	   {
	    myFileStream = temp.openFileInput(filename);
	    myReader = new InputStreamReader(myFileStream);
	    // A single read fills at most 255 chars, and only the first one is kept below.
	    myReader.read(inputBuffer);
	    cfg = new String(inputBuffer );
	    // Only the first character is kept, so the file acts as a one-character flag such as the
	    // "1" written by consume and copyExzample. The existence check uses filePath+filename and
	    // the read goes through openFileInput; both name the app's private files directory, which
	    // MainActivity sets as filePath at start.
	    cfg=cfg.substring(0, 1);
	   }
	   catch  (Exception  e)
	   {
	    e.printStackTrace();
	   } finally
	   {
	    try 
	    {
	     myReader.close();
	     myFileStream.close();
	    } catch (IOException e)
	     {
	      e. printStackTrace();
	    }
	   } 
	 }
	  return cfg;
	 }
	 
		//写文件
		public void WriteFile(String filename,String number,Activity temp ){
		 FileOutputStream  myFileStream = null;
		 OutputStreamWriter myWriter = null;
		 try
		 {
		   // MODE_PRIVATE replaces any earlier content, so the file holds only the latest value,
		   // which ReadFile returns as its first character.
		   myFileStream = temp.openFileOutput(filename, Context. MODE_PRIVATE) ;
		   myWriter = new OutputStreamWriter(myFileStream);
		   myWriter.write( number);
			   
		   myWriter.flush();
		 }
		 catch (Exception e)
		 {
		 e.printStackTrace();
		}
		 finally
		 {
		  try 
		  {
		   myWriter.close();
		   myFileStream.close();
		  } catch (IOException e) {
		   e.printStackTrace();
		  }
		 }

		}
	
	
	public void WallDialog(float mon, String string ,final Activity temp , int t) {
		AlertDialog.Builder builder = new AlertDialog.Builder(temp);
		// When t is 1 the dialog has no custom background view; any other value inflates
		// dialog_pre_bg into it.
		if(t!=1)
		{
			LayoutInflater inflater = (LayoutInflater) temp.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout pre_bg = (RelativeLayout) inflater.inflate(R.layout.dialog_pre_bg, null);
			 builder.setView(pre_bg);
		}
		// mon is cast to int, so 12.7 points show as "12".
		builder.setMessage("当前积分:"+(int)mon+"\n\n"+string);
		 builder.setTitle(R.string.mention);
		 builder.setIcon(R.drawable.mention);
		 builder.setPositiveButton(R.string.get_money_wall, new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		            	// The dialog closes whether or not the call runs, so with ads disabled
		            	// this button just dismisses.
		            	if(isAdCanShow==true)
		            	{
		            		slidingbnxc.getInstance(temp).sligqsd();
		            	}
		                dialog.dismiss();
		            }
		        });
	
		 builder.setNegativeButton(R.string.get_money_video, new DialogInterface.OnClickListener() {
             @Override
             public void onClick(DialogInterface dialog, int which) {
            	 // setVideoAd checks isAdCanShow itself, so this button does nothing extra while
            	 // the flag is false.
            	 setVideoAd(temp);
                 dialog.dismiss();
             }
         });
		 builder.create().show();
	}
	
	
	public void get_money(Activity temp){
		// Other classes read the static balance, which stays stale until this is called again.
		balance=slidingbtxc.getInstance(temp).slifysd();
	}
	//消费
	public void consume(float mon , final int cost,final String filename,final Activity temp){
		AlertDialog.Builder builder = new AlertDialog.Builder(temp);
		builder.setMessage("您目前拥有积分数为："+(int)mon+"个\n节所需要消费 "+ cost+" 个积分，确认消费吗？");
		 builder.setTitle(R.string.mention);
		 builder.setIcon(R.drawable.mention);
		 
		 builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		            	 // The points are deducted first, then balance is refreshed from the same
		            	 // source so the shown balance matches the new total.
		            	 slidingbtxc.getInstance(temp).sligusd(cost);
		            	 get_money(temp);
		            	 // The string "no" means the unlock is kept only in memory through
		            	 // isConsume; any other value is treated as a private file name, and its
		            	 // "1" lets a later ReadFile of that file return "1".
		            	 if(filename.equals("no"))
		            	 {
		            		 isConsume=true;
		            	 }
		            	 else
		            	 {
		            		 WriteFile(filename, "1", temp);
		            	 }
		                 dialog.dismiss();
		                 Toast.makeText(temp, "消费成功", Toast.LENGTH_SHORT).show();
		            }
		        });
		 builder.setNegativeButton(R.string.nok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                isConsume=false;
            }
        });
		 builder.create().show();
	}
	
	
	public void setVideoAd(final Activity temp){
		// With the flag false, no reward and no toast ever happen.
		if(isAdCanShow ==true)
		{
			slidingcbxc rewardedAd = slidingcbxc.getInstance(temp);
			// Of the four callbacks, only the first changes state; the second only shows a toast,
			// and the last two are empty.
			rewardedAd.slidfsd(temp, new slidingcaxc() {
				@Override
				public void slibvsd() {
					// The reward of 5 is added before the balance is read again, so balance
					// already includes it.
					slidingbtxc.getInstance(temp).slidjsd(5);
					get_money(temp);
					Toast.makeText(temp, "您获得了5个金币的奖励", Toast.LENGTH_SHORT).show();
				}
				
				@Override
				public void slibxsd() {
					Toast.makeText(temp, "视频未播放完成，无法获取奖励", Toast.LENGTH_SHORT).show();
					
				}
				
				@Override
				public void slibwsd() {
					
				}
				
				@Override
				public void slibusd(boolean isLoaded) {
					
				}
			});
		}
	}
	
	
	public void getOnlineValue(final Activity temp){
		// The value arrives later through the callback, so isAdCanShow changes asynchronously
		// after this returns; the second callback leaves the flag as it was.
		slidingafxc.getInstance(temp).slidisd("yqKey", new slidingbqxc() {
			
			@Override
			public void slifmsd(String cacheKey, String value) {
				if (cacheKey.equals("yqKey")) {
		             // Only the exact string "0" disables ads; any other value, including an empty
		             // one, enables them.
		             if(value.equals("0"))
		             {
		            	 isAdCanShow=false;
		             }
		             else
		             {
		            	 isAdCanShow=true;
		             }
		        }
			}
			
			@Override
			public void sliflsd(String cacheKey) {
				
			}
		});
	}
	
	/**
	 * 复制单个文件
	 * 
	 * @param oldPath String 原文件路径 如：c:/fqf.txt
	 * @param newPath String 复制后路径 如：f:/fqf.txt
	 */
	public void copyFile(String oldPath, String newPath) {
	    InputStream inStream = null;
	    FileOutputStream fs = null;
	    try {
	        int byteread = 0; // 读取的字节数
	        File oldfile = new File(oldPath);
	        // If the source file is missing, nothing is written and no error is reported. If a
	        // copy fails partway, the streams are still closed below.
	        if (oldfile.exists()) { // 文件存在时
	        	inStream = new FileInputStream(oldPath); // 读入原文件
	            // An existing file at newPath is overwritten.
	            fs = new FileOutputStream(newPath);
	            byte[] buffer = new byte[1024];
	            while ( (byteread = inStream.read(buffer)) != -1) {
	            	// Only byteread bytes are written, so a short final chunk does not carry over
	            	// stale bytes from the previous read.
	            	fs.write(buffer, 0, byteread);
	            }
	            fs.flush();  
	        }
	    }catch (Exception e) {
	        e.printStackTrace();
	    } finally {
	        try {
	            if (fs != null) fs.close();
	            if (inStream != null) inStream.close();
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	    }


	}
	
	//判断屏幕大小
	public void GetScreenSize( final Activity temp){
		DisplayMetrics dm = new DisplayMetrics();   
		temp.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screen_width = dm.widthPixels;   
		screen_height = dm.heightPixels;
	}
	
	//获取短边
	public int  getPicSize (String image_path){
		// The result is the shorter side, so an 800x600 image gives 600.
		int width=BitmapFactory.decodeFile(image_path).getWidth();
		int height=BitmapFactory.decodeFile(image_path).getHeight();
		return width < height ? width : height;
	}
	
	//获取图片
	public Bitmap getOptBitmap (String bitmap,int image_size,Boolean isface){
		Bitmap photo=null;
		Options opts = new Options();
		// With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
		// pixels, so the size can be known before a full decode.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(bitmap,opts); 
		// minSideLength -1 leaves only the pixel cap. For a 2000x1500 file and image_size 500, the
		// cap is 250000, lowerBound = ceil(sqrt(12)) = 4, and the decode gives 500x375.
		opts.inSampleSize = computeSampleSize(opts, -1, image_size*image_size);
		opts.inJustDecodeBounds = false;
		try {
			photo=BitmapFactory.decodeFile(bitmap,opts);
			// When isface is true, the result is a centered square of image_size on each side.
			if(isface==true)
			{
				photo=ThumbnailUtils.extractThumbnail(photo, image_size, image_size);
			}
		} catch (Exception e) {
		}
		return photo;
	}
	
	//图片处理，防止内存溢出
	public static int computeSampleSize(Options options, 
	int minSideLength, int maxNumOfPixels) 
	{ 
	int initialSize = computeInitialSampleSize(options, minSideLength,maxNumOfPixels); 
	int roundedSize; 
	// Factors up to 8 round up to a power of two (3→4, 5→8), and larger ones round up to a
	// multiple of 8 (9→16, 17→24).
	if (initialSize <= 8) { 
	roundedSize = 1;
	while (roundedSize < initialSize) { 
	roundedSize <<= 1;
	 } 
	} 
	else 
	{ 
	roundedSize = (initialSize + 7) / 8 * 8;
	} 
	return roundedSize; 
	}
	
	private static int computeInitialSampleSize(Options options, 
	int minSideLength, int maxNumOfPixels) 
	{ 
		double w = options.outWidth; 
		double h = options.outHeight; 
		// lowerBound is the smallest factor that brings w*h/factor² to or under the pixel cap, and
		// upperBound is the largest one that keeps both sides at least minSideLength. A -1 turns
		// either limit off, giving 1 and 128.
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h /maxNumOfPixels));
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min( Math.floor(w / minSideLength), Math.floor(h /minSideLength)); 
		// When the two limits conflict, the pixel cap wins.
		if (upperBound < lowerBound) 
		{ 
			return lowerBound;
		}
		// Both -1 gives 1, only minSideLength -1 gives lowerBound, and otherwise upperBound is
		// used.
		if ((maxNumOfPixels== -1) && (minSideLength == -1)) {
			 return 1; } else if (minSideLength == -1) 
			 { return lowerBound;
		 	} else { return upperBound; }
}
	//判断是否为图片文件
	@SuppressLint("DefaultLocale")
	public boolean isPic(String name){
		String str=name.toLowerCase();
		// Only the suffix is checked, case-insensitively, so "A.JPG" counts and the file's content
		// is never examined.
		return str.endsWith(".jpg")||str.endsWith(".jpeg")||str.endsWith(".png")||str.endsWith(".bmp")||str.endsWith(".gif");
	}
	
	//检测文件夹是否存在，不存在就建立
	public void CheckFilePath(){
		File fileFolder = new File(public_interface.mainPath); 
		if (!fileFolder.exists()) // 如果目录不存在，则创建一个目录 
		{ 
			// mkdir creates one level and its result is ignored, so a failure here shows up later
			// as missing folders.
			fileFolder.mkdir(); 
		}
	}
	
	//复制相册示例
	public void copyExzample( Activity temp){
		File fileFolder2 = new File(public_interface.mainPath); 
		// If mainPath does not exist, exPath is not created, the exists check below fails, and
		// nothing is copied.
		if (fileFolder2.exists()) 
		{
			File fileFolder = new File(public_interface.exPath); 
			if (!fileFolder.exists()) 
			{ 
				fileFolder.mkdir(); 
			}
		}
		int byteread = 0; // 读取的字节数
        InputStream isa,isb,isc,isd,ise;
        FileOutputStream fsa,fsb,fsc,fsd,fse;
        try {
            File oldfile = new File(public_interface.exPath);
            if (oldfile.exists()) { // 文件存在时
            	// Four drawables become a.jpg to d.jpg in exPath and the raw song becomes song.mp3
            	// in mainPath, each overwriting any existing file, in 1024-byte chunks.
            	isa = temp.getResources().openRawResource(R.drawable.a); // 读入原文件
	            fsa = new FileOutputStream(public_interface.exPath+"a.jpg");
	            byte[] buffer = new byte[1024];
	            while ( (byteread = isa.read(buffer)) != -1) {
	            	fsa.write(buffer, 0, byteread);
	            }
	            fsa.flush();  
	            fsa.close();
	            isa.close();
	            isb = temp.getResources().openRawResource(R.drawable.b); // 读入原文件
	            fsb = new FileOutputStream(public_interface.exPath+"b.jpg");
	            byte[] buffer_2 = new byte[1024];
	            while ( (byteread = isb.read(buffer_2)) != -1) {
	            	fsb.write(buffer_2, 0, byteread);
	            }
	            fsb.flush();  
	            fsb.close();
	            isb.close();
	            isc = temp.getResources().openRawResource(R.drawable.c); // 读入原文件
	            fsc = new FileOutputStream(public_interface.exPath+"c.jpg");
	            byte[] buffer_3 = new byte[1024];
	            while ( (byteread = isc.read(buffer_3)) != -1) {
	            	fsc.write(buffer_3, 0, byteread);
	            }
	            fsc.flush();  
	            fsc.close();
	            isc.close();
	            isd = temp.getResources().openRawResource(R.drawable.d); // 读入原文件
	            fsd = new FileOutputStream(public_interface.exPath+"d.jpg");
	            byte[] buffer_4 = new byte[1024];
	            while ( (byteread = isd.read(buffer_4)) != -1) {
	            	fsd.write(buffer_4, 0, byteread);
	            }
	            fsd.flush();  
	            fsd.close();
	            isd.close();
	            //复制歌曲
	            ise = temp.getResources().openRawResource(R.raw.song); // 读入原文件
	            fse = new FileOutputStream(public_interface.mainPath+"song.mp3");
	            byte[] buffer_5 = new byte[1024];
	            while ( (byteread = ise.read(buffer_5)) != -1) {
	            	fse.write(buffer_5, 0, byteread);
	            }
	            fse.flush();  
	            fse.close();
	            ise.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs even when copying was skipped or threw, so copy records "1" in every case.
        WriteFile(copy, "1", temp);
	}
}

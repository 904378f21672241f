/*
 * Provides file helpers: finding an app cache directory, building paths inside it, creating .jpg
 * files in a fixed SsxCache folder on external storage, emptying that folder once it exceeds 20
 * MB, and measuring folder size recursively. createImageFile measures the folder before adding a
 * file, so the size check happens only when a new image is requested.
 */
package com.renmedex.enjoylife.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class FileUtil {
	
	private static String TAG = "FileUtil";
	
	private static String CACHE_DIR_NAME = "SsxCache";
	
	/**
	 * 20 x 1024 x 1024 = 20,971,520 bytes, held as a double to match getDirectorySize.
	 */
	private static double MAX_CACHE_SIZE = 1024*1024*20;
	
	
	public static File getCacheDirectory(Context context) {
        String appCacheDir = null;
        // External storage is used when it is mounted or cannot be removed. Otherwise appCacheDir
        // stays null and the internal cache is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
        	Log.e("context=============3==>",context+"");
        	if (isExternalCacheAvailable()) {
                Log.e("context=============4==>",context.getExternalCacheDir()+"");
                appCacheDir = context.getExternalCacheDir().getPath();
            } else {
                // Hand-built external cache path, used only when isExternalCacheAvailable is
                // false.
                appCacheDir = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + context.getPackageName() + "/cache";
            }
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir().getPath();
        }
        return new File(appCacheDir);
    }
	
	public static File getCacheFile(Context context,String filename){
		File cacheDirectory = getCacheDirectory(context);
		return new File(cacheDirectory.getPath()+File.separator+filename);
	}

    @TargetApi(Build.VERSION_CODES.FROYO)
    private static boolean isExternalCacheAvailable() {
        // True on API level 8 or later, so the hand-built path is used only on older systems.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            return true;
        } else {
            return false;
        }
    }
    
    
    public static File createImageFile(String fileName){
    	File tempFile=null;
    	if(isExternalStorageMounted()){
    	String sdcardPath=Environment.getExternalStorageDirectory().getAbsolutePath();
    	
    	String rootPath=sdcardPath+File.separator+CACHE_DIR_NAME;
    	File dirFile = new File(rootPath);
    	    // mkdir creates just the last folder, so the external storage root must already exist.
    	    if(dirFile.exists()||dirFile.mkdir()){
	    		  double totalDirectorySize = getDirectorySize(dirFile);
		    		// Once the folder exceeds the limit, its files are deleted before the new one
		    		// is created.
		    		if(totalDirectorySize>MAX_CACHE_SIZE){
		    			deleteFile(dirFile);
		    			
		    		}
		    		
		    		// ".jpg" is appended to the given name. For example, "avatar" becomes
		    		// SsxCache/avatar.jpg.
		    		String filePath=rootPath+File.separator+fileName+".jpg";
		    		Log.i(TAG, filePath);
		        	tempFile=new File(filePath);
		        	// An existing file is returned unchanged. Failed creation, an I/O error or
		        	// unmounted storage all return null.
		        	if(!tempFile.exists()){
		        		Log.i(TAG, "tempFile is null");
		        		try {
		        			boolean createNewFile = tempFile.createNewFile();
		        			Log.i(TAG, createNewFile+"");
		        			if(!createNewFile){
		        				Log.i(TAG, "create file is fail;");
		        				tempFile=null;
		        			}
						} catch (IOException e) {
							e.printStackTrace();
							tempFile=null;
						}
		            }
    	    }else {
    	    	Log.i(TAG, "create dir id fail");
    		}
    	}
    	return tempFile;
    }
    
    
	/**
	 * A directory's direct children are deleted one level deep, and the directory itself is kept.
	 */
	public static void deleteFile(File file){
		if(file != null && file.exists()){
			if (file.isFile()) {
		        file.delete();
		    }else if (file.isDirectory()) {
		    	File[] listFiles = file.listFiles();
		    	for(int i=0;i<listFiles.length;i++){
		    		listFiles[i].delete();
		    	}
		    }
		}
		
	}
	
    public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	
	/**
	 * Sums file lengths in bytes, descending into subfolders. A null listing counts as zero.
	 */
	public static double getDirectorySize(File dir){
		double totalSize=0;
		File[] files = dir.listFiles();
		for(int i =0;files != null && i<files.length;i++){
			if(files[i].isDirectory()){
				totalSize+=getDirectorySize(files[i]);
			}else {
				totalSize+=files[i].length();
			}
		}
		return totalSize;
	}
}

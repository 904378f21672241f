/*
 * Runs an AsyncTask that delegates each stage of a picture load to IPicAsyncAct. It calls
 * preLoadPic with the target ImageView before starting, loadingPic with the first string argument
 * in the background, and postLoadingPic with the resulting stream. The ImageView, cache key and
 * cache list given at construction are held only to pass them through to postLoadingPic.
 */
package com.renmedex.enjoylife.tools;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.renmedex.enjoylife.baseact.IPicAsyncAct;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;

public class PicAsyncLoader extends AsyncTask<String, Void, InputStream> {

	private IPicAsyncAct iPicAsyncAct;
	private ImageView mImageView;
	private String picKey;
	private ArrayList<HashMap<String, SoftReference<Bitmap>>> picList;

	public PicAsyncLoader(IPicAsyncAct iPicAsyncAct, ImageView mImageView,
			String picKey, ArrayList<HashMap<String, SoftReference<Bitmap>>> picList) {
		this.iPicAsyncAct = iPicAsyncAct;
		this.mImageView = mImageView;
		this.picKey = picKey;
		this.picList = picList;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		iPicAsyncAct.preLoadPic(mImageView);
	}

	@Override
	protected InputStream doInBackground(String... params) {
		return iPicAsyncAct.loadingPic(params[0]);
	}

	@Override
	protected void onPostExecute(InputStream is) {
		super.onPostExecute(is);
		iPicAsyncAct.postLoadingPic(is, mImageView, picKey, picList);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}
}

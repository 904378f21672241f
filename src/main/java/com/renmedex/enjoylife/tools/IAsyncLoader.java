/*
 * Runs an AsyncTask that hands each stage to the IAsyncAct given at construction: preLoad before
 * the work, loading in the background, then postLoading with the string that loading returned.
 */
package com.renmedex.enjoylife.tools;

import android.os.AsyncTask;

import com.renmedex.enjoylife.baseact.IAsyncAct;

public class IAsyncLoader extends AsyncTask<String, Void, String> {

	private static final String TAG = "IAsyncLoader";
	private IAsyncAct iAsyncAct;

	public IAsyncLoader(IAsyncAct iAsyncAct) {
		this.iAsyncAct = iAsyncAct;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		iAsyncAct.preLoad();
	}

	@Override
	protected String doInBackground(String... params) {
		// Only the first argument is passed on, so execute needs at least one string.
		return iAsyncAct.loading(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		ShowMsgTool.log(TAG, "result=" + result);
		iAsyncAct.postLoading(result);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}
}

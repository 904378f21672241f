/*
 * Static HTTP helpers. getPic fetches a stream with a GET through HttpURLConnection. upOrDownData
 * posts URL-encoded form pairs, and uploadMultiData and picPost post a multipart entity, all three
 * through Apache DefaultHttpClient. hasNetwork asks ConnectivityManager whether an active network
 * is connected. The request methods catch protocol and I/O exceptions, print the stack trace and
 * return their default: null from getPic and picPost, an empty string from upOrDownData and
 * uploadMultiData. A response body is read only when the status code is exactly 200.
 */
package com.renmedex.enjoylife.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;


public class NetworkTool {

	private static final String TAG = "NetworkTool";
	private static final String HAS_NETWORK = "hasNetwork";
	private static final String REQUEST_METHOD_GET = "GET";
	private static final String GETPIC = "getPic";
	private static final String GETJSON = "getJson";
	private static final String URL_ = "url=";
	private static final String PARAM_ = "param=";

	/**
	 * Returns the open response stream of a GET with a 15-second connect timeout and no read
	 * timeout set. It returns null when the URL is malformed, the connection fails or the status
	 * isn't 200. The caller owns the returned stream and has to read and close it.
	 */
	public static InputStream getPic(Context mContext, String url) {
		ShowMsgTool.log(TAG, "getPic");
		ShowMsgTool.log(TAG, "url=" + url);

		InputStream resultInputStream = null;
		try {
			URL mUrl = new URL(url);
			HttpURLConnection mConnection = (HttpURLConnection) mUrl
					.openConnection();
			mConnection.setDoInput(true);
			mConnection.setConnectTimeout(15000);
			mConnection.setRequestMethod(REQUEST_METHOD_GET);
			// Any other status, including other 2xx codes, leaves the result null.
			if (mConnection.getResponseCode() == 200) {
				resultInputStream = mConnection.getInputStream();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return resultInputStream;
	}

	/**
	 * POSTs paramList as a UTF-8 form body and returns the whole response body as a string on
	 * status 200. A null paramList skips the request and returns an empty string, as does a
	 * non-200 status or a caught exception.
	 */
	public static String upOrDownData(List<NameValuePair> paramList,
			String url) {
		ShowMsgTool.log(TAG, GETJSON);
		ShowMsgTool.log(TAG, "url=" + url);

		String result = "";
		if (paramList != null) {
			// values may carry credentials, so only the keys are logged
			for (NameValuePair nvpTemp : paramList) {
				ShowMsgTool.log(TAG, "key=" + nvpTemp.getName());
			}
			// Both connect and read time out after 10 seconds, and each call builds its own
			// client, shut down when the call ends.
			BasicHttpParams mBasicHttpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(mBasicHttpParams, 10000);
			HttpConnectionParams.setSoTimeout(mBasicHttpParams, 10000);

			DefaultHttpClient mDefalutHttpClient = new DefaultHttpClient(
					mBasicHttpParams);
			HttpPost mHttpPost = new HttpPost(url);
			try {
				mHttpPost.setEntity(new UrlEncodedFormEntity(paramList, "UTF-8"));
				HttpResponse mHttpResponse = mDefalutHttpClient
						.execute(mHttpPost);
				if (mHttpResponse.getStatusLine().getStatusCode() == 200) {
					InputStream is = mHttpResponse.getEntity().getContent();
					result = ChangeDataTypeTool.inputStreamToString(is);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Shutting down the connection manager in finally releases the per-call client
				// whether execute succeeded or threw.
				mDefalutHttpClient.getConnectionManager().shutdown();
			}
		}
		return result;
	}

	/**
	 * Same flow as upOrDownData, but sends the prepared multipart entity as it is. A null entity
	 * returns an empty string without any request, and caught exceptions also have their message
	 * passed to ShowMsgTool.log.
	 */
	public static String uploadMultiData(MultipartEntity mEntity, String url) {
		ShowMsgTool.log(TAG, GETJSON);
		ShowMsgTool.log(TAG, "url=" + url);

		String result = "";
		if (mEntity != null) {
			BasicHttpParams mBasicHttpParams = new BasicHttpParams();
			HttpConnectionParams.setSoTimeout(mBasicHttpParams, 10000);
			HttpConnectionParams.setConnectionTimeout(mBasicHttpParams, 10000);
			HttpPost mHttpPost = new HttpPost(url);
			DefaultHttpClient mDefaultHttpClient = new DefaultHttpClient(
					mBasicHttpParams);
			mHttpPost.setEntity(mEntity);

			try {
				HttpResponse hr = mDefaultHttpClient.execute(mHttpPost);
				if (hr.getStatusLine().getStatusCode() == 200) {
					InputStream is = hr.getEntity().getContent();
					result = ChangeDataTypeTool.inputStreamToString(is);
				}
			} catch (ClientProtocolException e) {
				ShowMsgTool.log("NetworkTool", e.getMessage());
				e.printStackTrace();
			} catch (IOException e) {
				ShowMsgTool.log("NetworkTool", e.getMessage());
				e.printStackTrace();
			} finally {
				mDefaultHttpClient.getConnectionManager().shutdown();
			}
		}
		return result;
	}

	/**
	 * Returns true only when there is an active network that reports both available and connected;
	 * with no active network it returns false.
	 */
	public static boolean hasNetwork(Context mContext) {
		ShowMsgTool.log(TAG, HAS_NETWORK);

		ConnectivityManager manager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo mNetworkInfo = manager.getActiveNetworkInfo();
		if (manager == null || mNetworkInfo == null
				|| !mNetworkInfo.isAvailable() || !mNetworkInfo.isConnected())
			return false;
		return true;
	}

	/**
	 * Posts a multipart entity with 15-second connect and read timeouts and decodes the body
	 * itself as UTF-8. Unlike uploadMultiData, it returns null rather than an empty string when
	 * the entity or url is null, the status isn't 200, or an exception is caught.
	 */
	public static String picPost(MultipartEntity reqEntity, String url) {

		ShowMsgTool.log("NetworkTool", "url=" + url);
		String result = null;
		if (reqEntity != null && url != null) {
			HttpPost hp = new HttpPost(url);

			BasicHttpParams bhp = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(bhp, 15000);
			HttpConnectionParams.setSoTimeout(bhp, 15000);

			DefaultHttpClient dhc = new DefaultHttpClient(bhp);
			try {
				hp.setEntity(reqEntity);
				HttpResponse hr = dhc.execute(hp);
				if (hr.getStatusLine().getStatusCode() == 200) {
					InputStream is = hr.getEntity().getContent();
					byte[] buffer = new byte[1024];
					ByteArrayOutputStream sb = new ByteArrayOutputStream();
					int len;
					// Copies the body in reads of at most 1024 bytes until read returns -1; a
					// 2500-byte body could arrive as 1024, 1024 and 452.
					while (true) {
						len = is.read(buffer);
						if (len == -1) {
							break;
						}
						sb.write(buffer, 0, len);
					}
					is.close();

					result = sb.toString("UTF-8");
				} else {
					ShowMsgTool
							.log("HttpHelper_getJson",
									"hr.getStatusLine().getStatusCode()!=200");
				}
			} catch (UnsupportedEncodingException e) {
				ShowMsgTool.log("HttpHelper_getJson", "msg=" + e.getMessage());
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				ShowMsgTool.log("HttpHelper_getJson", "msg=" + e.getMessage());
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				ShowMsgTool.log("HttpHelper_getJson", "msg=" + e.getMessage());
			} finally {
				dhc.getConnectionManager().shutdown();
			}
		} else {
			ShowMsgTool.log("HttpHelper_getJson",
					"paramList==null||paramList.size()<=0||url==null");
		}

		return result;
	}
}

/*
 * Decides from the server's version response whether to offer an app update. It reads code and
 * downloadUrl from the JSON, keeps only the integer part of code, and compares the result with the
 * installed version code and with a version the user chose to skip. If an APK for that version is
 * already cached, it is installed when the finish flag is "yes"; otherwise it is deleted before
 * the update dialog is shown. A status other than 200 does nothing, and exceptions are only
 * printed.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;
import android.util.Log;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.AppConfig;
import com.renmedex.enjoylife.util.FileUtil;
import com.renmedex.enjoylife.util.PrefsManager;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

class VersionCheckHandler extends NetworkErrorHandler {

    final MainActivity activity;

    VersionCheckHandler(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        if (statusCode == HttpURLConnection.HTTP_OK) {
            try {
                String response = new String(bytes, "UTF-8");
                Log.i(MainActivity.TAG, response);
                JSONObject json = new JSONObject(response);
                // newVersion and versionUrl are stored on the activity, where ApkDownloadRunnable,
                // the cached file name and VersionSaveListener read them.
                this.activity.newVersion = json.getString("code");
                // Keep only the integer part of the version code
                int dotIndex = this.activity.newVersion.indexOf(".");
                // For example, "12.0" becomes "12", while a code with no dot is kept as it is; a
                // code that still isn't numeric makes parseInt below throw, and the last catch
                // block absorbs that, so no dialog appears.
                if (dotIndex != -1) {
                    this.activity.newVersion = this.activity.newVersion.substring(0, dotIndex);
                }
                this.activity.versionUrl = json.getString("downloadUrl");
                String version = PrefsManager.getInstance(this.activity.getActivity()).getString("version");
                // A missing skip value is replaced with an empty string, so the equals check below
                // never runs on null.
                version = version == null ? "" : version;
                // Offer the update only if it is newer and was not skipped before
                if (Integer.parseInt(this.activity.newVersion) > AppConfig.getVersionCode(this.activity.getActivity())
                        && !version.equals(this.activity.newVersion)) {
                    // Uses the same cache file name that MainActivityHandler installs from after a
                    // download finishes.
                    File file = FileUtil.getCacheFile(this.activity.getActivity(), this.activity.newVersion + "NaQuHua.apk");
                    if (file.exists()) {
                        String finish = PrefsManager.getInstance(this.activity.getActivity()).getString("finish");
                        // An existing file is installed only when finish is "yes"; otherwise it is
                        // deleted and the dialog is shown again.
                        if (finish != null && finish.equals("yes")) {
                            this.activity.installApk(file);
                        } else {
                            file.delete();
                            this.activity.showUpdateDialog();
                        }
                    } else {
                        this.activity.showUpdateDialog();
                    }
                }
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            } catch (JSONException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }
}

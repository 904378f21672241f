/*
 * Shows the signed-in user's name, phone and portrait from UserPrefs. For users whose type is not
 * 0, it also shows a work on/off switch, and switchWork sends each change to the server. A new
 * portrait comes from the camera (request 1) or the gallery (request 2). Either way the image ends
 * up in photoFile, is cropped in place to 120x120 (request 3), and is then shown and uploaded by
 * uploadPortrait. photoFile is the state these steps share across separate activity results, which
 * is why it is kept in the saved instance state. Clicks on the rows and popup entries all go to
 * one MineClickListener, which onCreate builds before any view is wired.
 */
package com.renmedex.enjoylife.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.application.SsxApplication;
import com.renmedex.enjoylife.base.BaseActivity;
import com.renmedex.enjoylife.util.ApiClient;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.BitmapUtil;
import com.renmedex.enjoylife.util.FileUtil;
import com.renmedex.enjoylife.util.Logger;
import com.ssx.five.model.UserPrefs;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * 用户个人中心活动页面。
 */

public class MineActivity extends BaseActivity {

    private TextView usernameView, phoneView;
    private ImageView portraitView;
    // 接单控制开关
    CompoundButton workSwitch;
    // 接单控制View，获取此对象目的为手动展示或隐藏。
    private View switchView;
    private LinearLayout rootLayout;
    private MineClickListener clickListener;
    /**
     * Holds the single image file that the camera writes, the crop overwrites and the upload
     * sends; it may be null until a photo is taken or picked.
     */
    private File photoFile;
    /**
     * Replaced by a new window on each showPhotoPopup call.
     */
    PopupWindow cameraPopup;
    /**
     * Set in onRefresh; onResume reads it, so onRefresh must have run first, as it does in
     * onCreate.
     */
    UserPrefs userSession;
    SsxApplication app;

    /**
     * 接单模块，网络请求
     * @param checked - true 开，false 关
     */
    void switchWork(boolean checked) {
        // The server gets the user id and workOnOff as 1 for on or 0 for off; the response handler
        // is also given the requested state.
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", userSession.getUserId());
        // 如果是开
        if (checked) {
            requestParams.put("workOnOff", 1);
        }
        // 如果是关
        else {
            requestParams.put("workOnOff", 0);
        }
        Logger.log(requestParams.toString());
        ApiClient.request(ApiConfig.COURIER_WORK_ON_OFF_URL, requestParams,
                new WorkModeSwitchHandler(this, getActivity(), checked));
    }

    final void showPhotoPopup() {
        // The three entries share clickListener, and the popup is shown full width at the bottom
        // of rootLayout, so initTitleBar must have run first.
        LinearLayout container = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.pop_camera, null);
        TextView tv = (TextView) container.findViewById(R.id.pop_camera);
        tv.setOnClickListener(clickListener);
        tv = (TextView) container.findViewById(R.id.pop_picture);
        tv.setOnClickListener(clickListener);
        tv = (TextView) container.findViewById(R.id.pop_cancel);
        tv.setOnClickListener(clickListener);
        cameraPopup = new PopupWindow(container, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        cameraPopup.setFocusable(true);
        cameraPopup.setOutsideTouchable(true);
        cameraPopup.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 拍照获取头像缩略图
     */
    final void takePhoto() {
        // An existing photoFile, for example one restored from saved state or left by an earlier
        // pick, is reused; otherwise a new file named by a random UUID is made.
        if (photoFile == null) {
            photoFile = FileUtil.createImageFile("" + UUID.randomUUID());
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image into photoFile instead of returning it in the result
        // Intent; the result comes back under request code 1.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        startActivityForResult(intent, 1);
    }

    /**
     * 选择本地图片获取头像缩略图
     */
    final void pickPhoto() {
        // The chosen image comes back under request code 2 as a content URI.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 2);
    }

    /**
     * 修改用户头像网络请求
     */
    private void uploadPortrait() {
        // The user id comes from a fresh UserPrefs lookup, not from the userSession field.
        UserPrefs prefs = UserPrefs.getInstance(getActivity());
        RequestParams params = new RequestParams();
        params.put("id", prefs.getUserId());
        params.put("type", "1");
        // A FileNotFoundException is only printed; the request is still sent.
        try {
            params.put("file", photoFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Logger.log(params.toString());
        ApiClient.request(ApiConfig.UPDATE_USER_URL, params, new MineAvatarResponseHandler(this, getActivity()));
    }

    @Override
    public void initTitleBar() {
        // titleRes is assigned before super.initTitleBar() runs, so the value is already in place
        // for the base call.
        titleRes = R.string.activity_mine;
        super.initTitleBar();
        rootLayout = (LinearLayout) findViewById(R.id.root);
        // Each row gets the shared clickListener, which must already exist when this runs.
        View btn = findViewById(R.id.activity_mine_submit);
        btn.setOnClickListener(clickListener);
        btn = findViewById(R.id.activity_mine_port_block);
        btn.setOnClickListener(clickListener);
        btn = findViewById(R.id.activity_mine_username_block);
        btn.setOnClickListener(clickListener);
        btn = findViewById(R.id.activity_mine_phone_block);
        btn.setOnClickListener(clickListener);
        btn = findViewById(R.id.activity_mine_state);
        btn.setOnClickListener(clickListener);
        usernameView = (TextView) findViewById(R.id.activity_mine_username);
        phoneView = (TextView) findViewById(R.id.activity_mine_phone);
        portraitView = (ImageView) findViewById(R.id.activity_mine_portrait);
        workSwitch = (CompoundButton) findViewById(R.id.switch_mine);
        switchView = findViewById(R.id.activity_mine_switchview);
    }

    /**
     * 调用系统图片裁剪功能
     *
     * @param uri 要裁剪的图片的路径
     */
    public void cropImage(Uri uri) {

        // Crops to a 1:1 square of 120x120 and writes the result over photoFile, which must be
        // set; the crop returns under request code 3.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true"); // 设置裁剪
        intent.putExtra("aspectX", 1); // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 120); // outputX outputY 代表要裁剪图片的宽高，如果宽高大于了原图分辨率，会进行拉伸
        intent.putExtra("outputY", 120);
        intent.putExtra("output", Uri.fromFile(photoFile)); // 将图片输出到 file 文件
        intent.putExtra("return-data", false);
        startActivityForResult(intent, 3);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        app = (SsxApplication) getApplication();
        userSession = UserPrefs.getInstance(getActivity());
        usernameView.setText(userSession.getUserName());
        phoneView.setText(userSession.getPhone());
        // The portrait URL is BASE_URL with the stored head image path appended directly.
        String portraitUrl = ApiConfig.BASE_URL + userSession.getHeadImage();
        ImageLoader.getInstance().displayImage(portraitUrl, portraitView, app.userPortraitOptions());
        // 用户类型为 0 时隐藏接单开关
        if (userSession.getType() == 0) {
            workSwitch.setVisibility(View.GONE);
            switchView.setVisibility(View.GONE);
        } else {
            // On the first call no listener is attached yet when setChecked runs, so restoring the
            // stored on/off state does not send a request; only later changes reach
            // MineCheckedChangeListener.
            if (userSession.getIsOn().equals("on")) {
                workSwitch.setChecked(true);
            } else {
                workSwitch.setChecked(false);
            }
            workSwitch.setOnCheckedChangeListener(new MineCheckedChangeListener(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored and leave photoFile as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                Uri uri = data.getData();
                // The gallery content URI is turned into a file path through the MediaStore DATA
                // column; a null bitmap means the file could not be decoded, and nothing further
                // happens.
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = this.getContentResolver().query(uri, proj, null, null, null);
                cursor.moveToFirst();
                String path = cursor.getString(cursor.getColumnIndex(proj[0]));
                cursor.close();
                Bitmap original = BitmapUtil.decodeSampledBitmapFromFile(path);
                if (original == null) {
                    return;
                }
                // The picked image is re-encoded as JPEG at quality 50 into a new UUID-named file,
                // and that copy is cropped, so the crop output overwrites the copy and not the
                // gallery file.
                photoFile = FileUtil.createImageFile("" + UUID.randomUUID());
                try {
                    FileOutputStream out = new FileOutputStream(photoFile);
                    original.compress(Bitmap.CompressFormat.JPEG, 50, out);
                    out.close();
                    out.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                cropImage(Uri.fromFile(photoFile));
            }
            if (requestCode == 1) {
                // The camera already wrote into photoFile, so it is cropped in place.
                cropImage(Uri.fromFile(photoFile));
            }
            if (requestCode == 3) {
                // The cropped file is shown first and then uploaded.
                if (photoFile != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                    portraitView.setImageBitmap(bitmap);
                    uploadPortrait();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        // The listener is created before initTitleBar, which hands it to the views, and onRefresh
        // runs after the views are found because it fills them.
        clickListener = new MineClickListener(this);
        initTitleBar();
        onRefresh();
        // The activity may be rebuilt while the camera or crop app is in front, so the file it
        // writes into is kept in the saved state.
        if (savedInstanceState != null) {
            photoFile = (File) savedInstanceState.getSerializable("photoFile");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // photoFile may be null here; File is Serializable, so it round-trips through the Bundle.
        outState.putSerializable("photoFile", photoFile);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies name and phone from userSession each time the page comes to the front.
        usernameView.setText(userSession.getUserName());
        phoneView.setText(userSession.getPhone());
    }
}

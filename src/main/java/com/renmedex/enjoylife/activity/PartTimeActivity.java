/*
 * Collects a part-time application: name, phone, business circle, WeChat and Alipay accounts, and
 * a photo. submitForm posts them with the photo file to the server while a progress dialog is
 * shown. onRefresh pre-fills each field from the pt_* keys in PrefsManager and sizes the photo
 * view to an 85:54 box. A photo comes from the gallery, is re-encoded into a new file, and is
 * cropped into that same file at 680x432; the crop result stores its path under pt_imgurl. The
 * circle list is fetched by loadCircles and shown by showCirclePopup, and
 * PartTimeCircleItemClickListener handles the picks.
 */
package com.renmedex.enjoylife.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.base.BaseActivity;
import com.renmedex.enjoylife.util.ApiClient;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.BitmapUtil;
import com.renmedex.enjoylife.util.DensityUtil;
import com.renmedex.enjoylife.util.FileUtil;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.PrefsManager;
import com.renmedex.enjoylife.util.ProgressDialogHelper;
import com.renmedex.enjoylife.util.UiUtils;
import com.ssx.five.model.UserPrefs;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

public class PartTimeActivity extends BaseActivity {

    static String TAG = "PartTimeActivity";
    /**
     * Request codes: 2 is the gallery. Crop results come back under the literal 3 used in
     * cropImage. SHOW_CIRCLES_MESSAGE is the handler message that opens the circle popup.
     */
    private static int PICK_REQUEST_CODE = 2;
    static int SHOW_CIRCLES_MESSAGE = 1;

    private TextView submitView;
    private ImageView cameraIcon;
    EditText nameEdit, phoneEdit, wechatEdit, alipayEdit;
    TextView circleView;
    private ImageView photoView;
    private RelativeLayout circleBlock;
    private LinearLayout rootLayout;
    private LayoutInflater inflater;
    private PartTimeClickListener clickListener;

    /**
     * Set from pt_imgurl in onRefresh or to a new file by a gallery pick; the crop writes into it
     * and submitForm uploads it.
     */
    File photoFile;
    /**
     * Backs the circle list adapter, so it must be filled before showCirclePopup; ArrayAdapter
     * wraps the array as a list, and a null array throws there.
     */
    String[] circleNames;
    /**
     * Restored from pt_circleId in onRefresh and stays null when none is stored.
     */
    String circleId;
    List circles;
    /** 商圈选择弹窗 */
    PopupWindow circlePopup;
    /**
     * Created by the field initializer and holds this activity.
     */
    Handler handler = new PartTimeMessageHandler(this);
    /**
     * Kept in a field so it stays reachable after submitForm returns, while the request is still
     * running.
     */
    Dialog progressDialog;

    /**
     * 提交兼职申请页面
     */
    final void submitForm(String name, String phone, String circle, String wechat, String alipay) {
        // The dialog is shown before the request starts.
        progressDialog = ProgressDialogHelper.create(getActivity(), "提交数据中，请稍等...");
        progressDialog.show();
        RequestParams requestParams = new RequestParams();
        Logger.log("用户id:" + UserPrefs.getInstance(getActivity()).getUserId());
        requestParams.put("userId", UserPrefs.getInstance(getActivity()).getUserId());

        requestParams.put("realName", name);
        requestParams.put("mobile", phone);
        Logger.log("商圈id:" + circle);
        requestParams.put("circleId", circle);
        // WeChat and Alipay are sent only when non-empty; both arguments must be non-null, since
        // equals is called on them.
        if (!wechat.equals("")) {
            requestParams.put("wechatNum", wechat);
        }
        if (!alipay.equals("")) {
            requestParams.put("alipayNum", alipay);
        }
        // A FileNotFoundException is only printed; the request is still sent.
        try {
            requestParams.put("file", photoFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        ApiClient.request(ApiConfig.BECOME_COURIER_URL, requestParams, new PartTimeSubmitResponseHandler(this, getActivity()));
    }

    /**
     * 加载兼职条件中商圈的网络数据
     */
    final void loadCircles() {
        // The circle list is requested with no parameters.
        ApiClient.request(ApiConfig.PART_CIRCLE_URL, null, new PartTimeCircleResponseHandler(this, getActivity()));
    }

    /**
     * 展示商圈选择PopupWindow
     */
    final void showCirclePopup() {
        View container = inflater.inflate(R.layout.popupwindow_circle, null);
        ListView circleList = (ListView) container.findViewById(R.id.popupwindow_circle_lv);
        ArrayAdapter<String> circleListAdapter = new ArrayAdapter<String>(getActivity(), R.layout.popupwindow_tv, circleNames);
        circleList.setAdapter(circleListAdapter);
        circleList.setOnItemClickListener(new PartTimeCircleItemClickListener(this));
        RelativeLayout rl = (RelativeLayout) container.findViewById(R.id.popupwindow_circle_rl);
        rl.setOnClickListener(clickListener);
        // The window is created on the first call and reused on later calls; it fills the screen
        // and is focusable.
        if (circlePopup == null) {
            circlePopup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        circlePopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * 选择图册中图片
     */
    final void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The result is handled in onActivityResult under PICK_REQUEST_CODE.
        startActivityForResult(intent, PICK_REQUEST_CODE);
    }

    @Override
    public void initTitleBar() {
        titleRes = R.string.activity_parttime;
        super.initTitleBar();
        // 提交
        submitView = (TextView) findViewById(R.id.commen_sumbit);
        submitView.setVisibility(View.VISIBLE);
        submitView.setOnClickListener(clickListener);
        // 姓名
        nameEdit = (EditText) findViewById(R.id.activity_parttime_et_name);
        // 手机号
        phoneEdit = (EditText) findViewById(R.id.activity_parttime_et_phone);
        // 所在商圈
        circleView = (TextView) findViewById(R.id.activity_parttime_et_shopcircle);
        circleBlock = (RelativeLayout) findViewById(R.id.circle_block);
        circleBlock.setOnClickListener(clickListener);
        rootLayout = (LinearLayout) findViewById(R.id.pt_root);
        // 微信
        wechatEdit = (EditText) findViewById(R.id.activity_parttime_et_weixin);
        cameraIcon = (ImageView) findViewById(R.id.activity_parttime_crame);
        // The WeChat and Alipay fields each get their own focus listener holding this activity.
        wechatEdit.setOnFocusChangeListener(new PartTimeWechatFocusListener(this));
        // 支付宝
        alipayEdit = (EditText) findViewById(R.id.activity_parttime_et_alipay);
        alipayEdit.setOnFocusChangeListener(new PartTimeAlipayFocusListener(this));
        // 上传照片
        photoView = (ImageView) findViewById(R.id.activity_parttime_photo);
        photoView.setOnClickListener(clickListener);
    }


    /**
     * 调用系统图片裁剪功能
     *
     * @param uri 要裁剪的图片的路径
     */
    public void cropImage(Uri uri) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true"); // 设置裁剪
        // Crops at an 85:54 aspect, the same ratio onRefresh uses to size photoView. The 680x432
        // output is written back into photoFile instead of being returned in the Intent.
        intent.putExtra("aspectX", 85); // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectY", 54);
        intent.putExtra("outputX", 680); // outputX outputY 代表要裁剪图片的宽高，如果宽高大于了原图分辨率，会进行拉伸
        intent.putExtra("outputY", 432);
        intent.putExtra("output", Uri.fromFile(photoFile)); // 将图片输出到 file 文件
        intent.putExtra("return-data", false);
        startActivityForResult(intent, 3);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        inflater = LayoutInflater.from(getActivity());
        // The photo box is the screen width less 24dp, with height = width * 54 / 85 in integer
        // math, matching the crop aspect. Example: a 1080 px screen at 3x density loses 72 px,
        // giving 1008 x 640 (1008*54 = 54432, /85 = 640). The cast needs photoView's parent to be
        // a FrameLayout.
        int parentWidth = (UiUtils.getScreenWidth(getActivity())) - DensityUtil.dp2px(getActivity(), 24.0F);
        int parentHeight = parentWidth * 54 / 85;
        FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) photoView.getLayoutParams();
        frame.width = parentWidth;
        frame.height = parentHeight;
        photoView.setLayoutParams(frame);
        // Each saved field is restored only when its key holds a value.
        String name = PrefsManager.getInstance(getActivity()).getString("pt_name");
        if (name != null) {
            nameEdit.setText(name);
        }
        String phone = PrefsManager.getInstance(getActivity()).getString("pt_phone");
        if (phone != null) {
            phoneEdit.setText(phone);
        }
        String circle = PrefsManager.getInstance(getActivity()).getString("pt_circle");
        circleId = PrefsManager.getInstance(getActivity()).getString("pt_circleId");
        // The circle text is shown only when both its name and its id are stored.
        if (circle != null && circleId != null) {
            circleView.setText(circle);
        }
        String wechat = PrefsManager.getInstance(getActivity()).getString("pt_wxpay");
        if (wechat != null) {
            wechatEdit.setText(wechat);
        }
        String alipay = PrefsManager.getInstance(getActivity()).getString("pt_alipay");
        if (alipay != null) {
            alipayEdit.setText(alipay);
        }
        String imgUrl = PrefsManager.getInstance(getActivity()).getString("pt_imgurl");
        // A stored image path becomes the current photoFile, so a later submit uploads it without
        // a new pick; decodeFile returns null if the file cannot be read, and the view then gets
        // no bitmap.
        if (imgUrl != null) {
            photoFile = new File(imgUrl);
            Bitmap bm = BitmapFactory.decodeFile(imgUrl);
            photoView.setImageBitmap(bm);
            cameraIcon.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_REQUEST_CODE) {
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
                // and the crop then writes over that copy.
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
        }
        // This branch sits outside the RESULT_OK check and needs photoFile to be set. It stores
        // the file's path under pt_imgurl so onRefresh can restore it, then shows the photo and
        // hides the camera icon.
        if (requestCode == 3) {
            PrefsManager.getInstance(getActivity()).putValue("pt_imgurl", photoFile.getAbsolutePath());
            Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
            photoView.setImageBitmap(bitmap);
            cameraIcon.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parttime);
        // clickListener must exist before initTitleBar hands it to the views, and onRefresh runs
        // after the views are found because it sizes and fills them.
        clickListener = new PartTimeClickListener(this);
        initTitleBar();
        onRefresh();
    }
}

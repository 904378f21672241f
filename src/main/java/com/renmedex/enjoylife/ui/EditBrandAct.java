/*
 * Activity screen that edits an existing brand: it reads the brand id, name, open flag and icon
 * path from the launching intent, shows them, and lets the user replace the picture by taking a
 * photo and cropping it to 92x92. onCreate runs findViews, then init, then setListener, and init
 * depends on the views already being found. On confirm, onClick checks the input and hands this
 * activity to an IAsyncLoader as its IAsyncAct callback. preLoad, loading and postLoading then
 * update the button, post a multipart form built by getMultipartParams, and report the JSON reply.
 * The camera, the crop and the upload all share the single file at picPath, and isTakePhoto
 * decides whether the uploaded bytes come from that file or from the image view's current
 * drawable.
 */
package com.renmedex.enjoylife.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.activity.MainActivity;
import com.renmedex.enjoylife.baseact.IAsyncAct;
import com.renmedex.enjoylife.baseact.IBaseAct;
import com.renmedex.enjoylife.tools.AddAndDelActTool;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.tools.ChangeDataTypeTool;
import com.renmedex.enjoylife.tools.CommonTool;
import com.renmedex.enjoylife.tools.IAsyncLoader;
import com.renmedex.enjoylife.tools.JsonTool;
import com.renmedex.enjoylife.tools.MyImageLoader;
import com.renmedex.enjoylife.tools.NetworkTool;
import com.renmedex.enjoylife.tools.PicTool;
import com.renmedex.enjoylife.tools.SharedPreTool;
import com.renmedex.enjoylife.tools.ShowMsgTool;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.protocol.HTTP;

public class EditBrandAct extends IBaseAct implements View.OnClickListener,IAsyncAct{
	public static final String TAG = "EditBrandAct";
	
	private RelativeLayout headRL;
	private Button headLeftBTN;
	private Button headRightBTN;
	private TextView headMiddleTV;
	
	private TextView nameTV;
	private EditText brandNameET;
	private ImageView picIV;
	
	private Resources mResources;
	
	private String brandName;
	private Drawable mDrawable;
	private MyImageLoader myImageLoader;
	private Bitmap mBitmap;
	private String picUrl;
	private HashMap<String,Object> dataMap;
	/**
	 * Stays -1 when the intent has no "brand_id", and onClick refuses to submit in that case.
	 */
	private long brandId;
	/**
	 * Defaults to -1 when absent and is sent unchanged as the "isopen" form field.
	 */
	private int brandIsopen;
	
	private String picFilePath;
	private boolean isTakePhoto;
	/**
	 * Held statically, so it outlives this instance; takePic sets it before request 0, and
	 * onActivityResult reads it when that result returns.
	 */
	private static Uri mUri;
	private String picPath;
	private static final String picName="brandPic";
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean isReturn=false;
		// Only the back key's down event is consumed, and it opens MainActivity instead of the
		// default back handling; this activity is not finished here. The key up and all other keys
		// go to the superclass.
		if(event.getKeyCode()==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN){
			Intent mIntent=new Intent(this,MainActivity.class);
			startActivity(mIntent);
			isReturn=true;
		}else{
			isReturn=super.dispatchKeyEvent(event);
		}
		return isReturn;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.edit_sort_and_brand_act_layout);
		findViews();
		init();
		setListener();
	}
	@Override
	public void findViews() {
		super.findViews();
		headRL=(RelativeLayout) findViewById(R.id.headRL);
		headLeftBTN=(Button) findViewById(R.id.headLeftBTN);
		headRightBTN=(Button) findViewById(R.id.headRightBTN);
		headMiddleTV=(TextView) findViewById(R.id.headMiddleTV);
		brandNameET=(EditText) findViewById(R.id.nameET);
		nameTV=(TextView) findViewById(R.id.nameTV);
		picIV=(ImageView) findViewById(R.id.picIV);
	}
	@Override
	public void init() {
		super.init();
		AddAndDelActTool.addActToList(this);
		mResources=getResources();
		headRL.setBackgroundResource(R.drawable.common_head_background);
		headMiddleTV.setText("修改品牌");
		headRightBTN.setText(mResources.getString(R.string.common_confirm));
		nameTV.setText(mResources.getString(R.string.brand_manager_act_brand_name));
		
		picFilePath=CommonTool.getSDPath()+File.separator+mResources.getString(R.string.app_name);
		
		CommonTool.createFile(picFilePath);
		
		// For example, this yields <SD path>/<app name>/EditBrandAct_brandPic.jpg, and the same
		// file is reused for every capture, crop and upload.
		picPath=picFilePath+File.separator+TAG+"_"+picName+".jpg";
		
		Intent brandManagerActIntent=getIntent();
		brandId=brandManagerActIntent.getLongExtra("brand_id", -1);
		brandName=brandManagerActIntent.getStringExtra("name");
		brandIsopen=brandManagerActIntent.getIntExtra("isopen", -1);
		brandNameET.setText(brandName);
		picUrl=brandManagerActIntent.getStringExtra("brand_icon");
		myImageLoader=new MyImageLoader(this, R.drawable.brand_act_default_pic,false);
		// The intent carries only a relative icon path, so BASE_URL is prefixed; the loader is
		// skipped for a null or empty path.
		if(picUrl!=null&&!picUrl.equals("")){
			myImageLoader.displayImage(ApiConfig.BASE_URL+picUrl, picIV);
		}
	}
	@Override
	public void setListener() {
		super.setListener();
		headLeftBTN.setOnClickListener(this);
		headRightBTN.setOnClickListener(this);
		picIV.setOnClickListener(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the bitmap decoded after cropping or converted for upload, whichever was assigned
		// last.
		if(mBitmap!=null&&!mBitmap.isRecycled()){
			mBitmap.recycle();
			mBitmap=null;
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.picIV:
			takePic();
			break;
		case R.id.headLeftBTN:
			finish();
			break;
		case R.id.headRightBTN:
			brandName=brandNameET.getText().toString().trim();
			// Any drawable counts, including the icon loaded from the server, so the user does not
			// have to take a new photo to submit.
			mDrawable=picIV.getDrawable();
			if(brandName!=null&&!brandName.equals("")&&brandId!=-1){
				if(mDrawable!=null){
					if(NetworkTool.hasNetwork(this)){
						new IAsyncLoader(this).execute(ApiConfig.BASE_URL + "/openapi/update_brand.json?appKey=YOUR_APP_KEY&appToken=YOUR_APP_TOKEN");
					}else{
						ShowMsgTool.toast(this, mResources.getString(R.string.common_network_service_exception));
					}
				}else{
					ShowMsgTool.toast(this, "请上传图片");
				}
			}else{
				ShowMsgTool.toast(this, mResources.getString(R.string.common_plz_info));
			}
			break;

		default:
			break;
		}
	}
	//从摄像头获取系统返回的intent
		public void takePic(){
			if(CommonTool.isHasSDCard()){
				Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				//指定图片输出地址
				mUri = Uri.fromFile(new File(picPath));
				mIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
				// Request code 0 marks the camera step; onActivityResult answers it by launching
				// the crop with code 1.
				startActivityForResult(mIntent, 0);
			}else{
				Toast.makeText(this, "请确认sd卡可用", Toast.LENGTH_SHORT).show();
			}
		}
		//上传图片,经裁剪后返回
		@Override
		protected  void onActivityResult(int requestCode, int resultCode,
				Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			Log.i("onActivityResult","onActivityResult");
			// Cancelled or failed steps are ignored, and isTakePhoto keeps its previous value.
			if(resultCode==RESULT_OK){
				switch (requestCode) {
				case 0:
					Intent intent = getCropPicIntent(mUri);
					startActivityForResult(intent, 1);
					break;
				case 1:
					// The crop wrote its output over the camera file at picPath, so decoding that
					// path picks up the 92x92 result.
					mBitmap=BitmapFactory.decodeFile(picPath);
					picIV.setImageBitmap(mBitmap);
					picIV.postInvalidate();
					// From now on, getMultipartParams sends the file bytes rather than re-encoding
					// the image view's drawable.
					isTakePhoto=true;
					break;
				}
			}
		}
		//剪裁系统图片intent
		public Intent getCropPicIntent(Uri photoUri){
			// The same photoUri serves as both the crop input and EXTRA_OUTPUT, so the cropped
			// image replaces the original photo in place.
			Intent mIntent=new Intent("com.android.camera.action.CROP");
			mIntent.setDataAndType(photoUri, "image/*");
			//设置裁剪图片允许
			mIntent.putExtra("crop", "true");
			//设置裁剪图片的宽高比例为1:1
			mIntent.putExtra("aspectX", 92);
			// Equal aspect values (92 and 92) give a square selection, which matches the 92x92
			// output size.
			mIntent.putExtra("aspectY", 92);
			//设置裁剪图片的大小为92x92
			mIntent.putExtra("outputX", 92);
			mIntent.putExtra("outputY", 92);
			mIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			return mIntent;
		}
		
		public MultipartEntity getMultipartParams(){
			MultipartEntity entity=new MultipartEntity();
			byte[] pic=null;
			// A fresh photo is read straight from picPath; otherwise the image currently shown,
			// such as the server icon, is converted into bytes.
			if(isTakePhoto){
				pic=ChangeDataTypeTool.fileToStream(picPath);
			}else if(mDrawable!=null){
				// Replaces mBitmap, which onDestroy later recycles.
				mBitmap=PicTool.transformPic(mDrawable);
				if(mBitmap!=null){
					pic=PicTool.bitmapToBytes(mBitmap);
				}else{
					ShowMsgTool.toast(this, "请上传图片");
				}
			}else{
				ShowMsgTool.toast(this, "请上传图片");
			}			
			ByteArrayBody bab=new ByteArrayBody(pic, picName+".jpg");			
			entity.addPart("brand_pic", bab);	
			try {
				String userId=SharedPreTool.getUserInfo(this, "user_id");
				// Every text field is a UTF-8 part. brand_id and isopen become text through string
				// concatenation, so 42 is sent as "42", and description is always sent empty.
				entity.addPart("user_id", new StringBody(userId,Charset.forName(HTTP.UTF_8)));
				ShowMsgTool.log(TAG, "user_id="+userId);
				entity.addPart("name", new StringBody(brandName,Charset.forName(HTTP.UTF_8)));
				entity.addPart("brand_id", new StringBody(brandId+"",Charset.forName(HTTP.UTF_8)));
				entity.addPart("description", new StringBody("",Charset.forName(HTTP.UTF_8)));
				entity.addPart("isopen", new StringBody(brandIsopen+"",Charset.forName(HTTP.UTF_8)));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			return entity;
		}
		@Override
		public void preLoad() {
			// Shows a submitting label while the upload runs; postLoading restores the confirm
			// label.
			headRightBTN.setText(mResources.getString(R.string.common_submiting));
		}
		@Override
		public String loading(String url) {
			// Builds the form at request time, so it uses the name and drawable captured when
			// confirm was pressed.
			return NetworkTool.uploadMultiData(getMultipartParams(), url);
		}
		@Override
		public void postLoading(String result) {
			headRightBTN.setText(mResources.getString(R.string.common_confirm));
			// A null or empty reply is reported as a network or service error, not a data error.
			if(result!=null&&!result.equals("")){
				dataMap=JsonTool.parseCommonData(result);
				if(dataMap.isEmpty()){
					ShowMsgTool.toast(this, mResources.getString(R.string.common_data_exception));
				}else{
					// On success, the name field and picture are cleared and isTakePhoto is reset,
					// so pressing confirm again is refused by the empty-name check.
					if((Boolean)dataMap.get("isSuccess")){
						brandNameET.setText("");
						picIV.setImageDrawable(null);
						isTakePhoto=false;
					}
					// The server message is shown on both success and failure; concatenating with
					// "" turns a missing msg into the text "null".
					ShowMsgTool.toast(this, dataMap.get("msg")+"");
				}
			}else{
				ShowMsgTool.toast(this, mResources.getString(R.string.common_network_service_exception));
			}
		}

}

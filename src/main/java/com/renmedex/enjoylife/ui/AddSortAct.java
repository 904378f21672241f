/*
 * Lets a user create a new sort from a typed name and a camera photo, then uploads both as one
 * multipart request. Tapping the image opens the camera, which writes to a fixed file on external
 * storage. A successful shot triggers a 92x92 crop over that same file, and the cropped file is
 * decoded into the image view. The confirm button checks the name, the image and the network
 * before starting an IAsyncLoader, whose preLoad, loading and postLoading hooks this activity
 * implements. picPath is shared by capture, crop, upload and state restore.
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
import com.renmedex.enjoylife.tools.NetworkTool;
import com.renmedex.enjoylife.tools.SharedPreTool;
import com.renmedex.enjoylife.tools.ShowMsgTool;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;

public class AddSortAct extends IBaseAct implements View.OnClickListener,IAsyncAct{

	public static final String TAG="AddSortAct";
	
	private RelativeLayout headRL;
	private Button headLeftBTN;
	private Button headRightBTN;
	private TextView headMiddleTV;
	
	private EditText sortNameET;
	private ImageView picIV;
	
	private Resources mResources;
	private HashMap<String, Object> dataMap;
	/**
	 * Directory under the SD path named after the app name; init creates it.
	 */
	private String picFilePath;
	/**
	 * Full path of the photo file, set in takePic and read again after the crop and when the
	 * upload body is built.
	 */
	private String picPath;
	/**
	 * File URI for picPath, used by the camera as output and by the crop as both input and output.
	 */
	private static Uri mUri;
	/**
	 * Decoded cropped photo; onDestroy recycles it.
	 */
	private Bitmap mBitmap;
	
	/**
	 * Trimmed name captured on confirm and read later by getMultipartParams.
	 */
	private String sortName;
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back key-down opens MainActivity and consumes the event, and this activity stays
		// open. Every other event goes to the default handling.
		boolean returnMe=false;
		if (event.getKeyCode()==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN) {
			startActivity(new Intent(this,MainActivity.class));
			returnMe=true;
		}else{
			returnMe=super.dispatchKeyEvent(event);
		}
		return returnMe;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.add_sort_and_brand_act_layout);
		
		findViews();
		init();
		setListener();
		// Restoring picPath lets the crop result and the upload still find the file if the
		// activity was recreated while the camera or crop screen was in front.
		if (savedInstanceState!=null) {
			picPath=savedInstanceState.getString("picPath");
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("picPath", picPath);
	}
	
	@Override
	public void findViews() {
		super.findViews();
		
		headRL=(RelativeLayout) findViewById(R.id.headRL);
		headLeftBTN=(Button) findViewById(R.id.headLeftBTN);
		headRightBTN=(Button) findViewById(R.id.headRightBTN);
		headMiddleTV=(TextView) findViewById(R.id.headMiddleTV);
		
		sortNameET=(EditText) findViewById(R.id.nameET);
		picIV=(ImageView) findViewById(R.id.picIV);
	}
	
	@Override
	public void init() {
		super.init();
		
		AddAndDelActTool.addActToList(this);
		mResources=getResources();
		
		headRL.setBackgroundResource(R.drawable.common_head_background);
		headMiddleTV.setText(mResources.getString(R.string.sort_manager_act_add_sort));
		headRightBTN.setText(mResources.getString(R.string.common_confirm));
		
		// For example, SD path + "/" + app name; every capture is stored in this directory.
		picFilePath=CommonTool.getSDPath()+File.separator+mResources.getString(R.string.app_name);
		CommonTool.createFile(picFilePath);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mBitmap!=null&&!mBitmap.isRecycled()) {
			mBitmap.recycle();
			mBitmap=null;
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
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.picIV:
			takePic("sortPic");
			break;
		case R.id.headLeftBTN:
			finish();
			break;
		case R.id.headRightBTN:
			// The checks run in order: name, then image, then network. A toast reports the first
			// one that fails, and only when all pass does the upload start.
			sortName=sortNameET.getText().toString().trim();
			Drawable mDrawable=picIV.getDrawable();
			
			if (sortName!=null&&!sortName.equals("")) {
				// The drawable is non-null only after a crop result has been shown, and a
				// successful upload clears it again.
				if (mDrawable!=null) {
					if (NetworkTool.hasNetwork(this)) {
						new IAsyncLoader(this).execute(ApiConfig.BASE_URL + "/openapi/add_sort.json?appKey=YOUR_APP_KEY&appToken=YOUR_APP_TOKEN");
					}else {
						ShowMsgTool.toast(this, mResources.getString(R.string.common_network_service_exception));
					}
				}else {
					ShowMsgTool.toast(this, "请上传图片");
				}
			}else {
				ShowMsgTool.toast(this, mResources.getString(R.string.common_plz_info));
			}
			break;
		default:
			break;
		}
	}
	
	
	public void takePic( String picName) {
		if (CommonTool.isHasSDCard()) {
			Intent mIntent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// Gives picFilePath + "/AddSortAct_sortPic.jpg", so each new capture overwrites the
			// same file.
			picPath=picFilePath+File.separator+TAG+"_"+picName+".jpg";
			mUri=Uri.fromFile(new File(picPath));
			mIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
			// Request code 0 marks the camera result in onActivityResult.
			startActivityForResult(mIntent,0);
		}else {
			Toast.makeText(this, "请确认sd卡可用", Toast.LENGTH_SHORT).show();
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("onActivityResult", "onActivityResult");
		// Cancelled or failed results are ignored, which leaves the current image unchanged.
		if(resultCode==RESULT_OK){
			switch (requestCode) {
			case 0:
				// After the camera (code 0), the crop starts under code 1. The crop writes back to
				// the same URI, so case 1 decodes picPath directly.
				Intent intent=getCropPicIntent(mUri);
				startActivityForResult(intent, 1);
				break;
			case 1:
				mBitmap=BitmapFactory.decodeFile(picPath);
				picIV.setImageBitmap(mBitmap);
				picIV.postInvalidate();
				break;
			default:
				break;
			}
		}
	}
	

	public Intent getCropPicIntent(Uri photoUri) {
		// Requests a square crop with a 92x92 output written over the input file.
		Intent mIntent=new Intent("com.android.camera.action.CROP");
		mIntent.setDataAndType(photoUri, "image/*");
		mIntent.putExtra("crop", "true");
		mIntent.putExtra("aspectX", 92);
		mIntent.putExtra("aspectY", 92);
		mIntent.putExtra("outputX", 92);
		mIntent.putExtra("outputY", 92);
		mIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		
		return mIntent;
	}


	/**
	 * Builds the upload body: the photo bytes as "sort_pic" with file name sortPic.jpg, then
	 * user_id from shared preferences and name, both UTF-8. If a StringBody throws, the parts
	 * after it are missing, but the entity is still returned.
	 */
	public MultipartEntity getMultipartParams() {
		MultipartEntity entity=new MultipartEntity();
		byte[] pic=ChangeDataTypeTool.fileToStream(picPath);
		ByteArrayBody bab=new ByteArrayBody(pic, "sortPic.jpg");
		entity.addPart("sort_pic",bab);
		try {
			String userId=SharedPreTool.getUserInfo(this, "user_id");
			entity.addPart("user_id",new StringBody(userId,Charset.forName("UTF-8")));
			ShowMsgTool.log(TAG, "user_id="+userId);
			entity.addPart("name",new StringBody(sortName,Charset.forName("UTF-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return entity;
	}
	
	
	@Override
	public void preLoad() {
		// The button shows a submitting label until postLoading restores the confirm text.
		headRightBTN.setText(mResources.getString(R.string.common_submiting));
	}

	@Override
	public String loading(String url) {
		// The body is built only here at load time, so it uses the picPath and sortName present
		// when confirm was pressed.
		return NetworkTool.uploadMultiData(getMultipartParams(), url);
	}

	@Override
	public void postLoading(String result) {
		headRightBTN.setText(mResources.getString(R.string.common_confirm));
		// A null or empty result gives the network message, and an empty parsed map gives the
		// data-exception message. Otherwise the server's msg is shown, and the form is cleared
		// first when isSuccess is true, so another sort can be added.
		if (result!=null&&!result.equals("")) {
			dataMap=JsonTool.parseCommonData(result);
			if (!dataMap.isEmpty()) {
				if ((Boolean) dataMap.get("isSuccess")) {
					sortNameET.setText("");
					picIV.setImageDrawable(null);
				}
				ShowMsgTool.toast(this, ""+dataMap.get("msg"));
			}else {
				ShowMsgTool.toast(this, mResources.getString(R.string.common_data_exception));
			}
		}else {
			ShowMsgTool.toast(this, mResources.getString(R.string.common_network_service_exception));
		}
	}
}

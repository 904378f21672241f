/*
 * Screen for adding a brand with a name and a photo. Tapping the image launches the camera, which
 * writes to a fixed file under the app folder on the SD card. A crop step then overwrites that
 * file at 92x92, and the result is decoded into the ImageView. Confirm checks the name, the image
 * and the network, then hands this activity to IAsyncLoader as its IAsyncAct. loading builds a
 * multipart body from the file at picPath, brandName and the stored user_id, and postLoading
 * parses the reply. picPath is saved and restored across recreation, and mUri is static.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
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

public class AddBrandAct extends IBaseAct implements OnClickListener, IAsyncAct{
	public final static String TAG = "AddBrandAct";
	
	private RelativeLayout headRL;
	private TextView headMiddleTV;
	private Button headLeftBTN;
	private Button headRightBTN;
	private EditText brandNameET;
	private TextView nameTV;
	private ImageView picIV;
	
	private HashMap<String,Object> dataMap;
	
	  /**
	   * Static, so the Uri given to the camera is still available when onActivityResult builds the
	   * crop intent, as long as the process lives.
	   */
	  private static Uri mUri;//用于获取拍照图片的uri
	  private Bitmap mBitmap;//用于接收拍照的图片的bitmap
	  private String picFilePath;//sd卡文件目录
	  /**
	   * Fixed per picName, so every capture overwrites the same file; saved in onSaveInstanceState
	   * because the result handler decodes this path.
	   */
	  private String picPath;//照片的文件所在路径
	  private String brandName;
	  private Resources mResources;
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back opens MainActivity instead of finishing this activity. Returning true stops
		// super from handling the down event. Other events, including the back key's up event,
		// still go to super.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			Intent mIntent = new Intent(this,MainActivity.class);
			startActivity(mIntent);
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView; Android throws if a window feature
		// is requested after the content is set.
		super.onCreate(savedInstanceState);requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.add_sort_and_brand_act_layout);
		findViews();
		init();
		setListener();
		// Restored after init, which never sets picPath, so the restored value is not overwritten.
		if(savedInstanceState != null){
			picPath = savedInstanceState.getString("picPath");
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
		headRL = (RelativeLayout)findViewById(R.id.headRL);
		headLeftBTN = (Button)findViewById(R.id.headLeftBTN);
		headRightBTN = (Button)findViewById(R.id.headRightBTN);
		headMiddleTV = (TextView)findViewById(R.id.headMiddleTV);
		brandNameET = (EditText)findViewById(R.id.nameET);
		nameTV = (TextView)findViewById(R.id.nameTV);
		picIV = (ImageView)findViewById(R.id.picIV);
	}

	@Override
	public void init() {
		super.init();
		AddAndDelActTool.addActToList(this);
		mResources = getResources();
		headRL.setBackgroundResource(R.drawable.common_head_background);
		headMiddleTV.setText(mResources.getString(R.string.brand_manager_act_add_brand));

		headRightBTN.setText(mResources.getString(R.string.common_confirm));
		
		nameTV.setText( mResources.getString(R.string.brand_manager_act_brand_name));
		
		// For example, an SD path of "/sdcard" and an app name of "App" give "/sdcard/App";
		// takePic then appends "/AddBrandAct_brandPic.jpg".
		picFilePath = CommonTool.getSDPath()+File.separator+mResources.getString(R.string.app_name);	
		CommonTool.createFile(picFilePath);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the decoded photo's pixel memory when the screen is destroyed; the recycled check
		// avoids recycling it twice.
		if(mBitmap != null && mBitmap.isRecycled() == false){
			mBitmap.recycle();
			mBitmap = null;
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
		switch(v.getId()){
		case R.id.picIV:
			takePic("brandPic");
			break;
		case R.id.headLeftBTN:
			finish();
			break;
		case R.id.headRightBTN:
			// The image check uses whatever the ImageView currently shows; postLoading clears it
			// after a successful upload, so the next brand needs a new photo.
			Drawable mDrawable = picIV.getDrawable();
			brandName = brandNameET.getText().toString().trim();
			// trim() makes a whitespace-only name count as empty.
			if(brandName == null || brandName.equals("")){
				ShowMsgTool.toast(this, mResources.getString(R.string.common_plz_info));
				return;
			}
			if(mDrawable == null){
				ShowMsgTool.toast(this, "请上传图片");
				return;
			}
			
			if(NetworkTool.hasNetwork(this)){
				String url = ApiConfig.BASE_URL + "/openapi/add_brand.json?appKey=YOUR_APP_KEY&appToken=YOUR_APP_TOKEN";
				IAsyncLoader mLoader = new IAsyncLoader(this);	
				mLoader.execute(url);

			}else{
				ShowMsgTool.toast(this, mResources.getString(R.string.common_network_service_exception));
			}
			break;
		}
	}
	/**
     * 启动相机获取照片
     */
    public void takePic(String picName){
    	/**
    	 * 判断是否有SD卡
    	 */
    	if(CommonTool.isHasSDCard()){
    	      Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    	        //根据文件地址生成文件
    	      picPath = picFilePath+File.separator+TAG+"_"+picName+".jpg";
    	      mUri =      Uri.fromFile(new File(picPath));  
    	        //指定照片保存路径（SD卡）
    	      mIntent.putExtra(MediaStore.EXTRA_OUTPUT,mUri);
    	        // Request code 0 is the camera step in onActivityResult.
    	        startActivityForResult(mIntent,0); 
    	}else{
    		Toast.makeText(this, "请确认sd卡可用", Toast.LENGTH_SHORT).show();
    	}
    }
	/**
	 * 拍照后启动剪切，剪切完成后加载保存的图片
	 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// A cancelled camera or crop returns a non-OK result, and nothing changes.
    	if(resultCode == RESULT_OK){
    		switch(requestCode){
    		case 0:	    			
	    			// The crop reads and writes the same Uri, so the cropped image replaces the
	    			// photo on disk; request code 1 is handled next.
	    			Intent intent = getCropPicIntent(mUri);
	    			startActivityForResult(intent, 1);		
    			break;
    		case 1:
    			// picPath and mUri point at the same file, so this loads the cropped output.
    			mBitmap = BitmapFactory.decodeFile(picPath);
    			picIV.setImageBitmap(mBitmap);
    			picIV.postInvalidate();
    			break;
    		}
    	}
    }
    
    /**
     * 设置剪切图片的参数和限制
     * @return
     */
   public Intent getCropPicIntent(Uri photoUri){
       Intent mIntent = new Intent("com.android.camera.action.CROP");
       mIntent.setDataAndType(photoUri, "image/*");

       // 下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
       mIntent.putExtra("crop","true");

       // The equal aspect values force a square crop, and the 92x92 output size fixes the saved
       // image at 92 pixels each side.
       mIntent.putExtra("aspectX", 92);
       mIntent.putExtra("aspectY", 92);
       // outputX,outputY 是剪裁图片的宽高
       mIntent.putExtra("outputX",92);
       mIntent.putExtra("outputY",92);
       //保存剪切好的图片
       mIntent.putExtra(MediaStore.EXTRA_OUTPUT,photoUri);
       return mIntent;
      }
   /**
	 * post给服务端的multipart参数的获取
	 * @return
	 */
	public MultipartEntity getMultipartParams() {
		MultipartEntity entity = new MultipartEntity(); 
		// The upload reads the file at picPath, not the ImageView's drawable, so it sends the last
		// cropped file on disk.
		byte[]pic = ChangeDataTypeTool.fileToStream(picPath);
		ByteArrayBody bab = new ByteArrayBody(pic,"brandPic.jpg");
		entity.addPart("brand_pic", bab);
		// The StringBody constructor declares UnsupportedEncodingException; if it is thrown, the
		// remaining text parts are skipped and the entity is returned with only the parts added so
		// far.
		try {
			// Returns "" when no user has been saved, so the server then receives an empty
			// user_id.
			String userId = SharedPreTool.getUserInfo(this, "user_id");
			entity.addPart("user_id", new StringBody(userId,Charset.forName("UTF-8")));
			ShowMsgTool.log(TAG, "user_id="+userId);
			entity.addPart("name", new StringBody(brandName,Charset.forName("UTF-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} 
		return entity;	
	}
	@Override
	public void preLoad() {
		// The button label shows the submitting state until postLoading restores the confirm text.
		headRightBTN.setText(mResources.getString(R.string.common_submiting));
	}
	@Override
	public String loading(String url) {
		// Builds the multipart body here and returns the server's raw reply text, which becomes
		// the argument of postLoading.
		return NetworkTool.uploadMultiData(getMultipartParams(), url);
	}
	@Override
	public void postLoading(String result) {
		headRightBTN.setText(mResources.getString(R.string.common_confirm));
		// A null reply is shown as a network error and an empty reply as a data error; only a
		// non-empty reply is parsed.
		if(result == null){
			ShowMsgTool.toast(this, mResources.getString(R.string.common_network_service_exception));
		}else if(result.equals("")){
			ShowMsgTool.toast(this, mResources.getString(R.string.common_data_exception));
		}else{
			dataMap = JsonTool.parseCommonData(result);
			if(dataMap.isEmpty()){
				ShowMsgTool.toast(this, mResources.getString(R.string.common_data_exception));
			}else{
				// Unboxes the parsed value, so "isSuccess" must be present as a Boolean in any
				// non-empty map.
				boolean isSuccess = (Boolean) dataMap.get("isSuccess");
				if(isSuccess){
					brandNameET.setText("");
					picIV.setImageDrawable(null);
				}
				// The server message is shown whether or not the add succeeded; concatenating with
				// "" turns any value type into text.
				ShowMsgTool.toast(this, dataMap.get("msg")+"");
			}
		}
	}
}

/*
 * Shows a courier's profile: header details, up to two wrapped rows of tag labels, a scroll-loaded
 * list of evaluations and a full-screen popup of the portrait. onCreate finds the views, then
 * onRefresh reads the "id" extra and sets the evaluation start time to now. It also wires the list
 * and the portrait click, then sends the profile request and the first evaluations request.
 * showTags, showBigImage and loadEvaluates are package-visible and use state that onRefresh
 * prepares: inflater, tagList, infoId and createTime. One SsxInformationClickListener instance
 * serves both the portrait and the popup.
 */
package com.renmedex.enjoylife.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.application.SsxApplication;
import com.renmedex.enjoylife.base.BaseActivity;
import com.renmedex.enjoylife.util.ApiClient;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.DensityUtil;
import com.renmedex.enjoylife.util.StringUtils;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ssx.five.model.CommentListResult;
import com.ssx.five.view.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 
 * 类说明：师傅主页
 */
public class SsxInformationActivity extends BaseActivity
{
    private LinearLayout userLayout;
    /**
     * Emptied by onRefresh; showTags draws nothing while it is null or empty.
     */
    List<String> tagList;
    LayoutInflater inflater;

    PullToRefreshListView evaluateListView;
    private ListView listView;
    ArrayList evaluateList;
    SsxCommentsAdapter evaluateAdapter;
    private SsxInformationRefreshListener refreshListener;
    private String infoId;

    // 顶部内容
    TextView titleText;
    ImageView portraitImage;
    TextView nameAndPhoneText;
    TextView numText;
    SsxApplication app;
    /**
     * Holds the time onRefresh ran, formatted as yyyy-MM-dd HH:mm:ss, and is sent with every
     * evaluations request.
     */
    String createTime;

    RatingBar ratingBar;
    TextView ratingNumText;
    TextView evaluateText;

    int count;

    FrameLayout bigImageLayout;
    ImageView bigImage;

    /**
     * Created anew by each showBigImage call.
     */
    PopupWindow popupWindow;
    // 当前数据项
    CommentListResult infoBean;

    // 是否首次加载标识
    boolean firstLoad = true;
    // 统一点击监听
    private View.OnClickListener popupClickListener = new SsxInformationClickListener(
            this);

    // 测量控件宽度
    private int measureWidth(View view)
    {
        // With UNSPECIFIED specs the view measures to its natural size, free of any parent limit.
        int w_spec = View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h_spec = View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // 设置控件大小
        view.measure(w_spec, h_spec);
        return view.getMeasuredWidth();
    }

    /**
     * @描述：显示标签和评价
     * @参数：void
     * @返回值：void
     */
    final void showTags()
    {
        // 无标签不显示
        if (tagList == null || tagList.size() == 0)
        {
            return;
        }

        // 获取渲染器，显示标签
        LinearLayout singleLayout = new LinearLayout(
                this);
        // Tags are packed into horizontal rows, one LinearLayout per row, and each finished row is
        // added to userLayout.
        ViewGroup.LayoutParams layoutParameter = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        singleLayout.setLayoutParams(layoutParameter);
        // 上下间距5dp
        singleLayout.setPadding(0, DensityUtil.dp2px(
                this, 5), 0, 0);
        // 同行显示标识
        boolean isSingle = true;
        // 实际显示行数
        int lineNum = 0;

        // Worked case on a 1080 px wide display, if dp2px returns 45 and 60 for the two gaps: a
        // 900 px row and a 100 px tag give 100 + 45 + 60 = 205, and 900 + 205 = 1105 > 1080, so
        // the row is closed and the tag starts a new one.
        for (int i = 0; i < tagList.size(); i++)
        {
            // 构建标签
            TextView evaluateText = (TextView) inflater.inflate(
                    R.layout.evaluate_textview_orange, null);
            // 标签参数
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置布局
            evaluateText.setLayoutParams(textParams);
            // 设置内容
            evaluateText.setText(tagList.get(i));

            // 获取标签和父布局的长度
            int layoutLength = measureWidth(singleLayout);
            // 获取标签长度，标签间距15，父布局左右间距20
            int textLength = measureWidth(evaluateText)
                    + DensityUtil.dp2px(this, 15)
                    + DensityUtil.dp2px(
                            this, 20);
            // The row is measured before the tag is added, so its width covers every tag already
            // placed in it.
            if ((layoutLength + textLength) > getWindowManager().getDefaultDisplay().getWidth())
            {
                // 添加当前行
                userLayout.addView(singleLayout);
                lineNum++;
                // 控制显示两行评价
                if (lineNum == 2)
                {
                    // Reaching two finished rows returns at once, which drops the current tag and
                    // all later ones and skips the final addView, so each call adds at most two
                    // rows.
                    return;
                }
                // 换行
                singleLayout = new LinearLayout(this);
                singleLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // 间距5
                singleLayout.setPadding(0, DensityUtil.dp2px(
                        this, 5), 0, 0);
                isSingle = true;
            }

            // The first tag in each row gets no left margin, and later tags get 15 dp to separate
            // them.
            if (isSingle)
            {
                // 换行无间距
                textParams.setMargins(0, 0, 0, 0);
                isSingle = false;
            }
            else
            {
                // 标签间距15dp
                textParams.setMargins(
                        DensityUtil.dp2px(this, 15), 0, 0, 0);
            }

            singleLayout.addView(evaluateText);
        }

        // 添加最后一行
        userLayout.addView(singleLayout);
    }

    /**
     * @描述：请求师傅信息
     * @参数：void
     * @返回值：void
     */
    private void loadInfo()
    {
        // The profile request carries only the id read from the Intent.
        RequestParams params = new RequestParams("id", infoId);
        ApiClient.request(ApiConfig.COURIER_DETAILS_URL, params,
                new SsxInformationCallback(this,
                        getActivity()));
    }

    /**
     * @描述：加载评论
     * @参数：void
     * @返回值：void
     */
    final void loadEvaluates()
    {
        RequestParams params = new RequestParams();
        // 用户ID(师傅id)
        params.put("id", infoId);
        // 第一页加载时间默认当前时间
        params.put("createtime", createTime);
        ApiClient.request(ApiConfig.COURIER_EVALUATION_LIST_URL, params,
                new SsxCommentsCallback(this,
                        getActivity()));
    }

    /**
     * @描述：显示头像大图
     * @参数：void
     * @返回值：void
     */
    final void showBigImage()
    {
        // Needs inflater from onRefresh, and infoBean must be set before this runs because its
        // image URL is read below.
        bigImageLayout = (FrameLayout) inflater.inflate(
                R.layout.popwindow_ssxinfor_showbigimage,
                null);
        // 点击监听
        bigImageLayout.setOnClickListener(popupClickListener);
        // 获取图片控件
        bigImage = (ImageView) bigImageLayout.findViewById(R.id.popwindow_ssxinfor_showbigimage);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bigImage.getLayoutParams();
        // Height is given the layout's width value so the image area is square.
        layoutParams.height = layoutParams.width;
        bigImage.setLayoutParams(layoutParams);

        // 加载图片
        ImageLoader.getInstance().displayImage(ApiConfig.BASE_URL + infoBean.getImageUrl(),
                bigImage, app.userPortraitOptions());

        // 窗口设定
        popupWindow = new PopupWindow(bigImageLayout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // 展示
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,
                0, 0);
    }

    /**
     * 
     * @描述：初始化标题栏
     * @参数：void
     * @返回值：void
     */
    @Override
    public void initTitleBar()
    {
        titleRes = R.string.activity_ssx_information;
        super.initTitleBar();

        // Views found here are used by onRefresh and showTags, so onCreate calls initTitleBar
        // first.
        userLayout = (LinearLayout) findViewById(R.id.activity_ssx_information_user);
        evaluateListView = (PullToRefreshListView) findViewById(R.id.activity_ssx_evaluate_listview);

        titleText = (TextView) findViewById(R.id.commen_title);
        portraitImage = (ImageView) findViewById(R.id.activity_ssx_information_port);
        nameAndPhoneText = (TextView) findViewById(R.id.activity_ssx_information_nameandphone);
        numText = (TextView) findViewById(R.id.activity_ssx_information_num);

        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        ratingNumText = (TextView) findViewById(R.id.ratingBar_num);
        evaluateText = (TextView) findViewById(R.id.activity_ssx_information_evaluate);
    }

    @Override
    public void onRefresh()
    {
        // Requires the Intent to carry extras, since getExtras() is dereferenced directly for the
        // "id" string.
        super.onRefresh();
        // 载入布局工具
        inflater = LayoutInflater.from(this);
        // 标签
        tagList = new ArrayList<String>();

        // 获取传值
        infoId = getIntent().getExtras().getString("id");

        // 获取全局，用于显示默认图片
        app = (SsxApplication) getApplication();
        // 评论起始时间
        createTime = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss",
                new Date().getTime());
        refreshListener = new SsxInformationRefreshListener(
                this);
        evaluateListView.setPullLoadEnabled(false);
        evaluateListView.setScrollLoadEnabled(true);
        // 是否启用下拉刷新
        evaluateListView.setPullRefreshEnabled(false);
        evaluateListView.setOnRefreshListener(refreshListener);

        evaluateList = new ArrayList();
        // 设置列表选项监听
        listView = evaluateListView.getRefreshableView();
        listView.setDivider(new ColorDrawable(getResources().getColor(
                R.color.commen_content_line)));
        listView.setDividerHeight(DensityUtil.dp2px(
                this, 1));

        evaluateAdapter = new SsxCommentsAdapter(this);
        listView.setAdapter(evaluateAdapter);

        evaluateAdapter.notifyDataSetChanged();

        // The portrait shares popupClickListener with the popup layout built in showBigImage.
        portraitImage.setOnClickListener(popupClickListener);

        // 加载师傅信息和评论
        loadInfo();
        // Both requests go out together, after infoId and createTime, which they send, have been
        // set above.
        loadEvaluates();
    }

    /**
     * 
     * @描述：Activity创建
     * @参数：android.os.Bundle
     * @返回值：void
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // 绑定布局
        setContentView(R.layout.activity_ssx_infomation);
        // 初始化标题栏
        initTitleBar();
        // 刷新列表
        onRefresh();
    }
}

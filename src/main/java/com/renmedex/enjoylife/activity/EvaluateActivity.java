/*
 * Rates a finished order with three five-star rows (punctuality, service, politeness), optional
 * tags from the server and a free-text comment. onCreate runs initTitleBar to collect the 15 stars
 * and the other views, then onRefresh to create the tag list, the shared click listener and the
 * order id, then loadTags to fetch tags through EvaluateListHandler. showTags lays the fetched
 * tags out in wrapping rows. updateStars turns a tapped star index into a score from 1 to 5 for
 * its row. submitEvaluation sends the scores, the comment and the ids of the selected tags through
 * EvaluateSubmitHandler.
 */
package com.renmedex.enjoylife.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.base.BaseActivity;
import com.renmedex.enjoylife.util.ApiClient;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.DensityUtil;
import com.renmedex.enjoylife.util.Logger;
import com.loopj.android.http.RequestParams;
import com.ssx.five.model.StatusBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends BaseActivity {
    private Button submitButton;
    private EditText commentEdit;
    /**
     * Receives each TextView that showTags creates, in the same order as tagList.
     */
    List tagViews;
    /**
     * StatusBean items. onRefresh creates the list empty, and submitEvaluation reads isSelected
     * and getId from each item.
     */
    List tagList;
    /**
     * The 15 star ImageViews in order iv1 to iv15, so index 0 is the first punctuality star and
     * index 14 the last politeness star.
     */
    List starViews;
    /**
     * Each score is 1 to 5 once a star in its row has been tapped. It stays at the int default 0
     * until then, and 0 is what gets sent.
     */
    int onTimeScore;
    int serviceScore;
    int politeScore;
    private String orderId;
    private LinearLayout tagContainer;
    private LayoutInflater inflater;
    private EvaluateClickListener clickListener;

    /**
     * Both measure specs are UNSPECIFIED, so the result is the view's natural width whatever its
     * parent allows. showTags needs this to decide when to wrap.
     */
    private int measureWidth(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    // stars 0-4 rate punctuality, 5-9 service, 10-14 politeness
    void updateStars(int score) {
        int i;
        // The score must be 0 to 14, because starViews.get is called up to the score index. For
        // example, score 7 falls in the service branch: stars 5 to 7 turn orange, 8 and 9 turn
        // grey, and serviceScore = 7 - 4 = 3.
        if (score < 5) {
            for (i = 0; i <= score; i++)
                ((ImageView) starViews.get(i)).setBackgroundResource(R.drawable.star_orange);
            for (i = score + 1; i < 5; i++)
                ((ImageView) starViews.get(i)).setBackgroundResource(R.drawable.star_grey);
            onTimeScore = score + 1;
            Logger.log("ontime: " + onTimeScore);
        } else if (score < 10) {
            for (i = 5; i <= score; i++)
                ((ImageView) starViews.get(i)).setBackgroundResource(R.drawable.star_orange);
            for (i = score + 1; i < 10; i++)
                ((ImageView) starViews.get(i)).setBackgroundResource(R.drawable.star_grey);
            serviceScore = score - 4;
            Logger.log("servicei: " + serviceScore);
        } else {
            for (i = 10; i <= score; i++)
                ((ImageView) starViews.get(i)).setBackgroundResource(R.drawable.star_orange);
            for (i = score + 1; i < 15; i++)
                ((ImageView) starViews.get(i)).setBackgroundResource(R.drawable.star_grey);
            politeScore = score - 9;
            Logger.log("polite: " + politeScore);
        }
    }

    final void showTags() {
        // the first row of tags
        LinearLayout row = new LinearLayout(this);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        // The 10dp bottom padding gives the space between rows.
        row.setPadding(0, 0, 0, DensityUtil.dp2px(this, 10.0F));
        boolean rowFirst = true;
        for (int i = 0; i < tagList.size(); i++) {
            TextView tagView = (TextView) inflater.inflate(R.layout.evaluate_textview, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tagView.setLayoutParams(params);
            tagView.setText(((StatusBean) tagList.get(i)).getName());
            tagViews.add(tagView);
            tagView.setOnClickListener(clickListener);
            // A tag starts a new row when the row's current width plus the tag's width plus the
            // 15dp margin exceeds 35/53 of the display width, in integer math. For example, a
            // 1060px display gives 1060*35/53 = 700px. The tag that overflows becomes the first
            // tag of the new row.
            if (measureWidth(row) + measureWidth(tagView) + DensityUtil.dp2px(this, 15.0F) > (getWindowManager()
                            .getDefaultDisplay().getWidth()) * 35 / 53) {
                tagContainer.addView(row);
                row = new LinearLayout(this);
                row.setLayoutParams(new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                row.setPadding(0, 0, 0, DensityUtil.dp2px(this, 10.0F));
                rowFirst = true;
            }
            // The first tag of each row gets no left margin and later tags get 15dp. params is the
            // same object already set on tagView, so changing it here still takes effect.
            if (rowFirst) {
                params.setMargins(0, 0, 0, 0);
                rowFirst = false;
            } else {
                params.setMargins(DensityUtil.dp2px(this, 15.0F), 0, 0, 0);
            }
            row.addView(tagView);

        }
        // Adds the last, partly filled row. With an empty tagList this adds a single empty row.
        tagContainer.addView(row);
    }

    private void loadTags() {
        ApiClient.request(ApiConfig.LUCKY_TASK_COMMENTS_URL, null,
                     new EvaluateListHandler(this, getActivity()));
    }

    final void submitEvaluation() {
        RequestParams params = new RequestParams();
        params.put("id", orderId);
        // Rows that were never tapped send "0".
        params.put("ontime", onTimeScore + "");
        params.put("service", serviceScore + "");
        params.put("politely", politeScore + "");
        params.put("content", commentEdit.getText().toString());
        // The "ids" key is added only when tags were loaded. If tags exist but none is selected,
        // it is sent as an empty string.
        if (tagList != null && tagList.size() != 0) {
            String ids = "";
            for (int i = 0; i < tagList.size(); i++) {
                if (((StatusBean) tagList.get(i)).isSelected()) {
                    ids += ((StatusBean) tagList.get(i)).getId() + ",";
                }
            }
            if (!ids.equals("")) {
                // Drops the trailing comma. For example, selected ids 3 and 7 build "3,7," and
                // become "3,7".
                ids = ids.substring(0, ids.length() - 1);
            }
            params.put("ids", ids);
        }
        Logger.log(params.toString());
        ApiClient.request(ApiConfig.LUCKY_TASK_EVALUATE_URL, params,
                     new EvaluateSubmitHandler(this, getActivity()));
    }

    @Override
    public void initTitleBar() {
        titleRes = R.string.activity_evaluate;
        super.initTitleBar();
        // Created here so that onRefresh, which runs next, can attach listeners to all 15 entries.
        starViews = new ArrayList();
        tagContainer = ((LinearLayout) findViewById(R.id.activity_evaluate_msgs));
        ImageView star1 = (ImageView) findViewById(R.id.iv1);
        ImageView star2 = (ImageView) findViewById(R.id.iv2);
        ImageView star3 = (ImageView) findViewById(R.id.iv3);
        ImageView star4 = (ImageView) findViewById(R.id.iv4);
        ImageView star5 = (ImageView) findViewById(R.id.iv5);
        ImageView star6 = (ImageView) findViewById(R.id.iv6);
        ImageView star7 = (ImageView) findViewById(R.id.iv7);
        ImageView star8 = (ImageView) findViewById(R.id.iv8);
        ImageView star9 = (ImageView) findViewById(R.id.iv9);
        ImageView star10 = (ImageView) findViewById(R.id.iv10);
        ImageView star11 = (ImageView) findViewById(R.id.iv11);
        ImageView star12 = (ImageView) findViewById(R.id.iv12);
        ImageView star13 = (ImageView) findViewById(R.id.iv13);
        ImageView star14 = (ImageView) findViewById(R.id.iv14);
        ImageView star15 = (ImageView) findViewById(R.id.iv15);
        commentEdit = ((EditText) findViewById(R.id.activity_evaluate_comment));
        submitButton = ((Button) findViewById(R.id.activity_evaluate_submit));
        starViews.add(star1);
        starViews.add(star2);
        starViews.add(star3);
        starViews.add(star4);
        starViews.add(star5);
        starViews.add(star6);
        starViews.add(star7);
        starViews.add(star8);
        starViews.add(star9);
        starViews.add(star10);
        starViews.add(star11);
        starViews.add(star12);
        starViews.add(star13);
        starViews.add(star14);
        starViews.add(star15);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        inflater = LayoutInflater.from(this);
        tagList = new ArrayList();
        clickListener = new EvaluateClickListener(this);
        // One listener instance serves all 15 stars and the submit button, and showTags later
        // attaches it to every tag as well.
        for (int i = 0; i < 15; i++) {
            ((ImageView) starViews.get(i)).setOnClickListener(clickListener);
        }
        submitButton.setOnClickListener(clickListener);
        // Sent as "id" by submitEvaluation. getStringExtra gives null when the extra is absent.
        orderId = getIntent().getStringExtra("id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        // Order matters. initTitleBar fills starViews and finds submitButton, and onRefresh then
        // uses both. loadTags runs after clickListener exists, because showTags attaches that
        // listener to each tag.
        initTitleBar();
        onRefresh();
        loadTags();
    }
}

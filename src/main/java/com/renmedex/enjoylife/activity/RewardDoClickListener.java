/*
 * Handles every button on RewardDoActivity's task form and writes straight into its fields. The
 * submit button runs a fixed chain of checks: not already submitting, task details, a time unless
 * immediate, publisher, phone, agreement. Each failure shows one toast and stops, and values are
 * copied into activity.task as their checks pass. A fully valid task goes to activity.submitTask.
 * The other buttons flip the useNow, anonymous and agreed flags and restyle the views. Unlike the
 * buy form, there is no address or minimum-reward check here.
 */
package com.renmedex.enjoylife.activity;

import android.view.View;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;

import java.util.Calendar;

/**
 * Click listener for RewardDoActivity.
 */
class RewardDoClickListener implements View.OnClickListener {

    private final RewardDoActivity activity;

    RewardDoClickListener(RewardDoActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.activity_reward_submit) {

            // This listener only reads submitting. RewardDoSubmitHandler resets it to false when a
            // submission fails or is refused.
            if(activity.submitting){
                ToastUtils.showToast(activity.getActivity(), "订单已提交！");
            }else{
                String details = activity.detailsInput.getText().toString();
                // Only an empty string is rejected; text made only of spaces passes.
                if (details.equals("")) {
                    ToastUtils.showToast(activity.getActivity(), "请填写您的任务详情！");
                }else {
                    activity.task.setContent(details);

                    // Scheduled mode needs taskTime, which RewardDoTimeClickListener fills and the
                    // pre-order button clears.
                    if(!activity.useNow && activity.taskTime.equals("")){
                        ToastUtils.showToast(activity.getActivity(), "请选择预约时间！");
                    }else{
                        // reward comes from the slider in RewardDoSliderTouchListener. Setting it
                        // on each pass keeps the immediate surcharge below from stacking over
                        // repeated taps.
                        activity.task.setAmount(activity.reward);

                        String person = activity.personInput.getText().toString();
                        if (person.equals("")) {
                            ToastUtils.showToast(activity.getActivity(), "请填写悬赏人！");
                        } else {
                            activity.task.setPublisher(person);

                            String phone = activity.phoneInput.getText().toString();
                            if (phone.equals("")) {
                                ToastUtils.showToast(activity.getActivity(), "请填写悬赏人电话！");
                            } else {
                                // The format check runs only after the empty check, so each case
                                // has its own message.
                                if(!StringUtils.isPhoneNumber(phone)){
                                    ToastUtils.showToast(activity.getActivity(), "手机号码格式不对！");
                                }else{
                                    activity.task.setPublisherMobile(phone);

                                    if(!activity.agreed){
                                        ToastUtils.showToast(activity.getActivity(), "请勾选我已阅读并同意以下条款！");
                                    }else{
                                        // 提交
                                        activity.task.setAnonymous(activity.anonymous);
                                        // The remark is optional and copied even when empty.
                                        activity.task.setRemark(activity.remarkInput.getText().toString());

                                        // 设置支付状态和支付金额
                                        if(activity.useNow){
                                            activity.task.setTimeType("now");
                                            // Immediate orders add price to the task price, e.g.
                                            // getPrice "12" and price "3" give 15.0.
                                            // Double.valueOf throws NumberFormatException on
                                            // non-numeric text.
                                            activity.task.setAmount( Double.valueOf(activity.task.getPrice()) + Double.valueOf(activity.price) );
                                        }else{
                                            // Scheduled orders keep amount equal to reward.
                                            activity.task.setTimeType("next");
                                        }
                                        // 提交任务
                                        activity.submitTask(activity.task);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }else if(id == R.id.activity_reward_immediately){
            // Styles change only when switching to immediate; repeated taps do nothing.
            if(!activity.useNow){
                activity.immediatelyButton.setBackgroundColor(activity.getResources().getColor( R.color.activity_reward_btn_selected));
                activity.immediatelyButton.setTextColor(activity.getResources().getColor( R.color.statusbar_color));
                activity.preButton.setBackgroundDrawable(activity.getResources().getDrawable( R.drawable.edittext_border));
                activity.preButton.setTextColor(activity.getResources().getColor( R.color.statusbar_fontcolor));
                activity.useNow = true;
            }

        }else if(id == R.id.activity_reward_pre){
            if(activity.useNow){
                activity.immediatelyButton.setBackgroundDrawable(activity.getResources().getDrawable( R.drawable.edittext_border));
                activity.immediatelyButton.setTextColor(activity.getResources().getColor( R.color.statusbar_fontcolor));
                activity.preButton.setBackgroundColor(activity.getResources().getColor( R.color.activity_reward_btn_selected));
                activity.preButton.setTextColor(activity.getResources().getColor( R.color.statusbar_color));
                activity.useNow = false;
            }
            // 重置时间
            activity.taskTime = "";
            activity.calendar =Calendar.getInstance();
            // taskTime stays empty until the picker yields a time at least an hour ahead, so
            // submit rejects a scheduled order until then.
            activity.showTimePicker();

        }else if(id == R.id.activity_reward_anony_yes){
            // Each anonymous button acts only when the state differs. The flag reaches the task
            // only at submit.
            if(!activity.anonymous){
                activity.anonyYesImage.setImageResource(R.drawable.activity_reward_ok);
                activity.anonyNoImage.setImageResource(R.drawable.activity_reward_no);
                activity.anonymous = true;
            }

        }else if(id == R.id.activity_reward_anony_no){
            if(activity.anonymous){
                activity.anonyYesImage.setImageResource(R.drawable.activity_reward_no);
                activity.anonyNoImage.setImageResource(R.drawable.activity_reward_ok);
                activity.anonymous = false;
            }

        }else if(id == R.id.activity_reward_agree){
            // Each tap inverts agreed and swaps the image to match.
            if(activity.agreed){
                activity.agreeImage.setImageResource(R.drawable.no_agress);
                activity.agreed = false;

            }else{
                activity.agreeImage.setImageResource(R.drawable.activity_reward_agree);
                activity.agreed = true;
            }

        }
    }

}

/*
 * Handles every button on the buy-errand form of RewardBuyActivity and writes straight into its
 * fields. The submit button runs a fixed chain of checks over the form and the activity's state.
 * Each failing check shows one toast and stops, and each passing check copies its value into
 * activity.task. Only when every check passes is the task handed to activity.submitTask. The other
 * buttons flip the activity's immediate/scheduled, anonymous and agreement flags and restyle the
 * matching views. The submit branch later reads those flags.
 */
package com.renmedex.enjoylife.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;

import java.util.Calendar;

/**
 * Click listener for RewardBuyActivity.
 */
class RewardBuyClickListener implements View.OnClickListener {

    private final RewardBuyActivity activity;

    RewardBuyClickListener(RewardBuyActivity baseActivity) {
        this.activity = baseActivity;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Checks run in this order: not already submitting, goods text, buy address and its
        // location, owner address and its location, a time unless immediate, reward against
        // rewardFee, publisher, phone, agreement.
        if (id == R.id.activity_reward_submit) {

            // This listener only reads isSubmitting and never sets it, so the guard depends on the
            // activity setting it.
            if(activity.isSubmitting){
                ToastUtils.showToast(activity.getActivity(), "订单已提交！");
            }else{
                String whatText = activity.whatEdit.getText().toString();
                // equals("") rejects only empty text; a field holding just spaces passes this
                // check and the similar ones below.
                if (whatText.equals("")) {
                    ToastUtils.showToast(activity.getActivity(), "请填写您要购买的商品！");
                }else {
                    // Task fields are written as each check passes, so a later failure leaves
                    // these earlier values on activity.task; the next tap overwrites them.
                    activity.task.setContent(whatText);

                    String addrText = activity.addrEdit.getText().toString();
                    if (addrText.equals("")) {
                        ToastUtils.showToast(activity.getActivity(), "请填写您要购买地址！");
                    } else {
                        // Typed address text is not enough: startLatLng must also be non-null,
                        // otherwise the user is asked to pick the place first.
                        if(activity.startLatLng == null){
                            ToastUtils.showToast(activity.getActivity(), "抱歉，购买地址无法定位，请先点选，再添加细节信息！");
                        }else{
                            activity.task.setTakeAddress(addrText);

                            String ownerText = activity.ownerEdit.getText().toString();
                            if (ownerText.equals("")) {
                                ToastUtils.showToast(activity.getActivity(), "请填写您的取货地址！");
                            } else {
                                // The owner address is likewise rejected until endLatLng is
                                // non-null.
                                if(activity.endLatLng == null){
                                    ToastUtils.showToast(activity.getActivity(), "抱歉，收货地址无法定位，请先点选，再添加细节信息！");
                                }else{
                                    activity.task.setTaskAddress(ownerText);

                                    // Immediate orders skip the time check. Scheduled orders need
                                    // a non-empty taskTime, which the pre-order button clears on
                                    // every tap.
                                    if(!activity.isImmediate && activity.taskTime.equals("")){
                                        ToastUtils.showToast(activity.getActivity(), "请选择预约时间！");
                                    }else{
                                        // reward must reach the recommended rewardFee; an equal
                                        // reward passes.
                                        if(activity.reward < activity.rewardFee){
                                            ToastUtils.showToast(activity.getActivity(), "您设置的悬赏金额小于推荐金额，请重新输入！");
                                        }else{
                                            // The amount is reset to reward on every pass, so the
                                            // addition below never stacks across repeated taps.
                                            activity.task.setAmount(activity.reward);

                                            String personText = activity.personEdit.getText().toString();
                                            if (personText.equals("")) {
                                                ToastUtils.showToast(activity.getActivity(), "请填写悬赏人！");
                                            } else {
                                                activity.task.setPublisher(personText);

                                                String phoneText = activity.phoneEdit.getText().toString();
                                                if (phoneText.equals("")) {
                                                    ToastUtils.showToast(activity.getActivity(), "请填写悬赏人电话！");
                                                } else {
                                                    // The format check runs only after the empty check,
                                                    // so an empty field gets its own message.
                                                    if(!StringUtils.isPhoneNumber(phoneText)){
                                                        ToastUtils.showToast(activity.getActivity(), "手机号码格式不对！");
                                                    }else{
                                                        activity.task.setPublisherMobile(phoneText);

                                                        // agreed is flipped by the agree button branch at
                                                        // the end of this method.
                                                        if(!activity.agreed){
                                                            ToastUtils.showToast(activity.getActivity(), "请勾选我已阅读并同意以下条款！");
                                                        }else{
                                                            // 提交
                                                            activity.task.setAnonymous(activity.isAnonymous);
                                                            // The remark is optional and is copied as is, empty
                                                            // or not.
                                                            activity.task.setRemark(activity.remarkEdit.getText().toString());

                                                            // 设置支付状态和支付金额
                                                            if(activity.isImmediate){
                                                                activity.task.setTimeType("now");
                                                                // Immediate orders add quickSendFee on top of the
                                                                // reward, e.g. reward 10 and quickSendFee "5" gives
                                                                // 15.0. Double.valueOf throws NumberFormatException
                                                                // if quickSendFee is not numeric.
                                                                activity.task.setAmount( Double.valueOf(activity.task.getPrice()) + Double.valueOf(activity.quickSendFee) );
                                                            }else{
                                                                // Scheduled orders keep the amount set earlier,
                                                                // equal to reward, with no quickSendFee added.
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
                            }
                        }
                    }
                }
            }

        }else if(id == R.id.activity_reward_immediately){
            // Styles change only when switching from scheduled to immediate; tapping immediate
            // again does nothing.
            if(!activity.isImmediate){
                activity.immediateButton.setBackgroundColor(activity.getResources().getColor( R.color.activity_reward_btn_selected));
                activity.immediateButton.setTextColor(activity.getResources().getColor( R.color.statusbar_color));

                activity.preButton.setBackgroundDrawable(activity.getResources().getDrawable( R.drawable.edittext_border));
                activity.preButton.setTextColor(activity.getResources().getColor( R.color.statusbar_fontcolor));

                activity.isImmediate = true;
            }

        }else if(id == R.id.activity_reward_pre){
            // The button styles switch only when leaving immediate mode, but the lines after this
            // block run on every tap.
            if(activity.isImmediate){
                activity.immediateButton.setBackgroundDrawable(activity.getResources().getDrawable( R.drawable.edittext_border));
                activity.immediateButton.setTextColor(activity.getResources().getColor( R.color.statusbar_fontcolor));

                activity.preButton.setBackgroundColor(activity.getResources().getColor( R.color.activity_reward_btn_selected));
                activity.preButton.setTextColor(activity.getResources().getColor( R.color.statusbar_color));

                activity.isImmediate = false;
            }

            // 重置时间
            activity.taskTime = "";
            activity.calendar =Calendar.getInstance();
            // Because taskTime was just cleared, a scheduled order is rejected at submit until a
            // new time is picked in this picker.
            activity.showTimePicker();

        }else if(id == R.id.activity_reward_anony_yes){
            // Both anonymous buttons act only when the state would change. The flag is copied into
            // the task only at submit.
            if(!activity.isAnonymous){
                activity.anonyYesImage.setImageResource(R.drawable.activity_reward_ok);
                activity.anonyNoImage.setImageResource(R.drawable.activity_reward_no);

                activity.isAnonymous = true;
            }

        }else if(id == R.id.activity_reward_anony_no){
            if(activity.isAnonymous){
                activity.anonyYesImage.setImageResource(R.drawable.activity_reward_no);
                activity.anonyNoImage.setImageResource(R.drawable.activity_reward_ok);

                activity.isAnonymous = false;
            }

        }else if(id == R.id.activity_reward_agree){
            // Each tap inverts agreed and swaps the agree image to match.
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

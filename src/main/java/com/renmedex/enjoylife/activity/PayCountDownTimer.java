/*
 * Counts down PayActivity's payment window, showing the time left as mm:ss in sparetimeText on
 * each tick and finishing the activity when time runs out.
 */
package com.renmedex.enjoylife.activity;

import android.os.CountDownTimer;

class PayCountDownTimer extends CountDownTimer {

    final PayActivity activity;

    public PayCountDownTimer(PayActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {

        activity.getActivity().finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Whole minutes left. Values of 100 or more just print more digits.
        long minute = millisUntilFinished / 60000L;

        String seconds = String.valueOf((millisUntilFinished % 60000l) / 1000l);
        String prefix = "";
        if (minute < 10) {
            prefix = "0";
        }
        String timeRemain;
        // Example: 125000 ms gives minute 2 and seconds "5", shown as "02:05". From ten minutes
        // up, no leading zero is added.
        if (seconds.length() < 2) {
            timeRemain = new StringBuilder().append(prefix).append(minute).append(":0")
                    .append(seconds).toString();
        } else {
            timeRemain = new StringBuilder().append(prefix).append(minute).append(":")
                    .append(seconds).toString();
        }
        activity.sparetimeText.setText(timeRemain);
    }
}

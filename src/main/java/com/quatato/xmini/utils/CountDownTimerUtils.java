/*
 * Count-down timer for a resend-verification-code label. While ticking, the TextView cannot be
 * clicked and shows the remaining whole seconds; on finish its text is reset and clicking is
 * re-enabled. Counting begins with the inherited start().
 */
package com.quatato.xmini.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, e.g. 59,400 ms left shows 59.
        mTextView.setText(millisUntilFinished / 1000 + "s后重新发送");
        SpannableString ss = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        // Colours the first two characters red, e.g. the "59" of "59s后重新发送".
        ss.setSpan(colorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(ss);
    }

    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
    }
}

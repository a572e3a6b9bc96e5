/*
 * Shows the daily sign-in screen: a seven-cell strip of signed and unsigned days, today's online
 * minutes against the minutes a sign-in needs, a four-digit running day count and the latest
 * reward records. Each onResume calls getSignInDayInfo, and its response refills both adapters,
 * the labels, the progress bar and the todayTime and needTime fields. The sign button's handler
 * reads those fields and the button text to decide whether to call signIn. On success, signIn
 * reloads the same info so the screen shows the new sign-in. Tapping the title's right text or the
 * bottom area opens Main4SigninRecordsActivity.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.online.R;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.SigninBean;
import com.miberio.online.databinding.ActivityMain4SigninBinding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class Main4SigninActivity extends BaseActivity {
    ActivityMain4SigninBinding mBinding;
    /**
     * One string per day cell, where "0" means not signed and any other value is drawn as signed.
     * The day adapter's convert reads this field directly, so it is reassigned together with
     * setData when a response arrives.
     */
    List<String> datalist_day = new ArrayList<>();
    CommonAdapter mCommonAdapterDay;
    /**
     * Recent reward records for the lower list. When it is null or empty after a response, the
     * bottom link to the full records screen is hidden.
     */
    List<SigninBean.SignLogBean> datalist_records = new ArrayList<>();
    CommonAdapter mCommonAdapterRecords;
    //签到今日在线时长
    int todayTime = 0;
    //签到所需在线时长
    int needTime = 0;

    @Override
    protected View getView() {
        mBinding = ActivityMain4SigninBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("每日签到");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        mBinding.baseTitle.tvActionBarRightText.setVisibility(View.VISIBLE);
        mBinding.baseTitle.tvActionBarRightText.setText("明细");
        mBinding.baseTitle.tvActionBarRightText.setTextColor(Color.parseColor("#121212"));
        mBinding.baseTitle.tvActionBarRightText.setBackground(null);

        // Cell labels exist only for positions 0 to 6, matching the seven-column grid set below. A
        // cell at position 7 or later keeps whatever label its view already held.
        mCommonAdapterDay = new CommonAdapter<String>(context, R.layout.item_main4_signin_day, datalist_day) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                TextView day = (TextView) holder.getView(R.id.day);
                ImageView img = (ImageView) holder.getView(R.id.img);

                //设置签到日期
                switch (position){
                    case 0:
                        day.setText("第一天");
                        break;
                    case 1:
                        day.setText("第二天");
                        break;
                    case 2:
                        day.setText("第三天");
                        break;
                    case 3:
                        day.setText("第四天");
                        break;
                    case 4:
                        day.setText("第五天");
                        break;
                    case 5:
                        day.setText("第六天");
                        break;
                    case 6:
                        day.setText("第七天");
                        break;
                }

                // Only the exact string "0" counts as unsigned, so "1" or any other value gets the
                // red label and the signed icon.
                if (datalist_day.get(position).equals("0")){
                    //未签到
                    day.setTextColor(Color.parseColor("#121212"));
                    img.setImageResource(R.drawable.sign2);
                }else {
                    //已签到
                    day.setTextColor(Color.parseColor("#ff2b2b"));
                    img.setImageResource(R.drawable.sign1);
                }
            }
        };
        mBinding.recyclerViewDay.setItemAnimator(new SlideInDownAnimator());
        // Seven columns put the whole week on one row.
        mBinding.recyclerViewDay.setLayoutManager(new GridLayoutManager(context, 7));
        mBinding.recyclerViewDay.setAdapter(mCommonAdapterDay);
        mBinding.recyclerViewDay.setClickable(false);


        mCommonAdapterRecords = new CommonAdapter<SigninBean.SignLogBean>(context, R.layout.item_main4_signin_record, datalist_records) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                TextView money = (TextView) holder.getView(R.id.money);
                TextView time = (TextView) holder.getView(R.id.time);

                // Reads the activity field rather than a list of its own; this matches because
                // getSignInDayInfo replaces the field and the adapter data together.
                SigninBean.SignLogBean bean = datalist_records.get(position);
                money.setText(StringUtil.priceFormat2(bean.getRewardAmount()));
                time.setText(bean.getCreateTime());
            }
        };
        mBinding.recyclerViewRecords.setItemAnimator(new SlideInDownAnimator());
        mBinding.recyclerViewRecords.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerViewRecords.setAdapter(mCommonAdapterRecords);
        mBinding.recyclerViewRecords.setClickable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here on every resume, not once in initData, refreshes the screen each time it
        // comes back to the foreground, for example after the records screen is closed.
        getSignInDayInfo();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        mBinding.baseTitle.tvActionBarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewActicty(new Intent(context, Main4SigninRecordsActivity.class));
            }
        });

        mBinding.bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewActicty(new Intent(context, Main4SigninRecordsActivity.class));
            }
        });

        mBinding.sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text doubles as the signed-today flag. getSignInDayInfo sets it from
                // isSignIn, and a successful signIn sets it directly, so a repeat tap only shows a
                // toast.
                if (mBinding.sign.getText().equals("今日已签到")) {
                    ToastUtils.showMidToast("今日已签到");
                    return;
                }

                //判断在线时长
                if (todayTime < needTime) {
                    // Both fields start at 0, so before the first response arrives 0 < 0 is false
                    // and a tap goes straight to signIn. After a response, for example 45 online
                    // minutes against 60 needed stops here.
                    ToastUtils.showMidToast("您今日的在线时长不足");
                } else {
                    //签到
                    signIn();
                }
            }
        });
    }

    private void getSignInDayInfo() {
        // onSuccess does nothing when data is null, so the previous values, including todayTime
        // and needTime, stay in place. A failure likewise only shows a toast.
        UserRequest.getSignInDayInfo(context, mPageNum, 2, new BaseObserver<SigninBean>(context, true) {
            @Override
            public void onSuccess(SigninBean data) {
                if (data != null) {
                    //1-是
                    if (data.getIsSignIn() .equals("1")){
                        mBinding.sign.setText("今日已签到");
                    }else {
                        mBinding.sign.setText("立即签到");
                    }

                    //签到7天的List, 0-未签到，1-已签到
                    datalist_day = data.getSignInList();
                    // The field and the adapter get the same list object, which keeps convert's
                    // reads of datalist_day in step with the list handed to the adapter.
                    mCommonAdapterDay.setData(datalist_day);
                    mCommonAdapterDay.notifyDataSetChanged();

                    //签到记录
                    datalist_records = data.getSignLogList();
                    mCommonAdapterRecords.setData(datalist_records);
                    mCommonAdapterRecords.notifyDataSetChanged();
                    if (datalist_records==null||datalist_records.size()==0){
                        mBinding.bottom.setVisibility(View.GONE);
                    }else {
                        mBinding.bottom.setVisibility(View.VISIBLE);
                    }

                    //在线数据（分钟）
                    todayTime = data.getOnlineTime();
                    // Minutes are shown as HH:MM, e.g. 125 gives h=2, m=5, "02:05". Values below 60
                    // go straight into the minutes field, e.g. 45 gives "00:45".
                    if (todayTime >= 60) {
                        int h = todayTime / 60;
                        int m = todayTime % 60;
                        String hh;
                        String mm;
                        if (h > 9) {
                            hh = "" + h;
                        } else {
                            hh = "0" + h;
                        }
                        if (m > 9) {
                            mm = "" + m;
                        } else {
                            mm = "0" + m;
                        }
                        mBinding.todayTime.setText("今日在线时长: " + hh + ":" + mm);
                    } else {
                        String mm;
                        if (todayTime > 9) {
                            mm = "" + todayTime;
                        } else {
                            mm = "0" + todayTime;
                        }
                        mBinding.todayTime.setText("今日在线时长: 00:" + mm);
                    }
                    //所需在线时长（分钟）
                    needTime = data.getTimeRequired();
                    // Same formatting as todayTime. 90 gives h=1, m=30 and "01:30", and 8 gives
                    // "00:08". Hours above 99 just print more digits, so 6000 gives "100:00".
                    if (needTime >= 60) {
                        int h = needTime / 60;
                        int m = needTime % 60;
                        String hh;
                        String mm;
                        if (h > 9) {
                            hh = "" + h;
                        } else {
                            hh = "0" + h;
                        }
                        if (m > 9) {
                            mm = "" + m;
                        } else {
                            mm = "0" + m;
                        }
                        mBinding.needTime.setText("签到所需时长: " + hh + ":" + mm);
                    } else {
                        String mm;
                        if (needTime > 9) {
                            mm = "" + needTime;
                        } else {
                            mm = "0" + needTime;
                        }
                        mBinding.needTime.setText("签到所需时长：00:" + mm);
                    }
                    //进度条设置
                    mBinding.progressBar.setMax(needTime);
                    // The maximum is needTime and the progress is todayTime, both in minutes, so
                    // 30 of 60 fills half the bar. ProgressBar clamps progress above its maximum,
                    // so extra minutes show as a full bar.
                    mBinding.progressBar.setProgress(todayTime);
                    //签到累计天数
                    String str = "" + data.getSignDay();
                    // Spreads the day count over four single-digit views, padding on the left with
                    // "0": 37 gives "0","0","3","7" and 1024 gives "1","0","2","4". A count of
                    // five or more digits, such as 12345, falls to the last branch and shows 9999.
                    if (str.length() == 4) {
                        //4位数
                        mBinding.day1.setText(str.substring(0, 1));
                        mBinding.day2.setText(str.substring(1, 2));
                        mBinding.day3.setText(str.substring(2, 3));
                        mBinding.day4.setText(str.substring(3));
                    } else if (str.length() == 3) {
                        //3位数
                        mBinding.day1.setText("0");
                        mBinding.day2.setText(str.substring(0, 1));
                        mBinding.day3.setText(str.substring(1, 2));
                        mBinding.day4.setText(str.substring(2, 3));
                    } else if (str.length() == 2) {
                        //2位数
                        mBinding.day1.setText("0");
                        mBinding.day2.setText("0");
                        mBinding.day3.setText(str.substring(0, 1));
                        mBinding.day4.setText(str.substring(1, 2));
                    } else if (str.length() == 1) {
                        //1位数
                        mBinding.day1.setText("0");
                        mBinding.day2.setText("0");
                        mBinding.day3.setText("0");
                        mBinding.day4.setText(str);
                    } else {
                        //大于4位数
                        mBinding.day1.setText("9");
                        mBinding.day2.setText("9");
                        mBinding.day3.setText("9");
                        mBinding.day4.setText("9");
                    }

                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("数据获取异常：" + errorMsg);
            }
        });
    }

    private void signIn() {
        // On success, data is the reward amount shown in the toast. The button is set to signed at
        // once, and getSignInDayInfo then reloads the strip, records, times and day count. A
        // failure only shows a toast and leaves the button text unchanged, so another tap runs the
        // same checks again.
        UserRequest.signIn(context, new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showMidToast("恭喜您获得"+data+"元");
                mBinding.sign.setText("今日已签到");

                getSignInDayInfo();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("操作异常：" + errorMsg);
            }
        });
    }

}

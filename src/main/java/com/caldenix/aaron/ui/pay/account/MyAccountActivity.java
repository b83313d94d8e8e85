/*
 * Shows the user's tiaobi balance and a list of recharge packages, and opens the pay screen for a
 * chosen package. start refuses to launch while offline. initUiAndListener binds the views and
 * subscribes to userStorage.balanceLiveData, so any later balance update also redraws the amount.
 * loadData then requests the balance from api, displays it, hands it to userStorage.refreshTiaobi,
 * and fills the list from the same response. The warm-reminder hint is built locally and does not
 * depend on the request.
 */
package com.caldenix.aaron.ui.pay.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldenix.aaron.R;
import com.caldenix.aaron.RouterApp;
import com.caldenix.aaron.adapter.BaseHolder;
import com.caldenix.aaron.adapter.layoutmanager.MLinearLayoutManager;
import com.caldenix.aaron.api.FixObserver;
import com.caldenix.aaron.mode.Balance;
import com.caldenix.aaron.mode.pay.TiaoBi;
import com.caldenix.aaron.ui.base.BaseActivity;
import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.aaron.utils.ToastUtils;
import com.caldenix.aaron.widget.Navbar;
import com.caldenix.utils.MathTools;
import com.caldenix.utils.ui.SizeColorSpan;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class MyAccountActivity extends BaseActivity {

    /**
     * When there is no network this shows a toast and returns, so the activity is never started
     * offline.
     */
    public static void start(Context context) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showToast(context, R.string.toast_not_network);
            return;
        }
        Intent intent = new Intent(context, MyAccountActivity.class);
        context.startActivity(intent);
    }

    /**
     * These are bound in initUiAndListener and are null before it runs.
     */
    TextView tvMoney;
    Navbar navbar;
    TextView tvHint;
    RecyclerView recyclerView;

    @Override
    public void initUiAndListener(Bundle savedInstanceState) {
        tvMoney = findViewById(R.id.tv_money);
        tvHint = findViewById(R.id.tv_hint);
        navbar = findViewById(R.id.navBar);
        recyclerView = findViewById(R.id.recyclerView);
        navbar.setLeftBtnClick(v -> finish());
        findV(R.id.fl_pay_record).setOnClickListener(v -> TiaoBiRecordActivity.start(v.getContext()));
        recyclerView.setLayoutManager(new MLinearLayoutManager(context));
        // Each balance emitted while this activity's lifecycle is active is parsed with
        // Long.parseLong and formatted. A non-numeric tiaobi string throws NumberFormatException.
        // The callback's return value is null.
        userStorage.balanceLiveData.observerFuture(this,balance -> {
            setMoney(Long.parseLong(balance.getTiaobi()));
            return null;
        });
    }



    @Override
    public void loadData() {
        api.getBalance()
                .subscribe(new FixObserver<Balance>(MyAccountActivity.this) {
                    @Override
                    public void onSafeNext(Balance balance) {
                        // The amount is drawn first. The recharge list is bound only for a
                        // non-null, non-empty item list, so an empty response leaves the
                        // RecyclerView with no adapter.
                        bindTiaobiData(balance);
                        if(balance.recharge_price_items!=null&&balance.recharge_price_items.size()>0){
                            bindRecharge(balance.recharge_price_items);
                        }
                    }
                    @Override
                    public void onSafeError(String s) {
                        ToastUtils.showToast(context,s);
                    }
                });
        // The hint is set while the request is still in flight, whatever its outcome.
        tvHint.setTypeface(Typeface.DEFAULT);
        tvHint.setText(createHint());
    }


    /**
     * Each call builds and sets a fresh adapter, replacing the previous one. A click looks up the
     * item by position, ignores a null item, and routes with that item's id.
     */
    private void bindRecharge(List<TiaoBi> newItems) {
        PayTiaoBiAdapter adapter = new PayTiaoBiAdapter();
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            TiaoBi item = ((PayTiaoBiAdapter) quickAdapter).getItem(position);
            if (item == null) return;
            RouterApp.startPayTiaobiAty(context,item.id);
        });
        recyclerView.setAdapter(adapter);
        adapter.setNewData(newItems);

    }

    /**
     * 温馨提示
     */
    private SpannableStringBuilder createHint() {
        SpannableStringBuilder builder = new SpannableStringBuilder("温馨提示:\n\n" +
                "1. IOS和Android系统下统一账户内购买的教学内容可以互通\n" +
                "2. " + getString(R.string.ttt) + "购买后不可退款，因误操作而多购买不可退款，敬请谅解");
        // The span covers indices 0 to 5, which is the five-character heading and its colon. It
        // sizes only that heading to text_size_15 and leaves the rest at the TextView's size.
        builder.setSpan(new SizeColorSpan(getResources().getDimensionPixelSize(R.dimen.text_size_15)),
                0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return builder;
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Parses the balance string once and uses the same long both for display and for the stored
     * value.
     */
    public void bindTiaobiData(Balance balance) {
        long balance1 = Long.parseLong(balance.getTiaobi());
        setMoney( balance1);
        userStorage.refreshTiaobi(balance1);
    }



    /**
     * 设置资金
     */
    public void setMoney(Long money) {
        // With Locale.US the digits are grouped with commas, e.g. 1234567 becomes "1,234,567". A
        // null money would fail when unboxed.
        String mzStr = NumberFormat.getInstance(Locale.US).format(money);//千分位格式
        tvMoney.setText(mzStr);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public int initContentView() {
        return R.layout.activity_my_account;
    }


    /**
     * Binds each package's tiaobi text as given, with its rmb value passed through
     * MathTools.money.
     */
    private class PayTiaoBiAdapter extends BaseQuickAdapter<TiaoBi, BaseHolder> {

        PayTiaoBiAdapter() {
            super(R.layout.item_pay_tiaobi);
        }

        @Override
        protected void convert(BaseHolder holder, TiaoBi bi) {
            holder.setText(R.id.tv_tiaobi, bi.tiaobi);
            holder.setText(R.id.tv_rmb,MathTools.money(bi.rmb));
        }
    }
}

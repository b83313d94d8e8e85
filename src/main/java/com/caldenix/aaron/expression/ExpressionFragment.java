/*
 * Emoji picker panel: a ViewPager of ExpressFragment pages with an indicator, linked to an
 * ExpressionEditTextView. Picking an emoji inserts its tag at the cursor. The delete cell removes
 * the tag just before the cursor, or otherwise one character. setEditText must be called before
 * onViewCreated, because pages get the click listener only when the editor is already set.
 */
package com.caldenix.aaron.expression;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.caldenix.aaron.adapter.ViewPagerAdapter;
import com.caldenix.aaron.view.IndicatorView;
import com.caldenix.utils.R;

import java.util.ArrayList;
import java.util.List;

public class ExpressionFragment extends Fragment {

    ViewPager expressions;

    IndicatorView indicator;

    private ViewPagerAdapter expressionAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_expression, container, false);
        expressions = v.findViewById(R.id.expressions);
        indicator = v.findViewById(R.id.indicator);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        expressionAdapter = new ViewPagerAdapter(getChildFragmentManager());
        initExpressData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private OnExpressClick onExpressClick = new OnExpressClick() {
        @Override
        public void onClick(String tag, boolean isDelete) {
            // A delete does nothing when the cursor is at the start. The text before the cursor
            // goes to getEndTag, and if the result is non-empty and that text ends with it, the
            // whole tag is removed. Example: "hi[/ab]" with the cursor at 7 and tag "[/ab]"
            // deletes 2 to 7; otherwise only the character at 6 goes.
            if (isDelete) {
                int index = inputEdit.getSelectionStart();
                if (index <= 0) return;
                Editable editable = inputEdit.getText();

                String content = editable.toString().substring(0, index);

                String eTag = manager.getEndTag(content);
                if (!TextUtils.isEmpty(eTag) && content.endsWith(eTag))
                    editable.delete(index - eTag.length(), index); //删除表情
                else
                    editable.delete(index - 1, index);
            } else {
                inputEdit.insert(tag);
            }
        }
    };
    LocalExpressionManager manager;

    private ExpressionEditTextView inputEdit;

    public void setEditText(ExpressionEditTextView inputEdit) {
        this.inputEdit = inputEdit;
    }

    /**
     * The page count comes from a copy that is one item shorter: 50 expressions give 49 / 23 + 1 =
     * 3 pages, numbered 0 to 2. An empty list makes remove(-1) throw. Each page then slices the
     * manager's full list by itself.
     */
    private void initExpressData() {
        if (manager == null) manager = LocalExpressionManager.get();
        List<Expression> expressions = new ArrayList<>(manager.getAllExpression());

        //移除最后一个
        expressions.remove(expressions.size() - 1);

        ArrayList<Fragment> fragments = new ArrayList<>();
        int page = expressions.size() / 23 + 1;//一个页面显示23个表情
        for (int i = 0; i < page; i++) {
            ExpressFragment expFrag = new ExpressFragment();
            if (inputEdit != null) {
                expFrag.setExpressClick(onExpressClick);
            }
            expFrag.setPage(i);
            fragments.add(expFrag);
        }
        expressionAdapter.addItems(fragments, null);
        this.expressions.setAdapter(expressionAdapter);
        indicator.attachViewPager(this.expressions);
    }
}

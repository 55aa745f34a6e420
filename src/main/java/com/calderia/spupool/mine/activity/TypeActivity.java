/*
 * Shows a single-choice list of options and hands the tapped one back to the calling screen. init
 * reads PAGE_TYPE and, in either mode, the caller's current selection. It then fills the list with
 * coded rows and attaches an adapter and a click listener. A tap marks the row, returns an OK
 * result with INDEX and RETURN_TYPE, and closes the screen. The back control closes it without
 * setting a result.
 */
package com.calderia.spupool.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.mine.adapter.RealNameAdapter;
import com.calderia.spupool.mine.bean.RealNameListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks sex when PAGE_TYPE is 1 or certificate type when it is 2. It returns the chosen row's
 * position and label to the caller.
 */
public class TypeActivity extends BaseActivity {

    @BindView(R.id.top_back_bg)
    RelativeLayout top_back_bg;
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.listview)
    ListView listview;
    private int type = 0; // 1.性别 2。证件类型
    private List<RealNameListBean> list = new ArrayList<>();
    private RealNameAdapter typeAdapter = null;
    /**
     * Stays empty unless a mode branch reads a value from the extras, and is passed to the adapter
     * unchanged.
     */
    private String selectType = "";

    @Override
    protected int setLayout() {
        return R.layout.activity_type;
    }

    @Override
    protected void init() {
        // getExtras() must be non-null, so the caller has to supply at least one extra. A missing
        // PAGE_TYPE reads as 0, which matches neither branch and leaves the list empty.
        type = getIntent().getExtras().getInt("PAGE_TYPE");
        top_bar_next.setVisibility(View.GONE);
        if (type == 1) {
            selectType = getIntent().getExtras().getString("sexType");
            topbar_title.setText(getString(R.string.choose_sex));
            list.add(new RealNameListBean("1", getString(R.string.male)));
            list.add(new RealNameListBean("0", getString(R.string.woman)));
        } else if (type == 2) {
            selectType = getIntent().getExtras().getString("cardType");
            topbar_title.setText(getString(R.string.certificate_type));
            // Certificate rows are coded 0 to 3 in display order, while sex rows are male "1" then
            // woman "0". A row's code therefore need not equal its position.
            list.add(new RealNameListBean("0", getString(R.string.id_card)));
            list.add(new RealNameListBean("1", getString(R.string.passport)));
            list.add(new RealNameListBean("2", getString(R.string.military_card)));
            list.add(new RealNameListBean("3", getString(R.string.other_card)));
        }
        typeAdapter = new RealNameAdapter(mContext, list, type, selectType);
        listview.setAdapter(typeAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeAdapter.chooseIndex(position);
                typeAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                // INDEX is the list position. For example, tapping the third certificate row
                // returns 2 together with the military_card label.
                intent.putExtra("INDEX", position);
                // RETURN_TYPE is the chosen label, which the caller shows (and reads sex from).
                intent.putExtra("RETURN_TYPE", list.get(position).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        top_back_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}

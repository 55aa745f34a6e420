/*
 * Lets the user pick one coin type from a list of names passed in the extras under "coin_type",
 * and returns the choice to the caller. A tap sets RESULT_OK with the tapped position under
 * "INDEX" and finishes. The back button finishes without setting a result, so the caller gets
 * RESULT_CANCELED.
 */
package com.calderia.spupool.wallet.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.mine.adapter.TypeAdapter;

import java.util.List;

/**
 * desc 代币类型
 */
public class CoinTypeActivity extends BaseActivity {
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.coin_listview)
    ListView coinListview;
    private int type = 0;
    private List<String> list = null;
    private TypeAdapter typeAdapter = null;
    @Override
    protected int setLayout() {
        return R.layout.activity_coin_type;
    }

    @Override
    protected void init() {
        centerText.setText(getString(R.string.coin_type));
        // The caller must supply this list. The returned INDEX is a position in it, which the
        // caller maps back using its own copy.
        list = getIntent().getExtras().getStringArrayList("coin_type");
        typeAdapter = new TypeAdapter(mContext,list,1);
        coinListview.setAdapter(typeAdapter);
        coinListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.putExtra("INDEX",i);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

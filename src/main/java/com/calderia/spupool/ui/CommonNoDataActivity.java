/*
 * Shows a no-data screen whose heading comes from the "title" extra of the starting intent, with a
 * back control that closes it.
 */
package com.calderia.spupool.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;

public class CommonNoDataActivity extends BaseActivity {
    private String title = "";
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.back)
    LinearLayout back;

    @Override
    protected int setLayout() {
        return R.layout.activity_custom_no_data;
    }

    @Override
    protected void init() {
        // getExtras() is null when the intent carries no extras, which makes this line throw, so
        // callers must pass a bundle.
        title = getIntent().getExtras().getString("title");
        centerText.setText(title);

    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


}

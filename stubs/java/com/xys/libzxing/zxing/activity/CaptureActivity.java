// Stand-in for the libzxing QR scanner (com.xys.libzxing): the code is typed instead of scanned, only the members this app calls.
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Locale;

/**
 * "Scanner" screen: an EditText for the code, OK and Cancel buttons. OK returns RESULT_OK with
 * the typed text in the String extra "result"; Cancel or back returns RESULT_CANCELED without
 * data. The optional extra "EVENT_REFRESH_LANGUAGE" ("zh" / "en") picks the labels' language.
 */
public class CaptureActivity extends Activity {

    private EditText codeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String language = getIntent() == null ? null
                : getIntent().getStringExtra("EVENT_REFRESH_LANGUAGE");
        if (language == null) {
            language = Locale.getDefault().getLanguage();
        }
        boolean chinese = language.startsWith("zh");

        int pad = (int) (16 * getResources().getDisplayMetrics().density + 0.5f);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);

        codeInput = new EditText(this);
        codeInput.setSingleLine(true);
        codeInput.setHint(chinese ? "请输入二维码内容" : "Enter the QR code");
        root.addView(codeInput, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(this);
        cancel.setText(chinese ? "取消" : "Cancel");
        Button ok = new Button(this);
        ok.setText(chinese ? "确定" : "OK");
        buttons.addView(cancel, new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(ok, new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("result", codeInput.getText().toString());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}

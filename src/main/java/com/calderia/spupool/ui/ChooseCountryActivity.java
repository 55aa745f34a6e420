/*
 * Lets the user pick a country and calling code, then returns them to the caller with RESULT_OK as
 * "countryName" and "countryNumber" extras. getCountryList reads a Chinese or English string array
 * depending on the "is_chinese" preference, builds a sort key and sort letter for each entry,
 * sorts the list with CountryComparator and hands it to the adapter. The side bar jumps to a
 * letter's first row, a list tap returns that row, and a fixed row returns China with code 86. The
 * "PAGE_TYPE" extra only sets which activity class the result intent names: "1" for LoginActivity,
 * anything else for RegisterActivity.
 */
package com.calderia.spupool.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.area.CharacterParserUtil;
import com.calderia.spupool.utils.area.CountryComparator;
import com.calderia.spupool.utils.area.CountrySortAdapter;
import com.calderia.spupool.utils.area.CountrySortModel;
import com.calderia.spupool.utils.area.GetCountryNameSort;
import com.calderia.spupool.utils.area.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 描述:选择国家
 */

public class ChooseCountryActivity extends BaseActivity {

    @BindView(R.id.top_back_bg)
    RelativeLayout top_back_bg;

    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;


    /**
     * The views below are looked up with findViewById in initView rather than bound.
     */
    private ListView country_lv_countryList;
    private TextView dialog;
    private SideBar sideBar;
    private EditText country_edt_search;
    /**
     * Shared with the adapter: filled once in getCountryList and read by index on item clicks, so
     * its order must match the adapter's rows.
     */
    private List<CountrySortModel> mAllCountryList;
    private CountrySortAdapter adapter;
    private GetCountryNameSort countryChangeUtil;
    private CountryComparator pinyinComparator;
    private CharacterParserUtil characterParserUtil;
    private RelativeLayout default_cn_rl;
    String TAG = "CountryActivity";
    private String type;

    @Override
    protected int setLayout() {
        return R.layout.activity_choose_country;
    }

    @Override
    protected void init() {

        type=getIntent().getExtras().getString("PAGE_TYPE");

        initView();

        topbar_title.setText(getString(R.string.select_country));
        top_bar_next.setVisibility(View.GONE);
        setListener();
        getCountryList();

        top_back_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        country_lv_countryList = (ListView)findViewById(R.id.country_lv_list);
        dialog = (TextView) findViewById(R.id.country_dialog);
        sideBar = (SideBar) findViewById(R.id.country_sidebar);
        // The side bar shows the touched letter in this dialog text view.
        sideBar.setTextView(dialog);
        default_cn_rl = (RelativeLayout) findViewById(R.id.default_cn_rl);
        mAllCountryList = new ArrayList<>();
        pinyinComparator = new CountryComparator();
        countryChangeUtil = new GetCountryNameSort();
        characterParserUtil = new CharacterParserUtil();

        Collections.sort(mAllCountryList, pinyinComparator);
        adapter = new CountrySortAdapter(this, mAllCountryList);
        country_lv_countryList.setAdapter(adapter);
    }

    private void setListener() {
        // 设置按字母排序
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Looks up the first row for the letter's first character; -1 means no row starts
                // with it, and the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    country_lv_countryList.setSelection(position);
                }
            }
        });

        // 默认选择中国
        default_cn_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label follows the same language choice as the list, while the code is always
                // "86".
                String language="";
                String sta;
                if (SharedPreferenceUtil.getInstance(mContext).get("is_chinese", true)) {
                    sta = "zh";
                } else {
                    sta = "en";
                }
                if (sta.equals("zh")) {
                    language = "中国";
                } else if (sta.equals("en")) {
                    language = "china";
                }
                Intent intent = new Intent();
                // The class set here only names a component on the returned intent; the caller
                // still gets the extras through its activity result.
                if(type.equals("1")) {
                    intent.setClass(ChooseCountryActivity.this, LoginActivity.class);
                } else {
                    intent.setClass(ChooseCountryActivity.this, RegisterActivity.class);
                }

                intent.putExtra("countryName", language);
                intent.putExtra("countryNumber", "86");
                setResult(Activity.RESULT_OK, intent);
                Log.e(TAG , "countryName: + " + language + "countryNumber: 86" );
                finish();
            }
        });

        // 选择国家后返回
        country_lv_countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes mAllCountryList directly by position, which holds as long as the list
                // has no header rows.
                String countryName = mAllCountryList.get(position).countryName;
                String countryNumber = mAllCountryList.get(position).countryNumber;
                // A null name or number is returned as an empty string, so the caller never gets a
                // null extra from a list tap.
                if (countryName == null) countryName = "";
                if (countryNumber == null) countryNumber = "";
                Intent intent = new Intent();
                if(type.equals("1")) {
                    intent.setClass(ChooseCountryActivity.this, LoginActivity.class);
                } else {
                    intent.setClass(ChooseCountryActivity.this, RegisterActivity.class);
                }
                intent.putExtra("countryName", countryName);
                intent.putExtra("countryNumber", countryNumber);
                setResult(Activity.RESULT_OK, intent);
                Log.e(TAG , "countryName: + " + countryName + "countryNumber: " + countryNumber );
                finish();
            }
        });
    }

    private void getCountryList() {
        String[] countryList = null;
        String sta;
        // An unset "is_chinese" preference counts as Chinese, so the Chinese array is the default.
        if (SharedPreferenceUtil.getInstance(mContext).get("is_chinese", true)) {
            sta = "zh";
        } else {
            sta = "en";
        }
        if (sta.equals("zh")) {
            countryList = getResources().getStringArray(R.array.country_code_list_ch);
        } else if (sta.equals("en")) {
            countryList = getResources().getStringArray(R.array.country_code_list_en);
        }

        int length = countryList.length;
        for (int i = 0; i < length; i++) {
            // Each entry is "name*number": "Name*86" splits into "Name" and "86"; an entry without
            // a "*" would throw on country[1].
            String[] country = countryList[i].split("\\*");
            String countryName = country[0];
            String countryNumber = country[1];
            // The sort key comes from getSelling on the name.
            String countrySortKey = characterParserUtil.getSelling(countryName); // 获取国家名的拼音
            CountrySortModel countrySortModel = new CountrySortModel(countryName, countryNumber, countrySortKey, "");
            String sortLetter = countryChangeUtil.getSortLetterBySortKey(countrySortKey);
            // When the sort key yields no letter, the name itself is tried.
            if (sortLetter == null) {
                sortLetter = countryChangeUtil.getSortLetterBySortKey(countryName); // 获取国家的首字母
            }
            countrySortModel.sortLetters = sortLetter;
            mAllCountryList.add(countrySortModel);
        }
        // Sorting happens after all rows are added, and updateListView then shows the sorted list.
        Collections.sort(mAllCountryList, pinyinComparator);
        adapter.updateListView(mAllCountryList);
        Log.e(TAG , "changdu" + mAllCountryList.size());
    }
}

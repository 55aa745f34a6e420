/*
 * Shows the user's recent records as a list sorted by letter, with a search box, a letter side bar
 * and a back button, and returns the phone number of the row the user taps. init runs initView
 * first, which builds the empty list and adapter and starts the network request, and then
 * setListener. When the request succeeds, it appends one CountrySortModel per record to
 * mAllCountryList, sorts that list and pushes it to the adapter. The search watcher and the item
 * click both rebuild the filtered list from mAllCountryList using the current search text.
 */
package com.calderia.spupool.wallet.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.ui.RegisterActivity;
import com.calderia.spupool.utils.GsonParse;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.utils.area.CharacterParserUtil;
import com.calderia.spupool.utils.area.CountryComparator;
import com.calderia.spupool.utils.area.CountrySortAdapter;
import com.calderia.spupool.utils.area.CountrySortModel;
import com.calderia.spupool.utils.area.GetCountryNameSort;
import com.calderia.spupool.utils.area.SideBar;
import com.calderia.spupool.wallet.bean.LastestRecordBean;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserRecordActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.top_back_bg)
    RelativeLayout top_back_bg;
    /**
     * Log tag used only by the item-click log line.
     */
    String TAG = "CountryActivity";
    /**
     * Request code passed to AsyncRequest as the "what" value of this single request.
     */
    private int SEND_CODE=1000;
    private TextView dialog;
    private SideBar sideBar;
    private ListView country_lv_countryList;
    private EditText country_edt_search;
    private CountryComparator pinyinComparator;
    private GetCountryNameSort countryChangeUtil;
    private CharacterParserUtil characterParserUtil;
    /**
     * Master list of every record received; the search results are always derived from it, and the
     * adapter is reset to it when the search box is emptied.
     */
    private List<CountrySortModel> mAllCountryList;
    private CountrySortAdapter adapter;
    private ImageView country_iv_clearText;//清除图标

    @Override
    protected int setLayout() {
        return R.layout.activity_user_record;
    }

    @Override
    protected void init() {
        // initView must run before setListener, because the listeners use sideBar, the list view,
        // the search field and the adapter that it assigns.
        initView();
        topbar_title.setText(getString(R.string.recent_record));
        top_bar_next.setVisibility(View.GONE);
        setListener();
        top_back_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void initView() {
        country_lv_countryList=(ListView) findViewById(R.id.country_lv_list);
        dialog = (TextView) findViewById(R.id.country_dialog);
        sideBar = (SideBar) findViewById(R.id.country_sidebar);
        country_edt_search = (EditText) findViewById(R.id.country_et_search);
        // The side bar shows the touched letter in the dialog TextView.
        sideBar.setTextView(dialog);
        mAllCountryList = new ArrayList<>();
        pinyinComparator = new CountryComparator();
        countryChangeUtil = new GetCountryNameSort();
        characterParserUtil = new CharacterParserUtil();
        // The list is still empty here; the ordering that matters is applied again in onSucceed2
        // after the records arrive.
        Collections.sort(mAllCountryList, pinyinComparator); // 根据a-z进行排序源数据
        adapter = new CountrySortAdapter(this, mAllCountryList);
        country_lv_countryList.setAdapter(adapter);
        // Started only after the adapter is attached, so the response handler can add rows to
        // mAllCountryList and refresh the adapter directly.
        getHistoricalRecords();
    }
    private void setListener() {
        country_edt_search
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                    }
                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        String searchContent = country_edt_search.getText()
                                .toString();
                        // Non-empty text shows only the search matches from the master list, and
                        // empty text restores the full list, so clearing the box undoes the
                        // filter.
                        if (searchContent.length() > 0) {
                            ArrayList<CountrySortModel> fileterList = (ArrayList<CountrySortModel>) countryChangeUtil
                                    .search(searchContent, mAllCountryList);
                            adapter.updateListView(fileterList);
                        } else {
                            adapter.updateListView(mAllCountryList);
                        }
                        // Scrolls back to the top after every edit, so the view never keeps a
                        // stale offset into a shorter list.
                        country_lv_countryList.setSelection(0);// lv一直定位到第一行
                    }
                });
        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched label is used; -1 means no row has that
                // section letter, so the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    country_lv_countryList.setSelection(position);
                }
            }
        });
        country_lv_countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
        int position, long id) {
            String countryName;
            String countryNumber;
            String searchContent = country_edt_search.getText()
                    .toString();
            // The filter is rebuilt from the same search text so that position indexes into the
            // list the adapter is showing; with an empty box it indexes mAllCountryList directly.
            if(searchContent.length()>0){
                ArrayList<CountrySortModel> fileterList = (ArrayList<CountrySortModel>) countryChangeUtil
                        .search(searchContent, mAllCountryList);
                countryName=fileterList.get(position).countryName;
                countryNumber=fileterList.get(position).countryNumber;
            }else {
                countryName=mAllCountryList.get(position).countryName;
                countryNumber = mAllCountryList.get(position).countryNumber;
                // Null name or number become empty strings in the unfiltered branch only; the
                // filtered branch passes values through unchanged.
                if (countryName == null) {
                    countryName = "";
                }
                if (countryNumber == null) {
                    countryNumber = "";
                }
            }
            final Intent intent = new Intent();
            intent.setClass(UserRecordActivity.this, RegisterActivity.class);
            // Only the number goes back to the caller; the name is used for the log line alone.
            intent.putExtra("countryNumber", countryNumber);
            // -1 equals Activity.RESULT_OK, so the caller receives the intent as a successful
            // result.
            setResult(-1, intent);
            Log.e(TAG, "countryName: + " + countryName + "countryNumber: " + countryNumber);
            finish();
        }
    });
    }
    private void getHistoricalRecords(){
        AsyncRequest request=new AsyncRequest(mContext,SEND_CODE, Path.recentRecords) {
            @Override
            public void onStart2(int what) {
            }
            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                // The status code is compared as the string "200"; any other code shows the server
                // message as a toast, but only when that message is non-empty.
                if(responseBean.getCode().equals("200")) {
                    String respnose = responseBean.getData().toString();
                    // Empty data leaves the list as it is and skips parsing.
                    if (TextUtils.isEmpty(respnose)) {
                        return;
                    }
                    List<LastestRecordBean> eventList = GsonParse.jsonToArrayList(respnose, LastestRecordBean.class);
                    if (eventList != null) {
                        int count = eventList.size();
                        for (int i = 0; i < count; i++) {
                            String countryName=eventList.get(i).getIdCardName();
                            // An empty name is replaced by "无", so every row has a non-empty name
                            // to derive pinyin and a sort letter from.
                            if(TextUtils.isEmpty(countryName)){
                                countryName="无";
                            }
                            String countryNumber=eventList.get(i).getPhone();
                            String url=eventList.get(i).getHeadImageUrl();
                            String pinyin=characterParserUtil.getSelling(countryName);
                            CountrySortModel sortModel = new CountrySortModel(countryName, countryNumber,pinyin,url);
                            String sortLetter=countryChangeUtil.getSortLetterBySortKey(pinyin);
                            // When the pinyin yields no sort letter, the raw name is tried as the
                            // sort key instead.
                            if(sortLetter==null){
                                sortLetter = countryChangeUtil.getSortLetterBySortKey(countryName);
                            }
                            sortModel.sortLetters=sortLetter;
                            // Records are appended rather than replacing the list;
                            // getHistoricalRecords is only called once, from initView.
                            mAllCountryList.add(sortModel);
                        }
                        // Sorting comes before updateListView, so the rows and the side-bar
                        // sections follow the comparator's order.
                        Collections.sort(mAllCountryList, pinyinComparator);
                        adapter.updateListView(mAllCountryList);
                    }
                }else {
                    if (!TextUtils.isEmpty(responseBean.getMsg()))
                        ToolToast.showToast(mContext,responseBean.getMsg());
                }
            }
            @Override
            public void onFailed2(int what, String result) {
            }
            @Override
            public void onFinish2(int what) {
            }
            @Override
            public void add2(Request<String> request) {
                // The signature is computed without request parameters and sent as "sign", and
                // addHeads then attaches the headers, before the POST is sent.
                String s=Util.getNoParamSign(mContext);
                request.add("sign",s);
                addHeads(request);
            }
        };
        request.executePostRequest();
    }
}

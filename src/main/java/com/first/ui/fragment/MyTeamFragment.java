/*
 * Shows the current user's team: a team-info card, or an empty state with a create button when the
 * user has none, plus a pull-to-refresh member list. init builds the list and calls getData, whose
 * success stores teamId in a static field and then calls getMemberList, which reads that id, fills
 * the captain header and member list, and hands a TeamManager to the host activity through
 * CallTeamValue. Most reply paths report true or false to the host. A popup lets the captain
 * dissolve the team or a member leave it; success broadcasts "nearTeam", which this fragment's own
 * receiver catches to reload everything. A reply that arrives while the page is hidden is deferred
 * until the page becomes visible again.
 */
package com.first.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.first.adapter.MyTeamAdapter;
import com.first.bean.CallTeamValue;
import com.first.bean.MyTeamListVo;
import com.first.bean.TeamManager;
import com.first.bean.TeamMemberListVo;
import com.first.ui.activity.CreateClubActivity;
import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseFragment;
import com.calderia.spupool.bean.PubGson;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.ImageUtil;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.LoadingDialog;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;
import com.calderia.spupool.view.wzmrecyclerview.Divider.BaseItemDecoration;
import com.calderia.spupool.view.wzmrecyclerview.LayoutManager.WZMGridLayoutManager;
import com.calderia.spupool.view.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.calderia.spupool.view.wzmrecyclerview.PullToRefresh.OnRefreshListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

public class MyTeamFragment extends BaseFragment {

    @BindView(R.id.rcv_pub)
    AutoLoadRecyclerView rcv;
    @BindView(R.id.img_create_head)
    SimpleDraweeView img_create_head;
    @BindView(R.id.tv_create_name)
    TextView tv_create_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_club_members)
    TextView tv_club_members;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_create_team)
    TextView tv_create_team;
    @BindView(R.id.register_account_tv)
    TextView register_account_tv;
    @BindView(R.id.linear_have_team)
    LinearLayout linear_have_team;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.tv_create_name_1)
    TextView tv_create_name_1;
    @BindView(R.id.tv_team_2)
    TextView tv_team_2;
    @BindView(R.id.linear_team_addr)
    LinearLayout linear_team_addr;
    @BindView(R.id.relative_rcv)
    RelativeLayout relative_rcv;
    /**
     * Header-row views, found in getHeaderView and written by getMemberList from the first user
     * returned.
     */
    private SimpleDraweeView img_member_head;
    private TextView  tv_club_member_name,tv_club_member_hot;
    private TextView tv_member_num;
    /**
     * Gate for the load-more callback: only when true does it advance pages and fetch, and it is
     * reset to false right after.
     */
    private boolean isOver;
    private Handler handler;
    private MyTeamAdapter adapter;
    /**
     * The same list instance is passed to the adapter, so the list display changes by clearing or
     * appending here and then calling notifyDataSetChanged; getMemberList appends each reply, so
     * callers clear the list before a fresh load.
     */
    private ArrayList<TeamMemberListVo.DataBean.UserListBean> allList = new ArrayList<>();
    /**
     * Starts at 1; it is reset to 1 on refresh and on the create/near broadcasts, and incremented
     * by load-more.
     */
    private int pages = 1;
    private LoadingDialog loadingDialog;
    /**
     * Static, so the value is shared by every instance of this fragment; it is set from the team
     * info in getData, cleared to "" when no team is found, and sent as the team id by
     * getMemberList and getDiss.
     */
    public static String teamId = "";
    /**
     * Also static; the popup compares it with the stored user id to choose between dissolving and
     * leaving.
     */
    public static String captainId = "";
    /**
     * Holds the confirm popup opened from onClick; getDiss and getOut dismiss it when their
     * request returns.
     */
    private BasePopupView show;
    private TeamManager mTeamManager = new TeamManager();//外传数据类
    /**
     * The host activity, cast in onAttach; it receives the team state after replies.
     */
    CallTeamValue callBackValue;
    /**
     * Cached from the team info so getMemberList can copy these values into mTeamManager.
     */
    private String icon="",declaration="",name="";
    /**
     * Mirrors setUserVisibleHint and is forced true by the create/near broadcasts; getData drops
     * its reply while this is false.
     */
    private boolean isVisible;
    /**
     * Set when getData discards a reply because the page was hidden; setUserVisibleHint consumes
     * it to fetch again.
     */
    private boolean isDropped;
    /**
     * Set by the create/near broadcasts; after the next applied getData reply it clears itself and
     * resets isVisible to false.
     */
    private boolean isNear;
    @Override
    protected int setLayout() {
        return R.layout.myteam_fragment;
    }

    @Override
    protected void init() {
        tv_team_2.setText("队伍宣言");
        linear_team_addr.setVisibility(View.VISIBLE);
        handler = new Handler();
        // A one-column grid, so items stack as a plain vertical list.
        rcv.setLayoutManager(new WZMGridLayoutManager(1, 1, false));
        adapter = new MyTeamAdapter(mContext, allList, R.layout.clubmember_item);
        rcv.setAdapter(adapter);
        // The header is added here, before getData, because getMemberList writes into the views
        // that getHeaderView stores.
        rcv.addHeaderView(getHeaderView());
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                // After a one-second delay the page counter and list are reset and the member list
                // is requested again; completeRefresh is called as soon as the request starts, not
                // when its reply arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pages = 1;
                        allList.clear();
                        adapter.notifyDataSetChanged();
                        getMemberList();
                        rcv.completeRefresh();
                    }
                }, 1000);
            }
        });
        // Starts with no more pages, and getMemberList sets this again after every filled reply.
        rcv.setNoMore(true);
        rcv.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int skip) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Loads the next page only when isOver is true, consuming the flag;
                        // otherwise it just marks the end of the list. completeLoad runs either
                        // way.
                        if(isOver)
                        {
                            pages++;
                            getMemberList();
                            isOver = false;
                        }else
                        {
                            rcv.setNoMore(true);
                        }
                        rcv.completeLoad();
                    }
                }, 1000);
            }
        });
        rcv.addItemDecoration(new BaseItemDecoration(mContext,R.color.color_e9e9e9,0));
        rcv.setFocusable(false);
        // The list area stays hidden until the members text is tapped in onClick.
        relative_rcv.setVisibility(View.GONE);
        loadingDialog = new LoadingDialog(mContext);
        // Stays up until getData's reply or failure dismisses it.
        loadingDialog.show();
        getData();
        // Registered here and unregistered in onDestroy; the receiver reloads the team on
        // "createTeam" and "nearTeam".
        registerReciver();
    }

    /**
     * Inflates the captain header with rcv as parent but not attached, so it gets rcv's layout
     * params; the hidden divider and the fixed "队长" (captain) title are set once, and the
     * remaining views are kept in fields for getMemberList.
     */
    private View getHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.club_members_head, rcv, false);
        headerView.findViewById(R.id.view_line).setVisibility(View.GONE);
        ((TextView)headerView.findViewById(R.id.tv_master)).setText("队长");
        tv_club_member_name = (TextView) headerView.findViewById(R.id.tv_club_member_name);
        img_member_head = (SimpleDraweeView) headerView.findViewById(R.id.img_member_head);
        tv_club_member_hot = (TextView) headerView.findViewById(R.id.tv_club_member_hot);
        tv_member_num = (TextView) headerView.findViewById(R.id.tv_member_num);
        return headerView;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement CallTeamValue, and the
        // reply paths call into this field.
        callBackValue =(CallTeamValue) getActivity();
    }
    /**
     * Fetches the team for the stored user id and switches the page between the team card and the
     * empty state.
     */
    private void getData() {
        new AsyncRequest(mContext, 1000, Path.TEAM_MYTEAM) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                // isNow is cleared in onDestroy, so a reply that arrives after the fragment is
                // destroyed changes nothing.
                if (!isNow)
                    return;
                loadingDialog.dismiss();
                // A hidden page ignores the reply but leaves a marker; the dialog is dismissed
                // first so it does not linger.
                if (!isVisible){
                    isDropped = true;
                    return;
                }
                // A reply forced through by a broadcast is applied once, after which visibility
                // falls back to false until setUserVisibleHint sets it again.
                if (isNear){
                    isVisible = false;
                    isNear = false;
                }
                try {
                    if(!Util.isEmpty(result))
                    {
                        String replaceStr = result.replaceAll("\r|\n","");//去掉换行，判断是否为HTML页面
                        // Takes at most 12 characters so short bodies don't throw: a reply of "{}"
                        // gives "{}", and only a body that starts with exactly "<html><body>" (12
                        // characters) is treated as an HTML page and skipped.
                        String substring = replaceStr.substring(0, Math.min(12, replaceStr.length()));
                        if (!substring.endsWith("<html><body>")) {
                            Gson gson = new Gson();
                            MyTeamListVo myTeam = gson.fromJson(result, MyTeamListVo.class);
                            // A non-200 status or an HTML body only tells the host false; the
                            // visible views keep whatever they showed before.
                            if(myTeam.getStatus()==200)
                            {
                                //获取队伍创建者等信息
                                if (!Util.isEmpty(myTeam.getData())){
                                    List<MyTeamListVo.DataBean.TeamInfoBean> teamInfo = myTeam.getData().getTeamInfo();
                                    if (!Util.isEmpty(teamInfo)){
                                        linear_have_team.setVisibility(View.VISIBLE);
                                        relative_rcv.setVisibility(View.GONE);
                                        tv_no_data.setVisibility(View.GONE);
                                        tv_create_team.setVisibility(View.GONE);
                                        // Only the first team entry is used.
                                        MyTeamListVo.DataBean.TeamInfoBean teamInfoBean = teamInfo.get(0);
                                        teamId = teamInfoBean.getId();
                                        name = teamInfoBean.getName();
                                        tv_create_name_1.setText(name);
                                        captainId = teamInfoBean.getCaptainId();
                                        // Compares the captain id with the stored user id: the
                                        // captain sees a filled "dissolve team" button, and anyone
                                        // else sees an outlined "leave team" button.
                                        if (teamInfoBean.getCaptainId().equals(SharedPreferenceUtil.getUserId())){
                                            register_account_tv.setText("解散队伍");
                                            register_account_tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_click_shape_6b55f5));
                                            register_account_tv.setTextColor(mContext.getResources().getColor(com.xys.libzxing.R.color.white));
                                        }else {
                                            register_account_tv.setText("退出队伍");
                                            register_account_tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tv_regist));
                                            register_account_tv.setTextColor(mContext.getResources().getColor(R.color.color_6b55f5));
                                        }
                                        icon = teamInfoBean.getIcon();
                                        // Falls back to a fixed placeholder image when the team
                                        // has no icon.
                                        Glide.with((Context) mContext).load(Util.isEmpty(teamInfoBean.getIcon()) ? "https://images.example/chat/1.jpg" : teamInfoBean.getIcon()).apply(ImageUtil.options).into(img_create_head);
                                        if(!Util.isEmpty(teamInfoBean.getCaptainName()))
                                        {
                                            tv_create_name.setText(teamInfoBean.getCaptainName());
                                        }else
                                        {
                                            tv_create_name.setText("");
                                        }
                                        tv_address.setText(teamInfoBean.getAddress());
                                        tv_club_members.setText(teamInfoBean.getMemberNum() + "成员");
                                        declaration = teamInfoBean.getDeclaration();
                                        tv_content.setText(teamInfoBean.getDeclaration());
                                        tv_create_time.setText(teamInfoBean.getCreateDate());
                                        // Runs only after teamId has been set above, because
                                        // getMemberList sends it.
                                        getMemberList();
                                    }else {
                                        // With no team entry, teamId is cleared so later requests
                                        // do not reuse an old id, the host is told false, and the
                                        // empty state with the create button is shown.
                                        teamId = "";
                                        callBackValue.SendMessageValue(false,mTeamManager);
                                        linear_have_team.setVisibility(View.GONE);
                                        relative_rcv.setVisibility(View.GONE);
                                        tv_no_data.setVisibility(View.VISIBLE);
                                        tv_create_team.setVisibility(View.VISIBLE);
                                    }
                                }else {
                                    teamId = "";
                                    callBackValue.SendMessageValue(false,mTeamManager);
                                    linear_have_team.setVisibility(View.GONE);
                                    relative_rcv.setVisibility(View.GONE);
                                    tv_no_data.setVisibility(View.VISIBLE);
                                    tv_create_team.setVisibility(View.VISIBLE);
                                }

                            }else {
                                callBackValue.SendMessageValue(false,mTeamManager);
                            }
                        }else{
                            callBackValue.SendMessageValue(false,mTeamManager);
                        }
                    }
                }catch (Exception e)
                {
                    // A parse or view error is printed and swallowed, so in that case the host
                    // gets no callback.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                // Failure keeps the current layout; it only closes the dialog and tells the host
                // false.
                loadingDialog.dismiss();
                callBackValue.SendMessageValue(false,mTeamManager);
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> req) {
                // The stored user id is the only parameter.
                req.add("userId", SharedPreferenceUtil.getUserId());
            }
        }.executePostRequest();
    }
    /**
     * Fetches the members of the team in teamId, appends them to allList and sends the filled
     * TeamManager to the host.
     */
    private void getMemberList() {
        new AsyncRequest(mContext, 1000, Path.TEAM_MYTEAMMEMBER) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (!isNow)
                    return;
                try {
                    if(!Util.isEmpty(result))
                    {
                        String replaceStr = result.replaceAll("\r|\n","");//去掉换行，判断是否为HTML页面
                        String substring = replaceStr.substring(0, Math.min(12, replaceStr.length()));
                        if (!substring.endsWith("<html><body>")) {
                            Gson gson = new Gson();
                            TeamMemberListVo memberList = gson.fromJson(result, TeamMemberListVo.class);
                            if(memberList.getStatus()==200)
                            {
                                // An empty user list counts as failure for the host, and allList
                                // is left unchanged.
                                if (!Util.isEmpty(memberList.getData().getUserList())){
                                    //创建一个集合，把所有成员的ID放进去
                                    List<TeamMemberListVo.DataBean.UserListBean> userList = memberList.getData().getUserList();
                                    allList.addAll(userList);
                                    // The first user of the reply is taken as the captain for the
                                    // header row.
                                    TeamMemberListVo.DataBean.UserListBean userListBean = userList.get(0);
                                    if (!Util.isEmpty(userListBean.getNickname())){
                                        tv_club_member_name.setText("队长："+userListBean.getNickname());
                                    }else {
                                        tv_club_member_name.setText("队长：");
                                    }

                                    // Counts the whole accumulated list, so after two replies of
                                    // 10 and 5 users it reads 15.
                                    tv_member_num.setText("成员（"+allList.size()+"）");
                                    Glide.with((Context) mContext).load(Util.isEmpty(userListBean.getHeadImageUrl()) ? "https://images.example/chat/1.jpg" : userListBean.getHeadImageUrl()).apply(ImageUtil.options).into(img_member_head);
                                    tv_club_member_hot.setText("活跃度："+userListBean.getLiveness());
                                    adapter.notifyDataSetChanged();
                                    rcv.setNoMore(true);
                                    // Copies the cached team fields into the object handed to the
                                    // host; name, icon and declaration come from the last applied
                                    // getData reply.
                                    mTeamManager.setId(teamId);
                                    mTeamManager.setCreatePersonUserId(userListBean.getCaptainId());
                                    mTeamManager.setHeadPhoto(icon);
                                    mTeamManager.setManifestos(declaration);
                                    mTeamManager.setName(name);
                                    // Builds the id list from getCaptainId of each user in this
                                    // reply only, not from all of allList.
                                    ArrayList<String> arrayList = new ArrayList<>();
                                    for (int i = 0;i < userList.size();i++){
                                        arrayList.add(userList.get(i).getCaptainId());
                                    }
                                    mTeamManager.setMemberId(arrayList);
                                    // true tells the host that the user has a team with members.
                                    callBackValue.SendMessageValue(true,mTeamManager);
                                }else {
                                    callBackValue.SendMessageValue(false,mTeamManager);
                                }
                            }else {
                                callBackValue.SendMessageValue(false,mTeamManager);
                            }
                        }else{

                            callBackValue.SendMessageValue(false,mTeamManager);
                        }
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                callBackValue.SendMessageValue(false,mTeamManager);
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> req) {
                // Uses whatever teamId holds at this moment; refresh and load-more depend on
                // getData having set it.
                req.add("teamId", teamId);
            }
        }.executePostRequest();
    }
    /**
     * Asks the server to dissolve teamId, sending the current user id as the captain id.
     */
    private void getDiss() {
        new AsyncRequest(mContext, 1000, Path.TEAM_DISSOLUT) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if(!Util.isEmpty(result))
                {
                    String replaceStr = result.replaceAll("\r|\n","");//去掉换行，判断是否为HTML页面
                    String substring = replaceStr.substring(0, Math.min(12, replaceStr.length()));
                    if (!substring.endsWith("<html><body>")) {
                        Gson gson = new Gson();
                        PubGson createTeam = gson.fromJson(result, PubGson.class);
                        // Shows the server's data text as a toast whatever the status.
                        ToolToast.showToast(mContext,createTeam.getData());
                        if(createTeam.getStatus()==200)
                        {
                            linear_have_team.setVisibility(View.GONE);
                            relative_rcv.setVisibility(View.GONE);
                            tv_no_data.setVisibility(View.VISIBLE);
                            tv_create_team.setVisibility(View.VISIBLE);
                            callBackValue.SendMessageValue(false,mTeamManager);
                            Intent intent = new Intent();
                            // This fragment's own receiver listens for "nearTeam", so success also
                            // triggers a full reload through getData.
                            intent.setAction("nearTeam");
                            mContext.sendBroadcast(intent);
                        }
                    }
                }
                // Closes the confirm popup after every reply that reaches this callback, including
                // non-200 and HTML bodies; show is set in onClick before this request can start.
                show.dismiss();
            }

            @Override
            public void onFailed2(int what, String result) {
                // On failure the server text is toasted and the popup closed, with no change to
                // the page.
                ToolToast.showToast(mContext, result);
                show.dismiss();
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> req) {
                req.add("teamId", teamId);
                req.add("captainId", SharedPreferenceUtil.getUserId());
            }
        }.executePostRequest();
    }
    /**
     * Removes the current user from their team; only the user id is sent, not teamId.
     */
    private void getOut() {
        new AsyncRequest(mContext, 1000, Path.TEAM_OUT) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if(!Util.isEmpty(result))
                {
                    String replaceStr = result.replaceAll("\r|\n","");//去掉换行，判断是否为HTML页面
                    String substring = replaceStr.substring(0, Math.min(12, replaceStr.length()));
                    if (!substring.endsWith("<html><body>")) {
                        Gson gson = new Gson();
                        PubGson createTeam = gson.fromJson(result, PubGson.class);
                        // Success handling matches getDiss: empty state, false to the host, and a
                        // "nearTeam" broadcast that reloads this page.
                        ToolToast.showToast(mContext,createTeam.getData());
                        if(createTeam.getStatus()==200)
                        {
                            linear_have_team.setVisibility(View.GONE);
                            relative_rcv.setVisibility(View.GONE);
                            tv_no_data.setVisibility(View.VISIBLE);
                            tv_create_team.setVisibility(View.VISIBLE);
                            callBackValue.SendMessageValue(false,mTeamManager);
                            Intent intent = new Intent();
                            intent.setAction("nearTeam");
                            mContext.sendBroadcast(intent);
                        }

                    }
                }
                show.dismiss();
            }

            @Override
            public void onFailed2(int what, String result) {
                ToolToast.showToast(mContext, result);
                show.dismiss();
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> req) {
                req.add("userId", SharedPreferenceUtil.getUserId());
            }
        }.executePostRequest();
    }
    @Override
    protected void initParams(Bundle savedInstanceState) {

    }
    /**
     * Confirm dialog for the team button; it picks its wording and action by whether the stored
     * user id equals captainId when it is built and when OK is clicked.
     */
    class CustomPopupOk extends CenterPopupView {
        public CustomPopupOk(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.public_dialog;//对应该弹窗的布局id
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            TextView tv_dialog_title = findViewById(R.id.tv_dialog_title);
            // The title asks whether to dissolve for the captain, or whether to leave for anyone
            // else.
            if (captainId.equals(SharedPreferenceUtil.getUserId())){
                tv_dialog_title.setText("您确定要解散队伍吗？");
            }else {
                tv_dialog_title.setText("您确定要退出队伍吗？");
            }
            // The OK button starts the request but does not close the popup; getDiss or getOut
            // dismiss it through show when the reply arrives.
            findViewById(R.id.tv_dialog_ok).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (captainId.equals(SharedPreferenceUtil.getUserId())){
                        getDiss();
                    }else {
                        getOut();
                    }
                }
            });
            findViewById(R.id.tv_dialog_esc).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
    @OnClick({R.id.tv_club_members,R.id.register_account_tv,R.id.tv_create_team})
    public void onClick(View view) {
        switch (view.getId()){
            // Swaps the team card for the member list and broadcasts "isMember"; this fragment
            // does not listen for that action itself.
            case R.id.tv_club_members:
                //成员列表
                linear_have_team.setVisibility(View.GONE);
                relative_rcv.setVisibility(View.VISIBLE);
                Intent intent = new Intent();
                intent.setAction("isMember");
                mContext.sendBroadcast(intent);
                break;
            case R.id.register_account_tv:
                // Keeps the popup in show so the request callbacks can close it.
                show = new XPopup.Builder(mContext)
                        .asCustom(new CustomPopupOk(mContext))
                        .show();
                break;
            case R.id.tv_create_team:
                //创建队伍
                Bundle bundle = new Bundle();
                bundle.putString("from", "team");
                IntentUtil.gotoActivity(mContext, CreateClubActivity.class, bundle, false);
                break;
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Read by getData to drop hidden replies, and by the "TeamClose" receiver to choose
        // between showing the card and finishing the activity.
        isVisible = isVisibleToUser;
        // A reply dropped while the page was hidden is fetched again once the page shows.
        if (isVisibleToUser && isDropped) {
            isDropped = false;
            getData();
        }
    }
    private void registerReciver() {
        mReceiver = new MyBroadcast();
        IntentFilter myIntentFilter = new IntentFilter();
        // The same three actions are handled in MyBroadcast.onReceive.
        myIntentFilter.addAction("TeamClose");
        myIntentFilter.addAction("createTeam");
        myIntentFilter.addAction("nearTeam");
        mContext.registerReceiver(mReceiver, myIntentFilter);
    }

    private BroadcastReceiver mReceiver;
    /**
     * Cleared in onDestroy; both fetch callbacks check it before touching views.
     */
    private boolean isNow = true;
    class MyBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action){
                case "TeamClose":
                    //所有队伍关闭
                    if (isVisible){
                        linear_have_team.setVisibility(View.VISIBLE);
                        relative_rcv.setVisibility(View.GONE);
                    }else {
                        getActivity().finish();
                    }
                    break;
                case "createTeam":
                    // Forcing isVisible and isNear makes getData apply the next reply even if the
                    // page is hidden, and then drop back to hidden afterwards.
                    isNear = true;
                    isVisible = true;
                    pages = 1;
                    // Clearing first keeps getMemberList from appending the reloaded members to
                    // the old ones.
                    allList.clear();
                    adapter.notifyDataSetChanged();
                    getData();
                    break;
                case "nearTeam":
                    //附近队伍关闭刷新队数据
                    isNear = true;
                    isVisible = true;
                    pages = 1;
                    allList.clear();
                    adapter.notifyDataSetChanged();
                    getData();
                    break;
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init; isNow is then cleared so pending replies are
        // ignored.
        mContext.unregisterReceiver(mReceiver);
        isNow = false;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}

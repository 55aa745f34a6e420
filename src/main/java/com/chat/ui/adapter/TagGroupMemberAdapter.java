/*
 * Adapter for a group's member cells in which the last one or two positions are action cells
 * rather than members. When isCreated is true, the last position renders "管理" and the one before
 * it "邀请". Otherwise only the last position renders "邀请". Data at those positions is never read,
 * so the list passed in must already hold entries that fill them. isCreated must be set before the
 * data is loaded, because only the load methods refresh the view.
 */
package com.chat.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chat.SealUserInfoManager;
import com.chat.db.Friend;
import com.chat.db.GroupMember;
import com.calderia.spupool.R;
import com.calderia.spupool.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class TagGroupMemberAdapter extends android.widget.BaseAdapter {


    private final Context mContext;
    private final List<GroupMember> mDataList;
    private boolean isCreated;


    public TagGroupMemberAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new cell on every call and never reuses the recycled view passed in.
        View groupView = LayoutInflater.from(mContext).inflate(R.layout.tagflow_groupdetail, null);
        TextView tv_name = (TextView) groupView.findViewById(R.id.tv_name);
        ImageView img_member_head = (ImageView) groupView.findViewById(R.id.img_member_head);
        // Example with 5 entries: when created, position 4 is manage, 3 is invite and 0–2 are
        // members. When not created, 4 is invite and 0–3 are members.
        if (isCreated) {
            if (i == mDataList.size() - 1) {
                tv_name.setText("管理");
                img_member_head.setImageResource(R.drawable.img_chat_jian);
            } else if (i == mDataList.size() - 2) {
                tv_name.setText("邀请");
                img_member_head.setImageResource(R.drawable.img_chat_add);
            } else {
                GroupMember groupMember = mDataList.get(i);
                tv_name.setText(groupMember.getName());
                String portraitUri = SealUserInfoManager.getInstance().getPortraitUri(groupMember);
                Glide.with(mContext).load(portraitUri).apply(ImageUtil.options).into(img_member_head);
            }
        } else {
            if (i == mDataList.size() - 1) {
                tv_name.setText("邀请");
                img_member_head.setImageResource(R.drawable.img_chat_add);
            } else {
                GroupMember groupMember = mDataList.get(i);
                Friend friend = SealUserInfoManager.getInstance().getFriendByID(groupMember.getUserId());
                // Only the non-created branch prefers the local friend display name; the created
                // branch always shows the group member name.
                if (friend != null && !TextUtils.isEmpty(friend.getDisplayName())) {
                    tv_name.setText(friend.getDisplayName());
                } else {
                    tv_name.setText(groupMember.getName());
                }
                String portraitUri = SealUserInfoManager.getInstance().getPortraitUri(groupMember);
                Glide.with(mContext).load(portraitUri).apply(ImageUtil.options).into(img_member_head);

            }
        }
        return groupView;
    }

    public void onlyAddAll(List<GroupMember> datas) {
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the list, so the change appears only after the next data load or refresh.
     */
    public void isCreated(boolean isCreated) {
        this.isCreated = isCreated;
    }

    public void clearAndAddAll(List<GroupMember> datas) {
        mDataList.clear();
        // onlyAddAll clears the list again itself, so this method behaves the same as onlyAddAll.
        onlyAddAll(datas);
    }
}

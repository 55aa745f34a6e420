/*
 * Supplies friend-request rows to an AdapterView: removeAll empties the list and redraws, addData
 * appends entries, and getView binds each entry's nickname, avatar and state label. A tap on the
 * label goes to the OnItemButtonClick set through setOnItemButtonClick, along with the row
 * position and a code of 0 or 10 taken from the entry's agree flag. The adapter owns its backing
 * list and hands entries out only one at a time through getItem.
 */
package com.chat.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chat.bean.FriendRequestListVo;
import com.calderia.spupool.R;
import com.calderia.spupool.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友申请列表：未同意的显示“同意”按钮（message 0），已同意的显示“已添加”（message 10）
 */
public class NewFriendListAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Created once and final; removeAll and addData change its contents but never replace it, so
     * getCount and getView always read the same list.
     */
    private final List<FriendRequestListVo.DataBean.ApplyMessageBean> mList = new ArrayList<>();
    /**
     * May stay null; getView checks it at click time, so a listener set after rows are drawn still
     * receives later taps.
     */
    private OnItemButtonClick mOnItemButtonClick;

    public NewFriendListAdapter(Context context) {
        mContext = context;
    }

    public void removeAll() {
        mList.clear();
        // Redraws at once so the widget never asks getView for a position that no longer exists.
        notifyDataSetChanged();
    }

    public void addData(List<FriendRequestListVo.DataBean.ApplyMessageBean> list) {
        // Only appends, so duplicates are kept; unlike removeAll it does not call
        // notifyDataSetChanged. Passing null throws NullPointerException from ArrayList.addAll.
        mList.addAll(list);
    }

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across removeAll and addData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when there is no recycled row; a reused row still shows old text and
            // listener until the lines below overwrite them.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.newfriend_item, parent, false);
        }
        FriendRequestListVo.DataBean.ApplyMessageBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.ship_name)).setText(bean.getFriendnickname());
        Glide.with(mContext).load(bean.getFriendimage()).apply(ImageUtil.options).into((ImageView) convertView.findViewById(R.id.new_header));
        final TextView state = (TextView) convertView.findViewById(R.id.ship_state);
        // Any agree value other than 1 maps to 0. For example, agree 1 gives 10 and the text 已添加,
        // while agree 0 or 2 gives 0 and the text 同意.
        final int message = bean.getAgree() == 1 ? 10 : 0;
        state.setText(message == 0 ? "同意" : "已添加");
        // A new listener is set on every bind so that a recycled row reports its current position
        // and code rather than those of the entry it showed before.
        state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClick(position, v, message);
                }
            }
        });
        return convertView;
    }

    public interface OnItemButtonClick {
        /**
         * The adapter ignores the boolean result.
         */
        boolean onButtonClick(int position, View v, int message);
    }
}

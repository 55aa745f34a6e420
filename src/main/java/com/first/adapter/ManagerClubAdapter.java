/*
 * Binds rows for choosing club members: avatar, name and a check box. The box's state is stored on
 * each ManagerMember item rather than in the view.
 */
package com.first.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.first.bean.ManagerMember;
import com.calderia.spupool.R;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.ViewHolder;

import java.util.ArrayList;

public class ManagerClubAdapter extends SimpleAdapter<ManagerMember> {

    public ManagerClubAdapter(Context context, ArrayList<ManagerMember> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final ManagerMember data, int pos) {
        SimpleDraweeView img_member_head = (SimpleDraweeView) holder.getView(R.id.img_member_head);
        TextView tv_nick = (TextView) holder.getView(R.id.tv_nick);
        CheckBox member_select = (CheckBox) holder.getView(R.id.member_select);
        if (!Util.isEmpty(data.getUserName())) {
            tv_nick.setText(data.getUserName());
        } else {
            tv_nick.setText("");
        }
        // Avatars load from the parsed address. An empty address falls back to a fixed default
        // image, so a reused row never keeps an earlier face.
        if (!Util.isEmpty(data.getUserHeadImage())) {
            img_member_head.setImageURI(Uri.parse(data.getUserHeadImage()));
        } else {
            img_member_head.setImageURI(Uri.parse("https://assets.example/chat/1.jpg"));
        }
        // The listener writes straight into the bound item, so callers read the chosen members
        // back from the data list. A reused row first drops the previous item's listener and
        // shows this item's own flag.
        member_select.setOnCheckedChangeListener(null);
        // This call must come after the listener is cleared. With the old listener still attached,
        // it would write the flag into the previously bound item.
        member_select.setChecked(data.isCheck());
        member_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // data is the final parameter captured by this listener, so each toggle updates
                // exactly the item now bound to this row.
                data.setCheck(isChecked);
            }
        });
    }

}

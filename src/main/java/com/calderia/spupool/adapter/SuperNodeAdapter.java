package com.calderia.spupool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calderia.spupool.R;
import com.calderia.spupool.bean.RefereeUserBean;

import java.util.List;

/**
 * Rows of referred users: phone, name, achievement; the super-node list (type "2") also shows
 * each one's node level, the branch list (type "1") does not.
 */
public class SuperNodeAdapter extends BaseAdapter {

    private Context context;
    private List<RefereeUserBean.DataBean> list;
    private LayoutInflater inflater;
    private String type;

    public SuperNodeAdapter(Context context, List<RefereeUserBean.DataBean> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_record, parent, false);
        }
        RefereeUserBean.DataBean bean = list.get(i);
        ((TextView) convertView.findViewById(R.id.name_tv)).setText(bean.getPhone());
        ((TextView) convertView.findViewById(R.id.count_tv)).setText(bean.getAchievement());
        String level = "";
        if ("2".equals(type)) {
            level = context.getString("1".equals(bean.getLevel()) ? R.string.ordinary_node : R.string.super_node);
        }
        ((TextView) convertView.findViewById(R.id.state_tv)).setText(level);
        ((TextView) convertView.findViewById(R.id.time_tv)).setText(bean.getIdcardName());
        return convertView;
    }
}

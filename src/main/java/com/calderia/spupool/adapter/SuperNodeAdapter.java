package com.calderia.spupool.adapter;

import android.content.Context;

import com.calderia.spupool.R;
import com.calderia.spupool.bean.RefereeUserBean;

import java.util.List;

/**
 * Rows of referred users: phone, name, achievement; the super-node list (type "2") also shows
 * each one's node level, the branch list (type "1") does not.
 */
public class SuperNodeAdapter extends RecordRowAdapter<RefereeUserBean.DataBean> {

    private String type;

    public SuperNodeAdapter(Context context, List<RefereeUserBean.DataBean> list, String type) {
        super(context, list);
        this.type = type;
    }

    @Override
    protected String[] texts(RefereeUserBean.DataBean bean) {
        String level = "";
        if ("2".equals(type)) {
            level = context.getString("1".equals(bean.getLevel()) ? R.string.ordinary_node : R.string.super_node);
        }
        return new String[]{bean.getPhone(), bean.getAchievement(), level, bean.getIdcardName()};
    }
}

/*
 * Carries an AlipayEntity as its content, on top of whatever BaseEntity holds.
 */
package com.pay.entity;

import com.pay.alipay.AlipayEntity;
import com.pay.base.BaseEntity;

public class AlipayAck extends BaseEntity {
    private AlipayEntity content;

    public AlipayEntity getContent() {
        return content;
    }

    public void setContent(AlipayEntity content) {
        this.content = content;
    }
}

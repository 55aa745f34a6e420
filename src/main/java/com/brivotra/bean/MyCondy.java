/*
 * Holds the parsed reply for the candy page: a status code, then a data block with the candy
 * balance, a price and the list of candy records that MyCandyAdapter renders row by row. Every
 * field has only a getter, so the objects carry just what the reply gave.
 */
package com.brivotra.bean;

import java.util.List;

/**
 * 我的糖果: {status, msg, data:{candy, price, list:[{num, remark, createTime}]}}
 */
public class MyCondy {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double candy;
        private double price;
        private List<ListBean> list;

        public double getCandy() {
            return candy;
        }

        public double getPrice() {
            return price;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private double num;
            private String remark;
            private String createTime;

            public double getNum() {
                return num;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}

package com.manager.money.model;

import java.io.Serializable;

public class ThemeData implements Serializable {

    //主题id
    public int id;
    //是否为需要VIP的主题
    public boolean vip;
    //背景色
    public int background;
    //顶部底色
    public int topBg;
    //底部底色
    public int bottomBg;
    //顶部分类卡片底色
    public int topCardBg;
    //顶部底色预览
    public int topBgSample;
    //主题色 100%
    public int accent100;
    //主题底色 100%
    public int accentBg100;
    //字色等级 1
    public int textColor1;
    //字色等级 2
    public int textColor2;
    //字色等级 3
    public int textColor3;

    /**
     * Sets only id. vip stays false and every color field stays 0 until assigned.
     */
    public ThemeData(int id) {
        this.id = id;
    }

}

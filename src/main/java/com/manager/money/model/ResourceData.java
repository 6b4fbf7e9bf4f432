/*
 * Serializable holder of a resource's style, type, id string and optional main color, set only
 * through its two constructors.
 */
package com.manager.money.model;

import java.io.Serializable;

public class ResourceData implements Serializable {

    //资源样式
    public int style;
    //资源类型
    public int type;
    //资源Id
    public String resource;
    //资源主色
    public String color;

    /**
     * Leaves color null. The four-argument form sets a color.
     */
    public ResourceData(int style, int type, String resource) {
        this.style = style;
        this.type = type;
        this.resource = resource;
    }

    public ResourceData(int style, int type, String resource, String color) {
        this.style = style;
        this.type = type;
        this.resource = resource;
        this.color = color;
    }
}

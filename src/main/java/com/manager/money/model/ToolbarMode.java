/*
 * Lists the toolbar modes as plain constants with no data. Their ordinals follow the declaration
 * order.
 */
package com.manager.money.model;

public enum ToolbarMode {
    /**
     * 普通模式
     */
    TYPE_NORMAL,
    /**
     * 编辑模式
     */
    TYPE_EDIT,
    /**
     * 编辑/删除模式
     */
    TYPE_EDIT_DELETE,
    /**
     * 编辑/移动模式
     */
    TYPE_EDIT_MOVE,
    /**
     * 搜索模式
     */
    TYPE_SEARCH,
    /**
     * 选择模式
     */
    TYPE_CHECK_MODE,
}

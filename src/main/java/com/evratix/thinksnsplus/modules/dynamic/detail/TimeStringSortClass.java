/*
 * Comparator that orders DynamicCommentBean items by their getCreated_at values, with a flag
 * choosing the direction.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;

import java.util.Comparator;

/**
 * 时间
 */
public class TimeStringSortClass implements Comparator<DynamicCommentBean> {
    /**
     * Defaults to true, so the no-argument constructor gives the same order as passing true.
     */
    public boolean ascending = true;

    /**
     * 构造函数
     *
     * @param ascending true 按创建时间从新到旧排序，false 按创建时间从旧到新排序
     */
    public TimeStringSortClass(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(DynamicCommentBean dynamicCommentBean, DynamicCommentBean t1) {
        // When true the operands are swapped: if a's created_at compares greater than b's,
        // compare(a, b) is negative and a sorts first. A null created_at on the side whose
        // compareTo is called throws a NullPointerException.
        if (ascending) {
            return t1.getCreated_at().compareTo(dynamicCommentBean.getCreated_at());
        } else {
            return dynamicCommentBean.getCreated_at().compareTo(t1.getCreated_at());
        }

    }

    public TimeStringSortClass() {
    }
}

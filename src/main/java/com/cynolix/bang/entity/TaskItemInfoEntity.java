/*
 * Wraps a single TaskManagerListEntity.DataBean, the same type that TaskManagerListEntity holds in
 * its list, so one item and the list entries share one shape. Any change to that nested class
 * affects both.
 */
package com.cynolix.bang.entity;

public class TaskItemInfoEntity extends BaseEntity{

    private TaskManagerListEntity.DataBean data;
    private String isMoreData;

    public TaskManagerListEntity.DataBean getData() {
        return data;
    }

    public String getIsMoreData() {
        return isMoreData;
    }

    public void setData(TaskManagerListEntity.DataBean data) {
        this.data = data;
    }

    public void setIsMoreData(String isMoreData) {
        this.isMoreData = isMoreData;
    }
}

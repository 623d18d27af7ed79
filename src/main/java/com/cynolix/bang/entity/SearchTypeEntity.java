package com.cynolix.bang.entity;

/**
 * A search category of the search screen's type popup; built locally, not parsed from JSON.
 */
public class SearchTypeEntity {

    private int type;
    private String name;
    private boolean isSelect;

    public SearchTypeEntity(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}

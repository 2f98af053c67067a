package com.torrador.hisnmuslim.data;

/**
 * One pager entry: a category id or a zekr id, with its type.
 */
public class CategoryAndAzkarIds {

    /**
     * Category ids and zekr ids come from different tables, so read id only together with type;
     * type stays null until set.
     */
    public int id;
    public CategoryAndZekrType type;

    public CategoryAndAzkarIds() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CategoryAndZekrType getType() {
        return type;
    }

    public void setType(CategoryAndZekrType type) {
        this.type = type;
    }
}

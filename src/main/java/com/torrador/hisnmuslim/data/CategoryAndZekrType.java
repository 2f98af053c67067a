package com.torrador.hisnmuslim.data;

/**
 * Kind of a pager entry: a category card or a zekr page.
 */
public enum CategoryAndZekrType {
    /**
     * A category entry takes its own pager slot ahead of its azkar.
     */
    Category,
    Zekr
}

/*
 * Holds one classification record as a plain mutable data holder: a numeric id and four string
 * fields, each string with a getter and setter, plus constants naming a table and its columns.
 */
package com.melvevio.Entities;

public class DataClassification {

    public static final String TABLE_NAME = "classification";
    public static final String COLUMN_NAME = "subclasification";
    public static final String COLUMN_ID= "_id";
    /**
     * The id is public and has no accessor here, so callers read and write it directly.
     */
    public long id;
    private String class_description;
    private String class_top;
    private String class_feed;
    private String class_key;

    public String getClass_description() {
        return class_description;
    }

    public void setClass_description(String class_description) {
        this.class_description = class_description;
    }

    public String getClass_top() {
        return class_top;
    }

    public void setClass_top(String class_top) {
        this.class_top = class_top;
    }

    public String getClass_feed() {
        return class_feed;
    }

    public void setClass_feed(String class_feed) {
        this.class_feed = class_feed;
    }

    public String getClass_key() {
        return class_key;
    }

    public void setClass_key(String class_key) {
        this.class_key = class_key;
    }

    /**
     * Leaves id at 0 and every string null, so each getter returns null until its setter runs.
     */
    public DataClassification(){}

    /**
     * Stores the five arguments exactly as given, with no checks; null strings are kept.
     */
    public DataClassification(long id, String class_description, String class_top, String class_feed, String class_key) {
        this.id = id;
        this.class_description = class_description;
        this.class_top = class_top;
        this.class_feed = class_feed;
        this.class_key = class_key;
    }
}

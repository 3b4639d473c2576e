/*
 * Holds the table and column names of a notifications SQLite table, and the statement that creates
 * it.
 */
package com.melvevio.composite;

public class Utils {

    public static final String TABLE_NOTIFICATIONS 	= "mNotifications";
    public static final String FIELD_TITLE 			= "titleNotification";
    public static final String FIELD_DATE 			= "dateNotification";
    public static final String FIELD_MESSAGE 		= "messageNotification";
    public static final String FIELD_MODE 			= "modeNotification";
    public static final String FIELD_kEY 			= "keyNotification";

    /**
     * All five columns are TEXT with no primary key or constraints, so identical rows can be
     * stored.
     */
    public static final String CREATE_TABLE_NOTIFICATIONS = "CREATE TABLE "+TABLE_NOTIFICATIONS+" (" +
            ""+FIELD_TITLE+" TEXT, "+
            ""+FIELD_DATE+" TEXT, "+
            ""+FIELD_MESSAGE+" TEXT, " +
            ""+FIELD_MODE+" TEXT, " +
            ""+FIELD_kEY+" TEXT" +
            ")";

}

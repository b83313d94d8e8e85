/*
 * Data holder for one record with string fields and a nested Content holding id, school_id and
 * title.
 */
package com.caldenix.aaron.mode.pay;

public class TiaoBiRecord {

    public String id;
    public String uid;
    public String type;
    public String price;
    public String insertdate;
    public Content content;

    public class Content{
        public String id;
        public String school_id;
        public String title;
    }
}

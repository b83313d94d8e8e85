/*
 * Holds a single training time value in train_time_db3 under the key "1". Both constructors leave
 * timeId at "1", so every instance built here refers to the same row key unless setTimeId changes
 * it.
 */
package com.caldenix.aaron.mode.dao;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "train_time_db3")
public class TrainTimeDao {

    @Column(name = "timeId",isId = true)
    private String timeId = "1";
    @Column(name = "timeValue")
    private long timeValue;

    public TrainTimeDao() {}

    public TrainTimeDao(long timeValue){
        // Sets the key again so this constructor does not depend on the field initializer.
        this.timeId = "1";
        this.timeValue = timeValue;
    }

    public long getTimeValue() {
        return timeValue;
    }

    public void setTimeValue(long timeValue) {
        this.timeValue = timeValue;
    }

    public String getTimeId() {
        return timeId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

}

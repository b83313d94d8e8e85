/*
 * Counts how many times each training has been played, one row of train_play_count_db per trainId.
 * A new instance starts at 1, both through the field initializer and explicitly in the id
 * constructor. Changing the count is left to callers through setPlayCount.
 */
package com.caldenix.aaron.mode.dao;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "train_play_count_db")
public class TrainPlayCount {

    @Column(name = "trainId",isId = true)
    private String trainId;

    @Column(name = "playCount")
    private int playCount = 1;

    public TrainPlayCount(){}

    public TrainPlayCount(String trainId){
        this.trainId = trainId;
        // Repeats the initializer's value so an instance built with an id always starts counting
        // at 1.
        this.playCount = 1;
    }

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }


}

/*
 * Holds unread counts for each category, all starting at zero, and sums them into two totals.
 */
package com.caldenix.aaron.event;

public class UpdateUnReadMsg {
    private int like = 0; //新的赞和收藏
    private int fans = 0; //新增粉丝
    private int system = 0; //系统通知
    private int comment = 0; // 新的评论
    private int paycourse = 0; // 订阅成功
    private int leter = 0; //新的私信
    private int broadcast = 0; //新的直播间

    //未读的消息
    public int unReadMsg(){
        // Only like, fans, system, comment and leter are counted here, and paycourse, broadcast
        // and user_info are left out.
        return like + fans + system + comment + leter;
    }

    //我的界面右上角未读消息
    public int unReadAll(){
        // Adds paycourse and user_info to unReadMsg(), while broadcast and isQiyu are in neither
        // total. For example, like 2, fans 1, paycourse 3, user_info 1 and broadcast 5 give
        // unReadMsg() 3 and unReadAll() 7.
        return unReadMsg() + paycourse + user_info;
    }

    // 是否是 七鱼消息
    public boolean isQiyu = false;

    //订阅的主播变更状态
    private int user_info = 0;

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getSystem() {
        return system;
    }

    public void setSystem(int system) {
        this.system = system;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getPaycourse() {
        return paycourse;
    }

    public void setPaycourse(int paycourse) {
        this.paycourse = paycourse;
    }

    public int getLeter() {
        return leter;
    }

    public void setLeter(int leter) {
        this.leter = leter;
    }

    public int getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(int broadcast) {
        this.broadcast = broadcast;
    }

    public int getUser_info() {
        return user_info;
    }

    public void setUser_info(int user_info) {
        this.user_info = user_info;
    }

    @Override
    public String toString() {
        // Lists the seven counters declared at the top, but not user_info or isQiyu.
        return "UpdateUnReadMsg{" +
                "like=" + like +
                ", fans=" + fans +
                ", system=" + system +
                ", comment=" + comment +
                ", paycourse=" + paycourse +
                ", leter=" + leter +
                ", broadcast=" + broadcast +
                '}';
    }
}

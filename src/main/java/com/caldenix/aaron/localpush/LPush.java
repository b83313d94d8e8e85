/*
 * Schedules JPush local notifications: a fixed series of seven promotional reminders at day
 * offsets from today's anchor time, and a series of up to three reminders for users who have not
 * come back, timed from a stored last-scheduling time. Each method removes its own notification
 * ids first, then adds notifications whose id, title and content share one index. Extras are
 * serialized to JSON with fastjson. initPush stores its anchor through PrefCache.setFirstTime,
 * while initPushForLong both reads and rewrites PrefCache's last-notification time.
 */
package com.caldenix.aaron.localpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.alibaba.fastjson.JSON;
import com.caldenix.aaron.cache.PrefCache;
import com.caldenix.aaron.config.AppConfig;
import com.caldenix.aaron.contacts.IDS;
import com.caldenix.aaron.reciver.MJpushReceiver;
import com.caldenix.aaron.utils.LogUtils;

import java.util.Date;

public class LPush {
    public void initPush(Context context){
        if(AppConfig.debug) return;
        //先删除，所有徽章
        for(int longtermid:IDS.localNotiNewIds){
            JPushInterface.removeLocalNotification(context,longtermid);
        }
        String[] title = new String[]{
                "中奖啦！这都被你砸中了~", "谁说跳舞没有捷径的？", "超过1000万人都练过了",
                "必看!!!罗志祥和黄子韬瞠目结舌", "福利时间!!<热血街舞团>手把手教学",
                "科普下为啥跳舞的人都用跳跳", "~海草~海草~海草~"
        };
        String[] content = new String[]{
                "<这就是街舞>人气女神Nikki免费教你跳舞，只限今天哦~",
                "史上最简单的学会跳舞の方法，只需三招就够啦！",
                "10分钟，融化你的身体",
                "易烊千玺和冠军韩宇的最强作品！戳>>>",
                "同样的课程，线下学要800元。限时戳>>>",
                "「镜面翻转＋慢放」跳跳还有好多你不知道的学舞黑科技。",
                "五分钟，我要摇摆起来~"
        };
        // One day in milliseconds (24 × 60 × 60 × 1000).
        long peritem = 86400000l;
        if(AppConfig.debug){
            peritem = 1000 * 10l;
        }
        // Day offsets from the anchor; localNotiNewIds, title and content are indexed by the same
        // i and must hold at least seven entries.
        int[] oritime = {0, 1, 2, 4, 6, 9, 14};

        long now = System.currentTimeMillis();
        Date firstdate = new Date(now);
        // Moves the anchor to 18:00:00 today in the default time zone; the milliseconds of now are
        // kept.
        if(!AppConfig.debug){
            firstdate.setHours(18);
            firstdate.setMinutes(0);
            firstdate.setSeconds(0);
        }
        long firsttime = firstdate.getTime();
        PrefCache.setFirstTime(context,firsttime);

        for (int i=0;i<oritime.length;i++){
            JPushLocalNotification jPushLocalNotification = new JPushLocalNotification();
            jPushLocalNotification.setBuilderId(0);
            jPushLocalNotification.setNotificationId(IDS.localNotiNewIds[i]);
            jPushLocalNotification.setTitle(title[i]);
            jPushLocalNotification.setContent(content[i]);

            Date date = new Date(firsttime+peritem*oritime[i]);
            if(!AppConfig.debug){
                // h cycles 0,1,2, giving 18:59:30, 19:39:30 and 20:19:30; for example i=3 gives
                // offset 4 days and h=0, so 18:59:30 four days after the anchor.
                int h = i % 3;
                date.setHours(18+h);
                date.setMinutes(59-20*h);
                date.setSeconds(30);
            }
            jPushLocalNotification.setBroadcastTime(date);

            MJpushReceiver.Extra extra;
            // There is no case 5, so the sixth notification gets empty extra values.
            switch (i){
                case 0:
                    extra = new MJpushReceiver.Extra("431","school");
                    break;
                case 1:
                    extra = new MJpushReceiver.Extra("151017","elegant");
                    break;
                case 2:
                    extra = new MJpushReceiver.Extra("10538","school");
                    break;
                case 3:
                    extra = new MJpushReceiver.Extra("295190","elegant");
                    break;
                case 4:
                    extra = new MJpushReceiver.Extra("11210","school");
                    break;
                case 6:
                    extra = new MJpushReceiver.Extra("11144","school");
                    break;
                default:
                    extra = new MJpushReceiver.Extra("","");
            }
            extra.setLocal(1);
            jPushLocalNotification.setExtras(JSON.toJSONString(extra));
            JPushInterface.addLocalNotification(context, jPushLocalNotification);
        }

    }

    /**
     * 长时间未登录 提醒推送
     */
    public void initPushForLong(Context context){
        if(AppConfig.debug) return;

        String[] title = new String[]{
                "好久没来跳跳了，你是劈腿了么？",
                "太久没陪人家舞蹈了啦~",
                "唯青春与舞蹈不可辜负！"
        };
        String[] content = new String[]{
                "大明湖畔的我好想你❤️",
                "好想你！❤️",
                "趁青春，动起来！"
        };

        long now = System.currentTimeMillis();
        long peritem = 86400000l;
        if(AppConfig.debug){
            peritem = 1000 * 5l;
        }
        int[] oritime = {2, 6, 13};
        // A zero returned here, or a stored time later than now, forces renter to 0 below, so all
        // three reminders are scheduled.
        long lastnoti = PrefCache.getLastNotiTime(context);
        long[] settimes = new long[3];
        settimes[0] = lastnoti+peritem*oritime[0];
        settimes[1] = lastnoti+peritem*oritime[1];
        settimes[2] = lastnoti+peritem*oritime[2];
        LogUtils.i("tag","lastNotiTime:"+lastnoti+"     current:"+now);
        int renter = 0;
        // Counts the offsets (2, 6, 13 days after lastnoti) already passed; for lastnoti on day 0
        // and now on day 7 that is 2.
        for(long tesettime:settimes){
            if(now>=tesettime) renter++;
        }
        //上次推送的3个时间，有没有经过
        renter = lastnoti==0||now<lastnoti?0:renter;

        //先删除，所有徽章
        try {
            // A failing removal is only printed; the finally block still schedules.
            for (int nid : IDS.localNotiMIds) {
                JPushInterface.removeLocalNotification(context, nid);
            }
        }catch (Exception e){e.printStackTrace();}finally {

        Date date = new Date(System.currentTimeMillis());
        if(!AppConfig.debug){
            date.setHours(18);
            date.setMinutes(0);
            date.setSeconds(0);
        }
        long lastexectime = date.getTime();
            // With renter at 3 the stored time is left unchanged and nothing is scheduled, so
            // later calls keep finding all three offsets passed.
            if(renter<3){
                PrefCache.setLastNotiTime(context,lastexectime);
                LogUtils.i("tag","setNotitime:"+date.toLocaleString());
            }
        // Skips reminders already passed but times the rest from today's 18:00, not the old
        // anchor; with renter 2 only the 13-day reminder is added, 13 days from today.
        for (int i=renter;i<oritime.length;i++){
            JPushLocalNotification jPushLocalNotification = new JPushLocalNotification();
            jPushLocalNotification.setBuilderId(0);
            jPushLocalNotification.setNotificationId(IDS.localNotiMIds[i]);
            jPushLocalNotification.setTitle(title[i]);
            jPushLocalNotification.setContent(content[i]);

            Date firstdate = new Date(lastexectime+peritem*oritime[i]);
            if(!AppConfig.debug){
                // Each reminder gets its own time of day: 18:59:30, 19:39:30, 20:19:30.
                int h = i;
                firstdate.setHours(18+h);
                firstdate.setMinutes(59-20*h);
                firstdate.setSeconds(30);
            }
            jPushLocalNotification.setBroadcastTime(firstdate);

            MJpushReceiver.Extra extra;
            extra = new MJpushReceiver.Extra("","");
            // Unlike initPush, the extra carries no id or category, only the title as its content
            // text.
            extra.setContentText(title[i]);
            extra.setLocal(1);

            jPushLocalNotification.setExtras(JSON.toJSONString(extra));
            JPushInterface.addLocalNotification(context, jPushLocalNotification);
            LogUtils.i("tag","notification_add");
        }

        }
    }
}

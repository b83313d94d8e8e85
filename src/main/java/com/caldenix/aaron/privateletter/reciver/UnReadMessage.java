/*
 * Keeps the latest unread count reported by Rong in a static field and re-posts each change as an
 * UnReadMsg event on the default EventBus.
 */
package com.caldenix.aaron.privateletter.reciver;

import com.caldenix.aaron.privateletter.event.UnReadMsg;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

public class UnReadMessage implements RongIM.OnReceiveUnreadCountChangedListener {
  private static UnReadMessage unReadMsg = null;
  public static int unReadCount = 0;
  
  public synchronized static UnReadMessage getInstance(){
	  if(unReadMsg == null){
		  unReadMsg = new UnReadMessage();
	  }
	  return unReadMsg;
  }
  
  private UnReadMessage(){
	  
  }
  
  public static int getUnReadCount(){
	  return unReadCount;
  }

@Override
public void onMessageIncreased(int left) {
	// The count is stored before the post, so a subscriber that calls getUnReadCount sees the new
	// value.
	unReadCount = left;
	 EventBus.getDefault().post(new UnReadMsg(left));
}
}

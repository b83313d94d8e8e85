/*
 * Carries a draft count in a public field assigned by the constructor.
 */
package com.caldenix.aaron.event;

/**
 * 草稿箱数量变化
 */
public class DraftCoutEvent {
	
	public int count;
	
	public DraftCoutEvent(int count) {
		this.count = count;
	}

}

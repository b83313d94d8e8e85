package com.caldenix.aaron.cache;

import com.caldenix.aaron.db.DBTolls;
import com.caldenix.aaron.mode.circle.CircleDetails;
import com.caldenix.aaron.mode.dao.CourseDetail;
import com.caldenix.aaron.mode.dao.HistoryDao;

/**
 * The history id prefixes the item id with its kind, "1_" for courses and "2_" for circle details,
 * so equal ids from different kinds give distinct history ids.
 */
public class HistoryController {
	private HistoryController() {}

	public static void saveHistory(CircleDetails details) {
		if (details == null) {
			return;
		}
		HistoryDao historyDao = new HistoryDao();
		historyDao.setTitle(details.getContentTitle());
		// Circle details always store index 0, since they have no position to resume.
		historyDao.setHistoryIndex(0);// 总是返回0...
		historyDao.setHistoryId("2_" + details.getId());
		historyDao.setId(details.getId());
		historyDao.setCover(details.getCover());
		historyDao.setTime(System.currentTimeMillis());
		// getUser_items() is dereferenced without a check, so details without user items throw
		// here.
		historyDao.setNicheng(details.getUser_items().getNicheng());
		historyDao.setPicCount(details.getImageCount());
		historyDao.setType(2);
		DBTolls.getInstace().saveOrUpdate(historyDao);
	}

	public static void saveHistory(CourseDetail courseDetail, int index) {
		if (courseDetail == null) {
			return;
		}

		// Negative positions are clamped to 0, so a stored index is never below zero.
		if (index < 0) {
			index = 0;
		}

		HistoryDao historyDao = new HistoryDao();
		historyDao.setTitle(courseDetail.getTitle());
		historyDao.setHistoryIndex(index);
		historyDao.setHistoryId("1_" + courseDetail.getId());
		historyDao.setId(courseDetail.getId());
		historyDao.setCover(courseDetail.getCover(false));
		historyDao.setTime(System.currentTimeMillis());
		historyDao.setNicheng(courseDetail.getNicheng());
		historyDao.setType(1);
		DBTolls.getInstace().saveOrUpdate(historyDao);
	}

}

package com.caldenix.aaron.cache;

import com.caldenix.aaron.db.DBTolls;
import com.caldenix.aaron.model.CourseInfo;
import com.caldenix.aaron.model.RecommentInfo;
import com.caldenix.aaron.mode.circle.CircleDetails;
import com.caldenix.aaron.mode.dao.CourseDetail;
import com.caldenix.aaron.mode.dao.HistoryDao;

import org.xutils.ex.DbException;

import java.util.List;

/**
 * The history id prefixes the item id with its kind, "1_" for courses and "2_" for circle details,
 * so equal ids from different kinds give distinct history ids.
 */
public class HistoryController {
	/** Rows of a page of the older (V1m) history list. */
	private static final int PAGE_SIZE = 15;

	/** The older (V1m) screens hold an instance for their history list. */
	public HistoryController() {}

	/** Page page (from 0) of all kinds of history, newest first; empty or null when there are no more. */
	public List<HistoryDao> getHistoryList(int page) {
		try {
			return DBTolls.getInstace().getDbManager().selector(HistoryDao.class).orderBy("time", true)
					.limit(PAGE_SIZE).offset(page * PAGE_SIZE).findAll();
		} catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void deleteHistory(List<HistoryDao> historyDaos) {
		DBTolls.getInstace().delecteHistoryDao(historyDaos);
	}

	/** A course of the older screens, watched up to its video index. */
	public static void saveHistory(CourseInfo course, int index) {
		if (course != null) {
			save(1, course.getId(), course.getTitle(), Math.max(index, 0), course.getThumb(), course.getNicheng());
		}
	}

	/** A work of the older screens (kind 2, like circle details). */
	public static void saveHistory(RecommentInfo work) {
		if (work != null) {
			save(2, work.getId(), work.getContent(), 0, work.getThumb(), work.getNicheng());
		}
	}

	/** One history row of the given kind (1 course, 2 work), stamped now. */
	private static void save(int type, String id, String title, int index, String cover, String nicheng) {
		HistoryDao historyDao = new HistoryDao();
		historyDao.setTitle(title);
		historyDao.setHistoryIndex(index);
		historyDao.setHistoryId(type + "_" + id);
		historyDao.setId(id);
		historyDao.setCover(cover);
		historyDao.setTime(System.currentTimeMillis());
		historyDao.setNicheng(nicheng);
		historyDao.setType(type);
		DBTolls.getInstace().saveOrUpdate(historyDao);
	}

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
		historyDao.setType(HistoryDao.typeStar);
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
		historyDao.setType(HistoryDao.typeCourse);
		DBTolls.getInstace().saveOrUpdate(historyDao);
	}

}

/*
 * Supplies BaseAdapter's count, item and id from a shared list, and keeps one inflater made from
 * the context, so subclasses' getView methods can inflate rows without looking it up each time.
 */
package com.caldenix.aaron.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list of objects; subclasses only write getView.
 */
public abstract class BaseObjectListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mObjectList;
    private LayoutInflater mInflater;

    public BaseObjectListAdapter(Context context, List<T> objectList) {
        this.mContext = context;
        this.mObjectList = objectList;
        this.mInflater = LayoutInflater.from(context);
    }

    protected LayoutInflater getLayoutInflater() {
        return mInflater;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return mObjectList == null ? 0 : mObjectList.size();
    }

    @Override
    public Object getItem(int position) {
        return mObjectList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

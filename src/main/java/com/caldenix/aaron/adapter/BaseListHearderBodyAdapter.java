/*
 * Shows sections as one flat list in which each header is followed by its body rows, and answers
 * view type, layout and holder queries by walking the sections from the start. Example: body
 * counts 2 and 1 give header 0 at position 0, its bodies at 1 and 2, header 1 at 3 and its body at
 * 4, for five rows in all.
 */
package com.caldenix.aaron.adapter;

import android.view.View;

@Deprecated
public abstract class BaseListHearderBodyAdapter<T> extends BaseListHeardAdapter<T> {

    private String tag = "BaseListHearderBodyAdapter";

    private final static int typeHerader = 1;
    private final static int typeBody = 2;

    @Override
    protected int getLayoutId(int viewType) {
        if (viewType == typeHerader) {
            return getLayoutIdHearder();
        }
        return getLayoutIdBody(viewType);
    }

    @Override
    protected BaseViewHolder getHolder(View view, int viewType) {
        if (viewType == typeHerader) {
            return getHolderHearder(view, viewType);
        }
        return getHolderHearderBody(view, viewType);
    }

    @Override
    protected int getOtherItemViewType(int position) {
        if (isSectionHeaderPosition(position)) {
            return typeHerader;
        } else {
            return typeBody;
        }
    }

    /**
     * Walks the sections on every call, so the cost grows with the total row count.
     */
    public boolean isSectionHeaderPosition(int position) {
        int pos = -1;
        int hearderCount = getHearderCount();
        for (int i = 0; i < hearderCount; i++) {
            pos++;
            if (pos == position) {
                return true;
            }
            for (int j = 0; j < getHearderBodyCount(i); j++) {
                pos++;
            }
        }
        return false;
    }

    /**
     * Returns the section that owns a header or body position. In the example, position 2 is
     * reached after section 0's bodies (pos becomes 2) and gives 0. A position past the last row
     * throws.
     */
    public int getHeaderPosition(int position) {
        int pos = -1;
        int hearderCount = getHearderCount();
        for (int i = 0; i < hearderCount; i++) {
            pos++;
            if (pos == position) {
                return i;
            }
            pos += getHearderBodyCount(i);
            if (pos >= position) {
                return i;
            }
        }
        throw new RuntimeException("数组越界");
    }


    /**
     * Returns a body row's index within its section, so position 4 gives 0. Header positions never
     * match and end in the exception.
     */
    public int getHeaderBodyPosition(int position) {
        int pos = -1;
        int hearderCount = getHearderCount();
        for (int i = 0; i < hearderCount; i++) {
            pos++;
            for (int j = 0; j < getHearderBodyCount(i); j++) {
                pos++;
                if (pos == position) {
                    return j;
                }
            }
        }
        throw new RuntimeException("数组越界");
    }

    @Override
    protected int getOtherItemViewCount() {
        int size = 0;
        int hearderCount = getHearderCount();
        for (int i = 0; i < hearderCount; i++) {
            size += getHearderBodyCount(i);
            size++;
        }
        return size;
    }

    protected abstract BaseViewHolder getHolderHearderBody(View view, int viewType);

    protected abstract BaseViewHolder getHolderHearder(View view, int viewType);

    protected abstract int getHearderBodyCount(int position);

    protected abstract int getHearderCount();

    protected abstract int getLayoutIdHearder();

    protected abstract int getLayoutIdBody(int viewType);
}

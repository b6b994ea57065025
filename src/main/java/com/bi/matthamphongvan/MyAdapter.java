package com.bi.matthamphongvan;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Shows each chapter's label in a row of its own layout, chapter_item, whatever resource is
 * given. The list is held, not copied, so rows appended to it appear once the adapter is notified.
 */
public class MyAdapter extends ArrayAdapter<Chapter> {
    public MyAdapter(Context context, int resource, List<Chapter> chapters) {
        // With no text view id, ArrayAdapter needs chapter_item's root to be a TextView, filled
        // with toString().
        super(context, R.layout.chapter_item, chapters);
    }
}

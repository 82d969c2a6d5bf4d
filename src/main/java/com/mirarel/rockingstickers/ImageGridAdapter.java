/*
 * Serves an array of drawable ids to a grid: the count and items come from the array, and each
 * cell is an ImageView set to the id at its position.
 */
package com.mirarel.rockingstickers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Grid adapter whose cell at position i shows the drawable drawableIds[i].
 */
public class ImageGridAdapter extends BaseAdapter {

    private final Integer[] drawableIds;

    private final Context context;

    public ImageGridAdapter(Integer[] drawableIds, Context context) {
        this.drawableIds = drawableIds;
        this.context = context;
    }

    @Override
    public int getCount() {
        return drawableIds.length;
    }

    @Override
    public Object getItem(int position) {
        return drawableIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is kept only when it is an ImageView. The image is set again each time
        // because a recycled cell still shows the position it last held.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setImageResource(drawableIds[position]);
        return imageView;
    }
}

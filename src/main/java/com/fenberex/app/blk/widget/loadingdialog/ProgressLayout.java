/*
 * Frame layout that reads how many spots to show from the Dialog styleable when it is constructed,
 * and exposes that count through getSpotsCount.
 */
package com.fenberex.app.blk.widget.loadingdialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fenberex.app.blk.R;

class ProgressLayout extends FrameLayout {

    private static final int DEFAULT_COUNT = 5;

    private int spotsCount;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No default style resource is passed, so only the XML attributes, defStyleAttr and the
        // theme supply values.
        init(attrs, defStyleAttr, 0);
    }

    private void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = getContext().getTheme().obtainStyledAttributes(
             attrs, R.styleable.Dialog, defStyleAttr, defStyleRes);
        // Reads the attribute at index 3 of the Dialog styleable; when it is absent the count is
        // 5.
        spotsCount = array.getInt(3, DEFAULT_COUNT);
        // The TypedArray is recycled right after the single read and is not used again.
        array.recycle();
    }

    public int getSpotsCount() {
        return spotsCount;
    }

}

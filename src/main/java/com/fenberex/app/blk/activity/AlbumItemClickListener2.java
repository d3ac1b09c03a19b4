package com.fenberex.app.blk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class AlbumItemClickListener2 implements AdapterView.OnItemClickListener {
    final AlbumsActivity activity;

    AlbumItemClickListener2(AlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Finishes the album list first; AlbumItemBackClickListener starts it again.
        activity.finish();
        var intent = new Intent(activity, AlbumItemActivity.class);
        // position indexes activity.buckets and assumes it matches the adapter's order.
        intent.putExtra("imagelist", (Serializable) activity.buckets.get(position));
        activity.startActivity(intent);
    }
}

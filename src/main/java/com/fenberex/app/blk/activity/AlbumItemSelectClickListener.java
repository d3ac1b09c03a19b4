/*
 * Closes the album-item screen and opens SelectedImagesActivity, passing the selected paths under
 * "selectIma" and the current bucket under "imagelist".
 */
package com.fenberex.app.blk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class AlbumItemSelectClickListener implements View.OnClickListener {
    final AlbumItemActivity activity;

    AlbumItemSelectClickListener(AlbumItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The current screen is finished, so going back from SelectedImagesActivity does not
        // return to it.
        activity.finish();
        var intent = new Intent(activity, SelectedImagesActivity.class);
        var extras = new Bundle();
        extras.putStringArrayList("selectIma", activity.selectedPaths);
        intent.putExtras(extras);
        intent.putExtra("imagelist", activity.bucket);
        activity.startActivity(intent);
    }
}

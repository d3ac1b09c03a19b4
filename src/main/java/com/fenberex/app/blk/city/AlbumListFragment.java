/*
 * Shows the signed-in account's albums, fetching the list from the server on every resume and
 * copying it into the local database. Two requests share one AlbumRequestCallback, which routes
 * each response by the requestType field set just before posting: 17 for the list and 19 for a
 * delete. Item, button and dialog listeners are separate classes that call the package-visible
 * members here. A long press stores selectedAlbumId, the confirm button posts the delete, and
 * onAlbumDeleted then removes rows with that ID from both tables and from albums. The home tab bar
 * and top bar are hidden while this page shows.
 */
package com.fenberex.app.blk.city;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.adapter.AlbumAdapter;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.AllMyPhoto;
import com.fenberex.app.blk.bean.PhotoInfo;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.io.ResponseParser;
import com.fenberex.app.blk.widget.LoadingPager.LoadResult;

import java.util.Iterator;
import java.util.List;

import library.db.DbException;
import library.db.sqlite.WhereBuilder;
import library.http.TextResponseListener;
import library.util.ToastUtil;
import library.util.ValidationUtil;

/**
 * 相册列表
 */
public class AlbumListFragment extends PageFragment {

    private ImageView backButton;
    private TextView titleView;
    private LinearLayout addAlbumButton;
    private ListView albumListView;

    /**
     * Holds the last parsed server list; item listeners index into it by row position, and
     * onAlbumDeleted removes entries from it.
     */
    List<AllMyPhoto> albums;
    private AlbumAdapter albumAdapter;
    private RelativeLayout emptyView;
    /**
     * Assigned in loadData; the request callback uses it to show and dismiss the loading dialog,
     * so it must be set before any request starts.
     */
    HomeActivity homeActivity;

    // 删除所需数据
    String selectedAlbumId;
    /**
     * Kept so the confirm and cancel listeners can dismiss it; each showDeleteDialog call replaces
     * it.
     */
    AlertDialog deleteDialog;

    private void initTitle(View view) {

        backButton = (ImageView) view.findViewById(R.id.title_back);
        titleView = (TextView) view.findViewById(R.id.home_title_cont);
        titleView.setText("我的相册");
    }

    private void initViews(View view) {

        addAlbumButton = (LinearLayout) view.findViewById(R.id.toolbar_add_album);
        // The plus icon is added in code as a child of the toolbar container.
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.drawable.add_icon);
        addAlbumButton.addView(imageView);
        emptyView = (RelativeLayout) view.findViewById(R.id.album_list_empty);

        albumListView = (ListView) view.findViewById(R.id.my_album_list);
        albumListView.setOnItemClickListener(new AlbumItemClickListener(this));

        albumListView.setOnItemLongClickListener(new AlbumItemLongClickListener(this));

    }

    private void initAdapter() {

        albumAdapter = new AlbumAdapter(activity);
    }

    private void bindListeners() {

        backButton.setOnClickListener(clickListener);
        addAlbumButton.setOnClickListener(clickListener);
    }

    /**
     * Created when the fragment is constructed, before createView calls bindListeners, so it is
     * never null there.
     */
    private View.OnClickListener clickListener = new AddButtonClickListener(this);

    // 保存相册信息和照片信息到数据库
    void saveAlbumsToDb(List<AllMyPhoto> albums) {

        // Both tables are emptied first, so the database holds only the latest server list. A
        // DbException at any step stops the rest and leaves whatever was saved before it.
        try {

            AppBaseApplication.dbManager.deleteAll(PhotoInfo.class);

            AppBaseApplication.dbManager.deleteAll(AllMyPhoto.class);

            for (AllMyPhoto myPhoto : albums) {

                AppBaseApplication.dbManager.createTableIfNotExist(PhotoInfo.class);

                List<PhotoInfo> photoInfos = myPhoto.getAlbumList();
                String albumId = myPhoto.getAlbumID();

                AppBaseApplication.dbManager.save(myPhoto);

                for (PhotoInfo photoInfo : photoInfos) {

                    // Each photo row gets its album's ID so onAlbumDeleted can delete an album's
                    // photos by albumID.
                    photoInfo.setAlbumID(albumId);
                    AppBaseApplication.dbManager.save(photoInfo);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    // 获取专辑列表
    private void requestAlbumList() {

        String accountID = AppBaseApplication.userInfo.getAccountID();
        String[] keys = {
                "accountID"
        };
        String[] values = {
                accountID
        };
        // Set before posting because the shared callback reads it only when the response arrives;
        // a request posted in between would send this response to the wrong handler.
        requestType = 17;
        UploadHelper.post("http://api.example/service/albumCategory/categoryList", keys, values, requestCallback);
    }

    // 专辑列表获取成功
    final void onAlbumListLoaded(String code, String result) {

        // code comes from ResponseParser.getErrorCode, and "0" is the only value treated as
        // success.
        if (code.equals("0")) {

            albums = ResponseParser.parseAllMyPhotos(result);
            // When the result is empty, the adapter is not updated and the database is not
            // touched, so rows from an earlier save remain.
            if (ValidationUtil.isEmpty(albums)) {

                emptyView.setVisibility(View.VISIBLE);
                albumListView.setVisibility(View.GONE);
            } else {

                emptyView.setVisibility(View.GONE);
                albumListView.setVisibility(View.VISIBLE);

                albumAdapter.setAlbums(albums);
                albumListView.setAdapter(albumAdapter);
                saveAlbumsToDb(albums);
            }
        } else {

            ToastUtil.show("获取相册失败");
        }
    }

    // 删除专辑
    void deleteCategory(String albumId) {

        String[] keys = {
                "albumID", "accountID"
        };
        String[] values = {
                albumId, AppBaseApplication.userInfo.getAccountID()
        };
        // The response goes to onAlbumDeleted. The ID sent here comes from the dialog, while the
        // cleanup uses selectedAlbumId; the long press set both to the same value.
        requestType = 19;
        UploadHelper.post("http://api.example/service/albumCategory/deleteCategory", keys, values, requestCallback);
    }

    // 专辑删除
    void onAlbumDeleted(String code, String result) {

        // Local rows are removed only after the server reports success; on failure the list and
        // the database stay as they were.
        if (code.equals("0")) {

            try {
                AppBaseApplication.dbManager.delete(AllMyPhoto.class,
                        WhereBuilder.create("albumID", "=", selectedAlbumId));
                AppBaseApplication.dbManager.delete(PhotoInfo.class, WhereBuilder.create("albumID", "=", selectedAlbumId));
            } catch (DbException e) {
                e.printStackTrace();
            }
            // Iterator.remove lets entries be dropped during the loop without a
            // ConcurrentModificationException. Every entry with a matching ID is removed, not just
            // the first.
            for (Iterator<AllMyPhoto> iter = albums.iterator(); iter.hasNext();) {

                if (iter.next().getAlbumID().equals(selectedAlbumId)) {
                    iter.remove();
                }
            }
            albumAdapter.setAlbums(albums);
            albumAdapter.notifyDataSetChanged();
            // Visibility is worked out again so that deleting the last album switches to the empty
            // view.
            if (ValidationUtil.isEmpty(albums)) {

                emptyView.setVisibility(View.VISIBLE);
                albumListView.setVisibility(View.GONE);
            } else {

                emptyView.setVisibility(View.GONE);
                albumListView.setVisibility(View.VISIBLE);
            }
        } else {

            ToastUtil.show("删除相册失败");
        }
    }

    void showDeleteDialog(Context context, final String albumId) {

        View deleteView = LayoutInflater.from(activity).inflate(R.layout.dialog_home_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(deleteView);

        TextView messageView = (TextView) deleteView.findViewById(R.id.dialog_msg);
        messageView.setText("  亲爱哒，你确定要删除这个相册吗？");

        TextView deleteButton = (TextView) deleteView.findViewById(R.id.dialog_delete);
        TextView cancelButton = (TextView) deleteView.findViewById(R.id.dialog_cancel);

        // Each dialog captures its own ID, so the confirm button deletes the album that was
        // long-pressed when this dialog opened.
        deleteButton.setOnClickListener(new DeleteConfirmClickListener(this, albumId));

        cancelButton.setOnClickListener(new CancelClickListener(this));

        deleteDialog = builder.create();
        // Setting the view again on the created dialog, with zero spacing on all four sides,
        // removes the default padding around the custom layout.
        deleteDialog.setView(deleteView, 0, 0, 0, 0);
        deleteDialog.show();

    }

    private TextResponseListener requestCallback = new AlbumRequestCallback(this);
    /**
     * Stays -1 until the first request; the callback ignores any value other than 17 and 19.
     */
    int requestType = -1;

    @Override
    protected View createView() {

        // Hidden here and again in onResume, and restored in onDestroyView.
        getActivity().findViewById(R.id.home_tabview).setVisibility(View.GONE);
        getActivity().findViewById(R.id.ls_lin_top).setVisibility(View.GONE);

        View view = LayoutInflater.from(activity).inflate(R.layout.album_list_layout, null);
        initTitle(view);
        initViews(view);
        // bindListeners must run after initTitle and initViews, which assign the two buttons it
        // binds. The adapter is created last because it is first needed when the list arrives.
        bindListeners();
        initAdapter();
        return view;
    }

    @Override
    protected LoadResult getLoadResult() {

        // Always reports success; the list itself is fetched in onResume, not in this load step.
        return LoadResult.SUCCEED;
    }

    @Override
    protected void loadData() {

        homeActivity = (HomeActivity) getActivity();
        try {

            // Clears both tables when HomeActivity.isFirstLoad is set. onDestroy sets the flag
            // back to true, so the next instance clears them again.
            if (HomeActivity.isFirstLoad) {

                AppBaseApplication.dbManager.deleteAll(PhotoInfo.class);

                AppBaseApplication.dbManager.deleteAll(AllMyPhoto.class);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        HomeActivity.isFirstLoad = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().findViewById(R.id.home_tabview).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.ls_lin_top).setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {

        super.onResume();
        getActivity().findViewById(R.id.home_tabview).setVisibility(View.GONE);
        getActivity().findViewById(R.id.ls_lin_top).setVisibility(View.GONE);
        // Requests the list on every resume, so coming back from the create or photo pages
        // refreshes it.
        requestAlbumList();
    }

}

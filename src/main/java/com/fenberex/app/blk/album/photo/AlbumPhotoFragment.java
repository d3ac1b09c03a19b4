/*
 * Shows one album's header (name, cover and total count) above a grid of its photos, loaded from
 * the server 20 at a time. onResume resets the adapter and list and requests the page in
 * currentPage; PhotoListCallback passes the reply to handleListResult, which adds the page to
 * photoList and refreshes the grid. Pulling up to load more runs through RefreshListener and
 * LoadMoreHandler, which raise currentPage and call loadPhotos again until a short page sets
 * noMorePages. onStop sets the page back to 1, so returning to the screen starts over.
 */
package com.fenberex.app.blk.album.photo;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.adapter.PhotoAdapter;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.AllMyPhoto;
import com.fenberex.app.blk.bean.PageInfo;
import com.fenberex.app.blk.bean.PhotoInfo;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.io.ResponseParser;
import com.fenberex.app.blk.widget.LoadingPager.LoadResult;
import com.fenberex.app.blk.widget.pullable.PullToRefreshLayout;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.List;

import library.db.sqlite.Selector;
import library.http.TextResponseListener;
import library.util.ToastUtil;
import library.util.ValidationUtil;

public class AlbumPhotoFragment extends PageFragment{
	
	private ImageView backButton;
	private TextView titleView;
	private TextView albumsButton;
	private TextView deleteButton;
	
	private ImageView coverView;
	private TextView albumNameView;
	private TextView photoCountView;
	private GridView gridView;
	
	/**
	 * A single AlbumPhotoClickListener serves all three title-bar buttons and tells them apart by
	 * view ID.
	 */
	private View.OnClickListener clickListener = new AlbumPhotoClickListener(this);
	/** 相册id */
	private String albumId;
	
	private int totalCount;
	
	PhotoAdapter adapter;
	List<PhotoInfo> photoList;
	HomeActivity homeActivity;
	/**
	 * One-based page number sent with each request; LoadMoreHandler raises it and the failure
	 * paths lower it again.
	 */
	int currentPage = 1;
	
	private TextResponseListener listCallback = new PhotoListCallback(this);
	
	/**用于缓存联网异步返回的数据*/
	private List<PhotoInfo> cachedPhotos;
	/** 标记是否加载完全部照片*/
	boolean noMorePages ;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	
	
	@Override
	protected View createView() {
		// The cast assumes this fragment is hosted by HomeActivity, whose uiHandler
		// PhotoListCallback uses when a request finishes.
		homeActivity = (HomeActivity)getActivity();
		View view = LayoutInflater.from(context).inflate(R.layout.fragment_album_photo,null);
		getActivity().findViewById(R.id.fragment_left).setVisibility(View.GONE);
		getActivity().findViewById(R.id.home_top_bar).setVisibility(View.GONE);
		PullToRefreshLayout ptrl = (PullToRefreshLayout)view.findViewById(R.id.refresh_view);
		ptrl.setOnRefreshListener(new RefreshListener(this));
		initImageLoader();
		initTitleBar(view);
		initInfoViews(view);
		// Has to come after initTitleBar and initInfoViews, which look up the buttons it attaches
		// listeners to.
		bindListeners();
		
		return view;
		
	}

	/**
	 * 初始化标题栏
	 * @param view
	 */
	private void initTitleBar(View view) {
		
		backButton = (ImageView) view.findViewById(R.id.second_top_bar_back_btn);
		titleView = (TextView) view.findViewById(R.id.second_top_bar_title);
		titleView.setText("个人相册");
		
	}
	
	/**
	 * Only a reply code of "0" adds photos. Any other code lowers currentPage so the same page is
	 * asked for again, and shows a failure toast.
	 */
	void handleListResult(String result,String response){
		if(result.equals("0")){ 
			cachedPhotos=ResponseParser.parsePhotoList(response);
			// 20 is the page size loadPhotos sends, so a shorter page means the last page has
			// arrived.
			if(cachedPhotos.size()<20){
				noMorePages = true;
			}
			if(ValidationUtil.isEmpty(photoList))photoList = new ArrayList<PhotoInfo>();
			// The page info comes from a static field on ResponseParser, which parsePhotoList is
			// expected to have filled in on the line above.
			PageInfo pageInfo = ResponseParser.pageInfoPhoto;
			totalCount =  pageInfo.getTotalCount();
			showAlbumInfo();
			
			// Photos are appended only when the page is non-empty and page info is present; the
			// album header is shown either way.
			if(!ValidationUtil.isEmpty(cachedPhotos) && !ValidationUtil.isEmpty(pageInfo))
			{
				photoList.addAll(cachedPhotos);
				adapter.setPhotos(photoList);
				adapter.notifyDataSetChanged();
				// Setting the adapter again makes the grid jump back to the top, so the lines
				// after it scroll back down past the older photos.
				gridView.setAdapter(adapter);
				if(adapter.getCount()>20){
					// Scrolls to a few rows before the new page; for example, after a second page
					// of 20 the count is 40 and the grid moves to 40 - (20 + 4) = 16.
					gridView.setSelection(adapter.getCount()-(cachedPhotos.size()+4));
				}
			}
			
		}else
		{
			currentPage--;
			ToastUtil.show("获取照片失败,稍后再试");
		}
	}
	
	private void initInfoViews(View view){
		albumsButton = (TextView) view.findViewById(R.id.action_select_album);
		deleteButton = (TextView) view.findViewById(R.id.action_delete);
		coverView = (ImageView) view.findViewById(R.id.album_cover);
		photoCountView = (TextView) view.findViewById(R.id.album_photo_count);
		albumNameView = (TextView) view.findViewById(R.id.album_name);
		gridView = (GridView) view.findViewById(R.id.photo_gridview);
	}
	
	private void initImageLoader(){
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnFail(R.drawable.ic_stub)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.imageScaleType( ImageScaleType.IN_SAMPLE_INT)
		.build();
		// Caps in-memory images at 96x120, keeps one size per image, names disc cache files by MD5
		// and serves the newest requests first at below-normal thread priority.
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getActivity())
				.defaultDisplayImageOptions(displayOptions)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.memoryCacheExtraOptions(96, 120)
				.build();
		//等配置完成后，再进行Init操作，否者初始化使用的是默认配置
		imageLoader.init(configuration);
	}
	
	private void bindListeners(){
		backButton.setOnClickListener(clickListener);
		albumsButton.setOnClickListener(clickListener);
		deleteButton.setOnClickListener(clickListener);
	}
	
	
	@Override
	protected LoadResult getLoadResult() {
		return LoadResult.SUCCEED;
	}

	@Override
	protected void loadData() {
		HomeActivity.isFirstLoad= false;
	}

	/**
	 * The name comes from the local album row, the count from the server's totalCount, and the
	 * cover from the first local photo row of this album, or a default image if there is none.
	 * setPhotoNum only changes the object read here. Any error, such as a missing row, is printed
	 * and the header is left as it was.
	 */
	private void showAlbumInfo(){
		try{
			List<PhotoInfo> photos = AppBaseApplication.dbManager.findAll(Selector.from(PhotoInfo.class).where("albumID", "=", albumId));
			
			AllMyPhoto albumInfo = AppBaseApplication.dbManager.findFirst(Selector.from(AllMyPhoto.class).where("albumID", "=", albumId));
			albumInfo.setPhotoNum(totalCount+"");
			albumNameView.setText(albumInfo.getAlbumName());
			photoCountView.setText(totalCount+"张 ");
			
			if(ValidationUtil.isEmpty(photos)){
				coverView.setImageResource(R.drawable.ic_default);
			}else{
				imageLoader.displayImage(photos.get(0).getPhotoImg().toString(), coverView);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * 装载照片
	 */
	final void loadPhotos(){
		// The page size must match the 20 that handleListResult and the grid scrolling compare
		// against.
		String size = String.valueOf(20);
		UploadHelper.post("http://beta.app.example/renrenplay/albumDetail/getDetailByAlbumID",
				new String[]{"albumID","size","currentPage","accountID"},
				new String[]{albumId,size,String.valueOf(currentPage),AppBaseApplication.userInfo.getAccountID()},
				listCallback);
		
	}

	@Override
	public void onResume() {
		super.onResume();
		// A fresh adapter and an empty photoList on every resume, so pages loaded earlier are not
		// shown twice.
		adapter = new PhotoAdapter(context);
		albumId = AppBaseApplication.currentAlbumId;
		photoList = new ArrayList<PhotoInfo>();
		loadPhotos();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Returning later starts again from page 1.
		currentPage = 1;
	}
	
}

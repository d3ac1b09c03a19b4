/*
 * Shows a static about page. loadData reads the bundled about.txt asset into aboutText. createView
 * then inflates the layout, titles the bar and copies that text into the content view. The page
 * relies on loadData running before createView, because initContent only copies whatever aboutText
 * holds at that moment. The back icon is wired to a DetailBackClickListener built with this
 * fragment.
 */
package com.fenberex.app.blk.city;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.widget.LoadingPager.LoadResult;

import library.util.StreamUtil;

import java.io.IOException;

/**
 * 关于
 */
public class AboutFragment extends PageFragment {

    // 顶部栏返回按钮
    private ImageView backIcon;
    // 标题栏
    private TextView titleView;
    // 关于内容
    private TextView contentView;
    // 内容文本
    private String aboutText;

    /**
     * Created once when the fragment is constructed and reused by every view this fragment
     * inflates.
     */
    private View.OnClickListener backListener=new DetailBackClickListener(AboutFragment.this);

    private void initTitleBar(final View rootView) {
        backIcon = (ImageView) rootView.findViewById(R.id.detail_title_back);
        titleView = (TextView) rootView.findViewById(R.id.detail_title);

        titleView.setText("关于");
    }

    // 显示关于信息
    private void initContent(final View rootView) {
        contentView = (TextView) rootView.findViewById(R.id.txt_about_content);
        // If the asset read failed, aboutText is still null here.
        contentView.setText(aboutText);
    }

    private void bindListeners() {
        backIcon.setOnClickListener(backListener);
    }

    @Override
    protected View createView() {
        final View rootView = LayoutInflater.from(context).inflate(R.layout.fragment_about,
                null);

        initTitleBar(rootView);
        initContent(rootView);
        bindListeners();
        return rootView;
    }

    @Override
    protected LoadResult getLoadResult() {
        // Always reports success, so the page is shown even when the asset could not be read.
        return LoadResult.SUCCEED;
    }

    @Override
    protected void loadData() {
        // 获取文本内容
        try {
            // The asset stream is handed straight to StreamUtil. An IOException is only printed
            // and leaves aboutText unchanged.
            aboutText = StreamUtil.readString(AboutFragment.this.getResources().getAssets()
                    .open("about.txt"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

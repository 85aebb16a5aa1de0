/*
 * List that asks its OnLoadListener for the next page once it is scrolled to the end. The caller
 * reports each page's size through setResultSize, which ends loading and decides whether more may
 * be requested. The unselectable footer shows either the loading text or the empty-data text.
 */
package com.selmelia.weike.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 滑到底部自动加载更多的列表。底部显示加载状态，没有数据时显示提示文字。
 */
public class AutoListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadListener {
        void onLoad();
    }

    private TextView footer;

    private String noDataText;

    private OnLoadListener onLoadListener;

    /**
     * 页面打开时自己请求第一页，所以一开始就在加载
     */
    private boolean isLoading = true;

    private boolean hasMore;

    public AutoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 30, 0, 30);
        footer.setText("正在加载...");
        // false makes the footer unselectable, so taps on it do nothing.
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    /**
     * 列表为空时显示的内容
     */
    public void setNoOfficialNoticeImage(String noDataText) {
        this.noDataText = noDataText;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void onLoadComplete() {
        // Clears the loading flag but leaves hasMore as it was.
        isLoading = false;
    }

    /**
     * 本次加载到的条数：为 0 时不再加载，列表为空则显示提示
     */
    public void setResultSize(int resultSize) {
        isLoading = false;
        // Any positive size keeps loading enabled. Zero stops further loads and shows noDataText,
        // which is blank until setNoOfficialNoticeImage sets it.
        hasMore = resultSize > 0;
        footer.setText(hasMore ? "正在加载..." : noDataText);
    }

    public void setHiddenFooter() {
        hasMore = false;
        footer.setVisibility(View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires once the last visible position reaches the item count, footer included: first 5
        // plus visible 6 reaches total 11. isLoading then blocks repeats until setResultSize or
        // onLoadComplete clears it.
        if (hasMore && !isLoading && onLoadListener != null && firstVisibleItem + visibleItemCount >= totalItemCount) {
            isLoading = true;
            onLoadListener.onLoad();
        }
    }
}

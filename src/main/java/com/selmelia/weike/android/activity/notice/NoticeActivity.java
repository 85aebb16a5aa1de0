/*
 * Shows a paged list of official notices fetched over HTTP, and opens a notice's page in a web
 * view when its row is tapped. init wires up the list view and its load-more listener. Each
 * getNotice call sends one request, and its success callback either replaces or extends
 * noticeList. The shared salt field carries the paging position between requests. The adapter
 * reads noticeList directly, so every change to it is followed by notifyDataSetChanged.
 */
package com.selmelia.weike.android.activity.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.selmelia.andframe.bigapple.ioc.InjectView;
import com.selmelia.weike.android.R;
import com.selmelia.weike.android.activity.BaseActivity;
import com.selmelia.weike.android.activity.common.CommonWebViewActivity;
import com.selmelia.weike.android.asynctask.BaseHttpTask;
import com.selmelia.weike.android.entity.Params;
import com.selmelia.weike.android.entity.Results;
import com.selmelia.weike.android.entity.notice.Notice;
import com.selmelia.weike.android.interfaces.AsyncTaskDataCallback;
import com.selmelia.weike.android.interfaces.AsyncTaskFailCallback;
import com.selmelia.weike.android.interfaces.AsyncTaskSuccessCallback;
import com.selmelia.weike.android.util.DateUtils;
import com.selmelia.weike.android.util.JsonEntityUtils;
import com.selmelia.weike.android.view.AutoListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeActivity extends BaseActivity {
    @InjectView(R.id.returnBtn)
    private RelativeLayout returnBtn;
    @InjectView(R.id.title)
    private TextView title;
    @InjectView(R.id.noticeListView)
    private AutoListView noticeListView;
    private NoticeAdapter noticeAdapter;
    private List<Notice> noticeList = new ArrayList<Notice>();
    /**
     * Begin time of the last loaded notice, sent as the paging cursor; 0 means no page has been
     * loaded yet, so the next response replaces the list rather than appending to it.
     */
    private long salt = 0L;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_list);
        noticeListView.setNoOfficialNoticeImage("暂无公告");
        init();
    }

    private void init()
    {
        title.setText("官方公告");
        returnBtn.setVisibility(View.VISIBLE);
        returnBtn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v)
            {
                NoticeActivity.this.finish();
            }
            
        });
        noticeAdapter = new NoticeAdapter();
        noticeListView.setAdapter(noticeAdapter);
        // Fetches the first page right away while salt is still 0; later pages come only from the
        // list view's load listener below.
        getNotice();
        noticeListView.setOnLoadListener(new AutoListView.OnLoadListener()
        {
            public void onLoad()
            {
                getNotice();
            }
        });
    }
    
    private void getNotice()
    {
        BaseHttpTask httpTask = new BaseHttpTask(this, false);
        httpTask.setAsyncTaskSuccessCallback(new AsyncTaskSuccessCallback(){

            @Override
            public void successCallback(Results results)
            {
                List<Notice> pageNotices = (List<Notice>) results.getObject();
                // First-page branch: the list is swapped for the response. If that page is empty,
                // salt stays 0, so the next load is again treated as a first page.
                if(salt == 0L)
                {
                    noticeList = pageNotices;
                    noticeListView.setResultSize(pageNotices.size());
                    if(!noticeList.isEmpty())
                    {
                        // Example: a first page of three notices sets salt to the third notice's
                        // begin time, which the next request sends as "salt".
                        salt = noticeList.get(noticeList.size()-1).getBeginTime();
                    }
                }else
                {
                    noticeList.addAll(pageNotices);
                    noticeListView.onLoadComplete();
                    noticeListView.setResultSize(pageNotices.size());
                    // An empty page means there are no more notices, so the load-more footer is
                    // hidden.
                    if(pageNotices.size() == 0)
                    {
                        noticeListView.setHiddenFooter();
                    }
                    // This get cannot run on an empty list: salt is only nonzero after a non-empty
                    // first page, and the list only grows afterwards. On an empty page salt keeps
                    // its old value.
                    salt = noticeList.get(noticeList.size()-1).getBeginTime();
                }
                noticeAdapter.notifyDataSetChanged();
            }});
        
        httpTask.setAsyncTaskFailCallback(new AsyncTaskFailCallback(){

            @Override
            public void failCallback(Results results)
            {
                // On failure the notices already shown are kept; loading is ended and the footer
                // is hidden, as for an empty page.
                noticeListView.onLoadComplete();
                noticeListView.setResultSize(0);
                noticeListView.setHiddenFooter();
            }});
        
        httpTask.setAsyncTaskDataCallback(new AsyncTaskDataCallback(){

            @Override
            public Object dataCallback(JSONObject jsonObject)
                    throws JSONException
            {
                // Turns the response JSON into the result; successCallback casts it to
                // List<Notice>, so this parser must return such a list.
                return JsonEntityUtils.getNoticeData(jsonObject);
            }});
        
        Params params = new Params(getLoginedUser().getTicket());
        String url = getLoginedUser().getWebsiteConfig().getEtohUrl()+"/notice/noticeList.htm";
        Params urlParams = new Params(url);
        
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("deviceType", "1");
        paramMap.put("eventType", "1");
        // The cursor goes as a decimal string, e.g. "0" for the first page.
        paramMap.put("salt", ""+salt);
        paramMap.put("ownerType", String.valueOf(getLoginedUser().getUserType().getValue()));
        paramMap.put("mapType", String.valueOf(getLoginedUser().getMapType()));
        Params dataParams = new Params(paramMap);
        
        // The ticket, URL and form data are passed to the task as three Params in this order.
        httpTask.execute(params, urlParams, dataParams);
    }
    
    /**
     * Binds noticeList rows to listview_notice_item views, reusing inflated views through the
     * ViewHolder kept in each view's tag.
     */
    private class NoticeAdapter extends BaseAdapter{

        @Override
        public int getCount()
        {
            return noticeList.size();
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder viewHolder = null;
            if (convertView != null)
            {
                viewHolder = (ViewHolder)convertView.getTag();
            }
            else
            {
                convertView = LayoutInflater.from(NoticeActivity.this).inflate(R.layout.listview_notice_item, null);
                viewHolder = new ViewHolder();
                viewHolder.title = convertView.findViewById(R.id.titleText);
                viewHolder.creationTime = convertView.findViewById(R.id.creationTimeText);
                convertView.setTag(viewHolder);
            }
            final Notice notice = noticeList.get(position);
            viewHolder.title.setText(notice.getName());
            viewHolder.creationTime.setText(DateUtils.date2ShortStringByYear(new Date(notice.getBeginTime())));
            // The listener is replaced on every bind because a recycled row view would otherwise
            // still open the notice it showed before.
            convertView.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v)
                {
                    CommonWebViewActivity.showWebViewPageByUrl(NoticeActivity.this, notice.getNoticeUrl(), true);
                }});
            return convertView;
        }
    }
    
    private static class ViewHolder
    {
        TextView title;
        TextView creationTime;
    }

}

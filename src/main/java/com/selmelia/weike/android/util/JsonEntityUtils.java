/*
 * Turns the data objects of BaseHttpTask replies into entities. Notice parsing always yields a
 * list, empty when the array is missing. Register parsing copies each option array into a StepType
 * list, but leaves a missing array as null instead of empty.
 */
package com.selmelia.weike.android.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selmelia.weike.android.entity.notice.Notice;
import com.selmelia.weike.android.entity.officedoc.OfficeRegister;
import com.selmelia.weike.android.entity.officedoc.StepType;

import java.util.ArrayList;
import java.util.List;

/**
 * 把接口返回的 data 解析成实体
 */
public class JsonEntityUtils {

    /**
     * 官方公告：{"noticeList":[{"name","beginTime","noticeUrl"}]}
     */
    public static List<Notice> getNoticeData(JSONObject jsonObject) {
        List<Notice> noticeList = new ArrayList<Notice>();
        JSONArray array = jsonObject.getJSONArray("noticeList");
        // The null check in the loop condition turns a missing noticeList into an empty list
        // rather than an exception.
        for (int i = 0; array != null && i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            Notice notice = new Notice();
            notice.setName(item.getString("name"));
            // getLongValue yields 0 for a missing beginTime.
            notice.setBeginTime(item.getLongValue("beginTime"));
            notice.setNoticeUrl(item.getString("noticeUrl"));
            noticeList.add(notice);
        }
        return noticeList;
    }

    /**
     * 公文登记选项：{"defaultId", "flowList", "recordTypes", "savePeriods"}，每项为 {"thisId","content"}
     */
    public static OfficeRegister remoteToRegisterOfficedoc(JSONObject jsonObject) {
        OfficeRegister officeRegister = new OfficeRegister();
        officeRegister.setDefaultId(jsonObject.getString("defaultId"));
        officeRegister.setFlowList(getStepTypes(jsonObject.getJSONArray("flowList")));
        officeRegister.setRecordTypes(getStepTypes(jsonObject.getJSONArray("recordTypes")));
        officeRegister.setSavePeriods(getStepTypes(jsonObject.getJSONArray("savePeriods")));
        return officeRegister;
    }

    private static List<StepType> getStepTypes(JSONArray array) {
        if (array == null) {
            // Null, not an empty list, so callers can tell a missing array from an empty one and
            // must check for it.
            return null;
        }
        List<StepType> stepTypes = new ArrayList<StepType>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            // The order is content first, then thisId, matching the StepType constructor.
            stepTypes.add(new StepType(item.getString("content"), item.getString("thisId")));
        }
        return stepTypes;
    }
}

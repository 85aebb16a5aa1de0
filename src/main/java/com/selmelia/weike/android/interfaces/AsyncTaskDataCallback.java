/*
 * Called by BaseHttpTask off the main thread to turn a reply's data object into an entity.
 */
package com.selmelia.weike.android.interfaces;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 把返回的数据解析成实体
 */
public interface AsyncTaskDataCallback {

    Object dataCallback(JSONObject jsonObject) throws JSONException;
}

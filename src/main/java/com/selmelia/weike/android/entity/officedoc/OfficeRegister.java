/*
 * Serializable holder for office-document registration options: a default id plus three lists of
 * StepType entries for steps, record types and save periods.
 */
package com.selmelia.weike.android.entity.officedoc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OfficeRegister implements Serializable{
	/**
	 * 默认经办人、审批人
	 */
	private String defaultId;
	/**
	 * 审核步骤
	 */
	private List<StepType> flowList;
	/**
	 * 登记类型
	 */
	private List<StepType> recordTypes;
	/**
	 * 保存期限
	 */
	private List<StepType> savePeriods;
	
	public String getDefaultId() {
		return defaultId;
	}
	public void setDefaultId(String defaultId) {
		this.defaultId = defaultId;
	}
	public List<StepType> getFlowList() {
		// Each list getter returns a new empty list when the field is null, so callers never get
		// null, but items added to that returned list are not stored in the object.
		return flowList==null?new ArrayList<StepType>():flowList;
	}
	public void setFlowList(List<StepType> flowList) {
		this.flowList = flowList;
	}
	public List<StepType> getRecordTypes() {
		return recordTypes==null?new ArrayList<StepType>():recordTypes;
	}
	public void setRecordTypes(List<StepType> recordTypes) {
		this.recordTypes = recordTypes;
	}
	public List<StepType> getSavePeriods() {
		return savePeriods==null?new ArrayList<StepType>():savePeriods;
	}
	public void setSavePeriods(List<StepType> savePeriods) {
		this.savePeriods = savePeriods;
	}
	
	
}

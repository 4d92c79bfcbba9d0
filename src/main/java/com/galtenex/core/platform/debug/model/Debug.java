/*
 * Model for t_debug rows: a type and free-text content on top of the audit properties inherited
 * from BaseModel.
 */
package com.galtenex.core.platform.debug.model;

import com.galtenex.core.model.BaseModel;

import org.yelong.core.model.annotation.Table;

/**
 * 调试记录
 */
@Table("t_debug")
public class Debug extends BaseModel {

	/** 如平台记录为 "pf" */
	private String debugType;

	/**
	 * Free text; the test finds the rows one request produced by searching it for the session id.
	 */
	private String content;

	public String getDebugType() {
		return debugType;
	}

	public void setDebugType(String debugType) {
		this.debugType = debugType;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}

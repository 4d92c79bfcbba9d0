/*
 * Abstract model that gives every subclass a string primary key plus creator, creation time,
 * updator, update time and state properties, so each table mapped by a subclass needs all six
 * columns.
 */
package com.galtenex.core.model;

import java.util.Date;

import org.yelong.core.model.Model;
import org.yelong.core.model.annotation.PrimaryKey;

/**
 * 带审计列的模型：DefaultModelServiceImpl 在新增和修改时填写这些属性
 */
public abstract class BaseModel extends Model {

	/**
	 * Generated on save: the tests expect an id set by the caller to be replaced.
	 */
	@PrimaryKey
	private String id;

	private String creator;

	private Date createTime;

	private String updator;

	private Date updateTime;

	/**
	 * Held as a string; after a save without one, the tests expect "0".
	 */
	private String state;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getUpdator() {
		return updator;
	}

	public void setUpdator(String updator) {
		this.updator = updator;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

}

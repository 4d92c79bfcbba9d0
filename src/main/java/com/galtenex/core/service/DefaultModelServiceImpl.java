/*
 * Fills audit fields on models just before the inherited service writes them. On insert it assigns
 * a fresh id, creator, updater, both timestamps and state "0"; on update it refreshes the updater
 * and update time. Both hooks work out the acting user the same way, falling back to "system" when
 * no login user is bound. Inserts of anything other than a Debug model also record a debug entry
 * naming the model class, client IP, user and session id. Properties are read and written
 * reflectively by name, and any failure in those writes is rethrown unchecked.
 */
package com.galtenex.core.service;

import com.galtenex.core.check.CurrentLoginUserInfo;
import com.galtenex.core.check.CurrentLoginUserInfoHolder;
import com.galtenex.core.platform.debug.Debugs;
import com.galtenex.core.platform.debug.model.Debug;
import com.galtenex.core.queryinfo.filter.QueryFilterInfoResolver;
import com.galtenex.core.utils.IDUtils;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.yelong.commons.beans.BeanUtils;
import org.yelong.core.jdbc.sql.condition.ConditionSqlFragment;
import org.yelong.core.model.Model;
import org.yelong.core.model.ModelConfiguration;
import org.yelong.core.model.service.AbstractModelService;
import org.yelong.support.orm.mybaits.mapper.MyBatisBaseDataBaseOperation;
import org.yelong.support.servlet.HttpServletUtils;

public class DefaultModelServiceImpl extends GaltenexModelServiceImpl {

	/**
	 * Property names looked up on each model through BeanUtils, so renaming a model property means
	 * changing these constants too.
	 */
	private static final String BASE_FIELD_ID = "id";
	private static final String BASE_FIELD_CREATOR = "creator";
	private static final String BASE_FIELD_CREATETIME = "createTime";
	private static final String BASE_FIELD_UPDATOR = "updator";
	private static final String BASE_FIELD_UPDATETIME = "updateTime";
	private static final String BASE_FIELD_STATE = "state";

	/**
	 * Recorded as creator or updater when there is no login info, or when the login info carries
	 * no user.
	 */
	private static final String SYSTEM_ADMIN_USER_NAME = "system";

	public DefaultModelServiceImpl(ModelConfiguration modelConfiguration,
			MyBatisBaseDataBaseOperation myBatisBaseDataBaseOperation, QueryFilterInfoResolver queryFilterInfoResolver) {
		super(modelConfiguration, myBatisBaseDataBaseOperation, queryFilterInfoResolver);
	}

	@Override
	protected <M extends Model> void beforeSave(M model, boolean selective,
			AbstractModelService.ModelColumnValidateWay modelColumnValidateWay) {
		final String curruser;
		CurrentLoginUserInfo loginUserInfo = CurrentLoginUserInfoHolder.currentLoginUserInfo();
		// Both a missing login info and one without a user fall back to the system name, so a save
		// made while nothing is bound to the holder records "system".
		if (null == loginUserInfo || null == loginUserInfo.getUser()) {
			curruser = SYSTEM_ADMIN_USER_NAME;
		} else {
			curruser = loginUserInfo.getUser().getUsername();
		}

		try {
			// Debug models are skipped; for every other model a text description of the insert is
			// passed to Debugs.
			if (!(model instanceof Debug)) {
				// Needs a current servlet request: outside one, getRequestAttributes returns null,
				// the getRequest call then throws, and the catch below swallows it so the insert
				// still goes ahead.
				HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes())
						.getRequest();
				StringBuilder content = new StringBuilder();
				content.append("新增数据。");
				content.append("模型【").append(model.getClass()).append("】。");
				content.append("创建人ip【").append(HttpServletUtils.getIpAddrByNginxReverseProxy(request)).append("】。");
				content.append("创建人【").append(curruser).append("】。");
				content.append("sessionId【").append(request.getSession().getId()).append("】。");
				Debugs.insert(this, "pf", content.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// One Date shared by create and update time, so a new row has both values equal.
		Date now = new Date();
		/* 设置一些默认参数例如主键、创建人、创建时间等等 */
		try {
			// The id is always replaced with a new UUID, even if the caller had set one.
			BeanUtils.setProperty(model, BASE_FIELD_ID, IDUtils.getUUID());
			// Creator and updater are only defaulted when null, so a value supplied by the caller
			// is kept.
			if (BeanUtils.getProperty(model, BASE_FIELD_CREATOR) == null) {
				BeanUtils.setProperty(model, BASE_FIELD_CREATOR, curruser);
			}
			BeanUtils.setProperty(model, BASE_FIELD_CREATETIME, now);
			if (BeanUtils.getProperty(model, BASE_FIELD_UPDATOR) == null) {
				BeanUtils.setProperty(model, BASE_FIELD_UPDATOR, curruser);
			}
			BeanUtils.setProperty(model, BASE_FIELD_UPDATETIME, now);
			BeanUtils.setProperty(model, BASE_FIELD_STATE, "0");
		} catch (Exception e) {
			e.printStackTrace();
			// Unlike the debug logging above, a failure here aborts the save.
			throw new RuntimeException(e);
		}
	}

	@Override
	protected <M extends Model, C extends ConditionSqlFragment> void beforeModify(M model, boolean selective,
			AbstractModelService.ModelColumnValidateWay modelColumnValidateWay, C conditionFragment) {

		final String curruser;
		CurrentLoginUserInfo loginUserInfo = CurrentLoginUserInfoHolder.currentLoginUserInfo();
		if (null == loginUserInfo || null == loginUserInfo.getUser()) {
			curruser = SYSTEM_ADMIN_USER_NAME;
		} else {
			curruser = loginUserInfo.getUser().getUsername();
		}

		try {
			// The updater is kept if already set, while the update time is always overwritten.
			if (BeanUtils.getProperty(model, BASE_FIELD_UPDATOR) == null) {
				BeanUtils.setProperty(model, BASE_FIELD_UPDATOR, curruser);
			}
			BeanUtils.setProperty(model, BASE_FIELD_UPDATETIME, new Date());
			/* 修改时不能修改创建时间和创建人：选择性修改时置空，非选择性修改时写回模型原值 */
			if (selective) {
				BeanUtils.setProperty(model, BASE_FIELD_CREATETIME, null);
				BeanUtils.setProperty(model, BASE_FIELD_CREATOR, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
}

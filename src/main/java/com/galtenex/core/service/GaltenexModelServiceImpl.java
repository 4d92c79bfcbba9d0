/*
 * Model service that runs its SQL through one MyBatis database operation and wraps each save and
 * modify with an overridable hook. The save and modify overrides call beforeSave or beforeModify
 * first and only then the superclass write. A subclass can therefore fill or check the model
 * before it reaches the database, and an exception thrown from a hook stops the write. Selects go
 * to an inner JdbcModelService built over the same configuration and operation, so reads and
 * writes share one database operation.
 */
package com.galtenex.core.service;

import com.galtenex.core.queryinfo.filter.QueryFilterInfoResolver;

import java.util.List;

import org.yelong.core.jdbc.sql.condition.ConditionSqlFragment;
import org.yelong.core.jdbc.sql.executable.SelectSqlFragment;
import org.yelong.core.model.Model;
import org.yelong.core.model.ModelConfiguration;
import org.yelong.core.model.service.AbstractSqlModelService;
import org.yelong.core.model.service.JdbcModelService;
import org.yelong.support.orm.mybaits.mapper.MyBatisBaseDataBaseOperation;

/**
 * 模型 Service：SQL 由 MyBatis 执行，新增、修改前调用 beforeSave、beforeModify
 */
public class GaltenexModelServiceImpl extends AbstractSqlModelService {

	private final MyBatisBaseDataBaseOperation myBatisBaseDataBaseOperation;

	private final QueryFilterInfoResolver queryFilterInfoResolver;

	/** 查询结果按属性名转换为模型，同 yelong-core 的 JDBC 实现 */
	private final JdbcModelService jdbcModelService;

	public GaltenexModelServiceImpl(ModelConfiguration modelConfiguration,
			MyBatisBaseDataBaseOperation myBatisBaseDataBaseOperation, QueryFilterInfoResolver queryFilterInfoResolver) {
		super(modelConfiguration);
		this.myBatisBaseDataBaseOperation = myBatisBaseDataBaseOperation;
		this.queryFilterInfoResolver = queryFilterInfoResolver;
		// Built from the same model configuration and database operation passed in here, so the
		// delegate's queries run through the same session the writes use.
		this.jdbcModelService = new JdbcModelService(modelConfiguration, myBatisBaseDataBaseOperation);
	}

	@Override
	public MyBatisBaseDataBaseOperation getBaseDataBaseOperation() {
		return myBatisBaseDataBaseOperation;
	}

	@Override
	public <M extends Model> List<M> execute(Class<M> modelClass, SelectSqlFragment selectSqlFragment) {
		return jdbcModelService.execute(modelClass, selectSqlFragment);
	}

	@Override
	protected <M extends Model> Integer save(M model, boolean selective,
			ModelColumnValidateWay modelColumnValidateWay) {
		// The hook works on the caller's model before the insert, so any value it sets is the one
		// stored.
		beforeSave(model, selective, modelColumnValidateWay);
		return super.save(model, selective, modelColumnValidateWay);
	}

	@Override
	protected <M extends Model, C extends ConditionSqlFragment> Integer modify(M model, boolean selective,
			ModelColumnValidateWay modelColumnValidateWay, C conditionFragment) {
		beforeModify(model, selective, modelColumnValidateWay, conditionFragment);
		return super.modify(model, selective, modelColumnValidateWay, conditionFragment);
	}

	protected <M extends Model> void beforeSave(M model, boolean selective,
			ModelColumnValidateWay modelColumnValidateWay) {
	}

	protected <M extends Model, C extends ConditionSqlFragment> void beforeModify(M model, boolean selective,
			ModelColumnValidateWay modelColumnValidateWay, C conditionFragment) {
	}

}

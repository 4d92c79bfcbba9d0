/*
 * Builds the Spring bean definition for the model service so that DefaultModelServiceImpl, with
 * its audit-field hooks, is the instance created. Three constructor arguments are added in the
 * constructor's declared order: references to the model configuration bean and the MyBatis
 * operation bean by their configured names, then a query filter resolver object passed in
 * directly.
 */
package com.galtenex.core.service;

import com.galtenex.core.queryinfo.filter.QueryFilterInfoResolver;
import com.galtenex.core.queryinfo.filter.impl.oracle.OracleQueryFilterInfoResolver;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.yelong.core.jdbc.dialect.Dialect;
import org.yelong.core.jdbc.dialect.Dialects;
import org.yelong.core.jdbc.dialect.impl.OracleDialect;
import org.yelong.ssm.DefaultSsmBeanDefinitionBuilder;

public class GaltenexSsmBeanDefinitionBuilder extends DefaultSsmBeanDefinitionBuilder {

	 /**
     * 构建模型操作接口实现者实例定义信息
     * 
     * @return 模型操作者实现实例定义信息
     */
	@Override
    public BeanDefinition buidlerModelService() {
		
        BeanDefinitionBuilder modelServiceDefinitionBuilder = BeanDefinitionBuilder
                .genericBeanDefinition(DefaultModelServiceImpl.class);
        
        // Constructor arguments are positional, so this order must match DefaultModelServiceImpl's
        // constructor.
        modelServiceDefinitionBuilder.addConstructorArgReference(this.ssmModelProperties.getModelConfigurationBeanName());

        modelServiceDefinitionBuilder.addConstructorArgReference(this.ssmModelProperties.getMyBatisBaseDataBaseOperationBeanName());


		QueryFilterInfoResolver queryFilterInfoResolver;
		// The configured dialect name is resolved to a Dialect, and with the branches below an
		// OracleQueryFilterInfoResolver is created for every dialect.
		Dialect dialect = Dialects.valueOfByName(this.ssmModelProperties.getDatabaseDialect()).getDialect();
		if(dialect instanceof OracleDialect) {
			queryFilterInfoResolver = new OracleQueryFilterInfoResolver();
		} else {
			queryFilterInfoResolver = new OracleQueryFilterInfoResolver();
		}
		// Added as a plain value rather than a bean reference, so each call supplies a newly
		// created resolver object instead of a managed bean.
		modelServiceDefinitionBuilder.addConstructorArgValue(queryFilterInfoResolver);

        
        
        return modelServiceDefinitionBuilder.getBeanDefinition();
    }
	
}

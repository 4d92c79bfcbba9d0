package org.yelong.ssm;

import org.springframework.beans.factory.config.BeanDefinition;

/**
 * Stand-in for yelong-ssm (no registry serves it): holds the SSM properties; a subclass gives the
 * model service's bean definition.
 */
public abstract class DefaultSsmBeanDefinitionBuilder {

	protected SsmModelProperties ssmModelProperties = new SsmModelProperties();

	public SsmModelProperties getSsmModelProperties() {
		return ssmModelProperties;
	}

	public abstract BeanDefinition buidlerModelService();

}

package org.yelong.ssm;

/**
 * Stand-in for yelong-ssm (no registry serves it): the dialect and the names of the model
 * service's beans.
 */
public class SsmModelProperties {

	private String databaseDialect;

	private String modelConfigurationBeanName = "modelConfiguration";

	private String myBatisBaseDataBaseOperationBeanName = "myBatisBaseDataBaseOperation";

	public String getDatabaseDialect() {
		return databaseDialect;
	}

	public void setDatabaseDialect(String databaseDialect) {
		this.databaseDialect = databaseDialect;
	}

	public String getModelConfigurationBeanName() {
		return modelConfigurationBeanName;
	}

	public String getMyBatisBaseDataBaseOperationBeanName() {
		return myBatisBaseDataBaseOperationBeanName;
	}

}

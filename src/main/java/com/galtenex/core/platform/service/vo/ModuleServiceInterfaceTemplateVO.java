/*
 * Row of t_module_service_interface_template that maps an interface name to a service base address
 * and an interface path. It extends SqlModel rather than BaseModel, so the table carries no audit
 * columns.
 */
package com.galtenex.core.platform.service.vo;

import org.yelong.core.model.annotation.PrimaryKey;
import org.yelong.core.model.annotation.Table;
import org.yelong.core.model.sql.SqlModel;

/**
 * 模块服务接口模板
 */
@Table("t_module_service_interface_template")
public class ModuleServiceInterfaceTemplateVO extends SqlModel {

	@PrimaryKey
	private String id;

	/**
	 * Lookup key for getInterfaceUrl; the test expects a name with no matching row to give null.
	 */
	private String interfaceName;

	private String serviceBaseUrl;

	private String interfaceUrl;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	public String getServiceBaseUrl() {
		return serviceBaseUrl;
	}

	public void setServiceBaseUrl(String serviceBaseUrl) {
		this.serviceBaseUrl = serviceBaseUrl;
	}

	public String getInterfaceUrl() {
		return interfaceUrl;
	}

	public void setInterfaceUrl(String interfaceUrl) {
		this.interfaceUrl = interfaceUrl;
	}

}

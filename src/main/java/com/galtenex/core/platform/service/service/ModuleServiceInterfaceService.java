package com.galtenex.core.platform.service.service;

/**
 * 模块服务接口 service
 */
public interface ModuleServiceInterfaceService {

	/** @return 服务基础地址/接口地址；名称为空或无匹配时为 null */
	String getInterfaceUrl(String interfaceName);

}

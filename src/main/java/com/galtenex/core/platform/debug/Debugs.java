/*
 * Builds one Debug from a type and content and writes it through the ModelService the caller
 * passes, so that service's save rules apply to the row.
 */
package com.galtenex.core.platform.debug;

import com.galtenex.core.platform.debug.model.Debug;

import org.yelong.core.model.service.ModelService;

/**
 * 调试记录工具
 */
public class Debugs {

	/**
	 * 通过指定的 ModelService 保存一条调试记录
	 */
	public static void insert(ModelService modelService, String debugType, String content) {
		Debug debug = new Debug();
		debug.setDebugType(debugType);
		debug.setContent(content);
		modelService.save(debug);
	}

}

package com.galtenex.core.utils;

import java.util.UUID;

/**
 * 主键工具
 */
public class IDUtils {

	/** @return 新的 32 位 UUID */
	public static String getUUID() {
		return UUID.randomUUID().toString().replace("-", "");
	}

}

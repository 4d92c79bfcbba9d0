package com.galtenex.core.queryinfo.filter;

/**
 * 查询过滤信息解析器
 */
public interface QueryFilterInfoResolver {

}

package com.galtenex.core.queryinfo.filter.impl.oracle;

import com.galtenex.core.queryinfo.filter.QueryFilterInfoResolver;

/**
 * Oracle 查询过滤信息解析器
 */
public class OracleQueryFilterInfoResolver implements QueryFilterInfoResolver {

}

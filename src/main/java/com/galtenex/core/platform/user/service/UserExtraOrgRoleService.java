package com.galtenex.core.platform.user.service;

/**
 * 额外权限 Service
 */
public interface UserExtraOrgRoleService {

}

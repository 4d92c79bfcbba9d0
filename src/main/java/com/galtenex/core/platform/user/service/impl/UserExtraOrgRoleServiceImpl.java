package com.galtenex.core.platform.user.service.impl;

import com.galtenex.core.platform.user.service.UserExtraOrgRoleService;

/**
 * 额外权限 Service 实现
 */
public class UserExtraOrgRoleServiceImpl implements UserExtraOrgRoleService {

}

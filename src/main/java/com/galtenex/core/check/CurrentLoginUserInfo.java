/*
 * Carries the logged-in User that CurrentLoginUserInfoHolder binds to the running thread.
 */
package com.galtenex.core.check;

import com.galtenex.core.platform.user.model.User;

/**
 * 当前登录用户信息
 */
public class CurrentLoginUserInfo {

	private User user;

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

}

/*
 * Binds one CurrentLoginUserInfo to each thread through a static ThreadLocal. The getter returns
 * null until that same thread sets a value, and setting null unbinds it again.
 */
package com.galtenex.core.check;

/**
 * 当前线程绑定的登录用户信息
 */
public class CurrentLoginUserInfoHolder {

	private static final ThreadLocal<CurrentLoginUserInfo> CURRENT_LOGIN_USER_INFO = new ThreadLocal<>();

	public static CurrentLoginUserInfo currentLoginUserInfo() {
		return CURRENT_LOGIN_USER_INFO.get();
	}

	/** 登录时绑定，退出时以 null 解除 */
	public static void setCurrentLoginUserInfo(CurrentLoginUserInfo currentLoginUserInfo) {
		CURRENT_LOGIN_USER_INFO.set(currentLoginUserInfo);
	}

}

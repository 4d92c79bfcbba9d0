/*
 * Holds only the username, which the tests expect in the updator column after a logged-in save or
 * modify.
 */
package com.galtenex.core.platform.user.model;

/**
 * 用户
 */
public class User {

	private String username;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}

/*
 * Maps purposes for requesting a verification code to string codes. The values are not contiguous:
 * after "6" they jump to "13".
 */
package com.calderia.spupool.utils;

/**
 * Each constant is a String, not an int, so callers compare them with equals.
 */
public class VerificationCodeType {
	/**
	 * 注册(获取验证码)
	 */
	public static final String REGISTER="1";
	
	/**
	 * 设置密码(获取验证码)
	 */
	public static final String SET_PSW="2";
	
	/**
	 * 修改登录密码（获取验证码）
	 */
	public static final String MODIFY_LOGIN_PSW="3";
	
	/**
	 * 修改支付密码（获取验证码）
	 */
	public static final String MODIFY_PAY_PSW = "4";
	
	/**
	 * 划账（获取验证码）
	 */
	public static final String TRANSFER = "5";
	
	/**
	 * 兑换
	 */
	public static final String Exchange = "6";
	
	/**
	 * 锁仓
	 */
	public static final String LOCK = "13";
	
	/**
	 * 充值
	 */
	public static final String RECHARGE = "14";
	
	/**
	 * 开通币云
	 */
	public static final String OPEN_CLOUND = "15";
	
	/**
	 * 释放
	 */
	public static final String RELEASE = "16";
	
	/**
	 * 锁定转入
	 */
	public static final String LOCK_INTO = "17";
	
	/**
	 * 锁定转出
	 */
	public static final String LOCK_OUT = "18";
}

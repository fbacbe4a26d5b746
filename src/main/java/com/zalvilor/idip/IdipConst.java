/*
 * Holds the integer codes that IDIP replies put in the head's Result field: zero means success,
 * and each other code names a system or lookup failure.
 */
package com.zalvilor.idip;

/**
 * IDIP系统错误码
 */
public class IdipConst {
	
	/**
	 * Codes are compared by plain int value; the system group runs from -1 to -6, and the lookup
	 * codes sit apart near -100.
	 */
	public static class SysError {
		/**
		 * 成功
		 */
		public static final int SUCCESS = 0;
		
		/**
		 * 网络错误
		 */
		public static final int NETWORK_ERROR = -1;
				
		/**
		 * 请求超时
		 */
		public static final int REQUEST_TIMEOUT = -2;
		
		/**
		 * 数据库错误
		 */
		public static final int DATABASE_ERROR = -3;
		
		/**
		 * 接口异常
		 */
		public static final int API_EXCEPTION = -4;
		
		/**
		 * 服务器繁忙
		 */
		public static final int SERVER_BUSY = -5;
		
		/**
		 * 参数错误
		 */
		public static final int PARAM_ERROR = -6;

		/**
		 * 该服id未开放
		 */
		public static final int SERVER_NOT_FOUND = -101;
				
		/**
		 * 账号不存在
		 */
		public static final int ACCOUNT_NOT_FOUND = 1;
				
		/**
		 * 角色不存在
		 */
		public static final int ROLE_NOT_FOUND = -102;
				
		/**
		 * 联盟不存在
		 */
		public static final int ALLIANCE_NOT_FOUND = -104;
		
	}
}

/*
 * Base class for HTTP script endpoints that speak IDIP. action reads the JSON request, hands it to
 * the subclass's onRequest and returns the reply as a JSON string.
 */
package com.zalvilor.idip;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.hawk.os.HawkException;
import org.hawk.script.HawkScript;
import org.hawk.script.HawkScriptHttpInfo;

/**
 * IDIP脚本基类
 * 
 */
public abstract class IdipScriptHandler extends HawkScript {
	@Override
	public String action(Map<String, String> params, HawkScriptHttpInfo httpInfo) {
		JSONObject jsonObject = httpInfo.getJsonParams();
		IdipResult result = null;

		try {
			result = onRequest(jsonObject, httpInfo);
		} catch (Exception e) {
			// Any exception becomes an API_EXCEPTION reply that still echoes the request head.
			HawkException.catchException(e);
			result = IdipResult.errResult(jsonObject, IdipConst.SysError.API_EXCEPTION, null);
		}
		return result.toString();
	}
	
	/**
	 * Must return a non-null reply, because action dereferences it.
	 */
	protected abstract IdipResult onRequest(JSONObject jsonObject, HawkScriptHttpInfo httpInfo);
}

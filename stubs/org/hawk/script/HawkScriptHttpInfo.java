package org.hawk.script;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the Hawk engine's HTTP request info: holds the request body text, parsed as JSON.
 */
public class HawkScriptHttpInfo {
	private final String body;

	public HawkScriptHttpInfo(String body) {
		this.body = body;
	}

	public JSONObject getJsonParams() {
		return JSON.parseObject(body);
	}
}

/*
 * Only the body's RoleName is read; a missing or empty name returns a PARAM_ERROR errResult,
 * otherwise the reply built by IdipResult.fromRequest carries RoleName and NameLen in its body.
 */
package com.zalvilor.idip.example;

import java.util.HashMap;
import java.util.Scanner;

import org.hawk.script.HawkScriptHttpInfo;

import com.alibaba.fastjson.JSONObject;
import com.zalvilor.idip.IdipConst;
import com.zalvilor.idip.IdipResult;
import com.zalvilor.idip.IdipScriptHandler;

/**
 * 示例: 按请求体的RoleName应答角色名及其长度; main代替引擎, 从标准输入读一个请求并打印应答
 */
public class QueryRoleHandler extends IdipScriptHandler {
	@Override
	protected IdipResult onRequest(JSONObject jsonObject, HawkScriptHttpInfo httpInfo) {
		String roleName = jsonObject.getJSONObject("body").getString("RoleName");
		if (roleName == null || roleName.isEmpty()) {
			return IdipResult.errResult(jsonObject, IdipConst.SysError.PARAM_ERROR, "RoleName is empty");
		}
		IdipResult result = IdipResult.fromRequest(jsonObject);
		result.getBody().put("RoleName", roleName);
		// String.length counts UTF-16 units, so "Ann" gives 3.
		result.getBody().put("NameLen", roleName.length());
		return result;
	}

	public static void main(String[] args) {
		// With the \\A delimiter, next() returns all of standard input as one token; on empty
		// input it throws NoSuchElementException.
		String request = new Scanner(System.in, "UTF-8").useDelimiter("\\A").next();
		System.out.println(new QueryRoleHandler().action(new HashMap<>(), new HawkScriptHttpInfo(request)));
	}
}

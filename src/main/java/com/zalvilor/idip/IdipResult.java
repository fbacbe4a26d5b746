/*
 * Builds the JSON reply to an IDIP request from a head object and a body object, which are
 * serialized together under "head" and "body". fromRequest and errResult both copy the request
 * head's Seqid, ServiceName, SendTime, Version and Authenticate values. They differ only in the
 * Result code and RetErrMsg. The caller fills the body through getBody before calling toString.
 */
package com.zalvilor.idip;

import com.alibaba.fastjson.JSONObject;

/**
 * IDIP协议返回
 * 
 */
public class IdipResult {

	/**
	 * Empty after the plain constructor; only the two factory methods fill in the protocol fields.
	 */
	private JSONObject head;

	private JSONObject body;

	public IdipResult() {
		head = new JSONObject();
		body = new JSONObject();
	}

	public JSONObject getHead() {
		return head;
	}

	public JSONObject getBody() {
		return body;
	}

	@Override
	public String toString() {
		return toJson().toJSONString();
	}

	/**
	 * Builds a new wrapper on each call, holding the current head and body.
	 */
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("head", head);
		jsonObject.put("body", body);
		return jsonObject;
	}

	public static IdipResult fromRequest(JSONObject jsonObject) {
		// The request must carry a head object; the reply Cmdid is the request Cmdid plus one, so
		// 4097 becomes 4098, and a missing Cmdid reads as 0 and gives 1.
		int cmdid = jsonObject.getJSONObject("head").getIntValue("Cmdid");
		IdipResult result = new IdipResult();
		// PacketLen is stored as null, and nothing in this class computes it.
		result.head.put("PacketLen", null);
		result.head.put("Cmdid", cmdid + 1);
		result.head.put("Seqid", jsonObject.getJSONObject("head").get("Seqid"));
		result.head.put("ServiceName", jsonObject.getJSONObject("head").get("ServiceName"));
		result.head.put("SendTime", jsonObject.getJSONObject("head").get("SendTime"));
		result.head.put("Version", jsonObject.getJSONObject("head").get("Version"));
		result.head.put("Authenticate", jsonObject.getJSONObject("head").get("Authenticate"));
		result.head.put("Result", IdipConst.SysError.SUCCESS);
		result.head.put("RetErrMsg", "");
		return result;
	}

	/**
	 * Builds the same head as fromRequest, but with the caller's code and message; the script
	 * handler passes -4 with a null message.
	 */
	public static IdipResult errResult(JSONObject jsonObject, int ret, String msg) {
		int cmdid = jsonObject.getJSONObject("head").getIntValue("Cmdid");
		IdipResult result = new IdipResult();
		result.head.put("PacketLen", null);
		result.head.put("Cmdid", cmdid + 1);
		result.head.put("Seqid", jsonObject.getJSONObject("head").get("Seqid"));
		result.head.put("ServiceName", jsonObject.getJSONObject("head").get("ServiceName"));
		result.head.put("SendTime", jsonObject.getJSONObject("head").get("SendTime"));
		result.head.put("Version", jsonObject.getJSONObject("head").get("Version"));
		result.head.put("Authenticate", jsonObject.getJSONObject("head").get("Authenticate"));
		result.head.put("Result", ret);
		result.head.put("RetErrMsg", msg);
		return result;
	}
}

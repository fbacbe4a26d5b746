/*
 * Drives IdipScriptHandler.action end to end through a private Handler whose outcome is picked by
 * the body's Mode, then parses the reply text back into JSON to check it. The three cases are a
 * normal reply, a refusal from errResult, and an exception thrown in onRequest, which must still
 * produce a reply and be written to standard error.
 */
package com.zalvilor.idip;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;

import org.hawk.script.HawkScriptHttpInfo;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class IdipScriptHandlerTest {
	/**
	 * Each test substitutes its mode for %s.
	 */
	private static final String REQUEST = "{\"head\":{\"Cmdid\":4097,\"Seqid\":7,\"ServiceName\":\"game\","
			+ "\"SendTime\":20261212,\"Version\":1,\"Authenticate\":\"key\"},\"body\":{\"Mode\":\"%s\"}}";

	/**
	 * 按请求体的Mode应答: ok成功, refuse拒绝, 其他抛异常
	 */
	private static class Handler extends IdipScriptHandler {
		@Override
		protected IdipResult onRequest(JSONObject jsonObject, HawkScriptHttpInfo httpInfo) {
			String mode = jsonObject.getJSONObject("body").getString("Mode");
			if (mode.equals("refuse")) {
				return IdipResult.errResult(jsonObject, IdipConst.SysError.ROLE_NOT_FOUND, "no role");
			}
			if (!mode.equals("ok")) {
				throw new IllegalStateException("boom");
			}
			IdipResult result = IdipResult.fromRequest(jsonObject);
			result.getBody().put("Level", 3);
			return result;
		}
	}

	private static JSONObject call(String request) {
		String reply = new Handler().action(new HashMap<>(), new HawkScriptHttpInfo(request));
		return JSON.parseObject(reply);
	}

	@Test
	public void answersWithEchoedHeadAndBody() {
		JSONObject reply = call(String.format(REQUEST, "ok"));
		JSONObject head = reply.getJSONObject("head");
		// The reply command id is one above the request's, so 4097 becomes 4098.
		assertEquals(4098, head.getIntValue("Cmdid"));
		assertEquals(7, head.getIntValue("Seqid"));
		assertEquals("game", head.getString("ServiceName"));
		assertEquals(20261212, head.getIntValue("SendTime"));
		assertEquals(1, head.getIntValue("Version"));
		assertEquals("key", head.getString("Authenticate"));
		assertEquals(0, head.getIntValue("Result"));
		assertEquals("", head.getString("RetErrMsg"));
		assertFalse(head.containsKey("PacketLen"));
		assertEquals(3, reply.getJSONObject("body").getIntValue("Level"));
	}

	@Test
	public void refusesWithCodeAndMessage() {
		JSONObject head = call(String.format(REQUEST, "refuse")).getJSONObject("head");
		assertEquals(4098, head.getIntValue("Cmdid"));
		assertEquals(-102, head.getIntValue("Result"));
		assertEquals("no role", head.getString("RetErrMsg"));
	}

	@Test
	public void throwingHandlerGivesApiExceptionAndIsLogged() {
		// System.err goes to an in-memory stream so the logged trace can be searched. The finally
		// block restores it even if call throws.
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setErr(new PrintStream(log, true));
		JSONObject head;
		try {
			// Removing Cmdid tests a request without a command id, for which the reply Cmdid is 1.
			head = call(String.format(REQUEST, "throw").replace("\"Cmdid\":4097,", "")).getJSONObject("head");
		} finally {
			System.setErr(err);
		}
		assertEquals(1, head.getIntValue("Cmdid"));
		assertEquals(-4, head.getIntValue("Result"));
		assertFalse(head.containsKey("RetErrMsg"));
		assertTrue(log.toString().contains("boom"));
	}
}

package org.hawk.script;

import java.util.Map;

/**
 * Stand-in for the Hawk engine's script base: the engine calls action with each HTTP request.
 */
public abstract class HawkScript {
	public abstract String action(Map<String, String> params, HawkScriptHttpInfo httpInfo);
}

/* Stand-in for the integration engine's Etf context: one map of names to values. */
package mirevel.engine.context;

import java.util.LinkedHashMap;
import java.util.Map;

public class Etf {
	static Map<String, String> iValues = new LinkedHashMap<String, String>();

	public static String getChildValue(String aName) {
		return iValues.get(aName);
	}

	public static void setChildValue(String aName, String aValue) {
		iValues.put(aName, aValue);
	}
}

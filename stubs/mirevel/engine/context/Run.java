/* Stand-in for the integration engine's launcher: Run CLASS METHOD NAME=VALUE...
 * puts each NAME=VALUE into Etf, calls CLASS.METHOD(), prints its result and the context. */
package mirevel.engine.context;

import java.util.Map;

public class Run {
	public static void main(String[] aArgs) throws Exception {
		for (int i = 2; i < aArgs.length; i++) {
			String[] tPair = aArgs[i].split("=", 2);
			Etf.setChildValue(tPair[0], tPair[1]);
		}
		System.out.println(Class.forName(aArgs[0]).getMethod(aArgs[1]).invoke(null));
		for (Map.Entry<String, String> tEntry : Etf.iValues.entrySet()) {
			System.out.println(tEntry.getKey() + "=" + tEntry.getValue());
		}
	}
}

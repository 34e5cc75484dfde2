package unnamed;

import com.autonavi.common.utils.Logs;

import org.json.JSONObject;

import java.util.Map;

/**
 * The program's event log: each event is written under its category as its name and its values.
 */
public class fg {

    public static void a(String category, String event, Map<String, String> values) {
        a(category, event, new JSONObject(values).toString());
    }

    public static void a(String category, String event, String values) {
        Logs.d(category, event + " " + values);
    }
}

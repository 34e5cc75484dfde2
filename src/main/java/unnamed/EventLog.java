package unnamed;

import com.autonavi.common.utils.Logs;

import org.json.JSONObject;

import java.util.Map;

/**
 * The program's event log: each event is written under its category as its name and its values.
 */
public class EventLog {

    public static void log(String category, String event, Map<String, String> values) {
        log(category, event, new JSONObject(values).toString());
    }

    public static void log(String category, String event, String values) {
        Logs.d(category, event + " " + values);
    }
}

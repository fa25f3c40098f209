// Stand-in for the logging library app.util.log, which is not available here.
package app.util.log;

/** The settings of Logger: the tag its lines carry. */
public class AppLogConfig {
    public String tag = "AppLog";
}

// Stand-in for the SDK core library (app.core), which is not available here.
package app.core;

/** How accounts may be switched. */
public enum SwitchMode {
    SINGLE
}

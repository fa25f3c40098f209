// Stand-in for the SDK core library (app.core), which is not available here.
package app.core;

/** A host that presenters report to. */
public interface Host {
    boolean isActive();

    void reset();
}

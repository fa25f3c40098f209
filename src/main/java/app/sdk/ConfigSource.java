package app.sdk;

/**
 * Where a presenter's configuration comes from. LoginConfig is the one SdkEntry reads.
 */
public interface ConfigSource {
}

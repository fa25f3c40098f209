/*
 * Marker extending Host with no members of its own; LoginController implements it.
 */
package app.sdk;

import app.core.Host;

public interface AuthHost extends Host {
}

/*
 * Declares an abstract class with no members, so it carries no state or behavior.
 */
package app.graphics;

public abstract class RenderMarker {
}

/*
 * Empty public class with no fields, methods or behavior of its own.
 */
package web.app.shell.media;

public class MediaPicker {
}

/*
 * Declares a subclass of the AndroidX file provider that adds no behaviour.
 */
package org.devio.takephoto;

public class FileProvider extends androidx.core.content.FileProvider {}

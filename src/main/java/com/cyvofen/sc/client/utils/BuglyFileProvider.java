/*
 * Empty subclass of FileProvider that inherits all its behavior unchanged.
 */
package com.cyvofen.sc.client.utils;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}

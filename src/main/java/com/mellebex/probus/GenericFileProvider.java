/*
 * Inherits all URI-sharing behaviour from the support library's FileProvider unchanged.
 */
package com.mellebex.probus;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}

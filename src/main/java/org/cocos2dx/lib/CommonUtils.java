/*
 * Copies one file over another, overwriting the destination; any failure reaches the caller as
 * IOException.
 */
package org.cocos2dx.lib;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

class CommonUtils {
    /** Copies src to dst, replacing dst when it is there. */
    static void copy(File src, File dst) throws IOException {
        Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}

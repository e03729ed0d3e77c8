// Stand-in for com.alicom.fusion.auth.d.a (the Alicom fusion-auth SDK's internal file helper):
// a(source, target) copies the source file to the target path, making its folders.
package com.alicom.fusion.auth.d;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class a {

    public static boolean a(File source, File target) {
        if (source == null || target == null || !source.isFile()) {
            return false;
        }
        try {
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}

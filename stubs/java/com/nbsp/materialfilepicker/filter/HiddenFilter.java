// Stand-in for Material File Picker's (com.nbsp.materialfilepicker) filter that leaves out hidden files.
package com.nbsp.materialfilepicker.filter;

import java.io.File;

public class HiddenFilter implements FileFilter {
    @Override
    public boolean accept(File f) {
        return !f.isHidden();
    }
}

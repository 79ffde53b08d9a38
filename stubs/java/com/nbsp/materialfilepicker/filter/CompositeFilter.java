// Stand-in for Material File Picker's (com.nbsp.materialfilepicker) filter that keeps the files
// every one of its filters keeps.
package com.nbsp.materialfilepicker.filter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CompositeFilter implements FileFilter {
    private final ArrayList<FileFilter> filters;

    public CompositeFilter(List<FileFilter> filters) {
        this.filters = new ArrayList<>(filters);
    }

    @Override
    public boolean accept(File f) {
        for (FileFilter filter : filters) {
            if (!filter.accept(f)) {
                return false;
            }
        }
        return true;
    }
}

// Stand-in for Material File Picker's (com.nbsp.materialfilepicker) filter that keeps the files
// whose name matches a pattern; folders are matched too only when directoriesFilter is set.
package com.nbsp.materialfilepicker.filter;

import java.io.File;
import java.util.regex.Pattern;

public class PatternFilter implements FileFilter {
    private final Pattern pattern;
    private final boolean directoriesFilter;

    public PatternFilter(Pattern pattern, boolean directoriesFilter) {
        this.pattern = pattern;
        this.directoriesFilter = directoriesFilter;
    }

    @Override
    public boolean accept(File f) {
        return (f.isDirectory() && !directoriesFilter) || pattern.matcher(f.getName()).matches();
    }
}

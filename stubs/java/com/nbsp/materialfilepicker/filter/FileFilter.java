// Stand-in for Material File Picker's (com.nbsp.materialfilepicker) file filter; serializable so
// it travels in the picker's "arg_filter" extra.
package com.nbsp.materialfilepicker.filter;

import java.io.Serializable;

public interface FileFilter extends java.io.FileFilter, Serializable {
}

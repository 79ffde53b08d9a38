/*
 * Parcelable list item with a checked flag and a display name, for entries a user can select.
 */
package site.teltevex.mx.tea.model;

import android.os.Parcelable;

public interface CheckableModel extends Parcelable {
    void setCheckStatus(boolean isChecked);

    boolean getCheckStatus();

    void setDisplayName(String name);

    String getDisplayName();
}

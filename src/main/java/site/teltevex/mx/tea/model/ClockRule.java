/*
 * Serializable rule holding a start time and an end time as longs.
 */
package site.teltevex.mx.tea.model;

import java.io.Serializable;

public class ClockRule implements Serializable {
    public long endTime;
    public long startTime;
}

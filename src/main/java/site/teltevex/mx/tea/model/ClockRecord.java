/*
 * Serializable clock record holding a start sign and an end sign, each with a creation time,
 * location, state code and name, and a nullable type.
 */
package site.teltevex.mx.tea.model;

import java.io.Serializable;

public class ClockRecord implements Serializable {
    public Sign endSign;
    public Sign startSign;

    public static class Sign implements Serializable {
        public String createTime;
        public String location;
        public int state;
        public String stateName;
        public Integer type;
    }
}

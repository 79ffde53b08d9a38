/*
 * Event payload holding a target class, an int event type and an untyped data object. All three
 * are set once in the constructor and then only read.
 */
package site.teltevex.mx.tea.model;

public class EventBusModel {

    private Class<?> target;
    private int eventType;
    private Object eventData;

    public EventBusModel(Class<?> target, int eventType, Object eventData) {
        this.target = target;
        this.eventType = eventType;
        this.eventData = eventData;
    }

    public Class<?> getTarget() {
        return target;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getEventData() {
        return eventData;
    }
}

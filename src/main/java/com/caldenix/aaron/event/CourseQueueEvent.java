/*
 * Event holding one id: the course whose stored videos should be read again.
 */
package com.caldenix.aaron.event;

/**
 * Asks for the stored videos of one course to be read again.
 */
public class CourseQueueEvent {

    private final String eventId;

    public CourseQueueEvent(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }
}

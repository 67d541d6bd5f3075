/*
 * Carries two public mutable ints, status and type, as an event.
 */
package com.dorvefen.reader.event;

public class BlutthStatusEvent {

    public int status;
    public int type;

    public BlutthStatusEvent(int status, int type) {
        this.status = status;
        this.type = type;
    }
}

/*
 * Immutable event carrying one ServiceState, STARTED or STOPED, fixed by the constructor.
 */
package com.calvatro.gravidasafeuser.event;

public class ServiceEvent {
    public enum ServiceState {
        STARTED, STOPED
    }

    public final ServiceState state;

    public ServiceEvent(ServiceState state) {
        this.state = state;
    }
}
